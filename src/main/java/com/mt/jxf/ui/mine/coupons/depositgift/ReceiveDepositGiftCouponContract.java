/*
 * Pairs the presenter and view interfaces for the deposit-gift coupon screen. The presenter asks
 * the view for its platform type when loading platforms. It then pushes back the filtered platform
 * list, the user's credit and the claim result, together with the platform id the claim was made
 * for.
 */
package com.mt.jxf.ui.mine.coupons.depositgift;

import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

import java.util.ArrayList;

public interface ReceiveDepositGiftCouponContract {

    interface ReceiveDepositGiftCouponPresenter extends IPresenter<ReceiveDepositGiftCouponView> {

        void loadPlatforms();

        void refreshCredit();

        void filterPlatforms(String gameTypeId, String platId);

        void receiveGiftCoupon(String couponId, String gameTypes, String platId);
    }

    interface ReceiveDepositGiftCouponView extends BaseView {

        String getPlatformType();

        void showPlatforms(ArrayList<PlatformBean> platforms);

        void showCredit(float credit);

        void showReceiveResult(ReceiveResultResponse result, String platId);
    }
}
