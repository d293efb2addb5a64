/*
 * Pairs the coupon-area list screen with its presenter: the presenter adds nothing beyond
 * IPresenter, and the view exposes the filter and paging values the presenter reads before each
 * request.
 */
package com.mt.jxf.ui.mine.coupons.sub;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface CouponCenterAreaSubContract {

    interface ConcessionaryCouponAreaSubPresenter extends IPresenter<ConcessionaryCouponAreaSubView> {

    }

    interface ConcessionaryCouponAreaSubView extends BaseView {

        String getPlatformType();

        void resetPageIndex();

        String getActiveFlag();

        int getPageIndex();

        int getStatus();

        int getPageSize();
    }

}
