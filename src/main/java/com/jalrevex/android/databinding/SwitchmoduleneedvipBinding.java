/*
 * Binds the six required views of the switchmoduleneedvip layout under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which looks up each child id in turn. If all six
 * are found, the private constructor stores them; if any is absent, bind throws a
 * NullPointerException naming the first id not found.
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

public final class SwitchmoduleneedvipBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonGuide;

  @NonNull
  public final Button buttonPayWay;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind and carries six views that all exist.
   */
  private SwitchmoduleneedvipBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonGuide, @NonNull Button buttonPayWay,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textViewContent,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonGuide = buttonGuide;
    this.buttonPayWay = buttonPayWay;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchmoduleneedvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; attaching happens through addView afterwards,
   * which fails when attachToParent is true and parent is null.
   */
  @NonNull
  public static SwitchmoduleneedvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switchmoduleneedvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchmoduleneedvipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the lookup that returned null. For instance, if buttonBack1 and
    // buttonGuide exist but buttonPayWay does not, the message names buttonPayWay.
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonGuide;
      Button buttonGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuide == null) {
        break missingId;
      }

      id = R.id.buttonPayWay;
      Button buttonPayWay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayWay == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass, so a different root type
      // throws ClassCastException here.
      return new SwitchmoduleneedvipBinding((LinearLayout) rootView, buttonBack1, buttonGuide,
          buttonPayWay, linearLayoutHeader, textViewContent, textViewTitle);
    }
    // Reached only by a break; getResourceName yields the full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
