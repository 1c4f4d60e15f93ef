/*
 * Wraps the views of the freemodules2 layout resource so callers reach each child through a typed
 * final field instead of repeated id lookups. Both inflate methods build the view tree from that
 * resource and hand it to bind. bind resolves seventeen children by id and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Otherwise it passes all of them,
 * with the root, to the private constructor, and getRoot later returns that top LinearLayout.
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

public final class Freemodules2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, as the ViewBinding interface requires; bind
   * fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  /**
   * The highScore and numberFindOrder buttons come in parallel sets of six, one of each for the
   * suffixes 4 through 9, and each is resolved from its own id.
   */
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

  @NonNull
  public final TableLayout tableLayout;

  /**
   * FreemodulesBinding has no field like this one, so the freemodules2 layout must contain a
   * textViewIntroduction id or bind fails on it.
   */
  @NonNull
  public final TextView textViewIntroduction;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so a binding only comes from bind, after every view has been checked for null. The
   * arguments are positional and most share the Button type, so swapping two here or in the call
   * within bind would still compile but put views in the wrong fields.
   */
  private Freemodules2Binding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button highScoreNumberFindOrder4, @NonNull Button highScoreNumberFindOrder5,
      @NonNull Button highScoreNumberFindOrder6, @NonNull Button highScoreNumberFindOrder7,
      @NonNull Button highScoreNumberFindOrder8, @NonNull Button highScoreNumberFindOrder9,
      @NonNull LinearLayout linearLayoutHeader, @NonNull Button numberFindOrder4,
      @NonNull Button numberFindOrder5, @NonNull Button numberFindOrder6,
      @NonNull Button numberFindOrder7, @NonNull Button numberFindOrder8,
      @NonNull Button numberFindOrder9, @NonNull TableLayout tableLayout,
      @NonNull TextView textViewIntroduction, @NonNull TextView textViewTitle) {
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
    this.textViewIntroduction = textViewIntroduction;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflated tree stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static Freemodules2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Freemodules2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters for the root; attachToRoot is false so
    // that inflate returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.freemodules2, parent, false);
    // The view is attached by hand instead. With attachToParent true, a null parent makes the next
    // line throw a NullPointerException, so callers that attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in alphabetical order of the fields, so when several views are missing only
   * the first in that order is reported. rootView must also be a LinearLayout, or the cast on
   * success throws ClassCastException.
   */
  @NonNull
  public static Freemodules2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named below.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception below, with id still holding the lookup that came back null.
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

      id = R.id.textViewIntroduction;
      TextView textViewIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntroduction == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every field of the new binding is
      // non-null, as its annotation states.
      return new Freemodules2Binding((LinearLayout) rootView, buttonBack1,
          highScoreNumberFindOrder4, highScoreNumberFindOrder5, highScoreNumberFindOrder6,
          highScoreNumberFindOrder7, highScoreNumberFindOrder8, highScoreNumberFindOrder9,
          linearLayoutHeader, numberFindOrder4, numberFindOrder5, numberFindOrder6,
          numberFindOrder7, numberFindOrder8, numberFindOrder9, tableLayout, textViewIntroduction,
          textViewTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // numberFindOrder6 is the first lookup to return null, the message ends with a name of the
    // form package:id/numberFindOrder6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
