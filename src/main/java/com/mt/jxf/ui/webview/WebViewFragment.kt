/*
 * Hosts a routed web page in a fragment with two modes chosen by the injected isGame flag: a
 * normal title bar with a customer-service shortcut, or a game title area whose ExpandableLayout
 * can collapse for full screen and be restored by a button or a double tap. initViewsAndEvents
 * wires everything in order: it looks up the title-area views, configures WebView settings,
 * installs click, back-key, file-chooser, navigation and download handlers, then starts loading
 * url. File uploads flow from the web view's chooser callback through a permission check to an
 * image picker, and the stored callback is answered in onActivityResult. Root layout states 1 and
 * 2 are treated as busy: isLayoutIdle and updateButtonsEnabled both block actions while the layout
 * reports them.
 */
package com.mt.jxf.ui.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DebounceClickListener
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.mt.jxf.R
import com.mt.jxf.databinding.WebviewFragmentBinding
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.base.BaseView
import com.mt.jxf.ui.utils.AndroidBug5497Workaround
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.expandablelayout.ExpandableLayout

import kotlin.jvm.JvmField

@Route(path = "/commonWebView/commonWebViewFragment")
class WebViewFragment : BaseTitleFragment<BasePresenter<BaseView>, WebviewFragmentBinding>(), BaseView {

    /**
     * Injected by the router under the key "url"; initViewsAndEvents only starts loading when this
     * is non-empty.
     */
    @Autowired(name = "url", required = true)
    @JvmField
    var url: String? = null

    @Autowired(name = "title")
    @JvmField
    var title: String? = null

    /**
     * Switches the fragment into game mode, which changes the title bar type, hides the service
     * icon and enables the full-screen handling.
     */
    @Autowired(name = "isGame")
    @JvmField
    var isGame = false

    /**
     * When true, flBackground is shown at start and then hidden by onPageFinished once the first
     * page is done.
     */
    @Autowired(name = "isBackGround")
    @JvmField
    var isBackground = false


    /**
     * The game title area's outer layout; it must be found in initViewsAndEvents before initClicks
     * or isLayoutIdle can report true.
     */
    private var rootLayout: ExpandableLayout? = null
    private var titleView: TextView? = null
    private var fullScreenButton: ImageButton? = null
    /**
     * The layout holding the exit-full-screen button, expanded or collapsed by a double tap while
     * the root layout is in state 0.
     */
    private var secondaryLayout: ExpandableLayout? = null
    private var exitButton: ImageButton? = null

    /**
     * Builds one debounced listener shared by all five buttons and branches on id, so adding a
     * button means adding both a branch and a setOnClickListener call.
     */
    private fun initClicks() {
        val openHelpView = DebounceClickListener {
            when (id) {
                R.id.game_webview_back_ib -> {
                    // Back and refresh are ignored while the root layout is in state 1 or 2, and
                    // also whenever rootLayout is null, because isLayoutIdle returns false then.
                    if (isLayoutIdle) {
                        finishView()
                    }
                }

                R.id.game_webview_transfer_ib -> {
                    isLayoutIdle
                }

                // Entering full screen collapses the title area only if it is expanded, then binds
                // the double-tap detector; repeated presses bind it only once thanks to
                // gestureBound.
                R.id.game_webview_full_screen_ib -> {
                    if (isGame) {
                        if (rootLayout != null && rootLayout!!.isExpanded()) {
                            if (rootLayout != null) {
                                rootLayout!!.collapse()
                            }
                        }
                        initGestureDetector()
                    }
                }

                R.id.game_webview_refresh_ib -> {
                    if (isLayoutIdle) {
                        binding?.commonWebView?.reload()
                    }
                }

                // Leaving full screen only acts when the title area is collapsed: it expands the
                // title area and hides the secondary layout that holds this button.
                R.id.webview_exit_full_screen_ib -> {
                    if (isGame) {
                        if (rootLayout != null && !rootLayout!!.isExpanded()) {
                            if (rootLayout != null) {
                                rootLayout!!.expand()
                            }
                            if (secondaryLayout != null) {
                                secondaryLayout!!.collapse()
                            }
                        }
                    }
                }
            }
        }
        (findTitleAreaViewById<View>(R.id.game_webview_back_ib) as ImageButton?)?.setOnClickListener(openHelpView)
        (findTitleAreaViewById<View>(R.id.game_webview_transfer_ib) as ImageButton?)?.setOnClickListener(openHelpView)
        (findTitleAreaViewById<View>(R.id.game_webview_full_screen_ib) as ImageButton?)?.setOnClickListener(openHelpView)
        (findTitleAreaViewById<View>(R.id.game_webview_refresh_ib) as ImageButton?)?.setOnClickListener(openHelpView)
        // The exit button lives in the fragment binding, not the title area, so it is looked up
        // differently from the other four.
        binding?.webviewExitFullScreenIb?.setOnClickListener(openHelpView)
    }


