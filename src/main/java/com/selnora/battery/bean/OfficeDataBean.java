/*
 * Mutable holder of one content string, read and set through its accessors.
 */
package com.selnora.battery.bean;

public class OfficeDataBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
