/*
 * Launch screen that routes the user onward once media permissions are settled. onCreate first
 * closes a duplicate launcher instance, then requests permissions; on grant navigateNext opens the
 * main page when saved credentials allow auto-login, otherwise the login screen, and on denial a
 * non-cancelable dialog explains and closes the activity. It also sets YYIMManager.cachedIndex to
 * 1 on every creation, duplicate or not.
 */
package com.renvovan.rainbowchat.logic.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.selsatec.android.ToolKits
import com.selsatec.android.widget.BaseActivity
import com.selsatec.android.widget.alert.AlertDialog
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper
import com.renvovan.rainbowchat.permission2.PermissionManager
import com.renvovan.rainbowchat.utils.IntentFactory
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import java.util.Observable

/**
 * app启动引导页面.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    fun navigateNext() {
        // Stored login info; null means nothing has been saved.
        val `is` = PreferencesToolkits.getLoginInfo(this)

        // 已登录过时：直接打开主界面
        if (`is` != null && (`is`.loginName != null) && (`is`.loginPsw != null) && `is`.isAutoLogin) {
            LoginHelper.gotoMainPage(this)
        } else { // 没登录过：打开登 录界面
            val intent = IntentFactory.buildLogoutLoginIntent(this)
            startActivity(intent)
            // Finishing removes the splash screen from the back stack, so Back does not return to
            // it.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 放最上面：消除双胞胎
        finishDuplicateLauncher()
        super.onCreate(savedInstanceState)
        // Returning after super.onCreate means a duplicate instance never inflates the layout or
        // asks for permissions.
        if (isFinishing) return
        setContentView(R.layout.activity_splash)

        // 申请存储权限
        requestStoragePermissions()
    }

    /**
     * 关闭本Activity，避免用户点击App启动图标时出现"双胞胎"的问题。
     */
    fun finishDuplicateLauncher() {
        // 本Activity不是任务栈根时，若是从启动图标打开的，则直接关闭
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action

            // Only an exact launcher MAIN intent is closed, so a non-root instance opened any
            // other way stays open.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && (action == Intent.ACTION_MAIN)) {
                // finish() does not return early, so onCreate checks isFinishing afterwards.
                finish()
            }
        }

        YYIMManager.cachedIndex = 1
    }

    override fun configStatusBarTextColorDark() {
    }

    /**
     * 请求开启存储权限（读取文件操作）。
     */
    fun requestStoragePermissions() {
        val context: Context = this
        PermissionManager.requestMediaPermissions(this,
            { o: Observable?, arg: Any? ->
                //有权限的情况下，执行下一步
                navigateNext()
            },
            { o: Observable?, arg: Any? ->
                val unotGrantedPermissions = arg as List<String>?
                var errorMsg = "请在手机的设置中开启应用的[存储权限]，以正常使用本应用。"
                // If the string resource is missing, the built-in fallback message is kept.
                try {
                    errorMsg = ToolKits.formatString(context, R.string.sdk_rb_permission_fail_to_exite,
                        ToolKits.getAppName(context), unotGrantedPermissions)
                } catch (e: Resources.NotFoundException) {
                }
                // Showing a dialog on an activity that is already finishing can throw, so it is
                // skipped then.
                if (!isFinishing()) {
                    AlertDialog.Builder(this).setCancelable(false)
                        .setTitle(this.getString(R.string.sdk_common_permission_alert)).setMessage(errorMsg)
                        .setPositiveButton(this.getString(R.string.sdk_general_got_it)) { di: DialogInterface?, i: Int -> this.finish() }
                        .show()
                }
            }, false)
    }

    /**
     * Network availability changes are ignored on this screen.
     */
    override fun netIsAvailable(isAvailable: Boolean) {}
}
