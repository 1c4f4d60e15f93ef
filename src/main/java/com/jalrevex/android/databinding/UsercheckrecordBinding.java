/*
 * Holds typed references to the root LinearLayout and thirteen named child views of the
 * usercheckrecord layout, so callers can reach them without doing their own id lookups. Either
 * inflate overload builds the view tree from R.layout.usercheckrecord and hands it to bind, and
 * bind can also be called directly on a tree that already exists. bind resolves each required id
 * in a fixed order and constructs the object only once all thirteen are found. As a result, every
 * final field is set exactly once and is never null afterwards.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class UsercheckrecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with a ClassCastException after all child
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonBigger;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonRenewRecord;

  @NonNull
  public final Button buttonSmaller;

  @NonNull
  public final EditText editTextPickData;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView spinnerTextForModule;

  @NonNull
  public final ToggleButton toggleButtonAverageData;

  @NonNull
  public final ToggleButton toggleButtonFoldLine;

  @NonNull
  public final ToggleButton toggleButtonVerticalLine;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked against null.
   */
  private UsercheckrecordBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonBigger, @NonNull Button buttonDelete, @NonNull Button buttonRenewRecord,
      @NonNull Button buttonSmaller, @NonNull EditText editTextPickData,
      @NonNull FrameLayout frameLayout1, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView spinnerTextForModule,
      @NonNull ToggleButton toggleButtonAverageData, @NonNull ToggleButton toggleButtonFoldLine,
      @NonNull ToggleButton toggleButtonVerticalLine) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonBigger = buttonBigger;
    this.buttonDelete = buttonDelete;
    this.buttonRenewRecord = buttonRenewRecord;
    this.buttonSmaller = buttonSmaller;
    this.editTextPickData = editTextPickData;
    this.frameLayout1 = frameLayout1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.spinnerTextForModule = spinnerTextForModule;
    this.toggleButtonAverageData = toggleButtonAverageData;
    this.toggleButtonFoldLine = toggleButtonFoldLine;
    this.toggleButtonVerticalLine = toggleButtonVerticalLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not generated from any
   * container; use the three-argument overload when the view will go into a known parent.
   */
  @NonNull
  public static UsercheckrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsercheckrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that container,
    // while false stops the inflater from attaching it, leaving attachment to the step below.
    View root = inflater.inflate(R.layout.usercheckrecord, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsercheckrecordBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when the labeled block is left early it still holds the id
    // of the view that was not found.
    int id;
    // A break skips the constructor call and falls through to the exception below; the block never
    // completes normally because its last statement returns.
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      // For example, if buttonBack1 is found but buttonBigger is not, id is R.id.buttonBigger at
      // the break, the message names buttonBigger, and the eleven later views are never looked up.
      id = R.id.buttonBigger;
      Button buttonBigger = ViewBindings.findChildViewById(rootView, id);
      if (buttonBigger == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonRenewRecord;
      Button buttonRenewRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewRecord == null) {
        break missingId;
      }

      id = R.id.buttonSmaller;
      Button buttonSmaller = ViewBindings.findChildViewById(rootView, id);
      if (buttonSmaller == null) {
        break missingId;
      }

      id = R.id.editTextPickData;
      EditText editTextPickData = ViewBindings.findChildViewById(rootView, id);
      if (editTextPickData == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.spinnerTextForModule;
      TextView spinnerTextForModule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextForModule == null) {
        break missingId;
      }

      id = R.id.toggleButtonAverageData;
      ToggleButton toggleButtonAverageData = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonAverageData == null) {
        break missingId;
      }

      id = R.id.toggleButtonFoldLine;
      ToggleButton toggleButtonFoldLine = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonFoldLine == null) {
        break missingId;
      }

      id = R.id.toggleButtonVerticalLine;
      ToggleButton toggleButtonVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonVerticalLine == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout; at this point all thirteen child
      // references are non-null.
      return new UsercheckrecordBinding((LinearLayout) rootView, buttonBack1, buttonBigger,
          buttonDelete, buttonRenewRecord, buttonSmaller, editTextPickData, frameLayout1,
          linearLayout1, linearLayout2, spinnerTextForModule, toggleButtonAverageData,
          toggleButtonFoldLine, toggleButtonVerticalLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by its id name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
