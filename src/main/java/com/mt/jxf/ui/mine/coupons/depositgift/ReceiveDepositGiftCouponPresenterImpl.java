/*
 * Backs the deposit-gift coupon screen: it fetches the platforms a coupon can be used on, calls
 * oneKeyTransferOutAllPlatMoney and then shows the user's credit, filters the cached platforms by
 * game type, and submits the claim. loadPlatforms stores the platform map in platformsResponse,
 * which filterPlatforms reads later, so filtering does nothing until that first reply has arrived.
 * Each request is bound to the presenter's lifecycle through bindToLifecycle and reports to view
 * through a BaseSubscriber.
 */
package com.mt.jxf.ui.mine.coupons.depositgift;

import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterDataSource;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterRepository;
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse;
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
import java.util.List;
import java.util.Map;

public class ReceiveDepositGiftCouponPresenterImpl
        extends BasePresenter<ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponView>
        implements ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponPresenter {

    public final ConcessionaryCouponDataSource couponDataSource = ConcessionaryCouponRepository.getInstance();
    public final VipCenterDataSource vipCenterDataSource = VipCenterRepository.getInstance();

    /**
     * Cached reply of the last platform load; it is null until the first onNext in loadPlatforms
     * and is replaced on each later load.
     */
    public PlatformsResponse platformsResponse;

    @Override
    public void loadPlatforms() {
        // The two requests below run independently. The platform list reaches the view through
        // renderPagingData as TransferPlatInfo rows, not through showPlatforms.
        couponDataSource.getRedEnvelopeConcessionaryCouponAvailablePlatforms(view.getPlatformType())
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<Map<String, ArrayList<PlatformBean>>>(view, false, true) {
                    @Override
                    public void onNext(Map<String, ArrayList<PlatformBean>> data) {
                        super.onNext(data);
                        // A new PlatformsResponse wraps the raw map so filterPlatforms can look up
                        // PlatformBean lists by game type id afterwards.
                        platformsResponse = new PlatformsResponse();
                        platformsResponse.setGamePlatform(data);

                        ArrayList<TransferPlatInfo> transferPlatInfos = DepositGiftMapper.toTransferPlatInfos(data);
                        ((ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponView) view).renderPagingData(true, false, transferPlatInfos);
                    }
                });
        // Credit is refreshed after this call whether it succeeds or fails, so the view receives a
        // credit value even when the transfer request errors.
        vipCenterDataSource.oneKeyTransferOutAllPlatMoney().compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<OneKeyTakeBackResponse>>(view, false) {
                    @Override
                    public void onNext(List<OneKeyTakeBackResponse> data) {
                        super.onNext(data);
                        refreshCredit();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshCredit();
                    }
                });
    }

    @Override
    public void refreshCredit() {
        // Takes the credit from a fresh user-info request and hands it to showCredit;
        // loadPlatforms calls this on both outcomes of the transfer.
        vipCenterDataSource.getUserInfo(false)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<UserInfoResponse>(view, false) {
                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        super.onNext(userInfoResponse);
                        ((ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponView) view).showCredit(userInfoResponse.getCredit());
                    }
                });
    }

    @Override
    public void filterPlatforms(String gameTypeId, String platId) {
        // Before the first platform reply, or when that reply held no game types, there is nothing
        // to filter and the view is left unchanged.
        if (platformsResponse == null) return;

        Map<String, ArrayList<PlatformBean>> gamePlatform = platformsResponse.getGamePlatform();
        if (gamePlatform == null || gamePlatform.isEmpty()) return;

        // Map.get yields null for an unknown gameTypeId. Whatever list markPlatformSelection
        // builds from that and platId is sent to showPlatforms.
        ArrayList<PlatformBean> platformBeans = DepositGiftMapper.markPlatformSelection(gamePlatform.get(gameTypeId), platId);

        view.showPlatforms(platformBeans);

    }

    @Override
    public void receiveGiftCoupon(String couponId, String gameTypes, String platId) {
        couponDataSource.receiveRechargeGiftConcessionaryCoupon(couponId, gameTypes, platId)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveResultResponse>(view, false, true) {
                    @Override
                    public void onNext(ReceiveResultResponse data) {
                        super.onNext(data);
                        ((ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponView) view).showReceiveResult(data, platId);
                    }
                });
    }
}
