/*
 * Turns the splash layout, a RelativeLayout root with two ImageViews, into a holder of typed
 * references. The inflate overloads build the tree from R.layout.splash, attach it to a parent
 * only when asked, and always end in bind. bind resolves both images below the root and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewTextLogo;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewLogo,
      @NonNull ImageView imageViewTextLogo) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.imageViewTextLogo = imageViewTextLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, the logo and then the text logo. The first one that returns
      // null ends the block with id still set to it.
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewTextLogo;
      ImageView imageViewTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTextLogo == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, imageViewLogo, imageViewTextLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
