/*
 * Turns the red_packet_webview layout into a holder of typed view references. inflate builds the
 * view tree from the layout resource and attaches it to a parent only on request. It then passes
 * the root to bind, which looks up the one required ProgressWebView and builds the immutable
 * holder. The root FrameLayout is held twice, as the private root returned by getRoot and as the
 * public mainLinearLayout, and both are the same object.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.ProgressWebView;
import com.jalrevex.android.R;

public final class RedPacketWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainLinearLayout;

  @NonNull
  public final ProgressWebView webView;

  private RedPacketWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLinearLayout, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.mainLinearLayout = mainLinearLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters, and attaching is left to
    // the next step, so bind always receives the layout's own root rather than the parent. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.red_packet_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout mainLinearLayout = (FrameLayout) rootView;

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new RedPacketWebviewBinding((FrameLayout) rootView, mainLinearLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
