package com.selnora.battery.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaydenxiao.common.commonwidget.StatusBarCompat;

public class StatusBarUtil {

    /**
     * A transparent status bar with the content drawn under it.
     */
    public static void setTranslucentStatus(Activity activity) {
        StatusBarCompat.translucentStatusBar(activity);
    }

    /**
     * Colours the status bar with a colour resource; dark icons when isDark is true.
     */
    public static void setStatusBarMode(Activity activity, boolean isDark, int colorId) {
        StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, colorId));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
