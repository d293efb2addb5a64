/*
 * Describes an app version record from the home payload: platform, title, version, upgrade text,
 * force marker, download link, two forms of creation time and a web site. Gson fills it, and
 * @SerializedName maps the snake_case keys. As a Parcelable, it is written field by field in
 * writeToParcel and read back in the same order by the Parcel constructor through CREATOR.
 */
package com.mt.jxf.data.model.entertainment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mt.jxf.core.net.base.BaseEntity;

public class VersionInfo implements BaseEntity, Parcelable {

    private String plat;
    private String title;
    private String version;
    @SerializedName(value = "upgrade_context")
    private String upgradeContext;
    /**
     * Kept as a String, not a boolean, so any check on it compares text, and null means the key
     * was absent.
     */
    private String force;
    @SerializedName(value = "download_url")
    private String downloadUrl;
    @SerializedName(value = "create_time")
    private String createTime;
    /**
     * Read from the key create_time_String, mixed case included; a reply spelled
     * create_time_string leaves this field null.
     */
    @SerializedName(value = "create_time_String")
    private String createTimeStr;
    /**
     * Has a getter but no setter, so only Gson or the Parcel constructor fills it.
     */
    private String webSite;

    /**
     * All nine fields are strings, read in the order writeToParcel writes them. Adding a field
     * means adding it at the same position in both methods.
     */
    public VersionInfo(Parcel in) {
        plat = in.readString();
        title = in.readString();
        version = in.readString();
        upgradeContext = in.readString();
        force = in.readString();
        downloadUrl = in.readString();
        createTime = in.readString();
        createTimeStr = in.readString();
        webSite = in.readString();
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getForce() {
        return force;
    }

    public String getPlat() {
        return plat;
    }

    public String getTitle() {
        return title;
    }

    public String getUpgradeContext() {
        return upgradeContext;
    }

    public String getVersion() {
        return version;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpgradeContext(String upgradeContext) {
        this.upgradeContext = upgradeContext;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plat);
        dest.writeString(title);
        dest.writeString(version);
        dest.writeString(upgradeContext);
        dest.writeString(force);
        dest.writeString(downloadUrl);
        dest.writeString(createTime);
        dest.writeString(createTimeStr);
        dest.writeString(webSite);
    }
}
