/*
 * Drives the first screen under Robolectric: each test builds it fresh after setting the first ad
 * unit id to "11" and clearing the interstitial ad, then clicks views through tap(), which moves
 * both clocks four seconds ahead first. Tests cover the share chooser, the store and web rating
 * links, the policy page's progress bar, the back press into the exit screen with its star rating,
 * and the start button after remote settings turned ad loading on. The last test reuses the splash
 * tests' HTTPS settings server.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.util.HelperResizer;
import com.sun.net.httpserver.HttpsServer;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.android.client.COM_MELINA_ConnectionActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    Context app = RuntimeEnvironment.getApplication();
    COM_MELINA_FirstActivity first;

    /**
     * Static fields outlive a single test in the same JVM, so they are set here, before the screen
     * is built.
     */
    @Before
    public void open() {
        SplashActivity.VPN_WiFi_Master_full_First = "11";
        HelperResizer.interstitialAd = null;
        first = Robolectric.buildActivity(COM_MELINA_FirstActivity.class).setup().get();
    }

    /**
     * Returns the next activity the click started, or null if none. SystemClock's wall time is set
     * 4000 ms past uptime, and the looper is idled 4 s, so a tap guard measured on either clock
     * sees more than 3 s since the last tap. The idle after the click runs posted work, so starts
     * it schedules are recorded.
     */
    Intent tap(Activity activity, int id) {
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareRateAndPolicyShareTheTapGuard() {
        Intent share = tap(first, R.id.shareapp);
        // The share goes out as a chooser that wraps the real plain-text send intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
        // A second tap within 3 s does nothing.
        first.findViewById(R.id.rateapp).performClick();
        assertNull(shadowOf(first).getNextStartedActivity());

        assertEquals("market://details?id=" + app.getPackageName(), tap(first, R.id.rateapp).getDataString());
        // Without a store, rating falls back to the store's web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), tap(first, R.id.rateapp).getDataString());
        // Turned back off so later starts in this test are recorded without resolution checks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Intent policy = tap(first, R.id.ppapp);
        assertEquals(COM_MELINA_PolicyAct.class.getName(), policy.getComponent().getClassName());
        // The policy screen is built from the intent the tap returned, as the system would launch
        // it.
        COM_MELINA_PolicyAct act = Robolectric.buildActivity(COM_MELINA_PolicyAct.class, policy).setup().get();
        WebView page = act.findViewById(R.id.wv_privacy_policy);
        assertEquals(COM_MELINA_PolicyAct.POLICY_URL, shadowOf(page).getLastLoadedUrl());
        View progress = act.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Calling the WebView client's onPageFinished directly simulates the page ending its load;
        // the progress bar must then be gone.
        shadowOf(page).getWebViewClient().onPageFinished(page, COM_MELINA_PolicyAct.POLICY_URL);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void backOpensTheExitScreenWhichRatesOrLeaves() {
        // Back does not just close the screen; it starts the exit screen, which is then built from
        // that intent.
        first.onBackPressed();
        Intent exit = shadowOf(first).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, exit).setup();
        ExitActivity screen = controller.get();
        assertTrue(org.fenvevel.COM_MELINA_AppMonitor.isExitScreenRunning);

        // Tapping the fourth star fills stars up to it: for i from 0 to 3 the drawable is
        // cr_press, and for i = 4 it is cr_unpress.
        screen.binding.star4.performClick();
        for (int i = 0; i < 5; i++) {
            int expected = i < 4 ? R.drawable.cr_press : R.drawable.cr_unpress;
            assertEquals(expected, shadowOf(screen.stars[i].getDrawable()).getCreatedFromResId());
        }
        // With two stars, submit starts a chooser wrapping a SENDTO mail intent; with five stars,
        // submit opens the store page instead.
        screen.binding.star2.performClick();
        screen.binding.subimg.performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        screen.binding.star5.performClick();
        screen.binding.subimg.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());

        screen.binding.notimg.performClick();
        assertTrue(screen.isFinishing());

        // Built without an intent, to check that the exit button also finishes the screen.
        ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.binding.exit.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void startTakesTheOnDemandAdPathWhenTheSettingsSayLoad() throws Exception {
        // The served settings set ads_loading_flg to 1 and the first unit id to "first-unit"; the
        // flag is forced to "0" first, so the check below proves the value came from the server.
        HttpsServer server = SplashActivityTest.startSettingsServer("ads_loading_flg$1#VPN_WiFi_Master_full_First$first-unit");
        try {
            COM_MELINA_Functionalities.ads_loading_flg = "0";
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The request runs off the main thread, so real time must pass: up to 100 sleeps of
            // 100 ms (about 10 s), idling the looper each time so callbacks run, until the unit id
            // arrives.
            for (int i = 0; i < 100 && !"first-unit".equals(SplashActivity.VPN_WiFi_Master_full_First); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopped in finally so port 443 is freed even when waiting fails.
            server.stop(0);
        }
        assertEquals("1", COM_MELINA_Functionalities.ads_loading_flg);
        COM_MELINA_FirstActivity screen = Robolectric.buildActivity(COM_MELINA_FirstActivity.class).setup().get();
        Intent next = tap(screen, R.id.start);
        // The start tap shows a progress dialog that is no longer showing by the time tap()
        // returns, and the connection screen is the activity started.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(false, dialog.isShowing());
        assertEquals(COM_MELINA_ConnectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
