package com.selnora.battery.ui.main.activity.anim.four;

import android.content.Context;
import android.util.AttributeSet;

import com.selnora.battery.ui.main.activity.anim.four.utils.DateUtils;

import java.util.Calendar;

/**
 * Ring of the months "N月", next to the year in the centre of the time wheel. When the month
 * changes it hands the new month's length to changeDay, and the year to changeYear: once when it
 * starts and again when a new year begins.
 */
public class AutoRotateMonthView extends AutoRotateView {
    private OnChangeTimeListener mChangeTimeListener;
    private int mYear;

    public AutoRotateMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeTimeListener(OnChangeTimeListener listener) {
        mChangeTimeListener = listener;
    }

    /**
     * month is 1-12; days, the length of the current month, belongs to the day ring, which the
     * listener re-ranges when the month changes.
     */
    public AutoRotateMonthView setTime(int month, int days) {
        String[] labels = new String[12];
        for (int i = 0; i < 12; i++) {
            labels[i] = (month - 1 + i) % 12 + 1 + "月";
        }
        setLabels(month, labels);
        return this;
    }

    @Override
    public void start() {
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        if (mChangeTimeListener != null) {
            mChangeTimeListener.changeYear(mYear);
        }
        super.start();
    }

    @Override
    protected int getValue(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    @Override
    protected String[] getInnerTexts() {
        return new String[]{"2020年"};
    }

    @Override
    protected void onValueChanged(Calendar calendar) {
        if (mChangeTimeListener == null) {
            return;
        }
        int year = calendar.get(Calendar.YEAR);
        if (year != mYear) {
            mYear = year;
            mChangeTimeListener.changeYear(year);
        }
        mChangeTimeListener.changeDay(DateUtils.getDays(year, calendar.get(Calendar.MONTH) + 1));
    }

    public interface OnChangeTimeListener {
        void changeYear(int year);

        void changeDay(int count);
    }
}
