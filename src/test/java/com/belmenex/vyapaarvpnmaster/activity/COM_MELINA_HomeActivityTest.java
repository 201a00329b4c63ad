/*
 * Drives the home screen group through its real launch path: the loader fills the server database,
 * and the intent it starts is used to build home. Each test then clicks views and follows the
 * intents each screen starts. Static server fields on the home activity outlive activities, so
 * setUp clears them before every test. The VPN tests bind a recording stub as the tunnel service.
 * They also replace the host screen's web view with one whose loadUrl feeds the javascript calls
 * straight into the bridge, so connect and disconnect run with no page loaded.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.database.COM_MELINA_DBHelper;
import com.belmenex.vyapaarvpnmaster.model.COM_MELINA_Server;
import com.belmenex.vyapaarvpnmaster.util.COM_MELINA_PropertiesService;

import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.IVpnTunnelService;
import org.fenvevel.TunnelConfig;
import org.fenvevel.VpnTunnelService;
import org.fenvevel.android.client.COM_MELINA_MainActivity;
import org.fenvevel.android.client.VpnBridge;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_HomeActivityTest {
    /**
     * Extra key under which the screens pass a server; the test both reads and puts server extras
     * under this name.
     */
    private static final String SERVER = COM_MELINA_Server.class.getCanonicalName();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing both statics keeps a connection made by one test out of the next; the
        // key-button test, for one, expects no connected server at first.
        COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer = null;
        COM_MELINA_HomeActivity.COMSUPERVPNCOMMELINADANIELAServer = null;
    }

    /** The launch path of the group: the loader fills the database and opens home. */
    private COM_MELINA_HomeActivity home() {
        COM_MELINA_LoaderActivity loader = Robolectric.buildActivity(COM_MELINA_LoaderActivity.class).setup().get();
        // setup() runs the loader to completion, and its started intent builds home, so home gets
        // exactly what the loader hands it.
        return Robolectric.buildActivity(COM_MELINA_HomeActivity.class, shadowOf(loader).getNextStartedActivity()).setup().get();
    }

    private static COM_MELINA_Server serverOf(Intent intent) {
        // Fails at once if the intent leads anywhere but the server screen, before the server
        // extra is read.
        assertEquals(COM_MELINA_ServerActivity.class.getName(), intent.getComponent().getClassName());
        return (COM_MELINA_Server) intent.getSerializableExtra(SERVER);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void setVpn(NetworkInfo.DetailedState state, NetworkInfo.State s) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Makes the shadow connectivity manager report a VPN network in the given state, as the
        // connect test needs after the tunnel starts.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_VPN, 0, true, s));
    }

    @Test
    public void loaderFillsTheDatabaseFromTheDataFileAndOpensHome() {
        COM_MELINA_LoaderActivity loader = Robolectric.buildActivity(COM_MELINA_LoaderActivity.class).setup().get();
        assertEquals(COM_MELINA_HomeActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loader.isFinishing());
        List<COM_MELINA_Server> countries = new COM_MELINA_DBHelper(app).getUniqueCountries();
        // The data file yields six unique countries, and the first one is expected to be the
        // Toronto server at ca1.vpn.example.
        assertEquals(6, countries.size());
        assertEquals("Toronto", countries.get(0).getCity());
        assertEquals("ca1.vpn.example", countries.get(0).getHostName());
    }

    @Test
    public void randomConnectOpensTheServerScreenWithAServerOfTheSelectedCountryElseTheErrorToast() throws Exception {
        COM_MELINA_HomeActivity home = home();
        home.findViewById(R.id.homeBtnRandomConnection).performClick();
        assertTrue(serverOf(shadowOf(home).getNextStartedActivity()).getKey().startsWith("ss://"));

        // Choosing Japan narrows the pick, so the server opened is the Tokyo one.
        COM_MELINA_PropertiesService.setSelectedCountry(app, "japan");
        home.findViewById(R.id.homeBtnChooseCountry).performClick();
        assertEquals("Tokyo", serverOf(shadowOf(home).getNextStartedActivity()).getCity());

        // Filling with an empty array leaves nothing to pick, so no screen starts and the toast
        // names the selected country.
        new COM_MELINA_DBHelper(app).fill(new JSONArray());
        home.findViewById(R.id.homeBtnRandomConnection).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No server available for japan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingACountryOpensTheServerScreenWithAServerOfIt() {
        COM_MELINA_HomeActivity home = home();
        home.findViewById(R.id.fastserver).performClick();
        COM_MELINA_CountryActivity countries = Robolectric.buildActivity(COM_MELINA_CountryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = countries.findViewById(R.id.homeCountryList);
        assertEquals(6, list.getAdapter().getCount());
        // Position 1 is the USA row; the click also turns on country priority, stores USA as the
        // selected country and finishes the list screen.
        list.performItemClick(null, 1, 1);
        COM_MELINA_Server server = serverOf(shadowOf(countries).getNextStartedActivity());
        assertEquals("USA", server.getCountry());
        assertTrue(COM_MELINA_PropertiesService.getCountryPriority());
        assertEquals("USA", COM_MELINA_PropertiesService.getSelectedCountry());
        assertTrue(countries.isFinishing());
    }

    @Test
    public void aCountryRowWithoutAFlagOfItsOwnShowsNoOtherCountrysFlag() throws Exception {
        COM_MELINA_HomeActivity home = home();
        home.findViewById(R.id.fastserver).performClick();
        COM_MELINA_CountryActivity countries = Robolectric.buildActivity(COM_MELINA_CountryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = countries.findViewById(R.id.homeCountryList);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(1);
        ImageView flag = row.findViewById(R.id.flg1);
        // Flags load asynchronously, so this polls up to 200 times at 20 ms, idling the main
        // looper each time to deliver the image.
        for (int i = 0; i < 200 && flag.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(flag.getDrawable() != null);
        // The United States row recycled for Canada, which has no flag in the list.
        list.getAdapter().getView(0, row, list);
        // Rebinding the recycled row must clear the old image, not leave the United States flag
        // showing.
        assertNull(flag.getDrawable());
    }

    /** The VPN service's part: records the tunnels the app starts. */
    private static class Tunnels extends IVpnTunnelService.Stub {
        final List<TunnelConfig> started = new ArrayList<>();
        final List<String> stopped = new ArrayList<>();

        @Override
        public int startTunnel(TunnelConfig config) {
            started.add(config);
            return 0;
        }

        @Override
        public int stopTunnel(String tunnelId) {
            stopped.add(tunnelId);
            return 0;
        }

        @Override
        public boolean isTunnelActive(String tunnelId) {
            // Any id counts as active while more starts than stops have been recorded, so after
            // one start and one stop it is inactive.
            return started.size() > stopped.size();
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

    /** The page's part: the VPN host screen's web view, whose scripts call its bridge as www/index.html does. */
    private Tunnels playThePage() {
        Tunnels tunnels = new Tunnels();
        // As the splash screen does on the launch path.
        COM_MELINA_SpManager.initializingSharedPreference(app);
        // Binding the tunnel service now returns the recording stub instead of starting the real
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnTunnelService.class), tunnels);
        COM_MELINA_MainActivity main = Robolectric.buildActivity(COM_MELINA_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge registered on the real web view is taken before that view is replaced, so
        // calls still reach the app's own bridge.
        VpnBridge bridge = (VpnBridge) shadowOf(COM_MELINA_MainActivity.appViewClone).getJavascriptInterface("VpnBridge");
        // No page runs under Robolectric, so the replacement view turns each javascript: URL the
        // app loads into the matching bridge call.
        COM_MELINA_MainActivity.appViewClone = new WebView(main) {
            @Override
            public void loadUrl(String url) {
                if (url.startsWith("javascript:customForgot('")) {
                    // 25 is the length of javascript:customForgot(' and the last two characters
                    // are '), so only the argument is left; javascript:customForgot('abc') passes
                    // abc.
                    bridge.forgot(url.substring(25, url.length() - 2));
                } else if (url.equals("javascript:customConnectionToggle()")) {
                    bridge.toggle();
                } else if (url.equals("javascript:customDisconnect()")) {
                    bridge.disconnect();
                }
            }
        };
        return tunnels;
    }

    @Test
    public void connectStartsTheTunnelWithTheServersKeyAndDisconnectShowsTheSession() {
        home();
        Tunnels tunnels = playThePage();
        // The key's host, port and password are what the started tunnel's proxy must carry.
        COM_MELINA_Server server = new COM_MELINA_Server("japan", "Tokyo", "localhost", "127.0.0.1",
                "ss://YWVzLTI1Ni1nY206c2VjcmV0@127.0.0.1:8389#Local", "jp");
        // A null prepare result means VPN permission counts as already granted, so connecting does
        // not stop for a consent screen.
        ShadowVpnService.setPrepareResult(null);
        COM_MELINA_ServerActivity screen = Robolectric.buildActivity(COM_MELINA_ServerActivity.class,
                new Intent(app, COM_MELINA_ServerActivity.class).putExtra(SERVER, server)).setup().get();
        assertEquals("127.0.0.1", text(screen, R.id.serverIP));
        assertEquals("Tokyo", text(screen, R.id.icity));

        screen.findViewById(R.id.serverConnect).performClick();
        assertEquals(1, tunnels.started.size());
        assertEquals("127.0.0.1", tunnels.started.get(0).proxy.host);
        assertEquals(8389, tunnels.started.get(0).proxy.port);
        assertEquals("secret", tunnels.started.get(0).proxy.password);
        // Once the VPN network reports connected, 1600 ms of looper time must be enough for the
        // app to record the connected server.
        setVpn(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(server.getKey(), COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer.getKey());
        // A home screen opened now shows the running timer.
        COM_MELINA_HomeActivity home = Robolectric.buildActivity(COM_MELINA_HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_timerx).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_timerx2).getVisibility());
        // Sixty seconds of looper time advance the timer; the pattern accepts a last digit of 0 or
        // 1, so a tick landing on the edge does not fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(text(home, R.id.tv_timerx).matches("00:00:01:0[01]"));

        // A second click on the same button disconnects: the stub records the stop, the connected
        // server is cleared, and the session length is saved under dtm in the sp preferences.
        screen.findViewById(R.id.serverConnect).performClick();
        assertFalse(tunnels.isTunnelActive("vpn"));
        assertNull(COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer);
        String dtm = app.getSharedPreferences("sp", 0).getString("dtm", null);
        assertTrue(dtm, dtm.matches("00:00:01:0[01]"));
        // The disconnect screen must show the country, the IP, the same saved duration and the jp
        // flag resource.
        COM_MELINA_DisconnectActivity disconnect = Robolectric.buildActivity(COM_MELINA_DisconnectActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("japan", text(disconnect, R.id.c_name));
        assertEquals("127.0.0.1", text(disconnect, R.id.sip));
        assertEquals(dtm, text(disconnect, R.id.duratxtxx));
        assertEquals(R.drawable.jp, shadowOf(((ImageView) disconnect.findViewById(R.id.imgs)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void keyButtonOpensTheConnectedServerElseSaysTheVpnIsNotActivated() {
        COM_MELINA_HomeActivity home = home();
        // With no connected server the key button starts nothing and shows a toast instead.
        home.findViewById(R.id.key).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("VPN not activated", ShadowToast.getTextOfLatestToast());

        COM_MELINA_Server server = new COM_MELINA_DBHelper(app).getGoodRandomServer("UK");
        // Setting both statics to one UK server makes the key button act as if connected: it opens
        // the server screen with that server's IP and the disconnect image.
        COM_MELINA_HomeActivity.connectedCOMSUPERVPNCOMMELINADANIELAServer = server;
        COM_MELINA_HomeActivity.COMSUPERVPNCOMMELINADANIELAServer = server;
        home.findViewById(R.id.key).performClick();
        COM_MELINA_ServerActivity screen = Robolectric.buildActivity(COM_MELINA_ServerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("198.51.100.31", text(screen, R.id.serverIP));
        assertEquals(R.drawable.server_disconnect, shadowOf(((ImageView) screen.findViewById(R.id.serverConnect)).getDrawable()).getCreatedFromResId());
    }

    private void install(String pkg, CharSequence label, boolean launchable) {
        // Fakes an installed package whose icon color is its label's length, so a grid cell's icon
        // can be traced back to its app; only launchable packages get a MAIN/LAUNCHER activity.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(label.length()));
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void appGridListsLaunchableAppsByLabelAndATapLaunchesOne() throws Exception {
        install("com.example.zeta", "zeta", true);
        install("com.example.alpha", "Alpha", true);
        install("com.example.hidden", "Hidden", false);
        install("com.example.mid", "Mid", true);
        // A styled label, as apps may have.
        install("com.example.beta", new SpannableString("Beta"), true);
        COM_MELINA_HomeActivity home = home();
        home.findViewById(R.id.slider1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid1);
        // The app list fills the grid asynchronously, so this polls until the grid has an adapter.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Object> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add(grid.getAdapter().getItem(i));
        }
        // Labels come in label order and as plain strings, the styled one included; the
        // non-launchable package is left out, and the app under test appears because it is
        // launchable too.
        assertEquals(List.of("Alpha", "Beta", "Mid", "VPN WiFi Master", "zeta"), labels);
        assertEquals(View.GONE, dialog.findViewById(R.id.progbar).getVisibility());
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("Mid", ((TextView) cell.findViewById(R.id.appLabel)).getText().toString());
        // Mid has three letters, so its icon color is 3.
        assertEquals(3, ((ColorDrawable) ((ImageView) cell.findViewById(R.id.appImg)).getDrawable()).getColor());

        // Tapping the cell launches that package and dismisses the dialog.
        grid.performItemClick(cell, 2, 2);
        assertEquals("com.example.mid", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(dialog.isShowing());
    }
}
