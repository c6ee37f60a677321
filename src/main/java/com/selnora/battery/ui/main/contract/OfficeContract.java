/*
 * Groups the Model, View and Presenter types for six list requests. Each Model method takes a
 * String-to-Object parameter map and returns an rx Observable, each Presenter method takes the
 * same map, and each View callback takes the Model's result type. Five results are
 * BaseWordListBean and the contact-and-notice result is BaseDataListBean.
 */
package com.selnora.battery.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {
    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeList(Map<String, Object> maps);
        /**
         * Its View callback is returnOfficeBottomList, not returnOfficeListBottom.
         */
        Observable<BaseWordListBean> getOfficeListBottom(Map<String, Object> maps);
        Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> maps);
        Observable<BaseWordListBean> getImageList(Map<String, Object> maps);
        Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> maps);
        /**
         * The only request here typed with BaseDataListBean, matched by returnContactAndNotice.
         */
        Observable<BaseDataListBean> getContactAndNotice(Map<String, Object> maps);
    }


    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean dataList);
        void returnOfficeBottomList(BaseWordListBean dataList);
        void returnOfficeMoreList(BaseWordListBean dataList);
        void returnPhotoTextList(BaseWordListBean dataList);
        void returnImageList(BaseWordListBean dataList);
        void returnContactAndNotice(BaseDataListBean dataList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeList(Map<String, Object> maps);
        public abstract void getOfficeListBottom(Map<String, Object> maps);
        public abstract void getOfficeMoreList(Map<String, Object> maps);
        public abstract void getPhotoTextList(Map<String, Object> maps);
        public abstract void getImageList(Map<String, Object> maps);
        public abstract void getContactAndNotice(Map<String, Object> maps);
    }

}
