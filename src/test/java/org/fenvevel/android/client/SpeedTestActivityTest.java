/*
 * Runs the speed test screen end to end against a local SpeedtestServer. Each test first layers a
 * zip of ServerList.json and SpeedtestConfig.json over the app's assets, then launches the screen
 * and polls the main looper until the expected page and values appear. One test checks every
 * result field after a full run. The other walks the failure pages for a malformed list and for an
 * unreachable server, then retries against a running server.
 */
package org.fenvevel.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.fenvevel.ui.GaugeView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.speedtest.SpeedtestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    /** Short phases so a whole test takes about two seconds. */
    private static final String QUICK = "{test_order:'IPDU', count_ping:4, time_dlMax:0.6, time_ulMax:0.6,"
            + " dl_graceTime:0.1, ul_graceTime:0.1, dl_ckSize:4, ul_ckSize:1, dl_streamDelay:0, ul_streamDelay:0}";
    /**
     * Left null by a test that starts no server of its own, which is why tearDown checks it.
     */
    private SpeedtestServer server;
    private ActivityController<SpeedTestActivity> controller;
    private SpeedTestActivity activity;

    @After
    public void tearDown() {
        // Assumes launch ran; both tests call it.
        controller.pause().stop().destroy();
        if (server != null) server.stop();
    }

    private void launch() {
        controller = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Packs the screen's server list and engine settings over the app's assets, as the host would
     * ship them: assets added later take precedence over the app's own.
     */
    private static void assets(String serverList) throws Exception {
        File zip = File.createTempFile("speedtest-assets", ".zip");
        // Deleted only when the JVM exits, not after the test.
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/ServerList.json"));
            out.write(serverList.getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("assets/SpeedtestConfig.json"));
            out.write(QUICK.getBytes("UTF-8"));
        }
        // A later zip overrides the same two files from an earlier one, which is how the retry
        // test swaps in a new server list.
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(zip.getPath());
    }

    /** A server list of one test point on the stand-in server. */
    private static String listOf(SpeedtestServer s) throws Exception {
        // Each endpoint is a path resolved against the server's URL.
        return new JSONArray().put(new JSONObject().put("name", "Local").put("server", s.getUrl()).put("dlURL", "garbage.php")
                .put("ulURL", "empty.php").put("pingURL", "empty.php").put("getIpURL", "getIP.php")).toString();
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        // Checks the condition every round, sleeping 10 ms of real time so work running off the
        // main thread can progress, and advancing the looper 10 ms; after 15 seconds it fails with
        // "timed out".
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int gauge(int id) {
        return ((GaugeView) activity.findViewById(id)).getValue();
    }

    private boolean showing(int page) {
        View v = activity.findViewById(page);
        // A page counts as shown only when it is visible and fully faded in, so a page still
        // fading in does not yet count.
        return v.getVisibility() == View.VISIBLE && v.getAlpha() == 1;
    }

    @Test
    public void runsTheTestAgainstTheServerAndShowsEveryValue() throws Exception {
        server = new SpeedtestServer(5);
        assets(listOf(server));
        launch();

        // Waits until the upload gauge has moved and the IP text is filled, and then until the
        // test page is fully shown.
        waitFor(() -> gauge(R.id.ulGauge) > 0 && text(R.id.ipInfo).length() > 0);
        waitFor(() -> showing(R.id.page_test));
        assertEquals("127.0.0.1", text(R.id.ipInfo));
        for (int id : new int[]{R.id.dlText, R.id.ulText, R.id.pingText, R.id.jitterText})
            assertTrue(text(id), text(id).matches("[0-9]+([.,][0-9]+)?"));
        // Ping must be at least 5, the value this server was built with.
        assertTrue(Double.parseDouble(text(R.id.pingText).replace(',', '.')) >= 5);
        assertTrue(gauge(R.id.dlGauge) > 0 && gauge(R.id.pingGauge) >= 5);
        // Once the test page is up, every other page must be hidden.
        for (int page : new int[]{R.id.page_init, R.id.page_serverSelect, R.id.page_fail})
            assertEquals(View.INVISIBLE, activity.findViewById(page).getVisibility());
    }

    @Test
    public void failPagesOfferRetryUntilTheTestRuns() throws Exception {
        // A cut-off JSON list must lead to the configuration-error page.
        assets("[{\"name\": ");
        launch();
        waitFor(() -> showing(R.id.page_fail) && text(R.id.fail_text).equals("Configuration error"));
        assertEquals("try again", text(R.id.fail_button));

        // Started and stopped at once, so the list is valid but its only test point does not
        // answer.
        SpeedtestServer down = new SpeedtestServer(0);
        assets(listOf(down));
        down.stop();
        ((Button) activity.findViewById(R.id.fail_button)).performClick();
        waitFor(() -> showing(R.id.page_fail) && text(R.id.fail_text).equals("No servers available"));
        assertEquals("Retry", text(R.id.fail_button));

        server = new SpeedtestServer(0);
        assets(listOf(server));
        ((Button) activity.findViewById(R.id.fail_button)).performClick();
        // A third list with a running server lets the retry reach the test page and fill the
        // download gauge.
        waitFor(() -> showing(R.id.page_test) && gauge(R.id.dlGauge) > 0);
    }
}
