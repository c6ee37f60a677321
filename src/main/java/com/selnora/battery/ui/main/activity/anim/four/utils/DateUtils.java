package com.selnora.battery.ui.main.activity.anim.four.utils;

import java.util.Calendar;

/**
 * Calendar helpers of the time-wheel rings.
 */
public class DateUtils {

    /**
     * Days in a month, month 1-12; e.g. 29 for February 2024.
     */
    public static int getDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
