/*
 * Ties the findcodenumber layout to typed, final fields for its buttons, containers and text
 * views. Each inflate method creates the tree from R.layout.findcodenumber and then calls bind.
 * bind fetches fifteen children by id in a fixed order and aborts with the name of the first one
 * that is absent. On success it builds the binding around the root cast to ScrollView, and getRoot
 * returns that root. Callers use the public fields directly; nothing in the class changes after
 * construction.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

/**
 * Can only be created through bind, so any instance a caller holds already has every field
 * resolved.
 */
public final class FindcodenumberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact view bind was given, cast to ScrollView only once all
   * lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set from a lookup that bind has confirmed non-null, so no
   * field needs a null check after construction.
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
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final RelativeLayout linearLayoutHeader;

  @NonNull
  public final TextView linearLayoutHeaderMiddleText;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtTime;

  /**
   * Stores its arguments without checking them; bind, its only caller, has already done the
   * validation.
   */
  private FindcodenumberBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnConfirm, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull Button bnReTry, @NonNull LinearLayout buttons,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayoutContainer,
      @NonNull RelativeLayout linearLayoutHeader, @NonNull TextView linearLayoutHeaderMiddleText,
      @NonNull LinearLayout linearLayoutTitle, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnConfirm = bnConfirm;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.bnReTry = bnReTry;
    this.buttons = buttons;
    this.linearLayout1 = linearLayout1;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutHeaderMiddleText = linearLayoutHeaderMiddleText;
    this.linearLayoutTitle = linearLayoutTitle;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to put getRoot() into a
   * container, for example through setContentView.
   */
  @NonNull
  public static FindcodenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is called on it. A
   * parent with attachToParent false only lets the root's layout attributes be resolved against
   * that parent.
   */
  @NonNull
  public static FindcodenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps the returned view equal to the
    // layout root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.findcodenumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks only inside the children of rootView, so an id on the root itself
   * would not be found. A found view of the wrong class fails with ClassCastException at its
   * assignment, not with the missing-view message.
   */
  @NonNull
  public static FindcodenumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return at the end of this block and falls through to the throw after it.
    // The block is left normally only by returning a finished binding.
    missingId: {
      id = R.id.bnBack;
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

      // Example: if buttons is absent, the five Button lookups have succeeded, id is now
      // R.id.buttons, and the nine lookups after it are never tried. Only this first gap appears
      // in the message, whatever else is missing.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only with all fifteen children found. The root is cast after those checks, so a
      // missing view is reported before any mismatch in the root's type.
      return new FindcodenumberBinding((ScrollView) rootView, bnBack, bnConfirm, bnNext,
          bnNextModule, bnReTry, buttons, linearLayout1, linearLayoutContainer, linearLayoutHeader,
          linearLayoutHeaderMiddleText, linearLayoutTitle, textView, textView1, textView2, txtTime);
    }
    // id keeps the value of the lookup that failed. getResourceName gives a package-qualified
    // name, for example "com.jalrevex.android:id/textView2", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, guarantees that no binding with unset fields
    // escapes bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
