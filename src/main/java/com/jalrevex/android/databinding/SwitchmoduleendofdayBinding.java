/*
 * Turns the switchmoduleendofday layout into a holder for two buttons, a header row and three text
 * views under a LinearLayout root. inflate builds the tree from the layout resource, attaches it
 * to the parent only when attachToParent is true, and sends the root through bind. bind looks up
 * the six children in a fixed order. Only when all of them are found does it construct the holder;
 * otherwise it throws a NullPointerException naming the first missing id. getRoot returns the same
 * root view that bind received.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SwitchmoduleendofdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonGuide;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewCongratulationWord;

  @NonNull
  public final TextView textViewTimeNextDay;

  @NonNull
  public final TextView textViewTitle;

  private SwitchmoduleendofdayBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonGuide, @NonNull LinearLayout linearLayoutHeader,
      @NonNull TextView textViewCongratulationWord, @NonNull TextView textViewTimeNextDay,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonGuide = buttonGuide;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewCongratulationWord = textViewCongratulationWord;
    this.textViewTimeNextDay = textViewTimeNextDay;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchmoduleendofdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchmoduleendofdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attach is false here, so the returned root is
    // never the parent and addView below does the attaching. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.switchmoduleendofday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchmoduleendofdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search and left unchanged on failure. If buttonGuide is missing,
      // buttonBack1 is found, id becomes R.id.buttonGuide, the lookup returns null, and the block
      // breaks with the remaining four lookups skipped.
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonGuide;
      Button buttonGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuide == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewCongratulationWord;
      TextView textViewCongratulationWord = ViewBindings.findChildViewById(rootView, id);
      if (textViewCongratulationWord == null) {
        break missingId;
      }

      id = R.id.textViewTimeNextDay;
      TextView textViewTimeNextDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeNextDay == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new SwitchmoduleendofdayBinding((LinearLayout) rootView, buttonBack1, buttonGuide,
          linearLayoutHeader, textViewCongratulationWord, textViewTimeNextDay, textViewTitle);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
