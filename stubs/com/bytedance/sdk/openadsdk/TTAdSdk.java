/* Stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the app calls; it never has an ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init " + config.getAppId());
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
