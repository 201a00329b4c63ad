package org.fenvevel.uldl_speed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Samples the device's traffic counters once a second on its own thread and reports the upload
 * and download rates since the previous sample, in bytes per second, to the registered listeners.
 */
public class COM_MELINA_TrafficSpeedMeasurer {

    /**
     * ALL counts the traffic of every interface (TrafficStats totals), not mobile data only.
     */
    public enum TrafficType {
        ALL
    }

    private static final long SAMPLE_INTERVAL_MS = 1000;

    /**
     * Copy-on-write lets listeners be added or removed from other threads while a sample is
     * iterating the list.
     */
    private final List<COM_MELINA_ITrafficSpeedListener> mListeners = new CopyOnWriteArrayList<>();
    private HandlerThread mThread;
    private Handler mHandler;
    private long mLastTx, mLastRx, mLastTime;

    public COM_MELINA_TrafficSpeedMeasurer(TrafficType trafficType) {
    }

    private final Runnable mSample = new Runnable() {
        @Override
        public void run() {
            long tx = TrafficStats.getTotalTxBytes(), rx = TrafficStats.getTotalRxBytes();
            long now = SystemClock.elapsedRealtime();
            // Uses the measured elapsed time, not the nominal interval, because the post may run
            // late. For example, 2,000,000 more bytes over 1.25 s gives 1,600,000 B/s.
            double seconds = (now - mLastTime) / 1000.0;
            double up = (tx - mLastTx) / seconds, down = (rx - mLastRx) / seconds;
            // The baselines advance every sample, so each rate covers only the latest interval.
            mLastTx = tx;
            mLastRx = rx;
            mLastTime = now;
            for (COM_MELINA_ITrafficSpeedListener listener : mListeners) {
                listener.onTrafficSpeedMeasured(up, down);
            }
            // The runnable reschedules itself. removeCallbacks in stopMeasuring ends the chain.
            mHandler.postDelayed(this, SAMPLE_INTERVAL_MS);
        }
    };

    /**
     * Takes the first sample now and then one per interval on a background thread.
     */
    public void startMeasuring() {
        // The baselines are set before the thread starts, so the first sample has a full interval
        // to compare against.
        mLastTx = TrafficStats.getTotalTxBytes();
        mLastRx = TrafficStats.getTotalRxBytes();
        mLastTime = SystemClock.elapsedRealtime();
        mThread = new HandlerThread("TrafficSpeedMeasurer");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        mHandler.postDelayed(mSample, SAMPLE_INTERVAL_MS);
    }

    public void stopMeasuring() {
        // Call this only after startMeasuring, because mHandler and mThread are null before that.
        mHandler.removeCallbacks(mSample);
        mThread.quit();
    }

    public void registerListener(COM_MELINA_ITrafficSpeedListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(COM_MELINA_ITrafficSpeedListener listener) {
        mListeners.remove(listener);
    }
}
