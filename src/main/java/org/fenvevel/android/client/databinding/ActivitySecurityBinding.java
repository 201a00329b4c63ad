/*
 * Collects the views of R.layout.activity_security behind typed final fields: a Google Mobile Ads
 * NativeAdView, several views whose ids start with ad_, text views whose names come in pairs such
 * as ssid and txtSsid, and the bar and title views. Both inflate methods build the tree and hand
 * it to bind, and bind may also be called on a tree inflated elsewhere. bind looks up all 43 child
 * ids in a fixed order. It either returns a binding with every field non-null or throws naming the
 * first id it could not find. The root must be a RelativeLayout, and no field changes after
 * construction.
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

public final class ActivitySecurityBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the incoming view to RelativeLayout, so a layout with any other
   * root element fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  /**
   * Declared as Button. findViewById's generic result is cast on assignment in bind, which throws
   * ClassCastException if the view with id ad_call_to_action is another kind of widget, so a type
   * change in the layout must be mirrored here.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RatingBar adStars;

  /**
   * NativeAdView comes from the Google Mobile Ads SDK, so binding this layout needs that library
   * present at runtime.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView bssid;

  @NonNull
  public final TextView dns;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView gateway;

  @NonNull
  public final TextView hiddenSsid;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final TextView ipAdd;

  @NonNull
  public final TextView linkSpeed;

  @NonNull
  public final TextView macAdd;

  /**
   * Cannot be the root itself: the root is a RelativeLayout and this is a ConstraintLayout, so
   * bind always finds it among the descendants.
   */
  @NonNull
  public final ConstraintLayout mainbar;

  @NonNull
  public final TextView netId;

  @NonNull
  public final TextView networkState;

  @NonNull
  public final RelativeLayout relActionBar;

  @NonNull
  public final TextView rssi;

  @NonNull
  public final TextView signal;

  @NonNull
  public final TextView ssid;

  @NonNull
  public final TextView supplicantState;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtBssid;

  @NonNull
  public final TextView txtDns;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtGateway;

  @NonNull
  public final TextView txtHiddenSsid;

  @NonNull
  public final TextView txtIpAdd;

  @NonNull
  public final TextView txtLinkSpeed;

  @NonNull
  public final TextView txtMacAdd;

  @NonNull
  public final TextView txtNetId;

  @NonNull
  public final TextView txtNetworkState;

  @NonNull
  public final TextView txtRssi;

  @NonNull
  public final TextView txtSignal;

  @NonNull
  public final TextView txtSsid;

  @NonNull
  public final TextView txtSupplicantState;

  @NonNull
  public final TextView txtWifiState;

  @NonNull
  public final TextView wifiState;

  /**
   * Reached only from bind, after all 43 lookups succeeded. Most parameters share the type
   * TextView, so a swapped argument in bind would still compile but bind the wrong views; keep the
   * call's order matched to this parameter list.
   */
  private ActivitySecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull TextView bssid,
      @NonNull TextView dns, @NonNull FrameLayout flNativeAds, @NonNull TextView frequency,
      @NonNull TextView gateway, @NonNull TextView hiddenSsid, @NonNull ImageView imgBackButton,
      @NonNull TextView ipAdd, @NonNull TextView linkSpeed, @NonNull TextView macAdd,
      @NonNull ConstraintLayout mainbar, @NonNull TextView netId, @NonNull TextView networkState,
      @NonNull RelativeLayout relActionBar, @NonNull TextView rssi, @NonNull TextView signal,
      @NonNull TextView ssid, @NonNull TextView supplicantState, @NonNull TextView textViewTitle,
      @NonNull TextView txtBssid, @NonNull TextView txtDns, @NonNull TextView txtFrequency,
      @NonNull TextView txtGateway, @NonNull TextView txtHiddenSsid, @NonNull TextView txtIpAdd,
      @NonNull TextView txtLinkSpeed, @NonNull TextView txtMacAdd, @NonNull TextView txtNetId,
      @NonNull TextView txtNetworkState, @NonNull TextView txtRssi, @NonNull TextView txtSignal,
      @NonNull TextView txtSsid, @NonNull TextView txtSupplicantState,
      @NonNull TextView txtWifiState, @NonNull TextView wifiState) {
    // Each field is final and assigned exactly once here, so a binding keeps pointing at the same
    // view objects for its whole lifetime.
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.bssid = bssid;
    this.dns = dns;
    this.flNativeAds = flNativeAds;
    this.frequency = frequency;
    this.gateway = gateway;
    this.hiddenSsid = hiddenSsid;
    this.imgBackButton = imgBackButton;
    this.ipAdd = ipAdd;
    this.linkSpeed = linkSpeed;
    this.macAdd = macAdd;
    this.mainbar = mainbar;
    this.netId = netId;
    this.networkState = networkState;
    this.relActionBar = relActionBar;
    this.rssi = rssi;
    this.signal = signal;
    this.ssid = ssid;
    this.supplicantState = supplicantState;
    this.textViewTitle = textViewTitle;
    this.txtBssid = txtBssid;
    this.txtDns = txtDns;
    this.txtFrequency = txtFrequency;
    this.txtGateway = txtGateway;
    this.txtHiddenSsid = txtHiddenSsid;
    this.txtIpAdd = txtIpAdd;
    this.txtLinkSpeed = txtLinkSpeed;
    this.txtMacAdd = txtMacAdd;
    this.txtNetId = txtNetId;
    this.txtNetworkState = txtNetworkState;
    this.txtRssi = txtRssi;
    this.txtSignal = txtSignal;
    this.txtSsid = txtSsid;
    this.txtSupplicantState = txtSupplicantState;
    this.txtWifiState = txtWifiState;
    this.wifiState = wifiState;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot() to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind must
    // receive; a non-null parent still supplies layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it. The view
    // is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this labeled block. The return at the block's end is
    // skipped and control reaches the throw below, where id still holds the id that failed.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported; for example, with both ad_body and dns missing, the message names
      // ad_body.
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

      // findViewById searches rootView and all its descendants, so this lookup succeeds wherever
      // ad_view sits in the tree.
      id = R.id.ad_view;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bssid;
      TextView bssid = rootView.findViewById(id);
      if (bssid == null) {
        break missingId;
      }

      id = R.id.dns;
      TextView dns = rootView.findViewById(id);
      if (dns == null) {
        break missingId;
      }

      // Required like every other view here. A layout variant under another resource qualifier
      // that drops flNativeAds makes every bind on it fail at this point.
      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.gateway;
      TextView gateway = rootView.findViewById(id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.hidden_ssid;
      TextView hiddenSsid = rootView.findViewById(id);
      if (hiddenSsid == null) {
        break missingId;
      }

      id = R.id.imgBackButton;
      ImageView imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.ip_add;
      TextView ipAdd = rootView.findViewById(id);
      if (ipAdd == null) {
        break missingId;
      }

      id = R.id.link_speed;
      TextView linkSpeed = rootView.findViewById(id);
      if (linkSpeed == null) {
        break missingId;
      }

      id = R.id.mac_add;
      TextView macAdd = rootView.findViewById(id);
      if (macAdd == null) {
        break missingId;
      }

      // If the view with id mainbar exists but is not a ConstraintLayout, the cast on assignment
      // throws ClassCastException here instead of the missing-view exception at the end.
      id = R.id.mainbar;
      ConstraintLayout mainbar = rootView.findViewById(id);
      if (mainbar == null) {
        break missingId;
      }

      id = R.id.net_id;
      TextView netId = rootView.findViewById(id);
      if (netId == null) {
        break missingId;
      }

      id = R.id.network_state;
      TextView networkState = rootView.findViewById(id);
      if (networkState == null) {
        break missingId;
      }

      id = R.id.relActionBar;
      RelativeLayout relActionBar = rootView.findViewById(id);
      if (relActionBar == null) {
        break missingId;
      }

      id = R.id.rssi;
      TextView rssi = rootView.findViewById(id);
      if (rssi == null) {
        break missingId;
      }

      id = R.id.signal;
      TextView signal = rootView.findViewById(id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextView ssid = rootView.findViewById(id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.supplicant_state;
      TextView supplicantState = rootView.findViewById(id);
      if (supplicantState == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as textViewTitle, imgBackButton and ip_add. Each field
      // name is its id with underscores turned into camel case, so a field's id can be found by
      // reversing that rule.
      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txt_bssid;
      TextView txtBssid = rootView.findViewById(id);
      if (txtBssid == null) {
        break missingId;
      }

      id = R.id.txt_dns;
      TextView txtDns = rootView.findViewById(id);
      if (txtDns == null) {
        break missingId;
      }

      id = R.id.txt_frequency;
      TextView txtFrequency = rootView.findViewById(id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txt_gateway;
      TextView txtGateway = rootView.findViewById(id);
      if (txtGateway == null) {
        break missingId;
      }

      id = R.id.txt_hidden_ssid;
      TextView txtHiddenSsid = rootView.findViewById(id);
      if (txtHiddenSsid == null) {
        break missingId;
      }

      id = R.id.txt_ip_add;
      TextView txtIpAdd = rootView.findViewById(id);
      if (txtIpAdd == null) {
        break missingId;
      }

      id = R.id.txt_link_speed;
      TextView txtLinkSpeed = rootView.findViewById(id);
      if (txtLinkSpeed == null) {
        break missingId;
      }

      id = R.id.txt_mac_add;
      TextView txtMacAdd = rootView.findViewById(id);
      if (txtMacAdd == null) {
        break missingId;
      }

      id = R.id.txt_net_id;
      TextView txtNetId = rootView.findViewById(id);
      if (txtNetId == null) {
        break missingId;
      }

      id = R.id.txt_network_state;
      TextView txtNetworkState = rootView.findViewById(id);
      if (txtNetworkState == null) {
        break missingId;
      }

      id = R.id.txt_rssi;
      TextView txtRssi = rootView.findViewById(id);
      if (txtRssi == null) {
        break missingId;
      }

      id = R.id.txt_signal;
      TextView txtSignal = rootView.findViewById(id);
      if (txtSignal == null) {
        break missingId;
      }

      id = R.id.txt_ssid;
      TextView txtSsid = rootView.findViewById(id);
      if (txtSsid == null) {
        break missingId;
      }

      id = R.id.txt_supplicant_state;
      TextView txtSupplicantState = rootView.findViewById(id);
      if (txtSupplicantState == null) {
        break missingId;
      }

      id = R.id.txt_wifi_state;
      TextView txtWifiState = rootView.findViewById(id);
      if (txtWifiState == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 43 views were found and the constructor call
      // below runs.
      id = R.id.wifi_state;
      TextView wifiState = rootView.findViewById(id);
      if (wifiState == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup passes. A tree with a wrong root
      // type but all ids present throws ClassCastException here rather than the missing-view
      // exception.
      return new ActivitySecurityBinding((RelativeLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adStars, adView, bssid, dns, flNativeAds,
          frequency, gateway, hiddenSsid, imgBackButton, ipAdd, linkSpeed, macAdd, mainbar, netId,
          networkState, relActionBar, rssi, signal, ssid, supplicantState, textViewTitle, txtBssid,
          txtDns, txtFrequency, txtGateway, txtHiddenSsid, txtIpAdd, txtLinkSpeed, txtMacAdd,
          txtNetId, txtNetworkState, txtRssi, txtSignal, txtSsid, txtSupplicantState, txtWifiState,
          wifiState);
    }
    // getResourceName gives the name in package:type/entry form, so a missing wifi_state is
    // reported with the entry wifi_state after its package and the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
