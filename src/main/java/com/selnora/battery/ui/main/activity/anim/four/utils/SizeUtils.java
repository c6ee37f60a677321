package com.selnora.battery.ui.main.activity.anim.four.utils;

import android.content.Context;
import android.view.View;

/**
 * Size helpers of the time-wheel rings.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The size a measure spec gives, or 200 dp when it leaves the size open.
     */
    public static int measureSize(Context context, int measureSpec) {
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return dp2px(context, 200);
        }
        return View.MeasureSpec.getSize(measureSpec);
    }
}
