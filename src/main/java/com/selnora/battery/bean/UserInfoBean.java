/*
 * Gson fills it by field name from the user info reply. vipExpirationTimeStr is kept as the
 * server's text, not parsed into a date.
 */
package com.selnora.battery.bean;

public class UserInfoBean {
    private String memberName;
    /** 1 for a VIP member. */
    private int vipFlag;
    private String vipExpirationTimeStr;
    private int residueDegree;

    public String getMemberName() {
        return memberName;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public String getVipExpirationTimeStr() {
        return vipExpirationTimeStr;
    }

    public int getResidueDegree() {
        return residueDegree;
    }
}
