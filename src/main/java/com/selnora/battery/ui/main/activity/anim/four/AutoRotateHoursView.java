/*
 * Supplies the hour labels and the current hour of the time wheel's hour ring.
 */
package com.selnora.battery.ui.main.activity.anim.four;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Ring of the hours "N时" (0-23) in the time wheel.
 */
public class AutoRotateHoursView extends AutoRotateView {

    public AutoRotateHoursView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Label i holds (hour + i) % 24, so index 0 is the given hour. For hour 22 the labels run
     * "22时", "23时", "0时" and on.
     */
    public AutoRotateHoursView setTime(int hour) {
        String[] labels = new String[24];
        for (int i = 0; i < 24; i++) {
            labels[i] = (hour + i) % 24 + "时";
        }
        setLabels(hour, labels);
        return this;
    }

    @Override
    protected int getValue(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    protected String[] getInnerTexts() {
        // The widest labels of the year, month, day and week rings set how far out the hour labels
        // sit.
        return new String[]{"2020年", "12月", "30号", "星期三"};
    }
}