    override fun getLayoutRes(): Int = R.layout.game_webview_title

    /**
     * Opens the customer-service screen after the base class has handled the click.
     */
    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        navigateToPath("/customerService/customerServiceCenter")
    }

    override fun getRightFunctionIcon(): Int = R.mipmap.icon_7_24_service

    /**
     * The service icon on the right is hidden in game mode.
     */
    override fun isRightFunctionVisible(): Boolean = !isGame

    override fun getTitleBarType(): Int {
        // Game mode asks the base class for title bar type 1; otherwise the base default is kept.
        return if (isGame) 1 else super.getTitleBarType()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())
        // View lookups come first because initClicks, the expansion listener and the title text
        // below all read these fields.
        rootLayout = findTitleAreaViewById<View>(R.id.game_webview_root_el) as ExpandableLayout?
        titleView = findTitleAreaViewById<View>(R.id.game_webview_title_tv) as TextView?
        fullScreenButton = findTitleAreaViewById<View>(R.id.game_webview_full_screen_ib) as ImageButton?
        secondaryLayout = binding?.webviewExitFullScreenEl
        exitButton = binding?.webviewExitFullScreenIb
        val webSettings = binding?.commonWebView?.settings
        webSettings?.let {
            // JavaScript, DOM storage and automatic window opening are enabled so web pages can
            // run scripts and open pop-ups.
            it.javaScriptEnabled = true
            it.allowFileAccess = true
            //是否可以缩放
            it.builtInZoomControls = true
            it.domStorageEnabled = true
            it.supportMultipleWindows()
            it.allowContentAccess = true
            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.savePassword = true
            it.saveFormData = true
            it.javaScriptCanOpenWindowsAutomatically = true
            it.loadsImagesAutomatically = true
            // Mixed-content compatibility mode lets an HTTPS page load some HTTP sub-resources.
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


        AndroidBug5497Workaround.assistActivity(activity)
        initClicks()
        if (isGame) {
            // Only game mode tracks expansion progress, so button enabling follows the root
            // layout's animation state.
            rootLayout?.setOnExpansionUpdateListener { progress, state ->
                run {
                    updateButtonsEnabled(
                        progress,
                        state
                    )
                }
            }
        }

        // In game mode the title goes to the game title view; otherwise it goes to the base class
        // title text.
        if (isGame) titleView?.text = title else titleText?.text = title
        if (isBackground) binding?.flBackground?.visibility = View.VISIBLE else binding?.flBackground?.visibility = View.GONE
        if (!TextUtils.isEmpty(url)) {
            binding?.commonWebView?.initView(url)
        }
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        view?.run {
            view?.isFocusableInTouchMode = true
            view?.requestFocus()
            view?.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    // Back first walks the web history; only when there is nothing to go back to
                    // does it close the view, and then it returns false so the event is not
                    // consumed.
                    if (binding?.commonWebView?.canGoBack() == true) {
                        binding?.commonWebView?.goBack()
                        return@setOnKeyListener true
                    }
                    finishView()
                }
                false
            }
        }
        // Upload requests from the page are routed through the permission check in
        // requestFileChooser.
        binding?.commonWebView?.setFileChooseCallBack { callback ->
            requestFileChooser(callback)
        }
        binding?.commonWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the loading background after every finished page, not just the first.
                binding?.flBackground?.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error cancels the request, so the page with the bad certificate
                // is not loaded.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector and requiring CATEGORY_BROWSABLE limits
                        // the intent to activities that accept browsable links.
                        intent.component = null
                        intent.selector = null
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        activity?.showCustomToast("未安装app")
                        // Returns true even when no app can handle the link, so the web view never
                        // tries to load the unknown scheme itself.
                        return true
                    }
                }
                return false
            }
        }
        binding?.commonWebView?.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            try {
                // 如果是 `data:` URI，使用不同的处理方式
                if (url!!.startsWith("data:", ignoreCase = true)) {
                    // Inline data URIs are refused with a toast rather than passed to an intent.
                    activity?.showCustomToast("无法下载此类型的内容")
                } else {
                    // 尝试使用Intent打开链接
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.setData(Uri.parse(url))

                    // 检查是否有应用可以处理此Intent
                    val packageManager = activity?.packageManager
                    // resolveActivity checks that some app accepts the link before startActivity,
                    // so the no-app case shows a toast instead of throwing.
                    if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        activity?.showCustomToast("未找到可以处理此下载的应用")
                    }
                }
            } catch (e: ActivityNotFoundException) {
                activity?.showCustomToast("无法打开下载链接")
            } catch (e: Exception) {
                activity?.showCustomToast("下载失败")
            }
        }
    }

    /**
     * progress is not used; only the state decides whether the full-screen and exit buttons can be
     * pressed, and nothing changes while fullScreenButton is null.
     */
    private fun updateButtonsEnabled(progress: Float, state: Int) {
        if (fullScreenButton != null) {
            // buttons stay disabled while the layout is in state 1 or 2
            val enabled = state != 1 && state != 2
            fullScreenButton?.setEnabled(enabled)
            exitButton?.setEnabled(enabled)
        }
    }

    private fun requestFileChooser(callback: ValueCallback<Array<Uri?>?>?) {
        // The callback is stored before any permission prompt, because the picker result arrives
        // later in onActivityResult.
        fileChooserCallback = callback
        if (UiUtils.hasAllPermissions(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {
            // With both storage permissions already granted, the picker opens at once; otherwise
            // handlePermission asks with event id 0 and onCompletePermission opens the picker
            // afterwards.
            openImagePicker()
        } else
            handlePermission(0, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onCompletePermission(eventId: Int) {
        super.onCompletePermission(eventId)
        // Opens the picker for any completed event id, not only id 0.
        openImagePicker()
    }

    // 处理文件选择器结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (resultCode == Activity.RESULT_OK) {
                // Returns a single-item array with data.data; a canceled result or missing data
                // answers null so the page's chooser is released.
                fileChooserCallback?.onReceiveValue(if (data != null) arrayOf(data.data) else null)
            } else
                fileChooserCallback?.onReceiveValue(null)
            // Cleared after each result so a later result cannot reach an old callback.
            fileChooserCallback = null
        }
    }

    override fun onDestroy() {
        if (binding?.commonWebView != null) {
            // The web view is blanked, its history cleared and it is detached from its parent
            // before destroy, and all of this runs before super.onDestroy.
            binding?.commonWebView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding?.commonWebView?.clearHistory()
            (binding?.commonWebView?.parent as? ViewGroup)?.removeView(binding?.commonWebView)
            binding?.commonWebView?.destroy()
        }
        super.onDestroy()
    }

    override fun generatePresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    /**
     * Holds the page's pending upload callback between requestFileChooser and onActivityResult; it
     * is null when no upload is waiting.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Set on first binding so the touch listener and detector are created at most once per
     * fragment instance.
     */
    private var gestureBound = false

    @SuppressLint("ClickableViewAccessibility")
    fun initGestureDetector() {
        if (!gestureBound) {
            gestureBound = true
            val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
                // A double tap only toggles the secondary layout while the root layout is in state
                // 0 and the secondary layout is not in state 1 or 2: state 0 expands it and state
                // 3 collapses it.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (rootLayout != null) {
                        if (rootLayout?.getState() == 0) {
                            if (secondaryLayout == null || secondaryLayout!!.getState() != 1 && secondaryLayout!!.getState() != 2) {
                                if (secondaryLayout?.getState() == 0) {
                                    secondaryLayout?.expand()
                                }
                                if (secondaryLayout?.getState() == 3) {
                                    secondaryLayout?.collapse()
                                }
                            }
                        }
                    }
                    return super.onDoubleTap(e)
                }
            }
            val detector = GestureDetector(binding?.commonWebView?.context, gestureListener)
            // The detector's result becomes the touch listener's return value, so a touch is
            // consumed only when the detector reports it handled.
            binding?.commonWebView?.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
                detector.onTouchEvent(motionEvent!!)
            }
        }
    }

    /**
     * True only when rootLayout exists and is not in state 1 or 2; a missing layout counts as
     * busy.
     */
    val isLayoutIdle: Boolean
        get() {
            return if (rootLayout != null) {
                (rootLayout?.getState() != 1
                        && rootLayout?.getState() != 2)
            } else false
        }

    // 打开图片选择器
    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_FILE_CHOOSER)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): WebviewFragmentBinding {
        return WebviewFragmentBinding.inflate(inflater, parent, false)
    }

    companion object {
        /**
         * The request code that onActivityResult matches to route the picker result to
         * fileChooserCallback.
         */
        const val REQUEST_FILE_CHOOSER = 100
    }
}
