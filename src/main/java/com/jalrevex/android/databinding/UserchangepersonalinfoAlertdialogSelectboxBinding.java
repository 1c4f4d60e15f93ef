/*
 * Binds a small selection dialog layout, rooted at a RelativeLayout, to its container LinearLayout
 * and its RadioGroup. inflate and bind work as in the other bindings: both ids must be found under
 * the root, or bind throws a NullPointerException naming the first one that is missing.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class UserchangepersonalinfoAlertdialogSelectboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only bind creates instances, once both lookups have succeeded.
   */
  private UserchangepersonalinfoAlertdialogSelectboxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.linearLayoutContainer = linearLayoutContainer;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserchangepersonalinfoAlertdialogSelectboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no layout parameters for the root; the caller attaches and sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserchangepersonalinfoAlertdialogSelectboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.userchangepersonalinfo_alertdialog_selectbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserchangepersonalinfoAlertdialogSelectboxBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linearLayoutContainer;
      // The same id is also looked up by the text edit dialog binding; the search here is limited
      // to this rootView, so the two layouts do not interfere.
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout.
      return new UserchangepersonalinfoAlertdialogSelectboxBinding((RelativeLayout) rootView,
          linearLayoutContainer, radioGroup);
    }
    // If the container is missing, the RadioGroup lookup is skipped and the message names
    // linearLayoutContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
