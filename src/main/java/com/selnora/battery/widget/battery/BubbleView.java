/*
 * Animates bubbles along Bézier curves defined by the five points of each CircleBean. One endless
 * 6-second linear animator drives a shared fraction, and onDraw offsets that fraction for each
 * bubble by i/count so the bubbles are spread evenly along their paths. Each bubble's curve is
 * evaluated at its point and drawn as a translucent filled disc with a brighter outline.
 * setCircleBeen replaces the list and redraws, openAnimation restarts from zero, and stopAnimation
 * cancels.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Halo bubbles: each CircleBean's bubble rises along its Bézier path (start point, four control
 * points) from the bottom or the sides to above the top, again and again, the bubbles one after
 * another.
 */
public class BubbleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<CircleBean> mCircleBeen = new ArrayList<>();
    private ValueAnimator mAnimator;
    private float mFraction;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#80DEEA"));
    }

    public void setCircleBeen(List<CircleBean> circleBeen) {
        // Keeps the caller's list itself rather than a copy; an empty list draws nothing.
        mCircleBeen = circleBeen;
        invalidate();
    }

    public void openAnimation() {
        // Cancels any running animator first, so two animators never drive mFraction at once.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(6000);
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

    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mCircleBeen.size();
        for (int i = 0; i < count; i++) {
            CircleBean bean = mCircleBeen.get(i);
            // Spreads the bubbles by phase: with 4 bubbles at mFraction 0.8, bubble 3 gets (0.8 +
            // 0.75) % 1 = 0.55.
            float t = (mFraction + (float) i / count) % 1;
            // De Casteljau: the point at t on the curve through the five points.
            float[] x = new float[bean.points.length];
            float[] y = new float[bean.points.length];
            for (int k = 0; k < x.length; k++) {
                x[k] = bean.points[k].x;
                y[k] = bean.points[k].y;
            }
            // Each pass replaces point k with the interpolation between points k and k+1 at t;
            // after four passes over five points, index 0 holds the curve point.
            for (int n = x.length - 1; n > 0; n--) {
                for (int k = 0; k < n; k++) {
                    x[k] = x[k] + (x[k + 1] - x[k]) * t;
                    y[k] = y[k] + (y[k + 1] - y[k]) * t;
                }
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAlpha(bean.alpha);
            canvas.drawCircle(x[0], y[0], bean.radius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(bean.radius / 20);
            // The outline uses three times the fill alpha, capped at 255, so 60 becomes 180 and
            // 100 becomes 255.
            mPaint.setAlpha(Math.min(255, bean.alpha * 3));
            canvas.drawCircle(x[0], y[0], bean.radius, mPaint);
        }
    }
}
