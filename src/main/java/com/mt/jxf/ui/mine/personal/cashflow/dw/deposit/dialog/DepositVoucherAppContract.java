/*
 * Pairs a presenter that submits a deposit voucher picture with a view that hears back through a
 * success callback or a separate duplicate-voucher callback.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface DepositVoucherAppContract {

    interface DepositVoucherPresenter extends IPresenter<DepositVoucherView> {
        void submitVoucherPic(String orderNo, String payImg, String payChannel);
    }

    interface DepositVoucherView extends BaseView {
        void showVoucherSubmitted();

        void onDuplicateVoucher();
    }
}
