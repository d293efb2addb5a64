/*
 * Event wrapping a single ConcessionaryCouponModel passed to the constructor; the field is public,
 * so receivers may read or replace it directly as well as through the getter and setter.
 */
package com.mt.jxf.event;

import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

/*
 *
 * 消费了优惠劵的事件
 */

public class UsedConcessionaryCouponEvent {

    //  所消费的优惠券对象
    public ConcessionaryCouponModel coupon;

    public UsedConcessionaryCouponEvent(ConcessionaryCouponModel coupon) {
        this.coupon = coupon;
    }

    public ConcessionaryCouponModel getCoupon() {
        return coupon;
    }

    public void setCoupon(ConcessionaryCouponModel coupon) {
        this.coupon = coupon;
    }
}
