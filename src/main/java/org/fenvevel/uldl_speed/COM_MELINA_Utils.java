package org.fenvevel.uldl_speed;

import java.util.Locale;

public class COM_MELINA_Utils {

    /**
     * Formats a rate given in bytes per second with the largest unit it reaches: B/s, KB/s, MB/s,
     * GB/s (steps of 1024), or with inBits b/s, Kb/s, Mb/s, Gb/s (eight bits a byte, steps of
     * 1000). For example 1536 gives "1.5 KB/s", and 125 with inBits gives "1.0 Kb/s".
     */
    public static String parseSpeed(double bytesPerSecond, boolean inBits) {
        String[] units = inBits ? new String[]{"b/s", "Kb/s", "Mb/s", "Gb/s"} : new String[]{"B/s", "KB/s", "MB/s", "GB/s"};
        double step = inBits ? 1000 : 1024, value = inBits ? bytesPerSecond * 8 : bytesPerSecond;
        int unit = 0;
        // The loop stops at the last unit, so larger rates stay in GB/s. For example, 2 TiB/s
        // shows as "2048.0 GB/s".
        while (value >= step && unit < units.length - 1) {
            value /= step;
            unit++;
        }
        // The base unit shows no decimals and larger units show one. Locale.US keeps '.' as the
        // separator.
        return String.format(Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", value, units[unit]);
    }
}
