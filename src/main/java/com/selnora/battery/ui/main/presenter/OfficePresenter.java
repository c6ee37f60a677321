/*
 * Six requests, each passing the caller's map unchanged to the model call of the same name and
 * keeping its RxSubscriber in mRxManage. The hooks run in a fixed order: onStart shows the loading
 * text, then either _onNext gives the answer to the matching view callback and ends loading, or
 * _onError shows the message. getContactAndNotice answers with BaseDataListBean; the other five
 * answer with BaseWordListBean.
 */
package com.selnora.battery.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.ui.main.contract.OfficeContract;

import java.util.Map;

/**
 * Each request shows loading on start and stops it only after a result; on error only the tip is
 * shown. getOfficeListBottom reports through returnOfficeBottomList.
 */
public class OfficePresenter extends OfficeContract.Presenter {

    /**
     * The main office list, delivered to returnOfficeList.
     */
    @Override
    public void getOfficeList(Map<String, Object> map) {
        mRxManage.add(mModel.getOfficeList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Loading appears as soon as the subscription starts, before any answer
                        // arrives; its text comes from R.string.loading.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean response) {
                        // The data reaches the view before stopLoading, so it is in place when the
                        // indicator goes.
                        mView.returnOfficeList(response);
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
     * The same flow through the model's bottom-list call; the answer has its own callback, so it
     * does not land in returnOfficeList.
     */
    @Override
    public void getOfficeListBottom(Map<String, Object> map) {
        mRxManage.add(mModel.getOfficeListBottom(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean response) {
                        mView.returnOfficeBottomList(response);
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
     * Further results for the list, delivered to returnOfficeMoreList rather than to the
     * first-load callback.
     */
    @Override
    public void getOfficeMoreList(Map<String, Object> map) {
        mRxManage.add(mModel.getOfficeMoreList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean response) {
                        mView.returnOfficeMoreList(response);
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
     * The photo-and-text list, delivered to returnPhotoTextList.
     */
    @Override
    public void getPhotoTextList(Map<String, Object> map) {
        mRxManage.add(mModel.getPhotoTextList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean response) {
                        mView.returnPhotoTextList(response);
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
     * The image list, delivered to returnImageList.
     */
    @Override
    public void getImageList(Map<String, Object> map) {
        mRxManage.add(mModel.getImageList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean response) {
                        mView.returnImageList(response);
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
     * Contact and notice data: the only request here typed BaseDataListBean, so the subscriber's
     * type parameter has to follow any change to the model's return type.
     */
    @Override
    public void getContactAndNotice(Map<String, Object> map) {
        mRxManage.add(mModel.getContactAndNotice(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean response) {
                        mView.returnContactAndNotice(response);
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
