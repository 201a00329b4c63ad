/*
 * Runs a network speed test screen. page_init works on a background thread: it reads the speed
 * test, telemetry and server-list JSON from assets, builds the shared static Speedtest and asks it
 * to select a server. The selected server leads through page_serverSelect to page_test, which
 * starts the test and posts download, upload, ping and jitter updates to text views and gauges on
 * the UI thread. Every page change goes through transition, a cross-fade serialized by
 * transitionBusy and currentPage. Back presses go through check, which debounces taps and may show
 * an interstitial ad, paced by static counters and timestamps, before finishing. A native ad is
 * requested in onCreate and shown in flNativeAds once it arrives.
 */
package org.fenvevel.android.client;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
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

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.android.client.databinding.ActivitySpeedTestBinding;
import org.fenvevel.core.Speedtest;
import org.fenvevel.core.config.SpeedtestConfig;
import org.fenvevel.core.config.TelemetryConfig;
import org.fenvevel.core.serverSelector.TestPoint;
import org.fenvevel.ui.GaugeView;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

public class SpeedTestActivity extends AppCompatActivity {


    ActivitySpeedTestBinding binding;
    ImageView back;
    ImageView imageView;
    public NativeAdView nativeAdView;
    RelativeLayout toplay;
    ImageView server;
    /**
     * elapsedRealtime of the last accepted back press; check ignores any press that comes within
     * 1000 ms of it.
     */
    long mLastClickTime = 0;
    public static final int NEXT_CLICK_TIME = 1500;
    /**
     * When this is "0" (any case), check resets StartAdFlag to 0 before the parity test, so every
     * accepted back press tries to show an ad.
     */
    public static String StartAdFlagOnline = "1";
    /**
     * Static counter of accepted back presses, shared by every instance of the activity; check
     * tries an ad only when it is even. For example, presses counted 0, 2 and 4 may show an ad,
     * and 1 and 3 never do.
     */
    public static int StartAdFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpeedTestBinding.inflate(getLayoutInflater());
        setContentView(R.layout.activity_speed_test);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        back = findViewById(R.id.back);
        toplay = findViewById(R.id.toplay);
        server = findViewById(R.id.server);
        imageView = findViewById(R.id.server);
        flNativeAds = findViewById(R.id.flNativeAds);
        // Stays hidden until a native ad finishes loading; the listener in loadNativeAds makes it
        // visible.
        flNativeAds.setVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException if these static strings are not valid
        // colour strings, and onCreate would fail here.
        findViewById(R.id.flNativeAds).setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBgColor));
        findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBtnColor));
        // Binds the ad asset views and then starts the native ad request; the result arrives later
        // through the loader's listener.
        initNativeAdvanceAds();

        COM_MELINA_NewHelperResizer.getheightandwidth(this);
        COM_MELINA_NewHelperResizer.setSize(server, 650, 550, true);
        Glide.with(this).load(R.drawable.gif).into(imageView);

        // The back arrow goes through onBackPressed, so it gets the same debounce and ad handling
        // as the system back button.
        back.setOnClickListener(v -> onBackPressed());
        // Starts the asynchronous setup. The first onResume runs before this thread reaches
        // page_serverSelect, so reinitOnResume is still false at that point.
        page_init();
    }

    /**
     * Static, so one Speedtest instance is shared by all instances of the activity. page_init
     * aborts any earlier instance before replacing it, and a failed setup leaves it null.
     */
    private static Speedtest st;

    /**
     * The body runs on a new thread because it reads assets and waits on server selection. View
     * changes are posted with runOnUiThread. On success, control passes to selectServer's
     * callback; on any failure, it passes to the fail page, whose button calls page_init again.
     */
    private void page_init() {
        new Thread() {
            @Override
            public void run() {
                runOnUiThread(() -> transition(R.id.page_init, transitionLength));
                TextView view = findViewById(R.id.init_text);
                runOnUiThread(() -> view.setText("Loading"));
                try {
                    String configText = readFileFromAssets("SpeedtestConfig.json");
                    JSONObject configJson = new JSONObject(configText);
                    SpeedtestConfig config = new SpeedtestConfig(configJson);
                    String telemetryText = readFileFromAssets("TelemetryConfig.json");
                    JSONObject telemetryJson = new JSONObject(telemetryText);
                    TelemetryConfig telemetryConfig = new TelemetryConfig(telemetryJson);
                    if (telemetryConfig.getTelemetryLevel().equals("disabled")) {
                        runOnUiThread(() -> {
                        });
                    }
                    // Any previous test is stopped before a new Speedtest replaces it. Errors from
                    // abort are swallowed so that they cannot prevent the new setup.
                    if (st != null) {
                        try {
                            st.abort();
                        } catch (Throwable t) {
                        }
                    }
                    st = new Speedtest();
                    st.setSpeedtestConfig(config);
                    st.setTelemetryConfig(telemetryConfig);
                    final String serverList = readFileFromAssets("ServerList.json");
                    // If loadServerList returns false, the code throws, and the catch below shows
                    // the configuration-error page. For example, a file holding "abc" in double
                    // quotes gives abc to loadServerList.
                    if (serverList.startsWith("\"") || serverList.startsWith("'")) {
                        // quoted value: handed to loadServerList without the quotes
                        if (!st.loadServerList(serverList.subSequence(1, serverList.length() - 1).toString()))
                            throw new Exception("Failed to load server list");
                    } else {
                        // server list is json
                        JSONArray arr = new JSONArray(serverList);
                        // An empty array counts as a configuration error and goes to the same fail
                        // page as a parse error.
                        if (arr.length() == 0)
                            throw new Exception("No test points");
                        ArrayList<TestPoint> pointList = new ArrayList<TestPoint>();
                        // Each array element must be a JSON object. getJSONObject throws
                        // JSONException otherwise, and the catch below handles it.
                        for (int i = 0; i < arr.length(); i++) {
                            pointList.add(new TestPoint(arr.getJSONObject(i)));
                        }
                        TestPoint[] points = pointList.toArray(new TestPoint[0]);
                        st.addTestPoints(points);
                    }
                    // The test order string is checked only for the letters P and I. For example,
                    // "DU" contains neither, so both the ping area and the IP info are hidden.
                    final String testOrder = config.getTest_order();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!testOrder.contains("P")) hideView(R.id.pingArea);
                            if (!testOrder.contains("I")) hideView(R.id.ipInfo);
                        }
                    });
                } catch (Throwable e) {
                    // Any Throwable in setup lands here. st is cleared so that a half-configured
                    // instance is not kept, and the method returns before server selection.
                    System.err.println(e);
                    st = null;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            transition(R.id.page_fail, transitionLength);
                            TextView view = findViewById(R.id.fail_text);
                            view.setText("Configuration error");
                            final Button button = findViewById(R.id.fail_button);
                            button.setText("try again");
                            // The retry handler starts a new page_init and then drops itself, so
                            // one tap starts exactly one new setup.
                            button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    page_init();
                                    button.setOnClickListener(null);
                                }
                            });
                        }
                    });
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setText("Connecting to server");
                    }
                });

                // The callback body is posted with runOnUiThread, so the page change runs on the
                // UI thread whichever thread delivers the result.
                st.selectServer(new Speedtest.ServerSelectedHandler() {
                    @Override
                    public void onServerSelected(final TestPoint server) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null server means selection found nothing usable; the fail
                                // page offers a retry through page_init.
                                if (server == null) {
                                    transition(R.id.page_fail, transitionLength);
                                    TextView view = findViewById(R.id.fail_text);
                                    view.setText("No servers available");
                                    final Button button = findViewById(R.id.fail_button);
                                    button.setText("Retry");
                                    button.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            page_init();
                                            button.setOnClickListener(null);
                                        }
                                    });
                                } else {
                                    // Passes the full list of test points; page_serverSelect does
                                    // its own filtering.
                                    page_serverSelect(server, st.getTestPoints());
                                }
                            }
                        });

                    }
                });

            }
        }.start();
    }

    /**
     * Fade length in milliseconds, used for every page change and for the timed loop in onEnd.
     */
    final int transitionLength = 300;

    /**
     * Keeps the servers in getTestPoints order and drops any whose ping is -1. It builds a name
     * list and an adapter from the rest, then starts the test on the first remaining server.
     */
    private void page_serverSelect(final TestPoint selectedServer, final TestPoint[] servers) {
        transition(R.id.page_serverSelect, transitionLength);
        // From here on, a pause followed by onResume reruns page_init, which restarts setup and
        // the test from scratch.
        reinitOnResume = true;
        ArrayList<TestPoint> pointList0 = new ArrayList<TestPoint>();
        for (TestPoint p : servers)
            if (p.getPing() != -1)
                pointList0.add(p);
        ArrayList<String> pointNames0 = new ArrayList<String>();
        for (TestPoint p : pointList0)
            pointNames0.add(p.getName());
        ArrayAdapter<String> adapter0 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, pointNames0.toArray(new String[0]));
        adapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        page_test(pointList0.get(0));
    }

    /**
     * super is not called, so the system never closes the activity on back. Leaving happens only
     * through the finish calls in check.
     */
    @Override
    public void onBackPressed() {
        check();
    }

    /**
     * Debounces back presses and counts them. On even counts it tries an interstitial, either the
     * preloaded static one or one loaded on demand, and then finishes. Every finish path first
     * checks that the page_test layout is visible, so back does nothing while the init or fail
     * pages are showing.
     */
    private void check() {
        final RelativeLayout relativeLayout = findViewById(R.id.page_test);
        // For example, presses at 5000 ms and 5600 ms are 600 ms apart, so the second is ignored,
        // and it does not advance mLastClickTime or StartAdFlag.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (StartAdFlagOnline.equalsIgnoreCase("0"))
            StartAdFlag = 0;
        if (StartAdFlag % 2 == 0) {
            try {
                // Preloaded path: a static interstitial exists and the ad id string is not "11".
                if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back.equalsIgnoreCase("11")) {
                    // needToShow stays true while an ad may be on screen; the dismiss and
                    // fail-to-show callbacks clear it.
                    COM_MELINA_Functionalities.needToShow = true;
                    COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            COM_MELINA_Functionalities.needToShow = false;
                            // ads_CountLeft is raised only when an ad is dismissed. An ad that
                            // fails to show does not count against the per-window limit.
                            COM_MELINA_NewHelperResizer.ads_CountLeft = COM_MELINA_NewHelperResizer.ads_CountLeft + 1;
                            // A new interstitial is requested at once, so a later even press can
                            // take the preloaded path again.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            // The activity finishes only after the ad closes, so the user returns
                            // to the previous screen rather than seeing this one again.
                            if (relativeLayout.getVisibility() == View.VISIBLE) {
                                stopLockTask();
                                finish();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            COM_MELINA_Functionalities.needToShow = false;
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            if (relativeLayout.getVisibility() == View.VISIBLE) {
                                stopLockTask();
                                finish();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The static reference is cleared as soon as the ad appears, so the
                            // same ad object is not shown twice. Until it is set again, later
                            // presses take the load-on-demand branch.
                            COM_MELINA_NewHelperResizer.interstitialAd = null;
                        }
                    });
                    // Rate window: within oneMinAds_TimeGap ms of the window start, an ad is shown
                    // only while fewer than ads_CountGap have been dismissed. For example, with a
                    // gap of 60000 and a count gap of 2, two dismissed ads in the first minute
                    // make the third press in that minute finish without an ad.
                    if ((SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft) < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                        if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                            COM_MELINA_NewHelperResizer.interstitialAd.show(SpeedTestActivity.this);
                        } else {
                            if (relativeLayout.getVisibility() == View.VISIBLE) {
                                stopLockTask();
                                finish();
                            }
                        }
                    } else {
                        // The window has expired, so the count and the window start are reset
                        // before this ad is shown.
                        COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                        COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                        COM_MELINA_NewHelperResizer.interstitialAd.show(SpeedTestActivity.this);
                    }
                } else {
                    // No preloaded ad is available; the ad is loaded now if
                    // ads_loading_flgactivity is "1", and otherwise the activity finishes at once.
                    if (!COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back.equalsIgnoreCase("11")) {
                        if (COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {

                            final ProgressDialog progressDialog;
                            progressDialog = new ProgressDialog(SpeedTestActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");

                            // Runs the same window test as the show decision below, so the
                            // "Showing Ads..." dialog appears only when a loaded ad would actually
                            // be allowed to show. The load below runs either way.
                            if ((SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft) < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }

                            // The static string is passed as the ad unit id, and ConsentSDK
                            // supplies the ad request. The callbacks below run later, after check
                            // has already returned.
                            InterstitialAd.load(SpeedTestActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.ads_CountLeft = COM_MELINA_NewHelperResizer.ads_CountLeft + 1;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                            if (relativeLayout.getVisibility() == View.VISIBLE) {
                                                stopLockTask();
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                            if (relativeLayout.getVisibility() == View.VISIBLE) {
                                                stopLockTask();
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                        }
                                    });
                                    // Set before the window test, as on the preloaded path. If the
                                    // window limit blocks the ad, the activity finishes with the
                                    // flag still true.
                                    COM_MELINA_Functionalities.needToShow = true;
                                    if ((SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft) < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                        if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                            interstitialAd.show(SpeedTestActivity.this);
                                        } else {
                                            if (relativeLayout.getVisibility() == View.VISIBLE) {
                                                stopLockTask();
                                                finish();
                                            }
                                        }
                                    } else {
                                        COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                        COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        interstitialAd.show(SpeedTestActivity.this);
                                    }
                                    // The dialog is closed after the show call, whichever branch
                                    // ran.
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
                                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                                        stopLockTask();
                                        finish();
                                    }
                                }
                            });
                        } else {
                            // On-demand loading is turned off, so the activity only requests an
                            // interstitial for later and finishes.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            if (relativeLayout.getVisibility() == View.VISIBLE) {
                                stopLockTask();
                                finish();
                            }
                        }
                    } else {
                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                        if (relativeLayout.getVisibility() == View.VISIBLE) {
                            stopLockTask();
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                // Any Exception from the ad code above falls back to finishing, so a back press
                // can still close the page.
                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    stopLockTask();
                    finish();
                }
            }
        } else {
            // Odd count: no ad is tried, and the activity finishes directly.
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                stopLockTask();
                finish();
            }
        }
        // Reached on every press that passed the debounce, whichever branch ran, so the even/odd
        // alternation holds.
        StartAdFlag++;
    }

    /**
     * Switches to the test page, clears old readings, and starts the test on the given server.
     * Each handler callback posts its view work with runOnUiThread.
     */
    private void page_test(TestPoint server) {
        transition(R.id.page_test, transitionLength);
        // The server must be set on st before start, which runs the test against it.
        st.setSelectedServer(server);

        ((TextView) findViewById(R.id.dlText)).setText(format(0.0));
        ((TextView) findViewById(R.id.ulText)).setText(format(0.0));
        ((TextView) findViewById(R.id.pingText)).setText(format(0.0));
        ((TextView) findViewById(R.id.jitterText)).setText(format(0.0));
        ((GaugeView) findViewById(R.id.dlGauge)).setValue(0);
        ((GaugeView) findViewById(R.id.pingGauge)).setValue(0);
        ((GaugeView) findViewById(R.id.ulGauge)).setValue(0);
        ((TextView) findViewById(R.id.ipInfo)).setText("");

        // The logo opens a fixed web page through an ACTION_VIEW intent, which lets the system
        // choose the handling app.
        findViewById(R.id.logo_inapp).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://github.com/librespeed/speedtest-android"));
            startActivity(intent);
        });


        // The test runs inside Speedtest; results come back only through this handler's callbacks.
        st.start(new Speedtest.SpeedtestHandler() {


            @Override
            public void onIPInfoUpdate(String info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView ipInfo = findViewById(R.id.ipInfo);
                        ipInfo.setText(info);
                    }
                });
            }

            @Override
            public void onCriticalFailure(String err) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        transition(R.id.page_fail, transitionLength);
                        TextView view = findViewById(R.id.fail_text);
                        view.setText("An error occurred");
                        final Button button = findViewById(R.id.fail_button);
                        button.setText("An error occurred");
                        button.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                page_init();
                                button.setOnClickListener(null);
                            }
                        });
                    }
                });
            }

            @Override
            public void onTestIDReceived(String id, String shareURL) {
                // A missing or empty share URL or id ends the callback before anything is posted.
                if (shareURL == null || shareURL.isEmpty()) return;
                if (id == null || id.isEmpty()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onEnd() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                final long time0 = System.currentTimeMillis();
                final long time1 = time0 + transitionLength;
                new Thread() {
                    @Override
                    public void run() {
                        while (System.currentTimeMillis() < time1) {
                            final long time = System.currentTimeMillis();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            try {
                                sleep(10);
                            } catch (Throwable t) {
                            }
                        }
                    }
                }.start();
            }
            @Override
            public void onDownloadUpdate(final double dl, final double progress) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView dlText = findViewById(R.id.dlText);
                        dlText.setText(progress == 0 ? "..." : format(dl));

                        GaugeView dlGauge = findViewById(R.id.dlGauge);
                        dlGauge.setValue((progress == 0 ? 0 : mbpsToGauge(dl)));
                    }
                });
            }

            @Override
            public void onUploadUpdate(final double ul, final double progress) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        TextView ulText = findViewById(R.id.ulText);
                        ulText.setText(progress == 0 ? "..." : format(ul));

                        GaugeView ulGauge = findViewById(R.id.ulGauge);
                        ulGauge.setValue((progress == 0 ? 0 : mbpsToGauge(ul)));
                    }
                });
            }

            @Override
            public void onPingJitterUpdate(final double ping, final double jitter, final double progress)
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView pingText = findViewById(R.id.pingText);
                        pingText.setText(progress == 0 ? "..." : format(ping));

                        GaugeView pingGauge = findViewById(R.id.pingGauge);
                        pingGauge.setValue((progress == 0 ? 0 : (int) ping));

                        GaugeView jitterGauge = findViewById(R.id.jitterGauge);
                        jitterGauge.setValue((progress == 0 ? 0 : (int) jitter));

                        TextView jitterText = findViewById(R.id.jitterText);
                        jitterText.setText(progress != 0 ? format(jitter) : "...");
                    }
                });
            }


        });
    }

    /**
     * Chooses the first configured locale, using getLocales on Android N and newer and the older
     * locale field below that. It then picks the precision by size. For example, 3.14159 becomes
     * "3.14" (or "3,14" in a locale with comma decimals), 42.37 becomes "42.4", and 123.6 becomes
     * "124" through Math.round with no locale formatting. Negative values fall into the
     * two-decimal branch.
     */
    private String format(double n) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        if (n < 10) return String.format(locale, "%.2f", n);
        if (n < 100) return String.format(locale, "%.1f", n);
        return "" + Math.round(n);
    }

    /**
     * Returns an int: values below 100 are truncated toward zero, and larger ones are rounded half
     * up. For example, 99.9 gives 99 and 100.5 gives 101.
     */
    private int format1(double n) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        if (n < 10) return (int) (n);
        if (n < 100) return (int) (n);
        return (int) (Math.round(n));
    }

    /**
     * Maps Mbps onto a 0 to 1000 scale that rises fast at first and then levels off toward 1000.
     * For example, 0 gives 1000 × (1 − 1) = 0; 25 gives sqrt 5, and 1.3^5 ≈ 3.713, so the result
     * is 730; 100 gives sqrt 10, and 1.3^10 ≈ 13.79, so the result is 927.
     */
    private int mbpsToGauge(double n) {
        return (int) (1000.0 * (1.0 - 1.0 / (Math.pow(1.3, Math.sqrt(n)))));
    }

    /**
     * Reads an asset as text with the platform default charset (UTF-8 on Android). Lines are
     * joined without their line breaks, which JSON parsing tolerates because newlines are only
     * whitespace between tokens. The reader is closed in finally even when reading throws.
     */
    private String readFileFromAssets(String fn) throws Exception {
        BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open(fn)));
        StringBuilder all = new StringBuilder();
        try {
            String line = null;
            while ((line = br.readLine()) != null) {
                all.append(line);
            }
        } catch (EOFException e) {
        } finally {
            br.close();
        }
        return all.toString();
    }

    /**
     * Ids that are not in the layout are ignored, not treated as an error.
     */
    private void hideView(int i) {
        View v = findViewById(i);
        if (v != null)
            v.setVisibility(View.GONE);
    }


    /**
     * Set once a server has been chosen; it makes the next onResume restart setup.
     */
    private boolean reinitOnResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before page_init, so one resume triggers one restart, and
        // page_serverSelect sets it again later.
        if (reinitOnResume) {
            reinitOnResume = false;
            page_init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // st may be null after a failed setup; the catch absorbs that as well as any error from
        // abort.
        try {
            st.abort();
        } catch (Throwable t) {
        }
    }

    /**
     * Id of the page layout currently shown, or -1 before the first transition. The fade thread
     * writes it when the fade ends.
     */
    private int currentPage = -1;

    /**
     * Cross-fades from currentPage to page over duration ms. Every call in this class comes from
     * the UI thread, so transitionBusy is only read and written there. A background thread drives
     * the frames by posting alpha changes about every 10 ms.
     */
    private void transition(final int page, int duration) {
        if (transitionBusy) {
            // Retried through the main thread's queue, so transitions asked for meanwhile run one
            // after another, in the order asked.
            new Handler(Looper.getMainLooper()).postDelayed(() -> transition(page, duration), 10);
            return;
        } else {
            transitionBusy = true;
        }
        // Asking for the page already shown releases the busy flag and does nothing else.
        if (page == currentPage) {
            transitionBusy = false;
            return;
        }
        // An id of -1 becomes null, and each fade step then skips the missing side.
        final ViewGroup oldPage = (currentPage == -1 ? null : (ViewGroup) findViewById(currentPage));
        final ViewGroup newPage = (page == -1 ? null : (ViewGroup) findViewById(page));

        new Thread() {
            public void run() {
                long time = System.currentTimeMillis();
                final long time1 = time + duration;

                runOnUiThread(new Runnable() {
                    public void run() {
                        // The new page is made visible at alpha 0 before the first frame, so it
                        // fades in rather than popping in.
                        if (newPage != null) {
                            newPage.setAlpha(0);
                            newPage.setVisibility(View.VISIBLE);
                        }

                        if (oldPage != null) {
                            oldPage.setAlpha(1);
                        }
                    }
                });

                while (time < time1) {

                    time = System.currentTimeMillis();

                    // The fraction falls from 1 toward 0 as time passes. For example, with a
                    // duration of 300 and 120 ms elapsed, (300 − 120) / 300 = 0.6, so the new page
                    // gets alpha 0.4 and the old page 0.6. The last pass can go slightly below 0,
                    // and the final runnable sets exact values.
                    final float timeFraction = ((float) (time1 - time) / (float) (duration));

                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (newPage != null) {
                                newPage.setAlpha(1 - timeFraction);
                            }

                            if (oldPage != null) {
                                oldPage.setAlpha(timeFraction);
                            }
                        }
                    });

                    try {
                        sleep(10);
                    } catch (Throwable t) {
                    }
                }

                // currentPage changes before the final runnable runs. transitionBusy is cleared
                // only inside that runnable, so a queued transition starts after the final alphas
                // and visibility are applied.
                currentPage = page;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (oldPage != null) {
                            oldPage.setAlpha(0);
                            // The old page is made invisible rather than gone, so it keeps its
                            // layout space under the new page.
                            oldPage.setVisibility(View.INVISIBLE);
                        }

                        if (newPage != null) {
                            newPage.setAlpha(1);
                        }
                        transitionBusy = false;
                    }
                });
            }
        }.start();
    }

    /**
     * Guards against overlapping fades; true from the start of a transition until its final UI
     * runnable.
     */
    private boolean transitionBusy = false;
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private FrameLayout flNativeAds;


    /**
     * Registers each asset view with the NativeAdView so that the ad SDK can find them. This must
     * happen before populateNativeAdView reads them back through the getters.
     */
    private void initNativeAdvanceAds() {
        nativeAdView = findViewById(R.id.ad_view);

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        loadNativeAds();
    }

    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // The static string serves as the native ad unit id.
        adLoader = new AdLoader.Builder(SpeedTestActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_native_connection).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad is shown only once the loader reports it has finished loading.
                if (!adLoader.isLoading()) {
                    flNativeAds.setVisibility(View.VISIBLE);
                    populateNativeAdView(nativeAd, nativeAdView);
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failure is only logged; flNativeAds stays hidden.
                Log.i("TAG", "onAdFailedToLoad: ");

            }
        }).withNativeAdOptions(adOptions).build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Fills the text assets and colours. The icon, rating and advertiser are each hidden when
     * absent; INVISIBLE keeps their space in the layout. setNativeAd is called last, after every
     * asset view has been filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) (adView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) (adView.getBodyView())).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(COM_MELINA_Functionalities.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(COM_MELINA_Functionalities.nativeTextColor));
        adView.getCallToActionView().setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBtnColor));
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // getStarRating returns a Double that may be null; floatValue is called only after the
        // null check.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }
}
