/*
 * Binds the item_album layout, a RelativeLayout root holding four TextViews and two ImageViews.
 * inflate creates it, usually with a parent so that the root's layout params resolve, and passes
 * the root to bind. bind checks each child in order, and the first missing one ends in a
 * NullPointerException naming its id. The resulting object exposes the children as final fields.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class ItemAlbumBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the item; the cast in bind requires that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childCount;

  /**
   * image and img are separate ids, both required, each bound to its own ImageView.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playCount;

  private ItemAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView childCount,
      @NonNull ImageView image, @NonNull ImageView img, @NonNull TextView info,
      @NonNull TextView name, @NonNull TextView playCount) {
    this.rootView = rootView;
    this.childCount = childCount;
    this.image = image;
    this.img = img;
    this.info = info;
    this.name = name;
    this.playCount = playCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets width and height such as match_parent on the item root resolve
    // against it, while false keeps the returned view as the item root.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, used in the error message below.
    int id;
    // Lookup order is child_count, image, img, info, name, play_count; the first null one is the
    // id reported.
    missingId: {
      id = R.id.child_count;
      TextView childCount = ViewBindings.findChildViewById(rootView, id);
      if (childCount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      // The constructor receives views only after every lookup has returned non-null, so no field
      // can hold null.
      return new ItemAlbumBinding((RelativeLayout) rootView, childCount, image, img, info, name,
          playCount);
    }
    // For example, a layout lacking play_count passes the first five lookups and reaches here with
    // id set to R.id.play_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
