package com.belmenex.vyapaarvpnmaster.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for timers and durations, always in the monospaced asset font so the digits keep their
 * places while they change.
 */
@SuppressLint("AppCompatCustomView")
public class COM_MELINA_DigitTextView extends TextView {

    /**
     * All three constructors set the font because inflation from XML and code calls each reach a
     * different one; each view loads its own Typeface from the asset.
     */
    public COM_MELINA_DigitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "DejaVuSansMono.ttf"));
    }

    public COM_MELINA_DigitTextView(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "DejaVuSansMono.ttf"));
    }

    public COM_MELINA_DigitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "DejaVuSansMono.ttf"));
    }
}
