/*
 * Holds one announcement record as a Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor, which CREATOR calls, move the eight fields in the same
 * order. readFromParcel repeats that order on an existing instance.
 */
package com.mt.jxf.data.model.capital.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 功能：入款公告 model
 */
public class DepositAnnouncementModel implements BaseEntity, Parcelable {

    private String content;
    private String createDate;
    /**
     * createtime is a boxed Long beside the string createDate. Both are kept as given, and nothing
     * here converts one into the other.
     */
    private Long createtime;
    private String flag;
    private Integer id;
    private String title;
    private Integer topicIndex;
    private String type;

    /**
     * Reads in writeToParcel's order. The Long and Integer fields use readValue with a cast, so an
     * id written as null reads back as null, not 0.
     */
    public DepositAnnouncementModel(Parcel in) {
        content = in.readString();
        createDate = in.readString();
        createtime = (Long) in.readValue(Long.class.getClassLoader());
        flag = in.readString();
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        topicIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
    }

    public DepositAnnouncementModel() {

    }

    /**
     * Used by the framework and by Parcel.readParcelable to rebuild instances. newArray returns an
     * array of nulls.
     */
    public static final Creator<DepositAnnouncementModel> CREATOR = new Creator<DepositAnnouncementModel>() {
        @Override
        public DepositAnnouncementModel createFromParcel(Parcel in) {
            return new DepositAnnouncementModel(in);
        }

        @Override
        public DepositAnnouncementModel[] newArray(int size) {
            return new DepositAnnouncementModel[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTopicIndex() {
        return topicIndex;
    }

    public void setTopicIndex(Integer topicIndex) {
        this.topicIndex = topicIndex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The field order here is the wire format. A new field needs its write and both of its reads
     * at the same position, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createDate);
        dest.writeValue(createtime);
        dest.writeString(flag);
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeValue(topicIndex);
        dest.writeString(type);
    }

    /**
     * Overwrites all fields of this instance. The Parcel must be positioned at the start of a
     * record from writeToParcel.
     */
    public void readFromParcel(Parcel byteBuffer) {
        content = byteBuffer.readString();
        createDate = byteBuffer.readString();
        createtime = (Long) byteBuffer.readValue(Long.class.getClassLoader());
        flag = byteBuffer.readString();
        id = (Integer) byteBuffer.readValue(Integer.class.getClassLoader());
        title = byteBuffer.readString();
        topicIndex = (Integer) byteBuffer.readValue(Integer.class.getClassLoader());
        type = byteBuffer.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
