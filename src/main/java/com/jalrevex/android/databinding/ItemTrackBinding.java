/*
 * Binds the item_track layout, a RelativeLayout root with five TextViews, two ImageViews and a
 * nested LinearLayout. inflate creates the layout and passes its root to bind. bind checks the
 * eight children in order and throws a NullPointerException naming the first missing id. Otherwise
 * it builds the binding, whose final fields expose each child and whose getRoot returns the
 * RelativeLayout.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class ItemTrackBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the item; bind's cast requires that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvPosition;

  /**
   * A nested LinearLayout found by id beneath the root; it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout vgInfo;

  private ItemTrackBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView imgPlay, @NonNull ImageView imgTime, @NonNull TextView name,
      @NonNull TextView playCount, @NonNull TextView time, @NonNull TextView tvPosition,
      @NonNull LinearLayout vgInfo) {
    this.rootView = rootView;
    this.date = date;
    this.imgPlay = imgPlay;
    this.imgTime = imgTime;
    this.name = name;
    this.playCount = playCount;
    this.time = time;
    this.tvPosition = tvPosition;
    this.vgInfo = vgInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent resolves the item root's layout params; attachment stays separate
    // so the returned view is the item root, not parent.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, used in the error message below.
    int id;
    // Eight lookups run in order from date to vg_info; a missing vg_info is found only after the
    // other seven succeed.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vg_info;
      LinearLayout vgInfo = ViewBindings.findChildViewById(rootView, id);
      if (vgInfo == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout that is missing a child
      // reports that child before any root type problem.
      return new ItemTrackBinding((RelativeLayout) rootView, date, imgPlay, imgTime, name,
          playCount, time, tvPosition, vgInfo);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_position gives a message
    // ending in id/tv_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
