/*
 * Draws a faint white full ring and, over it, a green arc that starts at twelve o'clock and sweeps
 * the percentage, clamped to 0–100, as a share of 360 degrees. setPercent stores the value and
 * redraws.
 */
package com.selnora.battery.widget.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top to a percentage, over a faint full ring.
 */
public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        // Insetting by half the stroke keeps the thick stroke inside the view; the stroke is a
        // twelfth of the shorter side.
        float inset = stroke / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x3D, 0xDC, 0x84));
        // For example, percent 25 sweeps 90 degrees, 150 is drawn as a full ring and a negative
        // value as a sweep of 0.
        canvas.drawArc(ring, -90, 360 * Math.max(0, Math.min(percent, 100)) / 100, false, paint);
    }
}
