package com.selnora.battery.ui.main.activity.anim.four;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.selnora.battery.R;
import com.selnora.battery.ui.main.activity.anim.four.utils.SizeUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A ring of the time wheel, made like AutoRotateDayView: its labels sit on rays from the centre,
 * the first one (the value given to setTime) pointing right and drawn white. A timer checks the
 * time every second; when the ring's value has changed, the ring turns until the label of the new
 * value points right. Inner rings (year, month, day, week, hours, minutes, seconds from the
 * centre out) leave room for the outer ones by their widest label plus 12 dp.
 */
public abstract class AutoRotateView extends View {
    private int textColor;
    private float textSize;
    private boolean isDrawText;
    private Paint mPaint;
    private Paint mSelectedPaint;

    private String[] labels;
    private int startValue;
    private int mIndex;
    private float mStepDegree;
    private float mDegree;
    private boolean isSetSelectedText = true;

    private Timer mTimer = new Timer();
    private DecimalFormat format = new DecimalFormat("#");
    private DecimalFormat decimalformat = new DecimalFormat("#0.00");
    private Handler mhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            turnTo(msg.arg1, (Calendar) msg.obj);
        }
    };

    public AutoRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeView);
        textColor = ta.getColor(R.styleable.TimeView_textColor, Color.parseColor("#999999"));
        textSize = ta.getDimension(R.styleable.TimeView_textSize, SizeUtils.dp2px(context, 12));
        isDrawText = ta.getBoolean(R.styleable.TimeView_isDrawText, true);
        ta.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(textSize);
        mSelectedPaint = new Paint(mPaint);
        mSelectedPaint.setColor(Color.WHITE);
    }

    /**
     * The value of this ring at the given time, e.g. the minute.
     */
    protected abstract int getValue(Calendar calendar);

    /**
     * The widest label of each ring inside this one.
     */
    protected abstract String[] getInnerTexts();

    /**
     * Runs on the main thread after the ring has turned to a new value.
     */
    protected void onValueChanged(Calendar calendar) {
    }

    /**
     * Labels from startValue on, one for each of the ring's values.
     */
    protected void setLabels(int startValue, String[] labels) {
        this.startValue = startValue;
        this.labels = labels;
        mStepDegree = Float.parseFloat(decimalformat.format(360f / labels.length));
        invalidate();
    }

    public void start() {
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                int index = ((getValue(calendar) - startValue) % labels.length + labels.length) % labels.length;
                mhandler.obtainMessage(0, index, 0, calendar).sendToTarget();
            }
        }, 0, 1000);
    }

    private void turnTo(int index, Calendar calendar) {
        if (index == mIndex) {
            return;
        }
        // Always forward: from 59 seconds to 0 the ring turns one step on, not back round.
        int steps = (index - mIndex + labels.length) % labels.length;
        mIndex = index;
        float startDegrees = mDegree % 360;
        mDegree = startDegrees + steps * mStepDegree;

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 360 - startDegrees, 360 - mDegree);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                double animatedFraction = animation.getAnimatedFraction();
                if (animatedFraction < 0.5 && animatedFraction >= 0.4) {
                    isSetSelectedText = false;
                    invalidate();
                }
            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isSetSelectedText = true;
                invalidate();
            }
        });
        objectAnimator.start();
        onValueChanged(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = SizeUtils.measureSize(getContext(), widthMeasureSpec);
        int height = SizeUtils.measureSize(getContext(), heightMeasureSpec);
        setMeasuredDimension(height, height);
        setTranslationX(-width / 2);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTimer.cancel();
    }

    /**
     * Distance from the centre to this ring's labels.
     */
    protected int getTextOffset() {
        int offset = 0;
        for (String text : getInnerTexts()) {
            offset += getMaxTextWidth(text) + SizeUtils.dp2px(getContext(), 12);
        }
        return offset;
    }

    protected int getMaxTextWidth(String text) {
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isDrawText || labels == null) return;
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        int offset = getTextOffset();
        float eachRotation = 0f;
        for (String text : labels) {
            Rect rect = new Rect();
            mPaint.getTextBounds(text, 0, text.length(), rect);
            // The label whose drawn angle is a multiple of 360 points right: the current value.
            float drawDegree = Float.parseFloat(format.format(eachRotation + 360f - mDegree));
            boolean selected = isSetSelectedText && drawDegree % 360 == 0;
            canvas.drawText(text, offset, rect.height() / 2, selected ? mSelectedPaint : mPaint);
            canvas.rotate(mStepDegree);
            eachRotation += mStepDegree;
        }
        canvas.restore();
    }
}
