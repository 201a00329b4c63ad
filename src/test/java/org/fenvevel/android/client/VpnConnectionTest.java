/*
 * Tests the connection screen along the whole path from a tap to the tunnel service. The screen
 * loads a script URL into the main activity's web view. Page turns that URL into the matching
 * VpnBridge call, and the bridge reaches the tunnel service over a binder that forwards each
 * transaction to FakeTunnels, which records every start and stop. setUp builds the main activity,
 * checks that index.html loads only once DelyURLLoad has passed, then puts Page into
 * COM_MELINA_MainActivity.appViewClone with the bridge the real web view registered. The tests
 * cover taps, server picks, the daily limit, VPN consent and the stored reconnect flag.
 */
package org.fenvevel.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_Servers;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.IVpnTunnelService;
import org.fenvevel.TunnelConfig;
import org.fenvevel.VpnTunnelService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VpnConnectionTest {
    private static final String LOCAL_KEY = "ss://YWVzLTI1Ni1nY206cD4/d34=@127.0.0.1:8389#Local";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The binder in setUp forwards to this instance, so every tunnel call in a test is recorded
     * here.
     */
    private final FakeTunnels tunnels = new FakeTunnels();
    private Page page;

    /** The VPN service's part: records what the app asks of it. */
    static class FakeTunnels extends IVpnTunnelService.Stub {
        /**
         * Configs in call order; tests read index 0 for the first connect.
         */
        final List<TunnelConfig> started = new ArrayList<>();
        /**
         * Tunnel ids in call order; the disconnect tests expect "vpn".
         */
        final List<String> stopped = new ArrayList<>();
        /**
         * Returned by isTunnelActive for any id; a test sets it to report a tunnel that is already
         * open.
         */
        boolean active;

        @Override
        public int startTunnel(TunnelConfig tunnelConfig) {
            started.add(tunnelConfig);
            active = true;
            return 0;
        }

        @Override
        public int stopTunnel(String tunnelId) {
            stopped.add(tunnelId);
            active = false;
            return 0;
        }

        @Override
        public boolean isTunnelActive(String tunnelId) {
            return active;
        }

        @Override
        public boolean isServerReachable(String serverIp, int serverPort) {
            // Every server is reported unreachable.
            return false;
        }

        @Override
        public void initErrorReporting(String apiKey) {
        }
    }

    /** The page's part: each script URL calls the bridge the way www/index.html does. */
    static class Page extends WebView {
        /**
         * Every URL in load order, including ones that call nothing on the bridge.
         */
        final List<String> urls = new ArrayList<>();
        final VpnBridge bridge;

        Page(Context context, VpnBridge bridge) {
            super(context);
            this.bridge = bridge;
        }

        @Override
        public void loadUrl(String url) {
            urls.add(url);
            if (url.equals("javascript:customConnectionToggle()")) {
                bridge.toggle();
            } else if (url.equals("javascript:customDisconnect()")) {
                bridge.disconnect();
            } else if (url.startsWith("javascript:customForgot('")) {
                bridge.forgot(url.substring(25, url.length() - 2));
            }
        }

        String last() {
            // Throws if nothing has been loaded yet.
            return urls.get(urls.size() - 1);
        }
    }

    @Before
    public void setUp() {
        COM_MELINA_SpManager.initializingSharedPreference(app);
        // Static selection, key and timer are reset so state from one test does not reach the
        // next.
        COM_MELINA_Functionalities.selectedCountry = null;
        COM_MELINA_Functionalities.currentKey = null;
        COM_MELINA_Functionalities.handlerTimeLimit = null;
        // A null prepare result makes VpnService.prepare report consent as already given; the
        // consent tests set an intent instead.
        ShadowVpnService.setPrepareResult(null);
        // Reached only through transact, so the app's calls go Proxy -> Parcel -> Stub.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnTunnelService.class), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwarding through the stub's transact makes each call cross the generated
                // Parcel marshalling in both directions.
                return tunnels.transact(code, data, reply, flags);
            }
        });
        COM_MELINA_Functionalities.fromsplashtostart = false;
        setVpn(false);
        // With DelyURLLoad at 1200 ms, nothing is loaded at 1100 ms and index.html is loaded by
        // 1200 ms, as the asserts below check.
        COM_MELINA_MainActivity.DelyURLLoad = 1200;
        COM_MELINA_MainActivity main = Robolectric.buildActivity(COM_MELINA_MainActivity.class).setup().get();
        WebView web = COM_MELINA_MainActivity.appViewClone;
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(web).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
        // Keeps the VpnBridge that the main activity registered under that name, so Page calls the
        // app's own bridge.
        page = new Page(main, (VpnBridge) shadowOf(web).getJavascriptInterface("VpnBridge"));
        // From here on, the screens load their URLs into Page, which records them and forwards
        // them to the bridge.
        COM_MELINA_MainActivity.appViewClone = page;
    }

    private void setVpn(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private COM_MELINA_ConnectionActivity openConnectionScreen() {
        COM_MELINA_ConnectionActivity conn = Robolectric.buildActivity(COM_MELINA_ConnectionActivity.class).setup().get();
        // Past the one-second guard against repeated taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return conn;
    }

    @Test
    public void tapConnectsToTheSelectedCountryThenTapDisconnectsAndOpensTheReport() {
        COM_MELINA_ConnectionActivity conn = openConnectionScreen();
        View button = conn.findViewById(R.id.swipe_to_connect);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the tap must be refused before any URL is loaded.
        shadowOf(cm).setActiveNetworkInfo(null);
        button.performClick();
        assertTrue(page.urls.isEmpty());
        assertEquals("Please check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        // One more second, so the tap guard allows the second tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        button.performClick();

        assertEquals(Arrays.asList("javascript:customConnectionToggle()"), page.urls);
        // The default country's first key in servers.json.
        TunnelConfig config = tunnels.started.get(0);
        assertEquals("ca1.vpn.example", config.proxy.host);
        assertEquals(8388, config.proxy.port);
        assertEquals("chacha20-ietf-poly1305", config.proxy.method);
        assertEquals("ca-1-secret", config.proxy.password);
        // The host is saved in preferences and also kept in the static COM_MELINA_Servers.hostIp.
        assertEquals("ca1.vpn.example", COM_MELINA_SpManager.getHostIp());
        assertEquals("ca1.vpn.example", COM_MELINA_Servers.hostIp);

        setVpn(true);
        // Three seconds for the poll to see the VPN up and the session time to start counting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TextView time = conn.findViewById(R.id.txt_connection_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("00:00:0"));
        assertEquals("canada", ((TextView) conn.findViewById(R.id.txt_country_name)).getText().toString());
        // While connected, this screen's button shows vpn_connecting.
        assertEquals(R.drawable.vpn_connecting, shadowOf(((ImageView) conn.findViewById(R.id.swipe_to_connect)).getDrawable()).getCreatedFromResId());

        conn.findViewById(R.id.swipe_to_connect).performClick();
        assertEquals("javascript:customDisconnect()", page.last());
        // The disconnect reached stopTunnel with tunnel id "vpn".
        assertEquals(Arrays.asList("vpn"), tunnels.stopped);

        setVpn(false);
        // Once the poll sees the VPN down, the screen opens the connection report.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(COM_MELINA_ConnectionReportActivity.class.getName(),
                shadowOf(conn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverPickDropsTheTunnelAndConnectsWithTheNewKeyButRefusesAMalformedOne() {
        // An open tunnel and a connected VPN, so the pick has to drop the tunnel first.
        tunnels.active = true;
        setVpn(true);
        COM_MELINA_ConnectionActivity conn = openConnectionScreen();

        // Request code and result code 14 mark a server pick; the intent's action string carries
        // the key.
        conn.onActivityResult(14, 14, new Intent(LOCAL_KEY));
        // The pick first disconnects, then passes the key to the page through customForgot.
        assertEquals(Arrays.asList("javascript:customDisconnect()", "javascript:customForgot('" + LOCAL_KEY + "')"), page.urls);
        // Two seconds later the screen connects again, with a tunnel config built from the new
        // key.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("javascript:customConnectionToggle()", page.last());
        TunnelConfig config = tunnels.started.get(0);
        assertEquals("127.0.0.1", config.proxy.host);
        assertEquals(8389, config.proxy.port);
        assertEquals("aes-256-gcm", config.proxy.method);
        assertEquals("p>?w~", config.proxy.password);
        assertEquals("127.0.0.1", COM_MELINA_SpManager.getHostIp());
        assertEquals(LOCAL_KEY, COM_MELINA_SpManager.getKey());

        // A malformed key must not start a tunnel or replace the saved key; the last URL is still
        // the earlier toggle.
        conn.onActivityResult(14, 14, new Intent("ss://broken"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("javascript:customConnectionToggle()", page.last());
        assertEquals(1, tunnels.started.size());
        assertEquals(LOCAL_KEY, COM_MELINA_SpManager.getKey());
    }

    @Test
    public void entryReconnectsOnceWhenTheFirstScreenAsksForIt() {
        // The flag as COM_MELINA_FirstActivity writes it before opening the connection screen.
        SharedPreferences prefs = app.getSharedPreferences("Teodric", 0);
        // commit writes synchronously, so the screen reads the flag as soon as it is built.
        prefs.edit().putBoolean("flag", true).commit();
        openConnectionScreen();
        assertEquals(Arrays.asList("javascript:customConnectionToggle()"), page.urls);
        assertEquals(1, tunnels.started.size());
        // The flag is cleared, so the reconnect happens only once.
        assertFalse(prefs.getBoolean("flag", true));
    }

    @Test
    public void connectWaitsAtTheDailyLimitAndForVpnConsent() {
        COM_MELINA_SpManager.saveDateInSp(DateFormat.format("yyyy-MM-dd", new Date()).toString());
        COM_MELINA_SpManager.saveDataUsage(String.valueOf(COM_MELINA_Functionalities.DATA_LIMIT));
        COM_MELINA_ConnectionActivity conn = openConnectionScreen();
        // At the limit, a tap shows a toast and loads nothing into the page.
        conn.findViewById(R.id.swipe_to_connect).performClick();
        assertEquals("Limit Exceeded\n Can't Connect", ShadowToast.getTextOfLatestToast());
        assertTrue(page.urls.isEmpty());

        // Usage is back to zero but consent is still needed: opening the screen asks for consent
        // and loads nothing yet.
        COM_MELINA_SpManager.saveDataUsage("0.0");
        Intent consent = new Intent("android.net.vpn.consent");
        ShadowVpnService.setPrepareResult(consent);
        conn = openConnectionScreen();
        ShadowActivity.IntentForResult asked = shadowOf(conn).getNextStartedActivityForResult();
        assertEquals(consent.getAction(), asked.intent.getAction());
        assertTrue(page.urls.isEmpty());

        ShadowVpnService.setPrepareResult(null);
        // Once consent is granted, the result handler connects exactly once.
        shadowOf(conn).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("javascript:customConnectionToggle()"), page.urls);
        assertEquals(1, tunnels.started.size());
    }

    @Test
    public void atTheDailyLimitATapStillDisconnects() {
        COM_MELINA_SpManager.saveDateInSp(DateFormat.format("yyyy-MM-dd", new Date()).toString());
        COM_MELINA_SpManager.saveDataUsage(String.valueOf(COM_MELINA_Functionalities.DATA_LIMIT));
        setVpn(true);
        // Tapped at once, before the poll starts the session timer, which ends a session at the limit itself.
        COM_MELINA_ConnectionActivity conn = Robolectric.buildActivity(COM_MELINA_ConnectionActivity.class).setup().get();
        conn.findViewById(R.id.swipe_to_connect).performClick();
        // No toast: the limit does not block a disconnect.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("javascript:customDisconnect()"), page.urls);
        assertEquals(Arrays.asList("vpn"), tunnels.stopped);
    }

    @Test
    public void refusedConsentIsNotAskedAgainOnResumeAndTheButtonAsksAndConnectsOnce() {
        app.getSharedPreferences("Teodric", 0).edit().putBoolean("flag", true).commit();
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.consent"));
        ActivityController<COM_MELINA_ConnectionActivity> screen = Robolectric.buildActivity(COM_MELINA_ConnectionActivity.class).setup();
        COM_MELINA_ConnectionActivity conn = screen.get();
        ShadowActivity.IntentForResult asked = shadowOf(conn).getNextStartedActivityForResult();
        // Consent refused; the resume below must not ask for it again.
        shadowOf(conn).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        screen.pause().resume();
        assertNull(shadowOf(conn).getNextStartedActivityForResult());

        // After the tap guard, the button asks for consent again; granting it connects once, and
        // the later resume neither disconnects nor adds a second toggle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        conn.findViewById(R.id.swipe_to_connect).performClick();
        asked = shadowOf(conn).getNextStartedActivityForResult();
        ShadowVpnService.setPrepareResult(null);
        shadowOf(conn).receiveResult(asked.intent, Activity.RESULT_OK, null);
        screen.pause().resume();
        assertEquals(Arrays.asList("javascript:customConnectionToggle()"), page.urls);
        assertTrue(tunnels.stopped.isEmpty());
    }

    @Test
    public void withNoVpnNetworkTheScreenPollsAndItsPollEndsWithIt() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        ActivityController<COM_MELINA_ConnectionActivity> screen = Robolectric.buildActivity(COM_MELINA_ConnectionActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Destroyed right after a resume, while the earlier resume's loop is still queued.
        screen.pause().resume().pause().stop().destroy();
        // Services are cleared and the VPN brought up after destroy, so a loop still running would
        // have two seconds to react.
        shadowOf(app).clearStartedServices();
        setVpn(true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // A live loop would see the VPN up and start the session timer and its service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
