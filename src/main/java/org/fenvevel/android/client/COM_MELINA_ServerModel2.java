package org.fenvevel.android.client;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One country with its server keys and flag; the adapter uses the size of arrayList as the server
 * count.
 */
public class COM_MELINA_ServerModel2 {
    String countryName;
    ArrayList<String> arrayList;
    Drawable drawable;
    String city = "";
    /**
     * city and key are never set in this class.
     */
    String key;

    public COM_MELINA_ServerModel2(String countryName, ArrayList<String> arrayList, Drawable drawable) {
        this.countryName = countryName;
        this.arrayList = arrayList;
        this.drawable = drawable;
    }

    public ArrayList<String> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
