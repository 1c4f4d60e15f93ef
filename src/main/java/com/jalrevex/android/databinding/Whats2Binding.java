/*
 * Binds the whats2 layout and exposes nothing but its root. The inflate overloads build the view
 * tree and pass it to bind. bind has no children to look up, so it only null-checks and casts the
 * root.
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

public final class Whats2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Whats2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Whats2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Whats2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the value given to bind is always the inflated root. Attaching, when
    // asked, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.whats2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Whats2Binding bind(@NonNull View rootView) {
    // This is the only check: a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Whats2Binding((RelativeLayout) rootView);
  }
}
