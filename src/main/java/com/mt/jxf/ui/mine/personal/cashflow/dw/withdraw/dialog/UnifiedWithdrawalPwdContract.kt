/*
 * Links the withdrawal-password dialog to its presenter. The presenter requests and checks SMS
 * codes and submits captcha or code results. It answers through showVerify, onSmsCodeSent or
 * onVerifyDone.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog

import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.base.IPresenter

interface UnifiedWithdrawalPwdContract {
    interface UnifiedWithdrawalPwdView : BaseView {
        fun showPhoneNumber(phoneNumber: String?)
        fun onSmsCodeSent()
        fun onVerifyDone()
        fun showVerify(validateSwitch: String?)
    }

    interface UnifiedWithdrawalPwdPresent : IPresenter<UnifiedWithdrawalPwdView> {
        fun requestSmsCode()
        fun submitValidate(validate: String?, validateCode: String?)
        fun checkVerificationCode(smsCode: String?, phone: String?)
    }
}
