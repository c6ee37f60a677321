/*
 * Shows the account panel, with login state, VIP status and links to contact, settings, feedback,
 * policy and VIP purchase screens. Whenever the fragment starts or becomes visible, refresh()
 * picks a request from the login state, and the presenter answers through the UserContract.View
 * callbacks below. A user-info answer fills the name and VIP lines and then requests pay status,
 * so a logged-in refresh sends two requests in sequence and a logged-out one sends one. Login
 * state lives in the static MyApplication.access_token and the "access_token" and "username"
 * preferences, which logout clears.
 */
package com.selnora.battery.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.mine.activity.ContactActivity;
import com.selnora.battery.ui.mine.activity.LoginActivity;
import com.selnora.battery.ui.mine.activity.PrivateFileWebActivity;
import com.selnora.battery.ui.mine.activity.QuestionActivity;
import com.selnora.battery.ui.mine.activity.RechargeVipActivity;
import com.selnora.battery.ui.mine.activity.SystemSettingActivity;
import com.selnora.battery.ui.mine.activity.UserFileWebActivity;
import com.selnora.battery.ui.mine.contract.UserContract;
import com.selnora.battery.ui.mine.model.UserModel;
import com.selnora.battery.ui.mine.presenter.UserPresenter;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.widget.DialogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class UserFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {
    public static final String TAG = "UserFragment";

    /**
     * These three views are assigned by UserFragment_ViewBinding and set back to null by its
     * unbind(), so they can only be used while the view is bound.
     */
    @BindView(R.id.tv_mine_user_name)
    TextView tvUsername;
    @BindView(R.id.tv_mine_vip_date)
    TextView tvVipDate;
    @BindView(R.id.ll_mine_vip)
    LinearLayout llVip;
    private String strMap;


    /**
     * Links this view and the model to the presenter so its later requests report back through the
     * callbacks in this class.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {

        // Visibility is decided only here, when the view is built, so it reflects
        // MyApplication.getOpenVip() at that moment and does not follow later changes.
        if (MyApplication.getOpenVip()) {
            llVip.setVisibility(View.VISIBLE);
        }else {
            llVip.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.ll_contact)
    public void enterContact(){
        Intent intent = new Intent(getActivity(),ContactActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_setting)
    public void showSystem(){
        Intent intent = new Intent(getActivity(),SystemSettingActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.ll_mine_vip)
    public void enterVip(){
        Intent intent = new Intent(getActivity(),RechargeVipActivity.class);
        startActivity(intent);
    }


    @OnClick({R.id.vistor_pic, R.id.tv_mine_user_name})
    public void enterLogin() {
        // The name view also stores login state: it holds the same placeholder text that onStart
        // and returnUserOutLoginInfo set when logged out. A match opens the login screen, and any
        // other text, such as a member name, offers logout instead.
        if (tvUsername.getText().toString().equals("登录/注册")) {
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        } else {
            // The dialog is shown before its cancel and confirm buttons are looked up in its
            // layout.
            final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();
            TextView cancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null)
                        dialogOutLogin.cancel();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null)
                        dialogOutLogin.cancel();
                    // Logout sends app id 4, the stored phone number, the current access token and
                    // a fresh token. Local state is cleared only when the answer reaches
                    // returnUserOutLoginInfo.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("appId", 4);
                    map.put("phoneNumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                    map.put("accessToken", MyApplication.access_token);
                    String token = MyUtils.createToken();
                    map.put("token", token);
                    mPresenter.getUserOutLoginInfo(map);
                }
            });
        }
    }

    @OnClick(R.id.ll_yjfk)
    public void showQuestion() {
        Intent intent = new Intent(getActivity(), QuestionActivity.class);
        startActivity(intent);
    }


    /**
     * Presenter errors appear only as a short toast, and the loading hooks below do nothing.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);

    }

    /**
     * User info is requested only when both a stored username and an in-memory token exist. Its
     * answer then triggers the pay-status request. Otherwise pay status is requested directly with
     * channel and version data. For example, a token restored in onStart with an empty stored
     * username still takes the second branch.
     */
    private void refresh() {
        String username = PreferenceUtils.getString(MyApplication.context, "username", "");

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(MyApplication.access_token)) {
            HashMap<String, Object> map = new HashMap<>();

            map.put("appId", 4);
            map.put("accessToken", MyApplication.access_token);
            map.put("phoneNumber", username);
            String token = MyUtils.createToken();
            map.put("token", token);
            mPresenter.getUserInformationInfo(map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appId", 4);
            map.put("channelId", AppUtils.getChannelId());
            String token = MyUtils.createToken();
            map.put("token", token);
            map.put("versionCode", AppUtils.getAppVersionCode());
            map.put("versionName", AppUtils.getAppVersionName());

            mPresenter.getPayStatusInfo(map);
        }

    }


    @OnClick(R.id.ll_yszc)
    public void enterInformation() {
        startActivity(new Intent(getActivity(), PrivateFileWebActivity.class));
    }

    @OnClick(R.id.ll_yhxy)
    public void enterRecommend() {
        startActivity(new Intent(getActivity(), UserFileWebActivity.class));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Writes the bitmap as PNG into public DCIM and returns its path. It returns "" for a null
     * bitmap or a failed write. With isNeedDistinct true the name is timestamped, e.g.
     * "qrcode20240102030405.png", and the file is announced to the media scanner. With
     * isNeedDistinct false a fixed "qrcode.png" is overwritten each time.
     */
    public String savePic(Bitmap bmp, boolean isNeedDistinct) {
        if (bmp == null) {
            return "";
        }

        Date d = new Date();
        // Locale.US keeps the digits ASCII on any device locale, so the file name has a fixed
        // form.
        SimpleDateFormat myfmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String time_str = myfmt.format(d);

        String fileName = "";

        if (isNeedDistinct) {
            fileName = "qrcode" + time_str + ".png";
        } else {
            fileName = "qrcode.png";
        }

        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath();
        File file = new File(path);
        // mkdir creates only the last folder level. Any exception is just printed, and the write
        // below is still attempted.
        if (!file.isDirectory()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*与本地保存 图片相关*/
        file = new File(path + "/" + fileName);
        // A failed write is logged and gives "".
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        if (isNeedDistinct) {
            //添加图片到图库
            Uri uri = Uri.fromFile(file);
            // getActivity() is used without a check, so this needs the fragment to be attached.
            // Only the timestamped file is announced to the gallery.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }

        return path + "/" + fileName;
    }

    @Override
    public void returnLoginInfo(BaseResponse<LoginResultBean> object) {

    }

    @Override
    public void returnChangePasswordInfo(BaseResponse object) {

    }

    @Override
    public void returnRegisterInfo(BaseResponse object) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseResponse object) {

    }

    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> object) {
        // Null data returns before the pay-status request at the end, so that request is skipped.
        // A non-empty expiry with vipFlag 1 marks the user VIP and shows the date. A non-empty
        // expiry with any other flag clears VIP. An empty or null expiry leaves
        // MyApplication.vipFlag unchanged and shows a membership prompt. A null member name keeps
        // whatever name text was there before.
        if (object.getData() == null) {
            return;
        }
        if (object.getData().getVipExpirationTimeStr() != null && !object.getData().getVipExpirationTimeStr().equals("")) {

            if (object.getData().getVipFlag() == 1) {
                MyApplication.vipFlag = true;
                tvVipDate.setText("到期时间：" + object.getData().getVipExpirationTimeStr());
                if (object.getData().getMemberName() != null) {
                    tvUsername.setText("尊贵Vip用户" + object.getData().getMemberName());
                }
            } else {
                MyApplication.vipFlag = false;
                tvVipDate.setText("感谢您的使用！" + object.getData().getVipExpirationTimeStr());
                if (object.getData().getMemberName() != null) {
                    tvUsername.setText("尊敬的用户" + object.getData().getMemberName());
                }
            }
        } else {
            if (object.getData().getMemberName() != null) {
                tvUsername.setText("尊敬的用户" + object.getData().getMemberName());
            }
            tvVipDate.setText("充值会员享受更多权益!");
        }

        // Pay status is requested after every user-info answer that has data, so the purchase flag
        // is refreshed for logged-in users as well.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", 4);
        map.put("channelId", AppUtils.getChannelId());
        String token = MyUtils.createToken();
        map.put("token", token);
        map.put("versionCode", AppUtils.getAppVersionCode());
        map.put("versionName", AppUtils.getAppVersionName());

        mPresenter.getPayStatusInfo(map);
    }

    @Override
    public void returnUserOutLoginInfo(BaseDataListBean object) {
        // The answer object is never read, so any answer delivered here clears memory, preferences
        // and both text views.
        MyApplication.access_token = "";
        tvUsername.setText("登录/注册");
        tvVipDate.setText("登录查看更多功能");
        PreferenceUtils.putString(MyApplication.context, "access_token", "");
        PreferenceUtils.putString(MyApplication.context, "username", "");
        ToastUitl.showShort("退出成功");
        MyApplication.vipFlag = false;
    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean object) {

    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> object) {
        // Only code "000000" counts as success. On success, a nonzero showPurchase sets vipOpen
        // and reveals the date line, while zero only clears vipOpen and leaves the line's
        // visibility unchanged. Null data changes nothing, and any other code shows the server
        // message.
        if (object.getCode().equals("000000")) {
            if (object.getData() != null) {
                if (0 != (object.getData().getShowPurchase())) {
                    MyApplication.vipOpen = true;
                    tvVipDate.setVisibility(View.VISIBLE);
                } else {
                    MyApplication.vipOpen = false;
                }
            }
        } else {
            ToastUitl.showShort(object.getMessage());
        }
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean object) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When fragments are switched by show and hide, onStart is not called again, so refresh()
        // runs here each time the fragment becomes visible.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Three cases, all ending in refresh(). With an in-memory token, the user is refreshed
     * directly. With only a persisted token, it is restored and refresh() uses it with the stored
     * username. With neither, the logged-out placeholders are shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG + ": ", "onStart: =============");
        if (!MyApplication.access_token.equals("")) {
            Log.d(TAG + ": ", "onStart: =============111");
            refresh();
        } else {
            if (!PreferenceUtils.getString(MyApplication.context, "access_token", "").equals("")) {
                Log.d(TAG + ": ", "onStart: =============222");
                // The stored token is copied into memory so that refresh()'s check and later
                // requests see it.
                MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "access_token", "");
                refresh();
            } else {
                MyApplication.access_token = "";
                // enterLogin compares the name view against this same text to choose between login
                // and logout.
                tvUsername.setText("登录/注册");
                tvVipDate.setText("登录查看更多功能");
                refresh();
            }
        }
    }
}
