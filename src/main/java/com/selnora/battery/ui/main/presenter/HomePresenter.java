/*
 * Drives the home screen by subscribing to HomeModel's four requests and forwarding each result to
 * the matching view callback. Every subscription is added to mRxManage, uses an RxSubscriber built
 * with mContext and false, shows a loading message in onStart, and calls stopLoading after the
 * view has the result. Errors reach the view through showErrorTip with the message RxSubscriber
 * hands to _onError. Only getAppUpdateInfo inspects the response before forwarding it; the other
 * three pass the whole BaseResponse, code included, to the view.
 */
package com.selnora.battery.ui.main.presenter;

import android.util.Log;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.ui.main.contract.HomeContract;

import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void putApplicationInfo(Map<String, Object> map) {
        // Subscribing here is what starts the request; the Subscription returned by subscribe is
        // what mRxManage receives.
        mRxManage.add(mModel.putApplicationInfo(map)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    public void onStart() {
                        // super.onStart keeps RxSubscriber's own start handling; the loading text
                        // is the R.string.loading resource.
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseResponse response) {
                        // returnApplicationInfo receives the raw BaseResponse, so any check of its
                        // code is left to the view.
                        mView.returnApplicationInfo(response);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the view is sent the message string, not the Throwable.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError just defers to RxSubscriber, so the error handling
                        // there is unchanged.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getAppUpdateInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getAppUpdateInfo(map)
                .subscribe(new RxSubscriber<BaseResponse<UpdateInfoBean>>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseResponse<UpdateInfoBean> response) {
                        // Logs the response's toString under the tag TAG before the code check.
                        Log.d("TAG", "_onNext: " + response.toString());
                        // The data is forwarded only when the code equals exactly the string
                        // "000000"; for any other code, e.g. "000001", returnAppUpdateInfo is
                        // skipped but stopLoading below still runs, so the loading state ends
                        // either way.
                        if (response != null && response.getCode().equals("000000"))
                            mView.returnAppUpdateInfo(response.getData());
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
        mRxManage.add(mModel.getUserInformationInfo(map)
                .subscribe(new RxSubscriber<BaseResponse<UserInfoBean>>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseResponse<UserInfoBean> response) {
                        // Forwards the whole BaseResponse<UserInfoBean>, not just getData, unlike
                        // getAppUpdateInfo.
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

    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayStatusInfo(map)
                .subscribe(new RxSubscriber<BaseResponse<PayStatusBean>>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseResponse<PayStatusBean> response) {
                        // Same pattern: the full response goes to returnPayStatusInfo and any code
                        // check is the view's.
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

}
