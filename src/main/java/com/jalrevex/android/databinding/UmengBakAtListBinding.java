/*
 * Binds the umeng_bak_at_list layout, whose root is a LinearLayout, to seven typed view fields:
 * two ListViews, four RelativeLayouts and a ViewSwitcher. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks each view up in a fixed order, then either returns a
 * binding holding them all or throws with the name of the first id it did not find.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

/**
 * getRoot returns the LinearLayout that bind cast from its argument, and each view field is set
 * once and is non-null.
 */
public final class UmengBakAtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView umengSocializeListFds;

  @NonNull
  public final ListView umengSocializeListFds1;

  @NonNull
  public final RelativeLayout umengSocializeListFdsRoot;

  @NonNull
  public final RelativeLayout umengSocializeListProgress;

  @NonNull
  public final RelativeLayout umengSocializeListProgress1;

  @NonNull
  public final RelativeLayout umengSocializeListRecentlyFdsRoot;

  @NonNull
  public final ViewSwitcher umengSocializeSwitcher;

  private UmengBakAtListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView umengSocializeListFds, @NonNull ListView umengSocializeListFds1,
      @NonNull RelativeLayout umengSocializeListFdsRoot,
      @NonNull RelativeLayout umengSocializeListProgress,
      @NonNull RelativeLayout umengSocializeListProgress1,
      @NonNull RelativeLayout umengSocializeListRecentlyFdsRoot,
      @NonNull ViewSwitcher umengSocializeSwitcher) {
    this.rootView = rootView;
    this.umengSocializeListFds = umengSocializeListFds;
    this.umengSocializeListFds1 = umengSocializeListFds1;
    this.umengSocializeListFdsRoot = umengSocializeListFdsRoot;
    this.umengSocializeListProgress = umengSocializeListProgress;
    this.umengSocializeListProgress1 = umengSocializeListProgress1;
    this.umengSocializeListRecentlyFdsRoot = umengSocializeListRecentlyFdsRoot;
    this.umengSocializeSwitcher = umengSocializeSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengBakAtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params; attach stays false so
   * the returned root can be bound. addView runs afterwards when attachToParent is true, and that
   * case needs a non-null parent.
   */
  @NonNull
  public static UmengBakAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_bak_at_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengBakAtListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before every lookup, so a break leaves it on the first view found missing and
    // later ids are never searched.
    missingId: {
      id = R.id.umeng_socialize_list_fds;
      ListView umengSocializeListFds = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeListFds == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_list_fds;
      ListView umengSocializeListFds1 = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeListFds1 == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_list_fds_root;
      RelativeLayout umengSocializeListFdsRoot = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeListFdsRoot == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_list_progress;
      RelativeLayout umengSocializeListProgress = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeListProgress == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_list_progress;
      RelativeLayout umengSocializeListProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeListProgress1 == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_list_recently_fds_root;
      RelativeLayout umengSocializeListRecentlyFdsRoot = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeListRecentlyFdsRoot == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_switcher;
      ViewSwitcher umengSocializeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeSwitcher == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new UmengBakAtListBinding((LinearLayout) rootView, umengSocializeListFds,
          umengSocializeListFds1, umengSocializeListFdsRoot, umengSocializeListProgress,
          umengSocializeListProgress1, umengSocializeListRecentlyFdsRoot, umengSocializeSwitcher);
    }
    // Example: if only the switcher lookup returns null, id still holds
    // R.id.umeng_socialize_switcher, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
