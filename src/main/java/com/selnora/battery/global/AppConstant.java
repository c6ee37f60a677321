/*
 * Holds compile-time constants shared across the app: placeholder SDK keys and ad slot ids, a
 * numeric app id, and the SharedPreferences key that records whether the user accepted the
 * agreement, which MyApplication reads at startup.
 */
package com.selnora.battery.global;

public class AppConstant {


    public static final String ABSOLUTELY_NAME = "";

    public static final String UMENG_APPKEY_VALUE = "YOUR_UMENG_APPKEY"; //友盟统计本应用的key

    public static final String OPEN_TOUTIAO_AD_ID = "YOUR_TOUTIAO_APP_ID"; //头条聚合广告打开时的广告位id

    public static final int APP_ID = 4;

    public static final String OPEN_TOUTIAO_AD_SPLASH_ID = "YOUR_TOUTIAO_SPLASH_ID"; //开屏广告id

    public static final String OPEN_TOUTIAO_AD_OPEN_VIDEO_ID = "YOUR_TOUTIAO_REWARD_VIDEO_ID"; //激励视频id

    public static final String OPEN_TOUTIAO_AD_CHAPING = "YOUR_TOUTIAO_INTERSTITIAL_ID"; //插屏广告id

    //SharedPreferences中用到的key
    public static final String FRIST_ENTER_MAIN_PRIVATE_AGREE = "frist_enter_main_private_agree"; //第一次进入主页面时是否已同意过协议
}
