/*
 * Binds the personal information form, rooted at a ScrollView, to fifteen child views: back and
 * submit buttons, six EditTexts and seven TextViews. Inflation hands the root to bind without
 * attaching it first. bind searches for every id and only then creates an instance through the
 * private constructor. A NullPointerException naming the first absent id in lookup order is thrown
 * otherwise. The fields are final, so an instance keeps the same view references for its whole
 * life.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class UserchangepersonalinfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonBack1;

  @NonNull
  public final Button buttonSubmit1;

  @NonNull
  public final EditText editTextAge;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextNickname;

  @NonNull
  public final EditText editTextPlace;

  @NonNull
  public final EditText editTextSchool;

  @NonNull
  public final EditText editTextSex;

  @NonNull
  public final TextView textViewAge;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNickname;

  @NonNull
  public final TextView textViewPlace;

  @NonNull
  public final TextView textViewSchool;

  @NonNull
  public final TextView textViewSex;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Called only from bind, with all fifteen views already confirmed non-null.
   */
  private UserchangepersonalinfoBinding(@NonNull ScrollView rootView, @NonNull Button buttonBack1,
      @NonNull Button buttonSubmit1, @NonNull EditText editTextAge, @NonNull EditText editTextName,
      @NonNull EditText editTextNickname, @NonNull EditText editTextPlace,
      @NonNull EditText editTextSchool, @NonNull EditText editTextSex, @NonNull TextView textViewAge,
      @NonNull TextView textViewName, @NonNull TextView textViewNickname,
      @NonNull TextView textViewPlace, @NonNull TextView textViewSchool, @NonNull TextView textViewSex,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack1 = buttonBack1;
    this.buttonSubmit1 = buttonSubmit1;
    this.editTextAge = editTextAge;
    this.editTextName = editTextName;
    this.editTextNickname = editTextNickname;
    this.editTextPlace = editTextPlace;
    this.editTextSchool = editTextSchool;
    this.editTextSex = editTextSex;
    this.textViewAge = textViewAge;
    this.textViewName = textViewName;
    this.textViewNickname = textViewNickname;
    this.textViewPlace = textViewPlace;
    this.textViewSchool = textViewSchool;
    this.textViewSex = textViewSex;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView, so callers can use scrolling methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static UserchangepersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ScrollView's own layout attributes are not turned into layout
    // parameters; the caller sizes it when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserchangepersonalinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the ScrollView itself; attaching inside
    // inflate would make it return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.userchangepersonalinfo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserchangepersonalinfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A missing view at any step breaks out of this block. The constructor call at its end runs
    // only if all fifteen lookups succeed.
    missingId: {
      id = R.id.buttonBack1;
      // R.id.buttonBack1 and R.id.buttonSubmit1 are also looked up by UserchangepasswordBinding.
      // The search covers only descendants of this rootView, so each binding gets its own layout's
      // buttons.
      Button buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = R.id.buttonSubmit1;
      Button buttonSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit1 == null) {
        break missingId;
      }

      // The six EditTexts are checked before the seven TextViews. With an EditText and a TextView
      // both missing, the EditText's id is the one reported.
      id = R.id.editTextAge;
      EditText editTextAge = ViewBindings.findChildViewById(rootView, id);
      if (editTextAge == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextNickname;
      EditText editTextNickname = ViewBindings.findChildViewById(rootView, id);
      if (editTextNickname == null) {
        break missingId;
      }

      id = R.id.editTextPlace;
      EditText editTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlace == null) {
        break missingId;
      }

      id = R.id.editTextSchool;
      EditText editTextSchool = ViewBindings.findChildViewById(rootView, id);
      if (editTextSchool == null) {
        break missingId;
      }

      id = R.id.editTextSex;
      EditText editTextSex = ViewBindings.findChildViewById(rootView, id);
      if (editTextSex == null) {
        break missingId;
      }

      id = R.id.textViewAge;
      // Each of these is assigned as a TextView, so a view of an incompatible class under the same
      // id throws ClassCastException rather than the missing-view error.
      TextView textViewAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNickname;
      TextView textViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (textViewNickname == null) {
        break missingId;
      }

      id = R.id.textViewPlace;
      TextView textViewPlace = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlace == null) {
        break missingId;
      }

      id = R.id.textViewSchool;
      TextView textViewSchool = ViewBindings.findChildViewById(rootView, id);
      if (textViewSchool == null) {
        break missingId;
      }

      id = R.id.textViewSex;
      TextView textViewSex = ViewBindings.findChildViewById(rootView, id);
      if (textViewSex == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The form layout's root element must be a ScrollView for this cast to succeed.
      return new UserchangepersonalinfoBinding((ScrollView) rootView, buttonBack1, buttonSubmit1,
          editTextAge, editTextName, editTextNickname, editTextPlace, editTextSchool, editTextSex,
          textViewAge, textViewName, textViewNickname, textViewPlace, textViewSchool, textViewSex,
          textViewTitle);
    }
    // For example, if editTextSchool and textViewSex are both missing, the first six lookups
    // succeed and the seventh breaks out. The message names editTextSchool, and textViewSex is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
