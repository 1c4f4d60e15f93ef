/*
 * Binds the umeng_bak_platform_item_simple layout, a RelativeLayout root with an icon ImageView
 * and two TextViews, to typed final fields. inflate passes the inflated root to bind. bind checks
 * the three ids in order and builds the binding only when all of them are present; otherwise it
 * throws with the resource name of the first missing id.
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

public final class UmengBakPlatformItemSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengSocializeFullAlertDialogItemIcon;

  /**
   * Status and text are both TextViews, so only the argument order in bind's constructor call
   * keeps them apart; swapping them would compile and bind each field to the other view.
   */
  @NonNull
  public final TextView umengSocializeFullAlertDialogItemStatus;

  @NonNull
  public final TextView umengSocializeFullAlertDialogItemText;

  private UmengBakPlatformItemSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengSocializeFullAlertDialogItemIcon,
      @NonNull TextView umengSocializeFullAlertDialogItemStatus,
      @NonNull TextView umengSocializeFullAlertDialogItemText) {
    this.rootView = rootView;
    this.umengSocializeFullAlertDialogItemIcon = umengSocializeFullAlertDialogItemIcon;
    this.umengSocializeFullAlertDialogItemStatus = umengSocializeFullAlertDialogItemStatus;
    this.umengSocializeFullAlertDialogItemText = umengSocializeFullAlertDialogItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengBakPlatformItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params and attach stays false, so bind receives the
   * layout root; when attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static UmengBakPlatformItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_bak_platform_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengBakPlatformItemSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id tracks the lookup in progress: if the icon is found but the status view is not, the break
    // leaves id on the status id and the text view is never searched.
    missingId: {
      id = R.id.umeng_socialize_full_alert_dialog_item_icon;
      ImageView umengSocializeFullAlertDialogItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeFullAlertDialogItemIcon == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_full_alert_dialog_item_status;
      TextView umengSocializeFullAlertDialogItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeFullAlertDialogItemStatus == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_full_alert_dialog_item_text;
      TextView umengSocializeFullAlertDialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeFullAlertDialogItemText == null) {
        break missingId;
      }

      return new UmengBakPlatformItemSimpleBinding((RelativeLayout) rootView,
          umengSocializeFullAlertDialogItemIcon, umengSocializeFullAlertDialogItemStatus,
          umengSocializeFullAlertDialogItemText);
    }
    // getResourceName renders id as package:type/entry for the message, and throws
    // Resources.NotFoundException itself for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
