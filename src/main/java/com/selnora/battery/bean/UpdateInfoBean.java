/*
 * versionNum, versionName, updateNode and downloadUrl are read by field name from the reply;
 * missing keys leave 0 or null.
 */
package com.selnora.battery.bean;

public class UpdateInfoBean {
    private int versionNum;
    private String versionName;
    private String updateNode;
    private String downloadUrl;

    public int getVersionNum() {
        return versionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateNode() {
        return updateNode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
