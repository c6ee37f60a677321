/*
 * Supplies the home screen's four network requests as Observables, each built from an Api client,
 * given Api.getCacheControl() and the caller's parameter map, then passed through the shared
 * RxSchedulers.io_main transformer. No request is made here; HomePresenter subscribes to the
 * returned stream. Three methods take their client from Api.getDefault(3), and
 * getUserInformationInfo takes it from Api.getDefault(1).
 */
package com.selnora.battery.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseResponse> putApplicationInfo(Map<String, Object> map) {
        // The raw BaseResponse type carries no data payload type, unlike the other three methods.
        return Api.getDefault(3)
                .putApplicationInfo(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse<UpdateInfoBean>> getAppUpdateInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getAppUpdateInfo(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BaseResponse<UpdateInfoBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BaseResponse<UserInfoBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<PayStatusBean>> getPayStatusInfo(Map<String, Object> map) {
        // Same request chain as SplashModel.getPayStatusInfo.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BaseResponse<PayStatusBean>>io_main());
    }
}
