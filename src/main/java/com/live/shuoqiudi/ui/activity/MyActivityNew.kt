/*
 * Hosts a web page in a WebView, turning a relative path from the launch intent into a full
 * address on the current API host, then setting up cookies, JavaScript bridges, file upload and a
 * loading bar before loading it. init runs once from onCreate and writes currentUrl, which later
 * cookie syncs and reloads compare against. Page scripts call the bridge objects, which finish the
 * screen, open other pages or post RxBus events that onWebViewEvent handles on the main thread.
 * File picks go out through startActivityForResult and come back in onActivityResult, which passes
 * the chosen URIs to the callback the WebView stored. The three launch helpers start this screen
 * from the top activity with different intent extras.
 */
package com.live.shuoqiudi.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.live.shuoqiudi.R
import com.live.shuoqiudi.event.EventUpdateUserInfo
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.http.DohWebViewClient
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.my.MyJavascriptInterface
import com.live.shuoqiudi.utils.AppManagerXQ
import com.live.shuoqiudi.utils.FanYiUtils
import com.live.shuoqiudi.utils.Logger
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.renvovan.rainbowchat.m.YYIMManager
import org.json.JSONException
import org.json.JSONObject

/**
 * <b>功能描述：</b>自定义WebView<br>
 */
class MyActivityNew : ActivityBase() {

    /**
     * Nullable because onDestroy sets it to null, so methods that may run later check it or return
     * early.
     */
    private var webView: WebView? = null
    /**
     * Set in init; the timeout runnable and the show and hide helpers assume init has already run.
     */
    private lateinit var progressBar: ProgressBar
    /**
     * Raw URL extra, made non-null by orEmpty in init; it may be a full http(s) address or a
     * relative path such as "user/level".
     */
    private var initialUrl: String? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Holds the callback from onShowFileChooser until onActivityResult answers it, and is cleared
     * after each answer so no callback gets a second value.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var titleBar: FrameLayout? = null
    private var backButton: View? = null
    private var title: String? = null
    /**
     * One request code is shared by every chooser launch, so onActivityResult cannot tell which
     * chooser a result came from.
     */
    private val FILE_CHOOSER_REQUEST_CODE = 10000

    /**
     * Full, resolved address of the page; syncCookies only writes cookies for URLs on this host.
     */
    private var currentUrl: String = ""
    private val tag = MyActivityNew::class.java.simpleName
    /**
     * Main-looper handler, so the delayed runnable touches the progress bar on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Fallback that hides the bar TIMEOUT_MS after showProgressBar in case progress never reaches
     * 80.
     */
    private val progressTimeoutRunnable = Runnable {
        progressBar.visibility = View.GONE
    }

