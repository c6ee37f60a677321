/*
 * Builds the office screens' list requests, five typed as BaseWordListBean and one,
 * getContactAndNotice, as BaseDataListBean. Every request goes through the client from
 * Api.getDefault(1) with Api.getCacheControl() and the caller's map, maps each emission through a
 * Func1 that returns it unchanged, and applies the io_main transformer. getOfficeList and
 * getOfficeListBottom call the same Api method, so the caller's map and subscriber decide how
 * their results differ. Nothing is sent from here until a presenter subscribes.
 */
package com.selnora.battery.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.selnora.battery.api.Api;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeModel implements OfficeContract.Model {

    @Override
    public Observable<BaseWordListBean> getOfficeList(Map<String, Object> map) {
        // The Api method used is getOfficeHomeList, not a method named after getOfficeList.
        return Api.getDefault(1).getOfficeHomeList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean wordListBean) {
                        return wordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeListBottom(Map<String, Object> map) {
        // Identical chain to getOfficeList; only the contract method name differs, so callers can
        // subscribe to the two lists separately.
        return Api.getDefault(1).getOfficeHomeList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean wordListBean) {
                        return wordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }
    @Override
    public Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> map) {
        // Same request as OfficeMoreModel.getOfficeMoreList, built the same way.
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
    public Observable<BaseWordListBean> getImageList(Map<String, Object> map) {
        // getImageList and getPhotoTextList each use their own Api method but share the
        // BaseWordListBean result type with the office lists.
        return Api.getDefault(1).getImageList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> map) {
        // Pass-through mapping as in the methods above.
        return Api.getDefault(1).getPhotoTextList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getContactAndNotice(Map<String, Object> map) {
        // The only method here whose result is BaseDataListBean, so its subscriber must expect
        // that type rather than BaseWordListBean.
        return Api.getDefault(1).getContactAndNotice(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataResponse) {
                        return baseDataResponse;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }


}
