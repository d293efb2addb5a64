/*
 * Holds the state for a withdraw-password dialog and runs its verification requests. The host
 * passes in the selected bank card, whether SMS is required and the amounts through setViewModel,
 * which stores them as Bindable properties for data binding. Password and SMS code come in as
 * MutableStateFlows and are combined into isSubmitEnabled. The three request methods run
 * repository flows through the execute helpers in viewModelScope, show failures as toast UiEvents,
 * and report success through callbacks or UiEvents.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealVerifyBoundDataRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class VerifyWithdrawPwdDialogViewModel @Inject constructor(
    val repository: RechargeWithdrawRepository,
    val accountRepository: AccountRepository
) : BaseUiEventViewModel() {

    /**
     * Bindable getters let the layout observe these four values, which setViewModel assigns
     * together.
     */
    @get:Bindable
    var curSelectAccountModel: BankCardModel? by bindingProperty(null)

    @get:Bindable
    var isNeedSmsVerification: Boolean by bindingProperty(false)

    @get:Bindable
    var withdrawAmount: String by bindingProperty("")

    @get:Bindable
    var usdtActualAmountText: String by bindingProperty("")

    /**
     * The dialog writes the entered text here, and each new value re-evaluates isSubmitEnabled.
     */
    var withdrawPwd: MutableStateFlow<String> = MutableStateFlow("")
    var smsCode: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Submit is on only when the password is exactly 6 characters and, if SMS is needed, the code
     * is also 6 characters: password "123456" with code "12" gives false when SMS is needed and
     * true when it is not. Sharing starts eagerly with false, and isNeedSmsVerification is read at
     * each emission.
     */
    val isSubmitEnabled: StateFlow<Boolean> = combine(
        withdrawPwd,
        smsCode,
    ) { pwd, verifyCode ->
        (pwd.length == 6) && !(isNeedSmsVerification && verifyCode.length != 6)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * 校验验证码
     */
    fun checkVerificationCode(smsCode: String?, phone: String?, action: () -> Unit) {
        // verifyPhoneCode is called inside a coroutine, and executeNullData then runs the flow it
        // returns.
        viewModelScope.launch {
            val validateFlow = accountRepository.verifyPhoneCode(
                AppealVerifyBoundDataRequest(
                    "1",
                    phone,
                    smsCode,
                )
            )
            // action runs only on success; on error a toast shows the message, or an empty string
            // if the message is null.
            validateFlow.executeNullData(
                viewModelScope, onSuccess = {
                    action.invoke()
                }, onError = {
                    sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                })
        }
    }

    /**
     * 获取验证方式：validateSwitch 为 "2" 时显示滑块验证，否则交由调用方处理
     */
    fun fetchVerifyType(onSliderCaptcha: () -> Unit, onOtherVerify: (String?) -> Unit) {
        accountRepository
            .fetchGetVerifyType()
            .executeNullData(
                viewModelScope, onSuccess = {
                    if (it?.validateSwitch == "2") {
                        // 滑块验证
                        onSliderCaptcha.invoke()
                    } else {
                        // Any other value, including null when the response has no data, goes to
                        // the caller unchanged.
                        onOtherVerify.invoke(it?.validateSwitch)
                    }
                }, onError = {
                    sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                })
    }

    /**
     * 获取短信验证码
     */
    fun getSmsVerificationCode(phoneNumber: String, validate: String, validateCode: String?) {
        // On success two events are sent in order: the "code sent" toast, then VerifyCodeDownTime.
        accountRepository
            .fetchGetSmsCode(phoneNumber, 3, validate, validateCode)
            .execute(viewModelScope, onSuccess = {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
                sendUiEvent(UiEvent.VerifyCodeDownTime)
            }, onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            })
    }

    /**
     * Call this before input starts, because isSubmitEnabled reads isNeedSmsVerification at the
     * moment each password or code value is emitted.
     */
    fun setViewModel(
        selectModel: BankCardModel?,
        needSmsVerification: Boolean,
        amount: String,
        actualAmount: String
    ) {
        curSelectAccountModel = selectModel
        isNeedSmsVerification = needSmsVerification
        withdrawAmount = amount
        usdtActualAmountText = actualAmount
    }
}
