/*
 * Wraps the inflated listenreadingcomprehension layout, whose root is a ScrollView, and gives
 * callers direct final references to 28 of its child views so they need no repeated lookups. Both
 * inflate overloads end in bind, and bind is also the entry point when the view tree was inflated
 * elsewhere. bind resolves every id in a fixed order and builds the object only once all of them
 * are found; otherwise it throws and names the first absent id. After construction nothing is
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot without knowing the concrete widget types.
 */
public final class ListenreadingcomprehensionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the declared return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set exactly once in the constructor, and bind passes no null
   * into it, which is what the NonNull annotations promise callers.
   */
  @NonNull
  public final Button bnBack;

  @NonNull
  public final Button bnBaiduTtsHideShowText;

  @NonNull
  public final Button bnBaiduTtsPauseContinue;

  @NonNull
  public final Button bnBaiduTtsStartEnd;

  @NonNull
  public final Button bnNext;

  @NonNull
  public final Button bnNextModule;

  @NonNull
  public final Button bnShowAnswer;

  @NonNull
  public final Button bnShowQuestion;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Despite its linearLayout prefix this field is a RelativeLayout, and the lookup in bind casts
   * to that type, so changing the element type in the layout requires changing this declaration
   * too.
   */
  @NonNull
  public final RelativeLayout linearLayoutHeader;

  @NonNull
  public final TextView linearLayoutHeaderMiddleText;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final LinearLayout linearLayoutVoiceReading;

  @NonNull
  public final LinearLayout linearLayoutVoiceSeekBars;

  @NonNull
  public final SeekBar seekbarPARAMPITCH;

  @NonNull
  public final SeekBar seekbarPARAMSPEED;

  @NonNull
  public final SeekBar seekbarPARAMVOLUME;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewArticle;

  @NonNull
  public final TextView textViewBaiduTts;

  @NonNull
  public final TextView textViewPARAMPITCH;

  @NonNull
  public final TextView textViewPARAMSPEED;

  @NonNull
  public final TextView textViewPARAMVOLUME;

  @NonNull
  public final TextView textViewVoiceSeekBars;

  @NonNull
  public final TextView txtTime;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * parameter order must match the argument order of the one call in bind.
   */
  private ListenreadingcomprehensionBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnBaiduTtsHideShowText, @NonNull Button bnBaiduTtsPauseContinue,
      @NonNull Button bnBaiduTtsStartEnd, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull Button bnShowAnswer, @NonNull Button bnShowQuestion, @NonNull LinearLayout buttons,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull LinearLayout linearLayoutVoiceReading, @NonNull LinearLayout linearLayoutVoiceSeekBars,
      @NonNull SeekBar seekbarPARAMPITCH, @NonNull SeekBar seekbarPARAMSPEED,
      @NonNull SeekBar seekbarPARAMVOLUME, @NonNull TableLayout tableLayout1,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textViewArticle,
      @NonNull TextView textViewBaiduTts, @NonNull TextView textViewPARAMPITCH,
      @NonNull TextView textViewPARAMSPEED, @NonNull TextView textViewPARAMVOLUME,
      @NonNull TextView textViewVoiceSeekBars, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnBaiduTtsHideShowText = bnBaiduTtsHideShowText;
    this.bnBaiduTtsPauseContinue = bnBaiduTtsPauseContinue;
    this.bnBaiduTtsStartEnd = bnBaiduTtsStartEnd;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.bnShowAnswer = bnShowAnswer;
    this.bnShowQuestion = bnShowQuestion;
    this.buttons = buttons;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutHeaderMiddleText = linearLayoutHeaderMiddleText;
    this.linearLayoutTitle = linearLayoutTitle;
    this.linearLayoutVoiceReading = linearLayoutVoiceReading;
    this.linearLayoutVoiceSeekBars = linearLayoutVoiceSeekBars;
    this.seekbarPARAMPITCH = seekbarPARAMPITCH;
    this.seekbarPARAMSPEED = seekbarPARAMSPEED;
    this.seekbarPARAMVOLUME = seekbarPARAMVOLUME;
    this.tableLayout1 = tableLayout1;
    this.textView = textView;
    this.textView3 = textView3;
    this.textViewArticle = textViewArticle;
    this.textViewBaiduTts = textViewBaiduTts;
    this.textViewPARAMPITCH = textViewPARAMPITCH;
    this.textViewPARAMSPEED = textViewPARAMSPEED;
    this.textViewPARAMVOLUME = textViewPARAMVOLUME;
    this.textViewVoiceSeekBars = textViewVoiceSeekBars;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was handed to bind, so changes made through it show up in
    // the live hierarchy.
    return rootView;
  }

  @NonNull
  public static ListenreadingcomprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root receives no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenreadingcomprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent only supplies layout
    // params for the root's own attributes, and inflate returns the inflated root rather than the
    // parent, which is what bind must receive for its ScrollView cast to work.
    View root = inflater.inflate(R.layout.listenreadingcomprehension, parent, false);
    // When attachToParent is true the parent must be non-null, or this call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the root is already inside
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view holding this layout, but rootView itself must be a ScrollView; that cast
   * happens only in the final constructor call, after all 28 lookups have succeeded.
   */
  @NonNull
  public static ListenreadingcomprehensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it still names the view that failed; for
    // example, if the five buttons before bnNextModule are found but bnNextModule is not, the
    // block exits with id equal to R.id.bnNextModule and the remaining 22 lookups never run.
    missingId: {
      id = R.id.bnBack;
      // The result is cast to the declared local type at this assignment, so a view with the right
      // id but a different widget class throws ClassCastException here instead of breaking out of
      // the block.
      Button bnBack = ViewBindings.findChildViewById(rootView, id);
      if (bnBack == null) {
        break missingId;
      }

      id = R.id.bnBaiduTtsHideShowText;
      Button bnBaiduTtsHideShowText = ViewBindings.findChildViewById(rootView, id);
      if (bnBaiduTtsHideShowText == null) {
        break missingId;
      }

      id = R.id.bnBaiduTtsPauseContinue;
      Button bnBaiduTtsPauseContinue = ViewBindings.findChildViewById(rootView, id);
      if (bnBaiduTtsPauseContinue == null) {
        break missingId;
      }

      id = R.id.bnBaiduTtsStartEnd;
      Button bnBaiduTtsStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (bnBaiduTtsStartEnd == null) {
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

      id = R.id.bnShowAnswer;
      Button bnShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (bnShowAnswer == null) {
        break missingId;
      }

      id = R.id.bnShowQuestion;
      Button bnShowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bnShowQuestion == null) {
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

      id = R.id.linearLayoutVoiceReading;
      LinearLayout linearLayoutVoiceReading = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVoiceReading == null) {
        break missingId;
      }

      id = R.id.linearLayoutVoiceSeekBars;
      LinearLayout linearLayoutVoiceSeekBars = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVoiceSeekBars == null) {
        break missingId;
      }

      // Resource ids keep their underscores while the local and field names drop them, so renaming
      // seekbarPARAM_PITCH in the layout changes this constant, not the field name pattern.
      id = R.id.seekbarPARAM_PITCH;
      SeekBar seekbarPARAMPITCH = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPARAMPITCH == null) {
        break missingId;
      }

      id = R.id.seekbarPARAM_SPEED;
      SeekBar seekbarPARAMSPEED = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPARAMSPEED == null) {
        break missingId;
      }

      id = R.id.seekbarPARAM_VOLUME;
      SeekBar seekbarPARAMVOLUME = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPARAMVOLUME == null) {
        break missingId;
      }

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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewArticle;
      TextView textViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (textViewArticle == null) {
        break missingId;
      }

      id = R.id.textViewBaiduTts;
      TextView textViewBaiduTts = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaiduTts == null) {
        break missingId;
      }

      id = R.id.textViewPARAM_PITCH;
      TextView textViewPARAMPITCH = ViewBindings.findChildViewById(rootView, id);
      if (textViewPARAMPITCH == null) {
        break missingId;
      }

      id = R.id.textViewPARAM_SPEED;
      TextView textViewPARAMSPEED = ViewBindings.findChildViewById(rootView, id);
      if (textViewPARAMSPEED == null) {
        break missingId;
      }

      id = R.id.textViewPARAM_VOLUME;
      TextView textViewPARAMVOLUME = ViewBindings.findChildViewById(rootView, id);
      if (textViewPARAMVOLUME == null) {
        break missingId;
      }

      id = R.id.textViewVoiceSeekBars;
      TextView textViewVoiceSeekBars = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoiceSeekBars == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views; several arguments share a type, so
      // swapping two of them would still compile but would wire the wrong widgets to the fields.
      return new ListenreadingcomprehensionBinding((ScrollView) rootView, bnBack,
          bnBaiduTtsHideShowText, bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnNext, bnNextModule,
          bnShowAnswer, bnShowQuestion, buttons, linearLayoutContainer, linearLayoutHeader,
          linearLayoutHeaderMiddleText, linearLayoutTitle, linearLayoutVoiceReading,
          linearLayoutVoiceSeekBars, seekbarPARAMPITCH, seekbarPARAMSPEED, seekbarPARAMVOLUME,
          tableLayout1, textView, textView3, textViewArticle, textViewBaiduTts,
          textViewPARAMPITCH, textViewPARAMSPEED, textViewPARAMVOLUME, textViewVoiceSeekBars,
          txtTime);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // txtTime yields a message ending in id/txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull result honest, so a layout
    // mismatch fails at bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
