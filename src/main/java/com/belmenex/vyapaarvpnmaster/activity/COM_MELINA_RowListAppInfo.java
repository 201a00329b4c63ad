/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.activity;

import android.graphics.drawable.Drawable;

public class COM_MELINA_RowListAppInfo {
    public String getLabel() { return null; }
    public void setLabel(String s) { }
    public String getPakageName() { return null; }
    public void setPakageName(String s) { }
    public Drawable getIcon() { return null; }
    public void setIcon(Drawable d) { }
}
