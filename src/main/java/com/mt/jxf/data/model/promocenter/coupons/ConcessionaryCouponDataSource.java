/*
 * Declares the promo center coupon calls. They list coupon platform types, page through unused and
 * expired coupons, and claim coupons granted by recharge gifts or red envelopes. All paging and id
 * arguments are passed as strings.
 */
package com.mt.jxf.data.model.promocenter.coupons;

import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponTypeResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ExpiredConcessionaryCouponResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ConcessionaryCouponDataSource {
    Flowable<List<ConcessionaryCouponTypeResponse>> getConcessionaryPlatformTypes();

    /**
     * startPage and rows page the list; conditionState is passed on to the request and is absent
     * from the expired-list call.
     */
    Flowable<UnusedConcessionaryCouponResponse> getUnusedConcessionaryCoupons(String platCode, String startPage, String rows, String conditionState);

    /**
     * Claims a recharge gift coupon; the result comes back as a ReceiveResultResponse.
     */
    Flowable<ReceiveResultResponse> receiveRechargeGiftConcessionaryCoupon(String couponId, String activityId, String type);

    Flowable<ExpiredConcessionaryCouponResponse> getExpiredConcessionaryCoupons(String platCode, String startPage, String rows);

    /**
     * Returns the platforms where a red envelope coupon can be used, as a map from string keys to
     * lists of PlatformBean.
     */
    Flowable<Map<String, ArrayList<PlatformBean>>> getRedEnvelopeConcessionaryCouponAvailablePlatforms(String redPacketId);

    /**
     * platCode selects which of the platforms from the previous call receives the coupon.
     */
    Flowable<ReceiveResultResponse> receiveRedEnvelopeConcessionaryCoupon(String platCode, String redPacketId);
}
