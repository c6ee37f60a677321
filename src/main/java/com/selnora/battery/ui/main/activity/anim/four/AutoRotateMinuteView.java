/*
 * Supplies the minute labels and the current minute of the time wheel's minute ring.
 */
package com.selnora.battery.ui.main.activity.anim.four;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Ring of the minutes "N分" in the time wheel.
 */
public class AutoRotateMinuteView extends AutoRotateView {

    public AutoRotateMinuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Label i holds (minute + i) % 60. For minute 58 the labels run "58分", "59分", "0分" and on.
     */
    public AutoRotateMinuteView setTime(int minute) {
        String[] labels = new String[60];
        for (int i = 0; i < 60; i++) {
            labels[i] = (minute + i) % 60 + "分";
        }
        setLabels(minute, labels);
        return this;
    }

    @Override
    protected int getValue(Calendar calendar) {
        return calendar.get(Calendar.MINUTE);
    }

    @Override
    protected String[] getInnerTexts() {
        // Besides the date rings, the widest hour label "23时" pushes the minutes further out.
        return new String[]{"2020年", "12月", "30号", "星期三", "23时"};
    }
}
