/*
 * Binds the views of the listennumber layout to typed fields, so callers can reach its buttons,
 * text field, seek bars and labels without doing their own lookups. Callers either inflate the
 * layout through one of the inflate methods, which then hand the new tree to bind, or call bind
 * directly on a tree they already hold. bind looks up 28 child views by resource id in a fixed
 * order and builds the object only when every lookup succeeds. Otherwise it throws, naming the
 * first id that was not found. Every field is final and set once in the constructor, so a binding
 * keeps the same view references for its whole life.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Implements ViewBinding so that generic code can get the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ListennumberBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ScrollView, so the layout's root
   * element has to be a ScrollView for binding to succeed.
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
  public final Button bnConfirm;

  @NonNull
  public final Button bnNext;

  @NonNull
  public final Button bnNextModule;

  @NonNull
  public final Button bnReTry;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Holds a RelativeLayout, as typed by its lookup in bind, even though the name says linear
   * layout. Code that needs LinearLayout-specific parameters on it will not get them.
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

  /**
   * Looked up under the id seekbarPARAM_PITCH. Field names drop the underscores that the resource
   * ids carry, so search for the underscored form when tracing a field back to the layout.
   */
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
   * Only stores the references that bind has already checked against null. Many parameters share a
   * type, so swapping two arguments of the same type would still compile but would wire a field to
   * the wrong view. The argument order in bind must match this list exactly.
   */
  private ListennumberBinding(@NonNull ScrollView rootView, @NonNull Button bnBack,
      @NonNull Button bnBaiduTtsHideShowText, @NonNull Button bnBaiduTtsPauseContinue,
      @NonNull Button bnBaiduTtsStartEnd, @NonNull Button bnConfirm, @NonNull Button bnNext,
      @NonNull Button bnNextModule, @NonNull Button bnReTry, @NonNull LinearLayout buttons,
      @NonNull EditText editText, @NonNull LinearLayout linearLayoutContainer,
      @NonNull RelativeLayout linearLayoutHeader, @NonNull TextView linearLayoutHeaderMiddleText,
      @NonNull LinearLayout linearLayoutTitle, @NonNull LinearLayout linearLayoutVoiceReading,
      @NonNull LinearLayout linearLayoutVoiceSeekBars, @NonNull SeekBar seekbarPARAMPITCH,
      @NonNull SeekBar seekbarPARAMSPEED, @NonNull SeekBar seekbarPARAMVOLUME,
      @NonNull TableLayout tableLayout1, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView textViewBaiduTts, @NonNull TextView textViewPARAMPITCH,
      @NonNull TextView textViewPARAMSPEED, @NonNull TextView textViewPARAMVOLUME,
      @NonNull TextView textViewVoiceSeekBars, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bnBack = bnBack;
    this.bnBaiduTtsHideShowText = bnBaiduTtsHideShowText;
    this.bnBaiduTtsPauseContinue = bnBaiduTtsPauseContinue;
    this.bnBaiduTtsStartEnd = bnBaiduTtsStartEnd;
    this.bnConfirm = bnConfirm;
    this.bnNext = bnNext;
    this.bnNextModule = bnNextModule;
    this.bnReTry = bnReTry;
    this.buttons = buttons;
    this.editText = editText;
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
   * Returns the same ScrollView that was passed to bind. This is the view to attach to a window or
   * parent to show the layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static ListennumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListennumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false. This lets the inflater build layout
    // params from the parent but still return the inflated root rather than the parent, and bind
    // needs that root as its argument.
    View root = inflater.inflate(R.layout.listennumber, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView. The ids must therefore belong to descendants of rootView, not to rootView itself.
   */
  @NonNull
  public static ListennumberBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A full pass returns from inside the block, so the code after it runs only after a break,
    // with id still holding the failed lookup. For example, if bnBack and bnBaiduTtsHideShowText
    // are found but bnBaiduTtsPauseContinue is not, the block exits with id equal to
    // R.id.bnBaiduTtsPauseContinue, and no later view is looked up.
    missingId: {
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

      id = R.id.bnConfirm;
      Button bnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bnConfirm == null) {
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

      id = R.id.bnReTry;
      Button bnReTry = ViewBindings.findChildViewById(rootView, id);
      if (bnReTry == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      // Two names differ here: the resource id keeps its underscore (seekbarPARAM_PITCH), while
      // the local variable and field drop it.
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

      // Reached only after all 28 lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ScrollView, for instance when bind is given a tree built from a
      // different layout.
      return new ListennumberBinding((ScrollView) rootView, bnBack, bnBaiduTtsHideShowText,
          bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnConfirm, bnNext, bnNextModule, bnReTry,
          buttons, editText, linearLayoutContainer, linearLayoutHeader, linearLayoutHeaderMiddleText,
          linearLayoutTitle, linearLayoutVoiceReading, linearLayoutVoiceSeekBars, seekbarPARAMPITCH,
          seekbarPARAMSPEED, seekbarPARAMVOLUME, tableLayout1, textView, textView3, textViewBaiduTts,
          textViewPARAMPITCH, textViewPARAMSPEED, textViewPARAMVOLUME, textViewVoiceSeekBars, txtTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact view. If the id has no name in the resources, getResourceName throws
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the id's name. Callers that
    // want to recover from a layout mismatch have to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
