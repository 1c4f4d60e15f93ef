/*
 * Holds typed references to the four buttons of the activity_free_game layout and creates bindings
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads end in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.R;

/**
 * Data binding class for activity_free_game. The views are supplied by
 * ActivityFreeGameBindingImpl from mapBindings.
 */
public abstract class ActivityFreeGameBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button findThief;

  @NonNull
  public final Button findThiefPractice;

  @NonNull
  public final Button shuerte;

  /**
   * The subclass passes each view already cast from its bindings array, and gives
   * _localFieldCount, the number of observed fields, as 0.
   */
  protected ActivityFreeGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBack1, Button findThief, Button findThiefPractice, Button shuerte) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack1 = buttonBack1;
    this.findThief = findThief;
    this.findThiefPractice = findThiefPractice;
    this.shuerte = shuerte;
  }

  @NonNull
  public static ActivityFreeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeGameBinding>inflateInternal(inflater, R.layout.activity_free_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and no
    // parent layout params are applied to it.
    return ViewDataBinding.<ActivityFreeGameBinding>inflateInternal(inflater, R.layout.activity_free_game, null, false, component);
  }

  public static ActivityFreeGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view inflated from activity_free_game.
    return (ActivityFreeGameBinding)bind(component, view, R.layout.activity_free_game);
  }
}
