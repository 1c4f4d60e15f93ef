/*
 * Binds the systemsetting layout: a root LinearLayout whose nine required children become final
 * fields. These are three buttons, two TextViews and four LinearLayouts. Each inflate overload
 * ends by passing the new root to bind, and bind can also be used on a tree inflated elsewhere.
 * bind looks up the nine IDs one by one and either builds the binding or throws naming the first
 * absent ID.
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

public final class SystemsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final LinearLayout centerLinearLayout;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final Button logoutForever;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView tvIcp;

  /**
   * Private. The arguments arrive in the same order that bind resolves them, and the root is
   * stored separately from its children.
   */
  private SystemsettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull Button buttonBack1,
      @NonNull Button buttonLogout, @NonNull LinearLayout centerLinearLayout,
      @NonNull LinearLayout linearLayoutHeader, @NonNull Button logoutForever,
      @NonNull TextView textViewTitle, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView tvIcp) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.buttonBack1 = buttonBack1;
    this.buttonLogout = buttonLogout;
    this.centerLinearLayout = centerLinearLayout;
    this.linearLayoutHeader = linearLayoutHeader;
    this.logoutForever = logoutForever;
    this.textViewTitle = textViewTitle;
    this.topLinearLayout = topLinearLayout;
    this.tvIcp = tvIcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout parameters. The actual attachment is the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.systemsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemsettingBinding bind(@NonNull View rootView) {
    // Lives outside the block so the error path can read the last ID assigned.
    int id;
    // Nine lookups run in a fixed order, and the first null breaks out. If tv_icp is the only
    // missing view, every earlier check passes and id ends as R.id.tv_icp.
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

      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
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

      id = R.id.logoutForever;
      Button logoutForever = ViewBindings.findChildViewById(rootView, id);
      if (logoutForever == null) {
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

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new SystemsettingBinding((LinearLayout) rootView, bottomLinearLayout, buttonBack1,
          buttonLogout, centerLinearLayout, linearLayoutHeader, logoutForever, textViewTitle,
          topLinearLayout, tvIcp);
    }
    // The numeric ID is turned back into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
