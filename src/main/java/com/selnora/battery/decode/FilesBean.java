/*
 * Serializable file entry holding a file URL string and a BaseBean under base_url, set and read
 * only through plain getters and setters.
 */
package com.selnora.battery.decode;

import java.io.Serializable;

public class FilesBean implements Serializable{

    private BaseBean base_url;
    private String fileUrl;

    public BaseBean getBase_url() {
        return base_url;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setBase_url(BaseBean base_url) {
        this.base_url = base_url;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

}
