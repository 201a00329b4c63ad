/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.util;

public class COM_MELINA_PropertiesService {
    public static boolean getCountryPriority() { throw new UnsupportedOperationException(); }
    public static String getSelectedCountry() { throw new UnsupportedOperationException(); }
}
