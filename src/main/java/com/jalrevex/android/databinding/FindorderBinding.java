/*
 * Wraps the findorder layout so callers get its views as typed fields. Either inflate method
 * creates the tree and passes its root to bind. bind looks up fifteen child views by id and takes
 * the root itself as a ScrollView. The first absent id ends the lookups with a
 * NullPointerException naming it. When all are present, the private constructor stores them, and
 * the object then exposes that one tree for as long as it is held.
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

public final class FindorderBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. bind fills it with the same object as the public scrollView
   * field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView author1;

  @NonNull
  public final Button bnBack;

  @NonNull
  public final Button bnNext;

  @NonNull
  public final Button bnNextModule;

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
  public final TextView originalPoetry1;

  @NonNull
  public final TextView questionText;

  /**
   * The same object as rootView, because bind takes it by casting the root rather than by
   * searching. getRoot and this field therefore always refer to one view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind builds instances, so each field is a view confirmed non-null from a single inflated
   * tree.
   */
  private FindorderBinding(@NonNull ScrollView rootView, @NonNull TextView author1,
      @NonNull Button bnBack, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull LinearLayout buttons, @NonNull LinearLayout linearLayoutContainer,
      @NonNull RelativeLayout linearLayoutHeader, @NonNull TextView linearLayoutHeaderMiddleText,
      @NonNull LinearLayout linearLayoutTitle, @NonNull TextView originalPoetry1,
      @NonNull TextView questionText, @NonNull ScrollView scrollView,
      @NonNull TableLayout tableLayout1, @NonNull TextView textView, @NonNull TextView title1,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.author1 = author1;
    this.bnBack = bnBack;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.buttons = buttons;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutHeaderMiddleText = linearLayoutHeaderMiddleText;
    this.linearLayoutTitle = linearLayoutTitle;
    this.originalPoetry1 = originalPoetry1;
    this.questionText = questionText;
    this.scrollView = scrollView;
    this.tableLayout1 = tableLayout1;
    this.textView = textView;
    this.title1 = title1;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: no parent layout parameters are applied, and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent, when present, only supplies layout
    // parameters here. The explicit addView below then attaches the root, and the same root is
    // passed to bind whether or not it was attached.
    View root = inflater.inflate(R.layout.findorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw after this block. Only a complete set of
    // views reaches the constructor. The lookup order decides which id is reported when several
    // are absent: if both questionText and title1 are missing, questionText is named.
    missingId: {
      id = R.id.author1;
      // The typed local casts whatever view carries this id. A view that exists but is not a
      // TextView throws ClassCastException instead of the missing-view error.
      TextView author1 = ViewBindings.findChildViewById(rootView, id);
      if (author1 == null) {
        break missingId;
      }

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

      id = R.id.originalPoetry1;
      TextView originalPoetry1 = ViewBindings.findChildViewById(rootView, id);
      if (originalPoetry1 == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The child lookup searches below the root, so the root is taken directly. A root that is
      // not a ScrollView throws ClassCastException here, before the tableLayout1 lookup and the
      // later lookups run.
      ScrollView scrollView = (ScrollView) rootView;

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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This cast repeats the one made for scrollView on the same object, so it cannot fail once
      // that line has passed.
      return new FindorderBinding((ScrollView) rootView, author1, bnBack, bnNext, bnNextModule,
          buttons, linearLayoutContainer, linearLayoutHeader, linearLayoutHeaderMiddleText,
          linearLayoutTitle, originalPoetry1, questionText, scrollView, tableLayout1, textView,
          title1, txtTime);
    }
    // id is the value set just before the failed lookup. Its resource name, in package:type/entry
    // form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
