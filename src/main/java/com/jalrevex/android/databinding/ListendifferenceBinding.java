/*
 * Binds the views of the listendifference layout so callers reach each one through a typed final
 * field instead of repeating id lookups. Callers either go through inflate, which inflates the
 * layout and hands its root to bind, or call bind directly on a root they already hold. bind looks
 * up every required child by id in a fixed order, stops at the first id it cannot find and throws,
 * and otherwise passes all found views to the private constructor. Each returned object only holds
 * view references, and each call builds a new one.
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
 * Every field is final and marked NonNull because bind constructs an instance only after each
 * lookup has returned a view, so code using a binding never needs to null-check these fields.
 */
public final class ListendifferenceBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts the view it receives to
   * ScrollView before it is stored here.
   */
  @NonNull
  private final ScrollView rootView;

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
  public final LinearLayout linearLayoutVoiceReading;

  @NonNull
  public final LinearLayout linearLayoutVoiceSeekBars;

  /**
   * The three SeekBar fields come from ids written with an underscore, such as seekbarPARAM_PITCH,
   * and the field name drops it; the textViewPARAM fields follow the same rule.
   */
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
  public final TextView textViewArticle1;

  @NonNull
  public final TextView textViewArticle2;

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

  /**
   * Last in both the lookup order of bind and the constructor's parameter list, so a layout
   * missing several views reports this one only if every earlier lookup succeeded.
   */
  @NonNull
  public final TextView txtTime;

  /**
   * Private so that instances come only from bind, which has already checked each argument; the
   * parameter order must match the argument order in bind's return statement, because many
   * neighbours share a type and a swapped pair would still compile.
   */
  private ListendifferenceBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnBaiduTtsHideShowText, @NonNull Button bnBaiduTtsPauseContinue,
      @NonNull Button bnBaiduTtsStartEnd, @NonNull Button bnNext, @NonNull Button bnNextModule,
      @NonNull LinearLayout buttons, @NonNull LinearLayout linearLayoutContainer,
      @NonNull RelativeLayout linearLayoutHeader, @NonNull TextView linearLayoutHeaderMiddleText,
      @NonNull LinearLayout linearLayoutTitle, @NonNull LinearLayout linearLayoutVoiceReading,
      @NonNull LinearLayout linearLayoutVoiceSeekBars, @NonNull SeekBar seekbarPARAMPITCH,
      @NonNull SeekBar seekbarPARAMSPEED, @NonNull SeekBar seekbarPARAMVOLUME,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textViewArticle1,
      @NonNull TextView textViewArticle2, @NonNull TextView textViewBaiduTts,
      @NonNull TextView textViewPARAMPITCH, @NonNull TextView textViewPARAMSPEED,
      @NonNull TextView textViewPARAMVOLUME, @NonNull TextView textViewVoiceSeekBars,
      @NonNull TextView txtTime) {
    // Only assignments: the constructor does not check the views again.
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnBaiduTtsHideShowText = bnBaiduTtsHideShowText;
    this.bnBaiduTtsPauseContinue = bnBaiduTtsPauseContinue;
    this.bnBaiduTtsStartEnd = bnBaiduTtsStartEnd;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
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
    this.textViewArticle1 = textViewArticle1;
    this.textViewArticle2 = textViewArticle2;
    this.textViewBaiduTts = textViewBaiduTts;
    this.textViewPARAMPITCH = textViewPARAMPITCH;
    this.textViewPARAMSPEED = textViewPARAMSPEED;
    this.textViewPARAMVOLUME = textViewPARAMVOLUME;
    this.textViewVoiceSeekBars = textViewVoiceSeekBars;
    this.txtTime = txtTime;
  }

  /**
   * Returns the same ScrollView instance that bind received, so it is the view to place on screen
   * for this binding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params from a parent and
   * stays detached, so the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ListendifferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params that match that parent's type,
   * whether or not the root is attached to it.
   */
  @NonNull
  public static ListendifferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, so inflate returns the
    // layout's own root rather than the parent, and that root is what bind receives and casts.
    View root = inflater.inflate(R.layout.listendifference, parent, false);
    // Attachment happens here instead, after inflation, so the caller's flag decides it while the
    // inflated view stays the one handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups, so a layout that lacks a required id
    // fails right at inflation.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not just one inflated by this class; the view
   * passed in must itself be a ScrollView, or the cast before construction throws
   * ClassCastException once every lookup has passed.
   */
  @NonNull
  public static ListendifferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block gives all lookups one exit: each failed check breaks out with id still
    // naming the view that was not found, and only full success reaches the return inside.
    missingId: {
      // id is reassigned before each lookup, which is what lets the code after the block know
      // which view failed; lookups run in field order, starting here.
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

      // Looks up the resource id with its underscore, seekbarPARAM_PITCH, even though the local
      // and field names drop it.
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

      id = R.id.textViewArticle1;
      TextView textViewArticle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewArticle1 == null) {
        break missingId;
      }

      id = R.id.textViewArticle2;
      TextView textViewArticle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewArticle2 == null) {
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

      // Final lookup; reaching the return below means all twenty-six child views were found.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast is checked only at run time, so a root of another type throws ClassCastException
      // here rather than the missing-view error below.
      return new ListendifferenceBinding((ScrollView) rootView, bnBack, bnBaiduTtsHideShowText,
          bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnNext, bnNextModule, buttons,
          linearLayoutContainer, linearLayoutHeader, linearLayoutHeaderMiddleText,
          linearLayoutTitle, linearLayoutVoiceReading, linearLayoutVoiceSeekBars, seekbarPARAMPITCH,
          seekbarPARAMSPEED, seekbarPARAMVOLUME, textView, textView3, textViewArticle1,
          textViewArticle2, textViewBaiduTts, textViewPARAMPITCH, textViewPARAMSPEED,
          textViewPARAMVOLUME, textViewVoiceSeekBars, txtTime);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into the package:type/entry form, so a missing bnNext would appear as the resource package
    // followed by :id/bnNext.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; a failed lookup ends binding with this error and no partly filled object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
