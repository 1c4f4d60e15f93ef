/*
 * Wraps the userregistration4 layout, exposing its button and two text views as fields. Inflation
 * through either inflate overload ends in bind, which checks all three children and then builds
 * the binding around the LinearLayout root. If any of them is missing, bind throws and no binding
 * is returned.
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

public final class Userregistration4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit4;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWelcome;

  private Userregistration4Binding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit4,
      @NonNull TextView textViewTitle, @NonNull TextView textViewWelcome) {
    this.rootView = rootView;
    this.buttonSubmit4 = buttonSubmit4;
    this.textViewTitle = textViewTitle;
    this.textViewWelcome = textViewWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Userregistration4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Userregistration4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value passed to bind is the layout's own root even when a
    // parent is supplied. Attaching, if requested, is done right after.
    View root = inflater.inflate(R.layout.userregistration4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Userregistration4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The id variable records which lookup is running. If textViewTitle is absent, buttonSubmit4
    // has already been found, the block exits with id equal to R.id.textViewTitle, and that id is
    // reported.
    missingId: {
      id = R.id.buttonSubmit4;
      Button buttonSubmit4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit4 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewWelcome;
      TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new Userregistration4Binding((LinearLayout) rootView, buttonSubmit4, textViewTitle,
          textViewWelcome);
    }
    // Converts the failed id into its resource name, for example an entry ending in
    // id/textViewWelcome, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
