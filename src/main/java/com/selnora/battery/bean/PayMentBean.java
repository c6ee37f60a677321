/*
 * With no SerializedName, each field is read from the JSON key of its own name, so packageValue
 * comes from the key "packageValue". Every value, timestamp included, stays a string exactly as
 * received. There are no setters.
 */
package com.selnora.battery.bean;

/**
 * A WeChat pay order as the server prepared it.
 */
public class PayMentBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
