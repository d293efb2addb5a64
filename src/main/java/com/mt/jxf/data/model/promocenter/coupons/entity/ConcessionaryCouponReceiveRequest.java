/*
 * Two constructors fill disjoint field sets. The fields a constructor skips stay null, so a
 * red-packet request leaves activityId, couponId and type null.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 领取优惠券：充值礼券（活动、券、类型）或红包券（红包、平台）
 */
public class ConcessionaryCouponReceiveRequest implements BaseEntity {
    private String activityId;
    private String couponId;
    private String type;
    private String redPacketId;
    private String platCode;

    public ConcessionaryCouponReceiveRequest(String activityId, String couponId, String type) {
        this.activityId = activityId;
        this.couponId = couponId;
        this.type = type;
    }

    /**
     * A request made this way carries only redPacketId and platCode.
     */
    public ConcessionaryCouponReceiveRequest(String redPacketId, String platCode) {
        this.redPacketId = redPacketId;
        this.platCode = platCode;
    }
}
