/*
 * Reads the app's channel name from its manifest meta-data, falling back to "official".
 */
package com.selnora.battery.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * The distribution channel from the manifest's UMENG_CHANNEL meta-data, or "official" when
     * there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all. getString also gives
            // null when the key is absent or holds a non-string value, and every null ends up as
            // "official".
            String channel = info.metaData == null ? null : info.metaData.getString(CHANNEL_KEY);
            return channel == null ? DEFAULT_CHANNEL : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }
}
