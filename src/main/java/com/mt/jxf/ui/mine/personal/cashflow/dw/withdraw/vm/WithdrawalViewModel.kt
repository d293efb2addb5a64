/*
 * Loads the current user's account info through the repository inside viewModelScope and stores a
 * successful result in LoginManager. A failure becomes a toast event sent through the base class's
 * UI event channel.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.vm

import androidx.lifecycle.viewModelScope
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import kotlinx.coroutines.launch

class WithdrawalViewModel(
    val accountRepository: AccountRepository
) : BaseUiEventViewModel() {

    /**
     * 获取用户信息，成功后保存到 LoginManager，失败时提示错误信息（isUseCache 暂未使用）
     */
    fun fetchUserInfo(isUseCache: Boolean) {
        viewModelScope.launch {
            accountRepository
                .fetchUserInfo()
                .executeWithLoading(
                    viewModelScope,
                    {},
                    {},
                    onSuccess = { LoginManager.saveUserInfo(it) },
                    onError = { throwable ->
                        throwable.message?.let { UiEvent.ShowToast(it) }?.let {
                            sendUiEvent(it)
                        }
                    }
                )
        }
    }

}
