package org.fenvevel.core.config;

import org.json.JSONObject;

/**
 * Settings of the speed test engine, read from SpeedtestConfig.json. Every key is optional: a
 * missing key keeps its default, so {} is a complete configuration. Durations are in seconds,
 * delays and timeouts in milliseconds, chunk sizes in MiB.
 */
public class SpeedtestConfig {
    /** Parallel download and upload connections. */
    public final int dl_parallelStreams, ul_parallelStreams;
    /** Delay between starting one stream and the next. */
    public final int dl_streamDelay, ul_streamDelay;
    /** MiB asked per download request and sent per upload request. */
    public final int dl_ckSize, ul_ckSize;
    /** Warm-up at the start of a phase whose bytes are not counted. */
    public final double dl_graceTime, ul_graceTime;
    /** Length of the download and upload phases. */
    public final double time_dlMax, time_ulMax;
    /** Round trips measured for ping and jitter. */
    public final int count_ping;
    /** Connect and read timeouts of every request. */
    public final int timeout_connect, timeout_read;
    private final String test_order;

    public SpeedtestConfig(JSONObject json) {
        // optInt and optDouble also fall back to the default when a key holds a value that cannot
        // be read as a number.
        dl_parallelStreams = json.optInt("dl_parallelStreams", 3);
        ul_parallelStreams = json.optInt("ul_parallelStreams", 3);
        dl_streamDelay = json.optInt("dl_streamDelay", 300);
        ul_streamDelay = json.optInt("ul_streamDelay", 300);
        dl_ckSize = json.optInt("dl_ckSize", 100);
        ul_ckSize = json.optInt("ul_ckSize", 20);
        // With the defaults a download phase lasts 15 s, and its first 1.5 s are not counted.
        dl_graceTime = json.optDouble("dl_graceTime", 1.5);
        ul_graceTime = json.optDouble("ul_graceTime", 1.5);
        time_dlMax = json.optDouble("time_dlMax", 15);
        time_ulMax = json.optDouble("time_ulMax", 15);
        count_ping = json.optInt("count_ping", 10);
        timeout_connect = json.optInt("timeout_connect", 5000);
        timeout_read = json.optInt("timeout_read", 10000);
        // The default "IP_D_U" runs the IP line, ping, a pause, download, a pause and then upload.
        test_order = json.optString("test_order", "IP_D_U");
    }

    /** Phases in order: I = IP line, P = ping and jitter, D = download, U = upload, _ = pause. */
    public String getTest_order() {
        return test_order;
    }
}
