/*
 * Serializable image entry with a URL string and a long size; it matches ChapterImagesBean without
 * the BaseBean, and its accessors only store and return.
 */
package com.selnora.battery.decode;

import java.io.Serializable;

public class ImagesBean implements Serializable{

    private String imgUrl;     //图片的名称
    private long imgSize;       //图片的大小

    public long getImgSize() {
        return imgSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgSize(long imgSize) {
        this.imgSize = imgSize;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
