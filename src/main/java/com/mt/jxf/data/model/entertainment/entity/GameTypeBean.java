/*
 * Holds one type entry with the same eleven fields as the tag and line beans, exposes them through
 * getters and setters, and implements Parcelable. Data leaves through writeToParcel and comes back
 * through CREATOR, which calls the Parcel constructor. Both walk productCode, createTime,
 * createUser, updateTime, updateUser, id, dictCode, itemCode, itemValue, itemSort and language in
 * that order, and that order is the parcel's only format.
 */
package com.mt.jxf.data.model.entertainment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

public class GameTypeBean  implements BaseEntity, Parcelable {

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
     * The only constructor; it mirrors writeToParcel read for read. A parcel carries no field
     * names, so a reordered or missing read leaves every later field with the wrong bytes: if the
     * readString for itemValue were dropped, itemSort would be read from the itemValue bytes.
     */
    public GameTypeBean(Parcel in) {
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
     * Must stay public, static and named CREATOR, since the Parcelable mechanism looks it up by
     * that name when unparcelling.
     */
    public static final Creator<GameTypeBean> CREATOR = new Creator<GameTypeBean>() {
        @Override
        public GameTypeBean createFromParcel(Parcel in) {
            return new GameTypeBean(in);
        }

        @Override
        public GameTypeBean[] newArray(int size) {
            return new GameTypeBean[size];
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
