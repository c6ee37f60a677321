/*
 * Runs each user request by subscribing an RxSubscriber to the matching Model Observable and
 * registering that subscription with mRxManage. Every subscriber follows the same order: onStart
 * shows the R.string.loading message, _onNext hands the reply to the View's returnX callback and
 * then calls stopLoading, and _onError passes the message to showErrorTip. mView, mModel, mContext
 * and mRxManage come from BasePresenter and must be set before any request method is called.
 * getAppUpdateInfo differs from the rest by checking the reply's code and passing on only its
 * data.
 */
package com.selnora.battery.ui.mine.presenter;

import android.util.Log;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.selnora.battery.R;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.ui.mine.contract.UserContract;

import java.util.Map;

public class UserPresenter extends UserContract.Presenter{
    @Override
    public void onStart() {
        // This override defers entirely to BasePresenter.onStart.
        super.onStart();
    }

    @Override
    public void getRegisterInfo(Map<String, Object> fieldMap){
        // Adding the subscription to mRxManage keeps it together with the presenter's other
        // requests; every request here passes false as the second RxSubscriber argument.
        mRxManage.add(mModel.getRegisterInfo(fieldMap).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // rx calls Subscriber.onStart when the subscription begins, before any reply
                // arrives, so the loading message appears as soon as the request is sent.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseResponse responseBody) {
                // The reply is delivered before stopLoading, so the View handles it while the
                // loading display is still up.
                mView.returnRegisterInfo(responseBody);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // On failure the message goes to showErrorTip; stopLoading is called from _onNext,
                // not from this method.
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                // This defers to RxSubscriber.onError unchanged, and the other onError overrides
                // in this class do the same.
                super.onError(e);
            }
        }));
    }

    @Override
    public void getLoginInfo(Map<String, Object> fieldMap) {
        mRxManage.add(mModel.getLoginInfo(fieldMap).subscribe(new RxSubscriber<BaseResponse<LoginResultBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseResponse<LoginResultBean> responseBody) {
                // The whole BaseResponse<LoginResultBean> is passed on, so checking its code and
                // reading the login result is left to the View.
                mView.returnLoginInfo(responseBody);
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
    public void getRegisterVerifyInfo(Map<String, Object> fieldMap){
        mRxManage.add(mModel.getRegisterVerifyInfo(fieldMap).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseResponse responseBody) {
                // The reply is passed unchecked, so any test of its code belongs to the View.
                mView.returnRegisterVerifyInfo(responseBody);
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
    public void getChangePasswordInfo(Map<String, Object> fieldMap){
        mRxManage.add(mModel.getChangePasswordInfo(fieldMap).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseResponse responseBody) {
                mView.returnChangePasswordInfo(responseBody);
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
    public void getUserInformationInfo(Map<String, Object> fieldMap){
        mRxManage.add(mModel.getUserInformationInfo(fieldMap).subscribe(new RxSubscriber<BaseResponse<UserInfoBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseResponse<UserInfoBean> responseBody) {
                // User info is forwarded as the full BaseResponse<UserInfoBean>, in the same way
                // as login.
                mView.returnUserInformationInfo(responseBody);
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
    public void getPayStatusInfo(Map<String, Object> fieldMap){
        mRxManage.add(mModel.getPayStatusInfo(fieldMap).subscribe(new RxSubscriber<BaseResponse<PayStatusBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseResponse<PayStatusBean> responseBody) {
                // Its Model call uses Api.getDefault(3), but the subscriber handling is the same
                // as for the getDefault(1) requests.
                mView.returnPayStatusInfo(responseBody);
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
    public void getUserOutLoginInfo(Map<String, Object> fieldMap){
        mRxManage.add(mModel.getUserOutLoginInfo(fieldMap).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean responseBody) {
                // Logout replies are BaseDataListBean, not BaseResponse, and are forwarded as they
                // arrive.
                mView.returnUserOutLoginInfo(responseBody);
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
    public void getLoginOffMemberInfo(Map<String, Object> fieldMap){
        mRxManage.add(mModel.getLoginOffMemberInfo(fieldMap).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean responseBody) {
                // The member log-off reply is forwarded unchecked, like the logout reply.
                mView.returnLoginOffMemberInfo(responseBody);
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
    public void getAppUpdateInfo(Map<String, Object> fieldMap){
        mRxManage.add(mModel.getAppUpdateInfo(fieldMap).subscribe(new RxSubscriber<BaseResponse<UpdateInfoBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseResponse<UpdateInfoBean> responseBody) {
                // The whole reply is logged through string concatenation before any check, so a
                // null reply logs as null.
                Log.d("TAG", "_onNext: " + responseBody);
                // The null test comes first so getCode is never called on a null reply. A reply
                // with code "000000" leads to returnAppUpdateInfo(getData()), while any other code
                // or a null reply skips the callback, and the View then gets no update result at
                // all.
                if (responseBody != null && "000000".equals(responseBody.getCode())) {
                    mView.returnAppUpdateInfo(responseBody.getData());
                }
                // stopLoading runs whether or not the code matched, so the loading display is
                // closed even when returnAppUpdateInfo is skipped.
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
