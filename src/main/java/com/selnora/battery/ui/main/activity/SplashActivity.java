/*
 * Decides where the app goes after launch. initView initialises third-party SDKs on the first
 * open, fills in the app name, loads the background image and sends a pay-status request. The
 * response callback sets the global vipOpen and isOpenAd flags and then either requests a splash
 * ad or waits 1500 ms. Every path ends in jumpPage followed by finish, which opens the guide on
 * first use and the main screen afterwards. The ad path uses mTTAdNative and mSplashContainer,
 * both set in initView before the request goes out.
 */
package com.selnora.battery.ui.main.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.global.TTAdManagerHolder;
import com.selnora.battery.ui.main.contract.SplashContract;
import com.selnora.battery.ui.main.model.SplashModel;
import com.selnora.battery.ui.main.presenter.SplashPresenter;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    private static final String TAG = "SplashActivity";
    @BindView(R.id.iv_activity_splash_bg)
    ImageView ivBg;
    @BindView(R.id.rl_activity_splash_advert)
    RelativeLayout rlAdvert;
    @BindView(R.id.iv_activity_splash_advert)
    ImageView ivAdvert;
    @BindView(R.id.tv_activity_splash_next)
    TextView tvNext;
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;

    private int httpVersionCode = 0;
    private String versionStringName;
    private String versionStringContent;
    private String versionUrl;
    private String must_update_version;
    private String audit_status = "pass";

    private DownloadManager manager;
    private int versionCode;
    private String strMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        // The SDKs are initialised only while MyApplication.openAppFirst is true; when it is false
        // this screen skips them.
        if (MyApplication.openAppFirst){
            //广告初始化
            TTAdManagerHolder.init(this);
            //友盟
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(true);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }

        // getAppName returns null when the label cannot be resolved, in which case both texts end
        // in "null".
        tvName.setText("Copyright © 2022 "+getAppName(this));
        tvCenterName.setText(getAppName(this));
        // thumbnail(0.5f) shows a half-resolution copy while the full image loads; options is a
        // field initialiser, so it already exists when initView runs.
        Glide.with(MyApplication.context).load(R.drawable.icon_splash_bg).thumbnail(0.5f).apply(options).into(ivBg);

        mSplashContainer = findViewById(R.id.splash_container);
        // Created here because loadSplashAd, which may run later from the response callback, uses
        // it without a null check.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        try {
            // If this lookup or building the request throws, the empty catch below swallows it and
            // no request is sent; a null result likewise ends initView before the request.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info == null) {
                return;
            }
            //接口请求
            Map<String, Object> params = new HashMap<>();
            // The request carries a fixed app id, the channel, a freshly built token and the
            // installed version code and name.
            params.put("appId", 4);
            params.put("channelId", AppUtils.getChannelId());
            params.put("token", MyUtils.createToken());
            params.put("versionCode", AppUtils.getAppVersionCode());
            params.put("versionName", AppUtils.getAppVersionName());

            // The view callbacks returnPayStatusInfo and showErrorTip below act on the outcome of
            // this request.
            mPresenter.getPayStatusInfo(params);
        } catch (Exception e) {
        }

    }

    /**
     * Keeps the memory cache on, disables the fade-in, shows the alpha_color resource until the
     * image arrives and crops it to fill the view.
     */
    RequestOptions options= new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .centerCrop();

    private boolean mForceGoMain;
    /**
     * Slot id sent with every splash ad request in loadSplashAd.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    /**
     * Chooses between the express and the image size setter in loadSplashAd.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * 获取传递过来的参数
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    private static final int AD_TIME_OUT = 3000;
    private long startTime = AD_TIME_OUT;
    /**
     * Host view the rendered ad is drawn into; looked up in initView.
     */
    private FrameLayout mSplashContainer;
    /**
     * Runs the delayed navigation; whatever is still pending goes at destroy.
     */
    private Handler mHandler = new Handler();
    private CSJSplashAd mSplashAd;
    private TTAdNative mTTAdNative;

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> response) {

        // Only the code "000000" with non-null data can lead to an ad; any other code, or missing
        // data, goes straight to the delayed navigation.
        if(response.getCode().equals("000000")){
            if (response.getData() != null){
                // showPurchase 0 turns vipOpen off; any other value, such as 1, turns it on.
                if(response.getData().getShowPurchase() == 0){
                    MyApplication.vipOpen = false;
                }else{
                    MyApplication.vipOpen = true;
                }

                // showAdverts works the same way for isOpenAd. With ads off the screen waits 1500
                // ms and moves on; with ads on, navigation is left to the ad callbacks.
                if (response.getData().getShowAdverts() == 0){
                    MyApplication.isOpenAd = false;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jumpPage();
                            finish();
                        }
                    },1500);
                }else {
                    MyApplication.isOpenAd = true;
                    loadSplashAd();
                }
            }else {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage();
                        finish();
                    }
                },1500);
            }
        }else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpPage();
                    finish();
                }
            },1500);
        }
    }

    @Override
    public void returnCommonData(BaseDataListBean response) {

    }

    /**
     * Resolves the application label resource to text. A label given as a literal string has
     * labelRes 0, getString then throws, and the catch returns null. The method is synchronized on
     * the class, so concurrent callers run one at a time.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRid);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean dataBeanList) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // The message is ignored; a failed request leads to the same 1500 ms delay and navigation
        // as a non-success response.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpPage();
                finish();
            }
        },1500);
    }

    /**
     * 跳转页面
     * */
    private void jumpPage(){
        // The flag defaults to true, so a fresh install sees GuideActivity once; after that the
        // flag is false and every later launch opens MainActivity.
        if (PreferenceUtils.getBoolean(SplashActivity.this,"IS_FIRST_USE",true)){
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            // Written right after starting the guide and before the caller's finish, so the next
            // launch goes to MainActivity even if the guide is closed at once.
            PreferenceUtils.putBoolean(this,"IS_FIRST_USE",false);
        }else{
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot = null;
        // Express ads take the expected view size through setExpressViewAcceptedSize, image ads
        // through setImageAcceptedSize; both ask for 1080 by 1920.
        if (mIsExpress) {
            //模板广告需要传入期望广告view的宽、高
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                // Navigation is scheduled as soon as the ad loads, so a rendered ad stays on
                // screen only until this 1500 ms timer fires and the activity finishes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage();
                        finish();
                    }
                },1500);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage();
                        finish();
                    }
                },1500);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // This callback schedules no navigation of its own; it only keeps the ad and draws
                // it into mSplashContainer.
                mSplashAd = ad;
                //展示开屏广告
                mSplashAd.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure follows a load success, whose navigation is replaced by this
                // one, so the next screen opens once, 1500 ms later.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage();
                        finish();
                    }
                },1500);
            }

        }, 2000);
    }


    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }

    private void showToast(String msg) {
        ToastUitl.showShort(msg);
    }

}
