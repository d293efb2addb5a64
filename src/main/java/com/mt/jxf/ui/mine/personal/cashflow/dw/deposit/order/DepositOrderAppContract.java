/*
 * Pairs a view and a presenter for a deposit order. The presenter cancels orders and fetches a
 * rate, and it calls back the matching view methods.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface DepositOrderAppContract {
    interface DepositOrderAppView extends BaseView {
        void cancelOrder();
        void renderRate(String rate);
    }

    interface DepositOrderAppPresenter extends IPresenter<DepositOrderAppView> {
        void cancelDepositOrder(String depositId);
        void renderRate(String params);
    }
}