    /**
     * Must run after setContentView, because it looks up views from the layout and force-unwraps
     * the WebView.
     */
    private fun init() {
        webView = findViewById<WebView>(R.id.web_view)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        initialUrl = intent?.getStringExtra(EXTRA_URL).orEmpty()
        titleBar = findViewById<FrameLayout>(R.id.fl_title_bar)
        backButton = findViewById<View>(R.id.btn_back)
        title = intent?.getStringExtra(EXTRA_TITLE)
        if (!TextUtils.isEmpty(title)) {
            titleBar?.visibility = View.VISIBLE
            titleBar?.findViewById<TextView>(R.id.tv_title)?.text = title
        }
        backButton?.setOnClickListener { finish() }
        val webSettings = webView!!.settings
        webSettings.userAgentString = "sqd_android"
        // 相对地址时拼接域名得到完整地址
        val baseUrl = initialUrl?.takeIf {
            !it.startsWith("http://") && !it.startsWith("https://")
        }?.let {
            val apiUrl = if (FanYiUtils.isEnabled()) {
                ApiLoader.getHttpBaseUrl()
            } else {
                "https://" + SharedPreferencesUtil.getString2(
                    this,
                    "CurrentDomain"
                ) + "/"
            }
            var newUrl = apiUrl + it
            if (newUrl.contains("prod-api/")) {
                newUrl = newUrl.replace("prod-api/", "")
            }
            return@let newUrl
        } ?: initialUrl!!

        currentUrl = baseUrl
        val cookieManager = CookieManager.getInstance()
        webView!!.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Session cookies are dropped before the page loads, so cookies written by syncCookies
        // start from a clean session.
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
        webView!!.settings.blockNetworkImage = false
        cookieManager.setAcceptCookie(true)
        webSettings.javaScriptEnabled = true
        webView!!.settings.allowFileAccess = true
        webView!!.settings.allowFileAccessFromFileURLs = false
        webView!!.settings.allowUniversalAccessFromFileURLs = false
        // 启用 DOM storage
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = false // 禁用内置缩放

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // 仅在可调试包中启用 Web Contents Debugging
        try {
            val setWebContentsDebuggingEnabled = Class.forName("android.webkit.WebView")
                .getMethod("setWebContentsDebuggingEnabled", Boolean::class.javaPrimitiveType)
            setWebContentsDebuggingEnabled.isAccessible = true
            setWebContentsDebuggingEnabled.invoke(
                null,
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        } catch (e: Exception) {
            // 如果需要记录日志，可以在这里处理
        }

        webView!!.settings.allowFileAccess = true

        webSettings.allowContentAccess = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // A missing intent counts as false, so the extra auth cookies are written only when a
        // launcher asked for them.
        val applyAuthCookies = intent?.getBooleanExtra(EXTRA_APPLY_AUTH_COOKIES, false) ?: false
        // isUserPage matches only exact relative paths, so a full-URL launch reaches this branch
        // only through the auth-cookie extra.
        if (isUserPage(initialUrl) || applyAuthCookies) {
            syncCookies(currentUrl, applyAuthCookies)
            webView!!.settings.javaScriptEnabled = true
            webView!!.settings.domStorageEnabled = true
            webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView!!.addJavascriptInterface(MyJavascriptInterface(this), "injectedObject")

            showProgressBar()

            // Cookies are synced again before each navigation the page starts, and user info is
            // refreshed; returning false lets the WebView load the URL itself.
            webView!!.webViewClient = object : DohWebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    syncCookies(url, applyAuthCookies)
                    RxBus.get().post(EventUpdateUserInfo())
                    return false
                }
            }
        } else {
            // Other pages get no cookie sync. The H5ToNativeInterface bridge is exposed as
            // "andPlayer" when the address starts with the video prefix and as "android"
            // otherwise, so page scripts must use the matching name.
            webView!!.webViewClient = DohWebViewClient()
            webView!!.addJavascriptInterface(MyJavascriptInterface(this), "injectedObject")
            //设置H5和Android的获取和返回访问
            if (currentUrl.startsWith("http://video.example")) {
                webView!!.addJavascriptInterface(H5ToNativeInterface(this), "andPlayer")
            } else {
                webView!!.addJavascriptInterface(H5ToNativeInterface(this), "android")
            }
        }
        // Handles file-picker requests from page inputs and drives the loading bar from page
        // progress.
        webView!!.webChromeClient = object : WebChromeClient() { // 文件上传回调
            // Opens a content picker for images only, with the shared request code.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                this@MyActivityNew.startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILE_CHOOSER_REQUEST_CODE
                )
            }

            // Same as the first overload, but the picker accepts any MIME type.
            fun openFileChooser(uploadMsg: ValueCallback<*>, acceptType: String?) {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                this@MyActivityNew.startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILE_CHOOSER_REQUEST_CODE
                )
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?
            ) {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                this@MyActivityNew.startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILE_CHOOSER_REQUEST_CODE
                )
            }

            // >= 21（Android 21/5.0）时，此方法才能被重写
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                if (filePathCallback != null) {
                    this@MyActivityNew.filePathCallback = filePathCallback
                }
                launchImageChooser()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is hidden at 80 percent and not only at 100, and hiding also cancels the
                // timeout.
                if (newProgress >= 80) {
                    hideProgressBar()
                }
            }
        }

        // Clears all web storage before the first load only when the launcher set the flag, which
        // launchForResult does when asked.
        if (intent != null && intent.getBooleanExtra(EXTRA_CLEAR_WEB_STORAGE, false)) {
            WebStorage.getInstance().deleteAllData()
        }
        Logger.logVerbose(tag, "当前H5地址：" + currentUrl)
        // 加载当前URL
        webView!!.loadUrl(currentUrl)
    }

    /**
     * Bridge methods are called from page JavaScript on a WebView thread, not the main thread, so
     * they only finish the activity, start another screen or post events.
     */
    class H5ToNativeInterface(val activity: Activity) {

        @JavascriptInterface
        @Throws(JSONException::class)
        fun callBack(data: String) {
            if (!TextUtils.isEmpty(data)) {
                val json = JSONObject(data)
                val fun_type = json.optString("func")
                val h5Url = json.optString("url")
                if ("3" == fun_type) {
                    activity.finish()
                } else if (!TextUtils.isEmpty(h5Url)) {
                    WebViewActivity.launch(activity, h5Url)
                }
            }
        }

        @JavascriptInterface
        fun nativeCall(type: Int) {
            when (type) {
                0 -> {
                    RxBus.get().post("fragmentWebtype0click")
                }
                1 -> {
                    RxBus.get().post("fragmentWebtype1click")
                }
            }
        }

        @JavascriptInterface
        fun verifyLogin() {
            RxBus.get().post(EventUpdateUserInfo())
        }
    }

    /**
     * Exact, case-sensitive match on relative paths only; a full URL or a path with extra query
     * text never matches.
     */
    private fun isUserPage(url: String?): Boolean {
        return url == "user" ||
                url == "user/setUpCom" ||
                url == "mall/order-list" ||
                url == "user/level" ||
                url == "user/myforecast" ||
                url == "feedback" ||
                url == "user/mission" ||
                url == "user/invite" ||
                url == "user/award" ||
                url == "user/withdraw-record" ||
                url == "user/promotion-cooperation" ||
                url == "user/agent-recruitment"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Nothing is waiting for a file, so the result is ignored.
            if (uploadMessage == null && filePathCallback == null) return
            // When the pick is cancelled or returns no data, each waiting callback gets null and
            // is cleared, which lets the page accept a later upload.
            if (data == null || resultCode != Activity.RESULT_OK) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
                return
            }
            val result = data.data
            if (filePathCallback != null) {
                if (result != null) {
                    deliverFileChooserResult(data)
                }
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    /**
     * 启动选择图片的Activity
     */
    private fun launchImageChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(
            Intent.createChooser(i, "Image Chooser"),
            FILE_CHOOSER_REQUEST_CODE
        )
    }

    /**
     * Builds the URI array from the result intent: ClipData items come first, for example three
     * picked images give three URIs. If dataString is non-null, it replaces that list with a
     * single parsed URI.
     */
    @TargetApi(21)
    private fun deliverFileChooserResult(data: Intent) {
        var results: Array<Uri?>? = null

        // Check if response is a single file or multiple file.
        val dataString = data.dataString
        val clipData = data.clipData

        if (clipData != null) {
            results = arrayOfNulls(clipData.itemCount)

            for (i in 0 until clipData.itemCount) {
                val item = clipData.getItemAt(i)
                results[i] = item.uri
            }
        }

        if (dataString != null) results = arrayOf(Uri.parse(dataString))

        if (results != null) filePathCallback!!.onReceiveValue(results as Array<Uri>)

        filePathCallback = null
    }

    /**
     * Back moves through the WebView history first and leaves the activity only when there is
     * none.
     */
    override fun onBackPressed() {
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * RxBus registration comes before init so page events can be delivered as soon as the page
     * loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_new)
        RxBus.get().register(this)
        init()
    }

    /**
     * Runs on the main thread for string events. "fragmentWebtype0click" opens login on the
     * community front-info page and otherwise goes back in history; "fragmentWebtype1click" opens
     * search; "clearCookie" wipes cache and cookies.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onWebViewEvent(event: String) {
        if ("fragmentWebtype0click" == event) {
            if (null != webView) {
                if ("community/front-info" == initialUrl) {
                    ActivityLoginByPwd.startLoginNew()
                } else {
                    if (webView!!.canGoBack()) {
                        goBack()
                    }
                }
            }
        } else if ("fragmentWebtype1click" == event) {
            startActivity(Intent(this, ActivitySearch::class.java))
        } else if ("clearCookie" == event) {
            if (null != webView) {
                clearCacheAndCookies()
            }
        }


    }

    fun goBack() {
        webView?.goBack()
    }

    /**
     * The pending timeout is removed so it never touches the bar after teardown. The WebView is
     * detached from its parent before destroy and then set to null, which makes later cookie and
     * reload calls return early.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(progressTimeoutRunnable)
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView?.destroy()
        webView = null
        try {
            RxBus.get().unregister(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds currentUrl with the same host rules as init and reloads with the bar shown; if the
     * WebView is already destroyed, only currentUrl changes.
     */
    fun reloadPage() {
        if (initialUrl != null && (initialUrl!!.startsWith("http://") || initialUrl!!.startsWith("https://"))) {
            currentUrl = initialUrl!!
        } else {
            val apiUrl = if (FanYiUtils.isEnabled()) {
                ApiLoader.getHttpBaseUrl()
            } else {
                "https://" + SharedPreferencesUtil.getString2(
                    this,
                    "CurrentDomain"
                ) + "/"
            }
            currentUrl = apiUrl + initialUrl
            if (currentUrl.contains("prod-api/")) {
                currentUrl = currentUrl.replace("prod-api/", "")
            }
        }

        if (webView != null) {
            showProgressBar()
            webView!!.loadUrl(currentUrl)
        }
    }

    /**
     * Clears the WebView cache and all cookies, then logs only whether cookies for currentUrl
     * existed before and after, never their values.
     */
    private fun clearCacheAndCookies() {
        val webView = webView ?: return
        webView.clearCache(true)
        webView.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE // 这会禁用缓存
        val cookieSyncManager = CookieSyncManager.createInstance(webView.context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // 移除会话cookies
        cookieManager.removeSessionCookie()
        // 获取当前地址的cookies
        val cookies = cookieManager.getCookie(currentUrl)
        // 删除所有cookies
        cookieManager.removeAllCookie()
        // 同步cookies
        cookieSyncManager.sync()
        // 验证cookies是否已被清除
        val clearedCookies = cookieManager.getCookie(currentUrl)
        val hasCookies = cookieManager.hasCookies()
        val afterCookies = cookieManager.getCookie(currentUrl)
        // 只记录是否存在cookie，不记录其内容
        Logger.logVerbose(tag, "testcookie1：${!TextUtils.isEmpty(cookies)}")
        Logger.logVerbose(tag, "testcookie2：${!TextUtils.isEmpty(clearedCookies)}")
        Logger.logVerbose(tag, "是否有cookie：$hasCookies")
        Logger.logVerbose(tag, "当前cookie：${!TextUtils.isEmpty(afterCookies)}")
    }

    private fun hideProgressBar() {
        handler.removeCallbacks(progressTimeoutRunnable)
        progressBar.visibility = View.GONE
    }

    /**
     * Public entry for other code that needs a re-sync; it reuses the launch intent's auth-cookie
     * flag.
     */
    fun syncCookiesForCurrentUrl() {
        val webView = webView ?: return
        val intent = intent
        syncCookies(currentUrl, intent?.getBooleanExtra(EXTRA_APPLY_AUTH_COOKIES, false) ?: false)
    }

    /**
     * Returns early when the WebView is gone, the target is empty, or it is on another host. The
     * userinfo cookie is always written from the "h5_login_user" preference, and the four auth
     * cookies are written only when requested and non-empty.
     */
    @Suppress("DEPRECATION")
    fun syncCookies(targetUrl: String?, applyAuthCookies: Boolean) {
        val webView = webView ?: return
        if (targetUrl.isNullOrEmpty()) return
        if (!isSameHost(targetUrl, currentUrl)) return
        CookieSyncManager.createInstance(webView.context)
        val cookieManager = CookieManager.getInstance()
        webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
        webView.settings.blockNetworkImage = false
        cookieManager.setAcceptCookie(true)
        // 写入H5登录用户信息cookie
        val strCookie = SPUtils.getInstance().getString("h5_login_user")
        cookieManager.setCookie(targetUrl, "userinfo=$strCookie;path=/")

        if (applyAuthCookies) {
            val loginInfo = YYIMManager.getImClientManager()?.localUserInfo
            val user = ServiceXQ.getInstance().loginUser
            setCookieIfNotEmpty(cookieManager, targetUrl, "im_user_id", loginInfo?.user_uid)
            setCookieIfNotEmpty(cookieManager, targetUrl, "im_user_token", loginInfo?.token)
            setCookieIfNotEmpty(cookieManager, targetUrl, "live_user_id", user?.id?.toString())
            setCookieIfNotEmpty(cookieManager, targetUrl, "live_user_token", user?.token)
        }

        // 同步cookies
        cookieManager.flush()
    }

    private fun isSameHost(url: String, other: String): Boolean {
        val host = Uri.parse(url).host
        val otherHost = Uri.parse(other).host
        return !host.isNullOrEmpty() && host.equals(otherHost, ignoreCase = true)
    }

    private fun setCookieIfNotEmpty(
        cookieManager: CookieManager,
        targetUrl: String,
        key: String,
        value: String?
    ) {
        if (!TextUtils.isEmpty(value)) {
            cookieManager.setCookie(targetUrl, "$key=$value;path=/")
        }
    }

    /**
     * Restarts the timeout on each call, so only the last show counts toward the TIMEOUT_MS hide.
     */
    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
        handler.removeCallbacks(progressTimeoutRunnable)
        handler.postDelayed(progressTimeoutRunnable, TIMEOUT_MS)
    }

    companion object {
        const val EXTRA_CLEAR_WEB_STORAGE = "clear_web_storage"
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_APPLY_AUTH_COOKIES = "apply_auth_cookies"
        const val TIMEOUT_MS = 10000L

        /**
         * Starts this screen from whatever activity AppManagerXQ reports as on top; a null title
         * leaves the title bar hidden.
         */
        @JvmStatic
        fun launch(
            url: String,
            title: String? = null
        ) {
            val activity = AppManagerXQ.getInstance().topActivity
            val intent = Intent(activity, MyActivityNew::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
            activity.startActivity(intent)
        }

        /**
         * Passes no title, so the title bar stays hidden, and the result goes back to the top
         * activity under requestCode.
         */
        @JvmStatic
        fun launchForResult(
            url: String,
            requestCode: Int,
            clearWebStorage: Boolean = false
        ) {
            val activity = AppManagerXQ.getInstance().topActivity
            val intent = Intent(activity, MyActivityNew::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_CLEAR_WEB_STORAGE, clearWebStorage)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as launch, but sets the auth-cookie flag so init syncs cookies and installs the
         * cookie-syncing client for any URL.
         */
        @JvmStatic
        fun launchWithAuthCookies(
            url: String,
            title: String? = null
        ) {
            val activity = AppManagerXQ.getInstance().topActivity
            val intent = Intent(activity, MyActivityNew::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_APPLY_AUTH_COOKIES, true)
            }
            activity.startActivity(intent)
        }
    }
}
