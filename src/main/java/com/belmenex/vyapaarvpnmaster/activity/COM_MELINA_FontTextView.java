/*
 * A TextView whose three constructors, used from code and from XML inflation with or without a
 * default style, each set a typeface loaded from an .otf file in the app's assets; onDraw only
 * delegates to TextView.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class COM_MELINA_FontTextView extends TextView {

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public COM_MELINA_FontTextView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        // Each new view loads the asset again, since no Typeface is kept between instances.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Montserrat-SemiBold.otf"));

    }

    public COM_MELINA_FontTextView(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Montserrat-SemiBold.otf"));
    }

    public COM_MELINA_FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Montserrat-SemiBold.otf"));
    }

}
