/*
 * Holds the application context from initContext and answers channel and version queries with it.
 * initContext must run before any getter, or the getters fail on a null context.
 */
package com.selnora.battery.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own channel and version, read with the context given at start.
 */
public class AppUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void initContext(Context context) {
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold an activity.
        AppUtils.context = context.getApplicationContext();
    }

    public static String getChannelId() {
        return ChannelUtil.getChannel(context);
    }

    public static int getAppVersionCode() {
        return MyUtils.getPackageCode(context);
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Shared with MyUtils. It returns null instead of throwing when the package lookup fails, and
     * the callers turn that into "" or 0.
     */
    static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
