package com.jaydenxiao.common.daynightmodeutils;

import android.content.Context;

/**
 * The day or night mode the user chose, kept in preferences: 1 is day (the default), 2 is night.
 */
public class ChangeModeHelper {
    public static final int MODE_DAY = 1;
    public static final int MODE_NIGHT = 2;
    private static final String Mode = "mode";

    public static int getChangeMode(Context ctx) {
        return ctx.getSharedPreferences("change_mode", Context.MODE_PRIVATE).getInt(Mode, MODE_DAY);
    }
}
