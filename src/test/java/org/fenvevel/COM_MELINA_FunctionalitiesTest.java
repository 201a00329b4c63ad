/*
 * Drives the session timer of COM_MELINA_Functionalities on Robolectric's paused main looper,
 * feeding fake byte counters through ShadowTrafficStats and reading the daily usage back from
 * COM_MELINA_SpManager. Each tick() sets a new cumulative receive count, then lets the timer take
 * the rise since the previous reading. page() reads the main screen's appViewClone web view, so
 * setUp builds that screen before the tests use it.
 */
package org.fenvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.format.DateFormat;

import java.time.Duration;
import java.util.Date;

import org.fenvevel.android.client.COM_MELINA_ConnectionActivity;
import org.fenvevel.android.client.COM_MELINA_MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The session tick started as the splash starts it (no connection screen in the process) or as the
 * connection screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_FunctionalitiesTest {
    private static final int MB = 1024 * 1024;
    private Application app;
    /**
     * Today in the yyyy-MM-dd form that getDATE() holds after a new-day reset.
     */
    private final String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        COM_MELINA_SpManager.initializingSharedPreference(app);
        Robolectric.buildActivity(COM_MELINA_MainActivity.class).setup();
        COM_MELINA_ConnectionActivity.vpnTime = null;
        // Baseline of 10 MB received and nothing sent, so a later tick(12) is a 2 MB rise.
        ShadowTrafficStats.setMobileRxBytes(10 * MB);
        ShadowTrafficStats.setMobileTxBytes(0);
        // A connected VPN network keeps the timer running; the Wi-Fi test removes it to end a
        // session.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        // handlerTimeLimit is static, so without this a timer from one test would survive into the
        // next.
        COM_MELINA_Functionalities.handlerTimeLimit = null;
    }

    /** One 500 ms tick of the session timer, after the device received rxMB in all. */
    private static void tick(int rxMB) {
        // A cumulative total, not an increment: two tick(17) calls in a row add nothing the second
        // time.
        ShadowTrafficStats.setMobileRxBytes(rxMB * MB);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String page() {
        return shadowOf(COM_MELINA_MainActivity.appViewClone).getLastLoadedUrl();
    }

    private static double usage() {
        return Double.parseDouble(COM_MELINA_SpManager.getDataUsage());
    }

    @Test
    public void eachTickAddsWhatItReceivedOnceAndANewDayStartsAtZero() {
        // A past saved date makes the first tick a new day, which drops the stored 50.0 before
        // adding.
        COM_MELINA_SpManager.saveDateInSp("2000-01-01");
        COM_MELINA_SpManager.saveDataUsage("50.0");
        // The connection screen starts the tick on its second poll with the VPN up.
        Robolectric.buildActivity(COM_MELINA_ConnectionActivity.class).setup();
        // One second of looper time covers both polls, so the timer is running before the first
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        tick(12); // new day: reset, then the 2 MB received
        assertEquals(today, COM_MELINA_SpManager.getDATE());
        assertEquals(2.0, usage(), 1e-9);
        tick(17);
        assertEquals(7.0, usage(), 1e-9);
        for (int i = 0; i < 4; i++) {
            tick(17); // nothing received
        }
        assertEquals(7.0, usage(), 1e-9);
        tick(167); // a jump of 150 MB is dropped, and later ticks still count
        tick(168);
        // 8.0 = 7 + (168 − 167): the dropped jump still moved the baseline to 167.
        assertEquals(8.0, usage(), 1e-9);
    }

    @Test
    public void aNewSessionOnWifiAfterAWifiSessionCountsOnlyWhatItReceives() {
        COM_MELINA_SpManager.saveDateInSp(today);
        COM_MELINA_SpManager.saveDataUsage("0.0");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // With Wi-Fi active, the 3 MB counted below comes from the total receive counter; the
        // mobile one stays at 10 MB in every tick here.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowTrafficStats.setTotalRxBytes(40 * MB);
        COM_MELINA_Functionalities.startTimer(app); // a Wi-Fi session, ended by the VPN going down
        // Without VPN network info the next tick ends the session, which the null handler
        // confirms.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        tick(10);
        assertNull(COM_MELINA_Functionalities.handlerTimeLimit);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        ShadowTrafficStats.setTotalRxBytes(60 * MB);
        // The second session counts from the 60 MB present at this startTimer, not from the first
        // session's 40 MB: 63 − 60 = 3.
        COM_MELINA_Functionalities.startTimer(app);
        ShadowTrafficStats.setTotalRxBytes(63 * MB);
        tick(10);
        assertEquals(3.0, usage(), 1e-9);
    }

    @Test
    public void reachingTheDataLimitDisconnectsThroughThePage() {
        COM_MELINA_SpManager.saveDateInSp(today);
        // One below the limit: the first tick adds nothing because mobile stays at 10 MB, and the
        // second adds 1, reaching the limit exactly.
        COM_MELINA_SpManager.saveDataUsage(String.valueOf(COM_MELINA_Functionalities.DATA_LIMIT - 1));
        COM_MELINA_Functionalities.startTimer(app);
        tick(10);
        assertNotEquals("javascript:customDisconnect()", page());
        tick(11);
        assertEquals(COM_MELINA_Functionalities.DATA_LIMIT, usage(), 1e-9);
        // Reaching the limit exactly, not only passing it, runs the page's disconnect script and
        // stops the timer.
        assertEquals("javascript:customDisconnect()", page());
        assertNull(COM_MELINA_Functionalities.handlerTimeLimit);
    }

    @Test
    public void losingTheNetworkWarnsAndDisconnects() {
        COM_MELINA_Functionalities.startTimer(app);
        // With no active network at all, the next tick warns, runs the disconnect script and stops
        // the timer.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tick(10);
        assertEquals("Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:customDisconnect()", page());
        assertNull(COM_MELINA_Functionalities.handlerTimeLimit);
    }

    @Test
    public void elapsedTimeIsHoursMinutesSecondsWithUnwrappedHours() {
        // 3725000 ms = 3725 s = 1 h 2 min 5 s, each part padded to two digits.
        assertEquals("01:02:05", COM_MELINA_Functionalities.convertmilliSecondsToHMmSs(3725000));
        // 90000000 ms = 90000 s = 25 h: hours are not reduced modulo 24.
        assertEquals("25:00:00", COM_MELINA_Functionalities.convertmilliSecondsToHMmSs(90000000));
    }
}
