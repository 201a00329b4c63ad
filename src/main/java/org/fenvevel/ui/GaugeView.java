/*
 * Draws a gauge as two stroked arcs in one square box. setValue clamps the value, stores it and
 * invalidates the view. onDraw then rebuilds the box and stroke width from the current size and
 * padding on every pass, so the gauge follows any resize without extra state.
 */
package org.fenvevel.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree gauge: a faint track arc and, over it, a filled arc for value / max (max 1000).
 * Values outside 0..max are clamped.
 */
public class GaugeView extends View {
    private static final int MAX = 1000;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG), fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int value;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{track, fill}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        track.setColor(0x33FFFFFF);
        fill.setColor(0xFF00A2DD);
    }

    public void setValue(int value) {
        // Clamping keeps the sweep within 0..270 degrees, so -5 stores 0 and 1200 stores 1000.
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Stroke is a tenth of the shorter side, and the box shrinks by one stroke so the arc's
        // outer half-stroke stays in the view; for example 300x200 gives stroke 20 and box 180,
        // placed at left 60, top 10.
        float stroke = Math.min(w, h) / 10, size = Math.min(w, h) - stroke;
        track.setStrokeWidth(stroke);
        fill.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (w - size) / 2, top = getPaddingTop() + (h - size) / 2;
        box.set(left, top, left + size, top + size);
        canvas.drawArc(box, 135, 270, false, track);
        // The fill starts where the track starts and sweeps in proportion to the value, so 500
        // sweeps 135 of the 270 degrees.
        if (value > 0) canvas.drawArc(box, 135, 270f * value / MAX, false, fill);
    }
}
