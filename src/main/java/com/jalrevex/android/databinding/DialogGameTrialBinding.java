/*
 * Declares the typed view fields and the inflate and bind entry points for the dialog_game_trial
 * layout on top of ViewDataBinding. The views are not looked up here: a subclass finds them and
 * hands them in through the protected constructor. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins delegate
 * to ViewDataBinding's inflateInternal or static bind, using this layout's id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.R;

public abstract class DialogGameTrialBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout layoutRelControl1;

  @NonNull
  public final RelativeLayout layoutRelDialog;

  @NonNull
  public final LinearLayout layoutRelDialogBg;

  @NonNull
  public final TextView title;

  /**
   * The view arguments arrive already found, so no lookup happens here. _bindingComponent, _root
   * and _localFieldCount pass to ViewDataBinding unchanged.
   */
  protected DialogGameTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes, TextView content, RelativeLayout layoutRelControl1,
      RelativeLayout layoutRelDialog, LinearLayout layoutRelDialogBg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.content = content;
    this.layoutRelControl1 = layoutRelControl1;
    this.layoutRelDialog = layoutRelDialog;
    this.layoutRelDialogBg = layoutRelDialogBg;
    this.title = title;
  }

  @NonNull
  public static DialogGameTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class are left to ViewDataBinding, keyed by
    // R.layout.dialog_game_trial.
    return ViewDataBinding.<DialogGameTrialBinding>inflateInternal(inflater, R.layout.dialog_game_trial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogGameTrialBinding>inflateInternal(inflater, R.layout.dialog_game_trial, null, false, component);
  }

  public static DialogGameTrialBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTrialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, under this layout's id, and casts the result to this
    // type.
    return (DialogGameTrialBinding)bind(component, view, R.layout.dialog_game_trial);
  }
}
