/*
 * Holds the deposit-discount setup payload: game platforms grouped under string keys, and a list
 * of discount types. Each discount type carries a percent, limitMoney, betMultiples and the
 * platform and title it belongs to. SelfDepositDiscountRepository.queryDepositDiscount emits this
 * object once CommonResponseTransformer has unwrapped the ResponseInfo wrapper. TypeListBean is
 * nested inside it and describes each typeList entry.
 */
package com.mt.jxf.data.model.promocenter.depositdiscount.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DepositDiscountInitResponse implements BaseEntity, Parcelable {
    /**
     * Maps each string key to the platforms listed under it. It stays null until setGamePlatform
     * or some other filler sets it, so callers should check before iterating.
     */
    private Map<String, ArrayList<PlatformBean>> gamePlatform;
    /**
     * Ordered list of discount types, which is null until setTypeList is called or the field is
     * otherwise filled.
     */
    private List<TypeListBean> typeList;

    public DepositDiscountInitResponse(Parcel in) {
    }

    /**
     * Parcelable factory that Android looks up by this name; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<DepositDiscountInitResponse> CREATOR = new Creator<DepositDiscountInitResponse>() {
        @Override
        public DepositDiscountInitResponse createFromParcel(Parcel in) {
            return new DepositDiscountInitResponse(in);
        }

        @Override
        public DepositDiscountInitResponse[] newArray(int size) {
            return new DepositDiscountInitResponse[size];
        }
    };

    public Map<String, ArrayList<PlatformBean>> getGamePlatform() {
        return gamePlatform;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setGamePlatform(Map<String, ArrayList<PlatformBean>> gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * One discount type. As a non-static inner class, each instance is tied to an enclosing
     * DepositDiscountInitResponse.
     */
    public class TypeListBean {
        /**
         * Stored as a float, so fractional values such as 2.5 are kept; setPercent does no range
         * check.
         */
        private float percent;
        private String aliasTitle;
        private int betMultiples;
        private int id;
        /**
         * Also a float, and setLimitMoney accepts any value, including zero or negatives.
         */
        private float limitMoney;

        public String getAliasTitle() {
            return aliasTitle;
        }

        public int getBetMultiples() {
            return betMultiples;
        }

        public int getId() {
            return id;
        }

        public float getLimitMoney() {
            return limitMoney;
        }

        public float getPercent() {
            return percent;
        }

        public String getPlatformId() {
            return platformId;
        }

        public String getPlatformName() {
            return platformName;
        }

        public String getTitleId() {
            return titleId;
        }

        public String getTitleName() {
            return titleName;
        }

        /**
         * These four strings are declared after the getters that read them, which compiles because
         * Java resolves fields regardless of their order in the class.
         */
        private String platformId;
        private String platformName;
        private String titleId;
        private String titleName;


        public void setAliasTitle(String aliasTitle) {
            this.aliasTitle = aliasTitle;
        }

        public void setBetMultiples(int betMultiples) {
            this.betMultiples = betMultiples;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLimitMoney(float limitMoney) {
            this.limitMoney = limitMoney;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }
    }
}
