/*
 * Defines the promotion-center presenter and view pair: presenter methods start loads or the
 * check-in action, and view methods receive the results. PromotionPresenterImpl implements the
 * presenter side and calls these view methods from its subscribers.
 */
package com.mt.jxf.ui.discovery.promocenter;

import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.WeekCheckInBean;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesTabResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoBannerPicBean;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

import java.util.List;

public interface PromotionCenterContract {
    interface PromotionCenterPresenter extends IPresenter<PromotionCenterView> {
        void loadVipInfo();

        void checkIn();

        /**
         * Sort key, page and page size are passed unchanged to the promo data source; results
         * arrive in showPromos.
         */
        void getPromos(String sort, int page, int pageSize);

        void loadUnusedCoupons();
    }

    interface PromotionCenterView extends BaseView{
        void showVipInfo(VipLevelBean vipLevel, VipTaskResponse vipTaskResponse);

        void showBannerPics(List<PromoBannerPicBean> promoBannerPics);

        void showPromoTabs(List<PromoActivitiesTabResponse.TypeData> tabData);

        void showPromos(List<PromoActivitiesResponse> promoActivities);

        void showSignAmount(String amount);

        void showCheckInError(String message);

        void showWeekCheckIn(List<WeekCheckInBean> weekdayList);

        /**
         * Called instead of the VIP, check-in and coupon loads when the user is not logged in.
         */
        void showNotLoggedIn();

        void showUnusedCouponCount(int unusedCoupons);
    }
}
