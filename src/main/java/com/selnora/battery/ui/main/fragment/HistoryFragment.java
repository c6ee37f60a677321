/*
 * Shows a vertical list in rv_fragment_history_list that initView fills with three empty
 * OfficeDataBean rows, drawn by HistoryListAdapter with the item_home_hot_video row layout.
 * initPresenter connects OfficePresenter to this view and to OfficeModel. Every
 * OfficeContract.View callback here is empty, so loading states, errors and returned lists leave
 * the screen unchanged.
 */
package com.selnora.battery.ui.main.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.bean.OfficeDataBean;
import com.selnora.battery.ui.main.adapter.HistoryListAdapter;
import com.selnora.battery.ui.main.contract.OfficeContract;
import com.selnora.battery.ui.main.model.OfficeModel;
import com.selnora.battery.ui.main.presenter.OfficePresenter;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<OfficePresenter, OfficeModel>
        implements OfficeContract.View {

    public static final String TAG = HistoryFragment.class.getSimpleName();

    @BindView(R.id.rv_fragment_history_list)
    RecyclerView rvHistory;

    private Context mContext;
    private HistoryListAdapter mAdapterHistory;

    /**
     * Lives as long as the fragment object and is never cleared, so each initAdapter call appends
     * three more entries instead of replacing the old ones.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();

    @Override
    public void initView() {
        mContext = getActivity();
        initAdapter();
    }

    private void initAdapter() {
        // The linear layout manager stacks the rows vertically, one item per row.
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        // The adapter gets this same datas list, so later changes to datas appear after a notify
        // call.
        mAdapterHistory = new HistoryListAdapter(R.layout.item_home_hot_video, datas, getActivity());
        rvHistory.setAdapter(mAdapterHistory);
        mAdapterHistory.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the view and mModel as the model with the presenter, whose
        // replies land in the empty callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_excel;
    }

    /**
     * Empty, so no loading indicator or error message is shown on this screen.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean contentBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseWordListBean contentBean) {

    }

    @Override
    public void returnOfficeMoreList(BaseWordListBean listBean) {

    }

    @Override
    public void returnContactAndNotice(BaseDataListBean objectBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean imageBean) {

    }

    @Override
    public void returnPhotoTextList(BaseWordListBean imageBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
