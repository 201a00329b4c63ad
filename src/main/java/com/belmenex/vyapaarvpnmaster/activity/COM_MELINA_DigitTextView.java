/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class COM_MELINA_DigitTextView extends TextView {
    public COM_MELINA_DigitTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
