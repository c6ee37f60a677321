/*
 * Holds the access token from a login reply; a missing key leaves null.
 */
package com.selnora.battery.bean;

public class LoginResultBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
