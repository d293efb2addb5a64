/*
 * Describes one promo banner: an action URL, a picture URL, a second picture URL named
 * pictureUrlDay, a plain url and an openType string. All five are mutable strings with matching
 * getters and setters that do no checking, so any of them may be null or empty.
 */
package com.mt.jxf.data.model.promocenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class PromoBannerPicBean implements BaseEntity {

    private String actionUrl;
    private String openType;
    private String pictureUrl;
    private String pictureUrlDay;
    private String url;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getOpenType() {
        return openType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureUrlDay() {
        return pictureUrlDay;
    }

    public String getUrl() {
        return url;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureUrlDay(String pictureUrlDay) {
        this.pictureUrlDay = pictureUrlDay;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
