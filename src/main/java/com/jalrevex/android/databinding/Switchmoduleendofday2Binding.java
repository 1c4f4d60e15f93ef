/*
 * Declares the view references of the switchmoduleendofday2 layout for the data binding library as
 * eleven final fields, which a subclass constructor fills. Each inflate or bind overload without a
 * component forwards to the deprecated overload that takes one and supplies
 * DataBindingUtil.getDefaultComponent(). All creation therefore goes through inflateInternal or
 * ViewDataBinding.bind with R.layout.switchmoduleendofday2. Which concrete class is built is left
 * to the data binding mapper for that layout id, so callers work with this abstract type.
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

import com.jalrevex.android.R;

public abstract class Switchmoduleendofday2Binding extends ViewDataBinding {
  @NonNull
  public final TextView breakDay;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button share;

  @NonNull
  public final LinearLayout shareContent;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView sustainDay;

  @NonNull
  public final TextView textViewTimeNextDay;

  @NonNull
  public final TextView totalDay;

  @NonNull
  public final LinearLayout vg1;

  @NonNull
  public final LinearLayout vg2;

  @NonNull
  public final LinearLayout vg3;

  protected Switchmoduleendofday2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView breakDay, TextView name, Button share, LinearLayout shareContent,
      TextView startDate, TextView sustainDay, TextView textViewTimeNextDay, TextView totalDay,
      LinearLayout vg1, LinearLayout vg2, LinearLayout vg3) {
    // _localFieldCount sizes the base class's table of observed fields, and the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.breakDay = breakDay;
    this.name = name;
    this.share = share;
    this.shareContent = shareContent;
    this.startDate = startDate;
    this.sustainDay = sustainDay;
    this.textViewTimeNextDay = textViewTimeNextDay;
    this.totalDay = totalDay;
    this.vg1 = vg1;
    this.vg2 = vg2;
    this.vg3 = vg3;
  }

  @NonNull
  public static Switchmoduleendofday2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Switchmoduleendofday2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding mapper
    // creates for it. root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<Switchmoduleendofday2Binding>inflateInternal(inflater, R.layout.switchmoduleendofday2, root, attachToRoot, component);
  }

  @NonNull
  public static Switchmoduleendofday2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Switchmoduleendofday2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root gets no layout parameters from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<Switchmoduleendofday2Binding>inflateInternal(inflater, R.layout.switchmoduleendofday2, null, false, component);
  }

  public static Switchmoduleendofday2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Switchmoduleendofday2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id over a view that is already
    // inflated. The cast relies on the mapper returning this type for
    // R.layout.switchmoduleendofday2.
    return (Switchmoduleendofday2Binding)bind(component, view, R.layout.switchmoduleendofday2);
  }
}
