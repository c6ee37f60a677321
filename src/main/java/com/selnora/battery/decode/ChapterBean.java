/*
 * Serializable record of one item: several ids, type and status codes, int counters, three time
 * strings, a cover image, an attached file, a list of images and three local fields. It only
 * stores values, and each getter returns the held reference itself, so changing a returned list or
 * nested bean changes this record. Its cover is an ImagesBean, while its file and image entries
 * are a FilesBean and ChapterImagesBeans, each of which carries its own BaseBean.
 */
package com.selnora.battery.decode;

import java.io.Serializable;
import java.util.List;

/**
 * 笔记类
 */

public class ChapterBean implements Serializable{

    private long id;
    private int type;
    private String status;
    private long userId;
    private int see;
    private int comNum;
    private int colNum;
    private int broNum;
    /**
     * Times are kept as raw strings; nothing here parses or compares them, so their format is
     * whatever the setter received.
     */
    private String createTime;
    private String updateTime;
    private String recommendTime;
    private ImagesBean cover;
    private FilesBean file;
    private long contentsId;
    private String title;
    private String imgUrl;
    private int titleStatus;
    /**
     * Exposed through getImgs/setImgs, so tools that map by accessor names see the property as
     * imgs while tools that map by field names see images; the list may be null and is never
     * copied here.
     */
    private List<ChapterImagesBean> images;
    private int recommend;
    /**
     * Defaults to true, so a newly built record reports isSync() true until setSync(false) is
     * called; the remaining fields start at 0 or null.
     */
    private boolean sync = true;

    /**
     * localId and top are set to 0 explicitly, the same as Java's default, so a record that never
     * sets them reads 0 for both.
     */
    private long localId = 0;
    private int top = 0;

    public int getBroNum() {
        return broNum;
    }

    public int getColNum() {
        return colNum;
    }

    public int getComNum() {
        return comNum;
    }

    public long getContentsId() {
        return contentsId;
    }

    public ImagesBean getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public FilesBean getFile() {
        return file;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ChapterImagesBean> getImgs() {
        return images;
    }

    public long getLocalId() {
        return localId;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public int getSee() {
        return see;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleStatus() {
        return titleStatus;
    }

    public int getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isSync() {
        return sync;
    }

    public void setBroNum(int broNum) {
        this.broNum = broNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public void setComNum(int comNum) {
        this.comNum = comNum;
    }

    public void setContentsId(long contentsId) {
        this.contentsId = contentsId;
    }

    public void setCover(ImagesBean cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFile(FilesBean file) {
        this.file = file;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgs(List<ChapterImagesBean> images) {
        this.images = images;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public void setSee(int see) {
        this.see = see;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleStatus(int titleStatus) {
        this.titleStatus = titleStatus;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
