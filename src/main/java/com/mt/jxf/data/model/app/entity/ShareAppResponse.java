/*
 * Carries a download text and a download URL as a BaseEntity; both fields are plain strings, read
 * and written through the paired getters and setters below.
 */
package com.mt.jxf.data.model.app.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class ShareAppResponse implements BaseEntity {
    private String appDownloadText;
    private String appDownloadUrl;

    public String getAppDownloadText() {
        return appDownloadText;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadText(String appDownloadText) {
        this.appDownloadText = appDownloadText;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
