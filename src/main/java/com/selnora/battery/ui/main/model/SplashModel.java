/*
 * Builds the splash screen's requests: a common settings call and a splash advert call, both
 * BaseDataListBean streams from Api.getDefault(1), plus a pay status call on Api.getDefault(3).
 * Each passes Api.getCacheControl() and the caller's map and ends with the io_main transformer;
 * running the request is left to whoever subscribes.
 */
package com.selnora.battery.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map) {
        // The Api method is getCommonUpdateInfo even though this contract method is
        // getSettingCommonInfo.
        return Api.getDefault(1).getCommonUpdateInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataResponse) {
                        return baseDataResponse;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map) {
        // The Api method here is getSplashAdvert; the identity map keeps the BaseDataListBean type
        // as emitted.
        return Api.getDefault(1).getSplashAdvert(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataResponse) {
                        return baseDataResponse;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseResponse<PayStatusBean>> getPayStatusInfo(Map<String, Object> map) {
        // Same chain as HomeModel.getPayStatusInfo, on client 3.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BaseResponse<PayStatusBean>>io_main());
    }
}
