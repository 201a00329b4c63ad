/*
 * Tests the location screen against a local IpInfoServer that answers only for the addresses put
 * into it and records each address asked for. With the VPN up the screen looks up the saved host
 * IP; with it down it first finds the public IP. Results reach the labels, flag and map through
 * the main looper, so the tests run it with await() until the expected text or toast appears.
 */
package org.fenvevel.android.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.network.COM_MELINA_RetrofitClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ipinfo.IpInfoServer;

@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_LocationActivityTest {
    /** Documentation-range addresses: only keys of the stand-in's table, never contacted. */
    private static final String IP = "203.0.113.7";
    /**
     * Not put into the server, so asking for it gets a failure answer.
     */
    private static final String UNKNOWN_IP = "198.51.100.9";

    private IpInfoServer service;
    private ConnectivityManager cm;
    /**
     * The JVM-wide default at construction, restored in tearDown because one test replaces it.
     */
    private final ProxySelector proxySelector = ProxySelector.getDefault();

    @Before
    public void setUp() throws Exception {
        service = new IpInfoServer(0).put(IP, 45.4215, -75.6972, "Canada", "Ontario", "Ottawa");
        // BASE_URL is static, so the screen's lookups go to the local server from here on.
        COM_MELINA_RetrofitClient.BASE_URL = service.url();
        Context app = RuntimeEnvironment.getApplication();
        COM_MELINA_SpManager.initializingSharedPreference(app);
        cm = app.getSystemService(ConnectivityManager.class);
        // No active network: the public-IP lookup (an outside host) returns null without a request.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        service.stop();
        ProxySelector.setDefault(proxySelector);
    }

    @Test
    public void vpnUpShowsTheServerLocationOnLabelsFlagAndMap() {
        vpn(true);
        COM_MELINA_SpManager.saveHostIp(IP);
        COM_MELINA_LocationActivity activity = start();
        TextView city = activity.findViewById(R.id.txtCity);
        // Waits for the answer before checking the labels filled from it.
        await(() -> city.getText().toString().contains("Ottawa"));

        // This label shows the IP that was looked up, not a country name.
        assertEquals(IP, text(activity, R.id.txtCurrentCountryName));
        assertEquals("City : Ottawa", city.getText().toString());
        assertEquals("Country : \nCanada", text(activity, R.id.txtCountry));
        assertEquals("Region : \nOntario", text(activity, R.id.txtRegion));
        assertEquals("Latitude\n45.4215", text(activity, R.id.txtLatitude));
        assertEquals("Longitude\n-75.6972", text(activity, R.id.txtLongitude));
        ImageView flag = activity.findViewById(R.id.flag);
        assertEquals(R.drawable.ca, shadowOf(flag.getDrawable()).getCreatedFromResId());

        GoogleMap map = map(activity);
        List<Marker> markers = map.getMarkers();
        // Both markers sit on the answer's coordinates, Server first, and the camera centres on
        // them at zoom 10.
        assertEquals(2, markers.size());
        assertEquals("Server", markers.get(0).getTitle());
        assertEquals("Current Location", markers.get(1).getTitle());
        for (Marker m : markers) {
            assertEquals(45.4215, m.getPosition().latitude, 0);
            assertEquals(-75.6972, m.getPosition().longitude, 0);
        }
        assertEquals(45.4215, map.getCameraPosition().target.latitude, 0);
        assertEquals(-75.6972, map.getCameraPosition().target.longitude, 0);
        assertEquals(10f, map.getCameraPosition().zoom, 0);
        // Exactly one request, for the saved IP.
        assertEquals(List.of(IP), service.asked());
    }

    @Test
    public void noIpShowsUnableToCatchLocationAndAsksNothing() {
        // VPN up but no host IP saved.
        vpn(true);
        start();
        // No await is needed: with no IP to ask for, the toast is already shown during setup.
        assertEquals("Unable to catch location.", ShadowToast.getTextOfLatestToast());
        // VPN down and no network: the public-IP lookup gives no IP either.
        ShadowToast.reset();
        vpn(false);
        start();
        // The public-IP lookup finishes away from the main thread, so this toast has to be waited
        // for.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to catch location.", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        // Neither case sent a request to the location server.
        assertTrue(service.asked().isEmpty());
    }

    @Test
    public void failureAnswerShowsSomethingWentWrongAndKeepsTheIp() {
        vpn(true);
        COM_MELINA_SpManager.saveHostIp(UNKNOWN_IP);
        COM_MELINA_LocationActivity activity = start();
        await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(UNKNOWN_IP), service.asked());
        assertEquals(UNKNOWN_IP, text(activity, R.id.txtCurrentCountryName));
        // Labels filled from the answer keep only their fixed prefixes.
        assertEquals("City : ", text(activity, R.id.txtCity));
        assertEquals("Latitude\n", text(activity, R.id.txtLatitude));
        assertTrue(map(activity).getMarkers().isEmpty());
    }

    @Test
    public void aSlowPublicIpLookupLeavesTheScreenFreeAndShowsItsResultWhenItEnds() throws Exception {
        vpn(false);
        // Wi-Fi is active with the VPN down, so the public-IP lookup really goes out, through the
        // proxy set below.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The lookup goes through a proxy that takes the connection but never answers.
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // The proxy's backlog of 50 lets the system accept the connection while nothing ever reads
        // from it, so the lookup waits; making it the JVM default is why tearDown restores the old
        // selector.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(InetAddress.getLoopbackAddress(), proxy.getLocalPort())));
        start();
        shadowOf(getMainLooper()).idle();
        // start() returned and idling shows no toast, so the waiting lookup does not hold the main
        // thread.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The proxy gives up: the lookup fails, and the screen says so as before.
        proxy.close();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to catch location.", ShadowToast.getTextOfLatestToast());
        // No public IP was found, so the location server was never asked.
        assertTrue(service.asked().isEmpty());
    }

    private void vpn(boolean up) {
        // up selects CONNECTED for both the detailed and the plain state; otherwise both are
        // DISCONNECTED.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static COM_MELINA_LocationActivity start() {
        return Robolectric.buildActivity(COM_MELINA_LocationActivity.class).setup().get();
    }

    private static String text(COM_MELINA_LocationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GoogleMap map(COM_MELINA_LocationActivity activity) {
        // A one-element array lets the callback lambda hand the map out.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map through the main looper, so the looper is idled before
        // reading it.
        shadowOf(getMainLooper()).idle();
        return map[0];
    }

    /** Runs the main looper (where Retrofit answers) until done or 10 s have passed. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // Returns quietly on timeout, and the assertion that follows then fails with its own
        // message.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
