/*
 * Wraps a small layout whose FrameLayout root holds a ProgressBar and a TextView. bind looks up
 * those two by id and throws, naming the first one absent. The root is exposed both by getRoot and
 * as footerviewid.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final FrameLayout footerviewid;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private FooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout footerviewid,
      @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.footerviewid = footerviewid;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root itself for bind, while a given parent still
    // supplies its layout params. attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The root is not searched for, so it has no null check. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout footerviewid = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FooterBinding((FrameLayout) rootView, footerviewid, progress, text);
    }
    // If progress is missing, the lookup for text never runs and the message names progress, as in
    // "Missing required view with ID: com.jalrevex.android:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
