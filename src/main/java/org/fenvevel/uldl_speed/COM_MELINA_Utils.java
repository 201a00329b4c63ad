/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.uldl_speed;

public class COM_MELINA_Utils {
    public static String parseSpeed(double bytes, boolean inBits) { throw new UnsupportedOperationException(); }
}
