/*
 * Declares the two promo-center deposit-discount calls as Flowable streams: one fetches the setup
 * data and the other submits the discount the user picked.
 */
package com.mt.jxf.data.model.promocenter.depositdiscount;

import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountInitResponse;

import io.reactivex.Flowable;

public interface SelfDepositDiscountDataSource {

    Flowable<DepositDiscountInitResponse> queryDepositDiscount();

    Flowable<ReceiveResultResponse> useDepositDiscount(int id, String platform, String youhuiType, String remit);
}
