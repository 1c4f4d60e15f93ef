/*
 * Gives typed access to the views of the systemtrainingnewswebview layout, including a
 * ProgressWebView, under a LinearLayout root. bind finds four descendant views in a fixed order
 * and builds the object only when all are present; otherwise it throws with the first missing id.
 * inflate creates the tree and delegates to bind. The root is stored twice, as rootView and as
 * mainLinearLayout, both pointing to one object.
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

import com.jalrevex.android.ProgressWebView;
import com.jalrevex.android.R;

public final class SystemtrainingnewswebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ProgressWebView webView;

  private SystemtrainingnewswebviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBack1, @NonNull LinearLayout linearLayoutHeader,
      @NonNull LinearLayout mainLinearLayout, @NonNull TextView textViewTitle,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.linearLayoutHeader = linearLayoutHeader;
    this.mainLinearLayout = mainLinearLayout;
    this.textViewTitle = textViewTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemtrainingnewswebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemtrainingnewswebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.systemtrainingnewswebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemtrainingnewswebviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      // This view is taken from the root rather than looked up, so this step never breaks out; id
      // still holds the linearLayoutHeader value here.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The found view is cast to ProgressWebView on assignment; a different view class under this
      // id throws ClassCastException.
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new SystemtrainingnewswebviewBinding((LinearLayout) rootView, buttonBack1,
          linearLayoutHeader, mainLinearLayout, textViewTitle, webView);
    }
    // Names the resource id of the failed lookup; for example, it names textViewTitle if the
    // header and back button were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
