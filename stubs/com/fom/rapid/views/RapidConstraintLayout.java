/* Compile-only skeleton of a stand-in; its owner replaces it. */
package com.fom.rapid.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RapidConstraintLayout extends ConstraintLayout {
    public RapidConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
