/*
 * Fetches a validation code from VerifyCodeRepository and moves the work across threads with
 * SchedulersTransformer. The subscription is tied to the lifecycle through bindToLifecycle, and
 * the code string is handed to the attached view.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dialog

import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.verifycode.VerifyCodeRepository
import com.mt.jxf.data.model.verifycode.entity.VerifyCodeResponse
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeContract.DigitalVerifyCodePresenter
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeContract.DigitalVerifyCodeView

class DigitalVerifyCodePresenterImp : BasePresenter<DigitalVerifyCodeView>(), DigitalVerifyCodePresenter {
    private val repository by lazy {
        VerifyCodeRepository.getInstance()
    }

    override fun requestValidateCode() {
        repository.getValidateCode()
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle<VerifyCodeResponse>())
            .subscribe(object : BaseSubscriber<VerifyCodeResponse>(view, false) {
                override fun onNext(verifyCodeResponse: VerifyCodeResponse) {
                    // This needs an attached view, because view!! throws if the view is null when
                    // the response arrives.
                    this@DigitalVerifyCodePresenterImp.view!!.showValidateCode(verifyCodeResponse.validateCode)
                }
            })
    }
}
