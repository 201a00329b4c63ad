/*
 * Tests the connection report screen: live upload and download rates from the device-wide
 * counters, the selected country with its flag, the session or disconnect time chosen by VPN
 * state, the star rating and what the rate button opens, and the way back to the connection
 * screen. Shared statics and Robolectric's fake clock are set before each test so every screen
 * starts from the same state.
 */
package org.fenvevel.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.fenvevel.COM_MELINA_Functionalities;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_ConnectionReportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        COM_MELINA_Functionalities.selectedCountry = "USA";
        // connectionReportFlag is static, so it is reset here instead of keeping a value from an
        // earlier test.
        COM_MELINA_ConnectionReportActivity.connectionReportFlag = 0;
        // The screen's 3000 ms click guards count from 0: start past them, as a device does.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Any state other than CONNECTED is reported with the plain state DISCONNECTED.
     */
    private void setVpn(NetworkInfo.DetailedState state) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(state,
                ConnectivityManager.TYPE_VPN, 0, true, state == NetworkInfo.DetailedState.CONNECTED
                        ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void showsTheUploadAndDownloadRateOfTheDevicesCounters() throws InterruptedException {
        // Totals before the screen starts; only the rises set after setup show up as rates.
        ShadowTrafficStats.setTotalTxBytes(10000);
        ShadowTrafficStats.setTotalRxBytes(50000);
        ActivityController<COM_MELINA_ConnectionReportActivity> controller =
                Robolectric.buildActivity(COM_MELINA_ConnectionReportActivity.class).setup();
        COM_MELINA_ConnectionReportActivity activity = controller.get();
        ShadowTrafficStats.setTotalTxBytes(10000 + 2048);
        ShadowTrafficStats.setTotalRxBytes(50000 + 3 * 1024 * 1024);
        // After one second of fake time, 2048 B sent is 2048 / 1024 = 2.0 KB/s, and 3 × 1024 ×
        // 1024 B received is 3.0 MB/s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The measurer reports from its own thread; its update then arrives on the UI thread.
        String up = "Data Upload\n2.0 KB/s";
        // Polls for up to 200 × 10 ms, idling the main looper each round so the posted text change
        // gets applied.
        for (int i = 0; i < 200 && !up.equals(text(activity, R.id.txtUploadData)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(up, text(activity, R.id.txtUploadData));
        assertEquals("Data Download\n3.0 MB/s", text(activity, R.id.txtDownloadData));
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheCountryAndTheSessionTimeWhileConnectedAndTheDisconnectTimeWhenDown() {
        // The trailing space is kept, since the label shows the stored string exactly.
        COM_MELINA_Functionalities.time = "00:05:07 ";
        COM_MELINA_Functionalities.disconnecttime = "00:03:00";
        setVpn(NetworkInfo.DetailedState.CONNECTED);
        COM_MELINA_ConnectionReportActivity activity = Robolectric.setupActivity(COM_MELINA_ConnectionReportActivity.class);
        // The stored code USA is shown with its full name and the us flag.
        assertEquals("United States", text(activity, R.id.cr_country_name));
        assertEquals(R.drawable.us, shadowOf(((ImageView) activity.findViewById(R.id.cr_flag)).getDrawable()).getCreatedFromResId());
        // Within a second the screen fills the time label, picking the text by the VPN state it
        // finds then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:05:07 ", text(activity, R.id.report_time));

        setVpn(NetworkInfo.DetailedState.DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the VPN down, the label switches to disconnecttime on the next refresh.
        assertEquals("00:03:00", text(activity, R.id.report_time));
    }

    @Test
    public void tappingTheThirdStarPressesOneToThree() {
        COM_MELINA_ConnectionReportActivity activity = Robolectric.setupActivity(COM_MELINA_ConnectionReportActivity.class);
        activity.findViewById(R.id.star3).performClick();
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < stars.length; i++) {
            ImageView star = activity.findViewById(stars[i]);
            // Stars 1 to 3 (indices 0 to 2) show cr_press, and stars 4 and 5 show cr_unpress.
            assertEquals(i < 3 ? R.drawable.cr_press : R.drawable.cr_unpress, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rateAsksForAStarThenMailsLowRatingsAndOpensTheStoreForHighOnes() {
        COM_MELINA_ConnectionReportActivity activity = Robolectric.setupActivity(COM_MELINA_ConnectionReportActivity.class);
        activity.findViewById(R.id.rateus).performClick();
        // Without a chosen star the button only warns and starts nothing.
        assertEquals("Please select a rating..", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.star2).performClick();
        activity.findViewById(R.id.rateus).performClick();
        // With two stars the mail intent is wrapped in a chooser, so the SENDTO intent is read
        // from its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@apps.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // No app handles the mail intent.
        shadowOf(app).checkActivities(true);
        // With activity checking on, Robolectric throws for an intent that nothing resolves, and
        // the screen turns that into this toast.
        activity.findViewById(R.id.rateus).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        // Checking is turned off again so the store intent below is recorded, not refused.
        shadowOf(app).checkActivities(false);

        activity.findViewById(R.id.star4).performClick();
        activity.findViewById(R.id.rateus).performClick();
        // Four stars open the store page for this app's own package instead of mail.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void theBackArrowAndSystemBackOpenTheConnectionScreen() {
        COM_MELINA_ConnectionReportActivity arrow = Robolectric.setupActivity(COM_MELINA_ConnectionReportActivity.class);
        arrow.findViewById(R.id.back_frm_con_report).performClick();
        // Idling runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(COM_MELINA_ConnectionActivity.class.getName(),
                shadowOf(arrow).getNextStartedActivity().getComponent().getClassName());
        assertTrue(arrow.isFinishing());

        COM_MELINA_ConnectionReportActivity system = Robolectric.setupActivity(COM_MELINA_ConnectionReportActivity.class);
        system.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(COM_MELINA_ConnectionActivity.class.getName(),
                shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        assertTrue(system.isFinishing());
    }
}
