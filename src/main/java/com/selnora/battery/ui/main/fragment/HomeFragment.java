/*
 * Shows the battery home screen. initView loads the background with Glide and registers a
 * BatteryHomeListener whose callbacks redraw the ring and the text from getBattery(). It also
 * shows the device model, starts MyService when a saved animation choice is switched on, and asks
 * HomePresenter for user info if a username is stored. The reply arrives in
 * returnUserInformationInfo, which sets the app-wide MyApplication.vipFlag. loadDialogAd holds a
 * separate full-screen video ad flow whose state is kept in mttFullVideoAd, mIsLoaded and
 * mHasShowDownloadActive.
 */
package com.selnora.battery.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaydenxiao.common.base.BaseFragment;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.global.TTAdManagerHolder;
import com.selnora.battery.receiver.BatteryHomeListener;
import com.selnora.battery.service.MyService;
import com.selnora.battery.ui.main.activity.MainActivity;
import com.selnora.battery.ui.main.activity.NewsPdfActivity;
import com.selnora.battery.ui.main.contract.HomeContract;
import com.selnora.battery.ui.main.model.HomeModel;
import com.selnora.battery.ui.main.presenter.HomePresenter;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.SystemInfoUtils;
import com.selnora.battery.widget.circle.ColorfulRingProgressView;

import java.util.HashMap;

