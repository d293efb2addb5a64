/*
 * Holds one deposit discount option as id, type, display text, required turnover text, percentage,
 * upper money limit and a selection flag. It travels between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor have to handle the fields in the same order,
 * and Android rebuilds instances through CREATOR.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

public class DepositDiscountModel implements BaseEntity, Parcelable {

    private int discountId;
    private String discountTypeId;
    private String discountType;
    //    优惠金额
    private String discountTypeAndPercent;
    //    该优惠需流水
    private String discountWaterRequirements;
    // 优惠金额占比
    private float discountPercent;
    /**
     * Never set by the constructor, so a new instance starts unselected until setSelected is
     * called.
     */
    private boolean isSelected;
//    优惠金额上限
    private float limitMoney;


    /**
     * discountType is not a parameter here, so it stays null until setDiscountType is called, and
     * isSelected stays false.
     */
    public DepositDiscountModel(int discountId, String discountTypeId, String discountTypeAndPercent, String discountWaterRequirements, float discountPercent, float limitMoney) {
        this.discountId = discountId;
        this.discountTypeId = discountTypeId;
        this.discountTypeAndPercent = discountTypeAndPercent;
        this.discountWaterRequirements = discountWaterRequirements;
        this.discountPercent = discountPercent;
        this.limitMoney = limitMoney;
    }

    public int getDiscountId() {
        return discountId;
    }

    public float getDiscountPercent() {
        return discountPercent;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountTypeAndPercent() {
        return discountTypeAndPercent;
    }

    public String getDiscountTypeId() {
        return discountTypeId;
    }

    public String getDiscountWaterRequirements() {
        return discountWaterRequirements;
    }

    public float getLimitMoney() {
        return limitMoney;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setDiscountPercent(float discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountTypeAndPercent(String discountTypeAndPercent) {
        this.discountTypeAndPercent = discountTypeAndPercent;
    }

    public void setDiscountTypeId(String discountTypeId) {
        this.discountTypeId = discountTypeId;
    }

    public void setDiscountWaterRequirements(String discountWaterRequirements) {
        this.discountWaterRequirements = discountWaterRequirements;
    }

    public void setLimitMoney(float limitMoney) {
        this.limitMoney = limitMoney;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, because parcelled strings
        // carry no names. If discountTypeId and discountType were swapped on one side only, each
        // would arrive holding the other's value.
        dest.writeInt(discountId);
        dest.writeString(discountTypeId);
        dest.writeString(discountType);
        dest.writeString(discountTypeAndPercent);
        dest.writeString(discountWaterRequirements);
        dest.writeFloat(discountPercent);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeFloat(limitMoney);
    }

    private DepositDiscountModel(Parcel in) {
        discountId = in.readInt();
        discountTypeId = in.readString();
        discountType = in.readString();
        discountTypeAndPercent = in.readString();
        discountWaterRequirements = in.readString();
        discountPercent = in.readFloat();
        // Any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
        limitMoney = in.readFloat();
    }

    public static final Creator<DepositDiscountModel> CREATOR = new Creator<DepositDiscountModel>() {
        @Override
        public DepositDiscountModel createFromParcel(Parcel in) {
            return new DepositDiscountModel(in);
        }

        @Override
        public DepositDiscountModel[] newArray(int size) {
            // Returns an array of the given size holding only nulls, which the caller fills.
            return new DepositDiscountModel[size];
        }
    };
}
