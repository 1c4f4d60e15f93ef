/*
 * Gives typed access to the views of the systemupdatesetting layout, whose root must be a
 * ScrollView rather than a LinearLayout. inflate creates the tree and hands it to bind, which can
 * also be called on a tree built elsewhere. bind looks up thirteen descendant views in a fixed
 * order: four Buttons, a CheckBox, three Spinners and five TextViews. It constructs the object
 * only if all of them are found; otherwise it throws, naming the first missing id. Every field is
 * final and assigned once in the private constructor.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class SystemupdatesettingBinding implements ViewBinding {
  /**
   * The root of the bound tree, typed as ScrollView because bind casts it to that type; getRoot
   * returns it with the same type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonCheckData;

  @NonNull
  public final Button buttonCheckSoftware;

  @NonNull
  public final CheckBox checkBoxCheckUpdateAtStart;

  @NonNull
  public final Button refresh;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerForDayJump;

  @NonNull
  public final Spinner spinnerForModuleJump;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final TextView spinnerTextDayJump;

  @NonNull
  public final TextView spinnerTextModuleJump;

  @NonNull
  public final TextView trainPlanInfo;

  @NonNull
  public final TextView versionInfo;

  /**
   * Private, so instances come only from bind, after each of the thirteen views was found
   * non-null.
   */
  private SystemupdatesettingBinding(@NonNull ScrollView rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonCheckData, @NonNull Button buttonCheckSoftware,
      @NonNull CheckBox checkBoxCheckUpdateAtStart, @NonNull Button refresh,
      @NonNull Spinner spinner, @NonNull Spinner spinnerForDayJump,
      @NonNull Spinner spinnerForModuleJump, @NonNull TextView spinnerText,
      @NonNull TextView spinnerTextDayJump, @NonNull TextView spinnerTextModuleJump,
      @NonNull TextView trainPlanInfo, @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonCheckData = buttonCheckData;
    this.buttonCheckSoftware = buttonCheckSoftware;
    this.checkBoxCheckUpdateAtStart = checkBoxCheckUpdateAtStart;
    this.refresh = refresh;
    this.spinner = spinner;
    this.spinnerForDayJump = spinnerForDayJump;
    this.spinnerForModuleJump = spinnerForModuleJump;
    this.spinnerText = spinnerText;
    this.spinnerTextDayJump = spinnerTextDayJump;
    this.spinnerTextModuleJump = spinnerTextModuleJump;
    this.trainPlanInfo = trainPlanInfo;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemupdatesettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemupdatesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params. Attachment happens in the explicit addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.systemupdatesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemupdatesettingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Each break exits here with id set to the lookup that failed; falling through to the return
    // inside skips the error path.
    missingId: {
      // Order matters for the report: if both refresh and versionInfo were missing, refresh would
      // be named, since its lookup runs earlier.
      id = R.id.buttonBack1;
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonCheckData;
      Button buttonCheckData = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckData == null) {
        break missingId;
      }

      id = R.id.buttonCheckSoftware;
      Button buttonCheckSoftware = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckSoftware == null) {
        break missingId;
      }

      id = R.id.checkBoxCheckUpdateAtStart;
      // The generic lookup is cast to CheckBox on assignment, so a view with this id but of
      // another class throws ClassCastException rather than the missing-view error.
      CheckBox checkBoxCheckUpdateAtStart = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCheckUpdateAtStart == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Three Spinner lookups follow in sequence. None depends on another; their order only
      // affects which failure is reported.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerForDayJump;
      Spinner spinnerForDayJump = ViewBindings.findChildViewById(rootView, id);
      if (spinnerForDayJump == null) {
        break missingId;
      }

      id = R.id.spinnerForModuleJump;
      Spinner spinnerForModuleJump = ViewBindings.findChildViewById(rootView, id);
      if (spinnerForModuleJump == null) {
        break missingId;
      }

      id = R.id.spinnerText;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      id = R.id.spinnerTextDayJump;
      TextView spinnerTextDayJump = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextDayJump == null) {
        break missingId;
      }

      id = R.id.spinnerTextModuleJump;
      TextView spinnerTextModuleJump = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextModuleJump == null) {
        break missingId;
      }

      id = R.id.trainPlanInfo;
      TextView trainPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainPlanInfo == null) {
        break missingId;
      }

      id = R.id.versionInfo;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a ScrollView; any other root class throws
      // ClassCastException after all thirteen lookups have passed.
      return new SystemupdatesettingBinding((ScrollView) rootView, buttonBack1, buttonCheckData,
          buttonCheckSoftware, checkBoxCheckUpdateAtStart, refresh, spinner, spinnerForDayJump,
          spinnerForModuleJump, spinnerText, spinnerTextDayJump, spinnerTextModuleJump,
          trainPlanInfo, versionInfo);
    }
    // getResourceName resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as NullPointerException, so code catching it must use that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
