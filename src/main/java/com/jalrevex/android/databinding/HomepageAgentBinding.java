/*
 * Holds typed references to the views of the homepage_agent layout, so callers can use them
 * without their own findViewById lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind also works on a view inflated elsewhere: it looks up each of the fifteen
 * required children by id, throws if any is absent, and otherwise builds the instance through the
 * private constructor. Every field is final and set once, so a binding always reflects the view
 * tree it was built from.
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

public final class HomepageAgentBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aixiguanWebview;

  /**
   * Banner comes from the com.youth.banner library rather than the platform widgets, so the view
   * with this id in the layout must be of that class.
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
  public final LinearLayout tab4;

  @NonNull
  public final Button trainingGuide;

  @NonNull
  public final Button trainingNews;

  @NonNull
  public final Button xmly;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomepageAgentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aixiguanWebview, @NonNull Banner banner, @NonNull ImageView freeModules,
      @NonNull LinearLayout redPacketLinearLayout, @NonNull Button redPacketWebview,
      @NonNull Button shareButton, @NonNull LinearLayout shareLinearLayout,
      @NonNull ImageView startTraining, @NonNull Button systemMe, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab4, @NonNull Button trainingGuide,
      @NonNull Button trainingNews, @NonNull Button xmly) {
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
    this.tab4 = tab4;
    this.trainingGuide = trainingGuide;
    this.trainingNews = trainingNews;
    this.xmly = xmly;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are dropped.
   */
  @NonNull
  public static HomepageAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand makes inflate return the new
    // layout root instead of parent, while a non-null parent still lets the root's layout params
    // be resolved.
    View root = inflater.inflate(R.layout.homepage_agent, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first missing one ends the search, so only
   * that one id is reported even if several are absent.
   */
  @NonNull
  public static HomepageAgentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, used in the error message below.
    int id;
    missingId: {
      id = R.id.aixiguan_webview;
      // findChildViewById searches beneath rootView and returns null when nothing has this id; the
      // result is cast without a check, so a view of another class fails here with
      // ClassCastException.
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

      id = R.id.xmly;
      Button xmly = ViewBindings.findChildViewById(rootView, id);
      if (xmly == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of a different layout.
      return new HomepageAgentBinding((LinearLayout) rootView, aixiguanWebview, banner, freeModules,
          redPacketLinearLayout, redPacketWebview, shareButton, shareLinearLayout, startTraining,
          systemMe, tab1, tab2, tab4, trainingGuide, trainingNews, xmly);
    }
    // Reached only through a break. getResourceName turns the int id back into a
    // package:type/entry string, so a missing banner gives a message ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
