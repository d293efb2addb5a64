/*
 * Fetches game-platform balances for the rows of a selection list. fetchPendingBalances walks the
 * list and marks each row that still needs a balance as loading. It starts fetchPlatformBalance
 * with the row's index, and that request reports back to the view under the same index with either
 * the balance or the error message. On success it also posts a SuccessfulGotPlatformBalanceEvent
 * on RxBus. Requests are bound to the presenter lifecycle through bindToLifecycle.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.dialog

import android.text.TextUtils
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.capital.CapitalRepository
import com.mt.jxf.event.SuccessfulGotPlatformBalanceEvent
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel

class SelectTransferPlatformsPresenterImpl :
    BasePresenter<SelectTransferPlatformsContract.MyView>(),
    SelectTransferPlatformsContract.MyPresenter {

    private val repository: CapitalRepository by lazy {
        CapitalRepository.getInstance()
    }

    override fun fetchPlatformBalance(platValue: String?, position: Int) {
        repository
            .autoTransferGetGamePlatBalance(platValue)
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<String>(view, false, false) {

                override fun handleError(e: ResponseThrowable) {
                    this@SelectTransferPlatformsPresenterImpl.view?.showBalance(position, null, platValue, e.message)

                    super.handleError(e)
                }

                override fun onNext(balance: String) {
                    super.onNext(balance)

                    this@SelectTransferPlatformsPresenterImpl.view?.showBalance(position, balance, platValue, null)

                    // This is posted after the view update and does not depend on the view, so
                    // other subscribers learn the platform's balance even when the dialog is
                    // detached.
                    RxBus.get().post(SuccessfulGotPlatformBalanceEvent(platValue, balance))
                }
            })
    }

    override fun fetchPendingBalances(platformList: ArrayList<TransferAccountModel>?) {
        platformList?.forEachIndexed { index, transferAccountModel ->
            run {
                val itemType = transferAccountModel.itemType
                val successfulGotBalance = transferAccountModel.isSuccessfulGotBalance
                val value = transferAccountModel.value

                // For example, a row with itemType 0, isSuccessfulGotBalance false and an empty
                // value is fetched, while the same row with a non-empty value is skipped.
                if (itemType == 0 && !successfulGotBalance && TextUtils.isEmpty(value)) {
                    fetchPlatformBalance(transferAccountModel.platValue, index)
                    // This marks the row as in progress and clears an earlier failure before the
                    // view is asked to show its loading state.
                    transferAccountModel.getting = true
                    transferAccountModel.isGetFailed = false

                    view?.showBalanceLoading(index)
                }

            }
        }
    }

}
