package com.selnora.battery.api;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.selnora.battery.net.NetUtils;
import com.selnora.battery.net.ResponseConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * One service per host type (the requests name hosts 1 and 3). Both answer at the backend's
 * address, a setting: the system property "battery.api.url", by default the stand-in server on
 * this machine (see README). A changed setting takes effect at the next request.
 */
public class Api {
    public static final String BASE_URL_PROPERTY = "battery.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    /** Ask the network for a fresh answer. */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /** Without a network, only a stored answer of up to a week will do. */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + 7 * 24 * 60 * 60;
    private static final Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService getDefault(int hostType) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        ApiService service = services.get(hostType + baseUrl);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(hostType + baseUrl, service);
        }
        return service;
    }

    public static String getCacheControl() {
        return NetUtils.isNetworkAvailable(BaseApplication.getAppContext()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }
}
