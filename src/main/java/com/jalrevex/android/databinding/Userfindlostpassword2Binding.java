/*
 * Binds the root LinearLayout and six child views of the userfindlostpassword2 layout to final
 * fields: two buttons, two text inputs, a header layout and a title. inflate creates the view tree
 * from R.layout.userfindlostpassword2 and passes it to bind, and bind may also be applied to an
 * existing tree. All six ids are required: bind returns an instance only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing id.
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

public final class Userfindlostpassword2Binding implements ViewBinding {
  /**
   * Root view, returned by getRoot; bind's cast means the layout's top element must be a
   * LinearLayout.
   */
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
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reachable only from bind, which supplies six views it has already checked.
   */
  private Userfindlostpassword2Binding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonSubmit1, @NonNull EditText editTextNewPassWord,
      @NonNull EditText editTextNewPassWordConfirm, @NonNull LinearLayout linearLayoutHeader,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonSubmit1 = buttonSubmit1;
    this.editTextNewPassWord = editTextNewPassWord;
    this.editTextNewPassWordConfirm = editTextNewPassWordConfirm;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static Userfindlostpassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Userfindlostpassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from parent
    // while deferring attachment to the check below.
    View root = inflater.inflate(R.layout.userfindlostpassword2, parent, false);
    // Needs a non-null parent when true; the view joins parent before bind, so it stays there if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Userfindlostpassword2Binding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it is the first missing one. For example, it
    // is R.id.editTextNewPassWordConfirm if that input alone is absent, and the two later ids are
    // skipped.
    int id;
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

      // Reached only when all six lookups returned a view.
      return new Userfindlostpassword2Binding((LinearLayout) rootView, buttonBack1, buttonSubmit1,
          editTextNewPassWord, editTextNewPassWordConfirm, linearLayoutHeader, textViewTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
