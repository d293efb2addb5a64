/*
 * Holds the reply of the check-in, month-record and week-record calls, decoded into private fields
 * with plain accessors. amount, signAmount, loopDay and isSign are all Strings, so callers do any
 * numeric or yes/no reading themselves; isSign here is a String, unlike the boolean in
 * WeekCheckInBean. Per-day detail comes both as the day string list and as signRecorInfo entries
 * that each pair a day with a signAmount.
 */
package com.mt.jxf.data.model.promocenter.checkin.entity;

import com.mt.jxf.core.net.base.BaseEntity;

import java.util.List;

/**
 * 每日签到
 *
 */
public class CheckInResponse implements BaseEntity {

    private String amount;

    /**
     * 签到余额
     */
    private String signBalance;
    /**
     * With no SerializedName in this class, each JSON key must match its field name exactly as
     * spelled, mouth included.
     */
    private String mouth;
    private List<String> day;
    private String msg;
    private String signAmount;
    private String timeStr;
    private String isSign;
    /**
     * 连续签到天数
     */
    private String loopDay;

    public String getAmount() {
        return amount;
    }

    public List<String> getDay() {
        return day;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getLoopDay() {
        return loopDay;
    }

    public String getMouth() {
        return mouth;
    }

    public String getMsg() {
        return msg;
    }

    public String getSignAmount() {
        return signAmount;
    }

    public String getSignBalance() {
        return signBalance;
    }

    public List<SignRecorInfo> getSignRecorInfo() {
        return signRecorInfo;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDay(List<String> day) {
        this.day = day;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public void setLoopDay(String loopDay) {
        this.loopDay = loopDay;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSignAmount(String signAmount) {
        this.signAmount = signAmount;
    }

    public void setSignBalance(String signBalance) {
        this.signBalance = signBalance;
    }

    public void setSignRecorInfo(List<SignRecorInfo> signRecorInfo) {
        this.signRecorInfo = signRecorInfo;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Declared after the accessors that use it; Java field order does not matter for that, and the
     * parser matches it by name like the other fields.
     */
    private List<SignRecorInfo> signRecorInfo;

    /**
     * Static, so the parser can create entries without an enclosing CheckInResponse, and each
     * entry holds one day string and its signAmount string.
     */
    public static class SignRecorInfo {
        private String day;
        private String signAmount;

        public String getDay() {
            return day;
        }

        public String getSignAmount() {
            return signAmount;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setSignAmount(String signAmount) {
            this.signAmount = signAmount;
        }
    }

    /**
     * Quotes each String field and prints day with List.toString, but leaves out amount and
     * signRecorInfo, so any new field shows up only if added here.
     */
    @Override
    public String toString() {
        return "CheckInResponse{" +
                "signBalance='" + signBalance + '\'' +
                ", mouth='" + mouth + '\'' +
                ", day=" + day +
                ", msg='" + msg + '\'' +
                ", signAmount='" + signAmount + '\'' +
                ", timeStr='" + timeStr + '\'' +
                ", isSign='" + isSign + '\'' +
                ", loopDay='" + loopDay + '\'' +
                '}';
    }
}
