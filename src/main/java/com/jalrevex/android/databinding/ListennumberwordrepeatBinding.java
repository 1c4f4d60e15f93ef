/*
 * Binds the listennumberwordrepeat layout, whose root is a ScrollView, to typed references for 26
 * child views: seven buttons, seven layout containers, three seek bars and nine text views.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which resolves every child once and passes them
 * all to the private constructor. After that, other code reaches each view through a final field
 * with no further lookups. A layout that lacks any of the IDs makes bind throw instead of
 * returning a partly filled binding.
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
 * Instances come only from bind, because the constructor is private. Each field is assigned
 * exactly once and is never null, since bind builds no instance when a lookup returns null.
 */
public final class ListennumberwordrepeatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers get the concrete root without a cast.
   */
  @NonNull
  private final ScrollView rootView;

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
   * These seek bars are found under IDs written with an underscore (seekbarPARAM_PITCH and so on).
   * The field names drop it, so searching the layout for the field name will not find the matching
   * element.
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
  public final TextView textViewBaiduTts;

  /**
   * As with the seek bars, these three text views map to the IDs textViewPARAM_PITCH,
   * textViewPARAM_SPEED and textViewPARAM_VOLUME, with the underscore removed in the field name.
   */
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
   * The parameter order must match the argument order in bind exactly. Most parameters share a
   * type, so swapping two Buttons or TextViews would still compile but would wire the wrong widget
   * to a field.
   */
  private ListennumberwordrepeatBinding(@NonNull ScrollView rootView, @NonNull Button bnAddNumber,
      @NonNull Button bnBack, @NonNull Button bnBaiduTtsHideShowText,
      @NonNull Button bnBaiduTtsPauseContinue, @NonNull Button bnBaiduTtsStartEnd,
      @NonNull Button bnNext, @NonNull Button bnNextModule, @NonNull LinearLayout buttons,
      @NonNull LinearLayout linearLayoutContainer, @NonNull RelativeLayout linearLayoutHeader,
      @NonNull TextView linearLayoutHeaderMiddleText, @NonNull LinearLayout linearLayoutTitle,
      @NonNull LinearLayout linearLayoutVoiceReading,
      @NonNull LinearLayout linearLayoutVoiceSeekBars, @NonNull SeekBar seekbarPARAMPITCH,
      @NonNull SeekBar seekbarPARAMSPEED, @NonNull SeekBar seekbarPARAMVOLUME,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textViewArticle1,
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
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters built for a container and is attached
   * nowhere. The caller must place it, for example as a screen's content.
   */
  @NonNull
  public static ListennumberwordrepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListennumberwordrepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater create layout
    // parameters suited to parent without adding the view yet. Attaching is done by hand below, so
    // bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.listennumberwordrepeat, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    // The @Nullable parent is optional only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. A layout missing a required ID therefore throws
    // while its root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ListennumberwordrepeatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed and skips
    // the return. For example, if bnAddNumber and bnBack resolve but bnBaiduTtsHideShowText does
    // not, id still equals R.id.bnBaiduTtsHideShowText when control leaves the block.
    missingId: {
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

      // buttons here is a LinearLayout container, not a Button. Its lookup follows the same
      // pattern as the widgets above.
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

      // The resource ID keeps the underscore that the local variable and field omit. Renaming the
      // ID in the layout means changing this constant, while the field name stays as it is.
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

      // Reached only when all 26 lookups succeeded. The cast assumes the layout's root element is
      // a ScrollView and throws ClassCastException otherwise, so bind must receive the layout root
      // rather than one of its children.
      return new ListennumberwordrepeatBinding((ScrollView) rootView, bnAddNumber, bnBack,
          bnBaiduTtsHideShowText, bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnNext, bnNextModule,
          buttons, linearLayoutContainer, linearLayoutHeader, linearLayoutHeaderMiddleText,
          linearLayoutTitle, linearLayoutVoiceReading, linearLayoutVoiceSeekBars,
          seekbarPARAMPITCH, seekbarPARAMSPEED, seekbarPARAMVOLUME, textView, textView3,
          textViewArticle1, textViewBaiduTts, textViewPARAMPITCH, textViewPARAMSPEED,
          textViewPARAMVOLUME, textViewVoiceSeekBars, txtTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
