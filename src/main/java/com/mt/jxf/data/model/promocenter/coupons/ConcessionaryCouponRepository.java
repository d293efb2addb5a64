/*
 * Singleton repository implementing the coupon data source. Each method builds the matching
 * request object, calls one ConcessionaryCouponService endpoint through the proxy from
 * obtainApiService, and composes CommonResponseTransformer. That transformer unwraps ResponseInfo
 * into the payload type. Two paging calls share ConcessionaryCouponPagingRequest, and two claim
 * calls share ConcessionaryCouponReceiveRequest, each through a different constructor.
 */
package com.mt.jxf.data.model.promocenter.coupons;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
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

public class ConcessionaryCouponRepository extends BaseRepository implements ConcessionaryCouponDataSource {
    /**
     * volatile supports the double-checked locking in getInstance, so no thread sees a half-built
     * instance.
     */
    private static volatile ConcessionaryCouponRepository mInstance;

    private ConcessionaryCouponRepository() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops duplicate creation.
     */
    public static ConcessionaryCouponRepository getInstance() {
        if (mInstance == null) {
            synchronized (ConcessionaryCouponRepository.class) {
                if (mInstance == null) {
                    mInstance = new ConcessionaryCouponRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<List<ConcessionaryCouponTypeResponse>> getConcessionaryPlatformTypes() {
        // Takes no arguments, so the shared NullData instance is sent as requestData.
        return obtainApiService(ConcessionaryCouponService.class)
                .selfGetCouponType(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<UnusedConcessionaryCouponResponse> getUnusedConcessionaryCoupons(String platCode, String startPage, String rows, String conditionState) {
        // Uses the four-argument paging constructor, which also carries conditionState.
        return obtainApiService(ConcessionaryCouponService.class)
                .findUnusedCouponList(new ConcessionaryCouponPagingRequest(platCode, startPage, rows, conditionState))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ReceiveResultResponse> receiveRechargeGiftConcessionaryCoupon(String couponId, String activityId, String type) {
        // The constructor takes activityId first and couponId second, the reverse of this method's
        // parameter order; keep this order if either signature changes.
        return obtainApiService(ConcessionaryCouponService.class)
                .submitDepositYHJ(new ConcessionaryCouponReceiveRequest(activityId, couponId, type))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ExpiredConcessionaryCouponResponse> getExpiredConcessionaryCoupons(String platCode, String startPage, String rows) {
        // Uses the three-argument paging constructor, with no condition state, against the
        // expired-list endpoint.
        return obtainApiService(ConcessionaryCouponService.class)
                .findExpiredCouponPageList(new ConcessionaryCouponPagingRequest(platCode, startPage, rows))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<Map<String, ArrayList<PlatformBean>>> getRedEnvelopeConcessionaryCouponAvailablePlatforms(String redPacketId) {
        // Wraps only the red packet id; the result is the map of platform lists keyed by string.
        return obtainApiService(ConcessionaryCouponService.class)
                .queryDepositHBYHJ(new ConcessionaryCouponAvailablePlatformsRequest(redPacketId))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ReceiveResultResponse> receiveRedEnvelopeConcessionaryCoupon(String platCode, String redPacketId) {
        // The two-argument receive constructor takes redPacketId before platCode, the reverse of
        // this method's parameters.
        return obtainApiService(ConcessionaryCouponService.class)
                .submitDepositHBYHJ(new ConcessionaryCouponReceiveRequest(redPacketId, platCode))
                .compose(new CommonResponseTransformer<>());
    }

}
