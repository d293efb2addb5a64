/*
 * Models one item of the pop-up announcement: title, details, order number, image and jump links,
 * and an expanded flag for its open state. It is filled from JSON. It can also be written to a
 * Parcel and rebuilt through CREATOR, and the constructor reads the fields in the exact order
 * writeToParcel writes them.
 */
package com.mt.jxf.data.model.entertainment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

public class HomePopAnnouncementMiddleEntity implements BaseEntity, Parcelable {

    private String title;
    private String details;
    /**
     * Stays 0 when the JSON omits it, since an int cannot be null.
     */
    private int serialNum;
    private boolean expanded; //是否打开
    private String imgUrl;
    private String jumpUrl;

    /**
     * Reads must mirror writeToParcel field for field. Swapping title and details here would give
     * each the other's text, and reading the wrong type misaligns every later read.
     */
    public HomePopAnnouncementMiddleEntity(Parcel parcel) {
        title = parcel.readString();
        details = parcel.readString();
        serialNum = parcel.readInt();
        // The boolean travels as one byte, 1 or 0, so any nonzero byte reads back as true.
        expanded = parcel.readByte() != 0;
        imgUrl = parcel.readString();
        jumpUrl = parcel.readString();
    }

    public String getDetails() {
        return details;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<HomePopAnnouncementMiddleEntity> CREATOR = new Creator<HomePopAnnouncementMiddleEntity>() {
        @Override
        public HomePopAnnouncementMiddleEntity createFromParcel(Parcel source) {
            return new HomePopAnnouncementMiddleEntity(source);
        }

        @Override
        public HomePopAnnouncementMiddleEntity[] newArray(int size) {
            return new HomePopAnnouncementMiddleEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(details);
        dest.writeInt(serialNum);
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeString(imgUrl);
        dest.writeString(jumpUrl);
    }
}
