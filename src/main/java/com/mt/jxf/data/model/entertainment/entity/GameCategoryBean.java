/*
 * Holds one category record as private fields with plain getters and setters, marked with
 * BaseEntity; each accessor touches only its own field.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * Has the same creation, update, dictionary and sort fields as GameLineBean, GameTagBean and
 * GameTypeBean, but no productCode. It does not implement Parcelable, so it cannot be put into a
 * Bundle as a Parcelable.
 */
public class GameCategoryBean implements BaseEntity {
    /**
     * Times are raw long values with no unit or conversion applied here; an unset time reads as 0.
     */
    private long createTime;
    private String createUser;
    private String dictCode;
    private int id;
    private String itemCode;
    /**
     * itemSort is a plain int and reads as 0 when never set.
     */
    private int itemSort;
    private String itemValue;
    private String language;
    private long updateTime;
    private String updateUser;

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

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
