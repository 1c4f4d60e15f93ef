/*
 * Declares the view references for a data-binding layout with eighteen named views, and offers
 * static inflate and bind entry points for it. The concrete subclass fills these fields from its
 * array of bound views. The overloads without a component argument fetch the default binding
 * component and delegate to the deprecated overloads that take one. Those hand the work to the
 * library's inflateInternal or bind, together with this layout's resource id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.FixGridLayout;
import com.jalrevex.android.R;

public abstract class Findthief2Binding extends ViewDataBinding {
  @NonNull
  public final Button again;

  @NonNull
  public final LinearLayout againBar;

  @NonNull
  public final Button bnBack;

  @NonNull
  public final ImageView chooseDiff;

  @NonNull
  public final FixGridLayout fixGridLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final Button lastLevel;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final Button nextLevel;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout shareBar;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  /**
   * Protected, so only subclasses construct it, passing each view already cast. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected Findthief2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button again, LinearLayout againBar, Button bnBack, ImageView chooseDiff,
      FixGridLayout fixGridLayout, TextView instruction, Button lastLevel, RelativeLayout loading,
      Button nextLevel, ImageView share, LinearLayout shareBar, Button start, TextView title,
      RelativeLayout titleBar, TextView tv1, TextView tvLevel, TextView tvRule, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.again = again;
    this.againBar = againBar;
    this.bnBack = bnBack;
    this.chooseDiff = chooseDiff;
    this.fixGridLayout = fixGridLayout;
    this.instruction = instruction;
    this.lastLevel = lastLevel;
    this.loading = loading;
    this.nextLevel = nextLevel;
    this.share = share;
    this.shareBar = shareBar;
    this.start = start;
    this.title = title;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvLevel = tvLevel;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  @NonNull
  public static Findthief2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Findthief2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.findthief2 into root as attachToRoot directs, and returns
    // the binding created for it.
    return ViewDataBinding.<Findthief2Binding>inflateInternal(inflater, R.layout.findthief2, root, attachToRoot, component);
  }

  @NonNull
  public static Findthief2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Findthief2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, but with no parent and without attaching.
    return ViewDataBinding.<Findthief2Binding>inflateInternal(inflater, R.layout.findthief2, null, false, component);
  }

  public static Findthief2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Findthief2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind creates the binding for this layout id and returns the general
    // ViewDataBinding type, hence the cast to this class.
    return (Findthief2Binding)bind(component, view, R.layout.findthief2);
  }
}
