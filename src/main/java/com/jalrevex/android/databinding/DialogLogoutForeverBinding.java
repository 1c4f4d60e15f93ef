/*
 * Binds the dialog_logout_forever layout, whose RelativeLayout root holds a title, content text,
 * yes and no buttons, and the containers around them. The inflate overloads create the tree
 * detached, attach it to a parent only when asked, and pass the root to bind. bind looks up all
 * seven views by id beneath the root and constructs the binding only if every one exists.
 * Otherwise it throws a NullPointerException naming the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class DialogLogoutForeverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Reached only from bind after all seven lookups succeed, so every argument is non-null.
   */
  private DialogLogoutForeverBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView content,
      @NonNull RelativeLayout layoutRelControl1, @NonNull RelativeLayout layoutRelDialog,
      @NonNull LinearLayout layoutRelDialogBg, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.content = content;
    this.layoutRelControl1 = layoutRelControl1;
    this.layoutRelDialog = layoutRelDialog;
    this.layoutRelDialogBg = layoutRelDialogBg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutForeverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutForeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent.
    // The parent, if given, still provides the layout params.
    View root = inflater.inflate(R.layout.dialog_logout_forever, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutForeverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_no;
      // Only the children of rootView are searched. A root that is not a ViewGroup yields null
      // here, so the reported id is btn_no.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_rel_control_1;
      RelativeLayout layoutRelControl1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelControl1 == null) {
        break missingId;
      }

      id = R.id.layout_rel_dialog;
      RelativeLayout layoutRelDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelDialog == null) {
        break missingId;
      }

      id = R.id.layout_rel_dialog_bg;
      LinearLayout layoutRelDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelDialogBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup but fails at this cast with
      // ClassCastException.
      return new DialogLogoutForeverBinding((RelativeLayout) rootView, btnNo, btnYes, content,
          layoutRelControl1, layoutRelDialog, layoutRelDialogBg, title);
    }
    // id still holds the lookup that broke out of the block; its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
