/*
 * Shows a three-column grid in rv_fragment_new_animation that initView fills with nine empty
 * OfficeDataBean items, drawn by AnimationListAdapter with the item_animation_list layout. It acts
 * as the OfficeContract.View for OfficePresenter and OfficeModel. Every callback is empty, so
 * presenter results never change the grid.
 */
package com.selnora.battery.ui.main.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.bean.OfficeDataBean;
import com.selnora.battery.ui.main.adapter.AnimationListAdapter;
import com.selnora.battery.ui.main.contract.OfficeContract;
import com.selnora.battery.ui.main.model.OfficeModel;
import com.selnora.battery.ui.main.presenter.OfficePresenter;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment<OfficePresenter, OfficeModel>
        implements OfficeContract.View {

    public static final String TAG = SecondFragment.class.getSimpleName();

    @BindView(R.id.rv_fragment_new_animation)
    RecyclerView rvAnimation;

    private AnimationListAdapter mAdapterAnimation;

    /**
     * Held for the fragment's lifetime and passed to the adapter as it is, so each initAdapter
     * call adds nine more items.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();


    @Override
    public void initPresenter() {
        // Registers this fragment as the view and mModel as the model with the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    private void initAdapter() {
        // A span count of 3 with nine items gives three full rows of three.
        rvAnimation.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        datas.add(new OfficeDataBean());
        mAdapterAnimation = new AnimationListAdapter(R.layout.item_animation_list, datas, getActivity());
        rvAnimation.setAdapter(mAdapterAnimation);
        // Asks for a full redraw of the rows from the current contents of datas.
        mAdapterAnimation.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_home;
    }

    /**
     * Empty, so loading states, errors and all returned lists are ignored.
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

}
