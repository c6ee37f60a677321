/*
 * Turns a Retrofit response body into the target type with a Gson TypeAdapter, first checking the
 * JSON code so an expired token clears the login state before parsing.
 */
package com.selnora.battery.net;

import com.google.gson.TypeAdapter;
import com.jaydenxiao.common.baserx.ApiException;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.widget.dialog.CustomDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;
    private CustomDialog customDialog;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;

    }

    //将返回的值与gson中构造的对象TypeAdapter绑定
    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // A body can be read only once, so the text is kept and reused for both the check and
            // the adapter.
            String resu = value.string();
            try {
                JSONObject jsob = new JSONObject(resu);
                // token失效时清除本地登录信息
                if(jsob.getString("code").equals("100001")){
                    PreferenceUtils.putString(MyApplication.context, "access_token", "");
                    MyApplication.access_token = "";
                    throw new ApiException(jsob.getString("msg"),jsob.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return adapter.fromJson(resu);

        } finally {
            // Closes the body on every path, including when the exception is thrown.
            value.close();
        }
    }


}
