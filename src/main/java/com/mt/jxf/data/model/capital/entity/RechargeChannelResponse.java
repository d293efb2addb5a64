/*
 * Describes one recharge channel: fee, amount limits, lock flag, page address and display name,
 * read through getters. Two getters work out their result rather than returning a field: isLock
 * tests lockFlag, and getPayInterval builds a range label from minPay and maxPay.
 */
package com.mt.jxf.data.model.capital.entity;

import android.text.TextUtils;

import com.mt.jxf.core.net.base.BaseEntity;

public class RechargeChannelResponse implements BaseEntity {

    private String id;
    private String payPlatform;
    private String payWay;
    private float fee;
    private String fixedAmount;
    private float matchAmount;
    private String payInterval;
    private int minPay; // 最小支付金额
    private int maxPay; // 最大支付金额
    private String lockFlag; // 是否锁定 Y 锁定
    private String recommendAmount; // 推荐金额
    private String payCenterUrl; // 支付页面地址
    private String showName;

    public String getRecommendAmount() {
        return recommendAmount;
    }

    public String getShowName() {
        return showName;
    }

    public String getPayWay() {
        return payWay;
    }

    /**
     * TextUtils.equals is null-safe, so a null lockFlag gives false. The match is case-sensitive,
     * so only exactly "Y" counts as locked.
     */
    public boolean isLock() {
        return TextUtils.equals("Y", lockFlag);
    }

    public String getId() {
        return id;
    }

    public String getPayCenterUrl() {
        return payCenterUrl;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public float getFee() {
        return fee;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public float getMatchAmount() {
        return matchAmount;
    }

    public int getMaxPay() {
        return maxPay;
    }

    public int getMinPay() {
        return minPay;
    }

    /**
     * 返回最小至最大支付金额的区间文字，超过一万时以万为单位
     */
    public String getPayInterval() {
        // The stored payInterval string is never read here. Above 10000, the maximum is shown in
        // units of 10000 using integer division: minPay 100 with maxPay 25000 gives "100元 ~ 2万",
        // while maxPay 10000 gives "100元 ~ 10000元".
        if (maxPay > 10000) {
            return minPay + "元 ~ " + (maxPay / 10000) + "万";
        }
        return minPay + "元 ~ " + maxPay + "元";
    }
}
