/*
 * Holds typed references to ten views of the activity_myself layout, eight TextViews and two plain
 * Views, and creates bindings for that layout. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_myself, and each bind overload reaches
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityMyselfBindingImpl decides which mapped view fills
 * each field.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.R;

/**
 * Data binding class for activity_myself. The views are supplied by
 * ActivityMyselfBindingImpl from mapBindings.
 */
public abstract class ActivityMyselfBinding extends ViewDataBinding {
  @NonNull
  public final TextView bar2;

  @NonNull
  public final TextView bar7;

  @NonNull
  public final TextView grade;

  /**
   * Typed as View rather than TextView, so line2 and line7 offer no text methods without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line7;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView train;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order the subclass maps
   * views into, so each view must be passed in its field's position.
   */
  protected ActivityMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bar2, TextView bar7, TextView grade, View line2, View line7, TextView logout,
      TextView train, TextView tvClause, TextView userName, TextView userType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar2 = bar2;
    this.bar7 = bar7;
    this.grade = grade;
    this.line2 = line2;
    this.line7 = line7;
    this.logout = logout;
    this.train = train;
    this.tvClause = tvClause;
    this.userName = userName;
    this.userType = userType;
  }

  @NonNull
  public static ActivityMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyselfBinding>inflateInternal(inflater, R.layout.activity_myself, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, for the caller to place.
    return ViewDataBinding.<ActivityMyselfBinding>inflateInternal(inflater, R.layout.activity_myself, null, false, component);
  }

  public static ActivityMyselfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyselfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a root view inflated from activity_myself.
    return (ActivityMyselfBinding)bind(component, view, R.layout.activity_myself);
  }
}
