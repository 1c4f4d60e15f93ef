/*
 * Exposes the views of the findconnection layout as typed, final fields, including a scrollView
 * field that is the layout root itself. The inflate methods build the tree from
 * R.layout.findconnection and then call bind. bind resolves thirteen children by id in a fixed
 * order, casts the root to ScrollView partway through, and throws on the first absent child.
 * getRoot and scrollView therefore return the same object. No state changes after the private
 * constructor runs.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Only bind creates instances, so each field of a binding a caller holds has been resolved.
 */
public final class FindconnectionBinding implements ViewBinding {
  /**
   * Also passed to the constructor a second time as scrollView, so the two fields always refer to
   * one object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned from a value bind has already verified, so callers
   * need no null checks.
   */
  @NonNull
  public final Button bnBack;

  @NonNull
  public final Button bnNext;

  @NonNull
  public final Button bnNextModule;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout frameLayout1;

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

  /**
   * Not found by id lookup but taken from the root cast in bind. It is the same instance getRoot
   * returns, so changes made through either reference affect one view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtTime;

  /**
   * Only assigns its arguments; bind has done all the checks before calling it.
   */
  private FindconnectionBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnNext, @NonNull Button bnNextModule, @NonNull LinearLayout buttons,
      @NonNull FrameLayout frameLayout1, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.buttons = buttons;
    this.frameLayout1 = frameLayout1;
    this.linearLayout1 = linearLayout1;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutHeaderMiddleText = linearLayoutHeaderMiddleText;
    this.linearLayoutTitle = linearLayoutTitle;
    this.scrollView = scrollView;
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
   * With no parent and no attachment, the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static FindconnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it. A parent
   * given with attachToParent false only affects how the root's layout attributes are resolved.
   */
  @NonNull
  public static FindconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view separately, instead of letting the inflater attach it, keeps the returned
    // view equal to the layout root, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.findconnection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView's children and never tests the root, so the
   * root cannot be located by id. A found view whose class does not match its variable throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public static FindconnectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out skips the return at the end of this block and lands on the throw below; success
    // leaves the block only by that return.
    missingId: {
      id = R.id.bnBack;
      Button bnBack = ViewBindings.findChildViewById(rootView, id);
      if (bnBack == null) {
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

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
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

      // The root is cast here, before the last three lookups. A root that is not a ScrollView
      // therefore throws ClassCastException even if textView, textView3 or txtTime is also absent.
      ScrollView scrollView = (ScrollView) rootView;

      // Example: if textView is absent, the cast above has already succeeded, id becomes
      // R.id.textView, the break fires, and textView3 and txtTime are never looked up.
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

      // Reached only after all thirteen lookups succeed. The root is cast again here, yielding the
      // same object already held in scrollView.
      return new FindconnectionBinding((ScrollView) rootView, bnBack, bnNext, bnNextModule, buttons,
          frameLayout1, linearLayout1, linearLayoutContainer, linearLayoutHeader,
          linearLayoutHeaderMiddleText, linearLayoutTitle, scrollView, textView, textView3,
          txtTime);
    }
    // id is left at the failed lookup's value and resolved to a name like
    // "com.jalrevex.android:id/frameLayout1" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than returning null, so no binding with unresolved
    // fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
