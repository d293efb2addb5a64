/*
 * Presenter for a withdrawal-password dialog that checks the user by SMS. onInit loads user info,
 * caches the phone and shows it. requestSmsCode asks which verification type is switched on, and
 * submitValidate requests a withdrawal SMS code for the cached phone. checkVerificationCode checks
 * the code the user typed. Coroutine calls run in viewModelScope, and Rx calls are bound to the
 * presenter lifecycle.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog

import com.welvarix.sport.sdk.core.data.viewModelScope
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealVerifyBoundDataRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse
import com.mt.jxf.data.model.verifycode.VerifyCodeRepository
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber
import kotlinx.coroutines.launch

class UnifiedWithdrawalPwdImpl : BasePresenter<UnifiedWithdrawalPwdContract.UnifiedWithdrawalPwdView>(), UnifiedWithdrawalPwdContract.UnifiedWithdrawalPwdPresent {

    private val accountRepository: Lazy<AccountRepository> = lazy { createAccountRepository() }

    private val verifyCodeRepository: Lazy<VerifyCodeRepository> = lazy { createVerifyCodeRepository() }

    /**
     * Set only when fetchUserInfo succeeds in onInit. It stays null if that call fails or has not
     * finished, and submitValidate then sends null as the phone.
     */
    var phone: String? = null

    private fun getAccountRepository(): AccountRepository = accountRepository.value

    private fun getVerifyCodeRepository(): VerifyCodeRepository = verifyCodeRepository.value

    private fun createAccountRepository(): AccountRepository = AccountRepository.getInstance()

    private fun createVerifyCodeRepository(): VerifyCodeRepository = VerifyCodeRepository.getInstance()

    override fun onInit() {
        super.onInit()
        viewModelScope.launch {
            // The error branch is empty, so a failed fetch leaves the phone unset and nothing is
            // shown to the user.
            getAccountRepository().fetchUserInfo().execute(
                viewModelScope,
                onSuccess = {
                    phone = it.phone
                    view?.showPhoneNumber(it.phone)
                },
                onError = {
                }
            )
        }
    }

    override fun checkVerificationCode(smsCode: String?, phone: String?) {
        viewModelScope.launch {
            // The request holds "1", the phone from LoginManager's current user info (null if no
            // user is loaded) and the entered code. Success closes the step through onVerifyDone,
            // and failure shows the error message.
            AccountRepository.getInstance().verifyPhoneCode(
                AppealVerifyBoundDataRequest(
                    "1",
                    LoginManager.userInfoFlow.value?.phone,
                    smsCode
                )
            ).execute(
                viewModelScope,
                onSuccess = {
                    view?.onVerifyDone()
                },
                onError = {
                    view?.showErrorMsg(it.message)
                }
            )
        }
    }

    override fun submitValidate(validate: String?, validateCode: String?) {
        // The phone from onInit and the validation results are passed with the fixed values 4 and
        // "". Failures go to BaseSubscriber, which is given the view.
        getVerifyCodeRepository()
            .getSmsCodeForWithdraw(phone, 4, validate, validateCode, "")
            .compose(SchedulersTransformer())
            .`as`(this.bindToLifecycle())
            .subscribe(object : BaseSubscriber<NullData>(view) {
                override fun onNext(t: NullData) {
                    super.onNext(t)
                    // The label makes this call use the presenter's view rather than a member
                    // resolved inside the anonymous subscriber.
                    this@UnifiedWithdrawalPwdImpl.view?.onSmsCodeSent()
                }
            })
    }

    override fun requestSmsCode() {
        getVerifyCodeRepository()
            .getVerifyType()
            .compose(SchedulersTransformer())
            .`as`(this.bindToLifecycle())
            .subscribe(object : BaseSubscriber<ValidateSwitchResponse>(view) {
                override fun onNext(t: ValidateSwitchResponse) {
                    super.onNext(t)
                    // The view receives validateSwitch and uses it to decide which verification to
                    // show.
                    this@UnifiedWithdrawalPwdImpl.view?.showVerify(t.validateSwitch)
                }
            })
    }

}
