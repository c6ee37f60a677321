/*
 * Declares three roles for the registration, login, password, user info, pay status, logout,
 * member log-off and app-update requests. The Model turns a map of request fields into an rx
 * Observable of the server reply. The Presenter exposes one void method per request and is bound
 * to a View and a Model through BasePresenter. The View receives each reply through a matching
 * returnX callback, so each request name appears in all three parts, and adding a request means
 * adding a method to each.
 */
package com.selnora.battery.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        void returnRegisterInfo(BaseResponse responseBody);
        void returnLoginInfo(BaseResponse<LoginResultBean> responseBody);
        void returnRegisterVerifyInfo(BaseResponse responseBody);
        void returnChangePasswordInfo(BaseResponse responseBody);
        void returnUserInformationInfo(BaseResponse<UserInfoBean> responseBody);
        void returnPayStatusInfo(BaseResponse<PayStatusBean> responseBody);
        /**
         * The logout and member log-off callbacks take BaseDataListBean, not a BaseResponse,
         * matching the reply type their Model methods emit.
         */
        void returnUserOutLoginInfo(BaseDataListBean responseBody);
        void returnLoginOffMemberInfo( BaseDataListBean responseBody);
        /**
         * Unlike the Model's BaseResponse<UpdateInfoBean>, this callback receives only the
         * unwrapped data, so the Presenter must check and unpack the response before calling it.
         */
        void returnAppUpdateInfo(UpdateInfoBean responseBody);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseModel {
        /**
         * Each fieldMap holds the request parameters by name, and each method returns an
         * Observable that emits the parsed reply once subscribed.
         */
        Observable<BaseResponse> getRegisterInfo(Map<String, Object> fieldMap);
        Observable<BaseResponse<LoginResultBean>> getLoginInfo(Map<String, Object> fieldMap);
        Observable<BaseResponse> getRegisterVerifyInfo(Map<String, Object> fieldMap);
        Observable<BaseResponse> getChangePasswordInfo(Map<String, Object> fieldMap);
        Observable<BaseResponse<UserInfoBean>> getUserInformationInfo(Map<String, Object> fieldMap);
        Observable<BaseResponse<PayStatusBean>> getPayStatusInfo(Map<String, Object> fieldMap);
        Observable<BaseDataListBean> getUserOutLoginInfo(Map<String, Object> fieldMap);
        Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> fieldMap);
        Observable<BaseResponse<UpdateInfoBean>> getAppUpdateInfo(Map<String, Object> fieldMap);
    }

    //Presenter定义规则,这个P不是接口,而是继承于BasePresenter
    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * Each abstract method starts the Model call of the same name, and results reach the View
         * asynchronously through its callbacks, not through a return value.
         */
        public abstract void getRegisterInfo(Map<String, Object> fieldMap);
        public abstract void getLoginInfo(Map<String, Object> fieldMap);
        public abstract void getRegisterVerifyInfo(Map<String, Object> fieldMap);
        public abstract void getChangePasswordInfo(Map<String, Object> fieldMap);
        public abstract void getUserInformationInfo(Map<String, Object> fieldMap);
        public abstract void getPayStatusInfo(Map<String, Object> fieldMap);
        public abstract void getUserOutLoginInfo(Map<String, Object> fieldMap);
        public abstract void getLoginOffMemberInfo(Map<String, Object> fieldMap);
        public abstract void getAppUpdateInfo(Map<String, Object> fieldMap);
    }
}
