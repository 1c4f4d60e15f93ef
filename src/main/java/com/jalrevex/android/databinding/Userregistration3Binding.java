/*
 * Gives typed access to the views of the userregistration3 layout: one button, five text fields, a
 * header and a title. The inflate overloads build the view tree and hand its root to bind. bind
 * finds all eight children by id before calling the private constructor, so every field of a
 * returned binding is non-null. A failed lookup throws instead of returning a partial binding.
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

public final class Userregistration3Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is a LinearLayout only because bind casts the given root to that type,
   * which throws if the layout's top view is something else.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit3;

  @NonNull
  public final EditText editTextAge;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPlace;

  @NonNull
  public final EditText editTextSchool;

  @NonNull
  public final EditText editTextSex;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private Userregistration3Binding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit3,
      @NonNull EditText editTextAge, @NonNull EditText editTextName, @NonNull EditText editTextPlace,
      @NonNull EditText editTextSchool, @NonNull EditText editTextSex,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSubmit3 = buttonSubmit3;
    this.editTextAge = editTextAge;
    this.editTextName = editTextName;
    this.editTextPlace = editTextPlace;
    this.editTextSchool = editTextSchool;
    this.editTextSex = editTextSex;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation: a null parent and no attaching, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static Userregistration3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Userregistration3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to create fitting LayoutParams. Attachment happens on the next
    // lines, which keeps the returned root equal to the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.userregistration3, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Userregistration3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order, and the first miss ends the block. If editTextName and
    // editTextSex were both missing, only editTextName would be reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.buttonSubmit3;
      Button buttonSubmit3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit3 == null) {
        break missingId;
      }

      id = R.id.editTextAge;
      EditText editTextAge = ViewBindings.findChildViewById(rootView, id);
      if (editTextAge == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPlace;
      EditText editTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlace == null) {
        break missingId;
      }

      id = R.id.editTextSchool;
      EditText editTextSchool = ViewBindings.findChildViewById(rootView, id);
      if (editTextSchool == null) {
        break missingId;
      }

      id = R.id.editTextSex;
      EditText editTextSex = ViewBindings.findChildViewById(rootView, id);
      if (editTextSex == null) {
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

      // All eight views were found, so the constructor receives no nulls.
      return new Userregistration3Binding((LinearLayout) rootView, buttonSubmit3, editTextAge,
          editTextName, editTextPlace, editTextSchool, editTextSex, linearLayoutHeader,
          textViewTitle);
    }
    // Reached only by a break. At that point id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
