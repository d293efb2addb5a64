/*
 * Loads the platforms on which a red-envelope coupon can be claimed, keeps the grouped map in
 * platformsResponse and sends a flattened list to the view. Later, selectPlatform builds the
 * dialog list from that cached map, and receiveCoupon sends the claim and hands the result to the
 * view. loadPlatforms must succeed before selectPlatform can show anything, because selectPlatform
 * returns silently while the cache is null or its map is empty.
 */
package com.mt.jxf.ui.mine.coupons.redenvelope;

import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponDataSource;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponRepository;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformsResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.mine.coupons.mapper.DepositGiftMapper;

import java.util.ArrayList;
import java.util.Map;

public class ReceiveRedEnvelopeCouponPresenterImpl extends BasePresenter<ReceiveRedEnvelopeCouponContract.ReceiveRedEnvelopeCouponView> implements ReceiveRedEnvelopeCouponContract.ReceiveRedEnvelopeCouponPresenter {

    /**
     * One data source serves both the platform request and the claim request.
     */
    public final ConcessionaryCouponDataSource dataSource = ConcessionaryCouponRepository.getInstance();
    /**
     * Set only in loadPlatforms' onNext, so it stays null until the first successful load and is
     * replaced on each reload.
     */
    public PlatformsResponse platformsResponse;

    @Override
    public void loadPlatforms() {
        // The request is keyed by whatever platform type the view reports at call time.
        dataSource.getRedEnvelopeConcessionaryCouponAvailablePlatforms(view.getPlatformType())
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<Map<String, ArrayList<PlatformBean>>>(view, false, true) {

                    @Override
                    public void onNext(Map<String, ArrayList<PlatformBean>> stringArrayListMap) {
                        super.onNext(stringArrayListMap);

                        // The map is wrapped and kept so that selectPlatform can later look up one
                        // group by key without a new request.
                        platformsResponse = new PlatformsResponse();
                        platformsResponse.setGamePlatform(stringArrayListMap);

                        ArrayList<TransferPlatInfo> data = DepositGiftMapper.toTransferPlatInfos(stringArrayListMap);
                        // Passing refresh true and hasMore false delivers the whole flattened list
                        // as a single, final page.
                        ReceiveRedEnvelopeCouponPresenterImpl.this.view.renderPagingData(true, false, data);
                    }
                });
    }

    @Override
    public void selectPlatform(String target, String id) {
        // Without a completed load there is nothing to choose from, so the call does nothing.
        if (platformsResponse == null) return;

        Map<String, ArrayList<PlatformBean>> gamePlatform = platformsResponse.getGamePlatform();
        if (gamePlatform == null || gamePlatform.isEmpty()) return;

        // The group stored under target is passed to the mapper together with id. A target that is
        // not a key passes null.
        ArrayList<PlatformBean> list = DepositGiftMapper.markPlatformSelection(gamePlatform.get(target), id);

        view.showPlatformDialog(list);
    }

    @Override
    public void receiveCoupon(String couponNo, String platformNo, String displayText) {
        // Only couponNo and platformNo are sent; displayText stays local and reaches the view
        // alongside the result.
        dataSource.receiveRedEnvelopeConcessionaryCoupon(couponNo, platformNo)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveResultResponse>(view, false, true) {

                    @Override
                    public void onNext(ReceiveResultResponse resultResponse) {
                        super.onNext(resultResponse);

                        ReceiveRedEnvelopeCouponPresenterImpl.this.view.showClaimResult(resultResponse, displayText);
                    }
                });
    }
}
