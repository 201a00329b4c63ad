/*
 * Shows a list of servers from COM_MELINA_Servers.serverList2 in a RecyclerView, sizes the top bar
 * and buttons through COM_MELINA_NewHelperResizer, and loads an adaptive banner into its
 * container. Both picking a server and pressing back close the screen, and when the static
 * serverlistFlag is even they first try to show an interstitial ad. That ad is either the
 * preloaded one held statically in COM_MELINA_NewHelperResizer or one loaded on the spot behind a
 * progress dialog. A time window and a shown-ad count, both static in that helper, limit how many
 * interstitials appear, and each dismiss or failure path requests a fresh preload before finish().
 */
package org.fenvevel.android.client;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_Servers;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

import static org.fenvevel.COM_MELINA_Functionalities.serverlistFlagOnline;

/**
 * The activity is both the adapter's host and its click listener, so a tap on a row calls
 * onCountryClicked on this instance.
 */
public class COM_MELINA_ServersActivity extends AppCompatActivity implements COM_MELINA_OnCountryClickListener {
    RecyclerView recyclerView;
    /**
     * Set when the instance is constructed, so it refers to this activity; resize() passes it to
     * the helper as the Context.
     */
    Context context = this;
    public static final int NEXT_CLICK_TIME = 1500;
    /**
     * Holds the elapsedRealtime stamp of the last accepted tap. It starts at 0, so the first tap
     * passes the 3000 ms guards unless the device booted less than 3000 ms ago.
     */
    private long mLastClickTime;
    /**
     * Static, so the count is shared by server picks and back presses and carries over to later
     * instances of this activity; even values take the ad branch.
     */
    public static int serverlistFlag = 0;
    private FrameLayout adContainerView;
    /**
     * Kept as a field so the banner view created in loadBanner stays referenced after it is added
     * to its container.
     */
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_melina_activity_servers);

        // The list view is looked up before resize() and the adapter setup, which both rely on the
        // layout set just above.
        recyclerView = findViewById(R.id.recycleView);
        resize();
        // Adds the fullscreen window flag after the content view is set, so this screen hides the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The banner request starts before the list is filled, so the list appears while the
        // banner is still loading.
        loadBanner();

        // Passes this activity as the listener, which links row taps to onCountryClicked.
        COM_MELINA_ServerAdapter adapter = new COM_MELINA_ServerAdapter(COM_MELINA_Servers.serverList2, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.back_frm_countrylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early within 3000 ms of the last accepted tap; otherwise onBackPressed
                // runs and checks the same stamp again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                onBackPressed();
            }
        });

    }


    /**
     * Each call passes a view and a width-height pair to the helper. The back button uses
     * setHeightWidthAsWidth with an equal pair (80, 80) so that it stays square.
     */
    private void resize() {

        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.country_list_lyt_topbar), 1080, 150);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.btn_free_countries), 324, 108);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.btn_premium_countries), 324, 108);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.counties_type_lyt), 998, 157);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.back_frm_countrylist), 80, 80);


    }


    /**
     * Blocks the pick with a toast when today's usage has reached the limit; otherwise it sets the
     * result and follows the same ad flow as onBackPressed, using the serverlistonclick unit id.
     */
    @Override
    public void onCountryClicked(int position) {
        // Today's date as a yyyy-MM-dd string. The stored date must match it exactly, so a stored
        // date from any other day skips the usage check whatever the usage is.
        String currentDate = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        // Double.parseDouble throws NumberFormatException on a non-numeric stored usage, and this
        // happens outside the try block below, so the exception propagates out of the click.
        if (COM_MELINA_SpManager.getDATE().equals(currentDate) && Double.parseDouble(COM_MELINA_SpManager.getDataUsage()) >= COM_MELINA_Functionalities.DATA_LIMIT) {
            Toast.makeText(getApplicationContext(), "Limit Exceeded\n Can't Connect", Toast.LENGTH_LONG).show();
        } else {
            // The result is set before the debounce check, so even a tap rejected within 3000 ms
            // replaces the pending result. Whichever later finish() closes the screen, the caller
            // receives code 14 with an intent whose action is currentKey.
            Intent returnIntent = new Intent(COM_MELINA_Functionalities.currentKey);
            setResult(14, returnIntent);


            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                return;
            }
            // The stamp is only updated once a tap passes the guard, so a burst of taps keeps the
            // first tap's time.
            mLastClickTime = SystemClock.elapsedRealtime();

            // When serverlistFlagOnline is "0" the counter is forced to 0 before the parity test,
            // so every pick takes the ad branch.
            if (serverlistFlagOnline.equalsIgnoreCase("0")){
                serverlistFlag = 0;
            }

            // With the counter at 0 the ad branch runs and the counter becomes 1. The next call
            // finishes without an ad and sets it to 2, and the call after that tries an ad again.
            if (serverlistFlag % 2 == 0) {
                try {


                    // Uses the preloaded interstitial only if one exists and the unit id string is
                    // not "11". Otherwise control falls to the load-on-demand branch below.
                    if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.VPN_WiFi_Master_full_serverlistonclick.equalsIgnoreCase("11")) {
                        // Raised before showing and cleared again in the dismiss and failure
                        // callbacks below.
                        COM_MELINA_Functionalities.needToShow = true;
                        COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Once shown, the shared preloaded ad is cleared so no other
                                // screen tries to show the same ad object.
                                COM_MELINA_NewHelperResizer.interstitialAd = null;

                            }


                            @Override
                            public void onAdDismissedFullScreenContent() {
                                COM_MELINA_Functionalities.needToShow = false;
                                // Only a dismissed ad adds to the count; a failed show leaves the
                                // count unchanged.
                                COM_MELINA_NewHelperResizer.ads_CountLeft = COM_MELINA_NewHelperResizer.ads_CountLeft + 1;
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                COM_MELINA_Functionalities.needToShow = false;
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());


                                finish();
                            }

                        });
                        // Still inside the window that started at oneMinAds_TimeLeft, an ad shows
                        // only while the count is below ads_CountGap. For example, with a gap of 2
                        // and a count of 2 the screen just finishes. Once the window has passed,
                        // the count resets and a new window starts before the ad shows.
                        if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                            if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ServersActivity.this);
                            } else {
                                finish();
                            }
                        } else {
                            // Resetting the count and the window start before show() means this
                            // ad's dismiss callback raises the count from 0 to 1.
                            COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                            COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ServersActivity.this);


                        }
                    } else {
                        // Used when no ad is preloaded. It loads an ad now only if the unit id
                        // string is not "11" and ads_loading_flgactivity is "1"; otherwise it
                        // queues a preload and finishes.
                        if (!COM_MELINA_Functionalities.VPN_WiFi_Master_full_serverlistonclick.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {
                            // The dialog cannot be cancelled, so the screen waits for the load
                            // callback. The dialog is shown only when the cap below would allow an
                            // ad, but the load runs either way.
                            ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ServersActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");

                            if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }

                            // The request comes from ConsentSDK, so it reflects the user's consent
                            // choice. The callback runs later, after this method has already
                            // incremented serverlistFlag.
                            InterstitialAd.load(COM_MELINA_ServersActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_full_serverlistonclick, ConsentSDK.getAdRequest(COM_MELINA_ServersActivity.this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }


                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.ads_CountLeft = COM_MELINA_NewHelperResizer.ads_CountLeft + 1;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                            finish();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            COM_MELINA_Functionalities.needToShow = false;
                                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                            finish();
                                        }

                                    });


                                    // After a load, the same window and count cap decides between
                                    // showing the ad and finishing.
                                    COM_MELINA_Functionalities.needToShow = true;
                                    if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                        if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                            interstitialAd.show(COM_MELINA_ServersActivity.this);
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                        COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        interstitialAd.show(COM_MELINA_ServersActivity.this);


                                    }

                                    // Dismissed only after show() has been called, so the dialog
                                    // covers the screen until the ad takes over. If the dialog was
                                    // never shown, nothing is dismissed.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                    // A failed load closes the dialog, requests a preload for
                                    // later, and closes the screen without an ad.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                    finish();


                                }

                            });
                        } else {
                            // In the non-ad case the helper is still asked to preload, so a later
                            // ad branch may find an ad ready.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                            finish();
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while setting up or showing the ad falls back to a
                    // preload request and closing the screen.
                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                    finish();
                }
            } else {
                finish();
            }
            // Incremented on every call that passes the debounce, even while an ad is still
            // pending. This is what alternates the parity between ad and no-ad calls.
            serverlistFlag++;


        }


    }

    /**
     * Follows the same ad flow as onCountryClicked but with the connection_report_back unit id,
     * and it sets no result. super.onBackPressed() is never called, so the screen closes only
     * through the finish() calls below.
     */
    @Override
    public void onBackPressed() {


        // Shares mLastClickTime with the back button and server picks, so a back press within 3000
        // ms of either is ignored. The back button's own listener leaves the stamp to this guard.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // As with server picks, a "0" value makes every back press take the ad branch.
        if (serverlistFlagOnline.equalsIgnoreCase("0")){
            serverlistFlag = 0;
        }


        // Uses the same static counter as server picks. A pick that sets it to 1 therefore makes
        // the next back press finish without an ad.
        if (serverlistFlag % 2 == 0) {
            try {

                // The cached ad is checked against the back unit id string, not the server-click
                // one, so the two paths can be set differently.
                if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back.equalsIgnoreCase("11")) {
                    COM_MELINA_Functionalities.needToShow = true;
                    COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {

                            COM_MELINA_NewHelperResizer.interstitialAd = null;

                        }


                        @Override
                        public void onAdDismissedFullScreenContent() {
                            COM_MELINA_Functionalities.needToShow = false;
                            COM_MELINA_NewHelperResizer.ads_CountLeft = COM_MELINA_NewHelperResizer.ads_CountLeft + 1;
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            COM_MELINA_Functionalities.needToShow = false;
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                            finish();
                        }

                    });
                    // Same cap as in onCountryClicked: inside the window an ad shows only while
                    // the count is below ads_CountGap; after the window, the count and window
                    // restart before the ad shows.
                    if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                        if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                            COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ServersActivity.this);
                        } else {
                            finish();
                        }
                    } else {
                        COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                        COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                        COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ServersActivity.this);


                    }
                } else {
                    // If nothing is cached, the same load-on-demand path runs with this screen's
                    // unit id; the "1" loading flag is shared with the server-click path.
                    if (!COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {
                        ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ServersActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");

                        if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                            if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                progressDialog.show();
                            }
                        } else {
                            progressDialog.show();
                        }

                        // Loaded with the connection_report_back unit id. Closing the dialog and
                        // calling finish() wait for this callback.
                        InterstitialAd.load(COM_MELINA_ServersActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back, ConsentSDK.getAdRequest(COM_MELINA_ServersActivity.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }


                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.ads_CountLeft = COM_MELINA_NewHelperResizer.ads_CountLeft + 1;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        finish();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                        finish();
                                    }

                                });


                                // Set only once an ad has actually loaded; in the cached branch it
                                // is set before the cap check instead.
                                COM_MELINA_Functionalities.needToShow = true;
                                if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                    if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                        interstitialAd.show(COM_MELINA_ServersActivity.this);
                                    } else {
                                        finish();
                                    }
                                } else {
                                    COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                    COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    interstitialAd.show(COM_MELINA_ServersActivity.this);


                                }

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

                                finish();


                            }

                        });
                    }else {
                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                        finish();
                    }
                }
            } catch (Exception e) {
                // Any exception falls back to the same preload-and-finish step as the other
                // failure paths.
                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                finish();
            }
        } else {
            finish();
        }
        // Runs after the asynchronous load is only requested, so the next press sees the new
        // parity even if this ad has not appeared yet.
        serverlistFlag++;


    }

    /**
     * Builds the banner in code and adds it to the container first; the size comes from getAdSize,
     * and the request is then made through ConsentSDK.
     */
    private void loadBanner() {
        // Create a new ad view.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The server-list banner unit id is read from the static Functionalities holder when the
        // banner is built.
        adView.setAdUnitId(COM_MELINA_Functionalities.VPN_WiFi_Master_banner_severlist);
        adContainerView.addView(adView);

        // Request an anchored adaptive banner as wide as the screen.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Turns the screen width in pixels into dp, the unit the adaptive banner API takes.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        int adWidthPixels = outMetrics.widthPixels;

        // Pixels divided by density, then truncated. For example, 1080 px at density 2.75 gives
        // 392.7, which becomes an ad width of 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

}
