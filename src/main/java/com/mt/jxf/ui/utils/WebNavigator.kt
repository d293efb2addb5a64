/*
 * Sends a URL either to an external browser or to an in-app web page through router paths. The
 * public entry points differ in how that choice is made: an openType string equal to "browser", or
 * an isBrowser flag. Some also offer a background in-app variant. All of them return silently on a
 * null or empty url, and the openType ones also do so on a null or empty openType. openInBrowser
 * tries Chrome, then the stock browser, then any resolving activity or a chooser. It then falls
 * back to a plain VIEW intent and finally to the in-app page with a toast. Game pages use a
 * separate route.
 */
package com.mt.jxf.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.commonlibrary.utils.AppUtils
import com.mt.jxf.R

object WebNavigator {
    /**
     * 根据 openType 决定打开方式的核心方法
     * @param context 上下文
     * @param openType 打开方式
     * @param url 要打开的URL
     * @param title 标题（可选）
     * @param isGame 是否为游戏
     */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context, openType: String?, url: String?, title: String? = null, isGame: Boolean = false) {
        if (openType.isNullOrEmpty() || url.isNullOrEmpty()) {
            return
        }
        // equals is case-sensitive: "Browser" or any other value opens the in-app page.
        if (openType.equals("browser")) {
            openInBrowser(context, url, isGame)
        } else {
            openWebView(url, title, isGame)
        }
    }

    /**
     * 根据 openType 决定打开方式的方法（包含所有参数）
     * @param context 上下文
     * @param openType 打开方式
     * @param url 要打开的URL
     * @param title 标题
     * @param isGame 是否为游戏
     * @param isBackground 是否后台打开
     */
    @JvmStatic
    fun openUrlWithOptions(context: Context, openType: String?, url: String?, title: String, isGame: Boolean, isBackground: Boolean) {
        if (openType.isNullOrEmpty() || url.isNullOrEmpty()) {
            return
        }
        // The browser choice wins over isBackground, which only matters for in-app opening.
        if (openType.equals("browser")) {
            openInBrowser(context, url, isGame)
        } else if (isBackground) {
            // The background variant always uses the common web route, even when isGame is true.
            openWebViewInBackground(url, title, isGame, true)
        } else {
            openWebView(url, title, isGame)
        }
    }

    /**
     * 不带标题的打开方式
     */
    @JvmStatic
    fun openUrlSimple(context: Context, openType: String?, url: String?, isGame: Boolean) {
        openUrl(context, openType, url, null, isGame)
    }

    /**
     * 根据是否使用浏览器决定打开URL的方式
     * @param context 上下文
     * @param isBrowser 是否使用浏览器打开
     * @param url 要打开的URL
     * @param title 标题
     * @param isGame 是否为游戏
     */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context, isBrowser: Boolean, url: String?, title: String? = null, isGame: Boolean = false) {
        // Only url is checked. With isBrowser false, any non-empty url opens in-app.
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (isBrowser) {
            openInBrowser(context, url, isGame)
        } else {
            openWebView(url, title, isGame)
        }
    }

    /**
     * Same branching as openUrlWithOptions, but driven by the isBrowser flag instead of an
     * openType string.
     */
    @JvmStatic
    fun openUrlOrBrowserInBackground(context: Context, isBrowser: Boolean, url: String?, title: String, isGame: Boolean, isBackground: Boolean) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (isBrowser) {
            openInBrowser(context, url, isGame)
        } else if (isBackground) {
            openWebViewInBackground(url, title, isGame, true)
        } else {
            openWebView(url, title, isGame)
        }
    }

    /**
     * 根据配置决定打开URL的方式 (带游戏标识)
     * @param context 上下文
     * @param isBrowser 是否使用浏览器打开
     * @param url 要打开的URL
     * @param isGame 是否为游戏
     */
    @JvmStatic
    fun openUrlOrBrowserSimple(context: Context, isBrowser: Boolean, url: String?, isGame: Boolean) {
        openUrl(context, isBrowser, url, null, isGame)
    }

    /**
     * 在浏览器中打开URL
     */
    fun openInBrowser(context: Context, url: String?, isGame: Boolean) {
        // An exception from any step below, including startActivity, drops into the plain VIEW
        // fallback in the catch.
        try {
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent("android.intent.action.VIEW")
                // The BROWSABLE category limits targets to activities that accept links opened
                // from a browser.
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = Uri.parse(url)

                // 尝试使用系统浏览器
                val hasChrome = AppUtils.isAppInstalled(context, "com.android.chrome")
                val hasOriginalBrowser = AppUtils.isAppInstalled(context, "com.android.browser")

                // A component is set only for an installed package. Otherwise the intent stays
                // implicit and any browser may resolve it.
                if (hasChrome) {
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main")
                } else if (hasOriginalBrowser) {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                }

                // If nothing resolves, a chooser is built over the same intent, with a localized
                // title.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    // 如果没有可用的浏览器，给用户一个选择的机会
                    val choice = Intent.createChooser(intent, context.getString(R.string.please_select_a_browser))
                    context.startActivity(choice)
                }
            }
        } catch (ex: Exception) {
            try {
                // The fallback has no category and no component, so any VIEW handler for the URI
                // can take it.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(browserIntent)
            } catch (ex2: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught here. Other exceptions from this second
                // start propagate to the caller.
                val tips = context.getString(R.string.please_install_a_browser_app)
                context.showCustomToast(tips)
                // Last resort: opens the same url in-app with no title, keeping the isGame
                // routing.
                openWebView(url, null, isGame)
            }
        }
    }

    /**
     * 在应用内WebView中打开URL
     */
    fun openWebView(url: String?, title: String?, isGame: Boolean) {
        // Game pages go through QYApp.appRouter to the compose route and receive no isGame extra.
        if(isGame){
            QYApp.appRouter.build("/compose/webview")
                .withString("url", url)
                .withString("title", title)
                .navigation()
        }else{
            // The non-game route, so the isGame extra passed here is always false.
            val nav = ARouter.getInstance()
                .build("/commonWebView/commonWebView")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isGame", isGame)
            nav.navigation()
        }
    }

    /**
     * Always builds the common route with both flags, whatever isGame is, so game pages opened
     * this way skip the compose route.
     */
    fun openWebViewInBackground(url: String?, title: String?, isGame: Boolean, isBackGround: Boolean) {
        val nav = ARouter.getInstance()
            .build("/commonWebView/commonWebView")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("isGame", isGame)
            .withBoolean("isBackGround", isBackGround)
        nav.navigation()
    }
}
