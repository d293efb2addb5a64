/*
 * Models one page of expired concessionary coupons as Gson fills it: the outer object holds paging
 * counts and a list of PageContent entries, and each entry is a flat set of coupon fields. Nothing
 * here computes or checks values. Every getter returns what was parsed or last set, except
 * getLimitDeposit, which turns null into "0". Entries are reached through getPageContents and then
 * their own getters, with no required call order.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Does not implement BaseEntity, unlike UnusedConcessionaryCouponResponse, which has the same
 * paging fields; code that accepts only BaseEntity cannot take this type.
 */
public class ExpiredConcessionaryCouponResponse {
    /**
     * Stays null if the payload carries no list, so iterating over getPageContents needs a null
     * check; an empty JSON array yields an empty list.
     */
    private List<PageContent> pageContents;
    /**
     * The four paging counts are primitive ints, so a missing key reads back as 0 and cannot be
     * told apart from a real zero; they are taken as given and not checked against each other or
     * the list size.
     */
    private int pageNumber;
    private int size;
    private int totalPages;
    private int totalRecords;

    public List<PageContent> getPageContents() {
        return pageContents;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getSize() {
        return size;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setPageContents(List<PageContent> pageContents) {
        this.pageContents = pageContents;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * A non-static inner class, so code that builds one with new needs an enclosing
     * ExpiredConcessionaryCouponResponse instance, yet it reads no state from that instance. It
     * has receiveTime and lacks betMultiplesDescription, unlike
     * UnusedConcessionaryCouponResponse.PageContent, and the two are separate types that cannot be
     * assigned to each other.
     */
    public class PageContent {
        /**
         * betMultiples is stored as given and is not checked against minMultiples or maxMultiples
         * anywhere in this class.
         */
        private int betMultiples;
        private String betMultiplesRemark;
        private String couponCode;
        private String couponTitle;
        private String couponType;
        /**
         * The effective and deposit time values are stored as raw strings and never parsed here,
         * so their format is whatever the payload sent, and a missing key leaves null.
         */
        private String effectiveEndTimeStr;
        private String effectiveStartTimeStr;
        private String endTimeDepositStr;
        /**
         * gameTypes and gameTypesStr are separate fields, as are platformType and
         * platformTypeName, and percent and percentStr; each is set on its own, and nothing keeps
         * a pair consistent.
         */
        private String gameTypes;
        private String gameTypesStr;
        /**
         * giftAmount, limitMoney, maxAmount, minAmount and percent are float, so a value such as
         * 0.1 is held only approximately, and exact equality checks on them can fail.
         */
        private float giftAmount;
        private int id;
        private int lave;
        /**
         * The JSON key is "deposit", not the field name, so the field can be renamed but the
         * annotation value must keep matching that key. The "0" default comes from a field
         * initializer and is also returned by the getter when the value is null, since an
         * instance may be created without running the constructor.
         */
        @SerializedName("deposit")
        private String limitDeposit = "0";
        private float limitMoney;
        private String loginName;
        private float maxAmount;
        private int maxMultiples;
        private float minAmount;
        private int minMultiples;
        private String mutualExclusion;
        private float percent;
        private String percentStr;
        private String platformId;
        private String platformName;
        private String platformType;
        private String platformTypeName;
        private String receiveTime;
        private String remark;
        private String startTimeDepositStr;
        private String status;
        private String title;

        public int getBetMultiples() {
            return betMultiples;
        }

        public String getBetMultiplesRemark() {
            return betMultiplesRemark;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getEffectiveEndTimeStr() {
            return effectiveEndTimeStr;
        }

        public String getEffectiveStartTimeStr() {
            return effectiveStartTimeStr;
        }

        public String getEndTimeDepositStr() {
            return endTimeDepositStr;
        }

        public String getGameTypes() {
            return gameTypes;
        }

        public String getGameTypesStr() {
            return gameTypesStr;
        }

        public float getGiftAmount() {
            return giftAmount;
        }

        public int getId() {
            return id;
        }

        public int getLave() {
            return lave;
        }

        /**
         * Example: a payload with "deposit":"100" returns "100"; with "deposit":null, Gson stores
         * null and this returns "0", as it also does after setLimitDeposit(null).
         */
        public String getLimitDeposit() {
            return limitDeposit == null ? "0" : limitDeposit;
        }

        public float getLimitMoney() {
            return limitMoney;
        }

        public String getLoginName() {
            return loginName;
        }

        public float getMaxAmount() {
            return maxAmount;
        }

        public int getMaxMultiples() {
            return maxMultiples;
        }

        public float getMinAmount() {
            return minAmount;
        }

        public int getMinMultiples() {
            return minMultiples;
        }

        public String getMutualExclusion() {
            return mutualExclusion;
        }

        public float getPercent() {
            return percent;
        }

        public String getPercentStr() {
            return percentStr;
        }

        public String getPlatformId() {
            return platformId;
        }

        public String getPlatformName() {
            return platformName;
        }

        public String getPlatformType() {
            return platformType;
        }

        public String getPlatformTypeName() {
            return platformTypeName;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartTimeDepositStr() {
            return startTimeDepositStr;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setBetMultiples(int betMultiples) {
            this.betMultiples = betMultiples;
        }

        public void setBetMultiplesRemark(String betMultiplesRemark) {
            this.betMultiplesRemark = betMultiplesRemark;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setEffectiveEndTimeStr(String effectiveEndTimeStr) {
            this.effectiveEndTimeStr = effectiveEndTimeStr;
        }

        public void setEffectiveStartTimeStr(String effectiveStartTimeStr) {
            this.effectiveStartTimeStr = effectiveStartTimeStr;
        }

        public void setEndTimeDepositStr(String endTimeDepositStr) {
            this.endTimeDepositStr = endTimeDepositStr;
        }

        public void setGameTypes(String gameTypes) {
            this.gameTypes = gameTypes;
        }

        public void setGameTypesStr(String gameTypesStr) {
            this.gameTypesStr = gameTypesStr;
        }

        public void setGiftAmount(float giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLave(int lave) {
            this.lave = lave;
        }

        /**
         * Stores the argument unchanged, including null; only the getter maps null to "0", so a
         * direct field read inside this class sees the raw value.
         */
        public void setLimitDeposit(String limitDeposit) {
            this.limitDeposit = limitDeposit;
        }

        public void setLimitMoney(float limitMoney) {
            this.limitMoney = limitMoney;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setMaxAmount(float maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setMaxMultiples(int maxMultiples) {
            this.maxMultiples = maxMultiples;
        }

        public void setMinAmount(float minAmount) {
            this.minAmount = minAmount;
        }

        public void setMinMultiples(int minMultiples) {
            this.minMultiples = minMultiples;
        }

        public void setMutualExclusion(String mutualExclusion) {
            this.mutualExclusion = mutualExclusion;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public void setPercentStr(String percentStr) {
            this.percentStr = percentStr;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public void setPlatformTypeName(String platformTypeName) {
            this.platformTypeName = platformTypeName;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStartTimeDepositStr(String startTimeDepositStr) {
            this.startTimeDepositStr = startTimeDepositStr;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
