/*
 * Shows VIP membership packages and the user's login and VIP status, and starts a WeChat Pay order
 * for the chosen package. On view setup it restores the access token from preferences, loads the
 * package list into three cards and selects the ll_1 card by default. refresh() asks the presenter
 * for user info, which comes back in returnUserInformationInfo. Tapping a card stores comboId and
 * shows the price in tvMoney; a "-" price keeps the payment panel closed. Confirming the panel
 * sends comboId and the token to the server and passes the returned order fields to the WeChat
 * SDK, with MyApplication.access_token serving as the login state read and cleared throughout.
 */
package com.selnora.battery.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.ComboBean;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.PayMentBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.mine.contract.UserContract;
import com.selnora.battery.ui.mine.model.UserModel;
import com.selnora.battery.ui.mine.presenter.UserPresenter;
import com.selnora.battery.utils.AppUtils;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.DialogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述 : 充值VIP
 */
public class RechargeVipActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.iv_mine_pay_wx)
    ImageView ivWx;
    @BindView(R.id.iv_mine_pay_ali)
    ImageView ivAli;
    @BindView(R.id.tv_activity_recharge_name)
    TextView tvUsername;
    @BindView(R.id.tv_activity_recharge_date)
    TextView tvDeadline;
    @BindView(R.id.tv_activity_recharge_money)
    TextView tvMoney;
    @BindView(R.id.tv_name_year)
    TextView nameYear;
    @BindView(R.id.tv_year_money)
    TextView tvYearMoney;
    @BindView(R.id.tv_year_des)
    TextView tvYearDes;
    @BindView(R.id.tv_year_old)
    TextView tvMoneyOneDelete;
    @BindView(R.id.ll_1)
    LinearLayout llMoneyOne;
    @BindView(R.id.ll_2)
    LinearLayout llMoneyTwo;
    @BindView(R.id.ll_3)
    LinearLayout llMoneyThree;
    @BindView(R.id.tv_month_name)
    TextView tv_month_name;
    @BindView(R.id.tv_ymonth_money)
    TextView tv_ymonth_money;
    @BindView(R.id.tv_month_old)
    TextView tvMoneyThreeDelete;
    @BindView(R.id.tv_month_des)
    TextView tv_month_des;
    @BindView(R.id.tv_quator_name)
    TextView tv_quator_name;
    @BindView(R.id.tv_quator_money)
    TextView tv_quator_money;
    @BindView(R.id.tv_quator_old)
    TextView tvMoneyTwoDelete;
    @BindView(R.id.tv_quator_des)
    TextView tv_quator_des;
    @BindView(R.id.bt_login)
    Button btnLogin;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Package slots filled by getComboList from list positions 0, 1 and 2 into comboMonth,
     * comboQuator and comboYear. A slot stays null when the response has no type-1 package at that
     * position.
     */
    private ComboBean comboYear,comboMonth,comboQuator,comboOneCount,comboTwoCount,comboThreeCount; //选中的Combo

    /**
     * payStyle is written by the wx/ali selector clicks and again in clickMoneyConfirm.
     */
    private String strMap,payStyle;
    /**
     * Package id sent as comboId in the payment request; it stays 1 until a card click finds its
     * package loaded.
     */
    private int comboId = 1; //支付的ID

    @OnClick(R.id.iv_show_time_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.bt_login,R.id.iv_mine_pay_img})
    public void clickLogin() {
        // The payment panel is hidden first so it is not left open behind the login screen or the
        // logout dialog.
        dismissPayment();
        // The username label holds this login prompt only while logged out (set in initView and on
        // logout confirm), so this text test decides between opening login and offering logout.
        if(tvUsername.getText().toString().equals("立即登录")){
            startActivity(LoginActivity.class);
            // Only the in-memory token is cleared; initView reloads a token saved in preferences
            // when the screen is next set up.
            MyApplication.access_token = "";
        } else {
            // Logged in: ask for confirmation before logging out; cancel only closes the dialog.
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(RechargeVipActivity.this);
            dialogOutLogin.show();
            TextView cancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialogOutLogin != null){
                        dialogOutLogin.cancel();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialogOutLogin != null){
                        dialogOutLogin.cancel();
                    }
                    // Logout clears the token in memory and in preferences, plus the stored
                    // username, so a later refresh() returns early and initView takes the
                    // logged-out branch.
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvDeadline.setText("已是会员？登录尊享会员权益");
                    PreferenceUtils.putString(MyApplication.context, "access_token", "");
                    PreferenceUtils.putString(MyApplication.context, "username", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }

    @OnClick(R.id.ll_pay)
    public void showPayment() {
        // "-" is written by a card click when the chosen package's real price is 0, so for such a
        // package a tap here only shows a toast.
        if(tvMoney.getText().toString().equals("-")){
            ToastUitl.showShort("需要选择一个套餐");
            return;
        }
        llPay.setVisibility(View.VISIBLE);
    }

    private void dismissPayment() {
        if(llPay.getVisibility()== View.VISIBLE)
            llPay.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_ll_pay_confirm_buy)
    public void clickMoneyConfirm() {
        // Payment needs the access token; an empty one stops here with a prompt to log in first.
        if(TextUtils.isEmpty(MyApplication.access_token)){
            ToastUitl.showShort("您还没有登录,请登录后再支付");
            return;
        }
        // payStyle is set to "wx" just before the test, so each confirm takes the WeChat branch
        // whichever icon clickWxPay or clickWxAli last ticked.
        payStyle = "wx";
        if(payStyle.equals("wx")){
            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if(appInfo == null) return;
                // The request is sent only when the manifest carries UMENG_CHANNEL meta-data. A
                // null value skips it without a message, and a missing meta-data bundle throws
                // into the empty catch, so the tap shows nothing.
                String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                if( msg != null ){
                    // Request body: access token, app id 4, channel id, the chosen comboId, the
                    // stored phone number and a fresh request token from MyUtils.createToken().
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("accessToken",MyApplication.access_token);
                    map.put("appId", 4);
                    map.put("channelId", AppUtils.getChannelId());
                    map.put("comboId",comboId);
                    map.put("phoneNumber",PreferenceUtils.getString(MyApplication.context, "username", ""));
                    map.put("token",MyUtils.createToken());

                    Api.getDefault(1).getPayForWxInfo(Api.getCacheControl(), map).compose(RxSchedulers.io_main())
                            .subscribe(new RxSubscriber<BaseResponse<PayMentBean>>(mContext,false) {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                protected void _onNext(BaseResponse<PayMentBean> response) {
                                    // Only code "000000" counts as success. Any other code shows
                                    // the server message, and success with null data does nothing.
                                    if(response != null && response.getCode() != null && response.getCode().equals("000000")) {
                                        if(null != response.getData()) {
                                            PayMentBean paymentInfoBean = response.getData();
                                            returnPayForWxInfo(paymentInfoBean);
                                        }
                                    }else{
                                        ToastUitl.showLong(response.getMessage());
                                    }
                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUitl.showShort(message);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }
            } catch (Exception e) {
            }
        } else if (payStyle.equals("ali")) {
            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if(appInfo == null) return;
                appInfo.metaData.getString("UMENG_CHANNEL");
            } catch (Exception e) {
            }
        }
    }

    public void returnPayForWxInfo(PayMentBean data) {
        // The WeChat app id comes from the server's order rather than local config, and it is
        // registered with the SDK before the request is built.
        IWXAPI api = WXAPIFactory.createWXAPI(RechargeVipActivity.this, data.getAppid());
        api.registerApp(data.getAppid());
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Each PayReq field, the sign included, is copied one to one from the server
                // order, so the server has to return values signed for exactly this set.
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = data.getPackageValue();
                req.sign = data.getSign();
                api.sendReq(req);
            }
        };
        // 在子线程中发起支付请求
        Thread payThread = new Thread(payRunnable);
        // sendReq runs off the UI thread. Its boolean result is discarded, so this method reports
        // nothing back to the screen.
        payThread.start();
    }

    @OnClick(R.id.ll_1)
    public void clickMoneyOne() {
        // The three cards act as a single choice: the pressed background goes on the tapped card
        // and the white one on the other two. ll_1 is tied to comboYear, ll_2 to comboQuator and
        // ll_3 to comboMonth.
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        if(comboYear != null)
            comboId = comboYear.getId();
        // tvMoney shows the bare real price without a currency sign, and a real price of 0 writes
        // "-", which showPayment refuses. A null package or description leaves tvMoney unchanged,
        // and a null package also keeps the previous comboId.
        if(comboYear != null && comboYear.getDescription() != null){
            if(comboYear.getRealPrice()!=0){
                tvMoney.setText("" + comboYear.getRealPrice());
            } else {
                tvMoney.setText("-");
            }
        }
        // Changing the package closes an open payment panel, so the user has to reopen it to
        // confirm with the new price.
        dismissPayment();
    }

    @OnClick(R.id.ll_2)
    public void clickMoneyTwo() {
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        if(comboQuator != null)
            comboId = comboQuator.getId();
        // Same rule as clickMoneyOne, applied to comboQuator.
        if(comboQuator != null && comboQuator.getDescription() != null){
            if(comboQuator.getRealPrice()!=0){
                tvMoney.setText("" + comboQuator.getRealPrice());
            } else {
                tvMoney.setText("-");
            }
        }
        dismissPayment();
    }

    @OnClick(R.id.ll_3)
    public void clickMoneyThree() {
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        if(comboMonth != null)
            comboId = comboMonth.getId();
        // Same rule as clickMoneyOne, applied to comboMonth.
        if(comboMonth != null && comboMonth.getDescription() != null){
            if(comboMonth.getRealPrice()!=0){
                tvMoney.setText("" + comboMonth.getRealPrice());
            } else {
                tvMoney.setText("-");
            }
        }
        dismissPayment();
    }

    @OnClick(R.id.ll_wx)
    public void clickWxPay() {
        // Only records the choice and swaps the two check icons.
        payStyle = "wx";
        ivWx.setImageResource(R.drawable.ic_pay_checked);
        ivAli.setImageResource(R.drawable.ic_icon_pay_unchecked);
    }

    @OnClick(R.id.ll_ali)
    public void clickWxAli() {
        payStyle = "ali";
        ivAli.setImageResource(R.drawable.ic_pay_checked);
        ivWx.setImageResource(R.drawable.ic_icon_pay_unchecked);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_vip;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.recharge_color);
                                 //加删除线
        tvMoneyOneDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyTwoDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyThreeDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The package request goes out before the login check and does not depend on the token.
        getComboList();
        //登录状态是否已经有了---切换看是否已经是会员，确认用accessToken来判断
        if (!MyApplication.access_token.equals("")) {
            // A token already in memory: fetch user info and hide the login button.
            refresh();
            btnLogin.setVisibility(View.GONE);
        } else if (!(PreferenceUtils.getString(MyApplication.context, "access_token", "")).equals("")) {
            // Otherwise a token saved in preferences is copied into memory before refresh(), so
            // the request carries it.
            MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "access_token", "");
            refresh();
            btnLogin.setVisibility(View.GONE);
        } else {
            // Logged out: refresh() still sends a request if a username is stored. The labels set
            // below are the login prompt that clickLogin tests for, and an asynchronous user-info
            // reply may later overwrite them.
            refresh();
            btnLogin.setVisibility(View.VISIBLE);
            MyApplication.access_token = "";
            tvUsername.setText("立即登录");
            tvDeadline.setText("已是会员？登录尊享会员权益");
        }
    }
    /**
     * @Description:获取套餐列表
     */
    private void getComboList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", 4);
        map.put("token",MyUtils.createToken());

        Api.getDefault(1).getComboList(Api.getCacheControl(), map).compose(RxSchedulers.io_main())
        .subscribe(new RxSubscriber<BaseResponse<List<ComboBean>>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(BaseResponse<List<ComboBean>> response) {
                // A null response or null data leaves all cards as they were and skips the default
                // selection.
                if(response != null && response.getData()!=null) {
                    List<ComboBean> comboList = response.getData();
                    // Slots are filled by list position, not by package id: index 0 goes to the
                    // month card, 1 to the quarter card and 2 to the year card, each only when
                    // that item's comboType is 1. For example, a list typed [1, 2, 1] fills the
                    // month and year cards and leaves comboQuator null, and items past index 2 are
                    // ignored.
                    for(int i =0;i<comboList.size();i++){
                        if(comboList.get(i).getComboType() == 1) {   //vip类型才显示
                            switch (i){
                                case 0:
                                    comboMonth = comboList.get(0);
                                    tv_month_name.setText(comboMonth.getComboName());
                                    //套餐描述
                                    tv_month_des.setText(comboMonth.getExplain());
                                    // The reference price goes on the struck-through label and the
                                    // real price on the main one, both prefixed with the yuan
                                    // sign.
                                    tvMoneyThreeDelete.setText("\u00A5"+comboMonth.getReferencePrice());
                                    tv_ymonth_money.setText("\u00A5"+comboMonth.getRealPrice());
                                    break;
                                case 1:
                                    comboQuator = comboList.get(1);
                                    tv_quator_name.setText(comboQuator.getComboName());
                                    //套餐描述
                                    tv_quator_des.setText(comboQuator.getExplain());
                                    tvMoneyTwoDelete.setText("\u00A5"+comboQuator.getReferencePrice());
                                    tv_quator_money.setText("\u00A5"+comboQuator.getRealPrice());
                                    break;
                                case 2:
                                    comboYear = comboList.get(2);
                                    nameYear.setText(comboYear.getComboName());
                                    //套餐描述
                                    tvYearDes.setText(comboYear.getExplain());
                                    tvMoneyOneDelete.setText("\u00A5"+comboYear.getReferencePrice());
                                    tvYearMoney.setText("\u00A5"+comboYear.getRealPrice());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Selects the ll_1 card as the default after every load, which sets comboId
                    // and tvMoney from comboYear when that slot was filled.
                    clickMoneyOne();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }



    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen comes to the foreground, for example back from LoginActivity,
        // so the labels pick up a username stored in the meantime.
        refresh();
    }

    private void refresh(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", 4);
        String username = PreferenceUtils.getString(MyApplication.context, "username", "");
        // With no stored username, no request is sent, so the labels keep whatever initView or
        // logout last wrote.
        if(TextUtils.isEmpty(username)){
            return;
        }
        map.put("phoneNumber",username);
        map.put("accessToken", MyApplication.access_token);
        map.put("token",MyUtils.createToken());
        // The reply arrives in returnUserInformationInfo.
        mPresenter.getUserInformationInfo(map);
    }

    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> data) {
        if(data.getData().getMemberName()!=null)
            tvUsername.setText(data.getData().getMemberName());

        // A non-empty expiry string is labelled by the server's vipFlag: 1 shows the expiry date
        // with the VIP name prefix, and any other value shows it as expired. An empty or null
        // string falls back to the app-wide MyApplication.vipFlag and shows no date.
        if(data.getData().getVipExpirationTimeStr()!= null&&!data.getData().getVipExpirationTimeStr().equals("")){
            if (data.getData().getVipFlag() == 1) {
                tvDeadline.setText("到期时间："+data.getData().getVipExpirationTimeStr());
                if(data.getData().getMemberName()!=null)
                    tvUsername.setText("尊贵Vip用户" + data.getData().getMemberName());
            }else{
                tvDeadline.setText("VIP已到期,到期时间："+data.getData().getVipExpirationTimeStr());
                if(data.getData().getMemberName()!=null)
                    tvUsername.setText("用户" + data.getData().getMemberName());
            }
        }else{
            if(MyApplication.vipFlag){
                if(data.getData().getMemberName()!=null)
                    tvUsername.setText("尊贵Vip用户" + data.getData().getMemberName());
                tvDeadline.setText("尊敬的VIP用户，请返回享受全部权益");
            }else{
                if(data.getData().getMemberName()!=null)
                    tvUsername.setText("用户" + data.getData().getMemberName());
                tvDeadline.setText("充值会员享受更多权益");
            }
        }
    }

    /**
     * Of the presenter calls, this screen makes only the user-info request, so these callbacks are
     * left empty.
     */
    @Override
    public void returnLoginInfo(BaseResponse<LoginResultBean> response) {

    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> response) {

    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean response) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean response) {
    }

    @Override
    public void returnUserOutLoginInfo(BaseDataListBean response) {

    }

    @Override
    public void returnRegisterInfo(BaseResponse response) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseResponse response) {

    }

    @Override
    public void returnChangePasswordInfo(BaseResponse response) {

    }

    /**
     * Presenter loading and error hooks are ignored; errors from the package and payment requests
     * are shown as toasts by their own subscribers.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
