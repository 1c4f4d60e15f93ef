/*
 * Binds the views of the listenidiom layout, giving callers typed final fields for its buttons,
 * containers, seek bars, table and text views. inflate builds the view tree from the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves each child by id
 * in field order, throws naming the first id it cannot find, and otherwise builds the binding
 * through the private constructor. Apart from these references no state is kept, and each call
 * returns a new binding.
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
 * Every field is final and NonNull because bind reaches the constructor only when each of its
 * lookups found a view, so users of the binding can read any field without a null check.
 */
public final class ListenidiomBinding implements ViewBinding {
  /**
   * The ScrollView that bind was given, hidden behind getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First field and also the first id bind looks up, so when several views are missing this one is
   * reported before the rest.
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
   * The PITCH, SPEED and VOLUME seek bars and their textViewPARAM labels come from ids containing
   * an underscore, such as seekbarPARAM_SPEED; the Java names leave it out.
   */
  @NonNull
  public final SeekBar seekbarPARAMPITCH;

  @NonNull
  public final SeekBar seekbarPARAMSPEED;

  @NonNull
  public final SeekBar seekbarPARAMVOLUME;

  /**
   * The only TableLayout in this binding; bind looks it up between the seek bars and the text
   * views, in the same place it holds in the field order.
   */
  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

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
   * Looked up last, so it is named in the error only when every other view was found.
   */
  @NonNull
  public final TextView txtTime;

  /**
   * Reachable only from bind, which passes views already found; because many parameters share a
   * type, the argument order in bind's return must follow this list exactly or views would land in
   * the wrong fields without a compile error.
   */
  private ListenidiomBinding(@NonNull ScrollView rootView, @NonNull Button bnAddNumber,
      @NonNull Button bnBack, @NonNull Button bnBaiduTtsHideShowText,
      @NonNull Button bnBaiduTtsPauseContinue, @NonNull Button bnBaiduTtsStartEnd,
      @NonNull Button bnNext, @NonNull Button bnNextModule, @NonNull LinearLayout buttons,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull LinearLayout linearLayoutVoiceReading, @NonNull LinearLayout linearLayoutVoiceSeekBars,
      @NonNull SeekBar seekbarPARAMPITCH, @NonNull SeekBar seekbarPARAMSPEED,
      @NonNull SeekBar seekbarPARAMVOLUME, @NonNull TableLayout tableLayout1,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textViewBaiduTts,
      @NonNull TextView textViewPARAMPITCH, @NonNull TextView textViewPARAMSPEED,
      @NonNull TextView textViewPARAMVOLUME, @NonNull TextView textViewVoiceSeekBars,
      @NonNull TextView txtTime) {
    // Stores each argument as given; no further checks happen here.
    this.rootView = rootView;
    this.bnAddNumber = bnAddNumber;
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
    this.tableLayout1 = tableLayout1;
    this.textView = textView;
    this.textView3 = textView3;
    this.textViewBaiduTts = textViewBaiduTts;
    this.textViewPARAMPITCH = textViewPARAMPITCH;
    this.textViewPARAMSPEED = textViewPARAMSPEED;
    this.textViewPARAMVOLUME = textViewPARAMVOLUME;
    this.textViewVoiceSeekBars = textViewVoiceSeekBars;
    this.txtTime = txtTime;
  }

  /**
   * Returns the ScrollView received by bind, the same instance on every call, for placing this
   * layout on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent-derived layout params and
   * the caller must add getRoot to a view tree.
   */
  @NonNull
  public static ListenidiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout params during inflation even when attachToParent is false.
   */
  @NonNull
  public static ListenidiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of the parent, which is the view
    // bind must receive for its cast to work.
    View root = inflater.inflate(R.layout.listenidiom, parent, false);
    // The root is added to the parent here instead of by the inflater, so bind still gets the
    // layout root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each inflated tree passes through the same required-view checks, so a layout missing an id
    // fails at inflation.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere; rootView must be a ScrollView, otherwise the cast in
   * the return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ListenidiomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error below,
    // with id naming the view that was missing.
    missingId: {
      // Setting id before each lookup is what records the failing view; the order of these steps
      // fixes which id is reported when several are missing.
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

      // Same pattern as the other lookups, here with a TableLayout as the expected type.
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

      // Last lookup; getting past it means all twenty-six child views were found.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The ScrollView cast is only checked at run time, so a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new ListenidiomBinding((ScrollView) rootView, bnAddNumber, bnBack,
          bnBaiduTtsHideShowText, bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnNext,
          bnNextModule, buttons, linearLayoutContainer, linearLayoutHeader,
          linearLayoutHeaderMiddleText, linearLayoutTitle, linearLayoutVoiceReading,
          linearLayoutVoiceSeekBars, seekbarPARAMPITCH, seekbarPARAMSPEED, seekbarPARAMVOLUME,
          tableLayout1, textView, textView3, textViewBaiduTts, textViewPARAMPITCH,
          textViewPARAMSPEED, textViewPARAMVOLUME, textViewVoiceSeekBars, txtTime);
    }
    // Only a break reaches this line, so id is the first missing view; getResourceName gives its
    // package:type/entry form, for example the resource package followed by :id/tableLayout1 when
    // the table is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with an unchecked exception that callers of bind and inflate need not catch,
    // and no binding with missing views is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
