/*
 * Holds one concession coupon as Gson reads it from JSON, and is Serializable so it can travel
 * between screens as an intent extra or fragment argument. Most details are lists because a mixed
 * coupon bundles several offers. The receive fragment reads couponCode, giftAmount and gameTypes
 * at the index of the current pager page. For single coupons it reads betMultiplesDescription,
 * limitDeposit and depositTimeStr at index 0. Getters return the stored references, and setters
 * replace them without copying or checking.
 */
package com.mt.jxf.ui.mine.coupons.model;

import com.google.gson.annotations.SerializedName;
import com.mt.jxf.core.net.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ConcessionaryCouponModel implements BaseEntity, Serializable {

    /**
     * Only betMultiplesDescription among the bet multiple lists is read by the receive fragment,
     * at index 0.
     */
    private List<Integer> betMultiples;
    private List<String> betMultiplesRemark;
    private List<String> betMultiplesDescription;
    private List<String> giftPercent;
    private List<Float> giftPercentF;
    private List<String> giftAmount;
    /**
     * Gson fills this from the JSON key "deposit". Its size sets how many pager pages a mixed
     * coupon shows, so lists read by page index must be at least as long. For a single coupon, a
     * first entry of null or "0" hides the deposit requirement lines.
     */
    @SerializedName("deposit")
    private List<String> limitDeposit;
    /**
     * Indexed by the current pager page when a claim is sent, in step with giftAmount.
     */
    private List<String> couponCode;
    private float maxAmount;
    private String suitablePlatformsId;
    private List<Float> limitMoney;
    private int couponStatus;
    private int lave;
    /**
     * Compared with the type constants below; only RED_ENVELOPE_MIX switches the receive screen to
     * the multi-page pager, and every other value uses the single card.
     */
    private int couponType;
    private String couponTitle;
    private int id;
    private String suitablePlatforms;
    private List<Float> minAmount;
    private String couponName;
    private String platformType;
    /**
     * Any non-empty value makes the receive screen show the mixed-coupon title; null or "" gives
     * the plain red envelope title.
     */
    private String mutualExclusion;

    private List<String> validityPeriod;
    private List<String> depositTimeStr;
    /**
     * Read at the current page for mixed coupons, otherwise at index 0, to report the platform
     * type to the presenter.
     */
    private List<String> gameTypes;
    private List<String> gameTypesStr;

    private String platform;
    /**
     * Start and end strings are joined as-is into the validity line of the single card.
     */
    private String effectiveStartTimeStr;
    private String effectiveEndTimeStr;

    /**
     * 状态 0=未使用, 1=已使用, 2=已过期
     */
    public static final int UNUSED = 0;
    public static final int USED = 1;
    public static final int EXPIRED = 2;

    /**
     * 礼金类型 1=红包 2=充值礼金 3=混合类型（红包） 4=混合类型（充值礼金）
     */
    public static final int RED_ENVELOPE = 1;

    /**
     * RED_ENVELOPE, RECHARGE_GIFT and RECHARGE_GIFT_MIX all take the single-card path of the
     * receive fragment, since it only tests for RED_ENVELOPE_MIX.
     */
    public static final int RECHARGE_GIFT = 2;

    public static final int RED_ENVELOPE_MIX = 3;

    public static final int RECHARGE_GIFT_MIX = 4;

    public List<Integer> getBetMultiples() {
        return betMultiples;
    }

    public List<String> getBetMultiplesDescription() {
        return betMultiplesDescription;
    }

    public List<String> getBetMultiplesRemark() {
        return betMultiplesRemark;
    }

    public List<String> getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public int getCouponType() {
        return couponType;
    }

    public List<String> getDepositTimeStr() {
        return depositTimeStr;
    }

    public String getEffectiveEndTimeStr() {
        return effectiveEndTimeStr;
    }

    public String getEffectiveStartTimeStr() {
        return effectiveStartTimeStr;
    }

    public List<String> getGameTypes() {
        return gameTypes;
    }

    public List<String> getGameTypesStr() {
        return gameTypesStr;
    }

    public List<String> getGiftAmount() {
        return giftAmount;
    }

    public List<String> getGiftPercent() {
        return giftPercent;
    }

    public List<Float> getGiftPercentF() {
        return giftPercentF;
    }

    public int getId() {
        return id;
    }

    public int getLave() {
        return lave;
    }

    public List<String> getLimitDeposit() {
        return limitDeposit;
    }

    public List<Float> getLimitMoney() {
        return limitMoney;
    }

    public float getMaxAmount() {
        return maxAmount;
    }

    public List<Float> getMinAmount() {
        return minAmount;
    }

    public String getMutualExclusion() {
        return mutualExclusion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getSuitablePlatforms() {
        return suitablePlatforms;
    }

    public String getSuitablePlatformsId() {
        return suitablePlatformsId;
    }

    public List<String> getValidityPeriod() {
        return validityPeriod;
    }

    public void setBetMultiples(List<Integer> betMultiples) {
        this.betMultiples = betMultiples;
    }

    public void setBetMultiplesDescription(List<String> betMultiplesDescription) {
        this.betMultiplesDescription = betMultiplesDescription;
    }

    public void setBetMultiplesRemark(List<String> betMultiplesRemark) {
        this.betMultiplesRemark = betMultiplesRemark;
    }

    public void setCouponCode(List<String> couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDepositTimeStr(List<String> depositTimeStr) {
        this.depositTimeStr = depositTimeStr;
    }

    public void setEffectiveEndTimeStr(String effectiveEndTimeStr) {
        this.effectiveEndTimeStr = effectiveEndTimeStr;
    }

    public void setEffectiveStartTimeStr(String effectiveStartTimeStr) {
        this.effectiveStartTimeStr = effectiveStartTimeStr;
    }

    public void setGameTypes(List<String> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public void setGameTypesStr(List<String> gameTypesStr) {
        this.gameTypesStr = gameTypesStr;
    }

    public void setGiftAmount(List<String> giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setGiftPercent(List<String> giftPercent) {
        this.giftPercent = giftPercent;
    }

    public void setGiftPercentF(List<Float> giftPercentF) {
        this.giftPercentF = giftPercentF;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLave(int lave) {
        this.lave = lave;
    }

    public void setLimitDeposit(List<String> limitDeposit) {
        this.limitDeposit = limitDeposit;
    }

    public void setLimitMoney(List<Float> limitMoney) {
        this.limitMoney = limitMoney;
    }

    public void setMaxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(List<Float> minAmount) {
        this.minAmount = minAmount;
    }

    public void setMutualExclusion(String mutualExclusion) {
        this.mutualExclusion = mutualExclusion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSuitablePlatforms(String suitablePlatforms) {
        this.suitablePlatforms = suitablePlatforms;
    }

    public void setSuitablePlatformsId(String suitablePlatformsId) {
        this.suitablePlatformsId = suitablePlatformsId;
    }

    public void setValidityPeriod(List<String> validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
