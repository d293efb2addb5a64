/*
 * Opens the shared login/register route through the app router, passing whether to go home
 * afterwards and whether to clear login status. Both functions send the same extras and differ
 * only in the "action" value: 0 for login, 1 for register. @JvmOverloads lets Java callers omit
 * trailing defaults.
 */
package com.norvonor.runtime.components.router

import android.content.Intent
import com.norvonor.runtime.QYApp
import kotlin.jvm.JvmOverloads

object QYRouterManager {
    /**
     *  跳转到登录页面
     * @param newTaskToHomePage 登录成功后 是否跳转首页
     * @param removeLoginStatus 登录成功后 是否清除登录状态
     * @param withNewTask 是否重新开启任务栈
     */
    @JvmOverloads
    fun navLoginPage(
        newTaskToHomePage: Boolean = true,
        removeLoginStatus: Boolean = false,
        withNewTask: Boolean = false,
    ) {
        QYApp.appRouter
            .build("/loginRegister/loginRegister")
            .withInt("action", 0)
            .withBoolean("toHome", newTaskToHomePage)
            .withBoolean("removeLoginStatus", removeLoginStatus)
            .apply {
                // Flags are added only on request. NEW_TASK together with CLEAR_TASK starts the
                // target as the root of a fresh task and finishes the activities already in it.
                if (withNewTask) this.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }.navigation()
    }

    /**
     * 跳转到注册页面
     */
    @JvmOverloads
    fun navRegisterPage(
        newTaskToHomePage: Boolean = true,
        removeLoginStatus: Boolean = false,
        withNewTask: Boolean = false,
    ) {
        // Same route and extras as navLoginPage, except that action is 1.
        QYApp.appRouter
            .build("/loginRegister/loginRegister")
            .withInt("action", 1)
            .withBoolean("toHome", newTaskToHomePage)
            .withBoolean("removeLoginStatus", removeLoginStatus)
            .apply {
                if (withNewTask) this.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }.navigation()
    }
}
