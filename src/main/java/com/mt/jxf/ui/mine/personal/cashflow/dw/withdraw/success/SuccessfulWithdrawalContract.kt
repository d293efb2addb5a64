/*
 * Declares the view–presenter pair for the completion screen: the presenter confirms a finished
 * withdrawal, then asks the view to close itself.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.success

import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter

interface SuccessfulWithdrawalContract {

    interface SuccessfulWithdrawalView : BaseView {
        fun closePage()
    }

    interface SuccessfulWithdrawalPresenter : IPresenter<SuccessfulWithdrawalView> {
        /**
         * 提现完成确认
         */
        fun confirmWithdrawalDone(merchantOrderId: String?)
    }
}
