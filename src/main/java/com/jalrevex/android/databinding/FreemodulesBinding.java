/*
 * Binds the freemodules layout resource to sixteen typed, final view fields plus its root
 * LinearLayout. The fields match those of Freemodules2Binding except that there is no introduction
 * text view. inflate creates the tree and delegates to bind, which resolves every child by id in a
 * fixed order. bind then either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class FreemodulesBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned, so every call gives back the same view that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button highScoreNumberFindOrder4;

  @NonNull
  public final Button highScoreNumberFindOrder5;

  @NonNull
  public final Button highScoreNumberFindOrder6;

  @NonNull
  public final Button highScoreNumberFindOrder7;

  @NonNull
  public final Button highScoreNumberFindOrder8;

  @NonNull
  public final Button highScoreNumberFindOrder9;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final Button numberFindOrder4;

  @NonNull
  public final Button numberFindOrder5;

  @NonNull
  public final Button numberFindOrder6;

  @NonNull
  public final Button numberFindOrder7;

  @NonNull
  public final Button numberFindOrder8;

  @NonNull
  public final Button numberFindOrder9;

  /**
   * The remaining fields are resolved by bind in the same way as the buttons above; none is
   * optional, because the first null result ends the whole bind.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this constructor, and only after all sixteen views are found; the argument
   * order must match the call in bind exactly.
   */
  private FreemodulesBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button highScoreNumberFindOrder4, @NonNull Button highScoreNumberFindOrder5,
      @NonNull Button highScoreNumberFindOrder6, @NonNull Button highScoreNumberFindOrder7,
      @NonNull Button highScoreNumberFindOrder8, @NonNull Button highScoreNumberFindOrder9,
      @NonNull LinearLayout linearLayoutHeader, @NonNull Button numberFindOrder4,
      @NonNull Button numberFindOrder5, @NonNull Button numberFindOrder6,
      @NonNull Button numberFindOrder7, @NonNull Button numberFindOrder8,
      @NonNull Button numberFindOrder9, @NonNull TableLayout tableLayout,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.highScoreNumberFindOrder4 = highScoreNumberFindOrder4;
    this.highScoreNumberFindOrder5 = highScoreNumberFindOrder5;
    this.highScoreNumberFindOrder6 = highScoreNumberFindOrder6;
    this.highScoreNumberFindOrder7 = highScoreNumberFindOrder7;
    this.highScoreNumberFindOrder8 = highScoreNumberFindOrder8;
    this.highScoreNumberFindOrder9 = highScoreNumberFindOrder9;
    this.linearLayoutHeader = linearLayoutHeader;
    this.numberFindOrder4 = numberFindOrder4;
    this.numberFindOrder5 = numberFindOrder5;
    this.numberFindOrder6 = numberFindOrder6;
    this.numberFindOrder7 = numberFindOrder7;
    this.numberFindOrder8 = numberFindOrder8;
    this.numberFindOrder9 = numberFindOrder9;
    this.tableLayout = tableLayout;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and nothing
   * is attached.
   */
  @NonNull
  public static FreemodulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreemodulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the freemodules layout, not freemodules2, so this binding's fields must all exist in
    // that layout's ids.
    View root = inflater.inflate(R.layout.freemodules, parent, false);
    // Attaching after inflation, rather than through inflate's own flag, keeps root pointing at
    // the layout's top view for bind. Passing true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was already inflated elsewhere, as long as it is a LinearLayout
   * containing every id looked up below.
   */
  @NonNull
  public static FreemodulesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named below.
    int id;
    // Each failed check leaves this block early, so later lookups are skipped and id keeps the
    // first missing one.
    missingId: {
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.highScore_numberFindOrder4;
      Button highScoreNumberFindOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (highScoreNumberFindOrder4 == null) {
        break missingId;
      }

      id = R.id.highScore_numberFindOrder5;
      Button highScoreNumberFindOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (highScoreNumberFindOrder5 == null) {
        break missingId;
      }

      id = R.id.highScore_numberFindOrder6;
      Button highScoreNumberFindOrder6 = ViewBindings.findChildViewById(rootView, id);
      if (highScoreNumberFindOrder6 == null) {
        break missingId;
      }

      id = R.id.highScore_numberFindOrder7;
      Button highScoreNumberFindOrder7 = ViewBindings.findChildViewById(rootView, id);
      if (highScoreNumberFindOrder7 == null) {
        break missingId;
      }

      id = R.id.highScore_numberFindOrder8;
      Button highScoreNumberFindOrder8 = ViewBindings.findChildViewById(rootView, id);
      if (highScoreNumberFindOrder8 == null) {
        break missingId;
      }

      id = R.id.highScore_numberFindOrder9;
      Button highScoreNumberFindOrder9 = ViewBindings.findChildViewById(rootView, id);
      if (highScoreNumberFindOrder9 == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.numberFindOrder4;
      Button numberFindOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (numberFindOrder4 == null) {
        break missingId;
      }

      id = R.id.numberFindOrder5;
      Button numberFindOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (numberFindOrder5 == null) {
        break missingId;
      }

      id = R.id.numberFindOrder6;
      Button numberFindOrder6 = ViewBindings.findChildViewById(rootView, id);
      if (numberFindOrder6 == null) {
        break missingId;
      }

      id = R.id.numberFindOrder7;
      Button numberFindOrder7 = ViewBindings.findChildViewById(rootView, id);
      if (numberFindOrder7 == null) {
        break missingId;
      }

      id = R.id.numberFindOrder8;
      Button numberFindOrder8 = ViewBindings.findChildViewById(rootView, id);
      if (numberFindOrder8 == null) {
        break missingId;
      }

      id = R.id.numberFindOrder9;
      Button numberFindOrder9 = ViewBindings.findChildViewById(rootView, id);
      if (numberFindOrder9 == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // textViewTitle is the last lookup, so it is reported missing only when all fifteen earlier
      // views were found.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The unchecked cast of rootView happens here, after all lookups; a root of another type
      // therefore fails with ClassCastException only once every child was found.
      return new FreemodulesBinding((LinearLayout) rootView, buttonBack1, highScoreNumberFindOrder4,
          highScoreNumberFindOrder5, highScoreNumberFindOrder6, highScoreNumberFindOrder7,
          highScoreNumberFindOrder8, highScoreNumberFindOrder9, linearLayoutHeader,
          numberFindOrder4, numberFindOrder5, numberFindOrder6, numberFindOrder7, numberFindOrder8,
          numberFindOrder9, tableLayout, textViewTitle);
    }
    // The id is always one of the R.id values assigned above, so its resource name exists for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
