/*
 * Turns the listenclassification layout into a typed holder of its views, and refuses to build one
 * unless every listed view is present. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view tree they already have.
 * bind finds each view by ID beneath the given root and throws at the first one it cannot find,
 * naming that ID's resource. When every view is found, bind hands them all to the private
 * constructor, which stores them in public final fields, while the root is exposed only through
 * getRoot as a ScrollView.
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
 * Instances come only from bind, since the constructor is private, so every field of a returned
 * object refers to a view that was actually found.
 */
public final class ListenclassificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept as the ScrollView it was cast to in bind and reached only through
   * getRoot rather than as a public field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This button and tableLayout1 are the views required here that ListencountnumberBinding does
   * not require, so this layout must define both IDs or bind throws.
   */
  @NonNull
  public final Button bnAddNumber;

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
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Typed as a RelativeLayout even though its name says linear layout; the view with this ID must
   * really be a RelativeLayout.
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
  public final TextView textViewAnswer;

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
   * Receives every view already resolved and non-null, in the order bind passes them; adding or
   * removing a view means changing the fields, these parameters, the assignments and the call in
   * bind together.
   */
  private ListenclassificationBinding(@NonNull ScrollView rootView, @NonNull Button bnAddNumber,
      @NonNull Button bnBack, @NonNull Button bnBaiduTtsHideShowText,
      @NonNull Button bnBaiduTtsPauseContinue, @NonNull Button bnBaiduTtsStartEnd,
      @NonNull Button bnNext, @NonNull Button bnNextModule, @NonNull Button bnShowAnswer,
      @NonNull LinearLayout buttons, @NonNull LinearLayout linearLayoutContainer,
      @NonNull RelativeLayout linearLayoutHeader, @NonNull TextView linearLayoutHeaderMiddleText,
      @NonNull LinearLayout linearLayoutTitle, @NonNull LinearLayout linearLayoutVoiceReading,
      @NonNull LinearLayout linearLayoutVoiceSeekBars, @NonNull SeekBar seekbarPARAMPITCH,
      @NonNull SeekBar seekbarPARAMSPEED, @NonNull SeekBar seekbarPARAMVOLUME,
      @NonNull TableLayout tableLayout1, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView textViewAnswer, @NonNull TextView textViewArticle,
      @NonNull TextView textViewBaiduTts, @NonNull TextView textViewPARAMPITCH,
      @NonNull TextView textViewPARAMSPEED, @NonNull TextView textViewPARAMVOLUME,
      @NonNull TextView textViewVoiceSeekBars, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnAddNumber = bnAddNumber;
    this.bnBack = bnBack;
    this.bnBaiduTtsHideShowText = bnBaiduTtsHideShowText;
    this.bnBaiduTtsPauseContinue = bnBaiduTtsPauseContinue;
    this.bnBaiduTtsStartEnd = bnBaiduTtsStartEnd;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.bnShowAnswer = bnShowAnswer;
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
    this.textViewAnswer = textViewAnswer;
    this.textViewArticle = textViewArticle;
    this.textViewBaiduTts = textViewBaiduTts;
    this.textViewPARAMPITCH = textViewPARAMPITCH;
    this.textViewPARAMSPEED = textViewPARAMSPEED;
    this.textViewPARAMVOLUME = textViewPARAMVOLUME;
    this.textViewVoiceSeekBars = textViewVoiceSeekBars;
    this.txtTime = txtTime;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll-view methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: the root gets no layout parameters from a parent and is left
   * detached.
   */
  @NonNull
  public static ListenclassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters during inflation, and attaching is a
   * separate step chosen by attachToParent; passing true with a null parent throws a
   * NullPointerException at addView before any binding exists.
   */
  @NonNull
  public static ListenclassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs to cast to ScrollView.
    View root = inflater.inflate(R.layout.listenclassification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root; the views are searched beneath it, and the
   * cast comes only after all lookups succeed, so a wrong root type fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ListenclassificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and landing on the
    // throw with id still set; the block can end only by break or by return.
    missingId: {
      // id is set before each lookup so a break leaves it naming that view: if bnAddNumber is
      // found but bnBack is not, id equals R.id.bnBack and the message names bnBack's resource.
      id = R.id.bnAddNumber;
      Button bnAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (bnAddNumber == null) {
        break missingId;
      }

      id = R.id.bnBack;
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
      // findChildViewById is generic, so the cast to RelativeLayout is implicit; a view with this
      // ID of another type throws a ClassCastException here, not the missing-view exception.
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

      // The resource ID keeps an underscore (seekbarPARAM_PITCH) that the local and field names
      // drop; the other PARAM seek bars and text views follow the same pattern.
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

      id = R.id.textViewAnswer;
      TextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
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

      // Reached only when every lookup returned non-null; the compiler checks these arguments only
      // by type, so swapping two views of the same type would still compile.
      return new ListenclassificationBinding((ScrollView) rootView, bnAddNumber, bnBack,
          bnBaiduTtsHideShowText, bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnNext,
          bnNextModule, bnShowAnswer, buttons, linearLayoutContainer, linearLayoutHeader,
          linearLayoutHeaderMiddleText, linearLayoutTitle, linearLayoutVoiceReading,
          linearLayoutVoiceSeekBars, seekbarPARAMPITCH, seekbarPARAMSPEED, seekbarPARAMVOLUME,
          tableLayout1, textView, textView3, textViewAnswer, textViewArticle, textViewBaiduTts,
          textViewPARAMPITCH, textViewPARAMSPEED, textViewPARAMVOLUME, textViewVoiceSeekBars,
          txtTime);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
