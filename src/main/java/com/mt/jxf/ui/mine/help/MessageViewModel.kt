package com.mt.jxf.ui.mine.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.manager.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 消息中心：登录状态决定是否显示站内信页签与管理按钮
 */
@HiltViewModel
class MessageViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {
    // 登录状态流
    val isLoggedIn: LiveData<Boolean> = LoginManager.loginStateFlow.asLiveData()
}
