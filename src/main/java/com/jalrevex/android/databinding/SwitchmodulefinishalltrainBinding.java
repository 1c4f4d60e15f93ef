/*
 * Turns the switchmodulefinishalltrain layout into a holder for its back button, header row,
 * empty-info text and title text. inflate builds the tree from the layout resource, attaches it to
 * the parent only when attachToParent is true, and hands the root to bind. bind looks up the four
 * children in a fixed order under the LinearLayout root. It builds the holder only when all are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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

public final class SwitchmodulefinishalltrainBinding implements ViewBinding {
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

  private SwitchmodulefinishalltrainBinding(@NonNull LinearLayout rootView,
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
  public static SwitchmodulefinishalltrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchmodulefinishalltrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters to the inflater. Attachment happens on the next
    // lines, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.switchmodulefinishalltrain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchmodulefinishalltrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id on the failed view. If
      // linearLayoutHeader is absent, buttonBack1 has been found and the two text views are never
      // searched.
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

      return new SwitchmodulefinishalltrainBinding((LinearLayout) rootView, buttonBack1,
          linearLayoutHeader, textViewEmptyInfo, textViewTitle);
    }
    // Runs only after a break. getResourceName supplies the readable name of the missing id for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
