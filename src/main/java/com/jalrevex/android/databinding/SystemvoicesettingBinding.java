/*
 * Wraps the systemvoicesetting layout so callers reach its twenty-five child views through typed
 * final fields instead of repeated id lookups. Instances come only from the static inflate or bind
 * methods, because the constructor is private. Both inflate overloads end in bind. bind looks each
 * required view up beneath the root in a fixed order, then either builds the binding from all of
 * them or throws naming the first id it could not find. An instance keeps no state beyond these
 * final references, so the views it exposes are always the ones found at bind time.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

/**
 * Implements ViewBinding so generic code can call getRoot, and every public field is non-null once
 * bind has returned.
 */
public final class SystemvoicesettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind fills it by casting the view
   * it was given, so that view must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor from the matching lookup in bind,
   * and is non-null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button bnBaiduTtsHideShowText;

  @NonNull
  public final Button bnBaiduTtsPauseContinue;

  @NonNull
  public final Button bnBaiduTtsStartEnd;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final EditText editTextForRead;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutVoiceSettings;

  @NonNull
  public final RadioButton radiobuttonSPEAKERFEMALE;

  @NonNull
  public final RadioButton radiobuttonSPEAKERMALE;

  @NonNull
  public final RadioGroup radiogroupSPEECHMODELNAME;

  @NonNull
  public final SeekBar seekbarPARAMPITCH;

  @NonNull
  public final SeekBar seekbarPARAMSPEED;

  @NonNull
  public final SeekBar seekbarPARAMVOLUME;

  @NonNull
  public final TextView textViewBaiduTts;

  @NonNull
  public final TextView textViewPARAMPITCH;

  @NonNull
  public final TextView textViewPARAMSPEED;

  @NonNull
  public final TextView textViewPARAMVOLUME;

  @NonNull
  public final TextView textViewSPEECHMODELNAME;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVOICESHOWCONTROL;

  @NonNull
  public final TextView textViewVOICESWITCH;

  @NonNull
  public final TextView textViewVoiceSeekBars;

  @NonNull
  public final TextView textViewVoiceTip;

  @NonNull
  public final ToggleButton toggleButtonVOICESHOWSEEKBAR;

  @NonNull
  public final ToggleButton toggleButtonVOICESWITCH;

  /**
   * The parameter order must match the argument order of the call in bind, since many parameters
   * share a type (ten TextViews, four Buttons, three SeekBars) and a swap would still compile.
   */
  private SystemvoicesettingBinding(@NonNull ScrollView rootView,
      @NonNull Button bnBaiduTtsHideShowText, @NonNull Button bnBaiduTtsPauseContinue,
      @NonNull Button bnBaiduTtsStartEnd, @NonNull Button buttonBack1,
      @NonNull EditText editTextForRead, @NonNull LinearLayout linearLayoutHeader,
      @NonNull LinearLayout linearLayoutVoiceSettings,
      @NonNull RadioButton radiobuttonSPEAKERFEMALE, @NonNull RadioButton radiobuttonSPEAKERMALE,
      @NonNull RadioGroup radiogroupSPEECHMODELNAME, @NonNull SeekBar seekbarPARAMPITCH,
      @NonNull SeekBar seekbarPARAMSPEED, @NonNull SeekBar seekbarPARAMVOLUME,
      @NonNull TextView textViewBaiduTts, @NonNull TextView textViewPARAMPITCH,
      @NonNull TextView textViewPARAMSPEED, @NonNull TextView textViewPARAMVOLUME,
      @NonNull TextView textViewSPEECHMODELNAME, @NonNull TextView textViewTitle,
      @NonNull TextView textViewVOICESHOWCONTROL, @NonNull TextView textViewVOICESWITCH,
      @NonNull TextView textViewVoiceSeekBars, @NonNull TextView textViewVoiceTip,
      @NonNull ToggleButton toggleButtonVOICESHOWSEEKBAR,
      @NonNull ToggleButton toggleButtonVOICESWITCH) {
    this.rootView = rootView;
    this.bnBaiduTtsHideShowText = bnBaiduTtsHideShowText;
    this.bnBaiduTtsPauseContinue = bnBaiduTtsPauseContinue;
    this.bnBaiduTtsStartEnd = bnBaiduTtsStartEnd;
    this.buttonBack1 = buttonBack1;
    this.editTextForRead = editTextForRead;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutVoiceSettings = linearLayoutVoiceSettings;
    this.radiobuttonSPEAKERFEMALE = radiobuttonSPEAKERFEMALE;
    this.radiobuttonSPEAKERMALE = radiobuttonSPEAKERMALE;
    this.radiogroupSPEECHMODELNAME = radiogroupSPEECHMODELNAME;
    this.seekbarPARAMPITCH = seekbarPARAMPITCH;
    this.seekbarPARAMSPEED = seekbarPARAMSPEED;
    this.seekbarPARAMVOLUME = seekbarPARAMVOLUME;
    this.textViewBaiduTts = textViewBaiduTts;
    this.textViewPARAMPITCH = textViewPARAMPITCH;
    this.textViewPARAMSPEED = textViewPARAMSPEED;
    this.textViewPARAMVOLUME = textViewPARAMVOLUME;
    this.textViewSPEECHMODELNAME = textViewSPEECHMODELNAME;
    this.textViewTitle = textViewTitle;
    this.textViewVOICESHOWCONTROL = textViewVOICESHOWCONTROL;
    this.textViewVOICESWITCH = textViewVOICESWITCH;
    this.textViewVoiceSeekBars = textViewVoiceSeekBars;
    this.textViewVoiceTip = textViewVoiceTip;
    this.toggleButtonVOICESHOWSEEKBAR = toggleButtonVOICESHOWSEEKBAR;
    this.toggleButtonVOICESWITCH = toggleButtonVOICESWITCH;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies none of the root element's layout params and the result
   * stays detached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SystemvoicesettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater so it can build layout params, but attach is always false
   * so the inflater returns the layout root rather than the parent, and that root can go to bind.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static SystemvoicesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.systemvoicesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is this layout's root, since it is both
   * searched for every id and cast to ScrollView.
   */
  @NonNull
  public static SystemvoicesettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the lookup, so at any break the variable already names the
    // failing view; a store placed after its lookup would report the previous view instead.
    missingId: {
      id = R.id.bnBaiduTtsHideShowText;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id; a view with the id but of another class fails the generic cast with
      // ClassCastException instead.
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

      // Example: if the three lookups above succeed but this one returns null, id still holds
      // R.id.buttonBack1 when the break fires, so the exception names that id's resource.
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.editTextForRead;
      EditText editTextForRead = ViewBindings.findChildViewById(rootView, id);
      if (editTextForRead == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.linearLayoutVoiceSettings;
      LinearLayout linearLayoutVoiceSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVoiceSettings == null) {
        break missingId;
      }

      // From here some resource ids contain underscores that the matching field and local names
      // leave out, so a field name cannot be searched for in the layout as written.
      id = R.id.radiobuttonSPEAKER_FEMALE;
      RadioButton radiobuttonSPEAKERFEMALE = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSPEAKERFEMALE == null) {
        break missingId;
      }

      id = R.id.radiobuttonSPEAKER_MALE;
      RadioButton radiobuttonSPEAKERMALE = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSPEAKERMALE == null) {
        break missingId;
      }

      id = R.id.radiogroupSPEECH_MODEL_NAME;
      RadioGroup radiogroupSPEECHMODELNAME = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupSPEECHMODELNAME == null) {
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

      id = R.id.textViewSPEECH_MODEL_NAME;
      TextView textViewSPEECHMODELNAME = ViewBindings.findChildViewById(rootView, id);
      if (textViewSPEECHMODELNAME == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewVOICE_SHOW_CONTROL;
      TextView textViewVOICESHOWCONTROL = ViewBindings.findChildViewById(rootView, id);
      if (textViewVOICESHOWCONTROL == null) {
        break missingId;
      }

      id = R.id.textViewVOICE_SWITCH;
      TextView textViewVOICESWITCH = ViewBindings.findChildViewById(rootView, id);
      if (textViewVOICESWITCH == null) {
        break missingId;
      }

      id = R.id.textViewVoiceSeekBars;
      TextView textViewVoiceSeekBars = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoiceSeekBars == null) {
        break missingId;
      }

      id = R.id.textViewVoiceTip;
      TextView textViewVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoiceTip == null) {
        break missingId;
      }

      id = R.id.toggleButtonVOICE_SHOW_SEEKBAR;
      ToggleButton toggleButtonVOICESHOWSEEKBAR = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonVOICESHOWSEEKBAR == null) {
        break missingId;
      }

      id = R.id.toggleButtonVOICE_SWITCH;
      ToggleButton toggleButtonVOICESWITCH = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonVOICESWITCH == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast still throws ClassCastException if
      // rootView is not a ScrollView.
      return new SystemvoicesettingBinding((ScrollView) rootView, bnBaiduTtsHideShowText,
          bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, buttonBack1, editTextForRead,
          linearLayoutHeader, linearLayoutVoiceSettings, radiobuttonSPEAKERFEMALE,
          radiobuttonSPEAKERMALE, radiogroupSPEECHMODELNAME, seekbarPARAMPITCH, seekbarPARAMSPEED,
          seekbarPARAMVOLUME, textViewBaiduTts, textViewPARAMPITCH, textViewPARAMSPEED,
          textViewPARAMVOLUME, textViewSPEECHMODELNAME, textViewTitle, textViewVOICESHOWCONTROL,
          textViewVOICESWITCH, textViewVoiceSeekBars, textViewVoiceTip,
          toggleButtonVOICESHOWSEEKBAR, toggleButtonVOICESWITCH);
    }
    // Only reached through a break, so id holds the first missing view's id; getResourceName
    // renders it as package:type/entry, and itself throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
