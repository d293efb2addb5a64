/*
 * Calls updateAccountViews with each login state that LoginManager's flow emits, suspending while
 * it collects.
 */
package com.mt.jxf.ui.customerservice

import com.mt.jxf.manager.LoginManager
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerServiceFragment.observeLoginState() {
    LoginManager.loginStateFlow.collectLatest { isLoggedIn ->
        updateAccountViews(isLoggedIn)
    }
}
