/*
 * Groups the Model, View and Presenter types for four requests: app update, pay status, user
 * information and application info. Each Model method takes a String-to-Object parameter map and
 * returns an rx Observable, each Presenter method takes the same map, and each View method
 * receives a result. The Presenter is typed on this file's View and Model through BasePresenter.
 */
package com.selnora.battery.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {
    interface Model extends BaseModel {
        /**
         * Only this request's View callback takes the unwrapped UpdateInfoBean; the other three
         * callbacks receive the whole BaseResponse.
         */
        Observable<BaseResponse<UpdateInfoBean>> getAppUpdateInfo(Map<String, Object> maps);
        Observable<BaseResponse<PayStatusBean>> getPayStatusInfo(Map<String, Object> maps);
        Observable<BaseResponse<UserInfoBean>> getUserInformationInfo(Map<String, Object> maps);
        /**
         * Raw BaseResponse with no type argument, matching the raw parameter of
         * returnApplicationInfo.
         */
        Observable<BaseResponse> putApplicationInfo(Map<String, Object> maps);
    }


    interface View extends BaseView {
        void returnAppUpdateInfo(UpdateInfoBean updateInfoBean);
        void returnPayStatusInfo(BaseResponse<PayStatusBean> dataList);
        void returnUserInformationInfo(BaseResponse<UserInfoBean> dataList);
        void returnApplicationInfo(BaseResponse dataList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAppUpdateInfo(Map<String, Object> maps);
        public abstract void getPayStatusInfo(Map<String, Object> maps);
        public abstract void getUserInformationInfo(Map<String, Object> maps);
        public abstract void putApplicationInfo(Map<String, Object> maps);

    }

}
