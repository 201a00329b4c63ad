package com.belmenex.vyapaarvpnmaster.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a 1080x1920 design. Each method changes the width and height of the view's
 * existing layout params, so it works whatever the parent layout is.
 */
public class COM_MELINA_Utl {

    /** Width scaled by the screen width, height by the screen height (view in a LinearLayout). */
    public static void SetUILinear(Context context, View view, int width, int height) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        size(view, width * m.widthPixels / 1080, height * m.heightPixels / 1920);
    }

    /** The same scaling for a view in a RelativeLayout. */
    public static void SetUIRelative(Context context, View view, int width, int height) {
        SetUILinear(context, view, width, height);
    }

    /** Both sides scaled by the screen width, so a square button stays square on tall screens. */
    public static void SetUILinearVivo(Context context, View view, int width, int height) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        size(view, width * w / 1080, height * w / 1080);
    }

    private static void size(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
