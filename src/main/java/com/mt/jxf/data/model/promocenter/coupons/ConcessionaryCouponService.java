/*
 * Retrofit definitions for the coupon endpoints. Every method is a form-encoded POST with one
 * requestData field and returns a Flowable of ResponseInfo that the repository unwraps. The paths
 * mix v1 and v2 prefixes, and the path string, not the method name, is what the server receives.
 */
package com.mt.jxf.data.model.promocenter.coupons;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponAvailablePlatformsRequest;
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponPagingRequest;
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponReceiveRequest;
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponTypeResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ExpiredConcessionaryCouponResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConcessionaryCouponService {
    /**
     * v1 endpoint; its body is a NullData placeholder and it returns a list of coupon types.
     */
    @FormUrlEncoded
    @POST("jxf/v1/self/getCouponType")
    Flowable<ResponseInfo<List<ConcessionaryCouponTypeResponse>>> selfGetCouponType(@Field("requestData") NullData nullData);

    /**
     * v2 paging endpoint, sharing its request type with the expired-list endpoint below.
     */
    @FormUrlEncoded
    @POST("jxf/v2/self/findUnUseCouponList")
    Flowable<ResponseInfo<UnusedConcessionaryCouponResponse>> findUnusedCouponList(@Field("requestData") ConcessionaryCouponPagingRequest request);

    /**
     * Recharge gift claim; it uses the same request class as the red envelope claim, filled
     * through a different constructor.
     */
    @FormUrlEncoded
    @POST("jxf/v2/self/submitDepositYHJ")
    Flowable<ResponseInfo<ReceiveResultResponse>> submitDepositYHJ(@Field("requestData") ConcessionaryCouponReceiveRequest request);

    /**
     * Expired coupons use the same paging request as unused ones, built without a condition state.
     */
    @FormUrlEncoded
    @POST("jxf/v2/self/findExpireCouponPageList")
    Flowable<ResponseInfo<ExpiredConcessionaryCouponResponse>> findExpiredCouponPageList(@Field("requestData") ConcessionaryCouponPagingRequest request);

    /**
     * The path segment differs from the method name, so trace server logs by the path; the reply
     * is keyed lists of platforms.
     */
    @FormUrlEncoded
    @POST("jxf/v1/self/queryDepositHBJHM")
    Flowable<ResponseInfo<Map<String, ArrayList<PlatformBean>>>> queryDepositHBYHJ(@Field("requestData") ConcessionaryCouponAvailablePlatformsRequest request);

    /**
     * Submits the red envelope claim for the chosen platform, built from the redPacketId and
     * platCode pair.
     */
    @FormUrlEncoded
    @POST("jxf/v2/self/submitDepositHBYHJ")
    Flowable<ResponseInfo<ReceiveResultResponse>> submitDepositHBYHJ(@Field("requestData") ConcessionaryCouponReceiveRequest request);
}
