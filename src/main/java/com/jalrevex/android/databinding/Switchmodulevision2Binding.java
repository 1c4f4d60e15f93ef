/*
 * Gives typed access to the views of the switchmodulevision2 layout, whose root is a LinearLayout.
 * Both inflate overloads produce the view tree and call bind. bind resolves eight child ids one by
 * one and stops with a NullPointerException at the first one it cannot find. When all eight
 * resolve, the private constructor stores them together with the root, which also serves as
 * relativeLayout.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.MyProgressBar;
import com.jalrevex.android.R;

public final class Switchmodulevision2Binding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind accepts only a LinearLayout root because of this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgressBar ProgressBar01;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayoutMyProgressBar;

  /**
   * Not found by id: bind assigns the root itself, so this and getRoot return one object.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewNowDay;

  @NonNull
  public final TextView textViewNowModuleType;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Called only by bind after every lookup succeeded, which is why each field can be non-null.
   */
  private Switchmodulevision2Binding(@NonNull LinearLayout rootView,
      @NonNull MyProgressBar ProgressBar01, @NonNull Button button,
      @NonNull LinearLayout linearLayoutMyProgressBar, @NonNull LinearLayout relativeLayout,
      @NonNull TextView required, @NonNull TextView textView, @NonNull TextView textViewNowDay,
      @NonNull TextView textViewNowModuleType, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.ProgressBar01 = ProgressBar01;
    this.button = button;
    this.linearLayoutMyProgressBar = linearLayoutMyProgressBar;
    this.relativeLayout = relativeLayout;
    this.required = required;
    this.textView = textView;
    this.textViewNowDay = textViewNowDay;
    this.textViewNowModuleType = textViewNowModuleType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static Switchmodulevision2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout's own top view; addView attaches
   * it only on request, and it needs a non-null parent to do so.
   */
  @NonNull
  public static Switchmodulevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switchmodulevision2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Switchmodulevision2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id at the view that was
    // missing; for example, with only title_bar absent, the error names title_bar.
    missingId: {
      id = R.id.ProgressBar01;
      MyProgressBar ProgressBar01 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar01 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linearLayout_MyProgressBar;
      LinearLayout linearLayoutMyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMyProgressBar == null) {
        break missingId;
      }

      // Cast instead of looked up; a root of another type throws ClassCastException at this point,
      // not the missing-view exception.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewNowDay;
      TextView textViewNowDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewNowDay == null) {
        break missingId;
      }

      id = R.id.textViewNowModuleType;
      TextView textViewNowModuleType = ViewBindings.findChildViewById(rootView, id);
      if (textViewNowModuleType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new Switchmodulevision2Binding((LinearLayout) rootView, ProgressBar01, button,
          linearLayoutMyProgressBar, relativeLayout, required, textView, textViewNowDay,
          textViewNowModuleType, titleBar);
    }
    // Only a break leads here; the failing id becomes its package:type/entry resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
