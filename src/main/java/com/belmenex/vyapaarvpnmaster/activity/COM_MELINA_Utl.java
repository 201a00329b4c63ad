/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.activity;

import android.content.Context;
import android.view.View;

public class COM_MELINA_Utl {
    public static void SetUILinear(Context c, View v, int w, int h) { }
    public static void SetUIRelative(Context c, View v, int w, int h) { }
    public static void SetUILinearVivo(Context c, View v, int w, int h) { }
}
