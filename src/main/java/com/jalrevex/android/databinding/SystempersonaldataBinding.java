/*
 * Wraps the systempersonaldata layout, giving typed access to the root LinearLayout and six
 * children: top, center, bottom and header LinearLayouts, a back button and a title TextView.
 * Construction goes either through inflate, which creates the tree and calls bind, or through bind
 * directly on an existing root. bind resolves all six IDs before calling the private constructor.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SystempersonaldataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final LinearLayout centerLinearLayout;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout topLinearLayout;

  private SystempersonaldataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull Button buttonBack1,
      @NonNull LinearLayout centerLinearLayout, @NonNull LinearLayout linearLayoutHeader,
      @NonNull TextView textViewTitle, @NonNull LinearLayout topLinearLayout) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.buttonBack1 = buttonBack1;
    this.centerLinearLayout = centerLinearLayout;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
    this.topLinearLayout = topLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystempersonaldataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystempersonaldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this method controls attachment itself. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.systempersonaldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystempersonaldataBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failure path can report which lookup broke out.
    int id;
    // Lookups go in field order, starting with bottom_LinearLayout. If both buttonBack1 and
    // top_LinearLayout are absent, the message names buttonBack1 because it is checked earlier.
    missingId: {
      id = R.id.bottom_LinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.center_LinearLayout;
      LinearLayout centerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLinearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.top_LinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      // All six children are non-null at this point. The root must be a LinearLayout or the cast
      // throws.
      return new SystempersonaldataBinding((LinearLayout) rootView, bottomLinearLayout, buttonBack1,
          centerLinearLayout, linearLayoutHeader, textViewTitle, topLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
