/*
 * Keeps static state shared by the screens. width and height hold the screen size, which
 * getheightandwidth must fill before setSize can scale real layouts; until then they keep the
 * 1080x1920 design size, so sizes pass through unchanged. setSize turns design pixels into real
 * pixels by the ratio of that stored size to the design size. interstitialAd holds the preloaded
 * ad, which loadInterstitial sets when a load succeeds and clears when one fails. The country,
 * split, share and rate helpers each stand alone.
 */
package com.belmenex.vyapaarvpnmaster.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belmenex.vyapaarvpnmaster.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen sizing on the 1080x1920 design scale, the user's country, the first screen's preloaded
 * interstitial, and the share and rate actions.
 */
public class HelperResizer {
    public static InterstitialAd interstitialAd;
    /**
     * The defaults equal the design size, so before getheightandwidth runs, setSize leaves the
     * given sizes as they are.
     */
    static int width = 1080, height = 1920;

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /** Sizes the view from design pixels; asWidth scales the height from the width too, keeping the shape. */
    public static void setSize(View view, int w, int h, boolean asWidth) {
        // The view must already have layout params, for example from being inflated into a parent,
        // because params is used without a null check.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps integer precision: on a 720-pixel-wide screen, w = 300
        // gives 300 * 720 / 1080 = 200.
        params.width = w * width / 1080;
        // On a 720x1600 screen, h = 300 with asWidth gives 200, the same as the width; without it,
        // 300 * 1600 / 1920 = 250.
        params.height = asWidth ? h * width / 1080 : h * height / 1920;
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int w, int h) {
        setSize(view, w, h, false);
    }

    public static void setFullScreen(Activity activity) {
        // FLAG_FULLSCREEN hides the status bar for this window only.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The SIM's country, else the network's, as an upper-case ISO code; null when neither is known. */
    public static String getUserCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return null;
        String country = tm.getSimCountryIso();
        // Any SIM value that isn't two characters long counts as unknown, so the network's country
        // is tried next.
        if (country == null || country.length() != 2) country = tm.getNetworkCountryIso();
        // The telephony values are lower case, so "in" becomes "IN"; Locale.US keeps the
        // upper-casing the same whatever the device language.
        return country != null && country.length() == 2 ? country.toUpperCase(Locale.US) : null;
    }

    /** "INUSBR" with size 2 gives [IN, US, BR]; "" gives an empty list. */
    public static List<String> splitEqually(String text, int size) {
        List<String> parts = new ArrayList<>();
        // The last part is shorter when the length isn't a multiple of size: "INUSB" with size 2
        // gives [IN, US, B]. size must be above zero, or the loop never advances.
        for (int start = 0; start < text.length(); start += size) {
            parts.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return parts;
    }

    public static void loadInterstitial(Context context) {
        InterstitialAd.load(context, SplashActivity.VPN_WiFi_Master_full_First, ConsentSDK.getAdRequest(context),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The ad arrives later, on a callback, so readers of interstitialAd must
                        // check it for null; a failed load also clears any earlier ad.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    public static void shareapp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store link is built from the running package name, so it points to whichever build
        // is installed.
        share.putExtra(Intent.EXTRA_TEXT, "Try this VPN app: https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    public static void giverate(Activity activity) {
        try {
            // The market: scheme opens the store app; when no app handles it,
            // ActivityNotFoundException is caught and the store's web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
