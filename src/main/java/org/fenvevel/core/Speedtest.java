package org.fenvevel.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.fenvevel.core.config.SpeedtestConfig;
import org.fenvevel.core.config.TelemetryConfig;
import org.fenvevel.core.serverSelector.TestPoint;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Speed test engine over plain HTTP: the download path answers ckSize MiB of random data, the
 * upload path takes and discards a POST body, the ping path answers empty and the IP path answers
 * JSON whose processedString is the line to show (or plain text). Speeds are in Mbps (10^6 bit/s)
 * and times in ms. Every callback runs on one of the engine's own threads.
 */
public class Speedtest {
    /**
     * 1 MiB = 1,048,576 bytes; an ul_ckSize of 20 gives a 20 MiB upload buffer.
     */
    private static final int MIB = 1 << 20;

    public interface ServerSelectedHandler {
        /** Called once, with the reachable point of lowest ping, or null when none answered. */
        void onServerSelected(TestPoint server);
    }

    public abstract static class SpeedtestHandler {
        public abstract void onDownloadUpdate(double dl, double progress);
        public abstract void onUploadUpdate(double ul, double progress);
        public abstract void onPingJitterUpdate(double ping, double jitter, double progress);
        public abstract void onIPInfoUpdate(String ipInfo);
        /** Reports a telemetry id; never called, as the engine sends no telemetry. */
        public abstract void onTestIDReceived(String id, String shareURL);
        public abstract void onEnd();
        public abstract void onCriticalFailure(String err);
    }

    private final ArrayList<TestPoint> points = new ArrayList<>();
    private SpeedtestConfig config = new SpeedtestConfig(new JSONObject());
    /** Kept for its level only: nothing is sent, which is what the shipped "disabled" asks. */
    private TelemetryConfig telemetryConfig = new TelemetryConfig(new JSONObject());
    private TestPoint selected;
    /** Set by abort() under the lock that every callback but onEnd is made with. */
    private volatile boolean aborted;
    /** Set when the current download or upload phase is over, so its streams stop. */
    private volatile boolean phaseDone;
    private final Set<HttpURLConnection> open = ConcurrentHashMap.newKeySet();

    public void setSpeedtestConfig(SpeedtestConfig c) {
        config = c;
    }

    public void setTelemetryConfig(TelemetryConfig c) {
        telemetryConfig = c;
    }

