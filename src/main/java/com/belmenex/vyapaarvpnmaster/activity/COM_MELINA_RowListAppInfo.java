package com.belmenex.vyapaarvpnmaster.activity;

import android.graphics.drawable.Drawable;

/**
 * One launchable app of the home screen's app grid: its label, package name and icon.
 */
public class COM_MELINA_RowListAppInfo {
    /**
     * Plain holder: fields are null until their setters run, and nothing is checked.
     */
    private String label, packageName;
    private Drawable icon;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
