/*
 * Declares the red-envelope receive screen's two sides. The presenter side holds the calls the
 * view makes: load platforms, select an account, claim. The view side holds the callbacks it
 * offers: the platform dialog, the claim result and the current platform type.
 */
package com.mt.jxf.ui.mine.coupons.redenvelope;

import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

import java.util.ArrayList;

public interface ReceiveRedEnvelopeCouponContract {

    public interface ReceiveRedEnvelopeCouponPresenter extends IPresenter<ReceiveRedEnvelopeCouponView> {

        /**
         * The fragment passes its current platformCode together with the coupon code and gift
         * amount of the shown page, so the platform code may be empty.
         */
        void receiveCoupon(String platCode, String couponCode, String giftAmount);

        void loadPlatforms();

        void selectPlatform(String platKey, String platformCode);
    }

    public interface ReceiveRedEnvelopeCouponView extends BaseView {

        /**
         * 领取成功
         */
        void showClaimResult(ReceiveResultResponse response, String financials);

        public void showPlatformDialog(ArrayList<PlatformBean> platformBeans);

        /**
         * 平台类型
         */
        public String getPlatformType();
    }
}
