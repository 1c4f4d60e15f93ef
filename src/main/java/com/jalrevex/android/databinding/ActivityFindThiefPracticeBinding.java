/*
 * Holds the thirteen views of the find-thief practice layout as public final fields and offers
 * static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_find_thief_practice.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.FixGridLayout;
import com.jalrevex.android.R;

/**
 * Data binding class for activity_find_thief_practice. The views are supplied by
 * ActivityFindThiefPracticeBindingImpl from mapBindings.
 */
public abstract class ActivityFindThiefPracticeBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and marked NonNull, so the layout must hold a view
   * with the matching id.
   */
  @NonNull
  public final Button again;

  @NonNull
  public final LinearLayout againBar;

  @NonNull
  public final Button bnBack;

  @NonNull
  public final TextView chooseDiff;

  @NonNull
  public final TextView chooseTime;

  /**
   * A project view type, so the layout must declare FixGridLayout for the Impl's cast to succeed.
   */
  @NonNull
  public final FixGridLayout fixGridLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final LinearLayout shareBar;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is how many observed local fields the base tracks; the Impl passes 0.
   * Parameters come in alphabetical order of field name.
   */
  protected ActivityFindThiefPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button again, LinearLayout againBar, Button bnBack, TextView chooseDiff, TextView chooseTime,
      FixGridLayout fixGridLayout, TextView instruction, LinearLayout shareBar, Button start,
      TextView title, TextView tvLevel, TextView tvRule, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.again = again;
    this.againBar = againBar;
    this.bnBack = bnBack;
    this.chooseDiff = chooseDiff;
    this.chooseTime = chooseTime;
    this.fixGridLayout = fixGridLayout;
    this.instruction = instruction;
    this.shareBar = shareBar;
    this.start = start;
    this.title = title;
    this.tvLevel = tvLevel;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityFindThiefPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindThiefPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<ActivityFindThiefPracticeBinding>inflateInternal(inflater, R.layout.activity_find_thief_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindThiefPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindThiefPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params apply and the view is not attached.
    return ViewDataBinding.<ActivityFindThiefPracticeBinding>inflateInternal(inflater, R.layout.activity_find_thief_practice, null, false, component);
  }

  public static ActivityFindThiefPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindThiefPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the result is cast to this type.
    return (ActivityFindThiefPracticeBinding)bind(component, view, R.layout.activity_find_thief_practice);
  }
}
