/*
 * Binds the homepagenew layout, whose root is a ScrollView with a single required TextView.
 * inflate creates the layout and passes the root to bind. bind finds the TextView by id and wraps
 * it with the root. If the TextView is missing, it throws a NullPointerException naming the id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class HomepagenewBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's outermost element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textView;

  private HomepagenewBinding(@NonNull ScrollView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepagenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepagenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepagenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepagenewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, used in the error message below.
    int id;
    // There is only one lookup, but the same labeled-block pattern is kept so the error path
    // matches the other bindings.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // ClassCastException here means rootView was not a ScrollView, even though the textView
      // lookup succeeded.
      return new HomepagenewBinding((ScrollView) rootView, textView);
    }
    // Only the textView id can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
