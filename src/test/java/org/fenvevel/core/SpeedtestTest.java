/*
 * Tests Speedtest against local SpeedtestServer instances, covering three things: choosing a
 * server by ping, counting the bytes a transfer moves, and how a run ends after a failure or an
 * abort. Each server is created through server(), which records it so that stopServers stops every
 * one after the test, including any a test has already stopped. point() wraps a server's base URL
 * in a TestPoint. Speedtest reports its results through callbacks on other threads. The tests
 * therefore wait on queues and latches with timeouts, then sleep briefly to check that no further
 * callback arrives.
 */
package org.fenvevel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.fenvevel.core.config.SpeedtestConfig;
import org.fenvevel.core.serverSelector.TestPoint;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import standin.speedtest.SpeedtestServer;

public class SpeedtestTest {
    private static final int MIB = 1 << 20;
    /**
     * Holds the servers in creation order. stopServers stops each of them after every test, and
     * the server-selection test reads index 2 from this list.
     */
    private final List<SpeedtestServer> servers = new CopyOnWriteArrayList<>();

    @After
    public void stopServers() {
        for (SpeedtestServer s : servers) s.stop();
    }

    private SpeedtestServer server(int latencyMs) throws Exception {
        SpeedtestServer s = new SpeedtestServer(latencyMs);
        servers.add(s);
        return s;
    }

    /**
     * The name and server fields are both the local base URL, and the download, upload, ping and
     * IP endpoints are paths relative to it.
     */
    private static TestPoint point(SpeedtestServer s) throws Exception {
        return new TestPoint(new JSONObject().put("name", s.getUrl()).put("server", s.getUrl()).put("dlURL", "garbage.php")
                .put("ulURL", "empty.php").put("pingURL", "empty.php").put("getIpURL", "getIP.php"));
    }

    @Test
    public void selectServerPicksLowestPingAndMarksUnreachable() throws Exception {
        // Declarators are evaluated left to right, so the list holds far, near and down at indexes
        // 0, 1 and 2. Stopping index 2 on the next line makes down unreachable.
        TestPoint far = point(server(60)), near = point(server(0)), down = point(server(0));
        servers.get(2).stop();
        Speedtest st = new Speedtest();
        // The nearest point is placed last, so it can't win just by its position in the array.
        st.addTestPoints(new TestPoint[]{far, down, near});
        LinkedBlockingQueue<Object[]> picked = new LinkedBlockingQueue<>();
        // The callback records both the chosen point and the thread that ran it.
        st.selectServer(server -> picked.add(new Object[]{server, Thread.currentThread()}));
        assertTrue("returns before pinging", picked.isEmpty());

        Object[] result = picked.poll(10, TimeUnit.SECONDS);
        assertSame(near, result[0]);
        assertNotSame(Thread.currentThread(), result[1]);
        // An unreachable point gets a ping of exactly -1.
        assertEquals(-1, down.getPing(), 0);
        assertTrue(far.getPing() >= 60 && near.getPing() < far.getPing());
        // This pause leaves time for any second callback to reach the queue.
        Thread.sleep(200);
        assertTrue("called back once", picked.isEmpty());
    }

    @Test
    public void countsDownloadedAndUploadedBytes() throws Exception {
        SpeedtestServer s = server(0);
        Speedtest st = new Speedtest();
        AtomicLong down = new AtomicLong(), up = new AtomicLong();
        // A null body makes transfer a download, and the bytes read are added to down. The size
        // comes from ckSize=3, which the assertion below expects to be about 3 MiB.
        st.transfer(new URL(s.getUrl() + "garbage.php?ckSize=3"), null, down);
        st.transfer(new URL(s.getUrl() + "empty.php"), new byte[2 * MIB], up);
        // A count may differ from the requested size by up to 64 KiB. The upload count, however,
        // must equal exactly the bytes the server received.
        assertEquals(3 * MIB, down.get(), 64 * 1024);
        assertEquals(2 * MIB, up.get(), 64 * 1024);
        assertEquals(up.get(), s.received.get());
    }

    /** Records the callbacks made, by name. */
    private static class Recorder extends Speedtest.SpeedtestHandler {
        final List<String> calls = new CopyOnWriteArrayList<>();
        /**
         * over is released by either onEnd or onCriticalFailure, so a single wait covers both ways
         * a run can end.
         */
        final CountDownLatch firstDownload = new CountDownLatch(1), over = new CountDownLatch(1);

        public void onDownloadUpdate(double dl, double progress) {
            calls.add("download");
            firstDownload.countDown();
        }
        public void onUploadUpdate(double ul, double progress) { calls.add("upload"); }
        public void onPingJitterUpdate(double ping, double jitter, double progress) { calls.add("ping"); }
        public void onIPInfoUpdate(String ipInfo) { calls.add("ip"); }
        public void onTestIDReceived(String id, String shareURL) { calls.add("id"); }
        public void onEnd() {
            calls.add("end");
            over.countDown();
        }
        public void onCriticalFailure(String err) {
            calls.add("failure");
            over.countDown();
        }
    }

    @Test
    public void failureAndAbortEndTheTest() throws Exception {
        // A server that stops answering is a critical failure, and the test ends there.
        SpeedtestServer gone = server(0);
        Speedtest failing = new Speedtest();
        // The server is set directly and only then stopped, so the run's first request fails.
        failing.setSelectedServer(point(gone));
        gone.stop();
        Recorder failed = new Recorder();
        failing.start(failed);
        assertTrue(failed.over.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        // Only the failure is reported, with no end, ping or other callback after it.
        assertEquals(List.of("failure"), failed.calls);

        // After abort() only onEnd comes, even in the middle of a long download.
        Speedtest st = new Speedtest();
        // The order 'DU' together with a 30-unit download time limit keeps the download running
        // long enough to interrupt it partway through.
        st.setSpeedtestConfig(new SpeedtestConfig(new JSONObject("{test_order:'DU', time_dlMax:30, dl_ckSize:1}")));
        st.setSelectedServer(point(server(0)));
        Recorder r = new Recorder();
        st.start(r);
        assertTrue(r.firstDownload.await(10, TimeUnit.SECONDS));
        st.abort();
        // Every call logged after this point must be the single "end".
        int before = r.calls.size();
        assertTrue(r.over.await(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        assertEquals(List.of("end"), r.calls.subList(before, r.calls.size()));
        // Neither a second abort nor an abort on a Speedtest that never started may throw.
        st.abort();
        new Speedtest().abort();
    }
}
