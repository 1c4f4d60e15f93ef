/*
 * Gives typed access to the views of the findpoker layout, the largest binding here. inflate
 * builds the tree and calls bind. bind searches the tree for twenty-one child views in a fixed
 * order and also takes the root itself as the scrollView field. A lookup that comes back null
 * stops the search, and bind throws a NullPointerException carrying that view's resource name. A
 * complete set goes through the private constructor, so each binding holds views from exactly one
 * inflated tree.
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

public final class FindpokerBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot. The public scrollView field holds the same
   * object.
   */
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

  /**
   * Typed as RelativeLayout here, while FindoperationBinding and FindorderBinding bind the same id
   * to LinearLayout. Each class checks its own layout's type, so code shared across these screens
   * cannot treat this field as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout linearLayoutContainer;

  @NonNull
  public final RelativeLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final FrameLayout outFrameLayout;

  @NonNull
  public final Button pictureNumber1;

  @NonNull
  public final Button pictureNumber2;

  @NonNull
  public final Button pictureNumber3;

  @NonNull
  public final TextView questionText;

  /**
   * Not found by lookup but cast from the root in bind, so it is identical to the view getRoot
   * returns.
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
  public final TextView textTitle;

  @NonNull
  public final TextView txtSpeedLevel;

  @NonNull
  public final TextView txtTime;

  /**
   * Private so that bind is the only way in. Each argument has already passed its null check, and
   * the two ScrollView arguments are the same object.
   */
  private FindpokerBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnFromBegin, @NonNull Button bnFromLastTime, @NonNull Button bnNext,
      @NonNull Button bnNextModule, @NonNull LinearLayout buttons, @NonNull Button changePlace,
      @NonNull RelativeLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull LinearLayout linearLayoutTitle, @NonNull FrameLayout outFrameLayout,
      @NonNull Button pictureNumber1, @NonNull Button pictureNumber2,
      @NonNull Button pictureNumber3, @NonNull TextView questionText,
      @NonNull ScrollView scrollView, @NonNull Button showOrHide,
      @NonNull TableLayout tableLayout1, @NonNull TableLayout tableLayout2,
      @NonNull TextView textTitle, @NonNull TextView txtSpeedLevel, @NonNull TextView txtTime) {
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
    this.pictureNumber1 = pictureNumber1;
    this.pictureNumber2 = pictureNumber2;
    this.pictureNumber3 = pictureNumber3;
    this.questionText = questionText;
    this.scrollView = scrollView;
    this.showOrHide = showOrHide;
    this.tableLayout1 = tableLayout1;
    this.tableLayout2 = tableLayout2;
    this.textTitle = textTitle;
    this.txtSpeedLevel = txtSpeedLevel;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindpokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root therefore carries no container layout
    // parameters until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindpokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on every call, even when attachToParent is true. The parent only
    // shapes the root's layout parameters, and the manual addView attaches it. Either way, bind is
    // given the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.findpoker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindpokerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block exits early through break when any view is absent. Control then falls to the throw
    // after the block, and the return inside is reached only if all twenty-one lookups succeed.
    // With several views missing, the earliest in this order is reported. For example, if
    // pictureNumber2 and txtTime are both absent, the message names pictureNumber2.
    missingId: {
      id = R.id.bnBack;
      // Assigning into a typed local casts the result. A view under this id of the wrong class
      // throws ClassCastException, not the missing-view exception.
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
      RelativeLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pictureNumber1;
      Button pictureNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (pictureNumber1 == null) {
        break missingId;
      }

      id = R.id.pictureNumber2;
      Button pictureNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (pictureNumber2 == null) {
        break missingId;
      }

      id = R.id.pictureNumber3;
      Button pictureNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (pictureNumber3 == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root is not among the views the child lookup searches, so it is cast directly. A
      // non-ScrollView root throws ClassCastException at this point, skipping every later lookup.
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

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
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

      // The cast here repeats the earlier one on the same rootView, so it passes whenever the
      // scrollView line did.
      return new FindpokerBinding((ScrollView) rootView, bnBack, bnFromBegin, bnFromLastTime,
          bnNext, bnNextModule, buttons, changePlace, linearLayoutContainer, linearLayoutHeader,
          linearLayoutTitle, outFrameLayout, pictureNumber1, pictureNumber2, pictureNumber3,
          questionText, scrollView, showOrHide, tableLayout1, tableLayout2, textTitle,
          txtSpeedLevel, txtTime);
    }
    // id holds the lookup that returned null, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