    /** Fetches a JSON array of test points from url and adds them; blocks, false on any failure. */
    public boolean loadServerList(String url) {
        try {
            JSONArray arr = new JSONArray(readText(new URL(url)));
            TestPoint[] list = new TestPoint[arr.length()];
            for (int i = 0; i < list.length; i++) list[i] = new TestPoint(arr.getJSONObject(i));
            addTestPoints(list);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized void addTestPoints(TestPoint[] list) {
        for (TestPoint p : list) points.add(p);
    }

    public synchronized TestPoint[] getTestPoints() {
        return points.toArray(new TestPoint[0]);
    }

    public void setSelectedServer(TestPoint t) {
        selected = t;
    }

    /** Pings every point at once (best of 3, -1 when unreachable) and returns at once. */
    public void selectServer(ServerSelectedHandler h) {
        new Thread(() -> {
            TestPoint[] list = getTestPoints();
            Thread[] pingers = new Thread[list.length];
            for (int i = 0; i < list.length; i++) {
                TestPoint p = list[i];
                pingers[i] = new Thread(() -> {
                    double min = -1;
                    try {
                        // An abort ends the rounds early. If no round ran, min stays -1 and the
                        // point counts as unreachable.
                        for (int n = 0; n < 3 && !aborted; n++) {
                            double ms = roundTrip(p);
                            if (min == -1 || ms < min) min = ms;
                        }
                    } catch (Exception e) {
                        // One failed round marks the point unreachable, even after earlier rounds
                        // succeeded.
                        min = -1;
                    }
                    p.setPing(min);
                });
                pingers[i].start();
            }
            TestPoint best = null;
            for (int i = 0; i < list.length; i++) {
                try {
                    // Every pinger is joined before any comparison, so the choice sees the final
                    // ping of each point.
                    pingers[i].join();
                } catch (InterruptedException e) {
                    return;
                }
                // Points left at -1 can never be chosen. If all fail, best stays null and the
                // handler gets null.
                if (list[i].getPing() != -1 && (best == null || list[i].getPing() < best.getPing()))
                    best = list[i];
            }
            TestPoint chosen = best;
            // Goes through emit, so after an abort the handler is never called.
            emit(() -> h.onServerSelected(chosen));
        }).start();
    }

    /** Runs the phases of test_order on the selected server and returns at once. */
    public void start(SpeedtestHandler h) {
        new Thread(() -> {
            try {
                for (char phase : config.getTest_order().toCharArray()) {
                    if (aborted) break;
                    // Phase letters other than I, P, D, U and _ are skipped.
                    if (phase == 'I') ipInfo(h);
                    else if (phase == 'P') pingJitter(h);
                    else if (phase == 'D' || phase == 'U') transferPhase(h, phase == 'U');
                    else if (phase == '_') pause(1000);
                }
            } catch (Exception e) {
                // Failures after an abort come from the disconnects abort() makes; they end the
                // test normally with onEnd.
                if (!aborted) {
                    emit(() -> h.onCriticalFailure(e.toString()));
                    return;
                }
            }
            // Called directly rather than through emit, so onEnd still arrives after an abort.
            h.onEnd();
        }).start();
    }

    /** Stops the test and any selection; afterwards only onEnd may still be called. */
    public void abort() {
        try {
            synchronized (this) {
                // Taking the lock waits for any callback already running in emit. After this, emit
                // runs no further callbacks.
                aborted = true;
            }
            // Disconnecting wakes blocked reads and writes, so the threads see the flag promptly.
            for (HttpURLConnection c : open) c.disconnect();
        } catch (Throwable t) {
        }
    }

    private synchronized void emit(Runnable callback) {
        if (!aborted) callback.run();
    }

    private void ipInfo(SpeedtestHandler h) throws IOException {
        String text = readText(url(selected, withParam(selected.getIpURL, "isp=true"))).trim();
        String line;
        try {
            line = new JSONObject(text).getString("processedString");
        } catch (JSONException e) {
            line = text;
        }
        String info = line;
        emit(() -> h.onIPInfoUpdate(info));
    }

    /** Ping is the lowest round trip, jitter the mean change between consecutive ones. */
    private void pingJitter(SpeedtestHandler h) throws IOException {
        double ping = 0, jitter = 0, last = 0;
        for (int i = 0; i < config.count_ping && !aborted; i++) {
            double ms = roundTrip(selected);
            // Ping is the minimum so far.
            ping = i == 0 ? ms : Math.min(ping, ms);
            // Running mean of the absolute changes. Round trips of 20, 30 and 24 ms give changes
            // of 10 and 6, so jitter is 10 after the second trip and 8 after the third.
            if (i > 0) jitter += (Math.abs(ms - last) - jitter) / i;
            last = ms;
            // For example, with count_ping 10, progress is 0.1 after the first round trip.
            double p = ping, j = jitter, progress = (i + 1.0) / config.count_ping;
            emit(() -> h.onPingJitterUpdate(p, j, progress));
        }
    }

    /**
     * Keeps parallel streams downloading (or uploading) for the phase's time and reports the speed
     * of the bytes counted after the grace time every 200 ms.
     */
    private void transferPhase(SpeedtestHandler h, boolean up) throws Exception {
        SpeedtestConfig c = config;
        URL url = up ? url(selected, selected.ulURL) : url(selected, withParam(selected.dlURL, "ckSize=" + c.dl_ckSize));
        byte[] data = up ? new byte[c.ul_ckSize * MIB] : null;
        if (up) new Random().nextBytes(data);
        int streams = up ? c.ul_parallelStreams : c.dl_parallelStreams, delay = up ? c.ul_streamDelay : c.dl_streamDelay;
        double grace = up ? c.ul_graceTime : c.dl_graceTime, max = up ? c.time_ulMax : c.time_dlMax;
        AtomicLong bytes = new AtomicLong();
        AtomicReference<Exception> error = new AtomicReference<>();
        // Reset for each phase, since the same flag ends both download and upload.
        phaseDone = false;
        Thread[] workers = new Thread[streams];
        for (int i = 0; i < streams; i++) {
            // Streams start staggered: a delay of 300 with 3 streams starts them at 0, 300 and 600
            // ms.
            int wait = i * delay;
            workers[i] = new Thread(() -> {
                try {
                    Thread.sleep(wait);
                    while (!phaseDone && !aborted) transfer(url, data, bytes);
                } catch (Exception e) {
                    // Ending the phase disconnects the streams, which fail then without fault.
                    if (!phaseDone && !aborted) error.compareAndSet(null, e);
                }
            });
            workers[i].start();
        }
        long start = System.nanoTime(), counted = start;
        boolean warm = grace <= 0;
        try {
            while (!aborted) {
                Thread.sleep(200);
                long now = System.nanoTime();
                // Grace and max are in seconds. Bytes moved during the grace time are discarded,
                // and counting restarts at this tick.
                if (!warm && now - start >= grace * 1e9) {
                    bytes.set(0);
                    counted = now;
                    warm = true;
                    continue;
                }
                // A stream failure ends the phase and reaches start() as a critical failure.
                if (error.get() != null) throw error.get();
                // Bytes per second since counting began, turned into Mbps: 25,000,000 bytes in 2 s
                // gives 100 Mbps.
                double mbps = bytes.get() * 8 / ((now - counted) / 1e9) / 1e6;
                // Progress is measured from phase start, grace included: with time_dlMax 15, it is
                // 0.5 at 7.5 s.
                double progress = Math.min(1, (now - start) / (max * 1e9));
                emit(() -> {
                    if (up) h.onUploadUpdate(mbps, progress);
                    else h.onDownloadUpdate(mbps, progress);
                });
                if (progress >= 1) break;
            }
        } finally {
            // The flag is set first so streams stop looping. The disconnects then unblock their
            // I/O, the interrupts wake those still in their start delay, and the join keeps any
            // stream from counting into the next phase.
            phaseDone = true;
            for (HttpURLConnection conn : open) conn.disconnect();
            for (Thread w : workers) {
                w.interrupt();
                w.join();
            }
        }
    }

    /**
     * Makes one request and adds to count the bytes moved: the body read for a GET, or the bytes
     * of body written for a POST. Stops early once the phase is over or the test aborted.
     */
    void transfer(URL url, byte[] body, AtomicLong count) throws IOException {
        HttpURLConnection c = connect(url);
        try {
            if (body != null) {
                c.setDoOutput(true);
                // Fixed-length mode streams the body instead of buffering it all before sending.
                c.setFixedLengthStreamingMode(body.length);
                OutputStream out = c.getOutputStream();
                // Written in 64 KiB chunks so the stop flags are checked between chunks.
                for (int i = 0; i < body.length && !phaseDone && !aborted; i += 65536) {
                    int n = Math.min(65536, body.length - i);
                    out.write(body, i, n);
                    count.addAndGet(n);
                }
                out.close();
            }
            InputStream in = c.getInputStream();
            byte[] buf = new byte[65536];
            for (int n; !phaseDone && !aborted && (n = in.read(buf)) != -1; )
                if (body == null) count.addAndGet(n);
            in.close();
        } finally {
            open.remove(c);
        }
    }

    private double roundTrip(TestPoint p) throws IOException {
        long t0 = System.nanoTime();
        // The timing covers the whole request, connection setup included.
        transfer(url(p, p.pingURL), null, new AtomicLong());
        return (System.nanoTime() - t0) / 1e6;
    }

    private String readText(URL url) throws IOException {
        HttpURLConnection c = connect(url);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) all.write(buf, 0, n);
            return all.toString("UTF-8");
        } finally {
            open.remove(c);
        }
    }

    private HttpURLConnection connect(URL url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        open.add(c);
        c.setConnectTimeout(config.timeout_connect);
        c.setReadTimeout(config.timeout_read);
        c.setUseCaches(false);
        return c;
    }

    /** Resolves a point's path against its base URL; a full URL stays as it is. */
    private static URL url(TestPoint p, String path) throws IOException {
        return new URL(new URL(p.server), path);
    }

    private static String withParam(String path, String param) {
        // For example, dl?a=1 with ckSize=100 gives dl?a=1&ckSize=100, and dl alone gives
        // dl?ckSize=100.
        return path + (path.contains("?") ? "&" : "?") + param;
    }

    private void pause(long ms) throws InterruptedException {
        // Sleeps in 10 ms steps so an abort ends the pause within about 10 ms.
        for (long end = System.currentTimeMillis() + ms; !aborted && System.currentTimeMillis() < end; )
            Thread.sleep(10);
    }
}
