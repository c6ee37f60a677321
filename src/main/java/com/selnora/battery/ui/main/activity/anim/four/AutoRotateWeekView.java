/*
 * Supplies the weekday labels and the current weekday of the time wheel's week ring.
 */
package com.selnora.battery.ui.main.activity.anim.four;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Ring of the weekdays "星期X" in the time wheel; 0 is Sunday, 6 Saturday.
 */
public class AutoRotateWeekView extends AutoRotateView {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public AutoRotateWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * week must be 0-6. For week 5 the labels run "星期五", "星期六", "星期日" and on, wrapping through
     * WEEK.
     */
    public AutoRotateWeekView setTime(int week) {
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            labels[i] = "星期" + WEEK[(week + i) % 7];
        }
        setLabels(week, labels);
        return this;
    }

    @Override
    protected int getValue(Calendar calendar) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 matches the WEEK
        // indexes.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected String[] getInnerTexts() {
        // Only the year, month and day rings lie inside this one.
        return new String[]{"2020年", "12月", "30号"};
    }
}
