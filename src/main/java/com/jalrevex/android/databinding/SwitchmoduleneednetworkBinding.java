/*
 * Binds the four required children of the switchmoduleneednetwork layout under a LinearLayout
 * root. inflate creates the view tree without letting the inflater attach it and then passes it to
 * bind. bind looks the ids up one at a time, stops at the first miss and throws, and otherwise
 * stores all four in the private constructor.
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

public final class SwitchmoduleneednetworkBinding implements ViewBinding {
  /**
   * The layout root; getRoot hands back this same object.
   */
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

  private SwitchmoduleneednetworkBinding(@NonNull LinearLayout rootView,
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
  public static SwitchmoduleneednetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation; adding to it happens here, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static SwitchmoduleneednetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switchmoduleneednetwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchmoduleneednetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before every lookup, a break leaves it naming the missing view. For
    // example, if buttonBack1 and linearLayoutHeader exist but textViewEmptyInfo does not, the
    // message names textViewEmptyInfo.
    missingId: {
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

      // The root is cast only here, after all four lookups succeed, so a non-LinearLayout root
      // surfaces as ClassCastException instead of the missing-view error.
      return new SwitchmoduleneednetworkBinding((LinearLayout) rootView, buttonBack1,
          linearLayoutHeader, textViewEmptyInfo, textViewTitle);
    }
    // Only a break reaches this point; the id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
