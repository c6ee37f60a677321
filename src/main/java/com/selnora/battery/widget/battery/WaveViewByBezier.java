package com.selnora.battery.widget.battery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Water waves built from quadratic Bézier curves: two layers of waves roll across the lower part
 * of the view, the back one the other way round.
 */
public class WaveViewByBezier extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ValueAnimator mAnimator;
    private float mFraction;

    public WaveViewByBezier(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void startAnimation() {
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(2000);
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
    }

    public void pauseAnimation() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    /**
     * Goes on after pauseAnimation; a running wave stays as it is.
     */
    public void resumeAnimation() {
        if (mAnimator != null) {
            mAnimator.resume();
        }
    }

    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#4FC3F7"));
        mPaint.setAlpha(110);
        drawWave(canvas, getHeight() * 0.58f, -mFraction);
        mPaint.setColor(Color.parseColor("#0288D1"));
        mPaint.setAlpha(200);
        drawWave(canvas, getHeight() * 0.6f, mFraction);
    }

    private void drawWave(Canvas canvas, float waterLine, float shift) {
        float length = getWidth();
        float amplitude = getHeight() / 30f;
        // Waves one view long, from left of the view (as far as the shift moves them) to its end.
        float start = (shift - 2) * length;
        mPath.reset();
        mPath.moveTo(start, waterLine);
        float x = start;
        for (; x < getWidth(); x += length) {
            mPath.quadTo(x + length / 4, waterLine - amplitude, x + length / 2, waterLine);
            mPath.quadTo(x + length * 3 / 4, waterLine + amplitude, x + length, waterLine);
        }
        mPath.lineTo(x, getHeight());
        mPath.lineTo(start, getHeight());
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
