/* Compile-only skeleton of a stand-in; its owner replaces it. */
package com.fom.rapid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RapidRelativeLayout extends RelativeLayout {
    public RapidRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
