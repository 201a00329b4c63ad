/*
 * Holds direct, typed references to the views of the com_melina_connection_report layout, so
 * callers reach them as fields instead of repeated findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up all 32 child ids in a fixed
 * order, casts the root to RelativeLayout and passes everything to the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming that id, so a returned binding
 * has every field set. The object holds no other state, and each call creates a new, independent
 * instance.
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

public final class ComMelinaConnectionReportBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot so that the typed
   * return stays RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final field is set once in the constructor and refers to a view found by id under
   * rootView. The field name is the id with underscores removed and the following letter
   * upper-cased: WiFi_Settings becomes WiFiSettings and back_frm_con_report becomes
   * backFrmConReport, while flNativeAds and imageView4 stay as they are.
   */
  @NonNull
  public final ImageView WiFiSettings;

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
   * Typed as the Google Mobile Ads NativeAdView, so the layout must declare ad_view with that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView backFrmConReport;

  @NonNull
  public final LinearLayout crBox1;

  @NonNull
  public final LinearLayout crBox2;

  @NonNull
  public final TextView crCountryName;

  @NonNull
  public final ImageView crDownloadData;

  /**
   * CircleImageView comes from the de.hdodenhof library; as with every field here, its declared
   * type must match the view class in the layout for bind to succeed.
   */
  @NonNull
  public final CircleImageView crFlag;

  @NonNull
  public final RelativeLayout crTopbar;

  @NonNull
  public final ImageView crUploadData;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView nothanks;

  @NonNull
  public final ImageView rateus;

  @NonNull
  public final ImageView rateusLogo;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final ImageView settingsMenu;

  /**
   * Five separate ImageView fields, star1 to star5, one per id rather than an array, so code that
   * walks them must name each one.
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
  public final TextView txtDownloadData;

  @NonNull
  public final TextView txtUploadData;

  /**
   * Private, so an instance exists only through bind, which has already checked every argument for
   * null; the constructor itself only copies references and does no checks.
   */
  private ComMelinaConnectionReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView WiFi_Settings, @NonNull TextView ad_advertiser,
      @NonNull TextView ad_attribution, @NonNull TextView ad_body,
      @NonNull Button ad_call_to_action, @NonNull TextView ad_headline,
      @NonNull ImageView ad_icon, @NonNull RatingBar ad_stars, @NonNull NativeAdView ad_view,
      @NonNull ImageView back_frm_con_report, @NonNull LinearLayout cr_box1,
      @NonNull LinearLayout cr_box2, @NonNull TextView cr_country_name,
      @NonNull ImageView cr_download_data, @NonNull CircleImageView cr_flag,
      @NonNull RelativeLayout cr_topbar, @NonNull ImageView cr_upload_data,
      @NonNull ConstraintLayout data_layout, @NonNull FrameLayout flNativeAds,
      @NonNull ImageView imageView4, @NonNull ImageView nothanks, @NonNull ImageView rateus,
      @NonNull ImageView rateus_logo, @NonNull TextView report_time,
      @NonNull ImageView settings_menu, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView txtDownloadData, @NonNull TextView txtUploadData) {
    this.rootView = rootView;
    this.WiFiSettings = WiFi_Settings;
    this.adAdvertiser = ad_advertiser;
    this.adAttribution = ad_attribution;
    this.adBody = ad_body;
    this.adCallToAction = ad_call_to_action;
    this.adHeadline = ad_headline;
    this.adIcon = ad_icon;
    this.adStars = ad_stars;
    this.adView = ad_view;
    this.backFrmConReport = back_frm_con_report;
    this.crBox1 = cr_box1;
    this.crBox2 = cr_box2;
    this.crCountryName = cr_country_name;
    this.crDownloadData = cr_download_data;
    this.crFlag = cr_flag;
    this.crTopbar = cr_topbar;
    this.crUploadData = cr_upload_data;
    this.dataLayout = data_layout;
    this.flNativeAds = flNativeAds;
    this.imageView4 = imageView4;
    this.nothanks = nothanks;
    this.rateus = rateus;
    this.rateusLogo = rateus_logo;
    this.reportTime = report_time;
    this.settingsMenu = settings_menu;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.txtDownloadData = txtDownloadData;
    this.txtUploadData = txtUploadData;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root are not applied and the root is
   * attached nowhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ComMelinaConnectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaConnectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. A given parent still
    // shapes the root's layout params, and false makes the inflater return the inflated root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.com_melina_connection_report, parent, false);
    // Attaching happens here, after inflation, only when the caller asks; this branch needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups see the same tree
    // either way.
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout, not only one produced by inflate. The view
   * must be a RelativeLayout and must contain all 32 ids among itself and its descendants.
   */
  @NonNull
  public static ComMelinaConnectionReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup assigns its id before searching, so after a break the id names exactly the view
    // that failed; only the final return skips the code after the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both star3 and star5 are
      // missing, the exception names star3 only.
      id = R.id.WiFi_Settings;
      ImageView WiFi_Settings = rootView.findViewById(id);
      if (WiFi_Settings == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView ad_advertiser = rootView.findViewById(id);
      if (ad_advertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView ad_attribution = rootView.findViewById(id);
      if (ad_attribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView ad_body = rootView.findViewById(id);
      if (ad_body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button ad_call_to_action = rootView.findViewById(id);
      if (ad_call_to_action == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView ad_headline = rootView.findViewById(id);
      if (ad_headline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView ad_icon = rootView.findViewById(id);
      if (ad_icon == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar ad_stars = rootView.findViewById(id);
      if (ad_stars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView ad_view = rootView.findViewById(id);
      if (ad_view == null) {
        break missingId;
      }

      id = R.id.back_frm_con_report;
      ImageView back_frm_con_report = rootView.findViewById(id);
      if (back_frm_con_report == null) {
        break missingId;
      }

      id = R.id.cr_box1;
      LinearLayout cr_box1 = rootView.findViewById(id);
      if (cr_box1 == null) {
        break missingId;
      }

      id = R.id.cr_box2;
      LinearLayout cr_box2 = rootView.findViewById(id);
      if (cr_box2 == null) {
        break missingId;
      }

      id = R.id.cr_country_name;
      TextView cr_country_name = rootView.findViewById(id);
      if (cr_country_name == null) {
        break missingId;
      }

      id = R.id.cr_download_data;
      ImageView cr_download_data = rootView.findViewById(id);
      if (cr_download_data == null) {
        break missingId;
      }

      id = R.id.cr_flag;
      CircleImageView cr_flag = rootView.findViewById(id);
      if (cr_flag == null) {
        break missingId;
      }

      id = R.id.cr_topbar;
      RelativeLayout cr_topbar = rootView.findViewById(id);
      if (cr_topbar == null) {
        break missingId;
      }

      id = R.id.cr_upload_data;
      ImageView cr_upload_data = rootView.findViewById(id);
      if (cr_upload_data == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout data_layout = rootView.findViewById(id);
      if (data_layout == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.nothanks;
      ImageView nothanks = rootView.findViewById(id);
      if (nothanks == null) {
        break missingId;
      }

      id = R.id.rateus;
      ImageView rateus = rootView.findViewById(id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.rateus_logo;
      ImageView rateus_logo = rootView.findViewById(id);
      if (rateus_logo == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView report_time = rootView.findViewById(id);
      if (report_time == null) {
        break missingId;
      }

      id = R.id.settings_menu;
      ImageView settings_menu = rootView.findViewById(id);
      if (settings_menu == null) {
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

      id = R.id.txtDownloadData;
      TextView txtDownloadData = rootView.findViewById(id);
      if (txtDownloadData == null) {
        break missingId;
      }

      id = R.id.txtUploadData;
      TextView txtUploadData = rootView.findViewById(id);
      if (txtUploadData == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a root of another type
      // passes the id checks and then throws ClassCastException here.
      return new ComMelinaConnectionReportBinding((RelativeLayout) rootView, WiFi_Settings,
          ad_advertiser, ad_attribution, ad_body, ad_call_to_action, ad_headline, ad_icon, ad_stars,
          ad_view, back_frm_con_report, cr_box1, cr_box2, cr_country_name, cr_download_data,
          cr_flag, cr_topbar, cr_upload_data, data_layout, flNativeAds, imageView4, nothanks,
          rateus, rateus_logo, report_time, settings_menu, star1, star2, star3, star4, star5,
          txtDownloadData, txtUploadData);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "org.fenvevel.android.client:id/star3".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
