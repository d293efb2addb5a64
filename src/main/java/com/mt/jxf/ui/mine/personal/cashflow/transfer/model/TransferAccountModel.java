/*
 * Holds one account row for a transfer screen. The row carries a platform key, a type value, an
 * image, a data value, the state of a balance fetch (in progress, succeeded, or failed with a
 * message), and selection, hint and visibility flags. As a MultiItemEntity it gives its type to a
 * multi-type list adapter through getItemType. As a Parcelable it can travel in an Intent or
 * Bundle. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mt.jxf.core.net.base.BaseEntity;

public class TransferAccountModel implements BaseEntity, MultiItemEntity, Parcelable {

    /**
     * Item types reported by getItemType; the one-argument constructor uses TYPE_FROM_ACCOUNT.
     */
    public static final int TYPE_FROM_ACCOUNT = 1;
    public static final int TYPE_TO_ACCOUNT = 2;

    private int selectType = 0;
    /**
     * Balance-fetch status flags; nothing in this class keeps them consistent with each other, so
     * a caller that sets one must reset the others itself.
     */
    public boolean successfulGotBalance;
    public String failedMessage;
    public boolean getFailed;

    public boolean getting;
    private String platKey;
    private String value;//数据
    private String platValue;//类型value
    private String platImg;
    public boolean selected;
    public boolean showSelectedBg;
    //选择的背景图
    private int selectedBg;
    //itemType
    private int type;
    /**
     * Defaults to 0 and, like selectType, is only stored here and carried through the parcel.
     */
    private int groupIndex = 0;
    //隐藏展示
    private boolean isHide;

    public boolean showHint;
    private String hintTxt;

    /**
     * Builds a row with only a platform key; platValue, value and platImg stay null and the item
     * type is TYPE_FROM_ACCOUNT (1).
     */
    public TransferAccountModel(String platKey) {
        this.platKey = platKey;
        this.type = TYPE_FROM_ACCOUNT;
    }

    public TransferAccountModel(String platKey, String platValue) {
        this.platKey = platKey;
        this.platValue = platValue;
        // Item type 0 matches neither type constant, so getItemType returns 0 for rows built this
        // way, a value distinct from both TYPE_FROM_ACCOUNT and TYPE_TO_ACCOUNT.
        this.type = 0;
    }

    /**
     * Rebuilds a row from a parcel. The reads follow writeToParcel field for field: four strings,
     * then flags and ints in a fixed order. Adding or moving a field on one side without the other
     * shifts every later value.
     */
    public TransferAccountModel(Parcel in) {
        platKey = in.readString();
        platValue = in.readString();
        platImg = in.readString();
        value = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        successfulGotBalance = in.readByte() != 0;
        failedMessage = in.readString();
        getFailed = in.readByte() != 0;
        getting = in.readByte() != 0;
        selected = in.readByte() != 0;
        showSelectedBg = in.readByte() != 0;
        selectedBg = in.readInt();
        selectType = in.readInt();
        groupIndex = in.readInt();
        type = in.readInt();
        isHide = in.readByte() != 0;
        showHint = in.readByte() != 0;
        hintTxt = in.readString();
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platKey);
        dest.writeString(platValue);
        dest.writeString(platImg);
        dest.writeString(value);
        dest.writeByte((byte) (successfulGotBalance ? 1 : 0));
        dest.writeString(failedMessage);
        dest.writeByte((byte) (getFailed ? 1 : 0));
        dest.writeByte((byte) (getting ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (showSelectedBg ? 1 : 0));
        dest.writeInt(selectedBg);
        dest.writeInt(selectType);
        dest.writeInt(groupIndex);
        dest.writeInt(type);
        dest.writeByte((byte) (isHide ? 1 : 0));
        dest.writeByte((byte) (showHint ? 1 : 0));
        dest.writeString(hintTxt);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this static CREATOR to unparcel rows; createFromParcel delegates to the Parcel
     * constructor and newArray returns an array of nulls.
     */
    public static final Creator<TransferAccountModel> CREATOR = new Creator<TransferAccountModel>() {
        @Override
        public TransferAccountModel createFromParcel(Parcel in) {
            return new TransferAccountModel(in);
        }

        @Override
        public TransferAccountModel[] newArray(int size) {
            return new TransferAccountModel[size];
        }
    };

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPlatValue() {
        return platValue;
    }

    public void setPlatValue(String platValue) {
        this.platValue = platValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPlatKey() {
        return platKey;
    }

    public void setPlatKey(String platKey) {
        this.platKey = platKey;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public boolean isGetFailed() {
        return getFailed;
    }

    public String getFailedMessage() {
        return failedMessage;
    }

    public void setFailedMessage(String failedMessage) {
        this.failedMessage = failedMessage;
    }

    public void setGetFailed(boolean failed) {
        this.getFailed = failed;
    }

    public boolean isGetting() {
        return getting;
    }

    public void setGetting(boolean getting) {
        this.getting = getting;
    }


    public boolean isSuccessfulGotBalance() {
        return successfulGotBalance;
    }

    public void setSuccessfulGotBalance(boolean successfulGotBalance) {
        this.successfulGotBalance = successfulGotBalance;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowSelectedBg() {
        return showSelectedBg;
    }

    public void setShowSelectedBg(boolean showSelectedBg) {
        this.showSelectedBg = showSelectedBg;
    }

    public int getSelectedBg() {
        return selectedBg;
    }

    public void setSelectedBg(int selectedBg) {
        this.selectedBg = selectedBg;
    }

    public String getPlatImg() {
        return platImg;
    }

    public void setPlatImg(String platImg) {
        this.platImg = platImg;
    }

}
