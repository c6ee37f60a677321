/*
 * Hosts the app's bottom-tab screen. Each tab click swaps a tagged fragment into the fl_root
 * container through changeFunctionFragment, then repaints the tab icons and labels so only the
 * chosen tab looks pressed. On creation, initView shows the home tab and sends several presenter
 * requests: an update check, an app and device report, a purchase-visibility query, and a
 * user-details query when a stored username exists. The presenter answers through the return*
 * callbacks, which either write shared flags on MyApplication or show an update dialog.
 * mCurrentFragment is the state that links one tab switch to the next, and onDestroy releases the
 * dialog fields.
 */
package com.selnora.battery.ui.main.activity;

import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.novel.pangolin.NovelSDK;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.AppConstant;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.contract.HomeContract;
import com.selnora.battery.ui.main.fragment.HistoryFragment;
import com.selnora.battery.ui.main.fragment.HomeFragment;
import com.selnora.battery.ui.main.fragment.SecondFragment;
import com.selnora.battery.ui.main.fragment.UserFragment;
import com.selnora.battery.ui.main.model.HomeModel;
import com.selnora.battery.ui.main.presenter.HomePresenter;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.DeviceIdUtil;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.DialogUtil;
import com.selnora.battery.widget.dialog.CustomDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * mPresenter and mModel come from BaseActivity; initPresenter hands both this view and the model
 * to the presenter.
 */
