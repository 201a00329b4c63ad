/*
 * Checks parseSpeed, which formats a rate given in bytes per second. Bytes use 1024-based units,
 * with GB as the largest unit, so 2048 GB is not promoted further. When the flag is true, the rate
 * is shown in bits with 1000-based units.
 */
package org.fenvevel.uldl_speed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class COM_MELINA_UtilsTest {

    @Test
    public void parseSpeedPicksTheUnitThatFitsInBytesAndInBits() {
        assertEquals("0 B/s", COM_MELINA_Utils.parseSpeed(0, false));
        assertEquals("1023 B/s", COM_MELINA_Utils.parseSpeed(1023, false));
        assertEquals("1.5 KB/s", COM_MELINA_Utils.parseSpeed(1536, false));
        assertEquals("3.0 MB/s", COM_MELINA_Utils.parseSpeed(3 * 1024 * 1024, false));
        assertEquals("2.0 GB/s", COM_MELINA_Utils.parseSpeed(2.0 * 1024 * 1024 * 1024, false));
        assertEquals("2048.0 GB/s", COM_MELINA_Utils.parseSpeed(2048.0 * 1024 * 1024 * 1024, false));

        // 100 bytes is 800 bits, and 125 bytes is 1000 bits, the first Kb.
        assertEquals("800 b/s", COM_MELINA_Utils.parseSpeed(100, true));
        assertEquals("1.0 Kb/s", COM_MELINA_Utils.parseSpeed(125, true));
        assertEquals("8.0 Mb/s", COM_MELINA_Utils.parseSpeed(1000000, true));
        assertEquals("1.0 Gb/s", COM_MELINA_Utils.parseSpeed(125000000, true));
    }
}
