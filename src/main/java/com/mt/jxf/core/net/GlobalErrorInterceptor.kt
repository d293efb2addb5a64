/*
 * Handles the server's 40001 error code in one place. Each such error resets the login session,
 * but a shared volatile flag lets only one login prompt be posted at a time. The flag is set
 * before posting. It is cleared when no live activity exists, when showing the dialog throws, or
 * when the dialog is dismissed, so a later 40001 can prompt again.
 */
package com.mt.jxf.core.net

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.mt.jxf.R
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.utils.ActivityStackManager
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.LoginTipDialog

/**
 * 描述：服务端未登录（40001）统一处理。
 * 多个接口同时返回 40001 时，只弹一次登录提示，避免重复对话框。
 */
object GlobalErrorInterceptor {

    /** 是否正在处理未登录（已弹框或已 post 待展示），避免多请求同时失败时多次弹框 */
    @Volatile
    var loginTipShowing: Boolean = false

    fun handleError(error: ResponseThrowable): Boolean {
        when (error.code) {
            "40001" -> {
                // The session is reset on every 40001, even when a prompt is already up.
                LoginManager.resetSession()
                if (!loginTipShowing) {
                    loginTipShowing = true
                    var loginTips: String? = null
                    val message = error.message
                    if (!message.isNullOrEmpty()) {
                        loginTips = message
                    }
                    // A null or empty server message becomes an empty string here, and
                    // showLoginTip then replaces it with the login_tips resource.
                    postLoginTip(loginTips ?: "")
                }
                return true
            }

            else -> {
                return false
            }
        }
    }

    fun postLoginTip(message: String) {
        val activity = ActivityStackManager.topFragmentActivity()
        // Clearing the flag here means the next 40001 will try to show the prompt again.
        if (activity == null) {
            loginTipShowing = false
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            loginTipShowing = false
            return
        }

        activity.runOnUiThread {
            try {
                showLoginTip(message, activity)
            } catch (e: Exception) {
                e.printStackTrace()
                loginTipShowing = false
            }
        }
    }

    private fun showLoginTip(message: String, activity: FragmentActivity) {
        val tips = message.ifEmpty { UiUtils.getStringById(R.string.login_tips) }
        val dialog = LoginTipDialog.getInstance(activity)
        // Dismissal is the normal way the flag returns to false after a successful show.
        dialog.setOnDismissListener { _: DialogInterface? ->
            loginTipShowing = false
        }
        dialog.showDialog(tips, false)
    }
}
