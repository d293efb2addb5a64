/*
 * Drives the promotion center screen. onInit calls loadPageData, which loads VIP info, the week's
 * check-in days and the unused coupon count for a logged-in user, or otherwise tells the view it
 * is logged out. In both cases it also loads promo tabs and banner pictures. Every request runs a
 * repository Flowable through SchedulersTransformer and bindToLifecycle, then a subscriber
 * forwards the result to one view method. checkIn and getPromos run when the view calls them
 * through the contract.
 */
package com.mt.jxf.ui.discovery.promocenter;

import android.util.Pair;

import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterDataSource;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterRepository;
import com.mt.jxf.data.model.promocenter.PromoDataSource;
import com.mt.jxf.data.model.promocenter.PromoRepository;
import com.mt.jxf.data.model.promocenter.checkin.DailyCheckInDataSource;
import com.mt.jxf.data.model.promocenter.checkin.DailyCheckInRepository;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInResponse;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponDataSource;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponRepository;
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesTabResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoBannerPicBean;
import com.mt.jxf.manager.LoginManager;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.discovery.promocenter.checkin.mapper.CheckInMapper;
import com.mt.jxf.ui.mine.coupons.mapper.ConcessionaryCouponMapper;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

import io.reactivex.Flowable;

import java.util.List;

public class PromotionPresenterImpl extends BasePresenter<PromotionCenterContract.PromotionCenterView> implements PromotionCenterContract.PromotionCenterPresenter{

    /**
     * Each data source is the repository's shared instance, taken when the presenter is built.
     */
    public final PromoDataSource promoDataSource = PromoRepository.getInstance();
    public final VipCenterDataSource vipCenterDataSource = VipCenterRepository.getInstance();
    public final DailyCheckInDataSource dailyCheckInDataSource = DailyCheckInRepository.getInstance();
    public final ConcessionaryCouponDataSource concessionaryCouponDataSource = ConcessionaryCouponRepository.getInstance();
    @Override
    public void onInit() {
        super.onInit();
        // The whole first page load starts here, after the base initialisation.
        loadPageData();
    }

    @Override
    public void loadVipInfo() {
        // zip emits only when both VIP sources have produced an item, pairing them in order;
        // unlike the other loads, a plain lambda subscriber is used rather than BaseSubscriber.
        Flowable.zip(vipCenterDataSource.queryVipInfo(), vipCenterDataSource.isVipTask(), Pair::create)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(pair -> PromotionPresenterImpl.this.view.showVipInfo(pair.first, pair.second));
    }

    @Override
    public void loadData() {
        // Only delegates to the base class; this presenter's page content is loaded from onInit.
        super.loadData();
    }

