package com.belmenex.vyapaarvpnmaster.activity;

import android.content.Context;
import android.view.View;

import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

/**
 * Sizes views from a 1080x1920 design through COM_MELINA_NewHelperResizer, which changes the
 * width and height of the view's existing layout params, so it works whatever the parent layout is.
 */
public class COM_MELINA_Utl {

    /** Width scaled by the screen width, height by the screen height (view in a LinearLayout). */
    public static void SetUILinear(Context context, View view, int width, int height) {
        // Width and height are in 1080x1920 design pixels.
        COM_MELINA_NewHelperResizer.setHeightWidth(context, view, width, height);
    }

    /** The same scaling for a view in a RelativeLayout. */
    public static void SetUIRelative(Context context, View view, int width, int height) {
        // Same call as the linear form, since the resizer changes the existing params whatever
        // their type.
        SetUILinear(context, view, width, height);
    }

    /** Both sides scaled by the screen width, so a square button stays square on tall screens. */
    public static void SetUILinearVivo(Context context, View view, int width, int height) {
        // Example: 300x300 stays square on any aspect ratio, since both sides use the width
        // factor.
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, view, width, height);
    }
}
