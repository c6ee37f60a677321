/*
 * Retrofit asks the factory once per method return type, and it builds a Gson adapter for exactly
 * that type. Request annotations are ignored.
 */
package com.selnora.battery.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses every answer with Gson through GsonResponseBodyConverter, which first checks it for an
 * expired login.
 */
public final class ResponseConverterFactory extends Converter.Factory {
    /**
     * One Gson instance serves every converter; Gson caches the adapters it builds.
     */
    private final Gson gson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments such as BaseResponse<List<ComboBean>>, so data is
        // parsed into the declared classes.
        return new GsonResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }
}