    public final void loadBannerPics(){
        // Banner pictures go to the view as the repository returns them, with no filtering;
        // super.onNext runs before the view update.
        promoDataSource.getPromoBannerPics()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<PromoBannerPicBean>>(view) {
                    @Override
                    public void onNext(List<PromoBannerPicBean> promoBannerPics) {
                        super.onNext(promoBannerPics);
                        PromotionPresenterImpl.this.view.showBannerPics(promoBannerPics);
                    }
                });
    }

    public final void loadPromoTabs() {
        promoDataSource.getPromoTabs()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<PromoActivitiesTabResponse>(view) {
                    @Override
                    public void onNext(PromoActivitiesTabResponse promoActivitiesTabResponse) {
                        super.onNext(promoActivitiesTabResponse);
                        // The tab list inside the response goes to the view unchanged.
                        List<PromoActivitiesTabResponse.TypeData> typeDataList = promoActivitiesTabResponse.getTypeData();
                        PromotionPresenterImpl.this.view.showPromoTabs(typeDataList);
                    }
                });
    }

    public final void loadWeekCheckIn() {
        dailyCheckInDataSource
                .queryWeekCheckIn()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckInResponse>(view) {
                    @Override
                    public void onNext(CheckInResponse checkInResponse) {
                        super.onNext(checkInResponse);
                        // CheckInMapper turns the check-in response into the weekday list the view
                        // receives.
                        PromotionPresenterImpl.this.view.showWeekCheckIn(CheckInMapper.buildWeekDays(checkInResponse));
                    }
                });
    }

    public final void loadPageData(){
        // If LoginManager reports no login, the three user-specific loads are skipped rather than
        // attempted.
        if (LoginManager.isLoggedIn(false, false)) {
            loadVipInfo();
            loadWeekCheckIn();
            loadUnusedCoupons();
        } else {
            PromotionPresenterImpl.this.view.showNotLoggedIn();
        }
        // Tabs and banners load for every visitor, logged in or not.
        loadPromoTabs();
        loadBannerPics();
    }

    @Override
    public void checkIn(){
        // Check-in and the coupon load use the three-argument BaseSubscriber constructor with both
        // flags false; the other loads pass only the view.
        dailyCheckInDataSource
                .checkIn()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckInResponse>(view,false,false) {
                    @Override
                    public void handleError(ResponseThrowable responseThrowable) {
                        super.handleError(responseThrowable);
                        // The error message is forwarded to the view after the base error handling
                        // has run.
                        PromotionPresenterImpl.this.view.showCheckInError(responseThrowable.getMessage());
                    }

                    @Override
                    public void onNext(CheckInResponse checkInResponse) {
                        super.onNext(checkInResponse);
                        // Skips showing the amount when view is null at delivery time; otherwise
                        // the sign amount string is shown as returned.
                        if(view == null) return;
                        PromotionPresenterImpl.this.view.showSignAmount(checkInResponse.getSignAmount());
                    }
                });
    }

    @Override
    public void getPromos(String sort, int page, int pageSize){
        // Each call requests one page and the view receives only that page's list; the presenter
        // keeps no earlier pages.
        promoDataSource.getPromos(sort, page, pageSize)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<PromoActivitiesResponse>>(view) {
                    @Override
                    public void onNext(List<PromoActivitiesResponse> promoActivities) {
                        super.onNext(promoActivities);
                        PromotionPresenterImpl.this.view.showPromos(promoActivities);
                    }
                });
    }

    @Override
    public void loadUnusedCoupons() {
        // The four arguments are fixed strings passed to the data source as they are.
        concessionaryCouponDataSource
                .getUnusedConcessionaryCoupons("1", "1", "999", "0")
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<UnusedConcessionaryCouponResponse>(view,false,false) {
                    @Override
                    public void onNext(UnusedConcessionaryCouponResponse unusedConcessionaryCouponResponse) {
                        super.onNext(unusedConcessionaryCouponResponse);
                        List<UnusedConcessionaryCouponResponse.PageContent> pageContents =
                                unusedConcessionaryCouponResponse.getPageContents();
                        // The same page contents are grouped twice, under two type codes, and both
                        // groups add to one total.
                        List<ConcessionaryCouponModel> blockList =
                                ConcessionaryCouponMapper.groupUnusedCoupons("419", pageContents);
                        List<ConcessionaryCouponModel> assessList =
                                ConcessionaryCouponMapper.groupUnusedCoupons("319", pageContents);

                        // Grouped coupons count once per deposit limit they carry
                        int couponCount = 0;
                        for(ConcessionaryCouponModel couponModel: blockList) {
                            // Only RED_ENVELOPE_MIX entries in this group expand; for example a
                            // RED_ENVELOPE_MIX with three deposit limits plus one other coupon
                            // adds 3 + 1 = 4.
                            int limitCouponCount = couponModel.getCouponType() == ConcessionaryCouponModel.RED_ENVELOPE_MIX ?
                                    couponModel.getLimitDeposit().size() : 1;
                            couponCount += limitCouponCount;
                        }
                        for(ConcessionaryCouponModel couponModel: assessList) {
                            // Here only RECHARGE_GIFT_MIX expands: one such coupon with two
                            // deposit limits adds 2, so together with the block group above the
                            // view is shown 6.
                            int limitCouponCount = couponModel.getCouponType() == ConcessionaryCouponModel.RECHARGE_GIFT_MIX ?
                                    couponModel.getLimitDeposit().size() : 1;
                            couponCount += limitCouponCount;
                        }
                        PromotionPresenterImpl.this.view.showUnusedCouponCount(couponCount);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view still gets a count, falling back to 0 after the base
                        // error handling.
                        PromotionPresenterImpl.this.view.showUnusedCouponCount(0);
                    }
                });
    }
}
