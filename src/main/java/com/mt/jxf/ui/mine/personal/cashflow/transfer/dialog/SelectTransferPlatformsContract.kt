/*
 * Pairs a presenter and a view for a platform-selection dialog. The presenter fetches balances per
 * platform, and the view is told by list position when a row starts loading and when its balance
 * or error arrives.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.dialog

import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel

interface SelectTransferPlatformsContract {

    interface MyPresenter : IPresenter<MyView> {

        fun fetchPendingBalances(platformList: java.util.ArrayList<TransferAccountModel>?)

        fun fetchPlatformBalance(platValue: String?, position: Int)

    }

    interface MyView : BaseView {

        fun showBalanceLoading(position: Int)

        fun showBalance(position: Int, balance: String?, plat: String?, errorMsg: String?)

    }

}
