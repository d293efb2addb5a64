/*
 * Counts a user's coupons for three tabs of the coupons center and pushes each count to the view.
 * onInit and every UsedConcessionaryCouponEvent request tabs 1, 2 and 0, using the view's active
 * state as the platform type; tabs 1 and 2 fetch unused coupons and tab 0 fetches expired ones.
 * ConcessionaryCouponMapper groups each reply before counting, and every showCount call carries
 * its tab and platform type so the view can tell the replies apart. Only tab 1 with platform type
 * "419" also reports a summed gift amount.
 */
package com.mt.jxf.ui.mine.coupons.main;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponDataSource;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponRepository;
import com.mt.jxf.data.model.promocenter.coupons.entity.ExpiredConcessionaryCouponResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse;
import com.mt.jxf.event.CouponPlatformTypeChangedEvent;
import com.mt.jxf.event.UsedConcessionaryCouponEvent;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.mine.coupons.mapper.ConcessionaryCouponMapper;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

import java.util.List;

public class CouponsCenterPresenterImpl extends BasePresenter<CouponsCenterContract.CouponsCenterView>
        implements CouponsCenterContract.CouponsCenterPresenter {

    public final ConcessionaryCouponDataSource couponDataSource = ConcessionaryCouponRepository.getInstance();

    @Override
    public void onInit() {
        super.onInit();
        // Tabs are requested in the order 1, 2, 0, each as a separate subscription bound to the
        // presenter's lifecycle.
        loadCoupons(1, view.getActiveState());
        loadCoupons(2, view.getActiveState());
        loadCoupons(0, view.getActiveState());
    }

    @Override
    public void loadCoupons(int type, String platType) {
        switch (type) {
            case 1:
                // The tab number is passed to the unused-coupon request as text, together with the
                // fixed strings "1", "999" and "0".
                couponDataSource.getUnusedConcessionaryCoupons(String.valueOf(type), String.valueOf(1), String.valueOf(999), "0")
                        .compose(new SchedulersTransformer<>())
                        .as(bindToLifecycle())
                        .subscribe(new BaseSubscriber<UnusedConcessionaryCouponResponse>(view) {
                            @Override
                            public void handleError(ResponseThrowable throwable) {
                                super.handleError(throwable);
                            }

                            @Override
                            public void onNext(UnusedConcessionaryCouponResponse response) {
                                super.onNext(response);
                                List<UnusedConcessionaryCouponResponse.PageContent> result = response.getPageContents();
                                int count = 0;
                                // Counting runs over the models returned by groupUnusedCoupons for
                                // platType, not over the raw page contents.
                                List<ConcessionaryCouponModel> models = ConcessionaryCouponMapper.groupUnusedCoupons(platType, result);
                                for (ConcessionaryCouponModel item : models) {
                                    // coupon types 3 and 4 count once per deposit limit
                                    if (item.getCouponType() == ConcessionaryCouponModel.RED_ENVELOPE_MIX || item.getCouponType() == ConcessionaryCouponModel.RECHARGE_GIFT_MIX) {
                                        // For example, one ordinary coupon plus one
                                        // RED_ENVELOPE_MIX whose getLimitDeposit has three entries
                                        // gives count 1 + 3 = 4.
                                        count += item.getLimitDeposit().size();
                                    } else {
                                        count++;
                                    }
                                }
                                CouponsCenterPresenterImpl.this.view.showCount(type, platType, count);
                                // The gift amount is summed only for platform type "419"; the
                                // literal comes first, so a null platType skips this without
                                // error.
                                if ("419".equals(platType)) {
                                    float totalAmount = 0.0f;
                                    for (ConcessionaryCouponModel item : models) {
                                        // Models without a gift-amount list add nothing to the
                                        // total.
                                        if (item.getGiftAmount() != null) {
                                            for (String amount : item.getGiftAmount()) {
                                                // Each amount string is parsed and added, so "10"
                                                // and "5.5" give 15.5 and the view gets "15.5". A
                                                // non-numeric string makes Float.parseFloat throw
                                                // NumberFormatException inside onNext.
                                                totalAmount += Float.parseFloat(amount);
                                            }
                                        }
                                    }
                                    CouponsCenterPresenterImpl.this.view.showTotalAmount("" + totalAmount);
                                }
                            }
                        });
                break;
            case 2:
                // Tab 2 sends the same unused-coupon request with "2" and counts the same way as
                // tab 1, but never reports a total amount.
                couponDataSource.getUnusedConcessionaryCoupons(String.valueOf(type), String.valueOf(1), String.valueOf(999), "0")
                        .compose(new SchedulersTransformer<>())
                        .as(bindToLifecycle())
                        .subscribe(new BaseSubscriber<UnusedConcessionaryCouponResponse>(view) {
                            @Override
                            public void onNext(UnusedConcessionaryCouponResponse response) {
                                super.onNext(response);
                                List<UnusedConcessionaryCouponResponse.PageContent> result = response.getPageContents();
                                int count = 0;
                                List<ConcessionaryCouponModel> models = ConcessionaryCouponMapper.groupUnusedCoupons(platType, result);
                                for (ConcessionaryCouponModel item : models) {
                                    if (item.getCouponType() == ConcessionaryCouponModel.RED_ENVELOPE_MIX || item.getCouponType() == ConcessionaryCouponModel.RECHARGE_GIFT_MIX) {
                                        count += item.getLimitDeposit().size();
                                    } else {
                                        count++;
                                    }
                                }
                                CouponsCenterPresenterImpl.this.view.showCount(type, platType, count);
                            }
                        });
                break;
            case 0:
                // Expired coupons are fetched without a tab argument and grouped with
                // groupExpiredCoupons, then counted by the same rule as the unused tabs.
                couponDataSource.getExpiredConcessionaryCoupons(String.valueOf(1), String.valueOf(999), "0")
                        .compose(new SchedulersTransformer<>())
                        .as(bindToLifecycle())
                        .subscribe(new BaseSubscriber<ExpiredConcessionaryCouponResponse>(view) {
                            @Override
                            public void onNext(ExpiredConcessionaryCouponResponse response) {
                                super.onNext(response);
                                List<ExpiredConcessionaryCouponResponse.PageContent> result = response.getPageContents();
                                int count = 0;
                                List<ConcessionaryCouponModel> models = ConcessionaryCouponMapper.groupExpiredCoupons(platType, result);
                                for (ConcessionaryCouponModel item : models) {
                                    if (item.getCouponType() == ConcessionaryCouponModel.RED_ENVELOPE_MIX || item.getCouponType() == ConcessionaryCouponModel.RECHARGE_GIFT_MIX) {
                                        count += item.getLimitDeposit().size();
                                    } else {
                                        count++;
                                    }
                                }
                                CouponsCenterPresenterImpl.this.view.showCount(type, platType, count);
                            }
                        });
                break;
        }
    }

    @Subscribe
    public void usedConcessionaryCoupon(UsedConcessionaryCouponEvent event) {
        // CouponPlatformTypeChangedEvent is posted before the three reloads start, and the tabs
        // are then recounted in the same order as in onInit.
        RxBus.get().post(new CouponPlatformTypeChangedEvent());
        loadCoupons(1, view.getActiveState());
        loadCoupons(2, view.getActiveState());
        loadCoupons(0, view.getActiveState());
    }
}
