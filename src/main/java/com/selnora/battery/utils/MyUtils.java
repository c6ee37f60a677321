package com.selnora.battery.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.selnora.battery.global.AppConstant;
import com.selnora.battery.global.MyApplication;

import java.util.UUID;

public class MyUtils {

    /**
     * A fresh token for each request: the SHA-1 of a random seed, as 40 lowercase hex digits.
     */
    public static String createToken() {
        return MyApplication.getToken(AppConstant.ABSOLUTELY_NAME + UUID.randomUUID() + System.currentTimeMillis());
    }

    /**
     * The installed version code of this app.
     */
    public static int getPackageCode(Context context) {
        PackageInfo info = AppUtils.getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
