/*
 * Serializable holder for a base URL, a share base URL, a share count, an asKey string, a default
 * image URL and a nested AppBean with two int fields. Every accessor only stores or returns its
 * field, with no checks, so unset fields read as null or 0.
 */
package com.selnora.battery.decode;

import java.io.Serializable;

/**
 * 资源类
 */

public class BaseBean implements Serializable{

    private String baseUrl;
    private String shareBaseUrl;
    private AppBean app;
    private int shareNum;
    private String asKey;
    private String defalutImgUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getShareBaseUrl() {
        return shareBaseUrl;
    }

    public void setShareBaseUrl(String shareBaseUrl) {
        this.shareBaseUrl = shareBaseUrl;
    }

    public AppBean getApp() {
        return app;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getAsKey() {
        return asKey;
    }

    public void setAsKey(String asKey) {
        this.asKey = asKey;
    }

    public String getDefalutImgUrl() {
        return defalutImgUrl;
    }

    public void setDefalutImgUrl(String defalutImgUrl) {
        this.defalutImgUrl = defalutImgUrl;
    }

    /**
     * Non-static inner class: each instance must be made through an existing BaseBean, as base.new
     * AppBean(), and keeps a hidden reference to it that Java serialization writes along with it.
     */
    public class AppBean implements Serializable{

        private int hwjq;
        private int qqjq;

        public int getHwjq() {
            return hwjq;
        }

        public void setHwjq(int hwjq) {
            this.hwjq = hwjq;
        }

        public int getQqjq() {
            return qqjq;
        }

        public void setQqjq(int qqjq) {
            this.qqjq = qqjq;
        }
    }
}
