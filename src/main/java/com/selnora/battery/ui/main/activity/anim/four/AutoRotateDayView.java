/*
 * Draws one month of day labels around the view's centre and turns the whole view by one label
 * each time the calendar day changes. setTime builds the labels and the step angle, and start
 * schedules a once-per-second timer task. When the day of year differs, the task advances
 * mDayDegree and posts to mhandler, whose startRotation animates the view's rotation property on
 * the thread that created the view. onDraw redraws the labels, painting the one that ends up
 * pointing right with the white selected paint, except during the middle of a turn.
 */
package com.selnora.battery.ui.main.activity.anim.four;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import com.selnora.battery.R;
import com.selnora.battery.ui.main.activity.anim.four.utils.SizeUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 自动转动 选择一号到月底 从左侧转动到右侧
 */
public class AutoRotateDayView extends View {

    private Context mContext;
    private int borderColor;
    private float borderWidth;
    private int textColor;
    private float textSize;
    private boolean isDrawText;

    private Paint mPaint;

    private int sleepTime;//定时检查的间隔(毫秒)

    private float centerPointSize;//中心点的大小
    private float centerPointRadiu;//中心点的半径
    private int centerPointColor;//中心点的颜色
    private String centerPointType = "circle";//中心点的类型 = "rect"矩形  "circle"圆点 默认圆点

    /**
     * Static, so shared by every instance; onDraw resets it to 12dp on each draw before the labels
     * use it.
     */
    private static int drawNumberSpace;
    private int circleRadius = 0;
    /**
     * Total degrees turned so far: the step count times mDayStepDegree, reset only when it equals
     * exactly 360.
     */
    private float mDayDegree;

    //每天的文字 从起始日开始
    private String[] dayArray = null;

    /**
     * Angle before the latest step, kept so the animation starts from where the previous turn
     * ended.
     */
    public float startDegrees = 0f;

    /**
     * When false, no label gets the selected paint; startRotation clears it in mid-turn and sets
     * it again at the end.
     */
    private boolean isSetSelectedText = true;
    //画选中的数字
    private Paint mSelectedPaint;

    private Timer mTimer = new Timer();
    private DecimalFormat format = new DecimalFormat("#");
    /**
     * 保留两位小数
     */
    private DecimalFormat decimalformat = new DecimalFormat("#0.00");
    /**
     * The no-argument Handler binds to the Looper of the creating thread, so startRotation and
     * invalidate run there rather than on the Timer thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startRotation();
        }
    };

    /**
     * Skips attribute reading, so colours, sizes and sleepTime keep their field defaults.
     */
    public AutoRotateDayView(Context context) {
        super(context);
        this.mContext = context;
        initPainter();
    }

