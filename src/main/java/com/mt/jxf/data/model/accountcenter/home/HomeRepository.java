/*
 * Process-wide singleton that fulfils HomeDataSource by calling HomeService endpoints. Each method
 * obtains the Retrofit service from BaseRepository and builds the request body. It then composes
 * CommonResponseTransformer, which turns a Flowable of ResponseInfo-wrapped results into a
 * Flowable of the bare payload. The only state held is the instance itself, so the methods can be
 * called in any order.
 */
package com.mt.jxf.data.model.accountcenter.home;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.accountcenter.home.entity.AnnouncementPageRequest;
import com.mt.jxf.data.model.accountcenter.home.entity.AnnouncementResponse;
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoRequest;
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse;
import com.mt.jxf.data.model.accountcenter.home.entity.SponsoredEventResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadRegisterMsgResponse;

import io.reactivex.Flowable;

public class HomeRepository extends BaseRepository implements HomeDataSource {

    /**
     * volatile so that a thread reading a non-null reference also sees the fully constructed
     * object under double-checked locking.
     */
    private static volatile HomeRepository mInstance;

    private HomeRepository() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the lock
     * stops two racing threads from each creating one.
     */
    public static HomeRepository getInstance() {
        if (mInstance == null) {
            synchronized (HomeRepository.class) {
                if (mInstance == null) {
                    mInstance = new HomeRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<HomeInfoResponse> getHomeInfo() {
        return obtainApiService(HomeService.class)
                .getBasicInfo(new HomeInfoRequest("2"))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<UnReadRegisterMsgResponse> getRegisterGuestbook() {
        return obtainApiService(HomeService.class)
                .getRegisterGuestbook(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<AnnouncementResponse> getAnnouncements(int marketId, int curPage, String pageSize) {
        return obtainApiService(HomeService.class)
                .getAnnouncements(new AnnouncementPageRequest(marketId, curPage, pageSize))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Posts to the getSponsorAddress endpoint with the shared NullData instance as its body.
     */
    @Override
    public Flowable<SponsoredEventResponse> getSponsoredEvents() {
        return obtainApiService(HomeService.class)
                .getSponsorAddress(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }
}
