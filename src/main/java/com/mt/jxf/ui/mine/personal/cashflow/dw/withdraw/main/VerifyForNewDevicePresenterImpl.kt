/*
 * Presenter for the new-device phone check, driven by the fragment through the contract methods.
 * onVerifyResult loads the user info and keeps the phone in phoneNumber, which every SMS send and
 * validate call then uses. Each call re-reads the view on success and reports back: showMessage2
 * after user info, showVerify after the type lookup, showErrorMessage after sending and
 * hideLoading2 after validation. Rx calls are bound to the lifecycle through bindToLifecycle.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main

import com.welvarix.sport.sdk.core.data.viewModelScope
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse
import com.mt.jxf.data.model.verifycode.VerifyCodeRepository
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber

import kotlinx.coroutines.launch

class VerifyForNewDevicePresenterImpl : BasePresenter<VerifyForNewDeviceContract.VerifyForNewDeviceView>(), VerifyForNewDeviceContract.VerifyForNewDevicePresenter {
    /**
     * Both repositories are fetched lazily from their singletons on first use.
     */
    private val verifyCodeRepository: VerifyCodeRepository by lazy { VerifyCodeRepository.getInstance() }
    private val accountRepository: AccountRepository by lazy { AccountRepository.getInstance() }
    /**
     * Null until onVerifyResult succeeds, and passed as-is to both SMS calls.
     */
    var phoneNumber: String? = null

    /**
     * The fragment sets exactly one of the two arguments, a captcha validate value or a dialog
     * code; on success the view shows the "sent" state for phoneNumber.
     */
    override fun sendVerifyCode(nECaptchaValidate: String?, imgCode: String?) {
        verifyCodeRepository.getSmsCode(
            isRefreshing,
            phoneNumber,
            3,
            nECaptchaValidate,
            imgCode,
            if (isRefreshing) GlobalCache.getInstance().agentPhoneCode else ""
        ).compose(SchedulersTransformer()).`as`(bindToLifecycle()).subscribe(object : BaseSubscriber<NullData?>(view) {
            override fun onNext(nullData: NullData?) {
                super.onNext(nullData)
                // The view is read again at callback time and skipped if it is gone, because the
                // response can arrive after detach.
                val view = this@VerifyForNewDevicePresenterImpl.view
                if (view != null) {
                    view.showErrorMessage(phoneNumber)
                }
            }
        })
    }

    /**
     * smsCode comes from the input field; the other two arguments are whichever captcha token or
     * dialog code the last send used.
     */
    override fun validateSmsCode(smsCode: String?, nECaptchaValidate: String?, imgCode: String?) {
        verifyCodeRepository.validateSmsCode(
            1,
            phoneNumber,
            smsCode,
            nECaptchaValidate,
            imgCode
        ).compose(SchedulersTransformer()).`as`(bindToLifecycle()).subscribe(object : BaseSubscriber<NullData?>(view) {
            override fun onNext(nullData: NullData?) {
                super.onNext(nullData)
                val view = this@VerifyForNewDevicePresenterImpl.view
                if (view != null) {
                    view.hideLoading2()
                }
            }
        })
    }

    /**
     * The response's validateSwitch decides the view's path: "2" opens the captcha and any other
     * value, null included, opens the code dialog.
     */
    override fun getVerifyType() {
        verifyCodeRepository.getVerifyType()
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<ValidateSwitchResponse?>(view, false) {
                override fun onNext(response: ValidateSwitchResponse?) {
                    super.onNext(response)
                    val view = this@VerifyForNewDevicePresenterImpl.view
                    if (view != null) {
                        view.showVerify(response?.validateSwitch)
                    }
                }
            })
    }

    override fun onVerifyResult() {
        viewModelScope.launch {
            val flow = accountRepository.fetchUserInfo()
            // On success the phone is stored before showMessage2 runs, because that call goes on
            // to trigger getVerifyType and, later, sends that read phoneNumber.
            flow.execute(viewModelScope, onSuccess = { userInfoResponse ->
                phoneNumber = userInfoResponse.phone
                if (view != null) {
                    (view as VerifyForNewDeviceContract.VerifyForNewDeviceView).showMessage2(phoneNumber)
                }
            }, onError = { responseThrowable -> })

        }
    }
}