    public AutoRotateDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context, attrs);
        initPainter();
    }

    //自动拨动的Task 对时间进行判断
    private float mDayStepDegree = 12f;
    /**
     * Day of year at construction, so the first tick turns nothing unless the date has already
     * changed.
     */
    private int mDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    private TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // After a full circle of steps (30 days at 12 degrees is exactly 360), the angle wraps
            // back to 0.
            if (mDayDegree == 360f) {
                mDayDegree = 0f;
            }

            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_YEAR);

            // The step fires in the first tick of a new day, however late that tick comes.
            if (day != mDay) {
                mDay = day;
                // E.g. with a 12-degree step, startDegrees 24 becomes the old angle and mDayDegree
                // becomes 36.
                startDegrees = mDayDegree;
                mDayDegree = mDayDegree + mDayStepDegree;
                mhandler.sendEmptyMessage(0);
            }
        }
    };

    private void startRotation() {
        // Rotation runs from 360 - startDegrees to 360 - mDayDegree, e.g. 336 to 324, so the view
        // turns counter-clockwise by one step.
        AnimatorSet animatorSet = new AnimatorSet();

        //通过属性动画类转动
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 360 - startDegrees, 360 - mDayDegree);
        objectAnimator.setInterpolator(new AccelerateInterpolator());

        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                double animatedFraction = animation.getAnimatedFraction();
                // Between 40% and 50% of the animation, the highlight is turned off so no label
                // shows as selected while the wheel is moving.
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
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    private void init(Context context, AttributeSet attrs) {
        //初始化文字,边框,中心点的颜色和尺寸
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeView);
        // Every attribute falls back to a default; centerPointType becomes "circle" when empty or
        // absent.
        borderColor = ta.getColor(R.styleable.TimeView_borderColor, Color.WHITE);
        borderWidth = ta.getDimension(R.styleable.TimeView_borderWidth, SizeUtils.dp2px(context, 1));
        textColor = ta.getColor(R.styleable.TimeView_textColor, Color.parseColor("#999999"));
        textSize = ta.getDimension(R.styleable.TimeView_textSize, SizeUtils.dp2px(context, 12));
        isDrawText = ta.getBoolean(R.styleable.TimeView_isDrawText, true);

        centerPointColor = ta.getColor(R.styleable.TimeView_centerPointColor, Color.WHITE);
        centerPointSize = ta.getDimension(R.styleable.TimeView_centerPointSize, SizeUtils.dp2px(context, 5));
        centerPointRadiu = ta.getDimension(R.styleable.TimeView_centerPointRadiu, SizeUtils.dp2px(context, 2));
        centerPointType = ta.getString(R.styleable.TimeView_centerPointType);
        if (TextUtils.isEmpty(centerPointType)) {
            centerPointType = "circle";
        }

        //默认1000毫秒执行一次
        sleepTime = 1000;
        // The TypedArray must be recycled after the last read.
        ta.recycle();
    }

    private void initPainter() {
        //创建画笔
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        //画笔颜色
        mPaint.setColor(Color.BLACK);
        //画笔风格-空心
        mPaint.setStyle(Paint.Style.STROKE);
        //画笔宽度
        mPaint.setStrokeWidth(2);

        //创建画笔-白色-选中
        mSelectedPaint = new Paint();
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(Color.WHITE);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(1);
        // textSize is copied here, so the one-argument constructor leaves the selected paint at
        // size zero.
        mSelectedPaint.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = SizeUtils.measureSize(mContext,widthMeasureSpec);
        int height = SizeUtils.measureSize(mContext,heightMeasureSpec);
        // Both sides take the measured height, which gives a square view; the width spec only sets
        // the shift below.
        setMeasuredDimension(height, height);
        // Shifts the view left by half the width spec size.
        setTranslationX(-width / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawNumberSpace = SizeUtils.dp2px(getContext(), 12);
        // circleRadius is only read by drawCircleOut.
        circleRadius = getWidth() / 3;
        //绘制时间刻度数字
        drawDayNumber(canvas);
    }

    public AutoRotateDayView setTime(int startIndex, int monthNum) {
        // Accepts a start day from 1 to 31 and a month length from 28 to 31; anything else shows a
        // Toast and leaves the labels unchanged.
        if (startIndex >= 1 && startIndex <= 31 && (monthNum <= 31 && monthNum >= 28)) {
            //生成每天的文字
            dayArray = new String[monthNum];
            for (int i = 0; i < monthNum; i++) {
                //超过月底后从一号重新开始
                int curDay = (startIndex + i);
                // Wraps once past month end, e.g. startIndex 30 with 31 days gives 30号, 31号, 1号,
                // and so on.
                if (curDay > monthNum) {
                    curDay = curDay - monthNum;
                }
                dayArray[i] = (curDay) + "号";
            }
            // The step is rounded to two decimals, e.g. 360/31 = 11.6129 becomes 11.61 and 360/30
            // becomes 12.
            mDayStepDegree = Float.parseFloat(decimalformat.format(360f / dayArray.length));
            invalidate();
        } else {
            Toast.makeText(getContext(), "天数-不合法", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    public void start() {
        // java.util.Timer throws IllegalStateException if the same task is scheduled twice or the
        // timer has been cancelled, so this works once per view.
        mTimer.schedule(task, 0, sleepTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer thread once the view leaves the window; the timer cannot be restarted
        // afterwards.
        mTimer.cancel();
    }

    private void drawDayNumber(Canvas canvas) {
        if (isDrawText) {
            // Nothing is drawn until setTime has filled the labels.
            if (dayArray == null || TextUtils.isEmpty(dayArray[0])) return;

            //设置画布保存点
            canvas.save();

            //设置画笔颜色 风格 字体大小
            mPaint.setColor(textColor);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1);
            mPaint.setTextSize(textSize);

            //调整画布到中心点
            canvas.translate(getWidth() / 2, getHeight() / 2);

            // The canvas is now centred, and each label is drawn along the +x ray before the
            // canvas turns by one step.
            float eachRotation = 0f;

            //绘制每天的文字 依次旋转绘制
            for (int i = 0; i < dayArray.length; i++) {
                Rect rect = new Rect();
                String text = dayArray[i];
                mPaint.getTextBounds(text, 0, text.length(), rect);

                // Label i sits at i*step within the canvas, and the view itself is rotated by 360
                // - mDayDegree, so the sum is a multiple of 360 for the label that points right.
                float curDegrees = eachRotation + 360f - mDayDegree;

                // Rounding to a whole degree absorbs float drift, e.g. 3*11.61 + 360 - 34.83 is
                // about 360 and becomes 360.
                float drawDegree = Float.parseFloat(format.format(curDegrees));

                // Labels start past a gap sized to a sample year label and a sample month label,
                // each followed by drawNumberSpace; the baseline at half the text height roughly
                // centres each label on its ray.
                int textOffset = getMaxTextWidth("2020年") + drawNumberSpace + getMaxTextWidth("12月") + drawNumberSpace;
                //====================值正方向单独处理======================
                if (isSetSelectedText && drawDegree % 360 == 0) {
                    canvas.drawText(text, textOffset, rect.height() / 2, mSelectedPaint);
                } else {
                    canvas.drawText(text, textOffset, rect.height() / 2, mPaint);
                }

                //画布旋转角度
                canvas.rotate(mDayStepDegree);

                //每个刻度旋转角度累加 每天占 360/天数 度
                eachRotation += mDayStepDegree;
            }

            //回弹画布
            canvas.restore();
        }
    }

    /**
     * Resets mPaint's colour, style and size before measuring, matching what drawDayNumber sets,
     * so the width matches the drawn text.
     */
    private int getMaxTextWidth(String text) {
        //设置画笔颜色 风格 字体大小
        mPaint.setColor(textColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(textSize);

        //获取text绘制的边界
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }


    /**
     * Strokes a ring of circleRadius around the centre using the border colour and width.
     */
    private void drawCircleOut(Canvas canvas) {

        //设置画笔-颜色 - 风格 - 画笔宽度 - 字体尺寸
        mPaint.setColor(borderColor);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(textSize);
        //绘制一个圆环
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, mPaint);
    }

    private void drawCirclePoint(Canvas canvas) {

        //设置画笔 - 圆点颜色 - 画笔宽度 - 风格
        mPaint.setColor(centerPointColor);
        mPaint.setStrokeWidth(centerPointSize);
        // "rect" draws a point with stroke width centerPointSize, "circle" draws a filled dot of
        // centerPointRadiu, and any other type draws nothing.
        if (centerPointType.equals("rect")) {
            canvas.drawPoint(getWidth() / 2, getHeight() / 2, mPaint);
        } else if (centerPointType.equals("circle")) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, centerPointRadiu, mPaint);
        }
    }

}
