/*
 * Keeps typed references to the root LinearLayout and ten child views of the userlogin layout:
 * four buttons, two text inputs, an image, a header layout and two text views. inflate builds the
 * view tree and calls bind, and bind can also wrap a tree inflated elsewhere. bind requires every
 * one of the ten ids and constructs the object only after all are found. Each field is therefore
 * non-null for the instance's lifetime.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class UserloginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so any other root type causes a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonForgetPassWord;

  @NonNull
  public final Button buttonSubmit1;

  @NonNull
  public final EditText editTextPassWord;

  @NonNull
  public final EditText editTextPhoneNumber;

  /**
   * Looked up with R.id.iv_agree; the field name is the camelCase form of that id, so an error
   * about this view names iv_agree, not ivAgree.
   */
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final Button registration;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Comes from R.id.tv_clause, so the missing-view message for it shows tv_clause rather than the
   * field name.
   */
  @NonNull
  public final TextView tvClause;

  /**
   * Private; bind is the only caller, and it passes only views it found.
   */
  private UserloginBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonForgetPassWord, @NonNull Button buttonSubmit1,
      @NonNull EditText editTextPassWord, @NonNull EditText editTextPhoneNumber,
      @NonNull ImageView ivAgree, @NonNull LinearLayout linearLayoutHeader,
      @NonNull Button registration, @NonNull TextView textViewTitle, @NonNull TextView tvClause) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonForgetPassWord = buttonForgetPassWord;
    this.buttonSubmit1 = buttonSubmit1;
    this.editTextPassWord = editTextPassWord;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.ivAgree = ivAgree;
    this.linearLayoutHeader = linearLayoutHeader;
    this.registration = registration;
    this.textViewTitle = textViewTitle;
    this.tvClause = tvClause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container supplies layout parameters for the
   * root.
   */
  @NonNull
  public static UserloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment happens separately below.
    View root = inflater.inflate(R.layout.userlogin, parent, false);
    // When true, parent must be non-null since addView is called on it; attachment comes before
    // bind, so the view remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserloginBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the failing id here. For example, if every
    // view through editTextPhoneNumber exists but iv_agree does not, id is R.id.iv_agree and the
    // remaining four ids are never searched.
    int id;
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonForgetPassWord;
      Button buttonForgetPassWord = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgetPassWord == null) {
        break missingId;
      }

      id = R.id.buttonSubmit1;
      Button buttonSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit1 == null) {
        break missingId;
      }

      id = R.id.editTextPassWord;
      EditText editTextPassWord = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassWord == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.registration;
      Button registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout for the cast.
      return new UserloginBinding((LinearLayout) rootView, buttonBack1, buttonForgetPassWord,
          buttonSubmit1, editTextPassWord, editTextPhoneNumber, ivAgree, linearLayoutHeader,
          registration, textViewTitle, tvClause);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
