/*
 * Wraps the systemsoundsandvibration layout, exposing the root LinearLayout, a back button, a
 * title TextView and two ToggleButtons as final fields. inflate creates the tree and hands it to
 * bind. bind finds the four children by ID and returns a binding only when all are present.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SystemsoundsandvibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ToggleButton toggleButtonForSoundsEffect;

  @NonNull
  public final ToggleButton toggleButtonForVibrationEffect;

  private SystemsoundsandvibrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBack1, @NonNull TextView textViewTitle,
      @NonNull ToggleButton toggleButtonForSoundsEffect,
      @NonNull ToggleButton toggleButtonForVibrationEffect) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.textViewTitle = textViewTitle;
    this.toggleButtonForSoundsEffect = toggleButtonForSoundsEffect;
    this.toggleButtonForVibrationEffect = toggleButtonForVibrationEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemsoundsandvibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemsoundsandvibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens through addView below. That call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.systemsoundsandvibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemsoundsandvibrationBinding bind(@NonNull View rootView) {
    // Assigned before every lookup and declared outside the block, so after a break it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // If this view and toggleButtonForVibrationEffect were both missing, the break here means
      // only toggleButtonForSoundsEffect is reported.
      id = R.id.toggleButtonForSoundsEffect;
      ToggleButton toggleButtonForSoundsEffect = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonForSoundsEffect == null) {
        break missingId;
      }

      id = R.id.toggleButtonForVibrationEffect;
      ToggleButton toggleButtonForVibrationEffect = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonForVibrationEffect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException rather
      // than the missing-view error.
      return new SystemsoundsandvibrationBinding((LinearLayout) rootView, buttonBack1, textViewTitle,
          toggleButtonForSoundsEffect, toggleButtonForVibrationEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
