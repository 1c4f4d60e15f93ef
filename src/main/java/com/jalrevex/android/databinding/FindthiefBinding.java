/*
 * Wraps a layout whose root is a ScrollView, keeping references to twenty-one child views found by
 * id, plus the root itself, which is exposed again as scrollView. inflate hands the inflated root
 * to bind, which looks up the required ids one by one in a fixed order. The first absent id ends
 * the lookups and is reported in a thrown NullPointerException; otherwise all references go to the
 * private constructor. After construction the fields are final, so the holder has no state to
 * manage.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class FindthiefBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bnBack;

  @NonNull
  public final Button bnFromBegin;

  @NonNull
  public final Button bnFromLastTime;

  @NonNull
  public final Button bnNext;

  @NonNull
  public final Button bnNextModule;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button changePlace;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final RelativeLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final FrameLayout outFrameLayout;

  /**
   * Not found by id: bind sets it to the root view, so it always refers to the same object as
   * getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button showOrHide;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button thiefNumber1;

  @NonNull
  public final Button thiefNumber2;

  @NonNull
  public final Button thiefNumber3;

  @NonNull
  public final TextView txtSpeedLevel;

  @NonNull
  public final TextView txtTime;

  /**
   * Private so that every instance comes from bind after each argument has passed its null check.
   * The arguments must follow this parameter order, since many share a type.
   */
  private FindthiefBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnFromBegin, @NonNull Button bnFromLastTime, @NonNull Button bnNext,
      @NonNull Button bnNextModule, @NonNull LinearLayout buttons, @NonNull Button changePlace,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull LinearLayout linearLayoutTitle, @NonNull FrameLayout outFrameLayout,
      @NonNull ScrollView scrollView, @NonNull Button showOrHide, @NonNull TableLayout tableLayout1,
      @NonNull TableLayout tableLayout2, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull Button thiefNumber1, @NonNull Button thiefNumber2, @NonNull Button thiefNumber3,
      @NonNull TextView txtSpeedLevel, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnFromBegin = bnFromBegin;
    this.bnFromLastTime = bnFromLastTime;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.buttons = buttons;
    this.changePlace = changePlace;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutTitle = linearLayoutTitle;
    this.outFrameLayout = outFrameLayout;
    this.scrollView = scrollView;
    this.showOrHide = showOrHide;
    this.tableLayout1 = tableLayout1;
    this.tableLayout2 = tableLayout2;
    this.textView = textView;
    this.textView3 = textView3;
    this.thiefNumber1 = thiefNumber1;
    this.thiefNumber2 = thiefNumber2;
    this.thiefNumber3 = thiefNumber3;
    this.txtSpeedLevel = txtSpeedLevel;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindthiefBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindthiefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself rather than the parent, which is what
    // bind expects. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.findthief, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required view makes this call throw, so the failure shows up at inflate
    // time.
    return bind(root);
  }

  @NonNull
  public static FindthiefBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the missing view when the block is left
      // by a break.
      id = R.id.bnBack;
      // findChildViewById searches below rootView, not the root itself, which is why the root is
      // taken by a cast for scrollView instead.
      Button bnBack = ViewBindings.findChildViewById(rootView, id);
      if (bnBack == null) {
        break missingId;
      }

      id = R.id.bnFromBegin;
      Button bnFromBegin = ViewBindings.findChildViewById(rootView, id);
      if (bnFromBegin == null) {
        break missingId;
      }

      id = R.id.bnFromLastTime;
      Button bnFromLastTime = ViewBindings.findChildViewById(rootView, id);
      if (bnFromLastTime == null) {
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

      id = R.id.changePlace;
      Button changePlace = ViewBindings.findChildViewById(rootView, id);
      if (changePlace == null) {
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

      id = R.id.linearLayoutTitle;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.outFrameLayout;
      FrameLayout outFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (outFrameLayout == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. If it is not a ScrollView, this cast throws
      // ClassCastException before the remaining ids are tried.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.showOrHide;
      Button showOrHide = ViewBindings.findChildViewById(rootView, id);
      if (showOrHide == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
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

      id = R.id.thiefNumber1;
      // The three thiefNumber buttons are checked in the order 1, 2, 3, so if 1 and 2 are both
      // absent, the error names thiefNumber1.
      Button thiefNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (thiefNumber1 == null) {
        break missingId;
      }

      id = R.id.thiefNumber2;
      Button thiefNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (thiefNumber2 == null) {
        break missingId;
      }

      id = R.id.thiefNumber3;
      Button thiefNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (thiefNumber3 == null) {
        break missingId;
      }

      id = R.id.txtSpeedLevel;
      TextView txtSpeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLevel == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object as scrollView, so getRoot and
      // scrollView return one view.
      return new FindthiefBinding((ScrollView) rootView, bnBack, bnFromBegin, bnFromLastTime,
          bnNext, bnNextModule, buttons, changePlace, linearLayoutContainer, linearLayoutHeader,
          linearLayoutTitle, outFrameLayout, scrollView, showOrHide, tableLayout1, tableLayout2,
          textView, textView3, thiefNumber1, thiefNumber2, thiefNumber3, txtSpeedLevel, txtTime);
    }
    // For example, a layout missing thiefNumber2 gives "Missing required view with ID:
    // com.jalrevex.android:id/thiefNumber2".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as a NullPointerException whose message carries the full
    // resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
