/*
 * Checks that removing the app's task during a timed VPN session ends it. The test builds the main
 * activity, reports a connected VPN network, and starts the session timer, which must start the
 * closing service. It then calls onTaskRemoved and expects the page to get the disconnect
 * JavaScript, the timer handler to be cleared and the service to stop itself.
 */
package com.belmenex.vyapaarvpnmaster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.android.client.COM_MELINA_MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_ClosingServiceTest {

    @After
    public void tearDown() {
        // The timer handler is static, so it is cleared after each test so that none carries over
        // to a later one.
        COM_MELINA_Functionalities.handlerTimeLimit = null;
    }

    @Test
    public void removingTheTaskEndsTheSessionAndStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // Preferences are initialised before the main activity is built.
        COM_MELINA_SpManager.initializingSharedPreference(app);
        Robolectric.buildActivity(COM_MELINA_MainActivity.class).setup();
        // The page's bridge binds the VPN service; only services started after this are of interest.
        shadowOf(app).clearStartedServices();
        // A connected VPN network is reported before the timer starts.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        COM_MELINA_Functionalities.startTimer(app);
        // After the clear above, the first started service must be the closing service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(COM_MELINA_ClosingService.class.getName(), started.getComponent().getClassName());

        // Created and started with flags 0 and start id 1 from the timer's intent, as the system
        // would.
        COM_MELINA_ClosingService service = Robolectric.buildService(COM_MELINA_ClosingService.class, started).create().startCommand(0, 1).get();
        service.onTaskRemoved(new Intent());

        // The disconnect call reaches the static WebView clone of the main page.
        assertEquals("javascript:customDisconnect()", shadowOf(COM_MELINA_MainActivity.appViewClone).getLastLoadedUrl());
        assertNull(COM_MELINA_Functionalities.handlerTimeLimit);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
