/*
 * Resets a forgotten password with two requests through UserPresenter. The verify-code button
 * sends the phone number and, on a success code, starts a 60-second countdown that locks the
 * button. The confirm button sends the phone, code and new password. On a successful change the
 * stored access token and username are cleared and the screen closes. The countdown timer is
 * shared between the verify-code reply, its own tick callbacks and onDestroy, which cancels it.
 */
package com.selnora.battery.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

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
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.btn_activity_forget_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_activity_forget_phone)
    EditText etPhone;
    @BindView(R.id.et_activity_forget_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_activity_forget_password)
    EditText etPassword;

    private String strMap;

    @OnClick(R.id.iv_activity_forget_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_activity_forget_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_forget_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    /**
     * Phone and password are checked as they are sent, trimmed, so spaces alone count as empty.
     */
    @OnClick(R.id.btn_activity_forget_confirm)
    public void clickConfirm() {
        // The verify code is checked and sent untrimmed, so a code made only of spaces passes this
        // check.
        if (etPhone.getText().toString().trim().equals("") ||
                etPassword.getText().toString().trim().equals("") ||
                etVerifyCode.getText().toString().equals("")) {
            ToastUitl.showShort("必须输入选项不可以为空");
        } else {
            strMap = "";
            HashMap<String, Object> map = new HashMap<>();
            map.put("appId", AppConstant.APP_ID);
            map.put("code", etVerifyCode.getText().toString());
            map.put("password", etPassword.getText().toString().trim());
            map.put("phoneNumber", etPhone.getText().toString().trim());
            // rePassword repeats the same trimmed password, as the screen has only one password
            // field.
            map.put("rePassword", etPassword.getText().toString().trim());
            map.put("token", MyUtils.createToken());
            // The reply comes back in returnChangePasswordInfo.
            mPresenter.getChangePasswordInfo(map);
        }
    }

    @OnClick(R.id.btn_activity_forget_get_verify_code)
    public void clickGetVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // Blank input, including spaces only, stops here before any request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUitl.showShort("请输入手机号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", AppConstant.APP_ID);
        map.put("phoneNumber", phone);
        map.put("token", MyUtils.createToken());
        // The reply arrives in returnRegisterVerifyInfo, which decides whether the countdown
        // starts.
        mPresenter.getRegisterVerifyInfo(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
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

    }

    @Override
    public void returnRegisterVerifyInfo(BaseResponse response) {
        // Only the code "000000" starts the countdown; the server message is toasted in either
        // case.
        if (response.getCode().equals("000000")) {
            timer.start();
        }
        ToastUitl.showShort(response.getMessage());
    }

    @Override
    public void returnRegisterInfo(BaseResponse response) {

    }

    @Override
    public void returnChangePasswordInfo(BaseResponse response) {
        // On success the session is ended both in memory and in preferences, so later screens see
        // no token or username and the user has to log in again; finish then returns to the
        // previous screen.
        if (response.getCode().equals("000000")) {
            ToastUitl.showShort("修改密码成功 请重新登录");
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "access_token", "");
            PreferenceUtils.putString(MyApplication.context, "username", "");
            finish();
        } else {
            ToastUitl.showShort(response.getMessage());
        }
    }

    @Override
    public void returnUserOutLoginInfo(BaseDataListBean bean) {

    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. Each tick keeps the button unclickable and
     * greyed and shows whole seconds left, e.g. 45300 ms left gives 45300 / 1000 = 45. onFinish
     * makes the button clickable again and restores its blue color.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetVerifyCode.setClickable(false);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.tv_desc_color_a1a1a1));
            btnGetVerifyCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setClickable(true);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.indicator_blue));
            btnGetVerifyCode.setText("重新获取");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling before the superclass runs stops pending ticks from touching the button after
        // the screen is gone.
        timer.cancel();
        super.onDestroy();
    }
}
