/*
 * Shows the details of the current Wi-Fi connection, read once from WifiInfo and DhcpInfo in
 * onCreate and written into the matching views. Nothing refreshes while the screen stays open. A
 * native ad is then set up unless its unit id is the "11" switch.
 */
package org.fenvevel.android.client;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.android.client.databinding.ActivitySecurityBinding;

/**
 * Shows the fields of the current Wi-Fi connection; each txt_X view is the label, X its value.
 */
public class SecurityActivity extends AppCompatActivity {
    /**
     * Indexed by getWifiState(), whose constants run from WIFI_STATE_DISABLING (0) to
     * WIFI_STATE_UNKNOWN (4), so the order must stay as is.
     */
    private static final String[] WIFI_STATES = {"Disabling", "Disabled", "Enabling", "Enabled", "Unknown"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySecurityBinding binding = ActivitySecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBackButton.setOnClickListener(v -> finish());

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        // getSSID returns a text name wrapped in double quotes, which are stripped here.
        binding.ssid.setText(info.getSSID().replace("\"", ""));
        binding.bssid.setText(info.getBSSID());
        // formatIpAddress reads the int in its stored byte order and prints it as dotted quads;
        // with no connection this is 0, shown as 0.0.0.0.
        binding.ipAdd.setText(Formatter.formatIpAddress(info.getIpAddress()));
        binding.gateway.setText(Formatter.formatIpAddress(dhcp.gateway));
        binding.dns.setText(Formatter.formatIpAddress(dhcp.dns1));
        binding.macAdd.setText(info.getMacAddress());
        binding.linkSpeed.setText(info.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS);
        binding.frequency.setText(info.getFrequency() + " " + WifiInfo.FREQUENCY_UNITS);
        binding.rssi.setText(info.getRssi() + " dBm");
        // With 5 levels, calculateSignalLevel returns 0 to 4, hence the "/ 4".
        binding.signal.setText(WifiManager.calculateSignalLevel(info.getRssi(), 5) + " / 4");
        binding.netId.setText(String.valueOf(info.getNetworkId()));
        binding.hiddenSsid.setText(info.getHiddenSSID() ? "Yes" : "No");
        // Maps the supplicant state to the coarser NetworkInfo.DetailedState, such as CONNECTED.
        binding.networkState.setText(WifiInfo.getDetailedStateOf(info.getSupplicantState()).toString());
        binding.supplicantState.setText(info.getSupplicantState().toString());
        binding.wifiState.setText(WIFI_STATES[wifiManager.getWifiState()]);

        loadNativeAd(binding);
    }

    /** The native ad shows only once one is loaded; "11" turns it off. */
    private void loadNativeAd(ActivitySecurityBinding binding) {
        if (COM_MELINA_Functionalities.VPN_WiFi_Master_native_Security.equalsIgnoreCase("11")) {
            return;
        }
        // Registering the asset views lets the ad SDK track them; only the headline, body and call
        // to action get their text below.
        NativeAdView adView = binding.adView;
        adView.setHeadlineView(binding.adHeadline);
        adView.setBodyView(binding.adBody);
        adView.setCallToActionView(binding.adCallToAction);
        adView.setIconView(binding.adIcon);
        adView.setStarRatingView(binding.adStars);
        adView.setAdvertiserView(binding.adAdvertiser);
        new AdLoader.Builder(this, COM_MELINA_Functionalities.VPN_WiFi_Master_native_Security)
                .forNativeAd(nativeAd -> {
                    binding.adHeadline.setText(nativeAd.getHeadline());
                    binding.adBody.setText(nativeAd.getBody());
                    binding.adCallToAction.setText(nativeAd.getCallToAction());
                    adView.setNativeAd(nativeAd);
                    // Until an ad arrives the container stays hidden, so a failed load shows
                    // nothing.
                    binding.flNativeAds.setVisibility(View.VISIBLE);
                }).build().loadAd(ConsentSDK.getAdRequest(this));
    }
}
