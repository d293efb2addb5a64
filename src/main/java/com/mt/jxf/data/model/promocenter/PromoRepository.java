/*
 * Fetches promo-center data (banner pictures, tab definitions and one tab's paged activity list)
 * from the PromoService endpoints through one lazily created instance. Each method builds the
 * request body and calls the service object returned by the inherited obtainApiService. It then
 * composes CommonResponseTransformer, so callers get the bare payload type instead of the
 * ResponseInfo wrapper that the service declares.
 */
package com.mt.jxf.data.model.promocenter;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesRequest;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesTabResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoBannerPicBean;

import io.reactivex.Flowable;

import java.util.List;

public class PromoRepository extends BaseRepository implements PromoDataSource {

    /**
     * volatile makes the instance written inside the synchronized block visible, fully built, to
     * threads that read it in the unsynchronized first check.
     */
    private static volatile PromoRepository mInstance;

    private PromoRepository() {
    }

    public static PromoRepository getInstance() {
        if (mInstance == null) {
            synchronized (PromoRepository.class) {
                if (mInstance == null) {
                    mInstance = new PromoRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<List<PromoBannerPicBean>> getPromoBannerPics() {
        return obtainApiService(PromoService.class).getDiscountPics(new NullData())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<PromoActivitiesTabResponse> getPromoTabs() {
        return obtainApiService(PromoService.class).getPromoTabs(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<List<PromoActivitiesResponse>> getPromos(String classify, int mobile_type, int page) {
        // classify, mobile_type and page go into one PromoActivitiesRequest, which PromoService
        // posts as the requestData form field.
        return obtainApiService(PromoService.class).getPromos(new PromoActivitiesRequest(classify, mobile_type, page))
                .compose(new CommonResponseTransformer<>());
    }

}
