/*
 * Sets the static application context of COM_MELINA_MainActivity at startup and creates a single
 * AppOpenAdManager for the process. The manager holds at most one app-open ad: loadAd returns
 * early while a load is running or an ad is held. showAdIfAvailable gives the held ad to the
 * screen and clears it, so each ad shows once, and then reports back through
 * OnShowAdCompleteListener. A failed load sets isFailedLoadingAd, which callers can check.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.fenvevel.android.client.COM_MELINA_MainActivity;

/**
 * Application class: holds the app-open ad that the splash screen waits for.
 */
public class MyApplication extends Application {
    /** True while a full-screen ad is up; screens set and clear it around their interstitials. */
    public static boolean needToShow = false;
    /**
     * Created in onCreate, which runs before any activity, so screens can use it right away.
     */
    public AppOpenAdManager appOpenAdManager;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that code reading this static context finds it already
        // set.
        COM_MELINA_MainActivity.appContext = this;
        appOpenAdManager = new AppOpenAdManager();
    }

    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    /** Loads and shows the app-open ad of the "appopenSplash" setting. */
    public class AppOpenAdManager {
        private AppOpenAd appOpenAd;
        private boolean isLoadingAd = false;
        /**
         * Lets a caller tell a load that failed apart from one that is still running.
         */
        public boolean isFailedLoadingAd = false;

        public void loadAd(Context context) {
            // Guards against duplicate requests: a call made while loading, or while an unshown ad
            // is held, does nothing.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AppOpenAd.load(context, SplashActivity.appopenSplash, ConsentSDK.getAdRequest(context),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            // isLoadingAd is cleared in both callbacks so that a later loadAd can
                            // start a new request.
                            isLoadingAd = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                            isFailedLoadingAd = true;
                        }
                    });
        }

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public boolean isFailedLoadingAd() {
            return isFailedLoadingAd;
        }

        /** Calls onShowAdComplete exactly once: after the ad closes, when it can't show, or at once without an ad. */
        void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
            if (!isAdAvailable()) {
                listener.onShowAdComplete();
                return;
            }
            // The field is cleared before the ad is shown, so the same ad can't be shown twice and
            // isAdAvailable turns false, which lets loadAd fetch a fresh one.
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    listener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    listener.onShowAdComplete();
                }
            });
            ad.show(activity);
        }
    }
}
