/*
 * Binds the views of the userregistration2 layout to typed final fields, so callers reach them
 * without their own findViewById calls. Both inflate methods end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up all ten required children by id and
 * only then builds the object through the private constructor. Otherwise it throws, so a
 * constructed binding never holds a null view. The object keeps no state beyond these references,
 * and none of them can be reassigned.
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

public final class Userregistration2Binding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot. bind casts the supplied root to LinearLayout,
   * so a layout whose top view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack2;

  @NonNull
  public final Button buttonSubmit2;

  @NonNull
  public final EditText editTextNickname;

  @NonNull
  public final EditText editTextPassWord;

  @NonNull
  public final EditText editTextPassWordConfirm;

  @NonNull
  public final EditText editTextRefereePhoneNumber;

  @NonNull
  public final ImageView imageViewRefereePhoneNumberRight;

  @NonNull
  public final ImageView imageViewRefereePhoneNumberWrong;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way in, and bind calls this only after every view it passes has
   * been found non-null.
   */
  private Userregistration2Binding(@NonNull LinearLayout rootView, @NonNull Button buttonBack2,
      @NonNull Button buttonSubmit2, @NonNull EditText editTextNickname,
      @NonNull EditText editTextPassWord, @NonNull EditText editTextPassWordConfirm,
      @NonNull EditText editTextRefereePhoneNumber,
      @NonNull ImageView imageViewRefereePhoneNumberRight,
      @NonNull ImageView imageViewRefereePhoneNumberWrong,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack2 = buttonBack2;
    this.buttonSubmit2 = buttonSubmit2;
    this.editTextNickname = editTextNickname;
    this.editTextPassWord = editTextPassWord;
    this.editTextPassWordConfirm = editTextPassWordConfirm;
    this.editTextRefereePhoneNumber = editTextRefereePhoneNumber;
    this.imageViewRefereePhoneNumberRight = imageViewRefereePhoneNumberRight;
    this.imageViewRefereePhoneNumberWrong = imageViewRefereePhoneNumberWrong;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached. With a null parent, LayoutInflater
   * ignores the root's layout_ attributes, so the caller supplies LayoutParams when adding the
   * view somewhere.
   */
  @NonNull
  public static Userregistration2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Userregistration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The parent is given only so the root
    // gets matching LayoutParams. Attaching is done by hand below, so the inflated root, and not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.userregistration2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Userregistration2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before the lookup, so a break from any check leaves id naming
    // exactly the view that was not found. For example, if editTextPassWord is absent, the first
    // three lookups pass, id holds R.id.editTextPassWord, and that view's name goes into the
    // exception message.
    missingId: {
      id = R.id.buttonBack2;
      Button buttonBack2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack2 == null) {
        break missingId;
      }

      id = R.id.buttonSubmit2;
      Button buttonSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit2 == null) {
        break missingId;
      }

      id = R.id.editTextNickname;
      EditText editTextNickname = ViewBindings.findChildViewById(rootView, id);
      if (editTextNickname == null) {
        break missingId;
      }

      id = R.id.editTextPassWord;
      EditText editTextPassWord = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassWord == null) {
        break missingId;
      }

      id = R.id.editTextPassWordConfirm;
      EditText editTextPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassWordConfirm == null) {
        break missingId;
      }

      id = R.id.editTextRefereePhoneNumber;
      EditText editTextRefereePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextRefereePhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageViewRefereePhoneNumberRight;
      ImageView imageViewRefereePhoneNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefereePhoneNumberRight == null) {
        break missingId;
      }

      id = R.id.imageViewRefereePhoneNumberWrong;
      ImageView imageViewRefereePhoneNumberWrong = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefereePhoneNumberWrong == null) {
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

      // Reached only when all ten lookups returned non-null views.
      return new Userregistration2Binding((LinearLayout) rootView, buttonBack2, buttonSubmit2,
          editTextNickname, editTextPassWord, editTextPassWordConfirm, editTextRefereePhoneNumber,
          imageViewRefereePhoneNumberRight, imageViewRefereePhoneNumberWrong, linearLayoutHeader,
          textViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
