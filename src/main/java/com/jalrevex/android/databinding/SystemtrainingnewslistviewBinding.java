/*
 * Gives typed access to the ImageView and TextView of the systemtrainingnewslistview layout, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind. bind looks up both views
 * and either builds the object or throws, naming the first missing id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SystemtrainingnewslistviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView title;

  private SystemtrainingnewslistviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemtrainingnewslistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemtrainingnewslistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. The view is attached by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.systemtrainingnewslistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemtrainingnewslistviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.title;
      // Reaching this lookup means imageRight was found, so a failure here names title alone.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // bind succeeds only when the root itself is a LinearLayout; any other root type makes this
      // cast throw.
      return new SystemtrainingnewslistviewBinding((LinearLayout) rootView, imageRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
