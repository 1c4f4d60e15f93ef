/*
 * Connects the usersetagerangeid layout to fields for its two buttons, the age range input, a
 * header and two text views. Either inflate overload builds the tree and passes the root to bind.
 * bind requires all six children and returns a binding only when each is present, so no field is
 * ever null. getRoot returns the same LinearLayout that was bound.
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

public final class UsersetagerangeidBinding implements ViewBinding {
  /**
   * Set once from the root passed to bind, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonSubmit1;

  @NonNull
  public final EditText editTextAgeRangeID;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reachable only through bind, which has verified every view first.
   */
  private UsersetagerangeidBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonSubmit1, @NonNull EditText editTextAgeRangeID,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textViewHint,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonSubmit1 = buttonSubmit1;
    this.editTextAgeRangeID = editTextAgeRangeID;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewHint = textViewHint;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The caller is left to place the returned root
   * and give it LayoutParams.
   */
  @NonNull
  public static UsersetagerangeidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersetagerangeidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A true value would make inflate return the parent, and
    // the parent is not the root that bind expects.
    View root = inflater.inflate(R.layout.usersetagerangeid, parent, false);
    // With the flag true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersetagerangeidBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six lookups in this order: buttonBack1, buttonSubmit1, editTextAgeRangeID,
    // linearLayoutHeader, textViewHint, textViewTitle. With two views missing, say textViewHint
    // and buttonSubmit1, the report names buttonSubmit1, because it comes second and the first
    // miss ends the search.
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonSubmit1;
      Button buttonSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit1 == null) {
        break missingId;
      }

      id = R.id.editTextAgeRangeID;
      EditText editTextAgeRangeID = ViewBindings.findChildViewById(rootView, id);
      if (editTextAgeRangeID == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only reached once all six checks have passed.
      return new UsersetagerangeidBinding((LinearLayout) rootView, buttonBack1, buttonSubmit1,
          editTextAgeRangeID, linearLayoutHeader, textViewHint, textViewTitle);
    }
    // The id left from the failed step is resolved to its resource name and placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
