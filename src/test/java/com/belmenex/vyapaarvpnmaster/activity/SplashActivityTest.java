/*
 * Tests the splash screen's launch paths under Robolectric, with a local HTTPS server serving
 * remote settings as key$value entries joined by "#". The splash writes those settings into static
 * fields, so reset() restores them before each test. launch() and waitFor() alternate real sleeps,
 * for the settings request off the main thread, with main-looper idling, and collect() drains the
 * activities started. Tests cover no network, a failing request, the result/resume order, parsing
 * settings and caching them in the "bdcPref" preferences, entries without values, and the
 * auto-connect choice from the SIM country.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.android.client.COM_MELINA_MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Store and key password for the generated PKCS12 file; it also opens the same file as the JVM
     * trust store.
     */
    static final String PASS = "changeit";
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        SplashActivity.VPN_WiFi_Master_list = "";
        SplashActivity.nativeid_exit = "11";
        COM_MELINA_Functionalities.ads_loading_flg = "1";
        // Starts at 100 so that waiting for 250 in launchWithSettings ends only once the served
        // limit has been parsed.
        COM_MELINA_Functionalities.DATA_LIMIT = 100;
    }

    /** Runs the launcher intent and the main looper (real time for the settings request, then the splash timers). */
    List<String> launch(int mainStarts) throws InterruptedException {
        // The package's launcher intent, so the splash gets the same intent as a start from the
        // home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        List<String> started = new ArrayList<>();
        // Polls at most 100 times at 100 ms, stopping once the main screen has started mainStarts
        // times; when fewer starts come, the loop runs the full 10 s. The 5 s looper idle
        // afterwards lets the splash timers fire.
        for (int i = 0; i < 100 && started.stream().filter(c -> c.equals(COM_MELINA_MainActivity.class.getName())).count() < mainStarts; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            collect(splash, started);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        collect(splash, started);
        return started;
    }

    /**
     * getNextStartedActivity pops each recorded start, so repeated calls add each start once, in
     * order, until it returns null.
     */
    static void collect(SplashActivity splash, List<String> started) {
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
    }

    /**
     * Gives up silently after about 10 s; callers assert afterwards, so a timeout shows up as a
     * failed assertion.
     */
    void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchWithoutNetworkReachesFirstScreen() throws Exception {
        // A null active network means no connection, so the splash starts the main screen without
        // fetching settings, and the first screen comes last.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> started = launch(1);
        assertEquals(COM_MELINA_MainActivity.class.getName(), started.get(0));
        assertEquals(COM_MELINA_FirstActivity.class.getName(), started.get(started.size() - 1));
    }

    @Test
    public void launchWhenTheSettingsRequestFailsReachesFirstScreen() throws Exception {
        // The network is up, but nothing answers at the settings host (config.example is this
        // machine): the failure callback runs next(), then the first screen opens. launch waits
        // for a second main screen, which must not come.
        List<String> started = launch(2);
        // Exactly one main-screen start: the failure path must not start it again.
        assertEquals(1, started.stream().filter(c -> c.equals(COM_MELINA_MainActivity.class.getName())).count());
        assertEquals(COM_MELINA_FirstActivity.class.getName(), started.get(started.size() - 1));
    }

    @Test
    public void resumesAndTheMainScreensResultOpenTheFirstScreenOncePerReturn() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The main screen is the first start; its intent is reused so the result is delivered for
        // that request.
        Intent main = shadowOf(splash).getNextStartedActivity();
        List<String> started = new ArrayList<>();
        for (int round = 1; round <= 2; round++) {
            // Back from the main screen: its result, then the splash resumes (round 1 while the
            // first countdown still runs, round 2 after it opened the first screen).
            controller.pause();
            shadowOf(splash).receiveResult(main, Activity.RESULT_OK, null);
            controller.resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            collect(splash, started);
            // After round n exactly n first-screen starts have been seen, so each return opens it
            // once, whether or not the countdown had already fired.
            assertEquals(round, started.stream().filter(c -> c.equals(COM_MELINA_FirstActivity.class.getName())).count());
        }
        assertTrue(app.getSharedPreferences("bdcPref", 0).getBoolean("isFirstUser", false));
    }

    @Test
    public void remoteSettingsAreParsedCachedAndReadOnTheNextLaunch() throws Exception {
        // Worked example: "nativeid_exit$exit-unit" sets SplashActivity.nativeid_exit to
        // "exit-unit" and stores it under the same key in bdcPref; VPN_WiFi_Master_limit$250 sets
        // DATA_LIMIT. The trailing unknown key must not disturb the rest.
        launchWithSettings("ads_loading_flg$0#nativeid_exit$exit-unit#VPN_WiFi_Master_limit$250#DelyURLLoad$1200#unknown_key$x");
        assertEquals("0", COM_MELINA_Functionalities.ads_loading_flg);
        assertEquals("exit-unit", SplashActivity.nativeid_exit);
        assertEquals(1200, COM_MELINA_MainActivity.DelyURLLoad);
        assertEquals("exit-unit", app.getSharedPreferences("bdcPref", 0).getString("nativeid_exit", null));

        // After reset() and a launch without network, the values can only come from the stored
        // preferences.
        reset();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("0", COM_MELINA_Functionalities.ads_loading_flg);
        assertEquals("exit-unit", SplashActivity.nativeid_exit);
    }

    @Test
    public void settingsEntriesWithoutAValueKeepTheirValues() throws Exception {
        // "nativeid_exit" has no $, "nativeBgColor$" has an empty value and "denyCountServer$ " a
        // blank one. Those keys keep their values, "11" from reset and "#33395E", while the later
        // entries are still applied.
        launchWithSettings("nativeid_exit#nativeBgColor$#denyCountServer$ #ads_loading_flg$0#VPN_WiFi_Master_limit$250");
        assertEquals("0", COM_MELINA_Functionalities.ads_loading_flg);
        assertEquals("11", SplashActivity.nativeid_exit);
        assertEquals("#33395E", SplashActivity.nativeBgColor);
    }

    @Test
    public void nextDecidesAutoConnectFromTheCountryList() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Lowercase "in" matches this uppercase list and "br" does not, so the lookup does not
        // depend on case here.
        SplashActivity.VPN_WiFi_Master_list = "INUS";

        shadowOf(tm).setSimCountryIso("in");
        // Auto-connect is reset to false before each next(), so a true value can only come from
        // that call.
        COM_MELINA_SpManager.saveAutoConnect(false);
        splash.next();
        assertTrue(COM_MELINA_SpManager.getAutoConnect());

        shadowOf(tm).setSimCountryIso("br");
        COM_MELINA_SpManager.saveAutoConnect(false);
        splash.next();
        assertEquals(false, COM_MELINA_SpManager.getAutoConnect());

        // Unknown country: the server's autocntforce decides.
        shadowOf(tm).setSimCountryIso("");
        // Both SIM and network country are blank, so neither yields a country to look up.
        shadowOf(tm).setNetworkCountryIso("");
        SplashActivity.autocntforce = true;
        COM_MELINA_SpManager.saveAutoConnect(false);
        splash.next();
        assertTrue(COM_MELINA_SpManager.getAutoConnect());
        SplashActivity.autocntforce = false;
        COM_MELINA_SpManager.saveAutoConnect(false);
        splash.next();
        assertEquals(false, COM_MELINA_SpManager.getAutoConnect());
    }

    /** Launches the splash with these remote settings served, until it has read VPN_WiFi_Master_limit$250 from them. */
    void launchWithSettings(String body) throws Exception {
        // Every body passed here must include VPN_WiFi_Master_limit$250, or the wait runs its full
        // 10 s before the caller asserts.
        HttpsServer server = startSettingsServer(body);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> COM_MELINA_Functionalities.DATA_LIMIT == 250);
        } finally {
            server.stop(0);
        }
    }

    /** An HTTPS server for config.example on this machine (see the hosts file), with a certificate the JVM is told to trust. */
    static HttpsServer startSettingsServer(String body) throws Exception {
        // Generated once under target with the running JDK's keytool and reused on later runs; the
        // CN and the DNS SAN name the settings host so hostname checks pass. A nonzero keytool
        // exit fails the test.
        File store = new File("target/config-example.p12");
        if (!store.exists()) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "config", "-keyalg", "RSA", "-dname", "CN=config.example", "-ext", "SAN=dns:config.example",
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", PASS, "-keypass", PASS).inheritIO().start();
            assertEquals(0, p.waitFor());
        }
        // The JVM's default SSL context reads these properties when it is built, so it trusts the
        // self-signed certificate from the same file.
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Every path answers 200 with the body, and the length header is the UTF-8 byte count.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
