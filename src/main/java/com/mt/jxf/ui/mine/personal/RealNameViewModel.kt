/*
 * Holds the text typed for either a real name or a nickname, checks it on every change and submits
 * it to the account repository. The mode in _type chooses both the check and the request field
 * that carries the text, so setWhich should run before input arrives. onNameChanged updates the
 * input, validity and error text together. updateUserInfo reports its outcome only through UI
 * events.
 */
package com.mt.jxf.ui.mine.personal

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class RealNameViewModel @Inject constructor(
    private val repository: AccountRepository
) : BaseUiEventViewModel() {

    // 1 = real name, 2 = nickname
    private val _type = MutableStateFlow(1)
    val type: StateFlow<Int> = _type

    private val _nameInput = MutableStateFlow("")
    val nameInput: StateFlow<String> = _nameInput

    private val _isValid = MutableStateFlow(true)
    val isValid: StateFlow<Boolean> = _isValid

    private val _errorText = MutableStateFlow("")
    val errorText: StateFlow<String> = _errorText

    fun setWhich(which: Int) {
        _type.value = which
    }

    fun onNameChanged(name: String) {
        _nameInput.value = name
        // Any mode other than 1 or 2 marks every input invalid.
        val valid = when (_type.value) {
            1 -> validateRealName(name)
            2 -> validateNickname(name)
            else -> false
        }

        _isValid.value = valid
        // Blank input is marked invalid but gets no message, so an empty field shows no error: ""
        // gives isValid false and errorText "".
        _errorText.value = if (!valid && name.isNotBlank()) {
            when (_type.value) {
                1 -> getString(R.string.please_input_real_name)
                // Unlike the real-name case, the nickname message is a literal and not a string
                // resource, so it is not localized.
                2 -> "仅可输入汉字、英文或数字，长度需为2-10个汉字"
                else -> ""
            }
        } else ""
    }

    private fun validateRealName(name: String): Boolean {
        val regex = "^[\u4e00-\u9fa5·]{1,15}$".toRegex()
        // Accepts 1 to 15 characters drawn only from the Chinese range and the middle dot, with at
        // least one Chinese character, so "·" alone or "··" fails while "张·三" passes.
        return name.isNotBlank() && regex.matches(name) && name.any { it in '\u4e00'..'\u9fa5' }
    }

    // A Chinese character counts as 1, a letter or digit as 0.5; the total must be 2..10
    private fun validateNickname(name: String): Boolean {
        return when {
            name.isBlank() -> false
            // Any character outside ASCII letters, digits and the Chinese range rejects the input
            // before any counting, so spaces or punctuation always fail.
            !"^[a-zA-Z0-9\u4e00-\u9fa5]+$".toRegex().matches(name) -> false
            else -> {
                val length = name.sumOf { char ->
                    when {
                        char in '\u4e00'..'\u9fa5' -> 1.0
                        char.isLetterOrDigit() -> 0.5
                        else -> 0.0
                    }
                }
                // Worked values: "ab" sums to 1.0 and fails, "abcd" sums to 2.0 and passes, "张三"
                // sums to 2.0 and passes, and ten Chinese characters plus one letter sum to 10.5
                // and fail; sums of 0.5 steps are exact in Double.
                length in 2.0..10.0
            }
        }
    }

    fun updateUserInfo() {
        val request =
            if (type.value == 2) {
                UpdateUserInfoRequest(aliasName = nameInput.value)
            } else {
                UpdateUserInfoRequest(accountName = nameInput.value)
            }
        // On success, OnSuccess is sent before the toast; an error whose message is null sends no
        // event at all.
        repository.updateUserInfo(request).executeNullData(
                viewModelScope,
                 onSuccess = {
                    sendUiEvent(UiEvent.OnSuccess())
                    sendUiEvent(UiEvent.ShowToast(getString(R.string.save_success)))
                },
                onError = {
                    it.message?.let { message -> sendUiEvent(UiEvent.ShowToast(message)) }
                }
            )
    }

}
