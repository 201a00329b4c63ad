package org.fenvevel.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belmenex.vyapaarvpnmaster.activity.SplashActivity;
import com.belmenex.vyapaarvpnmaster.util.HelperResizer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The org screens' shared preloaded interstitial, the state of their ad rate limit, and view
 * sizing on the 1080x1920 design scale.
 */
public class COM_MELINA_NewHelperResizer {
    public static InterstitialAd interstitialAd;
    /** Ads shown in the current window, the most allowed in it, the window's start and its length (ms). */
    public static int ads_CountLeft = 0;
    public static long ads_CountGap = 2;
    public static long oneMinAds_TimeLeft = 0;
    public static long oneMinAds_TimeGap = 60000;
    public static int cnthomesowingads = 0;
    private static boolean loading = false;

    /** Preloads the shared interstitial; a call while one is loaded or loading does nothing. */
    public static void loadInterstitial(Context context) {
        // The loading flag blocks a second request while one is in flight. Both callbacks clear
        // it, so a later call can retry after a failure.
        if (interstitialAd != null || loading) {
            return;
        }
        loading = true;
        InterstitialAd.load(context, SplashActivity.VPN_WiFi_Master_full_preload, ConsentSDK.getAdRequest(context),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        loading = false;
                        // The ad stays here until a caller takes it, and while it is set
                        // loadInterstitial does nothing.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        loading = false;
                        interstitialAd = null;
                    }
                });
    }

    static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Width from the screen width, height from the screen height. */
    public static void setHeightWidth(Context context, View view, int w, int h) {
        DisplayMetrics m = metrics(context);
        // Multiplies before dividing so integer division loses less. For example, 540 design
        // pixels on a 720-pixel-wide screen gives 540*720/1080 = 360.
        resize(view, w * m.widthPixels / 1080, h * m.heightPixels / 1920);
    }

    /** Both sides from the screen width, so the view keeps its shape. */
    public static void setHeightWidthAsWidth(Context context, View view, int w, int h) {
        DisplayMetrics m = metrics(context);
        // Both sides scale by width alone. For example, a 300x300 design on a 720-pixel-wide
        // screen becomes 200x200.
        resize(view, w * m.widthPixels / 1080, h * m.widthPixels / 1080);
    }

    public static void getheightandwidth(Activity activity) {
        HelperResizer.getheightandwidth(activity);
    }

    public static void setSize(View view, int w, int h, boolean asWidth) {
        HelperResizer.setSize(view, w, h, asWidth);
    }

    private static void resize(View view, int w, int h) {
        // The view must already have layout params, meaning it has been inflated or added to a
        // parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w;
        params.height = h;
        view.setLayoutParams(params);
    }
}
