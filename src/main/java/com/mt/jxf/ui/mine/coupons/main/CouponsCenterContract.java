/*
 * Pairs the coupons-center presenter, which loads coupons per tab and game type, with a view that
 * supplies its active state and shows per-tab counts and a total amount.
 */
package com.mt.jxf.ui.mine.coupons.main;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface CouponsCenterContract {

    interface CouponsCenterPresenter extends IPresenter<CouponsCenterView> {

        void loadCoupons(int tab, String gameType);

    }

    interface CouponsCenterView extends BaseView {

        String getActiveState();

        void showCount(int tab, String gameType, int count);

        void showTotalAmount(String amount);

    }

}
