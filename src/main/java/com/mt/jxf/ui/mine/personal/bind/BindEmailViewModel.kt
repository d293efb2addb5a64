/*
 * Drives the email binding screen and its related verification-code, phone and verification-type
 * requests against AccountRepository. The email and code text sit in two public StateFlows that
 * are combined into isSubmitEnabled. Each remaining method makes one repository call through
 * execute or executeNullData in viewModelScope and turns the result into UiEvents: toasts,
 * OnSuccess, OnError, or VerifyCodeDownTime after a code is sent. fetchVerifyType hands the
 * server's switch value to callbacks from the caller, which then choose the verification path.
 */
package com.mt.jxf.ui.mine.personal.bind

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.BindOrVerifyPhoneRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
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

/**
 * 绑定邮箱
 */
@HiltViewModel
class BindEmailViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {

    /**
     * Both flows are public and mutable, so views can write them directly as well as through
     * inputEmailAccount and inputEmailCode.
     */
    val emailAccount = MutableStateFlow("")
    val emailCode = MutableStateFlow("")

    // Enabled once an account is entered and the code has 6 characters
    val isSubmitEnabled: StateFlow<Boolean> =
        combine(emailAccount, emailCode) { account, code ->
            account.isNotEmpty() && code.isNotEmpty() && code.length == 6
        }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    fun inputEmailAccount(account: String) {
        emailAccount.value = account
    }

    fun inputEmailCode(code: String) {
        emailCode.value = code
    }

    fun fetchGetSmsCode(
        phoneNumber: String,
        validate: String,
        code: String
    ) {
        // On error, the toast and OnError go out only when the message is non-null; a message-less
        // error is silent.
        repository.fetchGetSmsCode(phoneNumber, 1, validate, code).execute(
            viewModelScope,
            onError = {
                it.message?.let { message ->
                    sendUiEvent(UiEvent.ShowToast(message))
                    sendUiEvent(UiEvent.OnError(it.code, message))
                }
            },
            onSuccess = {
                viewModelScope.launch {
                    sendUiEvent(
                        UiEvent.ShowToast(
                            getString(R.string.sms_verification_code_sent_your_phone_please_check)
                        )
                    )
                    sendUiEvent(UiEvent.VerifyCodeDownTime)
                }
            }
        )
    }

    fun fetchGetEmailCode(
        email: String,
        validate: String,
        code: String
    ){
        repository.fetchGetEmailCode( email, validate, code).execute(
            viewModelScope,
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            },
            onSuccess = {
                sendUiEvent(
                    UiEvent.ShowToast(
                        getString(R.string.sms_verification_code_sent_your_email_please_check)
                    )
                )
                sendUiEvent(UiEvent.VerifyCodeDownTime)
            }
        )
    }


    /**
     * Both binding and verifying send the same request. isBind only selects which success toast
     * follows OnSuccess.
     */
    fun bindOrVerifyPhoneNumber(isBind:Boolean,phoneAndEmail:String,code:String){
        val request = BindOrVerifyPhoneRequest(phoneAndEmail, code)
        repository.bindOrVerifyPhoneNumber(request).executeNullData(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.OnSuccess())
                if (isBind) {
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.bind_phone_success)))
                }else{
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.verify_phone_success)))
                }
            },
            onError = {
                it.message?.let { message ->
                    sendUiEvent(UiEvent.ShowToast(message))
                }
            }
        )
    }

    fun fetchBindEmail(
        phoneAndEmail: String,// 手机号或邮箱
        code: String,
    ){
        // Binding sends the email and the code through updateUserInfo, the same repository call
        // RealNameViewModel uses for names. Only the email fields are set here.
        val request =
            UpdateUserInfoRequest(email = phoneAndEmail, emailCode = code)
        repository.updateUserInfo(request).execute(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.OnSuccess())
                sendUiEvent(UiEvent.ShowToast(getString(R.string.bind_email_success)))
            },
            onError = {
                it.message?.let { message ->
                    sendUiEvent(UiEvent.ShowToast(message))
                    sendUiEvent(UiEvent.OnError(it.code, message))
                }
            }
        )
    }

    fun fetchChangeEmail(
        phoneAndEmail: String,// 手机号或邮箱
        code: String,
    ){
        val request =
            UpdateUserInfoRequest(email = phoneAndEmail, emailCode = code)
        // Builds the same request shape as fetchBindEmail, but sends it to resetUserEmail and
        // shows a change-specific success toast.
        repository.resetUserEmail(request).execute(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.OnSuccess())
                sendUiEvent(UiEvent.ShowToast(getString(R.string.change_email_success)))
            },
            onError = {
                it.message?.let { message ->
                    sendUiEvent(UiEvent.ShowToast(message))
                    sendUiEvent(UiEvent.OnError(it.code, message))
                }
            }
        )
    }

    fun fetchVerifyType(
        onSliderCaptcha:()->Unit,
        onOtherVerify:(String?)->Unit
    ){
        repository.fetchGetVerifyType().executeNullData(
            viewModelScope,
            onSuccess = {
                if (it?.validateSwitch =="2") {
                    onSliderCaptcha.invoke()
                }else{
                    onOtherVerify.invoke(it?.validateSwitch)
                }
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }


}
