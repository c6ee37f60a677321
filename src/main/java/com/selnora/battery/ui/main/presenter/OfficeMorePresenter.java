/*
 * Feeds OfficeMoreModel's three list requests to the view. Each method subscribes to one model
 * Observable, registers the subscription with mRxManage, shows the loading message from onStart,
 * passes the BaseWordListBean to a view callback and then calls stopLoading, and sends failures to
 * showErrorTip. getOfficeDetailsList and getOfficeMoreBottomList lead to the same Api call but
 * deliver to returnOfficeDetailsList and the view's getOfficeMoreBottomList respectively.
 */
package com.selnora.battery.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.ui.main.contract.OfficeMoreContract;

import java.util.Map;

public class OfficeMorePresenter extends OfficeMoreContract.Presenter {

    @Override
    public void getOfficeDetailsList(Map<String, Object> map) {
        // The Observable is not sent until subscribe below; mRxManage then holds the Subscription.
        mRxManage.add(mModel.getOfficeDetailsList(map)

                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean wordListBean) {
                        // The result goes to returnOfficeDetailsList before the loading state is
                        // cleared.
                        mView.returnOfficeDetailsList(wordListBean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the message string reaches the view; onError below defers to
                        // RxSubscriber.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getOfficeMoreList(Map<String, Object> map) {
        // Same flow for the "more" list, with returnOfficeMoreList as the callback.
        mRxManage.add(mModel.getOfficeMoreList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean wordListBean) {
                        mView.returnOfficeMoreList(wordListBean);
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

    @Override
    public void getOfficeMoreBottomList(Map<String, Object> map) {
        // Same flow; the model sends the details request here too, so only the view callback sets
        // this result apart.
        mRxManage.add(mModel.getOfficeMoreBottomList(map)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean wordListBean) {
                        // The view method receiving this result is named getOfficeMoreBottomList,
                        // like the presenter and model methods.
                        mView.getOfficeMoreBottomList(wordListBean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defers to RxSubscriber.onError unchanged.
                        super.onError(e);
                    }
                }));
    }
}
