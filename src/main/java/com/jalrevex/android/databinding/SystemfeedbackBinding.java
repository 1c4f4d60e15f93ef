/*
 * Binds the systemfeedback layout: a root LinearLayout with two buttons, two EditText fields, two
 * TextViews and two nested LinearLayouts, each exposed as a final field. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and then calls bind. bind
 * resolves all eight children by ID and returns a binding only if none is missing.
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

public final class SystemfeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editTextContactInfo;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout vgReport;

  private SystemfeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonSend, @NonNull EditText editTextContactInfo,
      @NonNull EditText editTextContent, @NonNull LinearLayout linearLayoutHeader,
      @NonNull TextView textViewTitle, @NonNull TextView tvTip, @NonNull LinearLayout vgReport) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonSend = buttonSend;
    this.editTextContactInfo = editTextContactInfo;
    this.editTextContent = editTextContent;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
    this.tvTip = tvTip;
    this.vgReport = vgReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The root is added by hand on
    // the next lines, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.systemfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemfeedbackBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path after it can read whichever ID failed.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both tv_tip and vg_report are
    // absent, the exception names only tv_tip.
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextContactInfo;
      EditText editTextContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextContactInfo == null) {
        break missingId;
      }

      id = R.id.editTextContent;
      EditText editTextContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextContent == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vg_report;
      LinearLayout vgReport = ViewBindings.findChildViewById(rootView, id);
      if (vgReport == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException at runtime.
      return new SystemfeedbackBinding((LinearLayout) rootView, buttonBack1, buttonSend,
          editTextContactInfo, editTextContent, linearLayoutHeader, textViewTitle, tvTip,
          vgReport);
    }
    // Converts the numeric ID to its resource name for the message. Callers handling a failed bind
    // must expect a NullPointerException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
