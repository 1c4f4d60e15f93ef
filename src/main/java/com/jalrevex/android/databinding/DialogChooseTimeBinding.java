/*
 * Binds the dialog_choose_time layout, a RelativeLayout holding eight TextViews named tv5s through
 * tv60s. inflate creates the tree and hands its root to bind. bind looks up each TextView by id
 * under that root and builds the binding only if all eight are present; otherwise it throws,
 * naming the first id it could not find. The root is stored twice: as the private root returned by
 * getRoot, and as the public rootView field.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class DialogChooseTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root, so callers can reach the layout root as a field as well as through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tv10s;

  @NonNull
  public final TextView tv15s;

  @NonNull
  public final TextView tv20s;

  @NonNull
  public final TextView tv25s;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tv40s;

  @NonNull
  public final TextView tv5s;

  @NonNull
  public final TextView tv60s;

  private DialogChooseTimeBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull TextView tv10s, @NonNull TextView tv15s, @NonNull TextView tv20s,
      @NonNull TextView tv25s, @NonNull TextView tv30s, @NonNull TextView tv40s,
      @NonNull TextView tv5s, @NonNull TextView tv60s) {
    this.root = root;
    this.rootView = rootView;
    this.tv10s = tv10s;
    this.tv15s = tv15s;
    this.tv20s = tv20s;
    this.tv25s = tv25s;
    this.tv30s = tv30s;
    this.tv40s = tv40s;
    this.tv5s = tv5s;
    this.tv60s = tv60s;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root, not the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Ids are checked in this order, not in order of seconds. If both tv_10s and tv_5s were
      // missing, the error would name tv_10s.
      id = R.id.tv_10s;
      TextView tv10s = ViewBindings.findChildViewById(rootView, id);
      if (tv10s == null) {
        break missingId;
      }

      id = R.id.tv_15s;
      TextView tv15s = ViewBindings.findChildViewById(rootView, id);
      if (tv15s == null) {
        break missingId;
      }

      id = R.id.tv_20s;
      TextView tv20s = ViewBindings.findChildViewById(rootView, id);
      if (tv20s == null) {
        break missingId;
      }

      id = R.id.tv_25s;
      TextView tv25s = ViewBindings.findChildViewById(rootView, id);
      if (tv25s == null) {
        break missingId;
      }

      id = R.id.tv_30s;
      TextView tv30s = ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = R.id.tv_40s;
      TextView tv40s = ViewBindings.findChildViewById(rootView, id);
      if (tv40s == null) {
        break missingId;
      }

      id = R.id.tv_5s;
      TextView tv5s = ViewBindings.findChildViewById(rootView, id);
      if (tv5s == null) {
        break missingId;
      }

      id = R.id.tv_60s;
      TextView tv60s = ViewBindings.findChildViewById(rootView, id);
      if (tv60s == null) {
        break missingId;
      }

      // Passes the same view as both root and rootView.
      return new DialogChooseTimeBinding((RelativeLayout) rootView, rootView_, tv10s, tv15s, tv20s,
          tv25s, tv30s, tv40s, tv5s, tv60s);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
