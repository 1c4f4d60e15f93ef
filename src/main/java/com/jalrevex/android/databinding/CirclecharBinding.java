/*
 * Holds typed references to the fourteen named views of the circlechar layout, whose root is a
 * ScrollView. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * each view by id beneath that root in a fixed order, and the private constructor stores them only
 * when every lookup has succeeded. A binding is either complete or not made at all: the first id
 * that cannot be found ends the lookup and is reported in a NullPointerException. All fields are
 * final, so the views stay fixed for the life of the binding.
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

public final class CirclecharBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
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
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null.
   */
  private CirclecharBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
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

  @NonNull
  public static CirclecharBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied and the view is
    // left unattached; the caller must add it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclecharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // always the layout root and not the parent. A non-null parent still supplies the layout
    // params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.circlechar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclecharBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the rest. Reaching
    // the end of the block is the only way a binding gets built.
    missingId: {
      id = R.id.bnBack;
      // findChildViewById searches the views under rootView, not rootView itself. If rootView is
      // not a ViewGroup it has no children, so this first lookup fails and the error names bnBack.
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

      // The cast throws ClassCastException if the view given to bind is not a ScrollView, even
      // when every child id was found.
      return new CirclecharBinding((ScrollView) rootView, bnBack, bnConfirm, bnNext, bnNextModule,
          bnReTry, editText, linearLayoutContainer, linearLayoutHeader, linearLayoutHeaderMiddleText,
          linearLayoutTitle, tableLayout1, textView3, textViewTitle, txtTime);
    }
    // Turns the numeric id into its full resource name, for example package:id/bnBack when the
    // first lookup failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
