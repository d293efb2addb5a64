/*
 * Holds the open type and URL returned for the seven-day rebate query in CapitalDataSource,
 * through plain getters and setters for both fields.
 */
package com.mt.jxf.data.model.app.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class LanKwaiFongResponse implements BaseEntity {
    private String openType;
    private String url;

    public String getOpenType() {
        return openType;
    }

    public String getUrl() {
        return url;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
