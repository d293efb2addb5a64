/*
 * Serves the deposit-discount calls through one lazily created repository. Each method gets the
 * Retrofit service and issues its POST. It then composes CommonResponseTransformer, so callers
 * receive the payload type itself rather than the ResponseInfo wrapper the service declares.
 */
package com.mt.jxf.data.model.promocenter.depositdiscount;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountInitResponse;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountUseRequest;

import io.reactivex.Flowable;

public class SelfDepositDiscountRepository extends BaseRepository implements SelfDepositDiscountDataSource {

    /**
     * Holds the one shared instance, which stays null until the first getInstance call.
     */
    private static SelfDepositDiscountRepository mInstance = null;

    private SelfDepositDiscountRepository() {
    }

    /**
     * Checks for null outside the lock for speed, then again inside it, so two threads arriving
     * together on first use do not both build a repository.
     */
    public static SelfDepositDiscountRepository getInstance() {
        if (mInstance == null) {
            synchronized (SelfDepositDiscountRepository.class) {
                if (mInstance == null) {
                    mInstance = new SelfDepositDiscountRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<DepositDiscountInitResponse> queryDepositDiscount() {
        return obtainApiService(SelfDepositDiscountService.class).selfQueryDeposit(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ReceiveResultResponse> useDepositDiscount(int id, String platform, String youhuiType, String remit) {
        return obtainApiService(SelfDepositDiscountService.class)
                .selfSaveDeposit(new DepositDiscountUseRequest(id, platform, youhuiType, remit))
                .compose(new CommonResponseTransformer<>());
    }
}
