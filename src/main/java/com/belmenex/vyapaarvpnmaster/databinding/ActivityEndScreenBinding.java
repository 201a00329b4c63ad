/*
 * Holds typed references to the views of the activity_end_screen layout, so callers skip repeated
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up nineteen child views by ID in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. All fields are final and set once. If any listed
 * ID is missing, bind throws rather than returning an object with null fields.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.belmenex.vyapaarvpnmaster.R;

public final class ActivityEndScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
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

  /**
   * Looked up by its own ID, like the ad_* views; this class sets up no link between this view and
   * those asset views.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final ImageView notimg;

  @NonNull
  public final TextView ratetext;

  /**
   * The five star images are separate ImageViews, unrelated to the RatingBar in adStars; no rating
   * logic lives in this class.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView subimg;

  /**
   * Private, so only bind creates instances, and each instance has passed every null check.
   */
  private ActivityEndScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull ImageView exit,
      @NonNull FrameLayout flNativeAds, @NonNull LinearLayout ln, @NonNull ImageView notimg,
      @NonNull TextView ratetext, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull ImageView subimg) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.exit = exit;
    this.flNativeAds = flNativeAds;
    this.ln = ln;
    this.notimg = notimg;
    this.ratetext = ratetext;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.subimg = subimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached; the caller
    // must place getRoot() in a hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root itself rather
    // than the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_end_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Views are checked in this order, so if several are missing, only the first in this
      // sequence is reported.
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

      id = R.id.exit;
      ImageView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = rootView.findViewById(id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.notimg;
      ImageView notimg = rootView.findViewById(id);
      if (notimg == null) {
        break missingId;
      }

      id = R.id.ratetext;
      TextView ratetext = rootView.findViewById(id);
      if (ratetext == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.subimg;
      ImageView subimg = rootView.findViewById(id);
      if (subimg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after every lookup has succeeded.
      return new ActivityEndScreenBinding((ConstraintLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adStars, adView, exit, flNativeAds, ln,
          notimg, ratetext, star1, star2, star3, star4, star5, subimg);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every @NonNull field from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
