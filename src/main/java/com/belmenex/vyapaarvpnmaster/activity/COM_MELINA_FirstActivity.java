/*
 * Runs the start screen: a native ad slot, a start button leading to
 * COM_MELINA_ConnectionActivity, and share, rate and policy buttons. Start clicks use a static
 * counter to alternate between showing a full-screen interstitial first and navigating directly.
 * The interstitial comes from the cache in HelperResizer or from a fresh load behind a progress
 * dialog. Each branch opens COM_MELINA_ConnectionActivity once the ad closes, fails or is skipped.
 * Colors and ad unit ids are read from static fields of SplashActivity, which must be set before
 * this screen is created.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ayoubfletcher.consentsdk.ConsentSDK;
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
import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.util.HelperResizer;

import java.util.ArrayList;
import java.util.List;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.android.client.COM_MELINA_ConnectionActivity;

public class COM_MELINA_FirstActivity extends Activity {
    ImageView start;
    ImageView shareapp, rateapp, ppapp;
    SharedPreferences sharedPreferences;
    //Ads
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    public NativeAdView nativeAdView;
    private FrameLayout flNativeAds;
    /**
     * Time of the last accepted click, shared by all four buttons: a click on any of them within
     * 3000 ms of the last accepted one is ignored.
     */
    long mLastClickTime = 0;
    public static final int NEXT_CLICK_TIME = 1500;
    /**
     * Static, so the count lives as long as the process does, across instances of this screen;
     * even values take the ad path, odd ones navigate directly.
     */
    public static int mainAdFlag = 0;
    /**
     * When this holds "0", the counter is reset before every check, so each start click takes the
     * ad path.
     */
    public static String mainAdFlagOnline = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_purv_activity_first);
        //noinspection deprecation
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        flNativeAds = findViewById(R.id.flNativeAds);
        flNativeAds.setVisibility(View.GONE);
        // The editor is created once here and reused by the start button's listener.
        sharedPreferences = getSharedPreferences("Teodric", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // SplashActivity color fields must hold valid color strings.
        flNativeAds.setBackgroundColor(Color.parseColor(SplashActivity.nativeBgColor));
        findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(SplashActivity.nativeBtnColor));
        // Native ad setup runs before the buttons are wired; the container stays GONE until an ad
        // arrives.
        initNativeAdvanceAds();
        start = findViewById(R.id.start);
        shareapp = findViewById(R.id.shareapp);
        rateapp = findViewById(R.id.rateapp);
        ppapp = findViewById(R.id.ppapp);
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(findViewById(R.id.logo1), 940, 940, true);
        HelperResizer.setSize(findViewById(R.id.logo2), 796, 170);
        HelperResizer.setSize(start, 600, 200);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "flag" is committed before the debounce check, so even an ignored click writes
                // true.
                editor.putBoolean("flag", true);
                editor.commit();
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (mainAdFlagOnline.equalsIgnoreCase("0")) {
                    mainAdFlag = 0;
                }
                // With mainAdFlagOnline not "0", the first click sees 0 and tries an ad, and the
                // counter becomes 1. The second click sees 1 and navigates directly. The third
                // sees 2 and tries an ad again.
                if (mainAdFlag % 2 == 0) {

                    try {
                        // Uses the cached interstitial unless
                        // SplashActivity.VPN_WiFi_Master_full_First equals "11", ignoring case;
                        // needToShow is raised before showing and lowered in both end callbacks.
                        if (HelperResizer.interstitialAd != null && !SplashActivity.VPN_WiFi_Master_full_First.equalsIgnoreCase("11")) {
                            MyApplication.needToShow = true;
                            HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    MyApplication.needToShow = false;
                                    // Dismissal and failure both start reloading the cache and
                                    // then navigate, so the next screen opens only after the ad is
                                    // gone.
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    MyApplication.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Dropping the cached reference once shown keeps the next
                                    // ad-path click from reusing this ad; it falls to the
                                    // fresh-load branch until the cache is refilled.
                                    HelperResizer.interstitialAd = null;
                                }
                            });
                            HelperResizer.interstitialAd.show(COM_MELINA_FirstActivity.this);
                        } else {
                            // With no cached ad, a fresh load is tried only when the unit id is
                            // not "11" and COM_MELINA_Functionalities.ads_loading_flg is "1";
                            // otherwise the user is sent on at once.
                            if (!SplashActivity.VPN_WiFi_Master_full_First.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flg.equalsIgnoreCase("1")) {
                                // Non-cancelable, so the screen is blocked while the ad loads;
                                // both load callbacks dismiss it.
                                ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_FirstActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                progressDialog.show();
                                InterstitialAd.load(COM_MELINA_FirstActivity.this, SplashActivity.VPN_WiFi_Master_full_First, ConsentSDK.getAdRequest(COM_MELINA_FirstActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            public void onAdDismissedFullScreenContent() {
                                                MyApplication.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());
                                                startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));
                                            }

                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                MyApplication.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());
                                                startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));

                                            }

                                            public void onAdShowedFullScreenContent() {
                                            }
                                        });
                                        MyApplication.needToShow = true;
                                        interstitialAd.show(COM_MELINA_FirstActivity.this);
                                        // Dismissed only if still showing, after show() has been
                                        // called.
                                        if (progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        // A failed load still reaches
                                        // COM_MELINA_ConnectionActivity, after asking the helper
                                        // to fill the cache for later clicks.
                                        if (progressDialog.isShowing())
                                            progressDialog.dismiss();
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));
                                    }
                                });

                            } else {
                                HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));
                            }
                        }

                    } catch (Exception e) {
                        // Any exception on the ad path falls back to reloading and navigating, so
                        // an error does not leave the user on this screen.
                        HelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));
                    }

                } else {

                    startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_ConnectionActivity.class));
                }
                // Counts each click that passed the debounce, right after show or load was
                // started, not after their callbacks.
                mainAdFlag++;
            }
        });

        // Same 3000 ms debounce as the start button, through the shared mLastClickTime.
        shareapp.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            HelperResizer.shareapp(COM_MELINA_FirstActivity.this);
        });

        rateapp.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            HelperResizer.giverate(COM_MELINA_FirstActivity.this);
        });

        ppapp.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            startActivity(new Intent(COM_MELINA_FirstActivity.this, COM_MELINA_PolicyAct.class));
        });
    }


    /**
     * Does not call super, so this activity stays open and ExitActivity is started over it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(COM_MELINA_FirstActivity.this, ExitActivity.class));
    }

    /**
     * Each asset view is registered before loading, because populateNativeAdView reads them back
     * through these getters.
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

        // Video in the native slot starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        // A failed load is only logged, and the container stays GONE.
        adLoader = new AdLoader.Builder(this, SplashActivity.nativeid_First).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i("TAG", "onAdFailedToLoad: ");
            }
        }).withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        // Fills and shows the view only when the loader reports it is no longer
                        // loading.
                        if (!adLoader.isLoading()) {

                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);

                        }
                    }
                }
                ).build();
        // The request comes from ConsentSDK.getAdRequest, as do the interstitial loads.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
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

        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(SplashActivity.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(SplashActivity.nativeTextColor));
        // Headline and body take the text color and the call-to-action the button color, all
        // parsed from SplashActivity strings.
        adView.getCallToActionView().setBackgroundColor(Color.parseColor(SplashActivity.nativeBtnColor));

        NativeAd.Image icon = nativeAd.getIcon();

        // Missing optional assets are set INVISIBLE rather than GONE, so their space is kept and
        // the layout does not shift between ads.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(
                    nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, once every asset view holds its content, to bind the ad to this view.
        adView.setNativeAd(nativeAd);
    }
}
