/*
 * Groups the Model, View and Presenter types for three requests: pay status, common settings and
 * splash advert data. Model methods take a String-to-Object map and return rx Observables,
 * Presenter methods take the same map, and each View callback takes the matching result type.
 */
package com.selnora.battery.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<PayStatusBean>> getPayStatusInfo(Map<String, Object> maps);
        /**
         * Its View callback is returnCommonData.
         */
        Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> maps);
        /**
         * Its View callback is returnSplashAdvertData.
         */
        Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> maps);
    }


    interface View extends BaseView {
        void returnPayStatusInfo(BaseResponse<PayStatusBean> dataList);
        void returnCommonData(BaseDataListBean commonBeanList);
        void returnSplashAdvertData(BaseDataListBean homeIndexDataList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPayStatusInfo(Map<String, Object> maps);
        public abstract void getSettingCommonInfo(Map<String, Object> maps);
        public abstract void getSplashAdvertInfo(Map<String, Object> maps);

    }

}
