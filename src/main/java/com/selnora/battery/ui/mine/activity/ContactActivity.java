/*
 * Shows contact information fetched from the server. initView sends an appId and a fresh token
 * through the presenter, and the reply arrives in returnContactAndNotice, which writes the text
 * into tvContact. The back button only closes the screen, and the other view callbacks required by
 * the shared office contract are left empty.
 */
package com.selnora.battery.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.global.AppConstant;
import com.selnora.battery.ui.main.contract.OfficeContract;
import com.selnora.battery.ui.main.model.OfficeModel;
import com.selnora.battery.ui.main.presenter.OfficePresenter;
import com.selnora.battery.utils.MyUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 联系我们
 */
public class ContactActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.tv_contact_data)
    TextView tvContact;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_concact;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The request map is rebuilt on each initView call, with a new token from
        // MyUtils.createToken.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", AppConstant.APP_ID);
        map.put("token", MyUtils.createToken());
        mPresenter.getContactAndNotice(map);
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
    public void returnOfficeList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeMoreList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean bean) {

    }

    @Override
    public void returnContactAndNotice(BaseDataListBean bean) {
        // Any exception thrown here, such as from a null data object or a null contact string, is
        // caught and leaves the text view as it was.
        try {
            // The contact text is shown only when the announcement is non-null and the contact
            // information is not blank after trimming; otherwise the view is set to an empty
            // string.
            if (bean.getData().getAnnouncement() != null) {
                if(!bean.getData().getContactInformation().trim().equals(""))
                tvContact.setText(bean.getData().getContactInformation());
                else
                    tvContact.setText("");
            } else {
                tvContact.setText("");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void returnImageList(BaseWordListBean bean) {

    }
}
