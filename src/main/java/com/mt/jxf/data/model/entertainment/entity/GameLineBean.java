/*
 * Carries one entry (product code, creation and update fields, id, dictCode, itemCode, itemValue,
 * sort order and language) and implements Parcelable so Android can copy it through Intents and
 * Bundles. writeToParcel writes all eleven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 * The other accessors each touch only their own field.
 */
package com.mt.jxf.data.model.entertainment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

public class GameLineBean implements BaseEntity, Parcelable {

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
     * This is the only declared constructor, so Java adds no no-argument one. It must read each
     * field with the matching type in exactly the order writeToParcel wrote it. Reading out of
     * order shifts every later read, so a readInt meant for id could pick up bytes of a
     * neighbouring string.
     */
    public GameLineBean(Parcel in) {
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
     * Android looks up this public static CREATOR field by name when unparcelling, so it must keep
     * this name and type.
     */
    public static final Creator<GameLineBean> CREATOR = new Creator<GameLineBean>() {
        @Override
        public GameLineBean createFromParcel(Parcel in) {
            return new GameLineBean(in);
        }

        @Override
        public GameLineBean[] newArray(int size) {
            return new GameLineBean[size];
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
