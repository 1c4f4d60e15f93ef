/*
 * Gives typed access to the views of the systemtimereminding layout, whose root must be a
 * LinearLayout. inflate builds the tree from that layout and hands its root to bind, which can
 * also be called directly on an existing tree. bind finds ten descendant views in a fixed order
 * and constructs the object only when all of them are present; otherwise it throws, naming the
 * first absent id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SystemtimeremindingBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button01;

  @NonNull
  public final Button Button02;

  @NonNull
  public final Button Button03;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final EditText editTextTime;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ToggleButton toggleButtonForTimeReminging;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private SystemtimeremindingBinding(@NonNull LinearLayout rootView, @NonNull Button Button01,
      @NonNull Button Button02, @NonNull Button Button03, @NonNull TextView TextView01,
      @NonNull Button buttonBack1, @NonNull EditText editTextTime,
      @NonNull LinearLayout linearLayoutHeader, @NonNull TextView textViewTitle,
      @NonNull TimePicker timePicker, @NonNull ToggleButton toggleButtonForTimeReminging) {
    this.rootView = rootView;
    this.Button01 = Button01;
    this.Button02 = Button02;
    this.Button03 = Button03;
    this.TextView01 = TextView01;
    this.buttonBack1 = buttonBack1;
    this.editTextTime = editTextTime;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewTitle = textViewTitle;
    this.timePicker = timePicker;
    this.toggleButtonForTimeReminging = toggleButtonForTimeReminging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemtimeremindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemtimeremindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The adding is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.systemtimereminding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemtimeremindingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Any break leaves this block with id still holding the failing resource id; only the return
    // inside it avoids the error path.
    missingId: {
      // Lookup order decides which id is reported: if Button02 and timePicker were both absent,
      // the message would name Button02, whose lookup comes first.
      id = R.id.Button01;
      // The result is cast to Button on assignment, so a view with this id but of another class
      // throws ClassCastException instead of the missing-view error.
      Button Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
        break missingId;
      }

      id = R.id.Button02;
      Button Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
        break missingId;
      }

      id = R.id.Button03;
      Button Button03 = ViewBindings.findChildViewById(rootView, id);
      if (Button03 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.editTextTime;
      EditText editTextTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextTime == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toggleButtonForTimeReminging;
      ToggleButton toggleButtonForTimeReminging = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonForTimeReminging == null) {
        break missingId;
      }

      // The cast requires the tree's root itself to be a LinearLayout; otherwise
      // ClassCastException follows even though all ten lookups succeeded.
      return new SystemtimeremindingBinding((LinearLayout) rootView, Button01, Button02, Button03,
          TextView01, buttonBack1, editTextTime, linearLayoutHeader, textViewTitle, timePicker,
          toggleButtonForTimeReminging);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must cope with a layout lacking one of these views have to catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
