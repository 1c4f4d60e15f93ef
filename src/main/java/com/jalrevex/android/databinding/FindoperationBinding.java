/*
 * Wraps the findoperation layout so callers get its views as typed fields instead of looking each
 * one up. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * fourteen child views by id in a fixed order and stops at the first one it cannot find. If every
 * lookup succeeds, the private constructor stores them together with the root ScrollView.
 * Otherwise bind throws a NullPointerException that names the missing id. A binding keeps
 * references to the one tree it was built from.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class FindoperationBinding implements ViewBinding {
  /**
   * The inflated top view. It is private, so callers reach it only through getRoot, which exposes
   * it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bnBack;

  @NonNull
  public final Button bnConfirm;

  @NonNull
  public final Button bnNext;

  @NonNull
  public final Button bnNextModule;

  @NonNull
  public final Button bnReTry;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final RelativeLayout linearLayoutHeader;

  @NonNull
  public final TextView linearLayoutHeaderMiddleText;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind calls this constructor, so every field holds a view that has already been found
   * non-null in the same tree.
   */
  private FindoperationBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnConfirm, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull Button bnReTry, @NonNull LinearLayout buttons,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull TableLayout tableLayout1, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnConfirm = bnConfirm;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.bnReTry = bnReTry;
    this.buttons = buttons;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutHeaderMiddleText = linearLayoutHeaderMiddleText;
    this.linearLayoutTitle = linearLayoutTitle;
    this.tableLayout1 = tableLayout1;
    this.textView = textView;
    this.textView3 = textView3;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindoperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindoperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still lets it build fitting layout
    // parameters for the root. Attaching is then done by hand below, so in both cases bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.findoperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindoperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw
    // below. Lookups run in field order, so when several views are absent the first one in that
    // order is reported. For example, if bnNext and txtTime are both missing, the message names
    // bnNext.
    missingId: {
      id = R.id.bnBack;
      // Assigning to a typed local casts the found view. A view with this id that is not a Button
      // fails with ClassCastException rather than being reported as missing.
      Button bnBack = ViewBindings.findChildViewById(rootView, id);
      if (bnBack == null) {
        break missingId;
      }

      id = R.id.bnConfirm;
      Button bnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bnConfirm == null) {
        break missingId;
      }

      id = R.id.bnNext;
      Button bnNext = ViewBindings.findChildViewById(rootView, id);
      if (bnNext == null) {
        break missingId;
      }

      id = R.id.bnNextModule;
      Button bnNextModule = ViewBindings.findChildViewById(rootView, id);
      if (bnNextModule == null) {
        break missingId;
      }

      id = R.id.bnReTry;
      Button bnReTry = ViewBindings.findChildViewById(rootView, id);
      if (bnReTry == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      RelativeLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeaderMiddleText;
      TextView linearLayoutHeaderMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeaderMiddleText == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitle;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView. Any other root type fails
      // here, but only after every child lookup has passed.
      return new FindoperationBinding((ScrollView) rootView, bnBack, bnConfirm, bnNext,
          bnNextModule, bnReTry, buttons, linearLayoutContainer, linearLayoutHeader,
          linearLayoutHeaderMiddleText, linearLayoutTitle, tableLayout1, textView, textView3,
          txtTime);
    }
    // id still holds the lookup that failed. It is turned into its full resource name, such as
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
