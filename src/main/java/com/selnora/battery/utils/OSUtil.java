package com.selnora.battery.utils;

import android.text.TextUtils;

public class OSUtil {

    /**
     * True on Xiaomi's MIUI, which names its version in the system property ro.miui.ui.version.name.
     */
    public static boolean isMIUI() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String version = (String) properties.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty(version);
        } catch (Exception e) {
            return false;
        }
    }
}
