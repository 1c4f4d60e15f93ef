/*
 * Binds the homepage layout: inflate creates it and passes the root to bind. bind requires a
 * LinearLayout root with a ViewPager and six other children, checked in a fixed order. The result
 * exposes each child as a final field and returns the root through getRoot. A missing child stops
 * binding with a NullPointerException that names that child's resource id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalrevex.android.R;

public final class HomepageBinding implements ViewBinding {
  /**
   * Root view of the homepage layout; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx ViewPager, not a platform widget; a view with this id of another class fails the
   * cast in bind.
   */
  @NonNull
  public final ViewPager advPager;

  @NonNull
  public final Button freeModules;

  @NonNull
  public final Button startTraining;

  @NonNull
  public final Button systemMe;

  @NonNull
  public final Button trainingGuide;

  @NonNull
  public final Button trainingNews;

  @NonNull
  public final LinearLayout viewGroup;

  private HomepageBinding(@NonNull LinearLayout rootView, @NonNull ViewPager advPager,
      @NonNull Button freeModules, @NonNull Button startTraining, @NonNull Button systemMe,
      @NonNull Button trainingGuide, @NonNull Button trainingNews,
      @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.advPager = advPager;
    this.freeModules = freeModules;
    this.startTraining = startTraining;
    this.systemMe = systemMe;
    this.trainingGuide = trainingGuide;
    this.trainingNews = trainingNews;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attachment is done separately below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, used in the error message below.
    int id;
    // The order of lookups decides which id is reported: if both adv_pager and viewGroup were
    // missing, the message would name adv_pager, since the first break skips every later check.
    missingId: {
      id = R.id.adv_pager;
      ViewPager advPager = ViewBindings.findChildViewById(rootView, id);
      if (advPager == null) {
        break missingId;
      }

      id = R.id.freeModules;
      Button freeModules = ViewBindings.findChildViewById(rootView, id);
      if (freeModules == null) {
        break missingId;
      }

      id = R.id.startTraining;
      Button startTraining = ViewBindings.findChildViewById(rootView, id);
      if (startTraining == null) {
        break missingId;
      }

      id = R.id.systemMe;
      Button systemMe = ViewBindings.findChildViewById(rootView, id);
      if (systemMe == null) {
        break missingId;
      }

      id = R.id.trainingGuide;
      Button trainingGuide = ViewBindings.findChildViewById(rootView, id);
      if (trainingGuide == null) {
        break missingId;
      }

      id = R.id.trainingNews;
      Button trainingNews = ViewBindings.findChildViewById(rootView, id);
      if (trainingNews == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Each argument is already known to be non-null. The cast of rootView is the one unchecked
      // step and throws ClassCastException if the root is not a LinearLayout.
      return new HomepageBinding((LinearLayout) rootView, advPager, freeModules, startTraining,
          systemMe, trainingGuide, trainingNews, viewGroup);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // exactly rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
