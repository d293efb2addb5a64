/*
 * Declares the view and presenter pair for the deposit discount screen. The presenter loads an
 * init response, filters its discounts by game id and claims one discount. The view receives each
 * of these results through its matching show or callback method.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main;

import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountInitResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.model.DepositDiscountModel;

import java.util.ArrayList;

public interface SelfDepositDiscountContract {

    interface SelfDepositDiscountView extends BaseView {

        /**
         * 初始化的响应数据
         * @param response
         */
        void showInitResponse(DepositDiscountInitResponse response);

        /**
         * 展示各种日结优惠
         * @param discounts
         */
        void showDiscounts(ArrayList<DepositDiscountModel> discounts);

        /**
         * Receives the server result of a claim together with the same activity title that was
         * passed to useDepositDiscount, so the view can label the outcome of that particular
         * claim.
         */
        void onDiscountUsed(ReceiveResultResponse receiveResultResponse, String title);
    }

    interface SelfDepositDiscountPresenter extends IPresenter<SelfDepositDiscountView> {
        void filterDiscounts(String gameId);

        /**
         * The claim is identified by the config id, deposit date and activity type, and the title
         * is carried through to onDiscountUsed.
         */
        void useDepositDiscount(int configId, String depositDate, String activityType, String activityTitle);
    }
}
