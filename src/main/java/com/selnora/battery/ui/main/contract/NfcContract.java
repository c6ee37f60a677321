/*
 * Groups the Model, View and Presenter types for four requests: saving ID card info, saving an NFC
 * count, fetching user information and listing NFC cards. Model methods take a String-to-Object
 * parameter map and return rx Observables, Presenter methods take the same map, and View methods
 * receive results whose types match the Model's Observables.
 */
package com.selnora.battery.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public interface NfcContract {
    interface Model extends BaseModel {
        Observable<BaseDataListBean> getSaveUserIdCardInfo(Map<String, Object> maps);
        Observable<BaseDataListBean> getSaveNfcCountInfo(Map<String, Object> maps);
        /**
         * The only request here wrapped in a typed BaseResponse; the other three use
         * BaseDataListBean.
         */
        Observable<BaseResponse<UserInfoBean>> getUserInformationInfo(Map<String, Object> maps);
        Observable<BaseDataListBean> getNfcCardList(Map<String, Object> maps);
    }


    interface View extends BaseView {
        void returnSaveUserIdCardInfo(BaseDataListBean dataList);
        void returnSaveNfcCountInfo(BaseDataListBean dataList);
        void returnUserInformationInfo(BaseResponse<UserInfoBean> dataList);
        void returnNfcCardList(BaseDataListBean dataList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSaveUserIdCardInfo(Map<String, Object> maps);
        public abstract void getSaveNfcCountInfo(Map<String, Object> maps);
        public abstract void getUserInformationInfo(Map<String, Object> maps);
        public abstract void getNfcCardList(Map<String, Object> maps);

    }

}
