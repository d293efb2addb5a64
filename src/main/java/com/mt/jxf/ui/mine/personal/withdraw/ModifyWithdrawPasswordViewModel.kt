/*
 * Backs a screen for changing a six-character withdrawal password and submits the change through
 * the account repository. Each edit handler stores its text, then reruns validation, which sets
 * the tip and enables the next step. Submission reads the current flow values, then toasts and
 * finishes the page on success, or toasts the error on failure.
 */
package com.mt.jxf.ui.mine.personal.withdraw

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealSimpleSubmitRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ModifyWithdrawPasswordViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {

    private val _oldPassword = MutableStateFlow("")
    val oldPassword: StateFlow<String> = _oldPassword
    private val _newPassword = MutableStateFlow("")
    val newPassword: StateFlow<String> = _newPassword
    private val _unmatchTip = MutableStateFlow<String?>(null)
    val unmatchTip: StateFlow<String?> = _unmatchTip
    private val _nextEnabled = MutableStateFlow(false)
    val nextEnabled: StateFlow<Boolean> = _nextEnabled

    private fun validatePassword() {
        val newPwd = _newPassword.value
        val oldPwd = _oldPassword.value

        val (isValid, tip) = validatePasswordRules(newPwd)

        _unmatchTip.value = tip
        // The old password is only length-checked; the digit rules apply to the new one alone.
        _nextEnabled.value = oldPwd.length == 6 && isValid
    }

    private fun validatePasswordRules(password: String): Pair<Boolean, String?> {
        // No tip while the length is wrong, so a partial entry clears any earlier tip.
        if (password.length != 6) {
            return Pair(false, null)
        }

        val chars = password.toCharArray()
        // Catches a single repeated character, e.g. "111111".
        if (chars.distinct().size == 1) {
            return Pair(false, "请不要使用相同的数字")
        }

        // Rejects runs of ascending or descending consecutive digits
        val sequences = listOf("0123456789", "9876543210")
        // Only a full six-character run matches, e.g. "345678" or "876543"; "135790" passes.
        if (sequences.any { it.contains(password) }) {
            return Pair(false, "请不要使用连续数字")
        }

        return Pair(true, null)
    }

    fun fetchResetWithdrawPassword() {
        val oldPwd = _oldPassword.value
        val newPwd = _newPassword.value
        // Does not check nextEnabled itself, so callers must gate it.
        repository.resetUserPayPassword(
            AppealSimpleSubmitRequest(
                validateType = "2",
                newPassword = newPwd,
                originalPassword = oldPwd
            )
        ).executeNullData(viewModelScope, {
            sendUiEvent(UiEvent.ShowToast(getString(R.string.change_success)))
            sendUiEvent(UiEvent.FinishPage)
        }, {
            // A null message yields an empty toast.
            sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
        })
    }

    fun onNewPasswordChanged(pwd: String) {
        _newPassword.value = pwd
        validatePassword()
    }

    fun onOldPasswordChanged(pwd: String) {
        _oldPassword.value = pwd
        validatePassword()
    }
}
