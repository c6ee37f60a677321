/*
 * Keeps one text per card (hours, minutes, seconds) and draws them as flip cards. A main-thread
 * Handler runs mTick once a second. Each tick, updateTime reads the clock, stores the old text and
 * the change time for each card that changed, sets the blink state, invalidates and reports to the
 * listener. onDraw sizes two or three cards from the view, animates each card changed less than
 * FLIP_TIME ago, and asks for more frames until every flip ends. The three arrays share one index:
 * 0 hours, 1 minutes, 2 seconds.
 */
package com.selnora.battery.ui.main.activity.anim.one;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Retro flip clock: HH:MM (and :SS) on cards, each card flipping over when its number changes.
 * resume() starts a tick every second, pause() stops it; each tick reports the seconds since
 * midnight to the IElapsedTimeListener, e.g. "43199" at 11:59:59.
 */
public class FlipClockView extends View {
    /**
     * Length of one flip in milliseconds: the card shrinks for the first 200 and grows back for
     * the last 200.
     */
    private static final long FLIP_TIME = 400;

    private final Paint mCardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final RectF mCard = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Empty until the first tick, which is how updateTime tells a first value from a change.
     */
    private final String[] mShown = {"", "", ""};
    /**
     * The text drawn during the first half of a card's flip.
     */
    private final String[] mOld = {"", "", ""};
    /**
     * uptimeMillis of each card's last change; it stays 0 until then, so onDraw sees a progress
     * far above 1 and draws no flip.
     */
    private final long[] mFlipStart = new long[3];
    private boolean isShowSecond = true;
    private boolean isGlint = true;
    private boolean isSeparatorOn = true;
    private IElapsedTimeListener mListener;

    /**
     * Reposts itself after every run, so ticks go on until pause removes it; each tick reads the
     * clock afresh rather than counting.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            updateTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mLinePaint.setColor(Color.BLACK);
        updateColor(Color.WHITE, Color.DKGRAY);
    }

    public void setListener(IElapsedTimeListener listener) {
        mListener = listener;
    }

    /**
     * Removing first means a second resume leaves one pending tick, not two; the immediate run
     * shows the time without waiting a second.
     */
    public void resume() {
        mHandler.removeCallbacks(mTick);
        mTick.run();
    }

    public void pause() {
        mHandler.removeCallbacks(mTick);
    }

    public void updateColor(int textColor, int bgColor) {
        mTextPaint.setColor(textColor);
        mCardPaint.setColor(bgColor);
        invalidate();
    }

    public void setFlipClockIsShowSecond(boolean isShowSecond) {
        this.isShowSecond = isShowSecond;
        invalidate();
    }

    public void setFlipClockIsGlint(boolean isGlint) {
        this.isGlint = isGlint;
        invalidate();
    }

    private void updateTime() {
        Calendar now = Calendar.getInstance();
        int[] values = {now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 3; i++) {
            // Always two digits: 7 becomes "07".
            String text = values[i] < 10 ? "0" + values[i] : String.valueOf(values[i]);
            if (!text.equals(mShown[i])) {
                // The first value shows at once; a later change flips the card over.
                mOld[i] = mShown[i].isEmpty() ? text : mShown[i];
                mShown[i] = text;
                // Uses the same clock as the progress in onDraw, so the flip starts from this
                // tick.
                mFlipStart[i] = SystemClock.uptimeMillis();
            }
        }
        // With glint on, the dots show only on even seconds, so they blink with a two-second
        // period; with glint off they stay on.
        isSeparatorOn = !isGlint || values[2] % 2 == 0;
        invalidate();
        if (mListener != null) {
            // Seconds since midnight: 14:05:09 gives 14*3600 + 5*60 + 9 = 50709.
            mListener.onChange(String.valueOf(values[0] * 3600 + values[1] * 60 + values[2]));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With seconds hidden, updateTime still updates the seconds card, but it is not drawn.
        int count = isShowSecond ? 3 : 2;
        // Cards are 1.2 times as high as wide, with a separator of a third of a card between them.
        float cardWidth = Math.min(getWidth() * 0.9f / (count + (count - 1) / 3f), getHeight() / 1.2f);
        float cardHeight = cardWidth * 1.2f;
        float gap = cardWidth / 3;
        // Centres the row. At 1000 by 400 with seconds, cardWidth = min(900 / 3.667, 400 / 1.2) =
        // 245.5 and gap = 81.8, so the row spans 900 and starts at 50.
        float left = (getWidth() - count * cardWidth - (count - 1) * gap) / 2;
        float top = (getHeight() - cardHeight) / 2;
        float centerY = top + cardHeight / 2;
        mTextPaint.setTextSize(cardHeight * 0.6f);
        boolean flipping = false;
        for (int i = 0; i < count; i++) {
            float x = left + i * (cardWidth + gap);
            // The fraction of the flip that has passed; 1 or more means the flip is done.
            float progress = (SystemClock.uptimeMillis() - mFlipStart[i]) / (float) FLIP_TIME;
            canvas.save();
            if (progress < 1) {
                // The card folds to its middle line with the old number and opens with the new one.
                flipping = true;
                // The height factor |1 - 2p| falls from 1 to 0 and then rises back, so at p = 0.25
                // or 0.75 the card is half height. The 0.02 floor keeps a thin card at the
                // midpoint.
                canvas.scale(1, Math.max(Math.abs(1 - 2 * progress), 0.02f), x, centerY);
            }
            mCard.set(x, top, x + cardWidth, top + cardHeight);
            canvas.drawRoundRect(mCard, cardWidth / 10, cardWidth / 10, mCardPaint);
            // The number switches at 0.5, where the card is flattest.
            String text = progress < 0.5f ? mOld[i] : mShown[i];
            // ascent is negative and descent positive, so this puts the text's vertical middle on
            // centerY.
            float baseline = centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            canvas.drawText(text, x + cardWidth / 2, baseline, mTextPaint);
            // Restoring before the line and the dots keeps a flipping card's scale from squashing
            // them.
            canvas.restore();
            // A 2-pixel black line across each card's middle, drawn at full size even during a
            // flip.
            canvas.drawRect(x, centerY - 1, x + cardWidth, centerY + 1, mLinePaint);
            // Dots sit in the gap to the left of every card after the first, a fifth of the card
            // height above and below the middle, in the text colour.
            if (i > 0 && isSeparatorOn) {
                float dotX = x - gap / 2;
                float radius = gap / 6;
                canvas.drawCircle(dotX, centerY - cardHeight / 5, radius, mTextPaint);
                canvas.drawCircle(dotX, centerY + cardHeight / 5, radius, mTextPaint);
            }
        }
        if (flipping) {
            // Frames keep coming only while some card flips; otherwise the next redraw waits for a
            // tick or a setter.
            postInvalidateOnAnimation();
        }
    }

    public interface IElapsedTimeListener {
        void onChange(String mTime);
    }
}
