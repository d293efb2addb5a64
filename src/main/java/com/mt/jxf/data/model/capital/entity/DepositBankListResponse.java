/*
 * Describes one bank entry in a list and is Serializable. It exposes read-only getters plus a
 * selection flag that callers can change.
 */
package com.mt.jxf.data.model.capital.entity;

import android.text.TextUtils;

import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;

public class DepositBankListResponse implements BaseEntity, Serializable {

    private String bankCode;
    private String bankENName;
    private String bankZHName;
    private String description;
    private String id;
    private String imageUrl;
    private String payType;
    private String recommend;
    private String useable;
    private int itemSort;

    private boolean recommendBool;
    /**
     * This is the only field with a setter, and it defaults to false.
     */
    private boolean isSelected;
    private boolean useableBool;



    public String getBankCode() {
        return bankCode;
    }

    public String getBankZHName() {
        return bankZHName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Computed from the recommend string on each call. Only exactly "Y" gives true, while "y", "N"
     * or null give false, because TextUtils.equals handles null.
     */
    public boolean isRecommendBool() {
        return TextUtils.equals("Y", recommend);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isUseableBool() {
        return TextUtils.equals("Y", useable);
    }

}
