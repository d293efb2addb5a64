/*
 * Holds the form state for a verification screen and runs the account repository calls behind it.
 * The account, phone-or-email and code fields are MutableStateFlows, written through the input
 * methods and combined into isSubmitEnabled. Each request runs in viewModelScope, and its result
 * comes back as UiEvents: a toast on error, a countdown event after a code is sent, and navigation
 * after a code is validated. fetchVerifyType hands control to a slider or other-verification
 * callback supplied by the caller.
 */
package com.mt.jxf.ui.login

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.RetrievePasswordRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * isSubmitEnabled is true only when account and phone-or-email are non-empty and the code is
 * exactly six characters. For example, a five-character code keeps it false. Because of
 * SharingStarted.Lazily, it reports its initial false until something first collects it.
 */
@HiltViewModel
class VerifyPhoneAndEmailViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {

    /**
     * 账号
     */
    val account = MutableStateFlow("")

    /**
     * 手机号或邮箱地址
     */
    val phoneOrEmail = MutableStateFlow("")

    /**
     * 验证码
     */
    val verifyCode = MutableStateFlow("")

    /**
     * 可以提交验证码(所有信息都填写)
     */
    val isSubmitEnabled: StateFlow<Boolean> = combine(account, phoneOrEmail, verifyCode) { account, phoneOrEmail, verifyCode ->
        account.isNotEmpty() && phoneOrEmail.isNotEmpty() && verifyCode.isNotEmpty() && verifyCode.length == 6
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)


    /**
     * [emailCode]验证码
     * [phoneAndEmail]手机号或者邮箱的地址
     */
    fun fetchValidateEmailCode(phoneAndEmail: String, emailCode: String) {
        // The address goes in the email field and the code in smsValidateCode. Success navigates
        // to the profile. An error whose message is null shows no toast.
        repository.securityValidateEmailCode(
                RetrievePasswordRequest(
                    email = phoneAndEmail,
                    smsValidateCode = emailCode,
                )
            ).executeNullData(
            viewModelScope,
            onSuccess = { sendUiEvent(UiEvent.NavigateToProfile) },
            onError = { error -> error.message?.let { sendUiEvent(UiEvent.ShowToast(it)) } }
        )
    }

    /**
     * [emailCode]验证码
     * [phoneAndEmail]手机号或者邮箱的地址
     */
    fun fetchValidateSmsCode(phoneAndEmail: String, emailCode: String) {
        // Same flow as email validation, but the value is sent as phone to
        // securityValidateSmsCode1. The emailCode parameter carries the SMS code here.
        repository.securityValidateSmsCode1(
                RetrievePasswordRequest(
                    phone = phoneAndEmail,
                    smsValidateCode = emailCode,
                )
            ).executeNullData(
            viewModelScope,
            onSuccess = { sendUiEvent(UiEvent.NavigateToProfile) },
            onError = { error -> error.message?.let { sendUiEvent(UiEvent.ShowToast(it)) } }
        )
    }

    /**
     * [onSliderCaptcha]验证方式为滑块时回调
     * [onOtherVerify]其他验证方式时回调，参数为验证方式
     *
     * 获取当前可以使用的验证方式，2 为滑块
     */
    fun fetchVerifyType(onSliderCaptcha: () -> Unit, onOtherVerify: (type: String?) -> Unit) {
        // On error, a null message still produces a toast, with an empty string, unlike the other
        // calls, which skip it.
        repository.fetchGetVerifyType().executeNullData(
            scope = viewModelScope,
            onSuccess = {
                if (it?.validateSwitch == "2") {
                    // A validateSwitch of exactly "2" selects the slider callback.
                    onSliderCaptcha.invoke()
                } else {
                    // Null data or any value other than "2", such as "1", lands here, passing the
                    // raw validateSwitch, which may be null.
                    onOtherVerify.invoke(it?.validateSwitch)
                }
            },
            onError = { onBack: ResponseThrowable ->
                sendUiEvent(UiEvent.ShowToast(onBack.message ?: ""))
            })
    }

    /**
     * 获取邮箱验证码
     * [account]账号
     * [email]邮箱地址
     * [validate]验证方式
     * [validateCode]验证码
     */
    fun getEmailVerificationCode(
        account: String,
        email: String,
        validate: String,
        validateCode: String
    ) {
        // Uses execute rather than executeNullData. On success it sends two events in order: the
        // "sent to your email" toast, then VerifyCodeDownTime, which starts the resend countdown.
        repository.retrievePasswordByEmail(
            RetrievePasswordRequest(
                email = email,
                loginName = account,
                nECaptchaValidate = validate,
                validateCode = validateCode
            )
        ).execute(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_email_please_check)))
                sendUiEvent(UiEvent.VerifyCodeDownTime)
            },
            onError = { error -> error.message?.let { sendUiEvent(UiEvent.ShowToast(it)) } }
        )
    }

    /**
     * 获取手机验证码
     * [account]账号
     * [phoneNumber]手机号
     * [validate]验证方式
     * [validateCode]验证码
     */
    fun getSmsVerificationCode(
        account: String,
        phoneNumber: String,
        validate: String,
        validateCode: String
    ) {
        // Mirrors the email request with the number in phone. Success sends the phone toast, then
        // VerifyCodeDownTime.
        repository.retrievePasswordByPhone(
            RetrievePasswordRequest(
                phone = phoneNumber,
                loginName = account, nECaptchaValidate = validate, validateCode = validateCode
            )
        ).execute(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
                sendUiEvent(UiEvent.VerifyCodeDownTime)
            },
            onError = { error -> error.message?.let { sendUiEvent(UiEvent.ShowToast(it)) } }
        )
    }

    /**
     * Each write makes isSubmitEnabled recompute once it is being collected.
     */
    fun inputAccount(account: String) {
        this.account.value = account
    }

    /**
     * The same value is used whether it holds a phone number or an email address.
     */
    fun inputPhoneOrEmail(phoneOrEmail: String) {
        this.phoneOrEmail.value = phoneOrEmail
    }

    /**
     * No length check happens here; isSubmitEnabled enforces the six-character rule.
     */
    fun inputVerifyCode(verifyCode: String) {
        this.verifyCode.value = verifyCode
    }

}
