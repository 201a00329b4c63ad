package com.belmenex.vyapaarvpnmaster.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The country choice, kept in preferences: the country screen sets it, the home screen's random
 * buttons read it. init runs on the loader screen, which always opens the home screen.
 */
public class COM_MELINA_PropertiesService {
    private static final String COUNTRY_PRIORITY = "country_priority", SELECTED_COUNTRY = "selected_country";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    /** True once a country was chosen: random servers then come from that country only. */
    public static boolean getCountryPriority() {
        // Before init this returns false rather than throwing.
        return prefs != null && prefs.getBoolean(COUNTRY_PRIORITY, false);
    }

    public static String getSelectedCountry() {
        // Null before init or when no country has been chosen yet.
        return prefs == null ? null : prefs.getString(SELECTED_COUNTRY, null);
    }

    /** Called by the country screen: selects the country and turns country priority on. */
    public static void setSelectedCountry(Context context, String country) {
        // Calls init again so this also works when the loader screen has not run in this process.
        init(context);
        // apply writes to disk later, but reads after this call already see the new values.
        prefs.edit().putString(SELECTED_COUNTRY, country).putBoolean(COUNTRY_PRIORITY, true).apply();
    }
}
