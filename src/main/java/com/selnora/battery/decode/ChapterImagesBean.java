/*
 * Serializable image entry holding an image URL string, its size as a long and a BaseBean under
 * the field base_url; the accessors keep that name, so the property reads as base_url rather than
 * a camel-case name.
 */
package com.selnora.battery.decode;

import java.io.Serializable;

public class ChapterImagesBean implements Serializable{

    private BaseBean base_url;
    private String imgUrl;
    private long imgSize;

    public BaseBean getBase_url() {
        return base_url;
    }

    public long getImgSize() {
        return imgSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setBase_url(BaseBean base_url) {
        this.base_url = base_url;
    }

    public void setImgSize(long imgSize) {
        this.imgSize = imgSize;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
