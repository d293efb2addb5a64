/*
 * Mutable holder of six strings (ename, cname, images, url, modal and mobileImg), each with a
 * getter and a setter and each null until set. Nothing here checks or transforms the values, so a
 * url or image string comes back exactly as stored, and callers must handle null or empty values
 * themselves.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class RecommendDigitalApp implements BaseEntity {

    private String ename;
    private String cname;
    private String images;
    private String url;
    private String modal;
    private String mobileImg;

    public String getCname() {
        return cname;
    }

    public String getEname() {
        return ename;
    }

    public String getImages() {
        return images;
    }

    public String getMobileImg() {
        return mobileImg;
    }

    public String getModal() {
        return modal;
    }

    public String getUrl() {
        return url;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMobileImg(String mobileImg) {
        this.mobileImg = mobileImg;
    }

    public void setModal(String modal) {
        this.modal = modal;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
