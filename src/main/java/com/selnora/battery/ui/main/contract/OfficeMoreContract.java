/*
 * Groups the Model, View and Presenter types for three BaseWordListBean requests: details, more
 * and more-bottom. Model methods take a String-to-Object map and return rx Observables, Presenter
 * methods take the same map, and View methods receive the lists.
 */
package com.selnora.battery.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.selnora.battery.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeMoreContract {
    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeDetailsList(Map<String, Object> maps);
        Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> maps);
        Observable<BaseWordListBean> getOfficeMoreBottomList(Map<String, Object> maps);
    }


    interface View extends BaseView {
        void returnOfficeDetailsList(BaseWordListBean dataList);
        void returnOfficeMoreList(BaseWordListBean dataList);
        /**
         * This View callback shares the get-prefixed name of the Presenter and Model request and
         * is the one that receives the bottom list.
         */
        void getOfficeMoreBottomList(BaseWordListBean dataList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeDetailsList(Map<String, Object> maps);
        public abstract void getOfficeMoreList(Map<String, Object> maps);
        public abstract void getOfficeMoreBottomList(Map<String, Object> maps);
    }

}
