package com.selnora.battery.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: a code ("000000" is success), its message and the data.
 */
public class BaseResponse<T> {
    private String code;
    @SerializedName("msg")
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
