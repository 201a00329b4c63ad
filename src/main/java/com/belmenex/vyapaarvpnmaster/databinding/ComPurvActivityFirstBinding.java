/*
 * Gives typed access to the com_purv_activity_first layout. Either inflate overload inflates that
 * layout and hands its root to bind. bind looks up fifteen child views in a fixed order: the ad_*
 * views, a NativeAdView, a FrameLayout, and six ImageViews. If all are found, it casts the root to
 * ConstraintLayout and passes everything to the private constructor. The first missing ID stops
 * the lookups and produces a NullPointerException that names that ID.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.belmenex.vyapaarvpnmaster.R;

public final class ComPurvActivityFirstBinding implements ViewBinding {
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

  /**
   * A NativeAdView from the Google Mobile Ads library, found by ID like any other view; this class
   * does not register the ad_* views with it.
   */
  @NonNull
  public final NativeAdView adView;

  /**
   * The FrameLayout under flNativeAds is bound separately from adView; how the two relate depends
   * on the layout, not on this class.
   */
  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView ppapp;

  @NonNull
  public final ImageView rateapp;

  @NonNull
  public final ImageView shareapp;

  @NonNull
  public final ImageView start;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ComPurvActivityFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull FrameLayout flNativeAds,
      @NonNull ImageView logo1, @NonNull ImageView logo2, @NonNull ImageView ppapp,
      @NonNull ImageView rateapp, @NonNull ImageView shareapp, @NonNull ImageView start) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.flNativeAds = flNativeAds;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.ppapp = ppapp;
    this.rateapp = rateapp;
    this.shareapp = shareapp;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned binding's root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root itself, even when parent is
    // given, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.com_purv_activity_first, parent, false);
    // A true flag with a null parent fails on addView; callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvActivityFirstBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order fixes which ID is reported: if both ad_advertiser and start are missing, the
      // error names ad_advertiser.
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

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = rootView.findViewById(id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = rootView.findViewById(id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.ppapp;
      ImageView ppapp = rootView.findViewById(id);
      if (ppapp == null) {
        break missingId;
      }

      id = R.id.rateapp;
      ImageView rateapp = rootView.findViewById(id);
      if (rateapp == null) {
        break missingId;
      }

      id = R.id.shareapp;
      ImageView shareapp = rootView.findViewById(id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type raises ClassCastException here,
      // not the missing-view error.
      return new ComPurvActivityFirstBinding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCallToAction, adHeadline, adIcon, adStars, adView, flNativeAds,
          logo1, logo2, ppapp, rateapp, shareapp, start);
    }
    // getResourceName maps the failing numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
