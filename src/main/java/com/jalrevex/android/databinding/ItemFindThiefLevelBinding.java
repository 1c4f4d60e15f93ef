/*
 * Binds the item_find_thief_level layout, a LinearLayout root with one required TextView. inflate
 * creates the layout and passes the root to bind. bind finds the TextView by id and wraps it with
 * the root. If the TextView is missing, bind throws a NullPointerException naming that id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class ItemFindThiefLevelBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the item; bind requires that type through its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLevel;

  private ItemFindThiefLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLevel) {
    this.rootView = rootView;
    this.itemLevel = itemLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindThiefLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindThiefLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_thief_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindThiefLevelBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, used in the error message below.
    int id;
    // Only one child is required, so the single lookup decides between success and the exception
    // below.
    missingId: {
      id = R.id.item_level;
      TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new ItemFindThiefLevelBinding((LinearLayout) rootView, itemLevel);
    }
    // Only item_level can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
