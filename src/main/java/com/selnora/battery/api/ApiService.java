/*
 * Api.getDefault turns these declarations into a working implementation. Each call returns an
 * Observable that sends its POST only when subscribed, with the path resolved against the
 * configured base URL; the paths have no leading slash, so a path inside the base URL is kept. The
 * body is parsed through ResponseConverterFactory into exactly the declared return type. The map's
 * values go out as form fields. Retrofit rejects a null key or a null value in the map.
 */
package com.selnora.battery.api;

import com.selnora.battery.bean.BaseDataListBean;
import com.selnora.battery.bean.BaseResponse;
import com.selnora.battery.bean.BaseWordListBean;
import com.selnora.battery.bean.ComboBean;
import com.selnora.battery.bean.LoginResultBean;
import com.selnora.battery.bean.PayMentBean;
import com.selnora.battery.bean.PayStatusBean;
import com.selnora.battery.bean.UpdateInfoBean;
import com.selnora.battery.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's requests. Each sends its fields as a form and the cache control as a header.
 */
public interface ApiService {

    /**
     * The raw BaseResponse gives callers the code and message; any data is left as Gson's generic
     * maps and lists. The same holds for every other method returning a raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResponse> getRegisterInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Its data is a LoginResultBean carrying the access token.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<LoginResultBean>> getLoginInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/verifyCode")
    Observable<BaseResponse> getRegisterVerifyInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseResponse> getChangePasswordInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Parsed into a UserInfoBean holding member name, VIP flag and expiry text.
     */
    @FormUrlEncoded
    @POST("user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Parsed into BaseDataListBean, which keeps only the announcement and contact fields of data
     * and skips the rest of the reply.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<BaseDataListBean> getUserOutLoginInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/logoff")
    Observable<BaseDataListBean> getLoginOffMemberInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The data holds the server's purchase and advert switches.
     */
    @FormUrlEncoded
    @POST("app/payStatus")
    Observable<BaseResponse<PayStatusBean>> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The data is an UpdateInfoBean with version number, name, notes and download URL.
     */
    @FormUrlEncoded
    @POST("app/update")
    Observable<BaseResponse<UpdateInfoBean>> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/applicationInfo")
    Observable<BaseResponse> putApplicationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/contactAndNotice")
    Observable<BaseDataListBean> getContactAndNotice(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/commonInfo")
    Observable<BaseDataListBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/splashAdvert")
    Observable<BaseDataListBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The nested generic type reaches Gson whole, so data becomes a List of ComboBean rather than
     * a list of maps.
     */
    @FormUrlEncoded
    @POST("vip/combos")
    Observable<BaseResponse<List<ComboBean>>> getComboList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The data is a PayMentBean with the signed order fields.
     */
    @FormUrlEncoded
    @POST("pay/wx")
    Observable<BaseResponse<PayMentBean>> getPayForWxInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("feedback")
    Observable<BaseResponse> sendProblemFeedback(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Like the other BaseDataListBean replies, only data's announcement and contact information
     * are kept.
     */
    @FormUrlEncoded
    @POST("nfc/cards")
    Observable<BaseDataListBean> getNfcCardList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("nfc/idCard")
    Observable<BaseDataListBean> getSaveUserIdCardInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("nfc/count")
    Observable<BaseDataListBean> getSaveNfcCountInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * BaseWordListBean declares no fields, so Gson reads the reply through and keeps nothing. The
     * same holds for the four content-list calls below.
     */
    @FormUrlEncoded
    @POST("office/home")
    Observable<BaseWordListBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("office/more")
    Observable<BaseWordListBean> getOfficeMoreList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("office/details")
    Observable<BaseWordListBean> getOfficeDetailsList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("office/images")
    Observable<BaseWordListBean> getImageList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("office/photoText")
    Observable<BaseWordListBean> getPhotoTextList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
}
