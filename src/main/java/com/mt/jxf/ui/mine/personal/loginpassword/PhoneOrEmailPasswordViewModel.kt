/*
 * Sends password-recovery verification requests through AccountRepository and turns each result
 * into one-shot UI events for the screen. Each method either builds a RetrievePasswordRequest or
 * passes its arguments straight to a repository call, then runs that call with execute or
 * executeNullData against viewModelScope. On success a method emits navigation, a toast plus
 * countdown events, or hands control back through caller-supplied lambdas. On failure the error
 * message becomes a toast. No state is kept between calls, so the order of calls is left to the
 * screen.
 */
package com.mt.jxf.ui.mine.personal.loginpassword

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.RetrievePasswordRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * @Description：手机或邮箱重置密码的 ViewModel
 */
@HiltViewModel
class PhoneOrEmailPasswordViewModel @Inject constructor(val repository: AccountRepository) :
    BaseUiEventViewModel() {

    /**
     * 邮箱验证码一系列验证
     */
    fun securityValidateEmailCode(phoneAndEmail: String, emailCode: String) {
        // The phoneAndEmail argument fills only the email field, so the phone field stays unset
        // for this request.
        val params = RetrievePasswordRequest(email = phoneAndEmail, smsValidateCode = emailCode)
        // When the error has a null message, nothing is emitted, so the user gets no feedback for
        // that failure.
        repository.securityValidateEmailCode(params).executeNullData(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.NavigateToProfile)
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }

    /**
     * The request has the same shape as in securityValidateEmailCode, but it goes to a different
     * repository endpoint.
     */
    fun fetchValidateEmailCode(phoneAndEmail: String, emailCode: String) {
        val params = RetrievePasswordRequest(email = phoneAndEmail, smsValidateCode = emailCode)
        repository.securityValidateEmailCodeOne(params).executeNullData(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.NavigateToProfile)
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }
    
    /**
     * Despite its name, emailCode carries the SMS code here, and phoneAndEmail holds the phone
     * number.
     */
    fun fetchValidateSmsCode(phoneAndEmail: String, emailCode: String, digitalVerifyCode: String?) {
        // digitalVerifyCode may be null and is passed on unchanged as validateCode.
        val params = RetrievePasswordRequest(phone = phoneAndEmail,
            smsValidateCode = emailCode,
            validateCode = digitalVerifyCode)
        repository.securityValidateSmsCode(params).executeNullData(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.NavigateToProfile)
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }
    
    /**
     * 验证手机验证码
     */
    fun fetchValidateSmsCode2(phoneAndEmail: String, emailCode: String) {
        // Unlike fetchValidateSmsCode, no validateCode is sent, so this variant needs only the
        // phone and the SMS code.
        val params = RetrievePasswordRequest(phone = phoneAndEmail, smsValidateCode = emailCode)
        repository.securityValidateSmsCode1(params).executeNullData(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.NavigateToProfile)
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }
    
    /**
     * 获取邮箱验证码
     */
    fun getEmailVerificationCode(email: String, validate: String, validateCode: String) {
        // On success three events go out in order: the confirmation toast, the countdown start,
        // and OnSuccess for listeners that continue the flow.
        repository.fetchGetEmailCode(email, validate, validateCode).execute(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_email_please_check)))
            sendUiEvent(UiEvent.VerifyCodeDownTime)
            sendUiEvent(UiEvent.OnSuccess())
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }
    
    /**
     * 获取手机验证码
     */
    fun getSmsVerificationCode(phoneNumber: String, validate: String, validateCode: String) {
        // The second argument is a fixed literal, and the call otherwise mirrors the email
        // variant, including its three success events.
        repository.fetchGetSmsCode(phoneNumber, 1, validate, validateCode).execute(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
            sendUiEvent(UiEvent.VerifyCodeDownTime)
            sendUiEvent(UiEvent.OnSuccess())
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }
    
    /**
     * 手机验证获取邮箱验证码
     */
    fun getEmailVerificationCode2(account: String?, email: String, validate: String, validateCode: String) {
        val params = RetrievePasswordRequest(loginName = account,
            email = email,
            nECaptchaValidate = validate,
            validateCode = validateCode)
        // Unlike getEmailVerificationCode, success emits no OnSuccess, so anything waiting on that
        // event will not fire for this flow.
        repository.retrievePasswordByEmail(params).execute(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_email_please_check)))
            sendUiEvent(UiEvent.VerifyCodeDownTime)
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }
    
    /**
     * 邮箱验证获取手机验证码
     */
    fun getSmsVerificationCode2(account: String?, phoneNumber: String, validate: String, validateCode: String) {
        val params = RetrievePasswordRequest(loginName = account,
            phone = phoneNumber,
            nECaptchaValidate = validate,
            validateCode = validateCode)
        // As in getEmailVerificationCode2, success shows the phone toast and starts the countdown
        // but emits no OnSuccess.
        repository.retrievePasswordByPhone(params).execute(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
            sendUiEvent(UiEvent.VerifyCodeDownTime)
        }, onError = {
            it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
        })
    }
    
    /**
     * 查询验证类型
     */
    fun fetchVerifyType(onSliderCaptcha: () -> Unit, onOtherVerify: (String?) -> Unit) {
        // The success value may be null, and a null response falls into the else branch with a
        // null argument.
        repository.fetchGetVerifyType().executeNullData(viewModelScope, onSuccess = {
            // validateSwitch 为 "2" 时走滑块验证，其余交给调用方处理
            if (it?.validateSwitch == "2") {
                onSliderCaptcha()
            } else {
                // The raw switch value is handed over as is; for example, a value of "1" or null
                // reaches the caller unchanged.
                onOtherVerify(it?.validateSwitch)
            }
        }, onError = {
            sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
        })
    }

}
