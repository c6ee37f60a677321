/*
 * Returns the pixel height and width from the display metrics of the given context's resources.
 */
package com.selnora.battery.widget.battery;

import android.content.Context;

/**
 * Size of the display in pixels.
 */
public class DisplayUtils {

    public static int getDisplayHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
