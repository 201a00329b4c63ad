/*
 * Holds the views of the com_melina_activity_connection layout as typed final fields, built
 * through the same inflate-then-bind path as ActivitySpeedTestBinding. Both inflate overloads lead
 * into bind, which looks up each of twenty-five ids in a fixed order. It calls the private
 * constructor only when all of them are present. A single absent id aborts the whole bind with an
 * exception naming it, and the root, cast to ConstraintLayout, is returned by getRoot.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvevel.android.client.R;

/**
 * Unlike ActivitySpeedTestBinding, its root is a ConstraintLayout, and one field uses
 * CircleImageView from the hdodenhof circleimageview library.
 */
public final class ComMelinaActivityConnectionBinding implements ViewBinding {
  /**
   * Private root reference, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final RelativeLayout hmScCurrentCityBox;

  /**
   * The layout must declare a CircleImageView or subclass under img_country_flag; a plain
   * ImageView there would fail the typed lookup in bind with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgCountryFlag;

  @NonNull
  public final ImageView imgSelectCountry;

  /**
   * Must be a LinearLayout in the layout, since the generic lookup casts to this declared type.
   */
  @NonNull
  public final LinearLayout linearmain;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final ImageView security;

  @NonNull
  public final ImageView speedtest;

  @NonNull
  public final ImageView swipeToConnect;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout toplayout;

  @NonNull
  public final TextView txtConnectionTime;

  @NonNull
  public final TextView txtCountryName;

  @NonNull
  public final TextView txtVpnState;

  @NonNull
  public final ImageView viewBox;

  /**
   * Only bind calls this, with every view already checked non-null. The order of the twenty-five
   * view arguments must match that call, because same-typed parameters such as the many ImageViews
   * could be swapped without a compile error.
   */
  private ComMelinaActivityConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull ImageView addImg,
      @NonNull ImageView back, @NonNull FrameLayout flNativeAds,
      @NonNull RelativeLayout hmScCurrentCityBox, @NonNull CircleImageView imgCountryFlag,
      @NonNull ImageView imgSelectCountry, @NonNull LinearLayout linearmain,
      @NonNull ImageView scanner, @NonNull ImageView security, @NonNull ImageView speedtest,
      @NonNull ImageView swipeToConnect, @NonNull TextView textView4,
      @NonNull RelativeLayout toplayout, @NonNull TextView txtConnectionTime,
      @NonNull TextView txtCountryName, @NonNull TextView txtVpnState,
      @NonNull ImageView viewBox) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.addImg = addImg;
    this.back = back;
    this.flNativeAds = flNativeAds;
    this.hmScCurrentCityBox = hmScCurrentCityBox;
    this.imgCountryFlag = imgCountryFlag;
    this.imgSelectCountry = imgSelectCountry;
    this.linearmain = linearmain;
    this.scanner = scanner;
    this.security = security;
    this.speedtest = speedtest;
    this.swipeToConnect = swipeToConnect;
    this.textView4 = textView4;
    this.toplayout = toplayout;
    this.txtConnectionTime = txtConnectionTime;
    this.txtCountryName = txtCountryName;
    this.txtVpnState = txtVpnState;
    this.viewBox = viewBox;
  }

  /**
   * Returns the ConstraintLayout root instead of a plain View, narrowing the ViewBinding signature
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are dropped and the result is not attached
   * anywhere; the caller attaches it.
   */
  @NonNull
  public static ComMelinaActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back for bind to cast; parent
    // only supplies the LayoutParams here.
    View root = inflater.inflate(R.layout.com_melina_activity_connection, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException,
    // and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent id. For example, if scanner and
   * viewBox were both absent, only scanner is reported because it is searched first.
   */
  @NonNull
  public static ComMelinaActivityConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    // Every break leaves this block for the error path below, skipping the constructor call; the
    // block itself always ends in the return.
    missingId: {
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

      id = R.id.add_img;
      ImageView addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.hm_sc_current_city_box;
      RelativeLayout hmScCurrentCityBox = rootView.findViewById(id);
      if (hmScCurrentCityBox == null) {
        break missingId;
      }

      id = R.id.img_country_flag;
      CircleImageView imgCountryFlag = rootView.findViewById(id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.img_select_country;
      ImageView imgSelectCountry = rootView.findViewById(id);
      if (imgSelectCountry == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = rootView.findViewById(id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = rootView.findViewById(id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.security;
      ImageView security = rootView.findViewById(id);
      if (security == null) {
        break missingId;
      }

      id = R.id.speedtest;
      ImageView speedtest = rootView.findViewById(id);
      if (speedtest == null) {
        break missingId;
      }

      id = R.id.swipe_to_connect;
      ImageView swipeToConnect = rootView.findViewById(id);
      if (swipeToConnect == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toplayout;
      RelativeLayout toplayout = rootView.findViewById(id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.txt_connection_time;
      TextView txtConnectionTime = rootView.findViewById(id);
      if (txtConnectionTime == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      TextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_vpn_state;
      TextView txtVpnState = rootView.findViewById(id);
      if (txtVpnState == null) {
        break missingId;
      }

      id = R.id.view_box;
      ImageView viewBox = rootView.findViewById(id);
      if (viewBox == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. The cast requires the root of the
      // bound tree to be a ConstraintLayout, and any other class throws a ClassCastException.
      return new ComMelinaActivityConnectionBinding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCallToAction, adHeadline, adIcon, adStars, adView, addImg, back,
          flNativeAds, hmScCurrentCityBox, imgCountryFlag, imgSelectCountry, linearmain, scanner,
          security, speedtest, swipeToConnect, textView4, toplayout, txtConnectionTime,
          txtCountryName, txtVpnState, viewBox);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets every field set or no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
