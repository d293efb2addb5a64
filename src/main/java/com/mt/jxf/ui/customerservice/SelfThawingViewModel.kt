/*
 * Backs a self-service account unfreeze form. The input methods push four text fields into state
 * flows, and isSubmitEnabled derives from them whether the form may be submitted. fetchVerifyType
 * asks the repository which verification to run and passes the choice to the caller's callbacks.
 * selfUnfreeze sends the entered values plus the verification results, then either emits a
 * navigation event or shows a dialog.
 */
package com.mt.jxf.ui.customerservice

import androidx.lifecycle.viewModelScope
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnlockAccountRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SelfThawingViewModel @Inject constructor(
    private val repository: AccountRepository
) : BaseUiEventViewModel() {

    //账户
    val account: MutableStateFlow<String> = MutableStateFlow("")

    //注册姓名
    val registerName: MutableStateFlow<String> = MutableStateFlow("")

    //注册邮箱
    val registerEmail: MutableStateFlow<String> = MutableStateFlow("")

    //注册电话
    val registerPhone: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * True only while all four fields are non-empty, and whitespace counts, so " " passes. With
     * SharingStarted.Lazily the combine starts on the first collector and keeps running, and reads
     * false until then.
     */
    val isSubmitEnabled: StateFlow<Boolean> =
        combine(account, registerName, registerEmail, registerPhone) {
            account,
            registerName,
            registerEmail,
            registerPhone
            ->
            account.isNotEmpty() && registerName.isNotEmpty() && registerEmail.isNotEmpty() && registerPhone.isNotEmpty()
        }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * 获取验证类型
     */
    fun fetchVerifyType(onSliderCaptcha: () -> Unit, onOtherVerify: (String?) -> Unit) {
        // executeNullData allows a null payload; a null response goes to the else branch, which
        // calls onOtherVerify with null.
        repository.fetchGetVerifyType().executeNullData(
            scope = viewModelScope,
            onSuccess = {
                if (it?.validateSwitch == "2") {
                    //滑块
                    onSliderCaptcha.invoke()
                } else {
                    onOtherVerify.invoke(it?.validateSwitch)
                }
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * Each input method overwrites its flow, which makes isSubmitEnabled recompute.
     */
    fun inputAccount(account: String) {
        this.account.value = account

    }

    fun inputRegisterEmail(registerEmail: String) {
        this.registerEmail.value = registerEmail
    }


    fun inputRegisterName(registerName: String) {
        this.registerName.value = registerName
    }


    fun inputRegisterPhone(registerPhone: String) {
        this.registerPhone.value = registerPhone
    }

    /**
     * 自助解冻
     */
    fun selfUnfreeze(
        account: String,
        registerName: String,
        registerEmail: String,
        registerPhone: String,
        validate: String,
        validateCode: String
    ) {
        // The arguments are positional, so their order must match UnlockAccountRequest's
        // constructor; here phone is passed before email.
        val queryData =
            UnlockAccountRequest(
                account,
                registerName,
                registerPhone,
                registerEmail,
                validate,
                validateCode
            )
        // On error the dialog shows the exception message, or an empty body if there is none; on
        // success only a navigation event is sent, and the collector performs the screen change.
        repository.selfUnfreeze(queryData).execute(
            scope = viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.NavigateToProfile)
            },
            onError = {
                sendUiEvent(UiEvent.ShowDialog("温馨提示", it.message ?: ""))
            }
        )
    }

}
