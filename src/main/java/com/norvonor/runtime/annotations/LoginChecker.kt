/*
 * Reads App.get().isLoggedIn and returns it. When the user is not logged in, it first posts a
 * sticky NotLoggedInEvent on the default EventBus, so subscribers that register later still
 * receive the latest one.
 */
package com.norvonor.runtime.annotations

import com.norvonor.runtime.event.NotLoggedInEvent
import com.welvarix.sport.sdk.core.App
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

@LoginCheck
class LoginChecker {
    companion object {
        @JvmStatic
        @LoginCheck
        fun checkLogin(): Boolean {
            // 检查用户是否已登录
            val isLoggedIn = App.get().isLoggedIn
            if (!isLoggedIn) {
                // 发送未登录事件
                EventBus.getDefault().postSticky(NotLoggedInEvent())
            }
            return isLoggedIn
        }
    }
}
