/*
 * Turns the switchmoduleerror layout into a holder for its back button, header row, message text
 * and title text. inflate builds the tree from the layout resource, adds it to a parent only on
 * request, and always passes the root to bind. bind resolves the four children in a fixed order
 * below the LinearLayout root. A missing child stops the lookups and ends in a
 * NullPointerException naming that child's id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SwitchmoduleerrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewTitle;

  private SwitchmoduleerrorBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textView = textView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchmoduleerrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchmoduleerrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switchmoduleerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchmoduleerrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every search, so the break leaves it on the first absent view. With
      // textView missing, the button and header are found and textViewTitle is never searched.
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new SwitchmoduleerrorBinding((LinearLayout) rootView, buttonBack1, linearLayoutHeader,
          textView, textViewTitle);
    }
    // The numeric id is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
