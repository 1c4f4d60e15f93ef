/*
 * Gives typed access to four descendant views of the systemtrainingnews layout and its
 * LinearLayout root. bind resolves them in a fixed order and constructs the object only when all
 * are present; otherwise it throws, naming the first absent id. inflate creates the tree and
 * delegates to bind.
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

public final class SystemtrainingnewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final LinearLayout centerLinearLayout;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  private SystemtrainingnewsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull LinearLayout centerLinearLayout, @NonNull LinearLayout linearLayoutHeader,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.centerLinearLayout = centerLinearLayout;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemtrainingnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemtrainingnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the explicit addView, so parent
    // cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.systemtrainingnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemtrainingnewsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // When several views are absent, the order here decides the report: buttonBack1 is named
      // before any later id.
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      // This lookup uses the resource id center_LinearLayout, so an error message for it shows
      // that underscore name, not the field name centerLinearLayout.
      id = R.id.center_LinearLayout;
      LinearLayout centerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLinearLayout == null) {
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

      // The cast requires the tree's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all four lookups succeed.
      return new SystemtrainingnewsBinding((LinearLayout) rootView, buttonBack1, centerLinearLayout,
          linearLayoutHeader, textViewTitle);
    }
    // Resolves the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
