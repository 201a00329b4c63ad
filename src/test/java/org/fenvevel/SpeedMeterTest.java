/*
 * Checks SpeedMeter against fake mobile counters; it logs under the tag SpeedMeter from outside
 * the main looper, which is why the test sleeps and polls instead of idling a looper.
 */
package org.fenvevel;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SpeedMeterTest {

    @Test
    public void logsTheBytesOfEachPeriodUntilStopped() throws Exception {
        ShadowTrafficStats.setMobileRxBytes(1000);
        ShadowTrafficStats.setMobileTxBytes(500);
        SpeedMeter meter = new SpeedMeter();
        meter.startMeter();
        ShadowTrafficStats.setMobileRxBytes(4000);
        ShadowTrafficStats.setMobileTxBytes(1500);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SpeedMeter");
        for (int i = 0; i < 60 && logs.isEmpty(); i++) {
            Thread.sleep(50);
            logs = ShadowLog.getLogsForTag("SpeedMeter");
        }
        meter.stopMeter();
        // 4000 = (4000 − 1000) received + (1500 − 500) sent: the bytes in both directions since
        // startMeter.
        assertEquals("run: Speed=4000", logs.get(0).msg);
        // Long enough for more periods; finding still only one entry shows stopMeter ended the
        // logging.
        Thread.sleep(2500);
        assertEquals(1, ShadowLog.getLogsForTag("SpeedMeter").size());
    }
}
