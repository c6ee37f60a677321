/*
 * Sets up process-wide state at app start: onCreate stores the context, restores the saved access
 * token and opens the greenDAO database, then either initialises the ad, analytics, crash-report
 * and novel SDKs or only pre-initialises UMeng, depending on the saved agreement flag. The public
 * static fields serve as shared global state, and the response converter uses context and clears
 * access_token. onCreate must run before anything reads context or the DAO session.
 */
package com.selnora.battery.global;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.novel.pangolin.NovelConfig;
import com.bytedance.novel.pangolin.NovelSDK;
import com.bytedance.novel.pangolin.PangolinDocker;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.database.greenDao.db.DaoMaster;
import com.selnora.battery.database.greenDao.db.DaoSession;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.ChannelUtil;
import com.selnora.battery.utils.EncryptUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends BaseApplication {
    private DaoSession daoSession;
    public static Context context;
    /**
     * Empty means not logged in; alreadyLoginIn tests exactly this value.
     */
    public static String access_token = "";
    public static String device_token = "";
    public static String language = "0";
    public static int nfcCount;
    public static boolean vipFlag;
    public static boolean vipOpen;
    /**
     * Only the agreed branch of onCreate sets this to false.
     */
    public static boolean openAppFirst = true; //判断是否第一次打开
    public static boolean isOpenAd;

    public void onCreate() {
        super.onCreate();
        context = this;
        access_token = PreferenceUtils.getString(this, "access_token", "");
        AppUtils.initContext(this);
        initGreenDao();
        // The flag defaults to false, so a fresh install takes the pre-init branch until the flag
        // is saved.
        if (PreferenceUtils.getBoolean(context, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false)) {
            //正常初始化
            TTAdManagerHolder.init(this);
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(true);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            openAppFirst = false;
            NovelConfig novelConfig = new NovelConfig.Builder()
                    .appName("battery_animation")
                    .appVersionName("1.8.0")
                    .appVersionCode(9)
                    .channel("xiaomi")
                    .initInnerApplog(true)
                    .initInnerOpenAdSdk(true)
                    .jsonFileName("config.json")
                    .normalFontSize("n")
                    .readerFontSize(1)
                    .build();
            NovelSDK.INSTANCE.attach(new PangolinDocker(novelConfig), this);
        } else {
            //预初始化UMeng
            UMConfigure.preInit(this, AppConstant.UMENG_APPKEY_VALUE, ChannelUtil.getChannel(this));
        }
        // This is written on every start in both branches, so this preference always begins a
        // process as off.
        PreferenceUtils.putString(this, "usb_un_insert", "off");

    }

    /**
     * Returns the lowercase hex SHA-1 of the input, or two spaces for an empty string; a null
     * input throws.
     */
    public static String getToken(String string) {
        String sha1HexStr = EncryptUtils.encryptSHA1ToString(string);
        if (string.equals("")) {
            return "  ";
        } else {
            return sha1HexStr.toLowerCase();
        }
    }

    private void initGreenDao() {
        // Creates or opens aserbao.db; the session stays null until onCreate runs this.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "aserbao.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 未登录时提示并返回true
     */
    public static boolean alreadyLoginIn() {
        // Shows the toast and returns true when no token is stored, so true means not logged in.
        if (TextUtils.isEmpty(access_token)) {
            ToastUitl.showShort("您还没有登录,请先登录");
        }
        return TextUtils.isEmpty(access_token);
    }

    public static boolean getVip() {
        return vipFlag;
    }

    public static boolean getOpenVip() {
        return vipOpen;
    }


    public static int getNfcCount() {
        return nfcCount;
    }

    public static boolean getAdOpen() {
        return isOpenAd;
    }


}
