/*
 * Collects a problem description and an email contact, checks them, and posts them with the login
 * token and channel to the feedback endpoint. The request is built and sent directly in
 * clickConfirm, with no presenter. Any message the server returns is shown as a toast, and
 * failures are shown as a toast with a reply-time notice added.
 */
package com.selnora.battery.ui.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.global.AppConstant;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * @category 提供帮助
 */

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.et_activity_mine_question_desc) EditText et_activity_mine_question_desc;
    @BindView(R.id.et_activity_mine_question_contacts) EditText et_activity_mine_question_contacts;

    @OnClick(R.id.btn_activity_login_confirm)
    public void clickConfirm() {
        // Without an access token the fields are not read at all, and the user is told to log in
        // first.
        if (TextUtils.isEmpty(MyApplication.access_token)) {
            ToastUitl.showShort("您还没有登录,请先登录");
            return;
        }
        // Trimming makes input that is only whitespace count as empty for the checks below.
        String problemDescription = et_activity_mine_question_desc.getText().toString().trim();
        String contacts = et_activity_mine_question_contacts.getText().toString().trim();
        if (TextUtils.isEmpty(problemDescription)) {
            ToastUitl.showShort("请填写问题描述");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUitl.showShort("请填写联系方式");
            return;
        }
        // The only format check is the presence of "@". For example, "a@" passes while
        // "name.example" is rejected.
        if (!contacts.contains("@")) {
            ToastUitl.showShort("请填写正确的邮箱格式");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("accessToken", MyApplication.access_token);
        map.put("appId", AppConstant.APP_ID);
        map.put("channelId", AppUtils.getChannelId());
        map.put("email", contacts);
        map.put("phoneNumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
        map.put("problemDescription", problemDescription);
        map.put("token", MyUtils.createToken());

        // io_main runs the request off the UI thread and delivers the callbacks on the main
        // thread, where the toasts can be shown.
        Api.getDefault(1)
                .sendProblemFeedback(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // A null response, or one without a message, shows nothing, so the user
                        // gets no confirmation in that case.
                        if (baseResponse != null && baseResponse.getMessage() != null) {
                            ToastUitl.showLong(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error text from RxSubscriber gets a fixed suffix telling the user to
                        // watch their mailbox for a reply within three working days.
                        ToastUitl.showShort(message + "请留意您的邮箱，我们一般在3个工作日内回复");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Empty because this screen has no presenter, and the request is made directly in
     * clickConfirm.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }
}
