/*
 * Wraps one inflated copy of the activity_speed_test layout and exposes each of its id-bearing
 * child views as a typed final field. Callers use either inflate overload, which inflates the
 * layout and passes the root to bind, or call bind directly on a tree inflated elsewhere. bind
 * resolves every id in a fixed order. It then either builds the binding in one constructor call or
 * throws an exception naming the first absent id, so a returned binding never holds a null field.
 * The root is stored separately and handed back by getRoot.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.fenvevel.android.client.R;
import org.fenvevel.ui.GaugeView;

/**
 * Instances never change after construction, because every reference is assigned once in the
 * private constructor. A binding therefore stays tied to the single view tree it was built from,
 * and inflating again yields a separate binding with separate views.
 */
public final class ActivitySpeedTestBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RatingBar adStars;

  /**
   * Typed as the Google Mobile Ads NativeAdView, so the layout must declare that class or a
   * subclass under ad_view for bind to succeed.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView back;

  /**
   * GaugeView comes from org.fenvevel.ui; bind only checks that a view of that type exists under
   * dlGauge and does not configure it.
   */
  @NonNull
  public final GaugeView dlGauge;

  @NonNull
  public final TextView dlLabel;

  @NonNull
  public final TextView dlText;

  @NonNull
  public final Button failButton;

  @NonNull
  public final TextView failText;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ConstraintLayout gaugeArea;

  @NonNull
  public final TextView initText;

  @NonNull
  public final TextView ipInfo;

  @NonNull
  public final GaugeView jitterGauge;

  @NonNull
  public final TextView jitterLabel;

  @NonNull
  public final TextView jitterText;

  @NonNull
  public final ImageView logoInapp;

  @NonNull
  public final TextView mbp;

  @NonNull
  public final TextView mbps;

  @NonNull
  public final TextView ms;

  @NonNull
  public final TextView ms2;

  /**
   * pageInit is a ConstraintLayout while pageFail, pageServerSelect and pageTest are
   * RelativeLayouts, so the classes declared in the layout must match these field types for bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout pageFail;

  @NonNull
  public final ConstraintLayout pageInit;

  @NonNull
  public final RelativeLayout pageServerSelect;

  @NonNull
  public final RelativeLayout pageTest;

  @NonNull
  public final ConstraintLayout pingArea;

  @NonNull
  public final GaugeView pingGauge;

  @NonNull
  public final TextView pingLabel;

  @NonNull
  public final TextView pingText;

  @NonNull
  public final ImageView server;

  @NonNull
  public final ImageView testBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toplay;

  @NonNull
  public final GaugeView ulGauge;

  @NonNull
  public final TextView ulLabel;

  @NonNull
  public final TextView ulText;

  /**
   * Private, so bind is the only way to create an instance, and it passes every view already
   * checked non-null. The argument order must match the call in bind exactly, since many
   * parameters share the type TextView and a swap would still compile.
   */
  private ActivitySpeedTestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull ImageView back,
      @NonNull GaugeView dlGauge, @NonNull TextView dlLabel, @NonNull TextView dlText,
      @NonNull Button failButton, @NonNull TextView failText, @NonNull FrameLayout flNativeAds,
      @NonNull ConstraintLayout gaugeArea, @NonNull TextView initText, @NonNull TextView ipInfo,
      @NonNull GaugeView jitterGauge, @NonNull TextView jitterLabel, @NonNull TextView jitterText,
      @NonNull ImageView logoInapp, @NonNull TextView mbp, @NonNull TextView mbps,
      @NonNull TextView ms, @NonNull TextView ms2, @NonNull RelativeLayout pageFail,
      @NonNull ConstraintLayout pageInit, @NonNull RelativeLayout pageServerSelect,
      @NonNull RelativeLayout pageTest, @NonNull ConstraintLayout pingArea,
      @NonNull GaugeView pingGauge, @NonNull TextView pingLabel, @NonNull TextView pingText,
      @NonNull ImageView server, @NonNull ImageView testBackground, @NonNull TextView title,
      @NonNull RelativeLayout toplay, @NonNull GaugeView ulGauge, @NonNull TextView ulLabel,
      @NonNull TextView ulText) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.back = back;
    this.dlGauge = dlGauge;
    this.dlLabel = dlLabel;
    this.dlText = dlText;
    this.failButton = failButton;
    this.failText = failText;
    this.flNativeAds = flNativeAds;
    this.gaugeArea = gaugeArea;
    this.initText = initText;
    this.ipInfo = ipInfo;
    this.jitterGauge = jitterGauge;
    this.jitterLabel = jitterLabel;
    this.jitterText = jitterText;
    this.logoInapp = logoInapp;
    this.mbp = mbp;
    this.mbps = mbps;
    this.ms = ms;
    this.ms2 = ms2;
    this.pageFail = pageFail;
    this.pageInit = pageInit;
    this.pageServerSelect = pageServerSelect;
    this.pageTest = pageTest;
    this.pingArea = pingArea;
    this.pingGauge = pingGauge;
    this.pingLabel = pingLabel;
    this.pingText = pingText;
    this.server = server;
    this.testBackground = testBackground;
    this.title = title;
    this.toplay = toplay;
    this.ulGauge = ulGauge;
    this.ulLabel = ulLabel;
    this.ulText = ulText;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and no container
   * holds the result; the caller has to attach it.
   */
  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the layout's
    // own root instead of the parent, which bind then casts to RelativeLayout. parent is still
    // used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with attachToParent false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in declaration order and stops at the first
   * absent one, so only that id is reported even if others are also missing. For example, if both
   * back and title were absent, the message names only back because it is looked up first.
   */
  @NonNull
  public static ActivitySpeedTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    // Any break in this labeled block jumps straight to the error path below, skipping the
    // constructor call. The block cannot end normally because its last statement returns.
    missingId: {
      // findViewById is generic, so the declared local type is the cast target. A view under this
      // id of an unrelated class causes a ClassCastException here instead of the missing-view
      // error.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dlGauge;
      GaugeView dlGauge = rootView.findViewById(id);
      if (dlGauge == null) {
        break missingId;
      }

      id = R.id.dlLabel;
      TextView dlLabel = rootView.findViewById(id);
      if (dlLabel == null) {
        break missingId;
      }

      id = R.id.dlText;
      TextView dlText = rootView.findViewById(id);
      if (dlText == null) {
        break missingId;
      }

      id = R.id.fail_button;
      Button failButton = rootView.findViewById(id);
      if (failButton == null) {
        break missingId;
      }

      id = R.id.fail_text;
      TextView failText = rootView.findViewById(id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.gaugeArea;
      ConstraintLayout gaugeArea = rootView.findViewById(id);
      if (gaugeArea == null) {
        break missingId;
      }

      id = R.id.init_text;
      TextView initText = rootView.findViewById(id);
      if (initText == null) {
        break missingId;
      }

      id = R.id.ipInfo;
      TextView ipInfo = rootView.findViewById(id);
      if (ipInfo == null) {
        break missingId;
      }

      id = R.id.jitterGauge;
      GaugeView jitterGauge = rootView.findViewById(id);
      if (jitterGauge == null) {
        break missingId;
      }

      id = R.id.jitterLabel;
      TextView jitterLabel = rootView.findViewById(id);
      if (jitterLabel == null) {
        break missingId;
      }

      id = R.id.jitterText;
      TextView jitterText = rootView.findViewById(id);
      if (jitterText == null) {
        break missingId;
      }

      id = R.id.logo_inapp;
      ImageView logoInapp = rootView.findViewById(id);
      if (logoInapp == null) {
        break missingId;
      }

      id = R.id.mbp;
      TextView mbp = rootView.findViewById(id);
      if (mbp == null) {
        break missingId;
      }

      id = R.id.mbps;
      TextView mbps = rootView.findViewById(id);
      if (mbps == null) {
        break missingId;
      }

      id = R.id.ms;
      TextView ms = rootView.findViewById(id);
      if (ms == null) {
        break missingId;
      }

      id = R.id.ms2;
      TextView ms2 = rootView.findViewById(id);
      if (ms2 == null) {
        break missingId;
      }

      id = R.id.page_fail;
      RelativeLayout pageFail = rootView.findViewById(id);
      if (pageFail == null) {
        break missingId;
      }

      id = R.id.page_init;
      ConstraintLayout pageInit = rootView.findViewById(id);
      if (pageInit == null) {
        break missingId;
      }

      id = R.id.page_serverSelect;
      RelativeLayout pageServerSelect = rootView.findViewById(id);
      if (pageServerSelect == null) {
        break missingId;
      }

      id = R.id.page_test;
      RelativeLayout pageTest = rootView.findViewById(id);
      if (pageTest == null) {
        break missingId;
      }

      id = R.id.pingArea;
      ConstraintLayout pingArea = rootView.findViewById(id);
      if (pingArea == null) {
        break missingId;
      }

      id = R.id.pingGauge;
      GaugeView pingGauge = rootView.findViewById(id);
      if (pingGauge == null) {
        break missingId;
      }

      id = R.id.pingLabel;
      TextView pingLabel = rootView.findViewById(id);
      if (pingLabel == null) {
        break missingId;
      }

      id = R.id.pingText;
      TextView pingText = rootView.findViewById(id);
      if (pingText == null) {
        break missingId;
      }

      id = R.id.server;
      ImageView server = rootView.findViewById(id);
      if (server == null) {
        break missingId;
      }

      id = R.id.testBackground;
      ImageView testBackground = rootView.findViewById(id);
      if (testBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toplay;
      RelativeLayout toplay = rootView.findViewById(id);
      if (toplay == null) {
        break missingId;
      }

      id = R.id.ulGauge;
      GaugeView ulGauge = rootView.findViewById(id);
      if (ulGauge == null) {
        break missingId;
      }

      id = R.id.ulLabel;
      TextView ulLabel = rootView.findViewById(id);
      if (ulLabel == null) {
        break missingId;
      }

      id = R.id.ulText;
      TextView ulText = rootView.findViewById(id);
      if (ulText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root of the bound tree to
      // be a RelativeLayout, otherwise a ClassCastException is thrown.
      return new ActivitySpeedTestBinding((RelativeLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adStars, adView, back, dlGauge, dlLabel,
          dlText, failButton, failText, flNativeAds, gaugeArea, initText, ipInfo, jitterGauge,
          jitterLabel, jitterText, logoInapp, mbp, mbps, ms, ms2, pageFail, pageInit,
          pageServerSelect, pageTest, pingArea, pingGauge, pingLabel, pingText, server,
          testBackground, title, toplay, ulGauge, ulLabel, ulText);
    }
    // id still holds the value assigned just before the failing lookup, so its resource name, in
    // package:type/entry form, identifies the missing view. getResourceName throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing with the name instead of returning null, so callers never
    // receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