public class HomeFragment extends BaseFragment<HomePresenter, HomeModel>
        implements HomeContract.View {

    public static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.iv_fragment_home_bg)
    ImageView ivHomeBg;
    @BindView(R.id.crpv_fragment_home)
    ColorfulRingProgressView crpv;
    @BindView(R.id.tv_fragment_home_help)
    TextView tvHelp;
    @BindView(R.id.tv_fragment_home_percent)
    TextView tvPercent;
    @BindView(R.id.tv_fragment_home_tips_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_fragment_home_tips_state_tip1)
    TextView tvStateTip1;
    @BindView(R.id.tv_fragment_home_tips_state_tip2)
    TextView tvStateTip2;
    @BindView(R.id.tv_fragment_home_tips_state_mah)
    TextView tvStateMah;
    @BindView(R.id.tv_fragment_home_tips_state_percent)
    TextView tvStatePercent;

    /**
     * Created in initCharge and unregistered in onDestroy, so onDestroy needs initCharge to have
     * run or this is still null.
     */
    private BatteryHomeListener listener;

    /**
     * A new ad loader is created on each loadDialogAd call.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set when an ad finishes loading and cleared right after it is shown, so one loaded ad is
     * shown at most once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTRewardVideoAd mttRewardVideoAd;

    private boolean mIsLoaded;//视频是否加载完成

    /**
     * Becomes true on the first download-progress event of an advertised app and returns to false
     * when that download goes idle.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Glide options for the background: a transparent colour while loading, icon_fragment_home_bg
     * as the fallback if the load fails, and memory caching left on.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_fragment_home_bg)
            .dontAnimate();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Requires the host activity to be MainActivity, because the cast throws ClassCastException
     * otherwise. The click is passed on to changeDataIcon there.
     */
    @OnClick(R.id.ll_fragment_home_tips_animation)
    public void clickAnimationList(){
        ((MainActivity)getActivity()).changeDataIcon();
    }

    @Override
    protected void initView() {
        // The application context ties this Glide request to the app's lifetime rather than this
        // fragment's. thumbnail(0.5f) shows a half-resolution copy first.
        Glide.with(MyApplication.context).load(R.drawable.icon_fragment_home_bg)
                .thumbnail(0.5f)
                .apply(options)
                .into(ivHomeBg);
        //初始化
        initCharge();
        //初始进度条
        crpv.setPercent(0f);
        tvPercent.setText("0%");
        //获取手机型号
        String modelName = SystemInfoUtils.getModelName();
        // Prefixing "" turns a null model name into the text "null" instead of passing null to
        // setText.
        tvPhoneName.setText("" + modelName);

        //获取电量
        crpv.setPercent(getBattery());
        // These overwrite the 0% start values set just above. For example, a getBattery() of 57
        // gives a 57-percent ring and the text "57%".
        tvPercent.setText(getBattery() + "%");
        // Stays a placeholder until the first onStateChanged callback replaces it with the stored
        // temperature.
        tvStateMah.setText("-");

        //判断之前选择的是否在开启动画
        String data_index = PreferenceUtils.getString(getActivity(), "battery_animation_index", "0");
        // Example: index "3" with the toggle "on" starts MyService. Index "3" with "off", or the
        // default "0" with any toggle, starts nothing.
        String battery_animation_open = PreferenceUtils.getString(getActivity(), "battery_animation_open", "on");
        if (!data_index.equals("0")&&battery_animation_open.equals("on")){
            Intent intent=new Intent(getActivity(), MyService.class);
            getActivity().startService(intent);
        }
        //获取用户信息
        HashMap<String, Object> map = new HashMap<>();
        // Request body for the user-info call: app id 4, the stored phone number, the global
        // access token and a fresh token from MyUtils.createToken().
        map.put("appId", 4);
        String username = PreferenceUtils.getString(MyApplication.context,"username", "");
        // With no stored username the method returns here, no request is made and
        // MyApplication.vipFlag keeps its current value.
        if (TextUtils.isEmpty(username)){
            return;
        }
        map.put("phoneNumber", username);
        map.put("accessToken", MyApplication.access_token);
        map.put("token", MyUtils.createToken());
        mPresenter.getUserInformationInfo(map);
    }

    @OnClick(R.id.tv_fragment_home_help)
    public void clickHelpPdf() {
        // Opens NewsPdfActivity with the help PDF's file name and a screen title as extras.
        Intent intent = new Intent(getActivity(), NewsPdfActivity.class);
        intent.putExtra("pdf_url", "buttery_help.pdf");
        intent.putExtra("title", "帮助指引");
        startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_word;
    }

    /**
     * Registers one set of callbacks on a new BatteryHomeListener. Each callback re-reads the
     * level through getBattery(), so the numbers shown come from BatteryManager at the moment the
     * callback runs.
     */
    private void initCharge() {
        listener = new BatteryHomeListener(getActivity());
        listener.register(new BatteryHomeListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("dev", "MainActivity --> onStateChanged--> ");
                // Each callback swallows any exception, including the NullPointerException it
                // would hit if it ran after the view binding had nulled these fields.
                try {
                    crpv.setPercent(getBattery());
                    tvPercent.setText(getBattery() + "%");
                    tvStatePercent.setText("当前电量：" + getBattery() + "%");
                    // Temperature is read from the "mtemperature" preference and falls back to "-"
                    // if the key is absent. For example, a stored "31" shows as 31℃.
                    String temperature = PreferenceUtils.getString(getActivity(), "mtemperature", "-");
                    tvStateMah.setText("电池温度:"+temperature + "℃");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateLow() {

                Log.e("dev", "MainActivity --> onStateLow--> ");
                try {
                    // Low and okay updates refresh only the percentage views and leave the
                    // temperature and charging labels as they were.
                    crpv.setPercent(getBattery());
                    tvStatePercent.setText("当前电量：" + getBattery() + "%");
                    tvPercent.setText(getBattery() + "%");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateOkay() {

                Log.e("dev", "MainActivity --> onStateOkay--> ");
                try {
                    crpv.setPercent(getBattery());
                    tvStatePercent.setText("当前电量：" + getBattery() + "%");
                    tvPercent.setText(getBattery() + "%");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStatePowerConnected() {
                try {

                    // A connection change sets the two status labels to the cable-connected and
                    // charging texts and updates the percentage line; the ring is left to the
                    // other callbacks.
                    tvStateTip1.setText("数据线已经连接");
                    tvStateTip2.setText("充电中...");
                    tvStatePercent.setText("当前电量：" + getBattery() + "%");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStatePowerDisconnected() {
                try {
                    tvStateTip1.setText("数据线未连接");
                    tvStateTip2.setText("未充电");
                    tvStatePercent.setText("当前电量：" + getBattery() + "%");
                } catch (Exception e) {

                }
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 获取电池信息
     */

    public int getBattery() {
        try {
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percentage. Any
            // exception, such as a failed system-service lookup, yields 0, so callers always get a
            // number.
            BatteryManager manager=(BatteryManager) MyApplication.getAppContext().getSystemService(Context.BATTERY_SERVICE);
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in initCharge so the listener stops receiving battery
        // events once the fragment is destroyed.
        listener.unregister();
        super.onDestroy();
    }

    /**
     * 加载广告插屏广告
     *
     */
    private void loadDialogAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        // The slot asks for a vertical full-screen video with a 500 by 500 express size and allows
        // deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946572805")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        // Two callbacks work together: onFullScreenVideoAdLoad stores the ad and marks it not yet
        // cached, then onFullScreenVideoCached marks it cached and shows it.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("", msg + "    code......" + code);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                if (mttFullVideoAd != null && mIsLoaded) {
                    // Dropping the reference after showing means a repeat cached callback finds
                    // null and shows nothing.
                    mttFullVideoAd.showFullScreenVideoAd(getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

                    mttFullVideoAd = null;
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                // Marks the newly stored ad as not yet cached; onFullScreenVideoCached sets this
                // back to true.
                mIsLoaded = false;
                // The interaction listener only logs show, bar click, close, completion and skip
                // events.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Going idle resets the flag, so the next active download sets it again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });
    }


    /**
     * The loading, error, application, pay-status and update callbacks are empty, so those
     * presenter results do not change this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnApplicationInfo(BaseResponse httpResult) {

    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> response) {

    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean updateInfoBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> response) {
        // A vipFlag of 1 sets the global flag to true; any other value, such as 0 or 2, sets it to
        // false. response.getData() must be non-null.
        if (response.getData().getVipFlag() == 1) {
            MyApplication.vipFlag = true;
        } else {
            MyApplication.vipFlag = false;
        }
    }
}
