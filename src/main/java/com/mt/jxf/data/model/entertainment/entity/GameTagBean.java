/*
 * Holds one tag entry with productCode, creation and update times and users, id, dictCode,
 * itemCode, itemValue, itemSort and language, and implements Parcelable for passing between
 * Android components. writeToParcel and the Parcel constructor handle the same eleven fields in
 * the same order, and CREATOR calls that constructor. A field added to one must be added to the
 * other at the same position.
 */
package com.mt.jxf.data.model.entertainment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

public class GameTagBean implements BaseEntity, Parcelable {

    private String productCode;
    private long createTime;
    private String createUser;
    private long updateTime;
    private String updateUser;
    private int id;
    private String dictCode;
    private String itemCode;
    private String itemValue;
    private int itemSort;
    private String language;

    /**
     * Reads fields back in write order, and is the only constructor. The first five fields
     * alternate string, long, string, long, string, so swapping any two reads would pair a
     * readLong with string data and shift every read after it.
     */
    public GameTagBean(Parcel in) {
        productCode = in.readString();
        createTime = in.readLong();
        createUser = in.readString();
        updateTime = in.readLong();
        updateUser = in.readString();
        id = in.readInt();
        dictCode = in.readString();
        itemCode = in.readString();
        itemValue = in.readString();
        itemSort = in.readInt();
        language = in.readString();
    }

    /**
     * Parcelable requires this public static final field named CREATOR; Android finds it by
     * reflection when rebuilding the object.
     */
    public static final Creator<GameTagBean> CREATOR = new Creator<GameTagBean>() {
        @Override
        public GameTagBean createFromParcel(Parcel in) {
            return new GameTagBean(in);
        }

        @Override
        public GameTagBean[] newArray(int size) {
            return new GameTagBean[size];
        }
    };

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDictCode() {
        return dictCode;
    }

    public int getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getItemSort() {
        return itemSort;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getLanguage() {
        return language;
    }

    public String getProductCode() {
        return productCode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemSort(int itemSort) {
        this.itemSort = itemSort;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCode);
        dest.writeLong(createTime);
        dest.writeString(createUser);
        dest.writeLong(updateTime);
        dest.writeString(updateUser);
        dest.writeInt(id);
        dest.writeString(dictCode);
        dest.writeString(itemCode);
        dest.writeString(itemValue);
        dest.writeInt(itemSort);
        dest.writeString(language);
    }
}
