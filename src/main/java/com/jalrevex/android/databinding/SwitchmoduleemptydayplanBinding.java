/*
 * Turns the switchmoduleemptydayplan layout into a holder for its back button, header row,
 * empty-info text and title text. inflate builds the tree from the layout resource, adds it to the
 * parent only when attachToParent is true, and hands the root to bind. bind resolves the four
 * views in a fixed order under the LinearLayout root. The holder is built only when all four are
 * present. Otherwise a NullPointerException names the first missing id.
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

public final class SwitchmoduleemptydayplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewEmptyInfo;

  @NonNull
  public final TextView textViewTitle;

  private SwitchmoduleemptydayplanBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBack1, @NonNull LinearLayout linearLayoutHeader,
      @NonNull TextView textViewEmptyInfo, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewEmptyInfo = textViewEmptyInfo;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchmoduleemptydayplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchmoduleemptydayplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switchmoduleemptydayplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchmoduleemptydayplanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so a break leaves id naming the failed view. If
      // textViewEmptyInfo is absent, buttonBack1 and the header have been found, textViewTitle is
      // never searched, and the message names textViewEmptyInfo.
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

      id = R.id.textViewEmptyInfo;
      TextView textViewEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyInfo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new SwitchmoduleemptydayplanBinding((LinearLayout) rootView, buttonBack1,
          linearLayoutHeader, textViewEmptyInfo, textViewTitle);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
