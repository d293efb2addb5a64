/*
 * Holds the starting data for a check-in transfer: check-in balance, main-account balance, sign
 * date, remark, game platforms grouped under string keys, and a BonusType with three prize-money
 * amounts. Gson fills it. SerializedName binds the JSON keys prizeMoney and signDagte to
 * checkInBalance and signDate, and the other fields match by name. The class and BonusType are
 * Serializable, so an instance can be passed whole through Java serialization.
 */
package com.mt.jxf.data.model.promocenter.checkin.entity;

import com.google.gson.annotations.SerializedName;
import com.mt.jxf.core.net.base.BaseEntity;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class CheckInTransferInitResponse implements BaseEntity, Serializable {

    /**
     * 签到余额
     */
    @SerializedName(value = "prizeMoney")
    private String checkInBalance;
    @SerializedName(value = "signDagte")
    private String signDate;
    private String remark;
    /**
     * 主账户余额
     */
    private String amountBalance;
    /**
     * Has a getter but no setter, so only reflection-based parsing writes it; serializing an
     * instance also needs the map's runtime type and every PlatformBean to be serializable.
     */
    private Map<String, ArrayList<PlatformBean>> gamePlatform;

    private BonusType type;

    public String getAmountBalance() {
        return amountBalance;
    }

    public String getCheckInBalance() {
        return checkInBalance;
    }

    public Map<String, ArrayList<PlatformBean>> getGamePlatform() {
        return gamePlatform;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignDate() {
        return signDate;
    }

    public BonusType getType() {
        return type;
    }

    public void setAmountBalance(String amountBalance) {
        this.amountBalance = amountBalance;
    }

    public void setCheckInBalance(String checkInBalance) {
        this.checkInBalance = checkInBalance;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setType(BonusType type) {
        this.type = type;
    }

    /**
     * Also Serializable, because serializing the outer object with type set would otherwise throw
     * NotSerializableException.
     */
    public static class BonusType implements Serializable {
        private String betPrizeMoney;
        private String checkInPrizeMoney;
        private String depositPrizeMoney;

        public String getBetPrizeMoney() {
            return betPrizeMoney;
        }

        public String getCheckInPrizeMoney() {
            return checkInPrizeMoney;
        }

        public String getDepositPrizeMoney() {
            return depositPrizeMoney;
        }

        public void setBetPrizeMoney(String betPrizeMoney) {
            this.betPrizeMoney = betPrizeMoney;
        }

        public void setCheckInPrizeMoney(String checkInPrizeMoney) {
            this.checkInPrizeMoney = checkInPrizeMoney;
        }

        public void setDepositPrizeMoney(String depositPrizeMoney) {
            this.depositPrizeMoney = depositPrizeMoney;
        }
    }
}
