/*
 * Keeps one WebView per URL plus a pool of spare, pre-built WebViews, each wrapped in a
 * MutableContextWrapper so it can move between screens. getViewForUrl reuses the cached view or
 * takes one from the pool, removes it from any old parent and points its base context at the
 * caller. Taking a view also queues an idle-time preload to refill the pool. Back and forward
 * stacks hold originalUrl strings pushed on release and navigation. The collections are not
 * synchronized, and preloading uses the calling thread's looper queue.
 */
package com.calnevex.compose.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import java.lang.ref.WeakReference

@SuppressLint("SetJavaScriptEnabled")
class WebViewManager private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: WebViewManager? = null

        fun getInstance(): WebViewManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: WebViewManager().also { INSTANCE = it }
            }
        }

        // WebView 自定义配置
        @JvmStatic
        var customizer: WebViewCustomizer? = null

        /**
         * These helpers forward to the singleton so callers never need getInstance.
         */
        fun getViewForUrl(context: Context, url: String): WebView =
            getInstance().getViewForUrl(context, url)

        fun releaseView(webView: WebView) =
            getInstance().releaseView(webView)

        fun schedulePreload(context: Context) =
            getInstance().schedulePreload(context)

        fun navigateBack(webView: WebView) = getInstance().navigateBack(webView)

        fun navigateForward(webView: WebView) = getInstance().navigateForward(webView)

        fun reset() = getInstance().reset()

        /**
         * An alias of reset.
         */
        fun clear() = getInstance().reset()
    }

    // 缓存映射，用于复用
    private val viewsByUrl = mutableMapOf<String, WebView>()

    // 备用池：已创建、未被使用的 WebView
    private val idleViews = ArrayDeque<WebView>()

    // 后退栈已空时记录的 WebView，释放它时重置
    private var lastWebView: WeakReference<WebView?> = WeakReference(null)

    // 后退、前进 URL 栈
    private val backUrls = ArrayDeque<String>()
    private val forwardUrls = ArrayDeque<String>()

    /**
     * 返回
     */
     fun navigateBack(webView: WebView): String {
        // Returns "" when the back stack is empty, because removeLast throws on an empty
        // ArrayDeque and the catch records this view as lastWebView instead. Otherwise the view's
        // current originalUrl goes onto the forward stack so navigateForward can return to it.
        var url = ""
        try {
            backUrls.removeLast().apply {
                url = this
                forwardUrls.add("${webView.originalUrl}")
            }
        } catch (e: Exception) {
            // 后退栈已空，记录该 WebView
            lastWebView = WeakReference(webView)
        }
        return url
    }

    /**
     * An exception logged here skips the remaining steps of the teardown.
     */
    fun reset() {
        try {
            backUrls.clear()
            forwardUrls.clear()
            lastWebView.clear()
            destroyNamedViews(viewsByUrl)
            destroyViews(idleViews)
        } catch (e: Exception) {
            Log.e(WebViewManager::class.java.name, "${e.message}")
        }
    }

    private fun destroyNamedViews(list: MutableMap<String, WebView>) {
        // The values are copied before iterating, and the map is cleared only after every view is
        // destroyed.
        list.values.toList()
            .forEach {
                // detachView rebinds the context to the application context, so a destroyed view
                // keeps no reference to an Activity.
                detachView(it).apply {
                    removeAllViews()
                    destroy()
                }
            }
        list.clear()
    }

    private fun destroyViews(list: MutableList<WebView>) {
        //销毁
        list.forEach {
            detachView(it).apply {
                removeAllViews()
                destroy()
            }
        }
        list.clear()
    }

    /**
     * 前进
     */
     fun navigateForward(webView: WebView): String {
        // Mirrors navigateBack: an empty forward stack is logged and "" is returned.
        var url = ""
        try {
            forwardUrls.removeLast().apply {
                url = this
                backUrls.add("${webView.originalUrl}")
            }
        } catch (e: Exception) {
            Log.e(WebViewManager::class.java.name, "${e.message}")
        }
        return url
    }

    private fun obtainView(context: Context): WebView {
        // The pool is used first, oldest view first, and a new view is built only when it is
        // empty.
        val view = if (idleViews.isEmpty()) {
            createWebView(MutableContextWrapper(context))
        } else {
            idleViews.removeFirst()
        }
        // 在 Idle 时补充预热
        schedulePreload(MutableContextWrapper(context.applicationContext))
        return view
    }

    private fun getViewForUrl(context: Context, url: String): WebView {
        // A new view is obtained only for an uncached URL. A repeated URL gets the same instance
        // even while it is shown elsewhere, hence the removal from its parent.
        val view = viewsByUrl.getOrPut(url) {
            obtainView(MutableContextWrapper(context))
        }
        // 如果被占用，从父容器中移除
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        // 替换 Context 为当前页面 context（支持无缝切换）
        (view.context as MutableContextWrapper).baseContext = context
        return view
    }

    fun schedulePreload(context: Context) {
        if (idleViews.isEmpty()) {
            // Returning false removes the handler after one run. Several calls made before the
            // queue goes idle each queue their own handler.
            Looper.myQueue().addIdleHandler {
                idleViews.add(createWebView(MutableContextWrapper(context.applicationContext)))
                false // 一次就够了，避免占用主线程太久
            }
        }
    }

    /**
     * The view stays in viewsByUrl. Its URL is pushed onto the back stack unless it is already on
     * the forward stack. Releasing the view recorded by navigateBack resets everything and
     * preloads again.
     */
    private fun releaseView(webView: WebView) {
        try {
            detachView(webView)
            val originUrl = "${webView.originalUrl}"
            if (lastWebView.get() != webView) {
                if (!forwardUrls.contains(originUrl)) {
                    backUrls.add(originUrl)
                }
            } else {
                reset()
                schedulePreload(webView.context)
            }
        } catch (e: Exception) {
            Log.e(WebViewManager::class.java.name, "${e.message}")
        }
    }

    private fun detachView(webView: WebView): WebView {
        if (webView.parent != null) {
            (webView.parent as ViewGroup).removeView(webView)
        }
        (webView.context as MutableContextWrapper).baseContext =
            webView.context.applicationContext
        return webView
    }

    /**
     * Builds views with a transparent background, no overscroll or scrollbar, JavaScript, DOM
     * storage, file access, mixed content in compatibility mode, and third-party cookies.
     */
    private fun createWebView(context: Context): WebView {
        return WebView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            settings.apply {
                setSupportZoom(true)
                allowFileAccess = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true//儲存
                javaScriptEnabled = true
                loadWithOverviewMode = true
                displayZoomControls = false//隱藏縮放
                useWideViewPort = true
                mediaPlaybackRequiresUserGesture = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
    }
}
