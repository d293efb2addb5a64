package com.mt.jxf.data.model.promocenter.coupons.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * Coupon types answer; no field of it is read yet.
 */
public class ConcessionaryCouponTypeResponse implements BaseEntity {
}
