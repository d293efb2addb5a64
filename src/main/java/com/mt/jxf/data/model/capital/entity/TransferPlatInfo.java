/*
 * Holds one transfer platform's data together with its on-screen state. The three plat_* fields
 * come from JSON under snake_case keys. The other fields are plain flags, texts and a drawable id
 * that callers set and read through the accessors. Nothing inside the class links one flag to
 * another, so any caller that changes one status must also clear or set the related ones itself.
 */
package com.mt.jxf.data.model.capital.entity;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.mt.jxf.core.net.base.BaseEntity;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransferPlatInfo implements BaseEntity, Serializable {

    /**
     * The explicit JSON names map snake_case keys onto camelCase fields; without them Gson would
     * look for keys named like the fields and leave these null.
     */
    @SerializedName("plat_img")
    private String platImg;
    @SerializedName("plat_key")
    private String platKey;
    @SerializedName("plat_value")
    private String platValue;
    /**
     * Unlike platValue this field has no serialized name, so Gson fills it only from a key spelled
     * exactly "value".
     */
    private String value;
    private boolean selected;
    private String hintTxt;
    /**
     * Holds a drawable resource id, not a colour; 0 means none was set, because an int field
     * defaults to 0.
     */
    @DrawableRes
    private int selectedBg;
    /**
     * getting, getFailed and successfulGotBalance are separate booleans rather than one status
     * value, so two of them can be true at once unless callers reset them in the right order.
     */
    private boolean getting;
    private boolean getFailed;
    /**
     * Paired with getFailed, but its setter does not touch that flag, so a stale message can
     * remain after a later success.
     */
    private String failedMessage;
    private boolean successfulGotBalance;
    private boolean showHint;
    private boolean showSelectedBg;
    /**
     * Stored and returned by reference: a list a caller changes after setPlatformBeans is the same
     * list this object holds.
     */
    private ArrayList<PlatformBean> platformBeans;

    public String getFailedMessage() {
        return failedMessage;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public String getPlatImg() {
        return platImg;
    }

    public String getPlatKey() {
        return platKey;
    }

    public String getPlatValue() {
        return platValue;
    }

    public ArrayList<PlatformBean> getPlatformBeans() {
        return platformBeans;
    }

    public int getSelectedBg() {
        return selectedBg;
    }

    public String getValue() {
        return value;
    }

    public boolean isGetFailed() {
        return getFailed;
    }

    public boolean isGetting() {
        return getting;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public boolean isShowSelectedBg() {
        return showSelectedBg;
    }

    public boolean isSuccessfulGotBalance() {
        return successfulGotBalance;
    }

    public void setFailedMessage(String failedMessage) {
        this.failedMessage = failedMessage;
    }

    public void setGetFailed(boolean getFailed) {
        this.getFailed = getFailed;
    }

    public void setGetting(boolean getting) {
        this.getting = getting;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public void setPlatImg(String platImg) {
        this.platImg = platImg;
    }

    public void setPlatKey(String platKey) {
        this.platKey = platKey;
    }

    public void setPlatValue(String platValue) {
        this.platValue = platValue;
    }

    /**
     * Assigns the caller's list directly without copying it; passing null makes getPlatformBeans
     * return null.
     */
    public void setPlatformBeans(ArrayList<PlatformBean> platformBeans) {
        this.platformBeans = platformBeans;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedBg(int selectedBg) {
        this.selectedBg = selectedBg;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public void setShowSelectedBg(boolean showSelectedBg) {
        this.showSelectedBg = showSelectedBg;
    }

    public void setSuccessfulGotBalance(boolean successfulGotBalance) {
        this.successfulGotBalance = successfulGotBalance;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
