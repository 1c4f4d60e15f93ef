/*
 * Turns the listencountnumber layout into a typed holder of its views, and requires the same views
 * as ListenclassificationBinding except bnAddNumber and tableLayout1. Both inflate methods inflate
 * the layout and then call bind, which can also be used on its own with an existing tree. bind
 * looks up each view by ID beneath the root and gives up at the first one that is absent, throwing
 * with that ID's resource name. When all are present, bind passes them, with the root cast to
 * ScrollView, to the private constructor, which fills the public final fields.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

/**
 * bind is the only path to an instance, so a caller never sees a field that is null.
 */
public final class ListencountnumberBinding implements ViewBinding {
  /**
   * Stored as a ScrollView because bind casts the root to that type, and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First view bind looks for here, so a layout missing several views reports bnBack before any of
   * the others.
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
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Declared as a RelativeLayout despite its name, so the view with this ID in the layout has to
   * be one.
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
   * Parameter order must match the argument order in bind; views of the same type could be swapped
   * without a compile error.
   */
  private ListencountnumberBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnBaiduTtsHideShowText, @NonNull Button bnBaiduTtsPauseContinue,
      @NonNull Button bnBaiduTtsStartEnd, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull Button bnShowAnswer, @NonNull LinearLayout buttons,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull LinearLayout linearLayoutVoiceReading,
      @NonNull LinearLayout linearLayoutVoiceSeekBars, @NonNull SeekBar seekbarPARAMPITCH,
      @NonNull SeekBar seekbarPARAMSPEED, @NonNull SeekBar seekbarPARAMVOLUME,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textViewAnswer,
      @NonNull TextView textViewArticle, @NonNull TextView textViewBaiduTts,
      @NonNull TextView textViewPARAMPITCH, @NonNull TextView textViewPARAMSPEED,
      @NonNull TextView textViewPARAMVOLUME, @NonNull TextView textViewVoiceSeekBars,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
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
   * Returns the ScrollView itself, a narrower type than the View the interface promises.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static ListencountnumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because it is used directly at addView.
   */
  @NonNull
  public static ListencountnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, not the parent,
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.listencountnumber, parent, false);
    // Attaching by hand here keeps the returned root the same whether or not it is attached; the
    // parent's child list changes only when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root may already be in the parent.
    return bind(root);
  }

  /**
   * The root must be a ScrollView and must contain every ID below; if the lookups succeed but the
   * root is another type, the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static ListencountnumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup that returns null breaks out of this block to the throw, with id left holding
    // the ID that failed.
    missingId: {
      // If only txtTime is missing, every earlier check passes, the break comes from the last
      // check, and the message names txtTime's resource.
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
      // The generic lookup is implicitly cast to RelativeLayout, so a view with this ID of another
      // type throws a ClassCastException rather than the missing-view exception.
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

      // The resource ID contains an underscore that the local and field names leave out; the PARAM
      // text views below follow the same pattern.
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

      // Only reached once every lookup has returned a view.
      return new ListencountnumberBinding((ScrollView) rootView, bnBack, bnBaiduTtsHideShowText,
          bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnNext, bnNextModule, bnShowAnswer, buttons,
          linearLayoutContainer, linearLayoutHeader, linearLayoutHeaderMiddleText, linearLayoutTitle,
          linearLayoutVoiceReading, linearLayoutVoiceSeekBars, seekbarPARAMPITCH, seekbarPARAMSPEED,
          seekbarPARAMVOLUME, textView, textView3, textViewAnswer, textViewArticle,
          textViewBaiduTts, textViewPARAMPITCH, textViewPARAMSPEED, textViewPARAMVOLUME,
          textViewVoiceSeekBars, txtTime);
    }
    // Converts the ID kept from the failed check into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw leaves no binding behind, so a failure never returns an object with unbound
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
