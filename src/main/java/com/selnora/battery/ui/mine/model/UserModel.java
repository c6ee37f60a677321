/*
 * Implements the user Model by forwarding each field map to the matching call on the object
 * returned by Api.getDefault, with Api.getCacheControl() as the first argument. Every returned
 * Observable is composed with RxSchedulers.io_main() before it is handed back, so the Presenter
 * subscribes to a stream that already has that scheduling applied. No reply is inspected here;
 * replies pass through as the API returned them.
 */
package com.selnora.battery.ui.mine.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.ui.mine.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserModel implements UserContract.Model {

    @Override
    public Observable<BaseResponse> getRegisterInfo(Map<String, Object> fieldMap) {
        // Registration, pay status and app update use Api.getDefault(3), and the other six calls
        // use Api.getDefault(1); moving a call to the other number changes which object
        // Api.getDefault returns for it.
        return Api.getDefault(3).getRegisterInfo(Api.getCacheControl(),fieldMap)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse<LoginResultBean>> getLoginInfo(Map<String, Object> fieldMap) {
        return Api.getDefault(1).getLoginInfo(Api.getCacheControl(),fieldMap)
                .compose(RxSchedulers.<BaseResponse<LoginResultBean>>io_main());
    }

    @Override
    public Observable<BaseResponse> getRegisterVerifyInfo(Map<String, Object> fieldMap) {
        return Api.getDefault(1).getRegisterVerifyInfo(Api.getCacheControl(),fieldMap)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> getChangePasswordInfo(Map<String, Object> fieldMap) {
        return Api.getDefault(1).getChangePasswordInfo(Api.getCacheControl(),fieldMap)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInformationInfo(Map<String, Object> fieldMap) {
        return Api.getDefault(1).getUserInformationInfo(Api.getCacheControl(),fieldMap)
                .compose(RxSchedulers.<BaseResponse<UserInfoBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<PayStatusBean>> getPayStatusInfo(Map<String, Object> fieldMap) {
        return Api.getDefault(3).getPayStatusInfo(Api.getCacheControl(),fieldMap)
                .compose(RxSchedulers.<BaseResponse<PayStatusBean>>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserOutLoginInfo(Map<String, Object> fieldMap) {
        return Api.getDefault(1).getUserOutLoginInfo(Api.getCacheControl(),fieldMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean> () {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> fieldMap) {
        // This uses the same pass-through map as getUserOutLoginInfo, so the log-off reply reaches
        // the Presenter unmodified.
        return Api.getDefault(1).getLoginOffMemberInfo(Api.getCacheControl(),fieldMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean> () {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseResponse<UpdateInfoBean>> getAppUpdateInfo(Map<String, Object> fieldMap) {
        // The full BaseResponse is returned, code included; UserPresenter checks the code and
        // unwraps it to UpdateInfoBean.
        return Api.getDefault(3).getAppUpdateInfo(Api.getCacheControl(),fieldMap)
                .compose(RxSchedulers.<BaseResponse<UpdateInfoBean>>io_main());
    }
}
