/*
 * Hosts a web page inside Compose by wrapping an Android WebView that WebViewManager hands out per
 * URL, and it wires the WebView's callbacks into a WebViewNavigator and into caller lambdas. Back,
 * forward and reload requests go through the navigator, and the navigator's handlers decide
 * between WebView history, WebViewManager history and the caller's callbacks. Composable state
 * (webView, customView, permissionRequest, jsInjected and the image dialog flags) is written from
 * inside the WebView's client callbacks, and the effects and the dialog below react to those
 * writes. Full-screen video is shown as a separate window added through the activity's
 * WindowManager and removed again on hide or back.
 */
package com.calnevex.compose.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.calnevex.compose.R
import com.calnevex.compose.base.utils.saveBitmapToAlbum
import com.calnevex.compose.base.utils.saveImageUrlToAlbum
import com.calnevex.compose.components.StandardDialog
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Static default for the page background; its backgroundColor is only used when the WebView call
 * passes no backgroundColor, and when it is null too the theme attribute colour wins.
 */
val LocalWebViewStyle: ProvidableCompositionLocal<WebViewStyle> =
    staticCompositionLocalOf { WebViewStyle() }

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WebView(
    url: String,
    navigator: WebViewNavigator,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    goBack: (String) -> Unit = { },
    goForward: (String) -> Unit = { },
    onNavigateUp: () -> Unit = { },
    onTitleChanged: (String?, String?) -> Unit = { _, _ -> },
    onPageNavigate: (String) -> Unit = { },
    jsInterface: Any? = null
) {
    val context = LocalContext.current

    // Falls back to the given ARGB constant when the theme does not define webViewBackgroundColor
    // or the lookup throws.
    val themeColor = getThemeWebViewColor(context, R.attr.webViewBackgroundColor, defaultColor = 0xFF131721.toInt())
    // Precedence: explicit parameter, then the LocalWebViewStyle colour, then the theme colour;
    // for example with both colours null, bg ends up as themeColor.
    val bg = (backgroundColor ?: LocalWebViewStyle.current.backgroundColor)?.toArgb() ?: themeColor

    // Set only at the end of the AndroidView factory; the LaunchedEffect below is keyed on it, so
    // navigation handlers are attached once the view exists.
    val webView: MutableState<WebView?> = remember { mutableStateOf(null) }
    // Non-null exactly while a full-screen custom view is attached to the window; the back key
    // listeners and onHideCustomView check it before acting.
    val customView: MutableState<View?> = remember { mutableStateOf(null) }

    // Guards the script evaluation in onProgressChanged so it runs at most once until a page start
    // or finish resets it.
    var jsInjected by remember { mutableStateOf(false) }

    var showSaveImageDialog by remember { mutableStateOf(false) }
    var imgUrl by remember { mutableStateOf<String?>(null) }

    // Always enabled, so system back never leaves the screen directly; it is routed through the
    // navigator, whose onBack handler below chooses the target.
    BackHandler(true) {
        navigator.navigateBack()
    }

    // Restarts whenever a new WebView instance is published or the navigator changes,
    // re-registering handlers that capture the current view.
    LaunchedEffect(webView.value, navigator) {
        webView.value?.let { web ->
            navigator.handleNavigationEvents(
                onBack = {
                    if (web.canGoBack()) {
                        web.goBack()
                    } else {
                        val backUrl = WebViewManager.navigateBack(web)
                        if (backUrl.isNotBlank()) {
                            goBack(backUrl)
                        } else {
                            onNavigateUp()
                        }
                    }
                },
                onForward = {
                    val forwardUrl = WebViewManager.navigateForward(web)
                    if (forwardUrl.isNotBlank()) {
                        goForward(forwardUrl)
                    }
                },
                onReload = {
                    web.reload()
                }
            )

            // Seeds the navigator with the view's current URL, which matters when the view already
            // holds a loaded page.
            navigator.setUrl(web.url)
        }
    }

    // 权限请求状态和处理
    val permissionRequest: MutableState<PermissionRequest?> = remember { mutableStateOf(null) }
    // A single denied Android permission denies the whole web request; when the result map is
    // empty, Kotlin's all returns true, so the request is granted with every resource it asked
    // for.
    val requestPermissions = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val pr = permissionRequest.value
        if (pr != null) {
            val allGranted = result.all { it.value }
            if (allGranted) {
                pr.grant(pr.resources)
            } else {
                pr.deny()
            }
        }
    }

    // Only camera and microphone resources map to runtime permissions; any other requested
    // resource adds nothing to the permission list.
    val resourceToPermissionMap = mapOf(
        PermissionRequest.RESOURCE_VIDEO_CAPTURE to Manifest.permission.CAMERA,
        PermissionRequest.RESOURCE_AUDIO_CAPTURE to Manifest.permission.RECORD_AUDIO
    )

    // 当收到 WebChromeClient 的权限请求时，根据请求资源决定需要申请哪些 Android 权限，然后触发系统权限请求 UI
    LaunchedEffect(permissionRequest.value) {
        val perms = ArrayList<String>()
        permissionRequest.value?.resources?.forEach { res ->
            resourceToPermissionMap[res]?.let { perms.add(it) }
        }
        requestPermissions.launch(perms.toTypedArray())
    }

    AndroidView(
          factory = { context ->
              val windowManager = (context as ComponentActivity).windowManager
              WebViewManager.getViewForUrl(context, url).apply {
                  setBackgroundColor(bg)
                  // Any Throwable from the optional customizer is caught, so setup continues
                  // without its changes.
                  try {
                      WebViewManager.customizer?.customize(this, url)
                  } catch (e: Throwable) {
                  }

                  // Downloads are not handled in-app; the URL is opened with ACTION_VIEW, and a
                  // null URL or a missing handler ends in the catch, which only logs.
                  setDownloadListener { downloadUrl: String?, _, _, _, _ ->
                      try {
                          val url = Uri.parse(downloadUrl!!)
                          val intent = Intent(Intent.ACTION_VIEW, url).apply {
                              addCategory(Intent.CATEGORY_BROWSABLE)
                          }
                          (context as ComponentActivity).startActivity(intent)
                      } catch (ex: Exception) {
                          SentryLogcatAdapter.e(this.javaClass.name, ex.message.toString())
                      }
                  }
                  // Only image hits are consumed; hit.extra is kept as the image source (a URL or
                  // inline data) and opens the save dialog, while other long presses return false
                  // and fall through to default handling.
                  setOnLongClickListener { _ ->
                      var result = false
                      val hit = hitTestResult
                      when (hit.type) {
                          WebView.HitTestResult.IMAGE_TYPE,
                          WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                              imgUrl = hit.extra
                              result = true
                              showSaveImageDialog = true
                          }
                          else -> {}
                      }
                      result
                  }
                  layoutParams = FrameLayout.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT
                  )

                  // JavaScript is enabled only together with the bridge object, which pages reach
                  // under the name gsmc.
                  if (jsInterface != null) {
                      settings.javaScriptEnabled = true
                      addJavascriptInterface(jsInterface, "gsmc")
                  }
                  webChromeClient = object : WebChromeClient() {
                      // Storing the request triggers the permission LaunchedEffect; the request is
                      // granted or denied later in the launcher callback.
                      override fun onPermissionRequest(request: PermissionRequest?) {
                          permissionRequest.value = request
                      }

                      // Does nothing unless a custom view is showing; it removes the overlay
                      // window, tells the page through the stored callback, clears both back key
                      // listeners and, on Android R and above, restores decor fitting and
                      // swipe-to-show bars.
                      override fun onHideCustomView() {
                          super.onHideCustomView()
                          customView.value?.let {
                              windowManager.removeViewImmediate(it)
                              customView.value = null
                              navigator.getCustomViewCallback()?.onCustomViewHidden()
                              navigator.setCustomViewCallback(null)

                              val activity = (context as ComponentActivity)

                              val window = activity.window
                              window.decorView.setOnKeyListener(null)

                              webView.value?.setOnKeyListener(null)

                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                  WindowCompat.setDecorFitsSystemWindows(window, true)
                                  val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                                  windowInsetsController.systemBarsBehavior =
                                      WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                              }
                          }
                      }

                      // Adds the page's full-screen view as its own application window on top of
                      // the activity. FLAG_NOT_FOCUSABLE keeps key events with the activity, which
                      // is why back is caught by listeners on the decor view and the WebView at
                      // the end.
                      override fun onShowCustomView(
                          view: View?,
                          callback: WebChromeClient.CustomViewCallback?
                      ) {
                          super.onShowCustomView(view, callback)
                          val activity = (context as ComponentActivity)
                          val window = activity.window
                          val customCallback = object : WebChromeClient.CustomViewCallback {
                              override fun onCustomViewHidden() {
                                  callback?.onCustomViewHidden()
                              }
                          }
                          when {
                              // On Android 14 and above the flags are assigned rather than
                              // combined, adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and the decor
                              // stops fitting system windows so the overlay can cover the bars.
                              Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                                  val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                                  windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                                  val layoutParams = WindowManager.LayoutParams()
                                  layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                  layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                  layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
                                  layoutParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                                          WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                                          WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                                          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                          WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                  WindowCompat.setDecorFitsSystemWindows(window, false)
                                  view?.let {
                                      windowManager.addView(it, layoutParams)
                                      customView.value = it
                                      navigator.setCustomViewCallback(customCallback)
                                  }
                              }
                              // On Android R to 13 the flags are ORed onto the defaults, and
                              // system bars are set to appear transiently on swipe.
                              Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                  val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                                  windowInsetsController.systemBarsBehavior =
                                      WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                                  windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                                  val layoutParams = WindowManager.LayoutParams()
                                  layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                  layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                  layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
                                  layoutParams.flags =
                                      layoutParams.flags or (WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                                  view?.let {
                                      windowManager.addView(
                                          it,
                                          layoutParams
                                      )
                                      customView.value = it
                                      navigator.setCustomViewCallback(customCallback)
                                  }
                              }
                              else -> {
                                  // Below Android R, bars are handled through the older
                                  // systemUiVisibility flags on the overlay's layout params.
                                  val layoutParams = WindowManager.LayoutParams()
                                  layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                  layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                  layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
                                  layoutParams.flags =
                                      layoutParams.flags or (WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                                  layoutParams.systemUiVisibility =
                                      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                  view?.let {
                                      windowManager.addView(
                                          it,
                                          layoutParams
                                      )
                                      customView.value = it
                                      navigator.setCustomViewCallback(customCallback)
                                  }
                              }
                          }

                          // Back is acted on only on ACTION_UP and only while a custom view is
                          // attached; otherwise false lets normal back handling proceed.
                          window.decorView.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                              if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && customView.value != null) {
                                  onHideCustomView()
                                  return@setOnKeyListener true
                              }
                              return@setOnKeyListener false
                          }
                          webView.value?.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                              if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && customView.value != null) {
                                  onHideCustomView()
                                  return@setOnKeyListener true
                              }
                              return@setOnKeyListener false
                          }
                      }

                      // Progress arrives as 0 to 100 and is scaled, so 45 becomes 0.45; coerceIn
                      // keeps out-of-range values within 0 to 1.
                      override fun onProgressChanged(view: WebView, newProgress: Int) {
                          super.onProgressChanged(view, newProgress)
                          navigator.setProgress((newProgress / 100f).coerceIn(0f, 1f))
                          // The script from loadVConsoleScript is injected once per load, after
                          // progress passes 80, and only when the navigator enables injection.
                          if (newProgress > 80 && navigator.injectJsEnabled && !jsInjected) {
                              view.evaluateJavascript(context.loadVConsoleScript()) { }
                              jsInjected = true
                          }
                      }

                      // A null view skips both updates; otherwise the navigator gets the title and
                      // the caller gets the view's URL alongside it.
                      override fun onReceivedTitle(view: WebView?, title: String?) {
                          super.onReceivedTitle(view, title)
                          if (view == null) {
                              return
                          }
                          navigator.setTitle(title)
                          onTitleChanged(view.url, title)
                      }
                  }
                  webViewClient = object : WebViewClient() {
                      @Deprecated("Deprecated in Java")
                      override fun onReceivedError(
                          view: WebView?,
                          errorCode: Int,
                          description: String?,
                          failingUrl: String?
                      ) {
                          // A timeout on any URL other than the initial one reloads the initial
                          // URL. Every other error shows a bundled error page: MODE_NIGHT_NO picks
                          // day, and every other night mode picks night.
                          if (errorCode == WebViewClient.ERROR_TIMEOUT &&
                              !TextUtils.equals(failingUrl, url)
                          ) {
                              webView.value?.loadUrl(url)
                          } else {
                              val nightMode = AppCompatDelegate.getDefaultNightMode()
                              val mode =
                                  if (nightMode == AppCompatDelegate.MODE_NIGHT_NO) "day"
                                  else if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) "night"
                                  else "night"
                              webView.value?.loadUrl("file:///android_asset/www/$mode/error.html")
                              // Clears the back stack so back navigation does not revisit the
                              // pages before the error.
                              webView.value?.clearHistory()
                          }
                      }

                      // Cancelling the handler stops the load for any SSL error, whatever its
                      // type.
                      override fun onReceivedSslError(
                          view: WebView?,
                          handler: SslErrorHandler?,
                          error: SslError?
                      ) {
                          // Pages with an invalid certificate are not loaded
                          handler?.cancel()
                      }

                      // Returning true stops the WebView from loading the URL itself. For example,
                      // a tapped https link to a different page goes to onPageNavigate, while a
                      // redirect or a script-started load of the same link stays in this WebView.
                      override fun shouldOverrideUrlLoading(
                          view: WebView?,
                          req: WebResourceRequest?
                      ): Boolean {
                          // isNetworkUrl accepts only http and https, so the initial URL and
                          // non-network links skip this branch.
                          if (view != null && req != null) {
                              val requestUrl = req.url.toString()
                              if (req.hasGesture() &&
                                  !req.isRedirect &&
                                  URLUtil.isNetworkUrl(requestUrl) &&
                                  requestUrl != url
                              ) {
                                  onPageNavigate(requestUrl)
                                  return true
                              }

                              // Non-web schemes are handed to other apps
                              if (!URLUtil.isValidUrl(requestUrl)) {
                                  // Covers URLs that URLUtil does not recognise as valid, such as
                                  // app-specific schemes; a failure to start another app is only
                                  // logged, and the load is still consumed.
                                  try {
                                      // Starting from the application context requires
                                      // FLAG_ACTIVITY_NEW_TASK; component and selector are nulled
                                      // so the system resolves the target only from the URL.
                                      val systemContext = view.context.applicationContext
                                      val intent = Intent(Intent.ACTION_VIEW, req.url).apply {
                                          addCategory(Intent.CATEGORY_BROWSABLE)
                                          component = null
                                          selector = null
                                          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                      }
                                      systemContext.startActivity(intent)
                                  } catch (ex: Exception) {
                                      SentryLogcatAdapter.e(
                                          this.javaClass.name,
                                          ex.message.toString()
                                      )
                                  }
                                  return true
                              }
                          }
                          return false
                      }

                      // Each page start publishes the new URL to the navigator and allows the
                      // script to be injected again for that page.
                      override fun onPageStarted(
                          view: WebView,
                          url: String?,
                          favicon: Bitmap?
                      ) {
                          super.onPageStarted(view, url, favicon)
                          navigator.setUrl(url)
                          jsInjected = false
                      }

                      override fun onPageFinished(view: WebView, url: String?) {
                          super.onPageFinished(view, url)
                          jsInjected = false
                      }

                      // Asset requests are checked before local ones, and either helper's response
                      // replaces the network load; all other requests use the default handling.
                      override fun shouldInterceptRequest(
                          view: WebView?,
                          request: WebResourceRequest?
                      ): WebResourceResponse? {
                          if (view != null && request != null) {
                              if (isAssetRequest(request)) {
                                  return loadAssetResponse(request, view.context)
                              }

                              if (isLocalRequest(request)) {
                                  return loadLocalResponse(request, view.context)
                              }
                          }

                          return super.shouldInterceptRequest(view, request)
                      }
                  }
                  // Loads only when the target URL is valid and the view does not already hold a
                  // valid URL, so a view from WebViewManager that already shows a page is not
                  // reloaded.
                  val validUrl = URLUtil.isValidUrl(url)
                  if (validUrl && !URLUtil.isValidUrl(this.url)) {
                      loadUrl(url)
                  }
                  // Publishing the instance triggers the navigation LaunchedEffect and lets the
                  // chrome client reach the view for key listeners.
                  webView.value = this
              }
        } ,
        modifier = modifier,
        onRelease = {
            WebViewManager.releaseView(it)
        }
        )

    // Shown after a long press on an image; the dialog closes only from a save success callback or
    // the neutral action.
    StandardDialog(
        openDialog = showSaveImageDialog,
        title = "提示",
        msg = "你希望保存该图片吗？",
        positiveAction = {
            val img = imgUrl
            if (img != null) {
                // A valid URL is downloaded to the album; anything else is treated as Base64 image
                // data.
                if (URLUtil.isValidUrl(img)) {
                    context.saveImageUrlToAlbum(img) { _, _ ->
                        Toast.makeText(context, "保存图片成功", Toast.LENGTH_SHORT).show()
                        showSaveImageDialog = false
                    }
                } else {
                    // Base64 image data, optionally prefixed like a data URL
                    val resolver: ByteArray =
                        Base64.decode(if (img.contains(",")) img.split(",")[1] else img, Base64.NO_WRAP)
                    val bitmap = BitmapFactory.decodeByteArray(resolver, 0, resolver.size)
                    // When the bytes do not decode to a bitmap, nothing is saved and the dialog
                    // stays open.
                    if (bitmap != null) context.saveBitmapToAlbum(bitmap) { _, _ ->
                        Toast.makeText(context, "保存图片成功", Toast.LENGTH_SHORT).show()
                        showSaveImageDialog = false
                    }
                }
            }
        },
        neutralAction = {
            showSaveImageDialog = false
        }
    )
}

/**
 * Keeps one navigator per coroutine scope across recompositions, and a new scope creates a new
 * navigator.
 */
@Composable
fun rememberWebViewNavigator(
    scope: CoroutineScope = rememberCoroutineScope()
): WebViewNavigator {
    return remember(scope) {
        WebViewNavigator(scope)
    }
}

// 读取主题背景色（color 资源或颜色值）
@ColorInt
fun getThemeWebViewColor(context: Context, @AttrRes attr: Int, @ColorInt defaultColor: Int): Int {
    // getColor resolves either a colour value or a colour resource reference from the theme,
    // returns defaultColor when the attribute is absent, and any Throwable during lookup also
    // yields defaultColor.
    return try {
        val ta = context.obtainStyledAttributes(intArrayOf(attr))
        val color = ta.getColor(0, defaultColor)
        // The TypedArray from obtainStyledAttributes must be recycled after use, so it is recycled
        // once the colour has been read.
        ta.recycle()
        color
    } catch (e: Throwable) {
        defaultColor
    }
}
