/*
 * Binds the whatsnew_viewpager layout: a RelativeLayout root holding a ViewPager, a
 * PagerTitleStrip, four ImageView fields named page0 to page3, and two LinearLayout fields. Both
 * inflate overloads build the tree and pass its root to bind. bind requires all eight children and
 * builds the binding only when each is found, so every field is non-null for the binding's
 * lifetime. A missing child makes bind throw with that child's resource name.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.jalrevex.android.R;

public final class WhatsnewViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.Q001, which is the first id that bind checks.
   */
  @NonNull
  public final LinearLayout Q001;

  @NonNull
  public final ImageView page0;

  @NonNull
  public final ImageView page1;

  @NonNull
  public final ImageView page2;

  @NonNull
  public final ImageView page3;

  @NonNull
  public final PagerTitleStrip pagertitle;

  @NonNull
  public final LinearLayout splashLogo;

  @NonNull
  public final ViewPager whatsnewViewpager;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private WhatsnewViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Q001,
      @NonNull ImageView page0, @NonNull ImageView page1, @NonNull ImageView page2,
      @NonNull ImageView page3, @NonNull PagerTitleStrip pagertitle,
      @NonNull LinearLayout splashLogo, @NonNull ViewPager whatsnewViewpager) {
    this.rootView = rootView;
    this.Q001 = Q001;
    this.page0 = page0;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.pagertitle = pagertitle;
    this.splashLogo = splashLogo;
    this.whatsnewViewpager = whatsnewViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsnewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsnewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching is done manually so that bind gets the
    // inflated RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.whatsnew_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsnewViewpagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Eight lookups in the order Q001, page0 to page3, pagertitle, splash_logo,
    // whatsnew_viewpager. If page2 and splash_logo were both absent, the exception would name
    // page2, because it is reached first and ends the block.
    missingId: {
      id = R.id.Q001;
      LinearLayout Q001 = ViewBindings.findChildViewById(rootView, id);
      if (Q001 == null) {
        break missingId;
      }

      id = R.id.page0;
      ImageView page0 = ViewBindings.findChildViewById(rootView, id);
      if (page0 == null) {
        break missingId;
      }

      id = R.id.page1;
      ImageView page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      ImageView page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      ImageView page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.pagertitle;
      // The generic lookup returns this as a PagerTitleStrip, so the view under this id must be of
      // that type, or the assignment fails.
      PagerTitleStrip pagertitle = ViewBindings.findChildViewById(rootView, id);
      if (pagertitle == null) {
        break missingId;
      }

      // The field name splashLogo comes from the underscored id splash_logo, and likewise
      // whatsnewViewpager from whatsnew_viewpager.
      id = R.id.splash_logo;
      LinearLayout splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.whatsnew_viewpager;
      ViewPager whatsnewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (whatsnewViewpager == null) {
        break missingId;
      }

      // Requires a RelativeLayout root and all eight children found.
      return new WhatsnewViewpagerBinding((RelativeLayout) rootView, Q001, page0, page1, page2,
          page3, pagertitle, splashLogo, whatsnewViewpager);
    }
    // The id kept from the failed lookup becomes a readable resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
