/*
 * Loads the user's credit level and then the profile in one coroutine, caches the profile through
 * LoginManager, and publishes one BankCardListUiState built from both. BankCardMapper groups the
 * card list, and for the USDT credit level some entries are removed before the list reaches the
 * state. Loading starts when the view model is created and can be repeated by calling
 * fetchUserInfo again. A failure goes to the global error interceptor first; only if the
 * interceptor does not take it does loading end and a toast show.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import androidx.lifecycle.viewModelScope
import com.mt.jxf.core.net.GlobalErrorInterceptor
import com.mt.jxf.core.net.await
import com.mt.jxf.core.net.error.ExceptionHandle
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 银行卡列表页面的 ViewModel。
 *
 * 负责获取用户信息和银行卡列表，并将数据转换为 UI 层可用的实体对象。
 */
@HiltViewModel
class BankListViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {

    private val _uiState = MutableStateFlow(BankCardListUiState())
    val uiState: StateFlow<BankCardListUiState> = _uiState.asStateFlow()

    /**
     * Runs the first load on creation, so the screen gets data without calling fetchUserInfo
     * itself.
     */
    init {
        fetchUserInfo()
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // The two requests run one after the other, and an exception from either one skips
                // the whole success path.
                val creditLevel = repository.getUserCeditLevel().await()
                val response = repository.fetchUserInfo().await()
                // The profile is cached before the list is built, so the cache holds the new
                // profile even if a later step throws.
                LoginManager.saveUserInfo(response)
                // 原来的银行卡列表
                val availableBankList = response.availableBankList ?: emptyList()
                // 姓名
                val name = response.accountName?.takeIf { it.isNotBlank() } ?: availableBankList.firstOrNull()?.familyName.orEmpty()
                val showList = BankCardMapper.groupByPayType(availableBankList, name)
                // USDT 等级时移除类型 0、1、3 的卡
                if (creditLevel.equals("USDT", true)) {
                    showList.remove(0)
                    showList.remove(1)
                    showList.remove(3)
                }
                val phone = response.phone.orEmpty()
                val email = response.email.orEmpty()
                val id = response.ext1.orEmpty()
                // Only a usdtWhite value of exactly 1 marks a whitelisted user; null or any other
                // number gives false.
                val isWhiteUsdtUser = (response.usdtWhite == 1)
                // A null or empty payPassword or ext6 counts as not set up.
                val isHasPayPassword = !response.payPassword.isNullOrEmpty()
                val isHasGoogleCode = !response.ext6.isNullOrEmpty()
                // Every field goes in one update, so collectors never see a half-filled state.
                _uiState.update { it.copy(isLoading = false,  userCreditLevel = creditLevel, bankCardMap = showList, phone = phone, email = email, idNum = id, isWhiteUsdt = isWhiteUsdtUser, setupWithdrawalPwd = isHasPayPassword, boundGoogleAuthenticator = isHasGoogleCode) }
            } catch (e: Exception) {
                val ex = ExceptionHandle.handleException(e)
                // When the interceptor handles the error, the coroutine returns here, and neither
                // the state nor a toast is touched.
                if (GlobalErrorInterceptor.handleError(ex)) return@launch
                _uiState.update { it.copy(isLoading = false) }
                // No toast is sent when the mapped exception has no message.
                ex.message?.let { sendUiEvent(UiEvent.ShowToast(it)) }
            }
        }
    }

}
