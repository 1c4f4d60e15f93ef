/*
 * Holds typed references to seven views of the dialog_passs_practice layout, five TextViews and
 * two LinearLayouts, and creates bindings for it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_passs_practice, and both bind overloads end
 * in ViewDataBinding.bind. When no component is given, they pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.R;

/**
 * Data binding class for dialog_passs_practice. The views are supplied by
 * DialogPasssPracticeBindingImpl from mapBindings.
 */
public abstract class DialogPasssPracticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  /**
   * This is a LinearLayout mapped from R.id.root_view inside the tree. The binding's own root is
   * the RelativeLayout that DialogPasssPracticeBindingImpl keeps as mboundView0.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView share;

  @NonNull
  public final LinearLayout shareBar;

  @NonNull
  public final TextView tvNowLevel;

  @NonNull
  public final TextView tvPassNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the alphabetical field order. DialogPasssPracticeBindingImpl supplies each
   * view from its mapped slot and passes 0 observed fields.
   */
  protected DialogPasssPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, LinearLayout rootView, TextView share, LinearLayout shareBar,
      TextView tvNowLevel, TextView tvPassNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rootView = rootView;
    this.share = share;
    this.shareBar = shareBar;
    this.tvNowLevel = tvNowLevel;
    this.tvPassNum = tvPassNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogPasssPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPasssPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasssPracticeBinding>inflateInternal(inflater, R.layout.dialog_passs_practice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasssPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPasssPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root unattached.
    return ViewDataBinding.<DialogPasssPracticeBinding>inflateInternal(inflater, R.layout.dialog_passs_practice, null, false, component);
  }

  public static DialogPasssPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasssPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from dialog_passs_practice.
    return (DialogPasssPracticeBinding)bind(component, view, R.layout.dialog_passs_practice);
  }
}
