/*
 * Tests the start connection screen under Robolectric. Each test builds the screen, taps its
 * buttons after the one-second tap guard, and plays the device's side by flipping the shadow VPN
 * network state and advancing the main looper clock. A tap is checked by the last URL loaded into
 * the main activity's shared web view. Screen state is checked by its status text, country name,
 * session time and the drawable resource of its button. setUp builds the main activity first so
 * that web view exists, and resets static fields in COM_MELINA_Functionalities that the screen
 * reads.
 */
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
import com.bumptech.glide.load.resource.gif.GifDrawable;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The page's part is played by reading the web view's last URL and setting the device's VPN state.
 * The app's packages are instrumented so that the session clock (System.currentTimeMillis) follows
 * the looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.fenvevel")
public class COM_MELINA_Start_ConnectionActivityTest {
    private Application app;
    /**
     * Set by each test that builds the screen; view, text and image read through it, so they only
     * work after that build.
     */
    private ActivityController<COM_MELINA_Start_ConnectionActivity> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Done before any activity is built; the data-limit test also writes its date and usage
        // through this manager.
        COM_MELINA_SpManager.initializingSharedPreference(app);
        // Built so that COM_MELINA_MainActivity.appViewClone, which page() reads, is set before
        // the start screen opens.
        Robolectric.buildActivity(COM_MELINA_MainActivity.class).setup();
        // The page's bridge binds the VPN service; only services started after this are of interest.
        shadowOf(app).clearStartedServices();
        // A null prepare result makes VpnService.prepare report consent as already given, so
        // connecting opens no consent screen.
        ShadowVpnService.setPrepareResult(null);
        // Cleared so the connect test sees the default country, which it expects to be "canada".
        COM_MELINA_Functionalities.selectedCountry = null;
        // The VPN network starts disconnected, so every screen opens in its off state.
        setVpn(false);
    }

    @After
    public void tearDown() {
        // handlerTimeLimit is static; clearing it keeps a session timer from one test out of the
        // next.
        COM_MELINA_Functionalities.handlerTimeLimit = null;
    }

    /**
     * Replaces the TYPE_VPN network info the screen polls: true reports CONNECTED in both the
     * detailed and the coarse state, false reports DISCONNECTED in both.
     */
    private void setVpn(boolean up) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Runs everything posted to the main looper within the next ms of its clock; the session clock
     * moves with it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The screen reaches the page only by loading script URLs, so the last loaded URL shows which
     * call it made.
     */
    private static String page() {
        return shadowOf(COM_MELINA_MainActivity.appViewClone).getLastLoadedUrl();
    }

    private View view(int id) {
        return screen.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Compares button images by the resource id the drawable was created from, for example
     * vpn_off_2 before connecting and vpn_on_2 once connected.
     */
    private int image() {
        return shadowOf(((ImageView) view(R.id.swipe_to_connect)).getDrawable()).getCreatedFromResId();
    }

    /** Glide decodes the busy GIF on its own threads and posts it to the main thread. */
    private void awaitBusyImage() throws InterruptedException {
        ImageView button = (ImageView) view(R.id.swipe_to_connect);
        // At most 250 rounds of 20 ms, about five seconds of real time; idling each round applies
        // whatever Glide has posted.
        for (int i = 0; i < 250 && !(button.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the GIF never arrived within those rounds.
        assertTrue(button.getDrawable() instanceof GifDrawable);
    }

    /** Taps after the screen's one-second guard between taps. */
    private void tap(int id) {
        // 1100 ms rather than 1000, so the guard has fully passed since setup or the previous tap.
        idle(1100);
        view(id).performClick();
    }

    @Test
    public void connectShowsStatusCountryAndCountingTimeThenDisconnects() throws Exception {
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        // Building the screen marks it running; destroy at the end must clear the flag again.
        assertTrue(COM_MELINA_AppMonitor.isStartScreenRunning);
        assertEquals(R.drawable.vpn_off_2, image());

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the tap must be refused with a toast and must send nothing to
        // the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(R.id.swipe_to_connect);
        assertNotEquals("javascript:customConnectionToggle()", page());
        assertEquals("Please check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        // The refused tap must not leave the button disabled.
        assertTrue(view(R.id.swipe_to_connect).isEnabled());
        tap(R.id.swipe_to_connect);
        assertEquals("javascript:customConnectionToggle()", page());
        // The status shows Connecting... at once, before the VPN is up.
        assertEquals("Connecting...", text(R.id.txt_vpn_state));
        awaitBusyImage();
        // The device reports the VPN up; the next two seconds let the screen's poll notice it and
        // switch to Connected.
        setVpn(true);
        idle(2000);
        assertEquals("Connected", text(R.id.txt_vpn_state));
        assertEquals(R.drawable.vpn_on_2, image());
        assertEquals("canada", text(R.id.txt_country_name));
        // The first service started after setUp's clear is COM_MELINA_ClosingService.
        assertEquals(COM_MELINA_ClosingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Time is shown as hh:mm:ss with a trailing space: one second has counted by now, and two
        // more seconds of looper time give 00:00:03.
        assertEquals("00:00:01 ", text(R.id.txt_connection_time));
        idle(2000);
        assertEquals("00:00:03 ", text(R.id.txt_connection_time));

        tap(R.id.swipe_to_connect);
        assertEquals("javascript:customDisconnect()", page());
        awaitBusyImage();
        setVpn(false);
        idle(2000);
        assertEquals("Disconnected", text(R.id.txt_vpn_state));
        assertEquals(R.drawable.vpn_off_2, image());
        // Disconnecting clears the static session timer.
        assertNull(COM_MELINA_Functionalities.handlerTimeLimit);
        // Read now and again two seconds later: once disconnected, the time must stop counting.
        String stopped = text(R.id.txt_connection_time);
        idle(2000);
        assertEquals(stopped, text(R.id.txt_connection_time));

        screen.destroy();
        assertFalse(COM_MELINA_AppMonitor.isStartScreenRunning);
    }

    @Test
    public void quickConnectTogglesThroughThePage() {
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        // Quick connect makes the same page calls as the main button: a toggle while off and a
        // disconnect while the VPN is up.
        tap(R.id.quickconnect);
        assertEquals("javascript:customConnectionToggle()", page());
        setVpn(true);
        idle(2000);
        tap(R.id.quickconnect);
        assertEquals("javascript:customDisconnect()", page());
    }

    @Test
    public void quickConnectDuringAPendingConnectLeavesOnlyTheNewAttemptPolling() {
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        // Starts a connect attempt whose poll has not looked at the VPN yet.
        tap(R.id.quickconnect);
        // Up before the connect poll's first look; the second tap disconnects.
        setVpn(true);
        tap(R.id.quickconnect);
        assertEquals("javascript:customDisconnect()", page());
        // Half a second into the new attempt the VPN drops; two seconds later the status must read
        // Disconnected.
        idle(500);
        setVpn(false);
        idle(2000);
        assertEquals("Disconnected", text(R.id.txt_vpn_state));
    }

    @Test
    public void opensWithNoVpnNetworkAndItsPollEndsWithTheScreen() {
        // No VPN network info at all: the screen must still open in the off state.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        idle(1000);
        assertEquals(R.drawable.vpn_off_2, image());
        // After destroy the started services are cleared and the VPN brought up, so a poll still
        // running would have two seconds to react.
        screen.destroy();
        shadowOf(app).clearStartedServices();
        setVpn(true);
        idle(2000);
        // A live poll would see the VPN up and start the session timer and its service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void todaysDataLimitRefusesBothButtons() {
        // Today's date with usage equal to DATA_LIMIT puts the app at its daily limit before the
        // screen opens.
        COM_MELINA_SpManager.saveDateInSp(DateFormat.format("yyyy-MM-dd", new Date()).toString());
        COM_MELINA_SpManager.saveDataUsage(String.valueOf(COM_MELINA_Functionalities.DATA_LIMIT));
        screen = Robolectric.buildActivity(COM_MELINA_Start_ConnectionActivity.class).setup();
        assertEquals("Limit Exceeded.", text(R.id.txt_vpn_state));
        for (int id : new int[] {R.id.swipe_to_connect, R.id.quickconnect}) {
            // Reset so each button's toast is checked on its own.
            ShadowToast.reset();
            tap(id);
            assertEquals("Limit Exceeded\n Can't Connect", ShadowToast.getTextOfLatestToast());
            assertNotEquals("javascript:customConnectionToggle()", page());
        }
        // A connected VPN can still be disconnected at the limit.
        setVpn(true);
        for (int id : new int[] {R.id.swipe_to_connect, R.id.quickconnect}) {
            ShadowToast.reset();
            tap(id);
            // No toast here: the limit only blocks connecting.
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("javascript:customDisconnect()", page());
        }
    }
}
