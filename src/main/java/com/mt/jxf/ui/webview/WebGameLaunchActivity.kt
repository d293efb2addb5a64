/*
 * Shows a web page in a Compose screen and links its navigation back to native routes. The url
 * extra feeds WebScreen, whose deposit and customer-service callbacks open router destinations.
 * The Compose home callback and the page-script navigateHome both end in closeAndNotify, which
 * posts a back event only when the caller asked for tab state to be restored, then finishes.
 * onDestroy resets WebViewManager once the screen is gone.
 */
package com.mt.jxf.ui.webview

import android.graphics.Color
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.activity.compose.setContent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.base.activity.BaseActivity
import com.norvonor.runtime.extension.compat.immersiveDark
import com.mt.jxf.event.WebViewBackEvent
import com.calnevex.compose.theme.NewuiTheme
import com.calnevex.compose.ui.web.WebScreen
import com.calnevex.compose.ui.web.WebViewManager
import org.greenrobot.eventbus.EventBus

@Route(path = "/compose/webview")
class WebGameLaunchActivity : BaseActivity() {

    /**
     * Because this is lateinit, reading it before the router injects it throws
     * UninitializedPropertyAccessException, so the url extra must be present by the time onCreate
     * composes.
     */
    @Autowired(name = "url")
    lateinit var url: String

    @Autowired(name = "title")
    lateinit var pageTitle: String

    /**
     * Optional: when the extra is absent it stays false and no back event is posted.
     */
    @Autowired(name = "shouldRestoreTabState", required = false)
    @JvmField
    var shouldRestoreTabState: Boolean = false

    fun closeAndNotify() {
        // 需要恢复标签状态时，发送返回事件
        if (shouldRestoreTabState) {
            EventBus.getDefault().post(WebViewBackEvent(shouldRestoreTabState = true))
        }
        // Finishing happens on every call, whether or not an event was sent.
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置状态栏为暗色模式
        immersiveDark(color = Color.WHITE, alpha = 1.0f)
        
        setContent {
            NewuiTheme {
                WebScreen(
                    subUrl = url,
                    onNavigateToDeposit = {
                        QYApp.appRouter
                            .build("/mine/cashflowMain")
                            .withInt("type", 2)
                            .navigation()
                    },
                    onNavigateHome = {
                        closeAndNotify()
                    },
                    onNavigateCustomService = {
                        QYApp.appRouter
                            .build("/customerService/customerServiceCenter")
                            .navigation()
                    },
                    jsInterface = WebAppInterface()
                )
            }
        }
    }
    
    /**
     * JavaScript 接口
     * 提供给游戏页面调用的原生方法
     */
    inner class WebAppInterface {
        /**
         * The annotation is what exposes this method to the page's JavaScript; methods of the
         * bridge object without it cannot be called from script.
         */
        @JavascriptInterface
        fun navigateHome() {
            // 从游戏页面返回首页
            closeAndNotify()
        }
        
        @JavascriptInterface
        fun navigateCustomService() {
            // 从游戏页面跳转客服
            ARouter.getInstance()
                .build("/customerService/customerServiceCenter")
                .navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        
        // 重置 WebViewManager
        WebViewManager.reset()
    }
}
