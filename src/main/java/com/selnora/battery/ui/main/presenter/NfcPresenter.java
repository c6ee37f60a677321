/*
 * Connects NfcModel to the NFC view: each of its four methods subscribes to the matching model
 * request, shows a loading message when the subscription starts, hands the result to a return view
 * callback and then calls stopLoading. Subscriptions go into mRxManage, and every RxSubscriber is
 * built with mContext and false. Failures are passed to showErrorTip as a message string. No
 * result is checked here; BaseDataListBean and BaseResponse<UserInfoBean> objects reach the view
 * as the model emits them.
 */
package com.selnora.battery.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.ui.main.contract.NfcContract;

import java.util.Map;

public class NfcPresenter extends NfcContract.Presenter {

    @Override
    public void getNfcCardList(Map<String, Object> map) {
        // mRxManage keeps the Subscription created here; the request starts at subscribe, not when
        // the model's getNfcCardList builds the Observable.
        mRxManage.add(mModel.getNfcCardList(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text comes from R.string.loading through mContext, which is
                        // dereferenced here and so must be set before this presenter is used.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean listBean) {
                        // The view receives the list before stopLoading is called.
                        mView.returnNfcCardList(listBean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // showErrorTip receives only the message string passed to _onError;
                        // nothing is retried.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defers to RxSubscriber.onError unchanged.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getSaveUserIdCardInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getSaveUserIdCardInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean listBean) {
                        // Same flow as getNfcCardList, with returnSaveUserIdCardInfo as the view
                        // callback; the request parameters come only from the map.
                        mView.returnSaveUserIdCardInfo(listBean);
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
    public void getSaveNfcCountInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getSaveNfcCountInfo(map)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean listBean) {
                        // Same flow again, with the result sent to returnSaveNfcCountInfo.
                        mView.returnSaveNfcCountInfo(listBean);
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
    public void getUserInformationInfo(Map<String, Object> map) {
        // Uses the BaseResponse<UserInfoBean> subscriber type, unlike the three list methods
        // above.
        mRxManage.add(mModel.getUserInformationInfo(map)
                .subscribe(new RxSubscriber<BaseResponse<UserInfoBean>>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseResponse<UserInfoBean> response) {
                        // The full BaseResponse, code included, goes to the view, as in
                        // HomePresenter.getUserInformationInfo.
                        mView.returnUserInformationInfo(response);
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
