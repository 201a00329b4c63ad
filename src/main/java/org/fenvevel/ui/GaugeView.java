/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GaugeView extends View {
    public GaugeView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setValue(int value) { }
}
