/*
 * Declares the view and presenter for a transfer screen between accounts. The presenter exposes
 * the account list, takes the platform, amount and turn-on settings, and runs transfers and a
 * one-key take-back. It pushes results back as money totals, a description text, the turn-on state
 * and the selected from/to accounts.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.main

import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel

interface TransferContract {

    interface TransferView : BaseView {

        fun showSpanDesc(spanDesc: CharSequence)

        fun showMoney(creditMoney: Float, lockMoney: Float)

        fun showTurnOnState(isTurnOn: Boolean)

        fun showTransfer(fromAccount: TransferAccountModel?, toAccount: TransferAccountModel?)

        fun showLoading2()

    }

    interface TransferPresenter : IPresenter<TransferView> {

        fun refreshAccounts()

        fun selectPlatform(platValue: String)

        fun setTransferAmount(amount: String)

        fun setTurnOn(turnOn: Boolean)

        fun getTransferAccounts(): ArrayList<TransferAccountModel>?

        fun loadAccounts()

        fun transfer(fromAccount: TransferAccountModel?, toAccount: TransferAccountModel?)

        fun oneKeyTakeBack()

    }

}
