/*
 * Pairs a view that shows a fetched validation code, which may be null, with a presenter that
 * requests it.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dialog

import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter

interface DigitalVerifyCodeContract {
    interface DigitalVerifyCodeView : BaseView {
        //显示
        fun showValidateCode(validateCode: String?)
    }

    interface DigitalVerifyCodePresenter : IPresenter<DigitalVerifyCodeView> {
        fun requestValidateCode()
    }
}
