/*
 * A static flag makes repeated init calls do nothing once one has finished. The config passes the
 * app id constant and the app's name string.
 */
package com.selnora.battery.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selnora.battery.R;

/**
 * Starts the ad SDK once and hands out its manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        // Does not call init itself, so init must have run first.
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(AppConstant.OPEN_TOUTIAO_AD_ID)
                    .appName(context.getString(R.string.app_name))
                    .build());
            // Set only after TTAdSdk.init returns, so if init throws, the flag stays false and a
            // later call tries again.
            sInit = true;
        }
    }
}
