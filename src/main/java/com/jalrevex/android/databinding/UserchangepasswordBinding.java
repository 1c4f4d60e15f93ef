/*
 * Binds the password change layout, rooted at a LinearLayout, to its old, new and confirm-new
 * EditTexts, two buttons, a header LinearLayout and a title TextView. inflate builds the view tree
 * without attaching it and then passes the root to bind. bind confirms that all seven ids are
 * present and stores them in final fields through a private constructor. If any id is absent, no
 * instance is created; a NullPointerException reports the first missing id in lookup order.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class UserchangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonSubmit1;

  @NonNull
  public final EditText editTextNewPassWord;

  @NonNull
  public final EditText editTextNewPassWordConfirm;

  @NonNull
  public final EditText editTextOldPassWord;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reached only from bind, after every view was found, so the non-null annotations on the fields
   * hold for every instance.
   */
  private UserchangepasswordBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonSubmit1, @NonNull EditText editTextNewPassWord,
      @NonNull EditText editTextNewPassWordConfirm, @NonNull EditText editTextOldPassWord,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonSubmit1 = buttonSubmit1;
    this.editTextNewPassWord = editTextNewPassWord;
    this.editTextNewPassWordConfirm = editTextNewPassWordConfirm;
    this.editTextOldPassWord = editTextOldPassWord;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserchangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not applied, so the caller decides how
    // the returned root is sized when added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserchangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to this layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.userchangepassword, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserchangepasswordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below. When several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.buttonBack1;
      // UserchangepersonalinfoBinding also looks up R.id.buttonBack1. Because the search is
      // confined to the descendants of this rootView, each binding gets the button of its own
      // layout.
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonSubmit1;
      Button buttonSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit1 == null) {
        break missingId;
      }

      id = R.id.editTextNewPassWord;
      EditText editTextNewPassWord = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassWord == null) {
        break missingId;
      }

      id = R.id.editTextNewPassWordConfirm;
      EditText editTextNewPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassWordConfirm == null) {
        break missingId;
      }

      id = R.id.editTextOldPassWord;
      EditText editTextOldPassWord = ViewBindings.findChildViewById(rootView, id);
      if (editTextOldPassWord == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new UserchangepasswordBinding((LinearLayout) rootView, buttonBack1, buttonSubmit1,
          editTextNewPassWord, editTextNewPassWordConfirm, editTextOldPassWord, linearLayoutHeader,
          textViewTitle);
    }
    // For example, if the first four views exist but editTextOldPassWord does not, id holds
    // R.id.editTextOldPassWord and the message names it. linearLayoutHeader and textViewTitle are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
