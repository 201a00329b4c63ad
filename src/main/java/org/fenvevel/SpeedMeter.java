/*
 * Samples the combined mobile receive and transmit byte counters every two seconds on one
 * background thread and logs the bytes moved since the previous sample. startMeter takes a
 * baseline before scheduling; stopMeter cancels the task and shuts the scheduler down, so a later
 * startMeter would be rejected.
 */
package org.fenvevel;

import android.net.TrafficStats;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SpeedMeter {
	private static final String TAG = "SpeedMeter";
	private final ScheduledExecutorService scheduler
					= Executors.newScheduledThreadPool(1);
	private long uptoNow = 0;
	private ScheduledFuture futureHandle;
	
	public void startMeter() {
		
		final Runnable sampler = new Runnable() {
					public void run() { 
						final long now = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
						// The value covers one two-second period rather than one second: counters
						// of 10000 and then 14000 print Speed=4000.
						System.out.println("Speed="+(now-uptoNow));
						Log.d(TAG, "run: Speed="+(now-uptoNow));
						uptoNow = now;
		}};
		uptoNow = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
		futureHandle = scheduler.scheduleAtFixedRate(sampler, 1, 2, TimeUnit.SECONDS);
	}

	public void stopMeter() {
		// Throws if startMeter was never called, because futureHandle is then null.
		futureHandle.cancel(true);
		scheduler.shutdown();
	}
}
