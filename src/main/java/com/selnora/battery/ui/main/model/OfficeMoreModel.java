/*
 * Supplies the "more" and details screens' list requests, all of them BaseWordListBean streams
 * from the client Api.getDefault(1) with Api.getCacheControl() and the caller's map, passed
 * through an identity Func1 and the io_main transformer. getOfficeDetailsList and
 * getOfficeMoreBottomList both build the Api getOfficeDetailsList call; OfficeMorePresenter
 * subscribes to each and sends the result to a different view callback.
 */
package com.selnora.battery.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.ui.main.contract.OfficeMoreContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeMoreModel implements OfficeMoreContract.Model {

    @Override
    public Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> map) {
        // Same Api method that OfficeModel.getOfficeMoreList uses.
        return Api.getDefault(1).getOfficeMoreList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean wordListBean) {
                        return wordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeDetailsList(Map<String, Object> map) {
        return Api.getDefault(1).getOfficeDetailsList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean wordListBean) {
                        return wordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeMoreBottomList(Map<String, Object> map) {
        // Calls getOfficeDetailsList rather than a bottom-list endpoint, so the two methods send
        // the same request for the same map.
        return Api.getDefault(1).getOfficeDetailsList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean wordListBean) {
                        return wordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }




}
