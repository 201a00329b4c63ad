/*
 * Runs the VPN connection screen. A single button starts or stops a tunnel by sending JavaScript
 * calls into the web view held in COM_MELINA_MainActivity.appViewClone, while this activity only
 * watches the Android VPN network state. onResume rebuilds the screen in a fixed order: it reads
 * today's date and the preferences, binds views in initializing, sizes them, starts the setUI loop
 * that mirrors the VPN state every 500 ms, and wires the handlers in clicks. A tap passes through
 * connectionToggle, which fires the JavaScript call, and then setTextMsg, which polls the VPN
 * state until it flips, shows a full-screen ad and then either re-enables the button or moves to
 * the report screen. The fields status, msg, gifFlag, clickedTime and the two handlers are shared
 * between these steps, and static fields in COM_MELINA_Functionalities and
 * COM_MELINA_NewHelperResizer carry ad and session state between screens.
 */
package org.fenvevel.android.client;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.cordova.CordovaActivity;
import org.fenvevel.COM_MELINA_Common;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

/**
 * Extends AppCompatActivity directly; the Cordova web view it drives lives in another activity and
 * is reached only through the static appViewClone, so every connect or disconnect here is a
 * loadUrl of a javascript: call on that view.
 */
public class COM_MELINA_ConnectionActivity extends AppCompatActivity {
    ImageView btnConnection;
    ImageView back_btn, imgCountryFlag;
    /**
     * Read only to check whether Wi-Fi is on before the scanner or security screens open.
     */
    WifiManager wifiManager;
    /**
     * Set true on every resume and false in onDestroy; pausing or stopping the activity leaves it
     * true.
     */
    public static boolean isRunning;
    /**
     * status holds the last setUI result, "Connected" or "Disconnected", and starts empty, so a
     * tap before the first tick is treated as a connect. clickedStatus copies status at each
     * toggle. currentDate is today's date, refreshed on every resume.
     */
    String clickedStatus = "", status = "",currentDate;
    /**
     * clickedTime is the wall-clock time of the last connect attempt, or 0 when none is pending;
     * setUI clears it once more than CONNECTION_TIME_OUT (7000 ms) has passed, so a connect at
     * time T is cleared by the first tick after T + 7000.
     */
    long clickedTime = 0, CONNECTION_TIME_OUT = 7000;
    TextView txtVpnState;
    /**
     * Drives the setUI loop; onResume replaces it after cancelling the loop from the earlier
     * resume.
     */
    Handler connectionHandler;
    /**
     * Static so the time label can be reached without an instance; onDestroy drops it together
     * with context, but only when both belong to the instance being destroyed.
     */
    public static TextView vpnTime;
    /**
     * The static context is what checkVPNStatus reads, so the static check works only after
     * initializing has set it and before onDestroy clears it.
     */
    public static Context context;
    /**
     * elapsedRealtime of the last accepted tap on the connect button, used for the one-second
     * debounce.
     */
    long mLastClickTime = 0;
    /**
     * False until clicks first runs for this instance; it limits the consent prompt to the first
     * resume.
     */
    boolean consentAsked;
    /**
     * Text of the operation in progress: "Connecting..." or "Disconnecting....". setTextMsg picks
     * its polling branch by an exact match on the four-dot disconnect text, so the two strings
     * must stay identical wherever they are set.
     */
    String msg = "";
    /**
     * Handler for the setTextMsg poll. Each path that ends a poll cancels it and sets it to null,
     * and onDestroy cancels it if it is still set.
     */
    Handler handlerForMsg = null;
    /**
     * gifFlag stays true while the connecting animation must remain on the button, which keeps
     * setUI from replacing it. reconnectRequested is the stored "flag" preference as read in
     * clicks.
     */
    boolean gifFlag = false,reconnectRequested;
    ShimmerFrameLayout shimmerEffect;
    /**
     * Opened in onResume; clicks reads it, so clicks must run after that assignment.
     */
    SharedPreferences sharedPreferences;


    // Native Advance Ad

    private AdLoader adLoader;

