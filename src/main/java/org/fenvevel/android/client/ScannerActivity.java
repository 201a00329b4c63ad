/*
 * Shows the nearby Wi-Fi networks and lets the user join one with a password. onCreate registers a
 * receiver for scan results and network changes, shows a scanning dialog and starts a scan once
 * the location permission has been answered. Each batch of results rebuilds the list in
 * showNetworks, which also closes the scanning dialog. Tapping a row opens a password dialog, and
 * its OK button saves a WPA/WPA2 configuration and switches to it. The receiver and the dialog
 * registered in onCreate are released in onDestroy.
 */
package org.fenvevel.android.client;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.android.client.databinding.ActivityScannerBinding;
import org.fenvevel.android.client.databinding.DialogConnectBinding;
import org.fenvevel.android.client.databinding.DialogScanningBinding;
import org.fenvevel.utils.AdapterScan;
import org.fenvevel.utils.AppModel;

import java.util.ArrayList;

/**
 * Lists the Wi-Fi networks the device sees, marks the connected one, and joins a tapped network
 * with the password the user gives.
 */
public class ScannerActivity extends AppCompatActivity {
    private ActivityScannerBinding binding;
    private WifiManager wifiManager;
    private Dialog scanningDialog;
    /**
     * Null until the first results arrive; replaced on every showNetworks.
     */
    private AdapterScan adapter;
    /**
     * One list shared with every adapter; showNetworks clears and refills it in place.
     */
    private final ArrayList<AppModel> networks = new ArrayList<>();

    /** Scan results fill the list; a network change rebinds it, since rows read the SSID at bind time. */
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                showNetworks();
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        binding.backy.setOnClickListener(v -> finish());
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        loadBanner();

        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Paired with unregisterReceiver in onDestroy, which throws IllegalArgumentException for a
        // receiver that was never registered.
        registerReceiver(wifiReceiver, filter);

        scanningDialog = new Dialog(this);
        scanningDialog.setContentView(DialogScanningBinding.inflate(getLayoutInflater()).getRoot());
        // Stays up until showNetworks dismisses it.
        scanningDialog.show();
        // Scan results are only readable with the location permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the scan for any request code and whether the permission was granted or refused.
        startScan();
    }

    /** The results arrive by broadcast; a refused scan leaves the last results to show. */
    private void startScan() {
        // startScan returns false when the system refuses the request, for example when scans are
        // throttled, and then no broadcast follows. The cached results are shown at once so the
        // scanning dialog still closes.
        if (!wifiManager.startScan()) {
            showNetworks();
        }
    }

    /** One row per network name, hidden networks (no name) left out. */
    private void showNetworks() {
        networks.clear();
        ArrayList<String> names = new ArrayList<>();
        if (wifiManager.getScanResults() != null) {
            for (ScanResult result : wifiManager.getScanResults()) {
                // Several access points often share one name; the names list keeps the first, so
                // results "Home", "Home", "Cafe" give two rows.
                if (!result.SSID.isEmpty() && !names.contains(result.SSID)) {
                    names.add(result.SSID);
                    networks.add(new AppModel(result.SSID, result.SSID));
                }
            }
        }
        // The row tap hands the row's SSID to showConnectDialog.
        adapter = new AdapterScan(this, networks, this::showConnectDialog);
        binding.recycle.setAdapter(adapter);
        scanningDialog.dismiss();
    }

    private void showConnectDialog(String ssid) {
        DialogConnectBinding dialogBinding = DialogConnectBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.textSSID1.setText(ssid);
        // Flips the field between hidden and plain text on each tap.
        dialogBinding.icShow.setOnClickListener(v -> dialogBinding.textPassword.setTransformationMethod(
                dialogBinding.textPassword.getTransformationMethod() instanceof PasswordTransformationMethod
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
        dialogBinding.okButton.setOnClickListener(v -> {
            String password = dialogBinding.textPassword.getText().toString();
            // An empty password keeps the dialog open.
            if (password.isEmpty()) {
                Toast.makeText(this, "Please enter the password", Toast.LENGTH_SHORT).show();
                return;
            }
            connect(ssid, password);
            dialog.dismiss();
        });
        dialog.show();
    }

    /** Saves the network as WPA/WPA2 with this password and switches to it. */
    private void connect(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes a text SSID and passphrase inside double quotes, so MyNet
        // becomes "MyNet" with the quotes included.
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int networkId = wifiManager.addNetwork(config);
        // Passing true asks the system to disable the other saved networks so that this one is
        // chosen.
        wifiManager.enableNetwork(networkId, true);
    }

    private void loadBanner() {
        // "11" turns the banner off.
        if (COM_MELINA_Functionalities.VPN_WiFi_Master_banner_scanner.equalsIgnoreCase("11")) {
            return;
        }
        AdView adView = new AdView(this);
        adView.setAdUnitId(COM_MELINA_Functionalities.VPN_WiFi_Master_banner_scanner);
        // The adaptive banner needs the width in dp: 1080 px at density 3.0 gives 360 dp.
        float density = getResources().getDisplayMetrics().density;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / density)));
        binding.adViewContainer.addView(adView);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog's window does not outlive the activity.
        scanningDialog.dismiss();
        unregisterReceiver(wifiReceiver);
    }
}
