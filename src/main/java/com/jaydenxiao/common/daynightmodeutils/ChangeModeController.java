package com.jaydenxiao.common.daynightmodeutils;

import android.app.Activity;

public class ChangeModeController {

    /**
     * Sets the activity's theme for the current mode; call it before setContentView.
     */
    public static void setTheme(Activity ctx, int dayStyle, int nightStyle) {
        ctx.setTheme(ChangeModeHelper.getChangeMode(ctx) == ChangeModeHelper.MODE_NIGHT ? nightStyle : dayStyle);
    }
}
