/*
 * Holds download information as three pairs of title and download strings, each with a getter and
 * setter and no other logic.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class GameDownloadBean implements BaseEntity {

    /**
     * Each field is set on its own, so a title can be present while its matching download is null,
     * or the reverse; callers need to check both fields of a pair.
     */
    private String androidDtDownload;
    private String androidDtTitle;
    /**
     * The pt and ptasis pairs have the same title-plus-download shape as the androidDt pair above.
     */
    private String ptDownload;
    private String ptTitle;
    private String ptasisDownload;
    private String ptasisTitle;

    public String getAndroidDtDownload() {
        return androidDtDownload;
    }

    public String getAndroidDtTitle() {
        return androidDtTitle;
    }

    public String getPtDownload() {
        return ptDownload;
    }

    public String getPtTitle() {
        return ptTitle;
    }

    public String getPtasisDownload() {
        return ptasisDownload;
    }

    public String getPtasisTitle() {
        return ptasisTitle;
    }

    public void setAndroidDtDownload(String androidDtDownload) {
        this.androidDtDownload = androidDtDownload;
    }

    public void setAndroidDtTitle(String androidDtTitle) {
        this.androidDtTitle = androidDtTitle;
    }

    public void setPtDownload(String ptDownload) {
        this.ptDownload = ptDownload;
    }

    public void setPtTitle(String ptTitle) {
        this.ptTitle = ptTitle;
    }

    public void setPtasisDownload(String ptasisDownload) {
        this.ptasisDownload = ptasisDownload;
    }

    public void setPtasisTitle(String ptasisTitle) {
        this.ptasisTitle = ptasisTitle;
    }
}
