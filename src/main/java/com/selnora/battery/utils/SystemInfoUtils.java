package com.selnora.battery.utils;

import android.os.Build;

public class SystemInfoUtils {

    /**
     * The phone's model name.
     */
    public static String getModelName() {
        return Build.MODEL;
    }
}
