/*
 * Retrofit interface that streams a file from any URL, sending the given RANGE header so a
 * download can resume.
 */
package com.selnora.battery.net.down;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 通过@Streaming来支持断点续传
 */
public interface DownLoadService {
    @Streaming
    @GET
    public Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url
    );
}
