/*
 * Draws four expanding, fading rings around a solid centre dot, driven by one endless 3-second
 * linear animator whose value is stored in mFraction. start creates the animator on its first call
 * and after that only resumes a paused one. stop discards the animator, so the next start begins
 * again from zero; until then the rings stay where they stopped.
 */
package com.selnora.battery.widget.battery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Charging radar: rings spread from the centre and fade out as they grow. start() starts or
 * resumes them, pause() holds them, stop() ends them.
 */
public class RadarWaveView extends View {
    private static final int WAVE_COUNT = 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    public RadarWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#00E676"));
    }

    public void start() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator.setDuration(3000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else if (mAnimator.isPaused()) {
            mAnimator.resume();
        }
    }

    public void pause() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings grow until they reach the view's corners: for a 200×100 view, cx 100 and cy 50
        // give a maximum radius of about 111.8, and the dot radius is 50/8 = 6.25.
        float maxRadius = (float) Math.hypot(cx, cy);
        float minRadius = Math.min(cx, cy) / 8;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(minRadius / 4);
        for (int i = 0; i < WAVE_COUNT; i++) {
            // Each ring is a quarter cycle ahead of the one before it, and its alpha falls
            // linearly from 255 at the dot's edge to 0 at the corners.
            float f = (mFraction + (float) i / WAVE_COUNT) % 1;
            mPaint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * f, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha(255);
        canvas.drawCircle(cx, cy, minRadius, mPaint);
    }
}
