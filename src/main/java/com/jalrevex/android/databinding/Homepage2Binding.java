/*
 * Binds the homepage2 layout resource to seventeen typed, final child-view fields: image views,
 * buttons, linear layouts and one Banner from the com.youth.banner library. inflate builds the
 * tree from the resource and calls bind. bind looks up each child by id and, when all are present,
 * builds the binding around the root LinearLayout. A missing id ends bind with a
 * NullPointerException that gives the resource name of that id.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;
import com.youth.banner.Banner;

public final class Homepage2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aixiguanWebview;

  /**
   * The only field typed outside the platform widgets, so the homepage2 layout must declare this
   * id on a Banner or a subclass of it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView freeModules;

  @NonNull
  public final LinearLayout redPacketLinearLayout;

  @NonNull
  public final Button redPacketWebview;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final LinearLayout shareLinearLayout;

  @NonNull
  public final ImageView startTraining;

  @NonNull
  public final Button systemMe;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final Button trainingGuide;

  @NonNull
  public final Button trainingNews;

  @NonNull
  public final LinearLayout vgBook3;

  @NonNull
  public final Button xmly;

  /**
   * Reached only from bind once all seventeen views are non-null. Several parameters share a type,
   * for example four LinearLayout tabs and six Buttons, so argument order is not checked by the
   * compiler.
   */
  private Homepage2Binding(@NonNull LinearLayout rootView, @NonNull ImageView aixiguanWebview,
      @NonNull Banner banner, @NonNull ImageView freeModules,
      @NonNull LinearLayout redPacketLinearLayout, @NonNull Button redPacketWebview,
      @NonNull Button shareButton, @NonNull LinearLayout shareLinearLayout,
      @NonNull ImageView startTraining, @NonNull Button systemMe, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab3, @NonNull LinearLayout tab4,
      @NonNull Button trainingGuide, @NonNull Button trainingNews, @NonNull LinearLayout vgBook3,
      @NonNull Button xmly) {
    this.rootView = rootView;
    this.aixiguanWebview = aixiguanWebview;
    this.banner = banner;
    this.freeModules = freeModules;
    this.redPacketLinearLayout = redPacketLinearLayout;
    this.redPacketWebview = redPacketWebview;
    this.shareButton = shareButton;
    this.shareLinearLayout = shareLinearLayout;
    this.startTraining = startTraining;
    this.systemMe = systemMe;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.trainingGuide = trainingGuide;
    this.trainingNews = trainingNews;
    this.vgBook3 = vgBook3;
    this.xmly = xmly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Homepage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Homepage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout parameters from the
    // parent, while the return value remains the layout's own root.
    View root = inflater.inflate(R.layout.homepage2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup result is assigned to the declared field type, so an id that belongs to a view of
   * another type fails with ClassCastException at that assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public static Homepage2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named below.
    int id;
    // The lookups follow alphabetical order of the field names; the first one to return null
    // leaves this block with its id still stored.
    missingId: {
      id = R.id.aixiguan_webview;
      ImageView aixiguanWebview = ViewBindings.findChildViewById(rootView, id);
      if (aixiguanWebview == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.freeModules;
      ImageView freeModules = ViewBindings.findChildViewById(rootView, id);
      if (freeModules == null) {
        break missingId;
      }

      id = R.id.red_packet_LinearLayout;
      LinearLayout redPacketLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (redPacketLinearLayout == null) {
        break missingId;
      }

      id = R.id.red_packet_webview;
      Button redPacketWebview = ViewBindings.findChildViewById(rootView, id);
      if (redPacketWebview == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_LinearLayout;
      LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      id = R.id.startTraining;
      ImageView startTraining = ViewBindings.findChildViewById(rootView, id);
      if (startTraining == null) {
        break missingId;
      }

      id = R.id.systemMe;
      Button systemMe = ViewBindings.findChildViewById(rootView, id);
      if (systemMe == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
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

      id = R.id.vg_book3;
      LinearLayout vgBook3 = ViewBindings.findChildViewById(rootView, id);
      if (vgBook3 == null) {
        break missingId;
      }

      id = R.id.xmly;
      Button xmly = ViewBindings.findChildViewById(rootView, id);
      if (xmly == null) {
        break missingId;
      }

      // Every local here was checked non-null above, which keeps the @NonNull fields true;
      // rootView must be a LinearLayout for the cast to succeed.
      return new Homepage2Binding((LinearLayout) rootView, aixiguanWebview, banner, freeModules,
          redPacketLinearLayout, redPacketWebview, shareButton, shareLinearLayout, startTraining,
          systemMe, tab1, tab2, tab3, tab4, trainingGuide, trainingNews, vgBook3, xmly);
    }
    // For example, if tab3 is the first view not found, getResourceName yields a name of the form
    // package:id/tab3, and the message below carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
