package com.live.shuoqiudi.xupdate.entity;

/**
 * What an update check found: whether there is a newer version, its name and notes, where to get
 * it, and whether it must be installed.
 */
public class UpdateEntity {
    private boolean hasNewVersion;
    private boolean force;
    private String versionName;
    private String updateContent;
    private String downloadUrl;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public UpdateEntity setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
