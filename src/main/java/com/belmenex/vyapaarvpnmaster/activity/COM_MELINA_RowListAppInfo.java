package com.belmenex.vyapaarvpnmaster.activity;

import android.graphics.drawable.Drawable;

/**
 * One launchable app of the home screen's app grid: its label, package name and icon.
 */
public class COM_MELINA_RowListAppInfo {
    private String label, pakageName;
    private Drawable icon;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPakageName() {
        return pakageName;
    }

    public void setPakageName(String pakageName) {
        this.pakageName = pakageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
