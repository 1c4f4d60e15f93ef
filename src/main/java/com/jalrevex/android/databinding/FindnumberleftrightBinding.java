/*
 * Binds the findnumberleftright layout's views to typed, final fields for screen code to use. Each
 * inflate method builds the tree from R.layout.findnumberleftright and then calls bind. bind
 * resolves fourteen children by id in a fixed order and throws with the name of the first absent
 * one. When all are found, it casts the root to ScrollView and passes everything to the private
 * constructor. The binding is fixed after construction, and getRoot returns the ScrollView bind
 * received.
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

/**
 * Built only through bind, so any instance has all of its fields resolved.
 */
public final class FindnumberleftrightBinding implements ViewBinding {
  /**
   * The very view given to bind, cast to ScrollView after all lookups pass, and handed out by
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All public fields are final and come from lookups that bind has checked against null before
   * construction, so callers can use them directly.
   */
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
   * Stores its arguments only; bind validates everything first and is the only caller.
   */
  private FindnumberleftrightBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnConfirm, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull Button bnReTry, @NonNull LinearLayout buttons,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull TableLayout tableLayout1, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView txtTime) {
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

  /**
   * No parent is used, so the root's layout attributes are not resolved against a container, and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static FindnumberleftrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. With false, a
   * given parent only shapes how the root's layout attributes are resolved.
   */
  @NonNull
  public static FindnumberleftrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value equal to the layout root even when a parent is
    // supplied; attaching here would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.findnumberleftright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches within rootView's children only, so the root itself is never
   * matched by id. A view whose id matches but whose class differs fails with ClassCastException
   * at its assignment, not through the missing-view path.
   */
  @NonNull
  public static FindnumberleftrightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return at the end of this block to the throw that follows; success
    // exits only through that return.
    missingId: {
      id = R.id.bnBack;
      Button bnBack = ViewBindings.findChildViewById(rootView, id);
      if (bnBack == null) {
        break missingId;
      }

      // Example: if bnConfirm is absent, only bnBack has been found, id is R.id.bnConfirm, and the
      // twelve lookups after it are skipped. The message therefore names just that first gap.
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

      // Reached only when all fourteen lookups are non-null. The root is cast here, after them, so
      // a missing view is reported ahead of a wrong root type.
      return new FindnumberleftrightBinding((ScrollView) rootView, bnBack, bnConfirm, bnNext,
          bnNextModule, bnReTry, buttons, linearLayoutContainer, linearLayoutHeader,
          linearLayoutHeaderMiddleText, linearLayoutTitle, tableLayout1, textView, textView3,
          txtTime);
    }
    // id still names the failed lookup. getResourceName expands it to a form like
    // "com.jalrevex.android:id/tableLayout1" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures that no binding with unassigned fields leaves
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
