/*
 * Unbinds a saved payout account in three ways: with the withdrawal password, with an SMS code for
 * the USDT wallet, or with a phone-code check followed by the Alipay unbind. The screen first
 * stores the chosen card with setBankInfo, and each unbind reads the card id from that state.
 * While that state is null, an unbind does nothing. fetchVerifyType returns through callbacks. The
 * other calls report only through UI events: a toast on each outcome, plus OnSuccess after a
 * successful SMS send or unbind.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealVerifyBoundDataRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindBankCardRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindWallyRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UnBindBankCardViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {
    /**
     * Holds the card the screen picked. It starts as null, which makes every unbind call return at
     * once without a request.
     */
    private val _bankInfo = MutableStateFlow<BankCardModel?>(null)
    val bankInfo: StateFlow<BankCardModel?> = _bankInfo.asStateFlow()

    /**
     * 获取验证类型
     */
    fun fetchVerifyType(
        onSliderCaptcha: () -> Unit,
        onOtherVerify: (validateSwitch: String?) -> Unit,
    ) {
        // A null model or any validateSwitch other than "2" goes to onOtherVerify, which may then
        // receive null.
        repository.fetchGetVerifyType()
            .executeNullData(
                viewModelScope,
                onSuccess = { model ->
                    // validateSwitch 为 "2" 时走滑块验证
                    if (model?.validateSwitch == "2") onSliderCaptcha() else onOtherVerify(model?.validateSwitch)
                },
                onError = { error ->
                    sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
                }
            )
    }

    /**
     * 发送验证码
     */
    fun getSmsVerificationCode(phoneNumber: String, validate: String, validateCode: String) {
        // On success, the "code sent" toast is sent before VerifyCodeDownTime, so the message
        // shows as the countdown starts.
        repository.fetchGetSmsCode(
            phoneNumber,
            1,
            validate,
            validateCode
        ).execute(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
                sendUiEvent(UiEvent.VerifyCodeDownTime)
            },
            onError = { error ->
                sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
            }
        )
    }

    /**
     * Must be called before any unbind method. Otherwise they find no card and return silently.
     */
    fun setBankInfo(bankInfo: BankCardModel) {
        _bankInfo.value = bankInfo
    }

    fun unBindBankCard(password: String) {
        // A card with a null id is still sent, with an empty bankno.
        val bankCard = bankInfo.value ?: return
        val id = bankCard.id.orEmpty()
        val unBindBankCardParams =  UnbindBankCardRequest(
            bankno = id,
            password = password
        )

        repository.unBindUserBank(unBindBankCardParams)
            .execute(
                viewModelScope,
                onSuccess = {
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.unbind_success)))
                    sendUiEvent(UiEvent.OnSuccess())
                },
                onError = { error ->
                    sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
                }
            )
    }

    fun unBindUsdtWallet(smsCode: String) {
        val bankCard = bankInfo.value ?: return
        val id = bankCard.id.orEmpty()
        // The phone comes from the cached user info. With no cached user, it is sent as an empty
        // string.
        val phone = GlobalCache.instance.userInfo?.phone.orEmpty()

        val unBindBankCardParams =  UnbindWallyRequest(
            bankno = id,
            phone = phone,
            smsCode = smsCode
        )

        repository.unBindUserWallet(unBindBankCardParams)
            .execute(
                viewModelScope,
                onSuccess = {
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.unbind_success)))
                    sendUiEvent(UiEvent.OnSuccess())
                },
                onError = { error ->
                    sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
                }
            )
    }

    /**
     * 校验手机号
     */
    fun verifyPhone(phone: String, smsCode: String) {
        // This builds a phone verification request only. The unbind happens afterwards in
        // unBindAlipay, with the same smsCode.
        val appealVerifyBoundDataRequest = AppealVerifyBoundDataRequest(
            validateType = "1",
            phone = phone,
            smsCode = smsCode
        )
        // unBindAlipay runs only after the server accepts the phone code. An error stops the chain
        // with a toast.
        repository.verifyPhoneCode(appealVerifyBoundDataRequest)
            .executeNullData(
                viewModelScope,
                onSuccess = {
                    unBindAlipay(smsCode)
                },
                onError = { error ->
                    sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
                }
            )
    }

    /**
     * Private, so the only way to reach it is a successful verifyPhone. It reads the card again
     * and returns silently if the card was cleared in the meantime.
     */
    private fun unBindAlipay(smsCode: String) {
        val bankCard = bankInfo.value ?: return
        val id = bankCard.id.orEmpty()
        val phone = GlobalCache.instance.userInfo?.phone.orEmpty()

        // Unlike unBindBankCard, this request carries the SMS code and the cached phone instead of
        // a password.
        val unbindBankCardRequest =  UnbindBankCardRequest(
            bankno = id,
            smsCode = smsCode,
            phone = phone
        )

        repository.unBindUserAlipay(unbindBankCardRequest)
            .execute(
                viewModelScope,
                onSuccess = {
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.unbind_success)))
                    sendUiEvent(UiEvent.OnSuccess())
                },
                onError = { error ->
                    sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
                }
            )
    }
}
