/*
 * Holds one banner entry as four string fields with plain getters and setters.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class HomeBannerEntity implements BaseEntity {

    /**
     * actionUrl and url are two separate link fields. Nothing here chooses between them, so
     * callers decide which to read, and either may be null.
     */
    private String actionUrl;   // 链接
    private String url;   // 链接
    private String openType;
    private String pictureUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getOpenType() {
        return openType;
    }

    public String getPictureUrl() {
        return pictureUrl;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
