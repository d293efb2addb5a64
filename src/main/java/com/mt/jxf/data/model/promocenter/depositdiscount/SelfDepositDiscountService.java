/*
 * Retrofit interface for the two deposit-discount endpoints. Both are form-encoded POSTs that send
 * their argument as the single requestData field. Each returns its payload wrapped in
 * ResponseInfo, which the repository then unwraps.
 */
package com.mt.jxf.data.model.promocenter.depositdiscount;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountInitResponse;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountUseRequest;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelfDepositDiscountService {

    @FormUrlEncoded
    @POST("jxf/v1/self/queryDepositByPlatformV2")
    Flowable<ResponseInfo<DepositDiscountInitResponse>> selfQueryDeposit(@Field("requestData") NullData data);

    @FormUrlEncoded
    @POST("jxf/v1/self/saveDepositV2")
    Flowable<ResponseInfo<ReceiveResultResponse>> selfSaveDeposit(@Field("requestData") DepositDiscountUseRequest requestData);
}
