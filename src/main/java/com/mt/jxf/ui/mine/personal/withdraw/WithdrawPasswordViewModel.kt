/*
 * Drives a two-step withdrawal password flow. The screen stores the first entry with
 * initFirstPassword, checks the second entry with onSecondInput, and checks strength with
 * validatePassword. It then submits the stored password through AccountRepository, using either
 * the reset or the set call. initFirstPassword must run before the fetch methods or onSecondInput,
 * because firstPassword is lateinit and reading it earlier throws. Results go to the page only as
 * UiEvents.
 */
package com.mt.jxf.ui.mine.personal.withdraw

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealSimpleSubmitRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ChangeWithdrawalPwdRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class WithdrawPasswordViewModel @Inject constructor(val repository: AccountRepository) :
    BaseUiEventViewModel() {

    /**
     * 第一次输入的密码
     */
    private lateinit var firstPassword: String

    /**
     * Sends the stored first password as newPassword in a reset request with validateType "1".
     * Success queues a toast and then FinishPage, so the message is sent before the page is asked
     * to close. On failure it toasts the error message, or an empty string if the message is null.
     */
    fun fetchResetWithdrawPassword() {
        repository.resetUserPayPassword(
            AppealSimpleSubmitRequest(
                newPassword = firstPassword,
                validateType = "1"
            )
        ).executeNullData(
            viewModelScope, {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.change_success)))
                sendUiEvent(UiEvent.FinishPage)
            }, {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }


    /**
     * Follows the same success and error path as the reset call, but uses setPayPassword with a
     * ChangeWithdrawalPwdRequest.
     */
    fun fetchSetWithdrawPassword() {
        repository.setPayPassword(
            ChangeWithdrawalPwdRequest(newPassword = firstPassword)
        ).executeNullData(
            viewModelScope, onSuccess = {
                sendUiEvent(UiEvent.ShowToast(getString(R.string.set_success)))
                sendUiEvent(UiEvent.FinishPage)
            }, onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * 保存第一次输入的密码
     */
    fun initFirstPassword(pwd: String) {
        this.firstPassword = pwd
    }

    /**
     * Starts false so submit stays disabled until a matching second entry arrives. Only
     * onSecondInput changes it.
     */
    private val _submitEnabled = MutableStateFlow(false)
    val submitEnabled: StateFlow<Boolean> = _submitEnabled

    /**
     * Publishes the match result to submitEnabled and also returns it. For example, if the first
     * entry is "135790", a second entry of "135791" sets false and "135790" sets true.
     */
    fun onSecondInput(password: String): Boolean {
        if (password != firstPassword) {
            _submitEnabled.value = false
            return false
        } else {
            _submitEnabled.value = true
            return true
        }
    }


    /**
     * Returns a valid flag and a message, where the message is null only on success. "111111" has
     * one distinct char and fails the first check. "3456" is a substring of the ascending run and
     * fails the second. "13579" passes both. An empty string passes the first check because it has
     * zero distinct chars, but contains("") is true, so it gets the consecutive-digits message.
     */
    fun validatePassword(password: String): Pair<Boolean, String?> {
        // 检查所有字符是否相同
        if (password.toCharArray().distinct().size == 1) {
            return false to "请勿使用相同数字"
        }
// 检查是否连续数字
        if ("0123456789".contains(password) || "9876543210".contains(password)) {
            return false to "请勿使用连续数字"
        }

        return true to null
    }
}
