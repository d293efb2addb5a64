/*
 * Mutable row model for one game platform's self-rebate, holding every value as display text plus
 * a received flag. SelfRebateMapper fills it from the server's auto-rebate list and always starts
 * it as not received.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.model;

import com.mt.jxf.core.net.base.BaseEntity;

public class SelfRebateModel implements BaseEntity {

    /**
     * Percentage text, set by SelfRebateMapper to the server rate times 100.
     */
    private String radio;               //页面赠送的优惠比例

    /**
     * Rebate amount as text, taken from the bean's xima amount.
     */
    private String amount;              //奖金

    /**
     * Defaults to false, and SelfRebateMapper also sets it to false explicitly.
     */
    private boolean received;           // 是否领取

    private String platformKey;         //游戏平台 key

    private String platformValue;       // 游戏平台 value

    /**
     * Valid bet amount as text, taken from the bean's valid amount.
     */
    private String effectiveBettingAmount; // 有效投注额

    public String getAmount() {
        return amount;
    }

    public String getEffectiveBettingAmount() {
        return effectiveBettingAmount;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public String getPlatformValue() {
        return platformValue;
    }

    public String getRadio() {
        return radio;
    }

    public boolean isReceived() {
        return received;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEffectiveBettingAmount(String effectiveBettingAmount) {
        this.effectiveBettingAmount = effectiveBettingAmount;
    }

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    public void setPlatformValue(String platformValue) {
        this.platformValue = platformValue;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
