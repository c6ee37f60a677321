/*
 * Runs the settings screen. It shows the app version, keeps two on/off switches in preferences,
 * checks for an app update, and offers logout and account deletion. Clicks on the version row and
 * the two buttons build a parameter map and pass it to the presenter. Results come back through
 * the return* callbacks of UserContract.View. The session state shared with the rest of the app is
 * MyApplication.access_token, MyApplication.vipFlag and the "access_token" and "username"
 * preferences; the logout and deletion callbacks clear all of them.
 */
package com.selnora.battery.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.AppConstant;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.activity.MainActivity;
import com.selnora.battery.ui.mine.contract.UserContract;
import com.selnora.battery.ui.mine.model.UserModel;
import com.selnora.battery.ui.mine.presenter.UserPresenter;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.DialogUtil;

import java.util.HashMap;

/**
 * Implements the whole UserContract.View, but only the logout, deletion and update callbacks do
 * anything; the others are left empty.
 */
public class SystemSettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    /**
     * Bound to the account-deletion button; its clicks go to outOffLogin.
     */
    @BindView(R.id.btn_activity_set_out_off_login_member)
    Button btnOutLoginAllUser;

    @BindView(R.id.btn_activity_set_out_login)
    Button btnOutLogin;

    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;

    @BindView(R.id.sw_fragment_mine_animation)
    SwitchCompat swAnimation;

    @BindView(R.id.sw_fragment_mine_ad)
    SwitchCompat swAd;

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        this.finish();
    }

    /**
     * Held in a field so the cancel and confirm listeners made in returnAppUpdateInfo can dismiss
     * it; it is replaced each time an update dialog is shown.
     */
    private Dialog dialogUpdate;

    /**
     * The three version fields are filled from the latest update response; a null name or URL in a
     * later response leaves the earlier value in place.
     */
    private String versionUrl;
    private String versionStringName;
    private int versionCode;

    /**
     * Set when the user confirms an update; it is not used anywhere else in this class.
     */
    private DownloadManager manager;

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its results are delivered to the return*
        // methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvVersion.setText(AppUtils.getAppVersionName());
        // An empty token means nobody is logged in, so the logout button is hidden; the deletion
        // button stays visible and shows a login prompt instead.
        if(MyApplication.access_token.equals("")){
            btnOutLogin.setVisibility(View.GONE);
        }
        // Both flags are stored as strings. If they were never written, the defaults "on" and "1"
        // apply, so both switches start checked on first run.
        swAnimation.setChecked(PreferenceUtils.getString(this, "battery_animation_open", "on").equals("on"));
        swAd.setChecked(PreferenceUtils.getString(this, "battery_animation_ad", "1").equals("1"));

        // The listeners are attached after setChecked, so restoring the saved state does not write
        // the same value back.
        swAnimation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes "on" or "off", the values initView reads; any other stored value reads
                // back as unchecked.
                if (isChecked) {
                    PreferenceUtils.putString(SystemSettingActivity.this, "battery_animation_open", "on");
                } else {
                    PreferenceUtils.putString(SystemSettingActivity.this, "battery_animation_open", "off");
                }
            }
        });

        swAd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores "1" or "0", matched against "1" in initView.
                if (isChecked) {
                    PreferenceUtils.putString(SystemSettingActivity.this, "battery_animation_ad", "1");
                } else {
                    PreferenceUtils.putString(SystemSettingActivity.this, "battery_animation_ad", "0");
                }
            }
        });

    }

    @OnClick(R.id.ll_activity_setting_version)
    public void clickVersion() {
        // The server gets the app id, the channel, the installed version code and a fresh request
        // token; its answer arrives in returnAppUpdateInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", AppConstant.APP_ID);
        map.put("channelId", AppUtils.getChannelId());
        map.put("currentAppVersionNum", AppUtils.getAppVersionCode());
        map.put("token", MyUtils.createToken());
        mPresenter.getAppUpdateInfo(map);
    }

    @OnClick(R.id.btn_activity_set_out_off_login_member)
    public void outOffLogin() {
        // With no token there is no account to delete, so only a toast is shown.
        if (MyApplication.access_token.equals("")) {
            ToastUitl.showShort("获取不到用户信息，请先登录");
        } else {
            // First of two confirmations. Confirming closes this dialog and opens the second one
            // in initOutDialog, and only that second dialog sends the request.
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLoginOffAllUser(this);
            dialogOutLogin.show();
            TextView cancelView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirmView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    initOutDialog();
                }
            });
        }
    }

    /**
     * The second deletion confirmation. It uses the same cancel and confirm view ids as the first
     * dialog, so the layout that DialogUtil supplies must contain both.
     */
    private void initOutDialog() {
        Dialog dialogOutLogin = DialogUtil.showMineChangeOutLoginOffAllUserTwo(this);
        dialogOutLogin.show();
        TextView cancelView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView confirmView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }
                // The phone number comes from the "username" preference and is an empty string if
                // it was never saved; the result arrives in returnLoginOffMemberInfo.
                HashMap<String, Object> map = new HashMap<>();
                map.put("appId", AppConstant.APP_ID);
                map.put("phoneNumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                map.put("accessToken", MyApplication.access_token);
                map.put("token", MyUtils.createToken());
                mPresenter.getLoginOffMemberInfo(map);
            }
        });
    }

    /**
     * Logs the current user out after a single confirmation; the server's reply arrives in
     * returnUserOutLoginInfo.
     */
    @OnClick(R.id.btn_activity_set_out_login)
    public void enterLogin() {
        if (MyApplication.access_token.equals("")) {
            ToastUitl.showShort("获取不到用户信息，请先登录");
        } else {
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(this);
            dialogOutLogin.show();
            TextView cancelView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirmView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    // Sends the same four parameters as the deletion request, but to the logout
                    // call.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("appId", AppConstant.APP_ID);
                    map.put("phoneNumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                    map.put("accessToken", MyApplication.access_token);
                    map.put("token", MyUtils.createToken());
                    mPresenter.getUserOutLoginInfo(map);
                }
            });
        }
    }

    /**
     * Left empty, so no progress indicator is shown while the presenter's requests run.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnLoginInfo(BaseResponse<LoginResultBean> loginBean) {

    }

    @Override
    public void returnRegisterInfo(BaseResponse loginBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseResponse loginBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> loginBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> loginBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseResponse loginBean) {

    }

    /**
     * The response body is not read. Reaching this callback is enough to clear the token in memory
     * and in preferences, the saved username and the VIP flag; finish then returns to the previous
     * screen.
     */
    @Override
    public void returnUserOutLoginInfo(BaseDataListBean baseDataListBean) {
        MyApplication.access_token = "";
        PreferenceUtils.putString(MyApplication.context, "access_token", "");
        PreferenceUtils.putString(MyApplication.context, "username", "");
        ToastUitl.showShort("退出成功");
        MyApplication.vipFlag = false;
        finish();
    }

    /**
     * Clears the same session state as logout. Instead of finishing, it restarts the main screen.
     */
    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseDataListBean) {
        MyApplication.access_token = "";
        PreferenceUtils.putString(MyApplication.context, "access_token", "");
        PreferenceUtils.putString(MyApplication.context, "username", "");
        MyApplication.vipFlag = false;
        ToastUitl.showShort("注销成功");
        // Restart the main screen in a fresh task, dropping the current back stack
        Intent intent = new Intent(MyApplication.context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Starting from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK. Unlike the logout callback, this one does not call finish
        // itself.
        MyApplication.context.startActivity(intent);
    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean updateInfoBean) {
        // A null response is treated the same as no newer version.
        if (updateInfoBean != null) {
            if (updateInfoBean.getVersionName() != null) {
                versionStringName = updateInfoBean.getVersionName();
            }
            if (updateInfoBean.getDownloadUrl() != null) {
                versionUrl = updateInfoBean.getDownloadUrl();
            }
            versionCode = updateInfoBean.getVersionNum();
            // Compares the server's version number with the installed package code. For example, a
            // server value of 12 against an installed 11 opens the dialog, while 11 or lower shows
            // the up-to-date toast.
            if (versionCode > MyUtils.getPackageCode(SystemSettingActivity.this)) {
                dialogUpdate = DialogUtil.showUpdateDialog(SystemSettingActivity.this);
                dialogUpdate.show();
                TextView versionNameView = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_name);
                TextView versionDescView = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_desc);
                versionNameView.setText("版本号：" + versionStringName);
                versionDescView.setText("更新内容：" + updateInfoBean.getUpdateNode());
                Button cancle = dialogUpdate.findViewById(R.id.btn_dialog_activity_mine_version_cancel);
                Button confirm = dialogUpdate.findViewById(R.id.btn_dialog_activity_mine_version_confirm);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogUpdate != null) {
                            dialogUpdate.cancel();
                        }
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Any exception thrown while setting up or starting the download to an app
                        // folder on external storage is caught and reported with a toast.
                        try {
                            manager = DownloadManager.getInstance(SystemSettingActivity.this);
                            manager.setApkName("appupdate.apk")
                                    .setApkUrl(versionUrl)
                                    .setDownloadPath(Environment.getExternalStorageDirectory() + "/selnora")
                                    .setSmallIcon(R.drawable.icon_logo)
                                    .download();
                        } catch (Exception e) {
                            ToastUitl.showShort("下载失败");
                        }

                        // The dialog is closed after the download attempt, whether or not it
                        // threw.
                        if (dialogUpdate != null) {
                            dialogUpdate.cancel();
                        }
                    }
                });
            } else {
                ToastUitl.showShort("已经是最新版本");
            }
        } else {
            ToastUitl.showShort("已经是最新版本");
        }
    }
}
