/*
 * First screen of the app: it shows the splash background and name, then gates entry on a stored
 * privacy-consent flag. Without consent, it shows a policy dialog whose two bracketed titles
 * become links. Agreeing stores the flag, fetches user info when a username is saved, attaches the
 * NovelSDK and opens SplashActivity. Declining leads to a second dialog that either finishes the
 * activity or records consent the same way. With consent already stored, it goes straight to
 * SplashActivity, and user-info responses from HomePresenter set MyApplication.vipFlag.
 */
package com.selnora.battery.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.novel.pangolin.NovelConfig;
import com.bytedance.novel.pangolin.NovelSDK;
import com.bytedance.novel.pangolin.PangolinDocker;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jaydenxiao.common.base.BaseInitActivity;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.contract.HomeContract;
import com.selnora.battery.ui.main.model.HomeModel;
import com.selnora.battery.ui.main.presenter.HomePresenter;
import com.selnora.battery.ui.mine.activity.PrivateFileWebActivity;
import com.selnora.battery.ui.mine.activity.UserFileWebActivity;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.DialogUtil;

import java.util.HashMap;

public class InitActivity extends BaseInitActivity<HomePresenter, HomeModel> implements HomeContract.View {


    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;
    @BindView(R.id.iv_activity_splash_bg)
    ImageView ivBg;
    /**
     * Glide options for the background: the memory cache is kept, there is no fade, a color
     * placeholder shows until the image loads, and the image is cropped to fill the ImageView.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate()
            .placeholder(R.color.alpha_color).centerCrop();


    /**
     * dialogPrivate is the first consent dialog and dialogNoPrivate the follow-up after declining;
     * both are fields so their click listeners can cancel them.
     */
    private Dialog dialogPrivate, dialogNoPrivate;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; this must happen before any mPresenter
        // request such as getUserInformationInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // thumbnail(0.5f) shows a half-resolution version first while the full image decodes.
        Glide.with(MyApplication.context).load( R.drawable.icon_splash_bg).thumbnail(0.5f)
                .apply(options).into(ivBg);
        String year = "2022";
        tvName.setText("Copyright © " + year + " " + "充电动画");
        tvCenterName.setText("充电动画");
        try {
            // The same key is written by both confirm handlers, and all three spellings must match
            // or the consent dialog would appear on every launch.
            boolean privateagree = PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false);
            if (!privateagree) {
                dialogPrivate = DialogUtil.showFirstPrivateTip(this);
                dialogPrivate.show();
                TextView tvDialogDesc = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);
                TextView tvDialogCancle = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
                TextView tvDialogConfirm = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
                // Html.fromHtml with a flags argument exists from API 24; older devices use the
                // single-argument form with the identical text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDialogDesc.setText(Html.fromHtml("\n" + " 您好，感谢使用本产品，您在使用我们产品或服务前，请认真阅读并充分理解相关用户协议及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款。\n" +
                            "  用户隐私政策主要包含以下内容：<br><br>\n" +
                            "    1.个人信息（包括设备MAC地址、IMEI识别码、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                            "    2.您确认同意后并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            "    3.您确认同意后我们会获取您手机内的APP软件列表，便于您正常分享该应用的内容以及正常跳转到其它的应用程序。<br><br>\n" +
                            " <font color='#6200EE'>点击查看《用户协议》及《隐私政策》</font><br><br>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvDialogDesc.setText(Html.fromHtml("\n" + " 您好，感谢使用本产品，您在使用我们产品或服务前，请认真阅读并充分理解相关用户协议及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款。\n" +
                            "  用户隐私政策主要包含以下内容：<br><br>\n" +
                            "    1.个人信息（包括设备MAC地址、IMEI识别码、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                            "    2.您确认同意后并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            "    3.您确认同意后我们会获取您手机内的APP软件列表，便于您正常分享该应用的内容以及正常跳转到其它的应用程序。<br><br>\n" +
                            " <font color='#6200EE'>点击查看《用户协议》及《隐私政策》</font><br><br>"));
                }
                // Link ranges are found in the rendered plain text, not in the HTML source. Each
                // title is 6 characters long, so if 《用户协议》 starts at index k its span covers k up
                // to k+6 exclusive; 《隐私政策》 is located the same way.
                int firstStartUser = tvDialogDesc.getText().toString().indexOf("《用户协议》", 0);
                int firstEndUser = firstStartUser + "《用户协议》".length();
                int firstStartPrivate = tvDialogDesc.getText().toString().indexOf("《隐私政策》", 0);
                int firstEndPrivate = firstStartPrivate + "《隐私政策》".length();
                // toString() keeps only the characters, so the ClickableSpans below provide the
                // link styling, and setText afterwards replaces the HTML-styled text.
                SpannableString spannableString = new SpannableString(tvDialogDesc.getText().toString());
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        startActivity(new Intent(InitActivity.this, UserFileWebActivity.class));
                    }
                }, firstStartUser, firstEndUser, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        startActivity(new Intent(InitActivity.this, PrivateFileWebActivity.class));
                    }
                }, firstStartPrivate, firstEndPrivate, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvDialogDesc.setText(spannableString);
                // LinkMovementMethod routes taps to the ClickableSpan objects; without it the
                // spans would be drawn but would not react.
                tvDialogDesc.setMovementMethod(LinkMovementMethod.getInstance());

                tvDialogCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogPrivate != null)
                            dialogPrivate.cancel();
                        // Cancelling the consent dialog opens the reject dialog instead of leaving
                        // directly.
                        showRejectDialog();
                    }
                });
                tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Consent is stored before anything else in this handler, so later
                        // launches skip the dialog.
                        PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                        if (dialogPrivate != null)
                            dialogPrivate.cancel();
                        // appId 4 is always put in the map, but the phone number, tokens and the
                        // request itself are added only when a username is stored; a user who
                        // never logged in triggers no request.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("appId", 4);
                        String phoneNo = PreferenceUtils.getString(MyApplication.context, "username", "");
                        if (!TextUtils.isEmpty(phoneNo)) {
                            map.put("phoneNumber", phoneNo);
                            map.put("accessToken", MyApplication.access_token);
                            map.put("token", MyUtils.createToken());
                            mPresenter.getUserInformationInfo(map);
                        }
                        // The NovelSDK is configured and attached with this activity on this
                        // confirm path, after consent has been recorded.
                        NovelConfig config = new NovelConfig.Builder()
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
                        // NovelSDK的初始化
                        NovelSDK.INSTANCE.attach(new PangolinDocker(config), InitActivity.this);
                        // Starts SplashActivity; this handler does not finish InitActivity.
                        enterSplashActivity();
                    }
                });
            } else {
                // Consent is already stored, so the user goes straight to the splash screen.
                enterSplashActivity();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The follow-up dialog after declining: cancel finishes the activity, while confirm records
     * consent and continues like the first dialog's confirm, except that no NovelSDK attach
     * happens here.
     */
    private void showRejectDialog() {
        dialogNoPrivate = DialogUtil.showFirstPrivateNoAgreeTip(this);
        dialogNoPrivate.show();
        TextView tvDialogCancle = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_cancel);
        TextView tvDialogConfirm = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_confirm);
        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this activity is finished and nothing else is started.
                finish();
            }
        });
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                if (dialogNoPrivate != null)
                    dialogNoPrivate.cancel();
                HashMap<String, Object> map = new HashMap<>();
                map.put("appId", 4);
                String phoneNo = PreferenceUtils.getString(MyApplication.context, "username", "");
                if (!TextUtils.isEmpty(phoneNo)) {
                    map.put("phoneNumber", phoneNo);
                    map.put("accessToken", MyApplication.access_token);
                    map.put("token", MyUtils.createToken());
                    mPresenter.getUserInformationInfo(map);
                }
                enterSplashActivity();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 moves on to the splash screen whatever was granted; other codes are
        // ignored.
        if (requestCode == 1) {
            enterSplashActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }


    @Override
    public void returnApplicationInfo(BaseResponse response) {

    }


    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> response) {
        // vipFlag becomes true only when the server's flag equals 1; any other value sets it to
        // false, overwriting an earlier true.
        if (response.getData().getVipFlag() == 1) {
            MyApplication.vipFlag = true;
        } else {
            MyApplication.vipFlag = false;
        }
    }

    /**
     * Asks for storage access, plus phone-state access when ads are enabled; whether granted or
     * denied, the user proceeds to the splash screen.
     */
    private void requestSDcard() {
        if (MyApplication.getAdOpen()) {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    enterSplashActivity();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    enterSplashActivity();
                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, false, null);
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    enterSplashActivity();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    enterSplashActivity();
                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
        }
    }

    /**
     * Launches SplashActivity with the transition animation turned off; if that throws, it tries
     * once more with a plain startActivity. This method does not finish InitActivity.
     */
    private void enterSplashActivity() {
        try {
            Intent intent = new Intent(InitActivity.this, SplashActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            Intent intent = new Intent(InitActivity.this, SplashActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed presenter request still moves on to the splash screen, so an error does not
        // hold the user on this screen.
        enterSplashActivity();
    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> response) {

    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean updateInfoBean) {

    }

    /**
     * Looks up the app label through the package's labelRes and returns null on any exception,
     * such as a missing package entry or a label with no resource id.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            return null;
        }

    }

}
