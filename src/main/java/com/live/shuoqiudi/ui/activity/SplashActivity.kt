/*
 * Runs the startup chain that settles the server domain, a user nickname and the TV channel flag
 * before opening the main screen. onCreate calls resolveDomain, which always continues to
 * ensureNickname, which always continues to loadTvConfig, which always ends in openMainActivity,
 * so no network failure stops navigation. The tvChannelEnabled flag is written only by
 * loadTvConfig and read when MainActivity is started. onStartClick offers a second entry that
 * picks a fixed test domain or a full resolution, depending on the stored environment flag.
 */
package com.live.shuoqiudi.ui.activity

import android.annotation.SuppressLint
import android.app.ComponentCaller
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.aliyun.emas.apm.Apm
import com.aliyun.emas.apm.crash.ApmCrashAnalysis
import com.live.shuoqiudi.R
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.http.DomainResolver
import com.live.shuoqiudi.utils.ClickDebounce
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    private lateinit var linearLayout: LinearLayout
    private var environmentGroup: RadioGroup? = null
    private var startButton: Button? = null
    private var splashLogo: ImageView? = null

    /** 启动页加载的 TV 频道配置 */
    private var tvChannelEnabled = false

    /**
     * Only the logo view is bound here, and the startup chain begins at once without waiting for
     * any user input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashLogo = findViewById(R.id.iv_splash_logo)
        resolveDomain()
    }

    /**
     * Lets content draw behind transparent status and navigation bars with dark bar icons; API 30+
     * uses the insets controller and older versions use the deprecated system UI flags.
     */
    private fun configureWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            // The first argument is the appearance and the second is the mask, so passing both
            // flags in each turns both light-bar appearances on.
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    )
        }

        // Removes the system contrast scrim on API 29+, which would otherwise tint the transparent
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /**
     * Stores the radio choice that onStartClick later reads through isTestEnvironment; any other
     * checked id leaves the stored flag unchanged.
     */
    private fun onEnvironmentChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_production -> PreferencesToolkits.setTestEnvironment(this, false)
            R.id.rb_test -> PreferencesToolkits.setTestEnvironment(this, true)
        }
    }

    private fun onStartClick(view: View) {
        // A rapid repeat tap returns early, so the chain is not started twice.
        if (ClickDebounce.isRapidClick()) {
            return
        }
        // 根据用户选择的测试环境设置原始域名
        if (PreferencesToolkits.isTestEnvironment(this)) {
            // Runs in lifecycleScope, so it is cancelled with the activity, and ensureNickname
            // runs only after setCurrentDomain returns.
            lifecycleScope.launch {
                DomainResolver.setCurrentDomain(
                    this@SplashActivity,
                    "staging.example"
                )
                ensureNickname()
            }
        } else {
            resolveDomain()
        }
    }

    /** 解析域名 */
    private fun resolveDomain() {
        // Both callbacks move on to ensureNickname, so a failed resolution still reaches the main
        // screen; the resolved domain value is not used here.
        DomainResolver.startDomainResolution(
            this,
            lifecycleScope,
            onSuccess = { domain ->
                ensureNickname()
            },
            onFailure = {
                ensureNickname()
            }
        )
    }

    /** 域名解析完成，启动随机昵称逻辑 */
    @SuppressLint("CheckResult")
    private fun ensureNickname() {
        val nickname =
            SharedPreferencesUtil.getString2(XQ.getApplication(), "NIKI_NAME")
        // A null or empty cached nickname triggers a fetch; any stored value skips the network
        // call.
        if (TextUtils.isEmpty(nickname)) {
            ApiLoader.getRandomNickname().subscribe({
                SharedPreferencesUtil.putString(
                    XQ.getApplication(),
                    "NIKI_NAME",
                    it.name
                )
                Timber.d("获取昵称接口没问题: %s", it.toString())
                Apm.setUserNick(it.name)
                loadTvConfig()
            }, {
                // The logged error includes the domain stored under "CurrentDomain" to show which
                // server failed, and loadTvConfig still runs afterwards.
                ApmCrashAnalysis.getInstance().recordException(
                    RuntimeException("调用[获取随机昵称](sys/get/nickname)接口失败, 当前域名为${SharedPreferencesUtil.getString2(
                        XQ.getApplication(), "CurrentDomain")}")
                )
                Timber.e(it, "获取 nickname 失败")
                loadTvConfig()
            })
        } else {
            Apm.setUserNick(nickname)
            loadTvConfig()
        }
    }

    /** 昵称就绪后，在启动页拉取 TV 配置，完成后传给主界面 */
    @SuppressLint("CheckResult")
    private fun loadTvConfig() {
        ApiLoader.getTvChannelConfig().subscribe({
            // Only the exact string "1" enables the channel, so "0", "true" or an empty value all
            // give false.
            tvChannelEnabled = it.list.param_value == "1"
            openMainActivity()
        }, {
            // On failure tvChannelEnabled is left as it was, which is false unless it was set
            // earlier.
            ApmCrashAnalysis.getInstance().recordException(
                RuntimeException("调用[获取TV频道配置](iptv/getIptvConfig)接口失败, 当前域名为${SharedPreferencesUtil.getString2(
                    XQ.getApplication(), "CurrentDomain")}")
            )
            openMainActivity()
        })
    }

    /** 打开主页面 */
    private fun openMainActivity() {
        MainActivity.start(this, tvChannelEnabled)
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        caller: ComponentCaller,
    ) {
        super.onActivityResult(requestCode, resultCode, data, caller)
        // Only this request code with RESULT_OK opens the main screen; every other outcome just
        // closes the splash.
        if (requestCode == REQUEST_CODE_SPLASH && resultCode == RESULT_OK) {
            MainActivity.start(this, tvChannelEnabled)
            finish()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches before opening the main screen.
         */
        const val REQUEST_CODE_SPLASH = 111
    }
}
