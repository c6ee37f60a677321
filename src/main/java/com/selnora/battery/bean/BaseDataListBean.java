package com.selnora.battery.bean;

/**
 * An answer whose data holds the announcement and the contact information.
 */
public class BaseDataListBean<T> {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String announcement;
        private String contactInformation;

        public String getAnnouncement() {
            return announcement;
        }

        public String getContactInformation() {
            return contactInformation;
        }
    }
}