    /**
     * Bound in initNativeAdvanceAds and filled by populateNativeAdView when an ad arrives.
     */
    public NativeAdView nativeAdView;
    /**
     * Container for the native ad. It is hidden on each resume and shown only when an ad has
     * loaded.
     */
    @SuppressLint("FindViewByIdCast")
    private FrameLayout flNativeAds;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    /**
     * Sets only the layout, full-screen mode and the Wi-Fi manager. All other setup is left to
     * onResume, so it runs again each time the screen comes back.
     */
    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_melina_activity_connection);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Runs on every resume. It first handles a pending reconnect, then registers a fresh listener
     * on each button; setOnClickListener replaces the listeners set by the previous resume, so
     * they do not pile up.
     */
    private void clicks() {
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // "flag" asks for a one-time reconnect on entry. It is read and cleared whenever the VPN is
        // down; without VPN permission the reconnect is left to the consent screen's answer (a
        // grant connects from onActivityResult).
        reconnectRequested= sharedPreferences.getBoolean("flag",false);
        Log.d("whatisthis", "clicks: ");
        // Consent is asked for on the first resume only, so a refusal does not bring it back on
        // every resume; the click listeners below are registered either way.
        boolean permitted = consentAsked ? VpnService.prepare(context) == null : checkVpnPermission();
        consentAsked = true;
        // When the VPN is already up, the stored flag is neither read as a request nor cleared, so
        // it is tested again on the next resume.
        if ( !checkVPNStatus()&&reconnectRequested){
            if (permitted) {
                connectionToggle();
                // setTextMsg never writes this label, so the Reconnecting... text replaces
                // whatever the label showed before.
                txtVpnState.setText("Reconnecting...");
            }

            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putBoolean("flag",false);
            // commit writes synchronously, so the cleared flag is stored before this resume goes
            // on.
            editor.commit();
        }
        // Connect button. After the debounce it disconnects when the VPN is up, or connects
        // through connectionToggle when it is down, with the daily data limit checked first on the
        // date that matches.
        btnConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(CordovaActivity.TAG, "connectionToggle:2 "+COM_MELINA_MainActivity.appViewClone.getUrl());
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Example: taps at elapsedRealtime 5000 and 5600 ms give a gap of 600 < 1000, so
                // the second is dropped; a tap at 6100 gives 1100 and passes. Only accepted taps
                // move mLastClickTime forward.
                mLastClickTime = SystemClock.elapsedRealtime();
                // The data limit only applies when the stored usage date is today; on any other
                // date the usage figure is ignored. The stored usage must parse as a double. It
                // refuses a connect only: a connected VPN can still be disconnected.
                if (COM_MELINA_SpManager.getDATE().equals(currentDate)){
                    // Example: if DATA_LIMIT were 500 and today's stored usage were "512.0", a tap
                    // while disconnected only shows the toast, but the same tap while connected
                    // falls to the else branch and disconnects.
                    if (Double.parseDouble(COM_MELINA_SpManager.getDataUsage()) >= COM_MELINA_Functionalities.DATA_LIMIT && !checkVPNStatus()) {
                        Toast.makeText(getApplicationContext(), "Limit Exceeded\n Can't Connect", Toast.LENGTH_LONG).show();
                    } else {
                        // When permission is missing, checkVpnPermission opens the consent screen
                        // with request code 1 and this tap ends here. A grant comes back as
                        // RESULT_OK, and connectionToggle then runs from onActivityResult.
                        if ((!checkVpnPermission())) return;
                        if ((checkVPNStatus())) {
                            Log.d("CheckingWebView", "connectionToggle:1 "+COM_MELINA_MainActivity.appViewClone.getUrl());
                            Log.d("timmeeeeee", "connectionToggle"+COM_MELINA_Functionalities.time);
                            // Copies the current session time into disconnecttime before the
                            // disconnect is requested.
                            COM_MELINA_Functionalities.disconnecttime=COM_MELINA_Functionalities.time;
                            // A clickedTime of 0 marks that no connect attempt is pending.
                            clickedTime = 0;
                            msg = "Disconnecting....";
                            // With the four-dot text, setTextMsg takes its disconnect poll, which
                            // ends on the report screen and finishes this activity.
                            setTextMsg(msg);
                            // The choice here rests on the live checkVPNStatus result, not on the
                            // status field, and the disconnect goes straight to customDisconnect
                            // in the web view instead of through connectionToggle.
                            COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
                        } else {
                            connectionToggle();
                        }
                    }
                }else {
                    // On any other stored date the same permission check and toggle run with no
                    // limit test.
                    if ((!checkVpnPermission())) return;
                    if ((checkVPNStatus())) {
                        Log.d("CheckingWebView", "connectionToggle:1 "+COM_MELINA_MainActivity.appViewClone.getUrl());
                        Log.d("timmeeeeee", "connectionToggle"+COM_MELINA_Functionalities.time);
                        COM_MELINA_Functionalities.disconnecttime=COM_MELINA_Functionalities.time;
                        clickedTime = 0;
                        msg = "Disconnecting....";
                        setTextMsg(msg);
                        COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
                    } else {
                        connectionToggle();
                    }
                }
            }
        });
        // Current-server box. It opens the server list with request code 14, showing an
        // interstitial first unless ads are skipped. It is refused while the connect button is
        // disabled, which is the case while a toggle is being polled.
        findViewById(R.id.hm_sc_current_city_box).setOnClickListener(v -> {
            if (!btnConnection.isEnabled()){
                Toast.makeText(context, "Wait VPN is processing", Toast.LENGTH_SHORT).show();
                return;
            }
            // The shared counter cnthomesowingads is zeroed before each navigation from this
            // screen.
            COM_MELINA_NewHelperResizer.cnthomesowingads=0;
            // When fromsplashtostart is true every interstitial is skipped; one is only preloaded
            // when none is held, and the server list opens at once.
            if (!COM_MELINA_Functionalities.fromsplashtostart) {
                try {
                    // Case 1: a preloaded shared interstitial exists and fullscreen_serverlist is
                    // not "11". It is shown, and the server list opens when the ad is dismissed or
                    // fails to show.
                    if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.fullscreen_serverlist.equalsIgnoreCase("11")) {
                        // needToShow is raised while a full-screen ad is on screen and lowered by
                        // the dismiss and failure callbacks.
                        COM_MELINA_Functionalities.needToShow = true;
                        COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            public void onAdDismissedFullScreenContent() {
                                COM_MELINA_Functionalities.needToShow = false;
                                // A replacement shared interstitial is requested before
                                // navigating, because the shown one is cleared in
                                // onAdShowedFullScreenContent.
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                // Started for a result, so a server pick comes back to
                                // onActivityResult, which checks for result code 14.
                                startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);
                            }

                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                COM_MELINA_Functionalities.needToShow = false;
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);
                            }

                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                COM_MELINA_NewHelperResizer.interstitialAd = null;
                            }
                        });
                        COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionActivity.this);
                    } else {
                        // Case 2: nothing is preloaded, fullscreen_serverlist is not "11" and
                        // ads_loading_flgactivity is "1". A fresh ad is loaded using
                        // fullscreen_serverlist as its ad unit id, behind a progress dialog.
                        if (!COM_MELINA_Functionalities.fullscreen_serverlist.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {
                            ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ConnectionActivity.this);
                            // The dialog cannot be cancelled, so the user waits until the load
                            // succeeds or fails; both load callbacks dismiss it.
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");
                            progressDialog.show();

                            InterstitialAd.load(COM_MELINA_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_serverlist, ConsentSDK.getAdRequest(COM_MELINA_ConnectionActivity.this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                            startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                            startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                    // This freshly loaded ad is a local object, not the shared
                                    // interstitial, so its onAdShowedFullScreenContent has nothing
                                    // to clear.
                                    COM_MELINA_Functionalities.needToShow = true;
                                    interstitialAd.show(COM_MELINA_ConnectionActivity.this);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // A failed load closes the dialog, requests a shared preload
                                    // and still opens the server list.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                    startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);

                                }
                            });
                        } else {
                            // Case 3: ads for this box are set to "11", or loading on demand is
                            // off. A preload is requested and the server list opens at once.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                            startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the ad path, such as a NullPointerException from a null
                    // setting string in equalsIgnoreCase, falls back to plain navigation.
                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                    startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);

                }
            }else {
                try {
                    // A NullPointerException from the preload attempt is swallowed, so navigation
                    // below still happens.
                    if (COM_MELINA_NewHelperResizer.interstitialAd == null) {
                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                    }
                } catch (NullPointerException e) {

                }
                startActivityForResult(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ServersActivity.class), 14);

            }
        });
        // Scanner. With Wi-Fi off, the system Wi-Fi picker opens instead of the scanner screen.
        findViewById(R.id.scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wifiManager.isWifiEnabled()){
                    startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
                }else {
                    startActivity(new Intent(COM_MELINA_ConnectionActivity.this, ScannerActivity.class));
                }
            }
        });

        // Security screen, behind the same Wi-Fi gate as the scanner.
        findViewById(R.id.security).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wifiManager.isWifiEnabled()){
                    startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
                }else {
                   startActivity(new Intent(COM_MELINA_ConnectionActivity.this, SecurityActivity.class));
                }

            }
        });


        // Speed test opens only when isOnline finds an active, connected network; otherwise a
        // toast asks the user to check the connection.
        findViewById(R.id.speedtest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                if (isOnline(context)) {
                    startActivity(new Intent(context, SpeedTestActivity.class));
                } else {
                    Toast.makeText(context, "Please check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Connection report. It needs the VPN up, otherwise only a toast is shown. The three ad
        // cases mirror the server box but use fullscreen_connectionreport and a plain
        // startActivity with no result expected.
        findViewById(R.id.view_box).setOnClickListener(v -> {
            if (checkVPNStatus()) {
                // A disabled connect button means a toggle is still being polled, so the report
                // waits.
                if (!btnConnection.isEnabled()){
                    Toast.makeText(context, "Wait VPN is processing", Toast.LENGTH_SHORT).show();
                    return;
                }
                COM_MELINA_NewHelperResizer.cnthomesowingads=0;
                if (!COM_MELINA_Functionalities.fromsplashtostart) {
                    try {
                        // Case 1 for the report: a preloaded shared ad, used only when
                        // fullscreen_connectionreport is not "11".
                        if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.fullscreen_connectionreport.equalsIgnoreCase("11")) {
                            COM_MELINA_Functionalities.needToShow = true;

                            COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                public void onAdDismissedFullScreenContent() {
                                    COM_MELINA_Functionalities.needToShow = false;
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                    startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                }

                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    COM_MELINA_Functionalities.needToShow = false;
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                    startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                }

                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    COM_MELINA_NewHelperResizer.interstitialAd = null;
                                }
                            });
                            COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionActivity.this);
                        } else {
                            // Case 2: an on-demand load with fullscreen_connectionreport as the ad
                            // unit id, behind a dialog that cannot be cancelled.
                            if (!COM_MELINA_Functionalities.fullscreen_connectionreport.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {
                                ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ConnectionActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                progressDialog.show();

                                InterstitialAd.load(COM_MELINA_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_connectionreport, ConsentSDK.getAdRequest(COM_MELINA_ConnectionActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));

                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));

                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        COM_MELINA_Functionalities.needToShow = true;
                                        interstitialAd.show(COM_MELINA_ConnectionActivity.this);
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));

                                    }
                                });
                            } else {
                                // Case 3: no ad for this box; a preload is requested and the
                                // report opens.
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the ad path still opens the report.
                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                    }
                }else {
                    // fromsplashtostart skips the ad; only a preload is requested when none is
                    // held.
                    try {
                        if (COM_MELINA_NewHelperResizer.interstitialAd == null) {
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                        }
                    } catch (NullPointerException e) {

                    }
                    startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                }

            } else {
                Toast.makeText(getApplicationContext(), "Please First Start Vpn..", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Binds the views, publishes this instance as the static context, resolves the selected
     * country and shows its name and flag. It must run before resize, setUI and clicks, which use
     * these views and the context.
     */
    private void initializing() {
        btnConnection = findViewById(R.id.swipe_to_connect);
        back_btn = findViewById(R.id.back);
        vpnTime = findViewById(R.id.txt_connection_time);
        imgCountryFlag = findViewById(R.id.img_country_flag);
        txtVpnState = findViewById(R.id.txt_vpn_state);
        // Set before the checks below, because checkVPNStatus and the flag lookup both read the
        // static context.
        context = COM_MELINA_ConnectionActivity.this;
        try {
            // A null selectedCountry falls back to the stored default name. If that call throws
            // NullPointerException, the preference helper is initialized with this activity and
            // the fallback is tried again.
            if (COM_MELINA_Functionalities.selectedCountry == null) {
                COM_MELINA_Functionalities.selectedCountry = COM_MELINA_SpManager.getDefaultName();
            }
        } catch (NullPointerException e) {
            COM_MELINA_SpManager.initializingSharedPreference(COM_MELINA_ConnectionActivity.this);
            if (COM_MELINA_Functionalities.selectedCountry == null) {
                COM_MELINA_Functionalities.selectedCountry = COM_MELINA_SpManager.getDefaultName();
            }
        }
        Log.d("TAG", "initializing: "+COM_MELINA_Functionalities.selectedCountry);

        // selectedCountry must be non-null here. Two codes get long names, ignoring case: "USA"
        // shows as United States and "UK" as United Kingdom; any other value is shown as stored.
        // setUI and onRestart repeat the same mapping.
        if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("USA")) {
            ((TextView) findViewById(R.id.txt_country_name)).setText("United States");
        } else if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("UK")) {
            ((TextView) findViewById(R.id.txt_country_name)).setText("United Kingdom");
        } else {
            ((TextView) findViewById(R.id.txt_country_name)).setText(COM_MELINA_Functionalities.selectedCountry);
        }
        checkVPNStatus();
        // The flag drawable is looked up from the country code that COM_MELINA_Common derives from
        // the same name.
        imgCountryFlag.setImageDrawable(COM_MELINA_Common.getCountryFlag(context, COM_MELINA_Common.getCountryCode(COM_MELINA_Functionalities.selectedCountry)));
        // The time label is made visible only when the VPN is already up; nothing in this method
        // hides it.
        if (checkVPNStatus()) {
            vpnTime.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts a connect, or a disconnect when setUI last saw the VPN up, by calling
     * customConnectionToggle in the shared web view. The button is disabled first and re-enabled
     * by the polling in setTextMsg, or at once (with a message) when there is no network.
     */
    private void connectionToggle() {
        // Disabled first, so a second tap cannot start another toggle. The button is enabled again
        // only by the end of the setTextMsg poll or by the no-network return below.
        btnConnection.setEnabled(false);
        msg = "Connecting...";

        clickedTime = System.currentTimeMillis();
        // Example: the last setUI tick saw the VPN up, so status is "Connected". clickedTime goes
        // back to 0, msg becomes "Disconnecting....", and setTextMsg polls for the VPN to drop.
        if (status.equals("Connected")) {
            clickedTime = 0;
            msg = "Disconnecting....";
        }
        else {
            // With no active network the method returns before setTextMsg, so no poll starts; the
            // user is told, and the button is enabled again so a tap can connect once the network
            // is back.
            if (!isNetworkConnected()) {
                clickedTime = 0;
                Toast.makeText(context, "Please check Your Internet Connection", Toast.LENGTH_SHORT).show();
                btnConnection.setEnabled(true);
                return;
            }
        }

        // The poll is set up before the web view is told to toggle; its first check runs 1500 ms
        // after this call.
        setTextMsg(msg);
        Log.d("CheckingWebView", "connectionToggle: "+COM_MELINA_MainActivity.appViewClone.getUrl());
        // Connects and disconnects are both requested with this same customConnectionToggle call;
        // this method only chooses the message and the poll.
        COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");
        clickedStatus = status;
    }

    /**
     * msg is not displayed; it only selects which poll runs. The method disables the button,
     * starts the connecting animation and polls checkVPNStatus first after 1500 ms and then every
     * 500 ms until the awaited state appears. For example, a VPN that drops 2.2 s after the call
     * is seen by the check at 2.5 s.
     */
    private void setTextMsg(String msg) {
        btnConnection.setEnabled(false);
        gifFlag = true;
        // Glide loads the animated drawable into the button. It stays until a setUI tick, with
        // gifFlag false again, sets a still image.
        Glide.with(context).load(R.drawable.vpn_connecting).into(btnConnection);
        // A new Handler is created on the calling main thread for each call. The callbacks below
        // read the field, not a local, when they re-post or cancel.
        handlerForMsg = new Handler();
        Log.d("CheckingMsg", "setTextMsg: " + msg);
        if (msg.equals("Disconnecting....")){
            // poll until the VPN is down, then show the disconnect ad and the report
            handlerForMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Disconnect seen: connectedornot is cleared, then the same three ad cases as
                    // the buttons run with fullscreen_disconnectads. Each case ends on the report
                    // screen and finishes this activity.
                    if (!checkVPNStatus()) {
                        COM_MELINA_Functionalities.connectedornot=false;
                        COM_MELINA_NewHelperResizer.cnthomesowingads=0;
                        if (!COM_MELINA_Functionalities.fromsplashtostart) {
                            try {
                                if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.fullscreen_disconnectads.equalsIgnoreCase("11")) {
                                    COM_MELINA_Functionalities.needToShow = true;
                                    COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        public void onAdDismissedFullScreenContent() {
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                            // Each ending re-enables the button, cancels pending
                                            // polls, drops the handler and clears gifFlag before
                                            // it leaves the screen.
                                            btnConnection.setEnabled(true);
                                            handlerForMsg.removeCallbacksAndMessages(null);
                                            handlerForMsg = null;
                                            gifFlag = false;
                                            startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                            finish();
                                        }

                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                            btnConnection.setEnabled(true);
                                            handlerForMsg.removeCallbacksAndMessages(null);
                                            handlerForMsg = null;
                                            gifFlag = false;
                                            finish();
                                            startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                            finish();
                                        }

                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            COM_MELINA_NewHelperResizer.interstitialAd = null;
                                        }
                                    });
                                    COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionActivity.this);
                                } else {
                                    // On-demand load for the disconnect ad, behind a progress
                                    // dialog.
                                    if (!COM_MELINA_Functionalities.fullscreen_disconnectads.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {
                                        ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ConnectionActivity.this);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setMessage("Showing Ads...");
                                        progressDialog.show();

                                        InterstitialAd.load(COM_MELINA_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_disconnectads, ConsentSDK.getAdRequest(COM_MELINA_ConnectionActivity.this), new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        COM_MELINA_Functionalities.needToShow = false;
                                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                        btnConnection.setEnabled(true);
                                                        handlerForMsg.removeCallbacksAndMessages(null);
                                                        handlerForMsg = null;
                                                        gifFlag = false;
                                                        startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                        COM_MELINA_Functionalities.needToShow = false;
                                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                        btnConnection.setEnabled(true);
                                                        handlerForMsg.removeCallbacksAndMessages(null);
                                                        handlerForMsg = null;
                                                        gifFlag = false;
                                                        startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {

                                                    }
                                                });
                                                COM_MELINA_Functionalities.needToShow = true;
                                                interstitialAd.show(COM_MELINA_ConnectionActivity.this);
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                btnConnection.setEnabled(true);
                                                handlerForMsg.removeCallbacksAndMessages(null);
                                                handlerForMsg = null;
                                                gifFlag = false;
                                                startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                                finish();
                                            }
                                        });
                                    } else {
                                        // No disconnect ad: the report opens at once.
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        btnConnection.setEnabled(true);
                                        handlerForMsg.removeCallbacksAndMessages(null);
                                        handlerForMsg = null;
                                        gifFlag = false;
                                        startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                btnConnection.setEnabled(true);
                                handlerForMsg.removeCallbacksAndMessages(null);
                                handlerForMsg = null;
                                gifFlag = false;
                                startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                finish();
                            }
                        }else {
                            // fromsplashtostart: no ad, only a preload when none is held, then the
                            // report.
                            try {
                                if (COM_MELINA_NewHelperResizer.interstitialAd == null) {
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                }
                            } catch (NullPointerException e) {

                            }
                            btnConnection.setEnabled(true);
                            handlerForMsg.removeCallbacksAndMessages(null);
                            handlerForMsg = null;
                            gifFlag = false;

                            startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                            finish();
                        }
                    } else {
                        // Still connected: check again in 500 ms.
                        handlerForMsg.postDelayed(this, 500);
                    }
                }
            }, 1500);
        }else {
            // poll until the VPN is up, then show the connect ad
            handlerForMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Zeroed on every tick of the connect poll, not only when the poll ends.
                    COM_MELINA_NewHelperResizer.cnthomesowingads=0;

                    // Connect seen: connectedornot is set. Unlike the disconnect path, no
                    // preloaded ad is used. An ad is only loaded on demand, and the activity moves
                    // to the report only when that load runs its callbacks.
                    if (checkVPNStatus()) {
                        COM_MELINA_Functionalities.connectedornot=true;
                        if (!COM_MELINA_Functionalities.fromsplashtostart) {
                            try {
                                // With fullscreen_connectads not "11" and ads_loading_flgactivity
                                // "1", an ad is loaded with no progress dialog, and the button
                                // stays disabled until the ad ends or fails to load.
                                if (!COM_MELINA_Functionalities.fullscreen_connectads.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {
                                    InterstitialAd.load(
                                            COM_MELINA_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_connectads, ConsentSDK.getAdRequest(COM_MELINA_ConnectionActivity.this),
                                            new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                        @Override
                                                        public void onAdDismissedFullScreenContent() {
                                                            COM_MELINA_Functionalities.needToShow = false;
                                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                            Log.d("connectttttt", "dismiss2");
                                                            btnConnection.setEnabled(true);
                                                            handlerForMsg.removeCallbacksAndMessages(null);
                                                            handlerForMsg = null;
                                                            gifFlag = false;
                                                            finish();
                                                            startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                                        }

                                                        @Override
                                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                            COM_MELINA_Functionalities.needToShow = false;
                                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                            Log.d("connectttttt", "fail2");
                                                            btnConnection.setEnabled(true);
                                                            handlerForMsg.removeCallbacksAndMessages(null);
                                                            handlerForMsg = null;
                                                            gifFlag = false;
                                                            finish();
                                                            startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));
                                                        }

                                                        @Override
                                                        public void onAdShowedFullScreenContent() {
                                                        }
                                                    });
                                                    COM_MELINA_Functionalities.needToShow = true;
                                                    interstitialAd.show(COM_MELINA_ConnectionActivity.this);
                                                }

                                                @Override
                                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                    // A failed load still ends the poll and goes to the
                                                    // report.
                                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                    Log.d("connectttttt", "failtoload");
                                                    btnConnection.setEnabled(true);
                                                    handlerForMsg.removeCallbacksAndMessages(null);
                                                    handlerForMsg = null;
                                                    gifFlag = false;
                                                    finish();
                                                    startActivity(new Intent(COM_MELINA_ConnectionActivity.this, COM_MELINA_ConnectionReportActivity.class));

                                                }
                                            });

                                } else {
                                    // Without an on-demand ad the user stays on this screen: the
                                    // button is enabled, the poll ends and the status label is
                                    // hidden.
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                    Log.d("connectttttt", "else");
                                    btnConnection.setEnabled(true);
                                    handlerForMsg.removeCallbacksAndMessages(null);
                                    handlerForMsg = null;
                                    gifFlag = false;

                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                    txtVpnState.setVisibility(View.INVISIBLE);

                                }
                            } catch (Exception e) {
                                // An exception in the connect-ad path leaves the user here in the
                                // same way, with the button enabled and the label hidden.
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                Log.d("connectttttt", "catch");
                                btnConnection.setEnabled(true);
                                handlerForMsg.removeCallbacksAndMessages(null);
                                handlerForMsg = null;
                                gifFlag = false;
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                txtVpnState.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            // fromsplashtostart: no ad; the screen stays, with the button enabled
                            // and the label hidden.
                            try {
                                if (COM_MELINA_NewHelperResizer.interstitialAd == null) {
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                }
                            } catch (NullPointerException e) {

                            }
                            btnConnection.setEnabled(true);
                            handlerForMsg.removeCallbacksAndMessages(null);
                            handlerForMsg = null;
                            gifFlag = false;
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            txtVpnState.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Still not connected: check again in 500 ms.
                        handlerForMsg.postDelayed(this, 500);
                    }
                }
            }, 1500);
        }
    }

    /**
     * True only when there is an active network that reports connected; no active network gives
     * false. isOnline makes the same check with a caller's context.
     */
    boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * A 500 ms loop that mirrors the VPN state into status, the button image and the country
     * label. It re-posts itself at the top of run, so an exception later in the tick does not stop
     * the loop. A loop from an earlier resume is cancelled first, so only one runs.
     */
    private void setUI() {
        if (connectionHandler != null) {
            connectionHandler.removeCallbacksAndMessages(null);
        }
        connectionHandler = new Handler();
        connectionHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d("CheckingVpnState", "ClickedTime: " + clickedTime + "  CurrentTime: " + System.currentTimeMillis() + "  Condition: " + ((System.currentTimeMillis() - clickedTime) > CONNECTION_TIME_OUT));
                connectionHandler.postDelayed(this, 500);
                // Example: a connect at clickedTime T is cleared by the first tick where the
                // elapsed time exceeds 7000 ms. At 500 ms per tick, that is about 14 or 15 ticks
                // after the click.
                if (clickedTime != 0 && (System.currentTimeMillis() - clickedTime) > CONNECTION_TIME_OUT) {
                    clickedTime = 0;
                }

                Drawable button_bg;
                // status here is the value from the previous tick. The timer therefore starts one
                // tick after the VPN is first seen, and startTimer is called again on every tick
                // while the VPN stays up.
                if (status.equals("Connected")) {
                    COM_MELINA_Functionalities.startTimer(context);
                }
                // Connecting counts as connected here, because checkVPNStatus accepts either
                // state.
                if (checkVPNStatus()) {
                    // The connecting drawable also serves as the connected image.
                    button_bg = getResources().getDrawable(R.drawable.vpn_connecting);
                    status = "Connected";
                    if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("USA")){
                        ((TextView) findViewById(R.id.txt_country_name)).setText("United States");
                    }else if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("UK")){
                        ((TextView) findViewById(R.id.txt_country_name)).setText("United Kingdom");
                    }else {
                        ((TextView) findViewById(R.id.txt_country_name)).setText(COM_MELINA_Functionalities.selectedCountry);
                    }
                    imgCountryFlag.setImageDrawable(COM_MELINA_Common.getCountryFlag(context, COM_MELINA_Common.getCountryCode(COM_MELINA_Functionalities.selectedCountry)));
                    Log.d("CheckingVpnState", "run: "+status);
                } else {
                    button_bg = getResources().getDrawable(R.drawable.vpnconnect);
                    status = "Disconnected";
                }
                // Skipped while setTextMsg is animating, so this loop does not replace the
                // animation.
                if (!gifFlag) {
                    btnConnection.setImageDrawable(button_bg);
                }
            }
        }, 500);
    }


    /**
     * Static so other classes can query the tunnel, but it reads the static context, which holds
     * the last instance set up by initializing until that instance is destroyed. It returns true
     * while the VPN is still connecting as well as when fully connected.
     */
    public static Boolean checkVPNStatus() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result, meaning no VPN network, gives false.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * VpnService.prepare returns null when this app may already run a VPN, so the method returns
     * true. Otherwise it opens the consent screen with request code 1 and returns false, and the
     * caller stops; the answer arrives later in onActivityResult.
     */
    private boolean checkVpnPermission() {
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            startActivityForResult(intent, 1);
            return false;
        }
        return true;
    }

    /**
     * Sizes the views through COM_MELINA_NewHelperResizer with fixed width and height pairs, such
     * as 700 by 700 for the connect button and 468 by 144 for each of the five feature boxes. It
     * needs initializing to have run first, for context and btnConnection.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    void resize() {
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.back), 72, 72);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, btnConnection, 700, 700);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.toplayout), 1080, 150);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.hm_sc_current_city_box), 468, 144);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.view_box), 468,144);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.scanner), 468,144);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.security), 468,144);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.speedtest), 468,144);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_select_country), 44, 25);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_country_flag), 72, 72);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }

    /**
     * Everything is rebuilt on each resume, including the setUI loop (which replaces the earlier
     * one) and new click listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
        // Today's date as year-month-day joined by hyphens. The string stored through
        // COM_MELINA_SpManager.getDATE must be in the same form to match, or the data limit is
        // never applied.
        currentDate= DateFormat.format("yyyy-MM-dd", new Date()).toString();
        // Opened before clicks, which reads the "flag" key from it.
        sharedPreferences=getSharedPreferences("Teodric",MODE_PRIVATE);
        flNativeAds = findViewById(R.id.flNativeAds);
        flNativeAds.setVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // colour settings must be valid colour strings such as #RRGGBB.
        flNativeAds.setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBgColor));
        findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBtnColor));
        // Each resume starts a new native ad load; the container stays hidden until an ad arrives.
        initNativeAdvanceAds();

        // Must come before resize, setUI and clicks, which rely on its views and on the static
        // context.
        initializing();

        ((TextView) findViewById(R.id.txt_country_name)).setTypeface(Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf"));
        resize();
        // The same date-gated limit as the connect button; here it only sets the status label.
        if (COM_MELINA_SpManager.getDATE().equals(currentDate)){
            if (Double.parseDouble(COM_MELINA_SpManager.getDataUsage()) >= COM_MELINA_Functionalities.DATA_LIMIT) {
                txtVpnState.setText("Limit Exceeded.");
            }
        }

        setUI();
        clicks();
        Glide.with(this).load(R.drawable.vpnconnect).into(btnConnection);
    }

    @Override
    protected void onRestart() {
        // Refreshes the country name and flag on restart, for example after returning from the
        // server list. onResume, which runs next, calls initializing and sets them again.
        super.onRestart();
        if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("USA")){
            ((TextView) findViewById(R.id.txt_country_name)).setText("United States");
        }else if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("UK")){
            ((TextView) findViewById(R.id.txt_country_name)).setText("United Kingdom");
        }else {
            ((TextView) findViewById(R.id.txt_country_name)).setText(COM_MELINA_Functionalities.selectedCountry);
        }
        imgCountryFlag.setImageDrawable(COM_MELINA_Common.getCountryFlag(context, COM_MELINA_Common.getCountryCode(COM_MELINA_Functionalities.selectedCountry)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("SERVER_RESULT_TAG", "onActivityResult: ");
        // RESULT_OK is what the VPN consent screen returns after the user grants permission; the
        // toggle that checkVpnPermission cut short then runs again here. This check runs for every
        // request code, so any other child returning RESULT_OK also toggles the connection.
        if (resultCode == RESULT_OK) {
            connectionToggle();
        }
        // 14: a new server was picked in the server list
        if (resultCode==14){
            Log.d("TAG", "onActivityResult: "+COM_MELINA_MainActivity.appViewClone.getUrl());
            txtVpnState.setText("Reconnecting...");

            // A running tunnel is stopped first. The web view then receives the chosen server
            // through customForgot, using the returned intent's action string.
            if (checkVPNStatus()){
                COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
            }
            Log.d("SERVER_RESULT_TAG", "onActivityResult: "+(intent != null ? intent.getAction() : null));
            if (intent!=null){
                COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customForgot('"+intent.getAction()+"')");
            }
            // After 2000 ms, status is forced to "Disconnected" so that connectionToggle takes its
            // connect branch, even if the last setUI tick still saw the old tunnel up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    status="Disconnected";
                    msg="Connecting...";
                    connectionToggle();
                }
            },2000);
        }
    }
    /**
     * Both the message poller and the setUI loop are cancelled here. The static context and
     * vpnTime are let go only while they still belong to this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
        if (handlerForMsg != null) {
            handlerForMsg.removeCallbacksAndMessages(null);
        }
        if (connectionHandler != null) {
            connectionHandler.removeCallbacksAndMessages(null);
        }
        if (context == this) {
            context = null;
            vpnTime = null;
        }
    }
    /**
     * Registers the headline, body, call-to-action, icon, rating and advertiser views with the
     * NativeAdView, then starts a load. populateNativeAdView casts and fills these registered
     * views, so each id must be of the matching widget type.
     */
    private void initNativeAdvanceAds() {
        NativeAdView adView = findViewById(R.id.ad_view);
        nativeAdView = adView;
        nativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(adView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        loadNativeAds();
    }
    /**
     * Static check with a caller-supplied context; false when no network is active or the active
     * one is not connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
    /**
     * Builds an AdLoader for the ad unit in VPN_WiFi_Master_native_connection, with video that
     * does not start muted. A failed load is only logged, so the container stays hidden.
     */
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        @SuppressLint("RestrictedApi") NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();


        AdLoader.Builder builder = new AdLoader.Builder(COM_MELINA_ConnectionActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_native_connection);

        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i("TAG", "onAdFailedToLoad: ");
            }
        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // isLoading is false once no more ads from this request are pending, so the
                // container is shown and filled only then.
                if (!adLoader.isLoading()) {
                    flNativeAds.setVisibility(View.VISIBLE);
                    populateNativeAdView(nativeAd, nativeAdView);
                }
            }
        }).build();

        adLoader.loadAd(ConsentSDK.getAdRequest(COM_MELINA_ConnectionActivity.this));
    }

    /**
     * Fills the registered views from the ad and colours the headline, body and button from the
     * COM_MELINA_Functionalities colour strings. The icon, rating and advertiser views are hidden
     * when the ad lacks those assets.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getHeadlineView()).setTextColor(
                Color.parseColor(COM_MELINA_Functionalities.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(
                Color.parseColor(COM_MELINA_Functionalities.nativeTextColor));
        // The button colour uses nativeBtnColor, the same string onResume applies to the ad
        // attribution label.
        adView.getCallToActionView().setBackgroundColor(
                Color.parseColor(COM_MELINA_Functionalities.nativeBtnColor));

        // Optional assets use INVISIBLE rather than GONE, so the layout keeps their space whether
        // or not the ad has them.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after the assets are set; it binds this ad to the view so the SDK handles clicks
        // on the registered views.
        adView.setNativeAd(nativeAd);
    }


}
