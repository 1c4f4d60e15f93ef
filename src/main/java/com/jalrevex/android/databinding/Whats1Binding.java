/*
 * Binds the whats1 layout, which exposes only its RelativeLayout root. There are no child lookups,
 * so bind just checks the root for null and casts it. Both inflate overloads end there.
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

public final class Whats1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Whats1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Whats1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Whats1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.whats1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Whats1Binding bind(@NonNull View rootView) {
    // Null is rejected explicitly, with a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the whats1 layout's top view is not a RelativeLayout.
    return new Whats1Binding((RelativeLayout) rootView);
  }
}
