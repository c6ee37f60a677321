/*
 * Logs a user in by phone and password. clickLogin validates the form and sends it through
 * UserPresenter. On a success code, returnLoginInfo stores the username and access token and then
 * requests the user's information, and returnUserInformationInfo records the VIP flag in
 * MyApplication before closing the screen. The user-information request is sent only from the
 * login reply, so the screen closes only after both replies. Other taps open the privacy and user
 * agreement pages, the forgot-password screen or registration.
 */
package com.selnora.battery.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.selnora.battery.ui.mine.contract.UserContract;
import com.selnora.battery.ui.mine.model.UserModel;
import com.selnora.battery.ui.mine.presenter.UserPresenter;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_login_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_login_private_web)
    TextView tvPrivateWeb;
    @BindView(R.id.et_activity_login_phone)
    EditText tvPhone;
    @BindView(R.id.et_activity_login_password)
    EditText tvPassword;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;

    private String strMap;

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_login_confirm)
    public void clickLogin() {
        // Checks run in order and stop at the first failure: agreement checkbox, then phone, then
        // password; trimmed blanks count as empty.
        if (!cbLogin.isChecked()) {
            ToastUitl.showShort("请仔细阅读隐私政策和用户协议并同意");
            return;
        }
        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
            ToastUitl.showShort("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvPassword.getText().toString().trim())) {
            ToastUitl.showShort("密码不能为空");
            return;
        }
        // Phone and password are sent trimmed, the same values that passed the checks.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", AppConstant.APP_ID);
        map.put("phoneNumber", tvPhone.getText().toString().trim());
        map.put("password", tvPassword.getText().toString().trim());
        map.put("token", MyUtils.createToken());
        // The reply is handled in returnLoginInfo.
        mPresenter.getLoginInfo(map);
    }

    @OnClick(R.id.tv_activity_login_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_forget_password)
    public void clickForgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.btn_activity_login_reg_confirm)
    public void clickEnterReg() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnLoginInfo(BaseResponse<LoginResultBean> response) {
        // The server message is toasted whatever the code.
        ToastUitl.showShort(response.getMessage());
        if (response.getCode().equals("000000")) {
            // The username saved is the trimmed phone field as it reads now, not a copy taken when
            // the request was sent.
            PreferenceUtils.putString(MyApplication.context, "username", tvPhone.getText().toString().trim());
            // When the reply carries no token, MyApplication.access_token keeps its previous value
            // and is still sent in the follow-up request.
            if (response.getData().getAccessToken() != null) {
                PreferenceUtils.putString(MyApplication.context, "access_token", response.getData().getAccessToken());
                MyApplication.access_token = response.getData().getAccessToken();
            }
            HashMap<String, Object> map = new HashMap<>();
            // This request uses the literal appId 4 rather than AppConstant.APP_ID.
            map.put("appId", 4);
            // The username is read back from the preferences just written; an empty value ends the
            // flow without requesting user information and leaves the screen open.
            String username = PreferenceUtils.getString(MyApplication.context, "username", "");
            if(TextUtils.isEmpty(username)){
                return;
            }
            map.put("phoneNumber", username);
            map.put("accessToken", MyApplication.access_token);
            map.put("token", MyUtils.createToken());
            mPresenter.getUserInformationInfo(map);
        }
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean bean) {

    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> response) {

    }

    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> response) {
        // vipFlag is true only for a value of 1; any other value, e.g. 0, clears it. The screen
        // then closes whatever the flag.
        if (response.getData().getVipFlag() == 1) {
            MyApplication.vipFlag = true;
        } else {
            MyApplication.vipFlag = false;
        }
        finish();
    }

    @Override
    public void returnRegisterVerifyInfo(BaseResponse response) {

    }

    @Override
    public void returnRegisterInfo(BaseResponse response) {

    }

    @Override
    public void returnChangePasswordInfo(BaseResponse response) {

    }

    @Override
    public void returnUserOutLoginInfo(BaseDataListBean bean) {

    }
}
