/*
 * Three splash-screen requests with one shape. Each passes the map unchanged to the model, shows
 * the loading text in onStart, gives the answer to the view and ends loading in _onNext, and shows
 * the message in _onError. The subscriptions are kept in mRxManage.
 */
package com.selnora.battery.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.ui.main.contract.SplashContract;

import java.util.Map;

/**
 * Each request shows loading on start and hands its answer to the view unchecked; on error only
 * the tip is shown.
 */
public class SplashPresenter extends SplashContract.Presenter {

    /**
     * Pay status: the view receives the whole BaseResponse wrapper, not just the PayStatusBean
     * inside it.
     */
    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayStatusInfo(map)
                .subscribe(new RxSubscriber<BaseResponse<PayStatusBean>>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shown as soon as the subscription starts, before the request answers.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseResponse<PayStatusBean> response) {
                        // The view callback runs before stopLoading, so the data is in place when
                        // loading ends.
                        mView.returnPayStatusInfo(response);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * The common settings, delivered to returnCommonData.
     */
    @Override
    public void getSettingCommonInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getSettingCommonInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean response) {
                        mView.returnCommonData(response);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * The splash advert data, delivered to returnSplashAdvertData.
     */
    @Override
    public void getSplashAdvertInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getSplashAdvertInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean response) {
                        mView.returnSplashAdvertData(response);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
