/*
 * Shows the signed-in user's VIP status next to a fixed list of VIP benefits, and opens the
 * recharge screen from either recharge control. initView first fills the two-column benefits grid
 * from local data, then asks the presenter for the user's information using the access token and
 * the stored username. The answer comes back through returnUserInformationInfo, which picks the
 * name prefix and expiry text. Every other callback of the shared user contract is empty, so
 * login, payment, update and error results are ignored here and no loading indicator appears.
 */
package com.selnora.battery.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.OfficeDataBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.mine.adapter.VipInfoIntroductionAdapter;
import com.selnora.battery.ui.mine.contract.UserContract;
import com.selnora.battery.ui.mine.model.UserModel;
import com.selnora.battery.ui.mine.presenter.UserPresenter;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @category 我的VIP信息
 */

public class MyVipInfoActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_my_vip_username) TextView tvUsername;
    @BindView(R.id.tv_my_vip_date) TextView tvDeadline;
    @BindView(R.id.rv_my_vip_recharge_tips) RecyclerView rvTips;

    private int isVip;
    private List<OfficeDataBean> datasIntroduction = new ArrayList<>();
    private VipInfoIntroductionAdapter mAdapterIntroduction;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * The recharge row and its button both route here, so tapping either one opens
     * RechargeVipActivity.
     */
    @OnClick({R.id.ll_my_vip_recharge_one, R.id.btn_my_vip_recharge_one})
    public void clickRecharge() {
        startActivity(new Intent(this, RechargeVipActivity.class));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnLoginInfo(BaseResponse<LoginResultBean> baseResponse) {

    }

    @Override
    public void returnRegisterInfo(BaseResponse baseResponse) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseResponse baseResponse) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean officeDataBeanBaseDataListBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseResponse<PayStatusBean> payStatusBeanBaseResponse) {

    }

    @Override
    public void returnUserOutLoginInfo(BaseDataListBean officeDataBeanBaseDataListBean) {

    }

    @Override
    public void returnAppUpdateInfo(UpdateInfoBean s) {

    }

    @Override
    public void returnChangePasswordInfo(BaseResponse baseResponse) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip_info;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, so the presenter can call
        // returnUserInformationInfo with the user information after getUserInformationInfo runs.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The benefits grid is built from local data before the request is sent, so it is filled
        // whatever the request returns.
        initAdapter();

        HashMap<String, Object> map = new HashMap<>();
        map.put("accessToken", MyApplication.access_token);
        map.put("appId", 4);
        // phoneNumber comes from the "username" preference, and "" is passed as the fallback when
        // nothing is stored.
        map.put("phoneNumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
        map.put("token", MyUtils.createToken());
        mPresenter.getUserInformationInfo(map);
    }

    private void initAdapter() {
        // Clearing first keeps the list at five entries if this runs again, instead of appending a
        // second set.
        datasIntroduction.clear();
        OfficeDataBean bean1 = new OfficeDataBean();
        bean1.setContent("文档编辑导出 ");
        OfficeDataBean bean2 = new OfficeDataBean();
        bean2.setContent("文档模板下载");
        OfficeDataBean bean3 = new OfficeDataBean();
        bean3.setContent("word转换pdf导出");
        OfficeDataBean bean4 = new OfficeDataBean();
        bean4.setContent("pdf转换word导出");
        OfficeDataBean bean5 = new OfficeDataBean();
        bean5.setContent("pdf加水印导出");

        datasIntroduction.add(bean1);
        datasIntroduction.add(bean2);
        datasIntroduction.add(bean3);
        datasIntroduction.add(bean4);
        datasIntroduction.add(bean5);


        // With fixed size, nested scrolling off and vertical scrolling disabled, the grid lays out
        // all five items at once in rows of two (three rows, the last holding one item), and the
        // surrounding layout does any scrolling.
        rvTips.setHasFixedSize(true);
        rvTips.setNestedScrollingEnabled(false);
        GridLayoutManager mgr = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTips.setLayoutManager(mgr);
        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvTips.setAdapter(mAdapterIntroduction);
        mAdapterIntroduction.notifyDataSetChanged();


    }

    /**
     * Picks one of three displays. A non-empty expiry with vipFlag 1 shows the expiry date and a
     * VIP prefix before the name. A non-empty expiry with any other flag shows an expired notice
     * with the date and a plain user prefix. A null or zero-length expiry shows the plain prefix
     * and a prompt to recharge. A null member name leaves the username text unchanged in every
     * branch.
     */
    @Override
    public void returnUserInformationInfo(BaseResponse<UserInfoBean> baseResponse) {
        if (baseResponse.getData().getMemberName() != null) {
            tvUsername.setText(baseResponse.getData().getMemberName());
        }
        // A null check comes first so that equals is never called on null. An empty string counts
        // the same as no expiry.
        if (baseResponse.getData().getVipExpirationTimeStr() != null && !baseResponse.getData().getVipExpirationTimeStr().equals("")) {
            if (baseResponse.getData().getVipFlag() == 1) {
                tvDeadline.setText("到期时间：" + baseResponse.getData().getVipExpirationTimeStr());
                if (baseResponse.getData().getMemberName() != null) {
                    tvUsername.setText("尊贵Vip用户" + baseResponse.getData().getMemberName());
                }
            } else {
                tvDeadline.setText("VIP已到期," + "到期时间：" + baseResponse.getData().getVipExpirationTimeStr());
                if (baseResponse.getData().getMemberName() != null) {
                    tvUsername.setText("用户" + baseResponse.getData().getMemberName());
                }
            }
        } else {
            if (baseResponse.getData().getMemberName() != null) {
                tvUsername.setText("用户" + baseResponse.getData().getMemberName());
            }
            tvDeadline.setText("充值会员享受更多权益");
        }
    }

}
