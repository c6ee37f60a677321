/*
 * Builds the NFC screen's requests: three calls that return BaseDataListBean and a
 * user-information call that returns BaseResponse<UserInfoBean>. Each is made on the client from
 * Api.getDefault(1) with Api.getCacheControl() and the caller's map, and ends with the io_main
 * transformer; NfcPresenter subscribes to the results.
 */
package com.selnora.battery.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.UserInfoBean;
import com.selnora.battery.ui.main.contract.NfcContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class NfcModel implements NfcContract.Model {

    @Override
    public Observable<BaseDataListBean> getNfcCardList(Map<String, Object> map) {
        return Api.getDefault(1).getNfcCardList(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataResponse) {
                        return baseDataResponse;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSaveUserIdCardInfo(Map<String, Object> map) {
        return Api.getDefault(1).getSaveUserIdCardInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataResponse) {
                        return baseDataResponse;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSaveNfcCountInfo(Map<String, Object> map) {
        return Api.getDefault(1).getSaveNfcCountInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataResponse) {
                        return baseDataResponse;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInformationInfo(Map<String, Object> map) {
        // Matches HomeModel.getUserInformationInfo line for line, including client 1.
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BaseResponse<UserInfoBean>>io_main());
    }
}
