/*
 * Plain holder for one country row, read by the server adapter; the constructor stores the given
 * key list and flag as references, and city starts as an empty string.
 */
package org.fenvevel.android.client;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One country with its server keys and flag; the adapter uses the size of serverKeys as the server
 * count.
 */
public class COM_MELINA_ServerModel2 {
    String countryName;
    /**
     * Stored without copying, so later changes to the caller's list show up in the count the
     * adapter displays.
     */
    ArrayList<String> serverKeys;
    Drawable flag;
    String city = "";
    String key;

    public COM_MELINA_ServerModel2(String countryName, ArrayList<String> serverKeys, Drawable flag) {
        this.countryName = countryName;
        this.serverKeys = serverKeys;
        this.flag = flag;
    }

    public ArrayList<String> getServerKeys() {
        return serverKeys;
    }

    public void setServerKeys(ArrayList<String> serverKeys) {
        this.serverKeys = serverKeys;
    }

    public Drawable getFlag() {
        return flag;
    }

    public void setFlag(Drawable flag) {
        this.flag = flag;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
