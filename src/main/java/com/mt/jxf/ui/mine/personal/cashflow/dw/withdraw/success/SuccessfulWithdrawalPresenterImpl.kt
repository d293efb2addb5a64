/*
 * Sends the withdrawal-done request for a merchant order and, when the response arrives, tells the
 * view to close.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.success

import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.capital.CapitalRepository
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber

class SuccessfulWithdrawalPresenterImpl :
    BasePresenter<SuccessfulWithdrawalContract.SuccessfulWithdrawalView>(),
    SuccessfulWithdrawalContract.SuccessfulWithdrawalPresenter {

    override fun confirmWithdrawalDone(merchantOrderId: String?) {
        // The request passes through the shared schedulers transformer and is tied to the
        // presenter's lifecycle binding.
        CapitalRepository
            .getInstance()
            .withdrawalDone(merchantOrderId)
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<NullData>(view, false, true) {
                // The safe cast skips closing when no view is attached or the view is not this
                // screen's view.
                override fun onNext(t: NullData?) {
                    super.onNext(t)
                    (view as? SuccessfulWithdrawalContract.SuccessfulWithdrawalView)?.closePage()
                }
            })
    }
}
