/*
 * Gives typed access to the root LinearLayout and seven child views of the userfindlostpassword1
 * layout: three buttons, two text inputs, a header layout and a title text. An instance comes
 * either from inflate, which builds the tree and calls bind, or from bind applied to a tree the
 * caller already has. bind looks up each id in a fixed order and creates the object only when all
 * seven exist, so no field is ever null.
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

public final class Userfindlostpassword1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, which throws a
   * ClassCastException if the layout root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonSendMessage;

  @NonNull
  public final Button buttonSubmit1;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; only bind calls it, and only after every view has been found.
   */
  private Userfindlostpassword1Binding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonSendMessage, @NonNull Button buttonSubmit1,
      @NonNull EditText editTextCode, @NonNull EditText editTextPhoneNumber,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonSubmit1 = buttonSubmit1;
    this.editTextCode = editTextCode;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the root is inflated without any
   * container's layout parameters.
   */
  @NonNull
  public static Userfindlostpassword1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Userfindlostpassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can make layout parameters for the root; attachment is
    // left to the next step.
    View root = inflater.inflate(R.layout.userfindlostpassword1, parent, false);
    // A true attachToParent with a null parent fails at addView; the view is attached before bind
    // runs, so a failed bind still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Userfindlostpassword1Binding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the missing view. For
    // example, if buttonSendMessage is absent, the exception names buttonSendMessage, and
    // editTextCode and the later ids are never searched.
    int id;
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      Button buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.buttonSubmit1;
      Button buttonSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit1 == null) {
        break missingId;
      }

      id = R.id.editTextCode;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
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

      // Reached only when all seven lookups returned a view; the root must be a LinearLayout for
      // the cast to succeed.
      return new Userfindlostpassword1Binding((LinearLayout) rootView, buttonBack1,
          buttonSendMessage, buttonSubmit1, editTextCode, editTextPhoneNumber, linearLayoutHeader,
          textViewTitle);
    }
    // Resolves the remembered id to its full resource name for the message; this line is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
