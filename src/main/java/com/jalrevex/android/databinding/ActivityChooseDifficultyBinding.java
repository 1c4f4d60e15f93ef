/*
 * Holds the seven views of the choose-difficulty layout as public final fields and offers static
 * inflate and bind entry points. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking counterpart, and those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_choose_difficulty.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevex.android.R;

/**
 * Data binding class for activity_choose_difficulty. The views are supplied by
 * ActivityChooseDifficultyBindingImpl from mapBindings.
 */
public abstract class ActivityChooseDifficultyBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and marked NonNull, so the layout must hold a view
   * with the matching id.
   */
  @NonNull
  public final Button bnBack;

  @NonNull
  public final TextView jiandan;

  @NonNull
  public final TextView kunnan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tiaozhan;

  @NonNull
  public final TextView wangzhe;

  @NonNull
  public final TextView zhongdeng;

  /**
   * _localFieldCount is how many observed local fields the base tracks; the Impl passes 0.
   */
  protected ActivityChooseDifficultyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnBack, TextView jiandan, TextView kunnan, RecyclerView recyclerView,
      TextView tiaozhan, TextView wangzhe, TextView zhongdeng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnBack = bnBack;
    this.jiandan = jiandan;
    this.kunnan = kunnan;
    this.recyclerView = recyclerView;
    this.tiaozhan = tiaozhan;
    this.wangzhe = wangzhe;
    this.zhongdeng = zhongdeng;
  }

  @NonNull
  public static ActivityChooseDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<ActivityChooseDifficultyBinding>inflateInternal(inflater, R.layout.activity_choose_difficulty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params apply and the view is not attached.
    return ViewDataBinding.<ActivityChooseDifficultyBinding>inflateInternal(inflater, R.layout.activity_choose_difficulty, null, false, component);
  }

  public static ActivityChooseDifficultyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseDifficultyBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the result is cast to this type.
    return (ActivityChooseDifficultyBinding)bind(component, view, R.layout.activity_choose_difficulty);
  }
}
