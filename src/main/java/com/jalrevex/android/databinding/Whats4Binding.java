/*
 * Binds the whats4 layout: a RelativeLayout root plus one required start button. The inflate
 * overloads create the tree and call bind. bind looks up the button by id and, if it is found,
 * wraps both views in a new binding. If the button is missing, bind throws with the button's
 * resource name instead of returning.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class Whats4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.btn_start, not under an id spelled like this field, so a change to that id in
   * the layout must match the lookup in bind.
   */
  @NonNull
  public final Button btnStart;

  private Whats4Binding(@NonNull RelativeLayout rootView, @NonNull Button btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Whats4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Whats4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching is done separately below
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.whats4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Whats4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A single lookup. If btn_start is absent, id still holds R.id.btn_start when the block is
    // left, so the exception names that id.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      return new Whats4Binding((RelativeLayout) rootView, btnStart);
    }
    // Reached only when the button was not found. The raw id is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
