/*
 * Draws a clock ring, 60 ticks and three hands, computing every end point from its angle, with 0
 * degrees at twelve and angles growing clockwise. onDraw reads the time from Calendar each time,
 * so the running animator serves only to redraw every frame, which makes the hands sweep.
 * performAnimation and cancelAnimation manage that single animator; without it the view redraws
 * only when the system asks.
 */
package com.selnora.battery.ui.main.activity.anim.two;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Calendar;

/**
 * Clock face whose ticks and hands are placed by calculation (sine and cosine of their angle)
 * rather than by turning the canvas. performAnimation starts the hands moving with the time,
 * cancelAnimation stops them.
 */
public class ClockViewByCalculation extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;

    public ClockViewByCalculation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void performAnimation() {
        // Cancelling first keeps a single animator running when this is called again.
        cancelAnimation();
        // The animated value is never read: each frame only invalidates, and INFINITE repeats keep
        // this going until cancelAnimation.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 80% of the smaller half-side leaves a margin around the ring.
        float radius = Math.min(cx, cy) * 0.8f;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#4DD0E1"));
        mPaint.setStrokeWidth(radius / 40);
        canvas.drawCircle(cx, cy, radius, mPaint);
        for (int i = 0; i < 60; i++) {
            double angle = Math.toRadians(i * 6);
            // Every fifth tick, the hour marks, starts further in and is drawn thicker.
            float inner = radius * (i % 5 == 0 ? 0.85f : 0.92f);
            float outer = radius * 0.97f;
            mPaint.setStrokeWidth(radius / (i % 5 == 0 ? 50 : 120));
            // x = cx + r·sin and y = cy - r·cos because screen y grows downward: at 90 degrees
            // this gives (cx + r, cy), three o'clock.
            canvas.drawLine(cx + (float) (inner * Math.sin(angle)), cy - (float) (inner * Math.cos(angle)),
                    cx + (float) (outer * Math.sin(angle)), cy - (float) (outer * Math.cos(angle)), mPaint);
        }

        Calendar now = Calendar.getInstance();
        // The milliseconds make the second hand sweep instead of jump; each hand also carries the
        // fraction of the next smaller unit.
        float seconds = now.get(Calendar.SECOND) + now.get(Calendar.MILLISECOND) / 1000f;
        float minutes = now.get(Calendar.MINUTE) + seconds / 60;
        // HOUR runs from 0 to 11, so 3:30 gives 3.5 hours and 3.5 * 30 = 105 degrees.
        float hours = now.get(Calendar.HOUR) + minutes / 60;
        mPaint.setColor(Color.WHITE);
        drawHand(canvas, cx, cy, hours * 30, radius * 0.5f, radius / 25);
        drawHand(canvas, cx, cy, minutes * 6, radius * 0.72f, radius / 40);
        // The second hand is drawn last so it lies over the others; the centre cap reuses its
        // colour.
        mPaint.setColor(Color.parseColor("#FF7043"));
        drawHand(canvas, cx, cy, seconds * 6, radius * 0.85f, radius / 80);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius / 20, mPaint);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
        double angle = Math.toRadians(degrees);
        mPaint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), mPaint);
    }
}
