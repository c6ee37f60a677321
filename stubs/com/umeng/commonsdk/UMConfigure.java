/* Stand-in for UMeng's analytics SDK (com.umeng.umsdk:common 9.5.6 is served, but its classes have
 * no stack map frames and fail the JVM's verifier under Robolectric): plain, with only what the app
 * calls; it notes each call in the log and sends nothing. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i(TAG, "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init");
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
