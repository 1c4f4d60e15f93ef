/*
 * Binds the umeng_bak_at_list_item layout, a RelativeLayout root holding one ImageView and one
 * TextView, so a caller gets both views through typed fields after a single inflate or bind call.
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

public final class UmengBakAtListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengSocializeAvatarImv;

  @NonNull
  public final TextView umengSocializeTextView;

  /**
   * Private, so instances come only from bind after both views were found.
   */
  private UmengBakAtListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengSocializeAvatarImv, @NonNull TextView umengSocializeTextView) {
    this.rootView = rootView;
    this.umengSocializeAvatarImv = umengSocializeAvatarImv;
    this.umengSocializeTextView = umengSocializeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengBakAtListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attaching is done by addView afterwards, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static UmengBakAtListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_bak_at_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengBakAtListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With two lookups, a failure reports the avatar id if the first is missing and the text view
    // id otherwise; the cast to RelativeLayout runs only after both succeed, and throws
    // ClassCastException for any other root type.
    missingId: {
      id = R.id.umeng_socialize_avatar_imv;
      ImageView umengSocializeAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeAvatarImv == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_text_view;
      TextView umengSocializeTextView = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeTextView == null) {
        break missingId;
      }

      return new UmengBakAtListItemBinding((RelativeLayout) rootView, umengSocializeAvatarImv,
          umengSocializeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
