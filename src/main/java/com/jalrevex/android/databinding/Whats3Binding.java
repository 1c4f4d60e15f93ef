/*
 * Holds the root of the whats3 layout and nothing else. Inflation through either overload, or a
 * direct call to bind with an existing view, yields a binding whose getRoot returns that same view
 * as a RelativeLayout.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.android.R;

public final class Whats3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Whats3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Whats3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Whats3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, only shapes the root's LayoutParams. The false argument keeps the
    // inflater from adding the view, and the next lines do the adding instead.
    View root = inflater.inflate(R.layout.whats3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Whats3Binding bind(@NonNull View rootView) {
    // Explicit null guard, because no lookup below would otherwise touch rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Whats3Binding((RelativeLayout) rootView);
  }
}
