package org.fenvevel.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmenex.vyapaarvpnmaster.service.COM_MELINA_ClosingService;

import java.time.Duration;
import java.util.Date;

import org.fenvevel.COM_MELINA_AppMonitor;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_SpManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** The page's part is played by reading the web view's last URL and setting the device's VPN state. */
@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_Start_ConnectionActivityTest {
    private Application app;
    private ActivityController<COM_MELINA_Start_ConnectionActivity> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        COM_MELINA_SpManager.initializingSharedPreference(app);
        Robolectric.buildActivity(COM_MELINA_MainActivity.class).setup();
        ShadowVpnService.setPrepareResult(null);
        COM_MELINA_Functionalities.selectedCountry = null;
        setVpn(false);
    }

    @After
    public void tearDown() {
        COM_MELINA_Functionalities.handlerTimeLimit = null;
    }

    private void setVpn(boolean up) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String page() {
        return shadowOf(COM_MELINA_MainActivity.appViewClone).getLastLoadedUrl();
    }

    private View view(int id) {
        return screen.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int image() {
        return shadowOf(((ImageView) view(R.id.swipe_to_connect)).getDrawable()).getCreatedFromResId();
    }

    /** Taps after the screen's one-second guard between taps. */
    private void tap(int id) {
        idle(1100);
        view(id).performClick();
    }

    @Test
    public void connectShowsStatusCountryAndCountingTimeThenDisconnects() {
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        assertTrue(COM_MELINA_AppMonitor.isStartScreenRunning);
        assertEquals(R.drawable.vpn_off_2, image());

        tap(R.id.swipe_to_connect);
        assertEquals("javascript:customConnectionToggle()", page());
        assertEquals("Connecting...", text(R.id.txt_vpn_state));
        setVpn(true);
        idle(2000);
        assertEquals("Connected", text(R.id.txt_vpn_state));
        assertEquals(R.drawable.vpn_on_2, image());
        assertEquals("canada", text(R.id.txt_country_name));
        assertEquals(COM_MELINA_ClosingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        String before = text(R.id.txt_connection_time);
        idle(2000);
        String later = text(R.id.txt_connection_time);
        assertTrue(before + " then " + later, later.matches("00:00:0\\d ") && later.compareTo(before) > 0);
        assertEquals(View.VISIBLE, view(R.id.txt_connection_time).getVisibility());

        tap(R.id.swipe_to_connect);
        assertEquals("javascript:customDisconnect()", page());
        setVpn(false);
        idle(2000);
        assertEquals("Disconnected", text(R.id.txt_vpn_state));
        assertEquals(R.drawable.vpn_off_2, image());
        assertNull(COM_MELINA_Functionalities.handlerTimeLimit);
        String stopped = text(R.id.txt_connection_time);
        idle(2000);
        assertEquals(stopped, text(R.id.txt_connection_time));

        screen.destroy();
        assertFalse(COM_MELINA_AppMonitor.isStartScreenRunning);
    }

    @Test
    public void quickConnectTogglesThroughThePage() {
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        tap(R.id.quickconnect);
        assertEquals("javascript:customConnectionToggle()", page());
        setVpn(true);
        idle(2000);
        tap(R.id.quickconnect);
        assertEquals("javascript:customDisconnect()", page());
    }

    @Test
    public void todaysDataLimitRefusesBothButtons() {
        COM_MELINA_SpManager.saveDateInSp(DateFormat.format("yyyy-MM-dd", new Date()).toString());
        COM_MELINA_SpManager.saveDataUsage(String.valueOf(COM_MELINA_Functionalities.DATA_LIMIT));
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        assertEquals("Limit Exceeded.", text(R.id.txt_vpn_state));
        for (int id : new int[] {R.id.swipe_to_connect, R.id.quickconnect}) {
            ShadowToast.reset();
            tap(id);
            assertEquals("Limit Exceeded\n Can't Connect", ShadowToast.getTextOfLatestToast());
            assertNotEquals("javascript:customConnectionToggle()", page());
        }
    }
}
