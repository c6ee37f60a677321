/*
 * Registration screen that checks the agreement checkbox and the two password entries, sends the
 * registration fields through the presenter, and handles the reply. A click on the confirm button
 * runs clickRegister, which builds a map of request fields and calls mPresenter.getRegisterInfo.
 * The reply arrives through returnRegisterInfo, which shows the server message and closes the
 * screen on success. The other UserContract.View callbacks are empty, so replies of those kinds do
 * nothing here.
 */
package com.selnora.battery.ui.mine.activity;

import android.content.Intent;
import android.widget.CheckBox;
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
import com.selnora.battery.ui.mine.contract.UserContract;
import com.selnora.battery.ui.mine.model.UserModel;
import com.selnora.battery.ui.mine.presenter.UserPresenter;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.DeviceIdUtil;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_register_user_web)
    TextView tvUserWeb;

    @BindView(R.id.tv_activity_register_private_web)
    TextView tvPrivateWeb;

    @BindView(R.id.et_activity_register_phone)
    TextView tvPhone;

    @BindView(R.id.et_activity_register_password)
    TextView tvPassword;

    @BindView(R.id.et_activity_register_repassword)
    TextView tvRePassword;

    @BindView(R.id.cb_activity_register)
    CheckBox cbLogin;

    private String strMap;

    private String verifyCode = "";



    @OnClick(R.id.tv_activity_register_user_web)
    public void clickUserWeb() {
        Intent intent = new Intent(this, UserFileWebActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_activity_register_private_web)
    public void clickPrivateWeb() {
        Intent intent = new Intent(this, PrivateFileWebActivity.class);
        startActivity(intent);
    }



    @OnClick(R.id.btn_activity_register_confirm)
    public void clickRegister() {

        // The checkbox check comes first, so an unchecked box stops registration before the
        // passwords are compared.
        if (!cbLogin.isChecked()){
            ToastUitl.showShort("请仔细阅读隐私政策和用户协议并同意");
            return;
        }

        // Passwords are compared after trimming, so " abc" and "abc " match, and two empty fields
        // match too; no check on length or on the phone number is made here.
        if (tvPassword.getText().toString().trim().equals(tvRePassword.getText().toString().trim())) {

            // Every value is trimmed as it goes in, so the request carries the same strings that
            // were compared above; a new token is created on each click.
            HashMap<String, Object> map = new HashMap<>();
            map.put("appId", AppConstant.APP_ID);
            map.put("channelId", AppUtils.getChannelId());
            map.put("imei", DeviceIdUtil.getDeviceId(RegisterActivity.this));
            map.put("phoneNumber", tvPhone.getText().toString().trim());
            map.put("password", tvPassword.getText().toString().trim());
            map.put("rePassword", tvRePassword.getText().toString().trim());
            map.put("token", MyUtils.createToken());

            // Nothing is returned here; the matching callback for this request is
            // returnRegisterInfo below.
            mPresenter.getRegisterInfo(map);


        } else {

            ToastUitl.showShort("两次的密码不同");

        }



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, which is how the presenter's results
        // reach the return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(RegisterActivity.this, true, R.color.white);
    }


    @OnClick(R.id.iv_activity_register_back)
    public void back() {
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseResponse info) {

    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean info) {

    }

    @Override
    public void returnRegisterInfo(BaseResponse info) {

        // A null reply shows a generic failure toast and leaves the screen open.
        if (info == null) {
            ToastUitl.showShort("获取数据失败");
            return;
        }

        // Only the exact code string "000000" counts as success and finishes the activity; any
        // other code shows the server message and leaves the form open for another try.
        if (info.getCode().equals("000000")) {

            ToastUitl.showShort(info.getMessage());
            finish();


        } else {
            ToastUitl.showShort(info.getMessage());
        }

    }

    @Override
    public void returnLoginInfo(BaseResponse<LoginResultBean> info) {

    }

    @Override
    public void returnChangePasswordInfo(BaseResponse info) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean info) {

    }

    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> info) {

    }

    @Override
    public void returnUserOutLoginInfo(BaseDataListBean info) {

    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> info) {

    }
}
