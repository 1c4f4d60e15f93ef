/*
 * Maps the views of the findchar layout onto typed, final fields so callers can reach them without
 * their own findViewById calls. Both inflate methods build the view tree from R.layout.findchar
 * and pass its root to bind. bind looks up each required child by id and stops at the first one
 * that is absent. When all are present, it hands them and the root, cast to ScrollView, to the
 * private constructor. A binding does not change once built, and getRoot returns the same
 * ScrollView that bind received.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Holds one reference per id-bearing view in the layout. Instances can only be made through bind,
 * directly or by way of inflate, so every instance has passed the full set of lookups.
 */
public final class FindcharBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind. bind casts it to ScrollView only after every lookup
   * succeeds, so a root of another type surfaces as a ClassCastException at that point.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup that bind has already
   * checked against null, so callers need no null checks.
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
  public final EditText editText;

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
  public final TextView textView3;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtTime;

  /**
   * Only stores its arguments; all checking happens in bind, its sole caller.
   */
  private FindcharBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnConfirm, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull Button bnReTry, @NonNull EditText editText,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull TableLayout tableLayout1, @NonNull TextView textView3,
      @NonNull TextView textViewTitle, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnConfirm = bnConfirm;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.bnReTry = bnReTry;
    this.editText = editText;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutHeaderMiddleText = linearLayoutHeaderMiddleText;
    this.linearLayoutTitle = linearLayoutTitle;
    this.tableLayout1 = tableLayout1;
    this.textView3 = textView3;
    this.textViewTitle = textViewTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout attributes on the inflated root are not resolved against any
   * container, and the caller must place getRoot() itself.
   */
  @NonNull
  public static FindcharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may still be given so the root's layout attributes are resolved against it.
   */
  @NonNull
  public static FindcharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view in a separate step means the inflater
    // returns the layout's own root rather than the parent, so bind always receives the top
    // element of findchar.
    View root = inflater.inflate(R.layout.findchar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the subtrees of rootView's children, so the root itself never
   * matches an id. Each result's type is fixed by the variable it is assigned to, so a view that
   * has the right id but a different class throws ClassCastException instead of counting as
   * missing.
   */
  @NonNull
  public static FindcharBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return at its end and falls through to the throw
    // below; a complete set of views returns from inside the block.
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

      // Example: if editText is absent, the five button lookups succeed, id becomes R.id.editText,
      // the break fires and the other eight lookups never run. Only the first gap in this fixed
      // order is reported, even when several views are missing.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The root is cast here, after those
      // checks, so a missing view is reported ahead of a wrong root type.
      return new FindcharBinding((ScrollView) rootView, bnBack, bnConfirm, bnNext, bnNextModule,
          bnReTry, editText, linearLayoutContainer, linearLayoutHeader, linearLayoutHeaderMiddleText,
          linearLayoutTitle, tableLayout1, textView3, textViewTitle, txtTime);
    }
    // id still holds the failed lookup's value. getResourceName turns it into a full name such as
    // "com.jalrevex.android:id/txtTime", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
