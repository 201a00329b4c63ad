/*
 * Turns a country name into a two-letter ISO country code, and a code into a flag drawable. Names
 * are matched against Locale display names. Codes pick a bundled drawable or fall back to a
 * drawable resource named after the lowercase code.
 */
package org.fenvevel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.Locale;

import org.fenvevel.android.client.R;

public class COM_MELINA_Common {

    /**
     * Returns null when no display name matches or when country is null, because the
     * NullPointerException is caught. getDisplayCountry() uses the default locale, so an English
     * name may not match on a device set to another language.
     */
    public static String getCountryCode(String country) {

        try {
            // These aliases are rewritten first, because Locale never displays a country as "USA",
            // "UK" or "Amsterdam".
            if (country.equalsIgnoreCase("USA")) {
                country = "United States";
            }
            if (country.equalsIgnoreCase("UK")) {
                country = "United Kingdom";
            }
            if (country.equalsIgnoreCase("Amsterdam")) {
                country = "Netherlands";
            }

            // For example, "uk" becomes "United Kingdom", which equals the display name of
            // Locale("", "GB") in an English locale, so "GB" is returned.
            for (String cCode : Locale.getISOCountries()) {
                Locale locale = new Locale("", cCode);
                if (country.equalsIgnoreCase(locale.getDisplayCountry())) {
                    return cCode;
                }
            }
            return null;
        } catch(Exception e){
            return null;
        }
    }

    /**
     * A null code gives the system help icon, and ca, us, gb and sg use fixed resources. Any other
     * code is looked up by name, and the result may be null.
     */
    public static Drawable getCountryFlag(Context context, String countryCode) {

        Drawable flag = null;

        if (countryCode == null) {
            flag = context.getResources().getDrawable(android.R.drawable.ic_menu_help);

        } else if (countryCode.equalsIgnoreCase("ca")) {
            flag = context.getResources().getDrawable(R.drawable.ca);

        } else if (countryCode.equalsIgnoreCase("us")) {
            flag = context.getResources().getDrawable(R.drawable.us);

        } else if (countryCode.equalsIgnoreCase("gb")) {
            flag = context.getResources().getDrawable(R.drawable.gb);

        } else if (countryCode.equalsIgnoreCase("sg")) {
            flag = context.getResources().getDrawable(R.drawable.sg);

        } else {
            Log.d("contryyyy", countryCode);
            try {
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0)
                // throws NotFoundException, which is caught below, leaving flag null.
                flag = context.getResources().getDrawable(context.getResources().getIdentifier(countryCode.toLowerCase(), "drawable",
                        context.getPackageName()));
            } catch (NullPointerException | Resources.NotFoundException e) {
                // no flag drawable for this country
            }
        }
        return flag;
    }
}