public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    private static final double DOUBLE_TIME = 500;

    @BindView(R.id.iv_main_menu_one)
    ImageView ivHome;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivMine;
    @BindView(R.id.iv_main_menu_data)
    ImageView ivData;
    @BindView(R.id.iv_main_menu_market)
    ImageView ivRead;

    @BindView(R.id.iv_main_menu_pk)
    ImageView ivPk;
    @BindView(R.id.tv_main_menu_one)
    TextView tvHome;
    @BindView(R.id.tv_main_menu_three)
    TextView tvMine;
    @BindView(R.id.tv_main_menu_data)
    TextView tvData;
    @BindView(R.id.tv_main_menu_market)
    TextView tvMarket;
    @BindView(R.id.tv_main_menu_new_pk)
    TextView tvPk;

    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_main_menu_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_main_menu_market)
    RelativeLayout rlMarket;
    @BindView(R.id.rl_main_menu_pk)
    RelativeLayout rlPk;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    private String strMap;
    /**
     * The fragment currently shown in fl_root, which changeFunctionFragment hides on the next
     * switch. It is null until the first switch and is not saved across recreation, so after a
     * restore it starts out null again.
     */
    private Fragment mCurrentFragment;
    private long lastClickTime;
    /**
     * Assigned only when the user confirms the update download.
     */
    private DownloadManager manager;
    /**
     * Update details copied from the latest update response. versionUrl and versionStringName keep
     * their earlier value when the response field is null.
     */
    private String versionUrl;
    private String versionStringName;
    private String versionStringContent;
    private int versionCode;
    private CustomDialog customDialogNotification;
    /**
     * Update prompt built in returnAppUpdateInfo; dismissDialogAll dismisses it but leaves the
     * reference in place.
     */
    private Dialog dialogUpdate;
    private static final String TAG = "MainActivity: ";
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();
    /**
     * dialogNoPrivate is created by showRejectDialog; onDestroy cancels and clears both fields.
     */
    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;

    @Override
    public void initPresenter() {
        // The presenter calls made in initView depend on this link between view, presenter and
        // model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(MainActivity.this);
        // The home fragment becomes mCurrentFragment before the tab bar is repainted, so the first
        // screen and the highlighted tab agree.
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();
        //应用更新
        Map<String, Object> mapUpdate = new HashMap<>();
        // Update-check request; the presenter delivers the answer to returnAppUpdateInfo.
        mapUpdate.put("appId", AppConstant.APP_ID);
        mapUpdate.put("channelId", AppUtils.getChannelId());
        mapUpdate.put("currentAppVersionNum", AppUtils.getAppVersionCode());
        mapUpdate.put("token", MyUtils.createToken());
        Log.d(TAG, "initView: ");
        mPresenter.getAppUpdateInfo(mapUpdate);


        // App and device report; returnApplicationInfo receives the reply and ignores it.
        Map<String, Object> applicationMap = new HashMap<>();
        applicationMap.put("appId", AppConstant.APP_ID);
        applicationMap.put("channelId", AppUtils.getChannelId());
        applicationMap.put("appVersionNum", AppUtils.getAppVersionCode());
        applicationMap.put("token", MyUtils.createToken());
        applicationMap.put("imei", DeviceIdUtil.getDeviceId(MainActivity.this));
        mPresenter.putApplicationInfo(applicationMap);


        String[] list = MainActivity.this.getAssets().getLocales();
        try {
            // A failure to list this asset folder is caught and logged below, so start-up carries
            // on.
            String[] files = getAssets().list("hetong/pic");
            for (int i = 0; i < files.length; i++) {
                Log.i(TAG, "initView文件: " + files[i]);
            }
        } catch (IOException e) {
            Log.i(TAG, "initView文件Error: " + e.getMessage());
            e.printStackTrace();
        }
        Log.i(TAG, "initView: " + list.toString());

        //充值状态信息
        Map<String, Object> mapPayInfo = new HashMap<>();
        // This request and the user-info request use the literal 4 as appId, while the two
        // requests above use AppConstant.APP_ID.
        mapPayInfo.put("appId", 4);
        mapPayInfo.put("channelId", AppUtils.getChannelId());
        mapPayInfo.put("token", MyUtils.createToken());
        mapPayInfo.put("versionCode", AppUtils.getAppVersionCode());
        mapPayInfo.put("versionName", AppUtils.getAppVersionName());
        // The reply goes to returnPayStatusInfo, which sets MyApplication.vipOpen.
        mPresenter.getPayStatusInfo(mapPayInfo);

        //获取用户信息
        Map<String, Object> userInfoMap = new HashMap<>();
        userInfoMap.put("appId", 4);
        // With no stored username the method returns here: no user-info request is sent, and
        // MyApplication.vipFlag and nfcCount keep the values they already had.
        String username = PreferenceUtils.getString(MyApplication.context, "username", "");
        if (TextUtils.isEmpty(username)) {
            return;
        } else {
            userInfoMap.put("phoneNumber", username);
            //传输token
            userInfoMap.put("accessToken", MyApplication.access_token);
            userInfoMap.put("token", MyUtils.createToken());
            mPresenter.getUserInformationInfo(userInfoMap);
        }

    }

    /**
     * Prompt for declining the privacy terms. Cancel finishes the activity; confirm records
     * agreement and closes the prompt.
     */
    private void showRejectDialog() {
        dialogNoPrivate = DialogUtil.showFirstPrivateNoAgreeTip(MainActivity.this);
        dialogNoPrivate.show();
        TextView tvCancel = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_cancel);
        TextView tvConfirm = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is spelled exactly as stored, so any code that reads it must use the
                // same spelling.
                PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                if (dialogNoPrivate != null) {
                    dialogNoPrivate.cancel();
                }
            }
        });


    }

    private void refresh() {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    private void dismissDialog() {
        // Clearing the reference makes a second call a no-op.
        if (customDialogNotification != null) {
            customDialogNotification.dismiss();
            customDialogNotification = null;
        }
    }

    private void dismissDialogAll() {
        // Dismissing an already dismissed dialog has no effect, so the cancel button and onDestroy
        // can both call this.
        if (dialogUpdate != null) {
            dialogUpdate.dismiss();
        }

    }

    //首页图标
    @OnClick(R.id.rl_main_menu_one)
    public void changeHomeIcon() {
        // Bound to the home tab by MainActivity_ViewBinding; the fragment is switched before the
        // tab bar is repainted.
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();

    }

    /**
     * Each select* method sets all five icons and all five labels, not only the chosen one, so the
     * previous highlight is always cleared. Adding a tab means updating every one of these
     * methods.
     */
    private void selectHomeIcon() {

        ivHome.setImageResource(R.drawable.ic_home_press);
        ivData.setImageResource(R.drawable.ic_switch_unpress);
        ivMine.setImageResource(R.drawable.ic_mine_unpress);
        ivPk.setImageResource(R.drawable.ic_history_unpress);

        tvHome.setTextColor(getResources().getColor(R.color.main_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivRead.setImageResource(R.drawable.ic_read_unpress);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    @OnClick(R.id.rl_main_menu_data)
    public void changeDataIcon() {
        Log.d(TAG, "changeDataIcon: 转换");
        // The data tab shows SecondFragment.
        changeFunctionFragment(SecondFragment.TAG, R.id.fl_root);
        selectDataIcon();
    }

    private void selectDataIcon() {
        ivHome.setImageResource(R.drawable.ic_home_unpress);
        ivData.setImageResource(R.drawable.ic_switch_press);
        ivMine.setImageResource(R.drawable.ic_mine_unpress);
        ivPk.setImageResource(R.drawable.ic_history_unpress);

        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivRead.setImageResource(R.drawable.ic_read_unpress);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    @OnClick(R.id.rl_main_menu_pk)
    public void changeHistoryIcon() {
        // The rl_main_menu_pk tab shows HistoryFragment.
        changeFunctionFragment(HistoryFragment.TAG, R.id.fl_root);
        selectHistoryIcon();
    }

    private void selectHistoryIcon() {
        ivHome.setImageResource(R.drawable.ic_home_unpress);
        ivPk.setImageResource(R.drawable.ic_history_press);
        ivData.setImageResource(R.drawable.ic_switch_unpress);
        ivMine.setImageResource(R.drawable.ic_mine_unpress);

        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvPk.setTextColor(getResources().getColor(R.color.main_color));

        ivRead.setImageResource(R.drawable.ic_read_unpress);

        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Highlights ivRead and tvMarket and resets the other four tabs.
     */
    private void selectReaderIcon() {
        ivHome.setImageResource(R.drawable.ic_home_unpress);
        ivPk.setImageResource(R.drawable.ic_history_unpress);
        ivData.setImageResource(R.drawable.ic_switch_unpress);
        ivMine.setImageResource(R.drawable.ic_mine_unpress);

        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivRead.setImageResource(R.drawable.ic_read_press);
        tvMarket.setTextColor(getResources().getColor(R.color.main_color));

    }


    /**
     * The rl_main_menu_three tab shows UserFragment.
     */
    @OnClick(R.id.rl_main_menu_three)
    public void changeMineIcon() {
        changeFunctionFragment(UserFragment.TAG, R.id.fl_root);
        selectMineIcon();
    }

    private void selectMineIcon() {
        ivHome.setImageResource(R.drawable.ic_home_unpress);
        ivData.setImageResource(R.drawable.ic_switch_unpress);
        ivMine.setImageResource(R.drawable.ic_mine_press);
        ivPk.setImageResource(R.drawable.ic_history_unpress);

        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.main_color));
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivRead.setImageResource(R.drawable.ic_read_unpress);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * 切换Fragment
     *
     * @param containerId 资源id
     * @param tag         tag
     */
    public void changeFunctionFragment(String tag, int containerId) {
        // Once the activity is finishing, fragments are left untouched.
        if (isFinishing()) {
            return;
        }

        // Looking up by tag first lets a fragment the system restored after recreation be reused
        // instead of added a second time.
        Fragment newFragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (newFragment == null) {

            // getFragmentByTag returns a new UserFragment for unrecognised tags, so this can be
            // null only through its "novel" branch.
            newFragment = getFragmentByTag(tag);

            if (newFragment != null) {

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                // Adding under the tag is what lets the lookup above find this instance on later
                // switches.
                ft.add(containerId, newFragment, tag);

                if (mCurrentFragment != null) {
                    ft.hide(mCurrentFragment);
                }

                // commitAllowingStateLoss lets the switch go ahead even after instance state has
                // been saved; the change may then be missing if the activity is restored.
                ft.commitAllowingStateLoss();

                // mCurrentFragment is updated at once, even though the transaction runs later.
                mCurrentFragment = newFragment;

            } else {
                throw new NullPointerException("you should create a new Fragment by Tag " + tag);
            }

        } else {

            // Re-selecting the visible tab does nothing.
            if (mCurrentFragment == newFragment) {

                return;

            } else {

                // Found by tag but not attached: hide the current fragment and add this one again
                // under the same tag.
                if (!newFragment.isAdded()) {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    if (mCurrentFragment != null) {
                        ft.hide(mCurrentFragment);
                    }

                    ft.add(containerId, newFragment, tag);

                    ft.commitAllowingStateLoss();

                    mCurrentFragment = newFragment;

                } else {

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    if (mCurrentFragment != null) {
                        ft.hide(mCurrentFragment);
                    } else {
                        // Recreated: a restored tab may still be shown, so all are hidden first.
                        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                            ft.hide(fragment);
                        }
                    }

                    // Operations apply in order, so the show below wins. Example: after a restore
                    // with Home and History both present, tapping History hides both, hides
                    // History again, then shows History, leaving only History visible.
                    ft.hide(newFragment);

                    ft.show(newFragment).commitAllowingStateLoss();

                    mCurrentFragment = newFragment;
                }
            }
        }
    }

    /**
     * 得到对应的Fragment
     *
     * @param tag tag
     */
    private Fragment getFragmentByTag(String tag) {
        // Maps a tab tag to a new fragment; "novel" comes from NovelSDK.INSTANCE, and any other
        // unknown tag falls back to UserFragment.
        if (HomeFragment.TAG.equals(tag)) {
            return new HomeFragment();
        } else if (HistoryFragment.TAG.equals(tag)) {
            return new HistoryFragment();
        } else if (SecondFragment.TAG.equals(tag)) {
            return new SecondFragment();
        } else if (UserFragment.TAG.equals(tag)) {
            return new UserFragment();
        } else if ("novel".equals(tag)) {
            return NovelSDK.INSTANCE.getNovelFragment();
        } else {
            return new UserFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background; returning true consumes the key so the
        // activity is not finished. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);//设置为true  点击是最小化不是关闭
            return true;//如果为true表示该事件就结束了
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void returnAppUpdateInfo(UpdateInfoBean data) {
        // A null response is ignored and no prompt appears.
        if (data != null) {
            if (data.getVersionName() != null) {
                versionStringName = data.getVersionName();
            }
            if (data.getDownloadUrl() != null) {
                versionUrl = data.getDownloadUrl();
            }
            versionCode = data.getVersionNum();
            versionStringContent = data.getUpdateNode();

            // Compares the server version number with the installed package code. Example: server
            // 12 and installed 11 shows the prompt; 11 or lower shows nothing.
            if (versionCode > MyUtils.getPackageCode(this)) {
                //通知需要更新
                dialogUpdate = DialogUtil.showUpdateDialog(this);
                dialogUpdate.show();
                TextView tvVersionName = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_name);
                TextView tvVersionDesc = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_desc);
                tvVersionName.setText("版本号：" + versionStringName);
                tvVersionDesc.setText("更新内容：" + versionStringContent);
                //取消或者确认
                Button btnCancel = dialogUpdate.findViewById(R.id.btn_dialog_activity_mine_version_cancel);
                Button btnConfirm = dialogUpdate.findViewById(R.id.btn_dialog_activity_mine_version_confirm);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消更新
                        //关闭版本更新提示
                        dismissDialogAll();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception while setting up or starting the download shows a failure
                        // toast; the prompt is dismissed either way.
                        try {
                            //点击后开启更新
                            manager = DownloadManager.getInstance(MainActivity.this);
                            manager.setApkName("appupdate.apk")
                                    .setApkUrl(versionUrl)
                                    .setDownloadPath(Environment.getExternalStorageDirectory() + "/selnora")
                                    .setSmallIcon(R.drawable.icon_logo)
                                    .download();
                        } catch (Exception e) {
                            ToastUitl.showShort("下载失败");
                        }
                        //关闭版本更新提示
                        dismissDialogAll();
                    }
                });
            }

        }
    }


    /**
     * 获取用户信息
     */
    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> data) {
        // An empty payload leaves nfcCount and vipFlag unchanged.
        if (data.getData() == null) {
            return;
        }
        MyApplication.nfcCount = data.getData().getResidueDegree();
        //是否是vip
        if (data.getData().getVipFlag() == 1) {
            MyApplication.vipFlag = true;
        } else {
            MyApplication.vipFlag = false;
        }


    }

    /**
     * 获取充值信息状态
     */
    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> data) {
        // vipOpen changes only when the code equals this exact string and data is present. Then a
        // showPurchase of 0 gives false, and any other value, such as 1, gives true.
        if (data.getCode().equals("000000")) {
            if (data.getData() != null) {
                if (data.getData().getShowPurchase() == 0) {
                    MyApplication.vipOpen = false;
                } else {
                    MyApplication.vipOpen = true;
                }
            }
        }
    }

    @Override
    public void returnApplicationInfo(BaseResponse data) {

    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy so none outlives the activity's window.
        dismissDialogAll();
        if (dialogPrivate != null) {
            dialogPrivate.cancel();
            dialogPrivate = null;
        }
        if (dialogNoPrivate != null) {
            dialogNoPrivate.cancel();
            dialogNoPrivate = null;
        }
        super.onDestroy();
    }
}
