/*
 * Binds a text-edit dialog layout, rooted at a RelativeLayout, to its cancel and confirm buttons,
 * an EditText, a container LinearLayout and a title TextView. Inflation always happens without
 * attaching, so bind always receives the layout's own root. bind checks all five ids in a fixed
 * order before building an immutable instance through the private constructor. A missing id stops
 * the checks and throws a NullPointerException with that id's resource name.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class UserchangepersonalinfoAlertdialogTexteditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind passes only views it has already found, so every field is non-null.
   */
  private UserchangepersonalinfoAlertdialogTexteditBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm, @NonNull EditText editText,
      @NonNull LinearLayout linearLayoutContainer, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editText = editText;
    this.linearLayoutContainer = linearLayoutContainer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserchangepersonalinfoAlertdialogTexteditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout attributes are not applied until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserchangepersonalinfoAlertdialogTexteditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the dialog's own root; asking the inflater to attach
    // would return parent instead.
    View root = inflater.inflate(R.layout.userchangepersonalinfo_alertdialog_textedit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserchangepersonalinfoAlertdialogTexteditBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still naming it; later ids are not searched.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editText;
      // Assigned as an EditText, so a view of another class under R.id.editText throws
      // ClassCastException here.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new UserchangepersonalinfoAlertdialogTexteditBinding((RelativeLayout) rootView,
          buttonCancel, buttonConfirm, editText, linearLayoutContainer, textTitle);
    }
    // For example, if buttonCancel is missing, the very first lookup breaks out and the message
    // names buttonCancel. This happens even when the other four views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
