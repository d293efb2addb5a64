/*
 * Shows a web applet in a WebView and keeps that WebView in YYIMManager.webViewCache, keyed by
 * applet id, so a later launch of the same applet can reattach the live page instead of loading it
 * again. Startup runs initDataFromIntent, then initViews, then initListeners. initViews swaps in a
 * cached WebView when one exists and binds settings and clients again. Only when no cached view is
 * reused does init load the url, and when the navigation bar is shown it also checks the address
 * and looks up backup addresses on background threads. The inner WebViewClient fetches main-frame
 * GET pages itself over a DNS-resolved IP connection that follows redirects by hand, and the
 * closing flag tells onDestroy whether the WebView stays cached or is destroyed.
 */
package com.selsatec.android.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Rational;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.pdns.DNSResolver;
import com.selsatec.android.OpenFileUtil;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.alert.AlertDialog;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.NetUrlConfig;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.kt.UtilsKt;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.m.YYIMEventManager;
import com.renvovan.rainbowchat.network.http.TlsSniSocketFactory;
import com.renvovan.rainbowchat.network.http.async.GetAppletBakUrlIpListTask;
import com.renvovan.rainbowchat.network.http.async.GetGameAppletUrlRequest;
import com.renvovan.rainbowchat.network.http.async.QueryAppletBakUpUrlInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NetWorkUtils;
import com.renvovan.rainbowchat.widgt.SdkTopRightActionsView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.Unit;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载第三方网页（小程序）的Activity，WebView可缓存后在浮动菜单中复用。
 **/
public class ThirdWebActivity extends ActivityRoot
{
    /** 调试用的TAG. */
    private final static String LOG_TAG = ThirdWebActivity.class.getSimpleName();

    /** 全屏播放时显示的自定义View */
    private View customView;

    /**
     * Stored by onShowCustomView and invoked by onHideCustomView, which tells the WebView that the
     * full-screen view was taken off the decor view; it is non-null whenever customView is.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Static so that the static nested H5ToNativeInterface and the static onDownloadCancelled can
     * log under the same tag as the instance code.
     */
    private static String getLogTag()
    {
        return LOG_TAG;
    }

    /**
     * The WebView on screen. After initViews it is either the one from the layout or a cached
     * instance taken from YYIMManager.webViewCache, and every load, JavaScript call, history step
     * and cache operation goes through this field.
     */
    WebView webView;
    ProgressBar progressBar;
    /**
     * Shown by showErrorLayout(true) when a load fails and hidden again in onPageStarted;
     * initListeners makes a click on it reload the page.
     */
    View errorLayout;

    LinearLayout backLayout;
    LinearLayout webViewParent;

    /**
     * Set to GONE in both branches of initViews and on both entering and leaving
     * picture-in-picture, so the shown code never makes it visible.
     */
    LinearLayout bottomBarLayout;
    View divideLine;
    /**
     * These four buttons are looked up only when showNavigation or needsUserUid is true;
     * updateNavButtons touches backButton and forwardButton only when showNavigation is true, and
     * in that case they have been found.
     */
    ImageView backButton;
    ImageView forwardButton;
    ImageView refreshButton;
    ImageView moreButton;

    /** 右侧更多按钮 */
    Button seeMoreButton = null;
    /** 更多弹出窗口实现类对象. */
    private MorenChoicePopWindow morePopWindow = null;

    /**
     * Set to this activity in initViews and used to create popup WebViews and to start the async
     * URL requests, so those must run after initViews.
     */
    private Context context;
    private String title;
    /**
     * Key for YYIMManager.webViewCache and for float-menu entries; it also picks per-applet
     * behaviour such as the url suffixes in init, the video check in onUserLeaveHint and
     * isMenuFloatExcluded.
     */
    private String appletId;
    /**
     * Starts as the intent value, may get user data appended in initDataFromIntent and init, and
     * is replaced by onAppletUrlReceived when the game-applet request returns a different address.
     */
    private String url;
    /**
     * Copied into the float-menu entry; when it is null for applet "5" or "312",
     * isMenuFloatExcluded keeps that applet out of the float menu.
     */
    private String imageUrl;

    /** webView组件是否为第一次打开 */
    private boolean firstIn = false;
    /** 加载出错时已自动刷新的次数 */
    private int refreshCount = 0;
    /** 为true时加载任何url都会附带token cookie */
    private boolean allowForeignUrl = false;
    /** 页面是否以保留WebView缓存的方式关闭 **/
    private boolean closing = false;
    /** 页面加载完成后是否清空历史记录 **/
    private boolean clearHistoryPending = false;

    /** 是否显示导航栏 */
    private boolean showNavigation;

    /**
     * Read from the intent. Together with applet "196" it appends the user uid to the url, and on
     * its own it makes initViews look up the bottom-bar buttons.
     */
    private boolean needsUserUid;

    /**
     * True when the cache held a WebView for appletId at intent parsing; initViews resets it to
     * false if reattaching that view throws. While true, init returns before any load, so the
     * reused page keeps its state and history.
     */
    private boolean usingCachedView = false;

    /**
     * Read both in initDataFromIntent and again in initViews, and set to null when reattaching
     * fails, which lets init fall through to a fresh load.
     */
    private WebView cachedWebView;

    /**
     * Updated from page-script results by the play/pause receiver and by onVideoPlayingResult;
     * enterPipMode uses it to pick between the play/pause action and the close action.
     */
    private boolean videoPlaying = false;

    /**
     * Held from onShowFileChooser until onActivityResult with request code 1 answers it; it is
     * cleared after one answer so each chooser callback receives exactly one value.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Registered in onStart and unregistered in onStop, so the toggle reaches only a started
     * activity. The script toggles the element with id videoPlayer and returns whether it is now
     * playing. For example, a paused video is started, the callback receives "true", and
     * videoPlaying becomes true; with no such element the script returns false.
     */
    private BroadcastReceiver playPauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string must match the one added to the IntentFilter in onStart.
            if ("ACTION_TOGGLE_PLAY_PAUSE".equals(intent.getAction())) {
                webView.evaluateJavascript("(function() {var v = document.getElementById('videoPlayer');if(!v) return false;if(v.paused){v.play();}else{v.pause();}return !v.paused;})()",
                        value -> {
                            videoPlaying = "true".equals(value);
                            onPlayStateChanged();
                        });
            }
        }
    };
    
    /**
     * EventBus registration and receiver registration are undone in the same order by onStop;
     * onMessageEvent receives posts only between the two.
     */
    @Override
    @SuppressLint({"WrongConstant", "UnspecifiedRegisterReceiverFlag"})
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_TOGGLE_PLAY_PAUSE");

        // From Android 14 onward the receiver is registered through ContextCompat with an explicit
        // flag argument; older releases use the plain registerReceiver overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.registerReceiver(this, playPauseReceiver, filter, 4);
        } else {
            registerReceiver(playPauseReceiver, filter);
        }
    }

    /**
     * Must stay paired with onStart, because unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(playPauseReceiver);
    }

    /**
     * Called when the user leaves the activity, for example by pressing Home. Only for applet
     * "312" does it ask the page whether the video is playing, and the answer is stored through
     * onVideoPlayingResult.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if("312".equals(this.appletId))
            checkVideoPlaying();
    }

    /**
     * When entering picture-in-picture, this hides the toolbar and bottom bar, hides the page
     * elements with the listed CSS classes and switches the player to fullscreen. Each element's
     * inline display value is saved in window._pipOriginalDisplay under the class plus its index,
     * for example "dplayer-controller_0". When leaving, the toolbar comes back and the saved
     * values are written back.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            View toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) toolbar.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.GONE);
            webView.evaluateJavascript(
                    "(function() {" +
                            "  var classes = ['van-nav-bar','dplayer-controller','cover-list-wrap','dplayer-mobile-play','dplayer-notice-list'];" +
                            "  window._pipOriginalDisplay = {};" +
                            "  classes.forEach(function(c){ " +
                            "    document.querySelectorAll('.'+c).forEach(function(el,i){ " +
                            "      window._pipOriginalDisplay[c+'_'+i] = el.style.display;" +
                            "      el.style.display='none';" +
                            "    });" +
                            "  });" +
                            "})();", null);
            // The fullScreenBtn click toggles fullscreen, so on entry it is clicked only when
            // document.fullscreenElement is null; the result arrives as the string "true" or
            // "false".
            webView.evaluateJavascript("(function(){ return document.fullscreenElement != null; })();", value -> {
                if (!Boolean.parseBoolean(value)) {
                    webView.evaluateJavascript("document.getElementById('fullScreenBtn').click();", null);
                }
            });
        } else {
            View toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) toolbar.setVisibility(View.VISIBLE);
            // The bottom bar stays hidden on leaving as well, which matches initViews, where it is
            // never shown.
            bottomBarLayout.setVisibility(View.GONE);
            webView.evaluateJavascript(
                    "(function() {" +
                            "  if(window._pipOriginalDisplay){ " +
                            "    var classes = ['van-nav-bar','dplayer-controller','cover-list-wrap','dplayer-mobile-play','dplayer-notice-list'];" +
                            "    classes.forEach(function(c){ " +
                            "      document.querySelectorAll('.'+c).forEach(function(el,i){ " +
                            "        var key = c+'_'+i;" +
                            "        if(window._pipOriginalDisplay[key]!==undefined){ " +
                            "          el.style.display = window._pipOriginalDisplay[key];" +
                            "        }" +
                            "      });" +
                            "    });" +
                            "  }" +
                            "})();", null);
            // On leaving, the click is unconditional, so it switches the player back from the
            // fullscreen state set on entry.
            webView.evaluateJavascript("document.getElementById('fullScreenBtn').click();", null);
        }
    }

    /**
     * The order matters: initViews reads showNavigation, needsUserUid and appletId from the intent
     * data, and initListeners needs the errorLayout found by initViews.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        this.initDataFromIntent();
        this.initViews(savedInstanceState);
        this.initListeners();

        // 按小程序id给url拼接用户信息
        if("212".equals(this.appletId)){
            // For applet "212" the uid is appended with no separator; for example, an intent url
            // ending in "uid=" and uid 1000 gives "...uid=1000".
            this.url += com.renvovan.rainbowchat.utils.ToolKits.getCurrentUserUid();
        }

        else if ("254".equals(this.appletId)) {

            // For applet "254" the parameters start with '?' and the nickname is percent-encoded
            // by Uri.encode. For example, uid 7 and nickname "a b" add "?uid=7&nickname=a%20b".
            // Any exception is logged and leaves the url unchanged.
            try {
                RosterElementEntity current = com.renvovan.rainbowchat.utils.ToolKits.getCurrentRoster();
                if (current != null) {
                    String params = "?uid=" + current.getUser_uid() + "&nickname=" + Uri.encode(current.getNickname());
                    this.url += params;
                }
            } catch (Exception e) {
                Logger.verbose("大神预测榜单", e.toString());
            }
        }

        // Returning here means that neither initDatas nor fetchAppletUrl runs, so a reattached
        // WebView keeps its current page and history even though the url field was updated above.
        if (usingCachedView) {
            // 复用缓存的WebView时不重新加载
            return;
        }

        // After a failed reattach, initViews sets both cachedWebView to null and usingCachedView
        // to false, so this branch loads the page fresh. The address check and backup lookup run
        // only with showNavigation.
        if (cachedWebView == null) {
            this.initDatas();
            if (showNavigation) {
                this.fetchAppletUrl();
            }
        }
    }

    /**
     * 从开启本activity的intent中获取数据并初始化必要变量
     */
    @Override
    public void initDataFromIntent()
    {
        // The extras come back as a positional list. Indices 3, 6 and 7 are unboxed into boolean
        // fields, so they must hold non-null Booleans or a NullPointerException is thrown.
        ArrayList<Object> params = IntentFactory.parseCommonWebExtras(getIntent());

        this.url = (String)params.get(0);
        this.title = (String)params.get(1);
        this.showNavigation = (Boolean)params.get(3);
        this.imageUrl = (String)params.get(4);
        this.appletId = (String)params.get(5);
        this.needsUserUid = (Boolean)params.get(6);
        this.allowForeignUrl = (Boolean)params.get(7);

        // For applet "196" with needsUserUid set, the user uid of the returned roster entity is
        // appended with no separator; a null entity leaves the url unchanged.
        if (needsUserUid && "196".equals(appletId)) {
            RosterElementEntity currentUser = lu();
            if (currentUser != null) {
                url += currentUser.getUser_uid();
            }
        }

        // The cache lookup happens before any view exists, so usingCachedView is known when init
        // later decides whether to load.
        this.cachedWebView = YYIMManager.webViewCache.get(appletId);
        this.usingCachedView = this.cachedWebView != null;
    }

    public static String getFileNameFromUrl(String url)
    {
        String name = null;
        if (url != null)
        {
            url = Uri.decode(url);
            if (url != null)
            {
                int index = url.indexOf('?');
                // The query is cut only when '?' is not the first character.
                if (index > 0)
                    url = url.substring(0, index);
                if (!url.endsWith("/"))
                {
                    int pos = url.lastIndexOf('/');
                    if (pos >= 0)
                        name = url.substring(pos + 1);
                }
            }
        }
        if (name == null)
            name = "downloadfile";
        String ext = null;
        int index = name.indexOf('.');
        if (index > 0)
        {
            ext = name.substring(index);
            name = name.substring(0, index);
        }

        return name + ext;
    }


    private void initDatas()
    {
        this.loadUrl(url);
    }

    /**
     * When allowForeignUrl is set or the url starts with Const.getCouponUrl(), a
     * "token=...;path=/" cookie carrying the local user's token is stored for that url, so it
     * covers every path on the host; flush writes the cookie store out before the load. The null
     * check lets the method be called before a WebView exists.
     */
    private void loadUrl(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        if(this.allowForeignUrl || url.startsWith(Const.getCouponUrl())) {
            String cookie_url = "token=" + YYIMManager.getImClientManager().getLocalUserInfo().getToken() + ";path=/";
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookie_url);
            cookieManager.flush();
        }
        if (webView != null) webView.loadUrl(url);
    }

    /**
     * Depends on initViews having found errorLayout; a click on the error screen reloads the
     * current url rather than the original one.
     */
    @Override
    public void initListeners()
    {
        this.errorLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                reloadPage();
            }
        });
    }

    /**
     * Builds the screen, reattaches a cached WebView when one exists, and binds all WebView
     * settings and clients. The binding runs even for a reused WebView, because its old clients,
     * download listener and JavaScript interface refer to the activity that cached it.
     */
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        setContentView(R.layout.third_web_view_activity);
        setTitle(this.title);
        this.context = this;
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this::onBackClick);

        // firstIn stays true until the first onPageFinished clears it.
        firstIn = true;
        Logger.verbose(getLogTag(), "isFirstIn:" + firstIn);

        bottomBarLayout = (LinearLayout) findViewById(R.id.bt_webview_layout);
        webViewParent = (LinearLayout) findViewById(R.id.webview_parent);
        divideLine = findViewById(R.id.bt_webview_divide_line);
        seeMoreButton = (Button) findViewById(R.id.chatting_list_view_seeMoreBtn);

        // Bottom-bar buttons are found and wired only when either flag is set; the divider is
        // shown only in that case, while the bar itself is hidden in both cases.
        if (!showNavigation && !needsUserUid) {
            bottomBarLayout.setVisibility(View.GONE);
        } else {
            backButton = (ImageView) findViewById(R.id.bt_webview_back);
            forwardButton = (ImageView) findViewById(R.id.bt_webview_back_right);
            refreshButton = (ImageView) findViewById(R.id.bt_webview_refresh);
            moreButton = (ImageView) findViewById(R.id.bt_webview_more);
            bottomBarLayout.setVisibility(View.GONE);
            divideLine.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this::onBackNavClick);
            forwardButton.setOnClickListener(this::onForwardClick);
            refreshButton.setOnClickListener(this::onRefreshClick);
            moreButton.setOnClickListener(this::onMoreClick);
        }

        // Looked up again so that the entry the view swap below acts on is the current one.
        this.cachedWebView = YYIMManager.webViewCache.get(appletId);
        Logger.verbose("__a", "cacheWebView=" + (this.cachedWebView == null));
        webView = (WebView)findViewById(R.id.common_web_view2_webview);
        // A View can have only one parent, so the cached WebView is detached from its old parent,
        // which is cast to LinearLayout, before being added here. The layout's own WebView is
        // removed so that only one WebView stays in webViewParent, and the nav buttons then
        // reflect the reused history.
        if (cachedWebView != null) {
            try {
                ViewGroup wvp = (LinearLayout)cachedWebView.getParent();
                if (wvp != null) wvp.removeView(cachedWebView);
                webViewParent.removeView(webView);
                webView = cachedWebView;
                webViewParent.addView(webView);
                updateNavButtons(cachedWebView);
            } catch (Throwable t) {
                YYIMManager.webViewCache.remove(appletId);
                cachedWebView = null;
                usingCachedView = false;
                webView = (WebView)findViewById(R.id.common_web_view2_webview);
            }
        } else {
            webView = (WebView)findViewById(R.id.common_web_view2_webview);
        }
        // The lambda captures this activity, so it is set again each time; only file names ending
        // in ".apk" lead to a prompt in onDownloadRequested.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            onDownloadRequested(url, userAgent, contentDisposition, mimeType, contentLength);
        });
        // Remote debugging of the page follows the FLAG_DEBUGGABLE bit of the installed app, so it
        // is on only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        progressBar = (ProgressBar)findViewById(R.id.common_web_view_activity_progressbar);
        errorLayout = findViewById(R.id.common_web_view_activity_errorLL);


        // 每次创建页面都重新绑定WebView的设置与回调（包括复用的缓存WebView）
        {
            // The WebView is drawn through a hardware layer.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            WebSettings webSettings = webView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            //设置支持JS
            webSettings.setJavaScriptEnabled(true);
            //设置支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

            // 适配https和http
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            // File URLs may be loaded because file access is allowed, but scripts running from a
            // file URL are not given access to other origins.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAllowFileAccess(true);
            // 开启多窗口（target="_blank" 的链接能够在 WebView 打开）
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 支持弹出窗口
            webSettings.setSupportMultipleWindows(true);
            // 不屏蔽网络图片
            webSettings.setBlockNetworkImage(false);
            // 允许加载图片
            webSettings.setLoadsImagesAutomatically(true);

            //设置WebViewClient
            webView.setWebViewClient(new mWebViewClient());
            // Exposes H5ToNativeInterface to page script as window.android; only its
            // @JavascriptInterface methods can be called from the page.
            webView.addJavascriptInterface(new H5ToNativeInterface(this), "android");
            //设置WebChromeClient
            webView.setWebChromeClient(new WebChromeClient(){

                // Returning true means the callback will be answered in onActivityResult with
                // request code 1. If starting the chooser throws, for example with
                // ActivityNotFoundException, the stored callback is dropped and false is returned.
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    ThirdWebActivity.this.filePathCallback = filePathCallback;
                    Intent intent = fileChooserParams.createIntent();
                    try {
                        startActivityForResult(intent, 1);
                        return true;
                    } catch (Exception e) {
                        ThirdWebActivity.this.filePathCallback = null;
                        return false;
                    }
                }

                // For window.open or target="_blank", the WebView receives a new WebView through
                // the transport, and that view is never added to the screen. Any navigation it
                // attempts is cancelled there by returning true and loaded instead in this
                // activity's main WebView through loadUrl, so the token-cookie rule still applies.
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    WebView newWebView = new WebView(context);
                    newWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Logger.verbose(getLogTag(), "WebView web2 shouldOverrideUrlLoading url:" + url);
                            loadUrl(url);
                            return true;
                        }
                    });
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();
                    return true;
                }

                // Undoes onShowCustomView: the full-screen view leaves the decor view, the WebView
                // is notified through the stored callback, and the system bars are shown again.
                @Override
                public void onHideCustomView() {
                    FrameLayout decorView = (FrameLayout)getWindow().getDecorView();
                    decorView.removeView(customView);
                    customView = null;
                    customViewCallback.onCustomViewHidden();
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                }

                // Only one custom view is shown at a time; a second request is answered at once
                // with onCustomViewHidden. The decor view is cast to FrameLayout to add the
                // full-screen view over everything, and the status and navigation bars are hidden.
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    if (customView != null) {
                        callback.onCustomViewHidden();
                        return;
                    }
                    customView = view;
                    customViewCallback = callback;
                    FrameLayout decorView = (FrameLayout)getWindow().getDecorView();
                    decorView.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                }

                //设置网页加载的进度条
                @Override
                public void onProgressChanged(WebView view, int newProgress)
                {
                    // The title follows the page only when the navigation bar is off, and titles
                    // starting with "http" are skipped, which filters pages whose title is just
                    // their address.
                    String title = view.getTitle();
                    if (!TextUtils.isEmpty(title) && (!title.startsWith("http")) && !ThirdWebActivity.this.showNavigation)
                    {
                        setTitle(title);
                    }
                    // At 100% the retry counter is reset, which allows checkToRefresh one more
                    // automatic reload for the next main-frame failure.
                    if (newProgress == 100)
                    {
                        // 重置为0（即代表在当前页面下用户没有点击任何页面内的链接）
                        resetRefreshCount();
                        updateNavButtons(view);

                        progressBar.setVisibility(View.GONE);// 加载完成隐藏进度条
                    }
                    else
                    {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);// 设置进度值
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        }

        initSdkTopRightActions();
    }

    /**
     * Unlike onBackPressed, the bottom-bar back button only steps through history and never closes
     * the activity.
     */
    private void onBackNavClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void onForwardClick(View view) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    private void onRefreshClick(View view) {
        reloadPage();
    }

    private void onMoreClick(View view) {
        showMorePopWindow();
    }

    /** 更多弹出窗口. */
    public static class MorenChoicePopWindow extends ChoiceItemPopWindow
    {
        /**
         * Reload, copy, open-with and close all share the listener given to the constructor, which
         * tells them apart by view id; cancel uses the base class's cancel listener.
         */
        private Button reloadButton;
        /** 拷贝链接地址按钮. */
        private Button copyButton;
        /** 打开按钮. */
        private Button openWithButton;
        /** 取消 按钮. */
        private Button cancelButton;
        private Button closeButton;

        /**
         * 构造方法.
         *
         * @param context activity上下文对象
         * @param mItemsOnClick 点击事件侦听器
         */
        public MorenChoicePopWindow(Activity context, View.OnClickListener mItemsOnClick)
        {
            // The popup asks for the input method and uses ADJUST_RESIZE, so a keyboard opened
            // while it shows resizes the window instead of covering it.
            super(context, mItemsOnClick, R.layout.common_web_activity_more_choice_dialog, R.id.common_web_activity_more_choice_dialog_pop_layout);
            this.setInputMethodMode(INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        @Override
        public void initContentViewComponents(View mMenuView)
        {
            // Every button is looked up in the given menu view; a layout missing any of these ids
            // makes the setOnClickListener calls below throw.
            reloadButton = mMenuView.findViewById(R.id.common_web_activity_more_choice_dialog_btn_reload);
            copyButton = mMenuView.findViewById(R.id.common_web_activity_more_dialog_btn_pick_copy);
            openWithButton = mMenuView.findViewById(R.id.common_web_activity_more_dialog_btn_pick_openwith);
            cancelButton = mMenuView.findViewById(R.id.common_web_activity_more_dialog_btn_cancel);
            closeButton = mMenuView.findViewById(R.id.common_web_activity_more_dialog_btn_close);

            cancelButton.setOnClickListener(super.createCancelClickListener());
            reloadButton.setOnClickListener(super.mItemsOnClick);
            copyButton.setOnClickListener(super.mItemsOnClick);
            openWithButton.setOnClickListener(super.mItemsOnClick);
            closeButton.setOnClickListener(super.mItemsOnClick);
        }
    }

    /**
     * 刷新当前页面
     */
    private void reloadPage() {
        // Used by the error-screen click, the refresh button, the more menu and the automatic
        // retry; reload keeps the url now in the WebView, not the url field.
        Logger.verbose(getLogTag(), "reloadPage:" + webView.getUrl());
        webView.reload();
    }

    /**
     * 打开更多按钮的弹出窗口
     */
    private void showMorePopWindow()
    {
        // The popup and its listener are built once and reused; each click dismisses the popup
        // first and then acts on the button id.
        if (morePopWindow == null)
        {
            // 初始化弹出窗口
            View.OnClickListener itemsOnClick = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 销毁弹出窗口
                    morePopWindow.dismiss();

                    try
                    {
                        int id = v.getId();
                        // 重新加载
                        if (id == R.id.common_web_activity_more_choice_dialog_btn_reload) {
                            reloadPage();
                        }
                        // 拷贝连接地址按钮被按下了
                        else if (id == R.id.common_web_activity_more_dialog_btn_pick_copy)
                        {
                            ToolKits.copyText(ThirdWebActivity.this, webView.getUrl());
                            WidgetUtils.showToast(ThirdWebActivity.this, $$(R.string.sdk_common_web_activity_more_choice_copy_ok_hint), WidgetUtils.ToastType.OK);
                        }
                        // 使用其它应用软件打开
                        else if (id == R.id.common_web_activity_more_dialog_btn_pick_openwith)
                        {
                            ToolKits.openUrlWithOtherApp(ThirdWebActivity.this, webView.getUrl());
                        }
                        // 关闭按钮被按下了
                        else if (id == R.id.common_web_activity_more_dialog_btn_close)
                        {
                            // This path removes the applet's float entry (when showNavigation is
                            // set) and destroys the WebView. closing stays false, so onDestroy
                            // afterwards also drops the webViewCache entry and calls
                            // destroyWebView again.
                            addAppletToFloatMenu();
                            destroyWebView();
                            finish();
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception from the chosen action is logged and shown as a general
                        // error alert, and the popup is already dismissed.
                        Logger.error(getLogTag(), e.getMessage());
                        WidgetUtils.showAlert(ThirdWebActivity.this
                                , $$(R.string.sdk_general_prompt)
                                , $$(R.string.sdk_general_error));
                    }
                }
            };

            this.morePopWindow = new MorenChoicePopWindow(this, itemsOnClick);
        }

        // The popup is anchored at the bottom centre of the toolbar, or of backLayout when the
        // layout has no toolbar.
        View outermostRootView = findViewById(R.id.toolbar);

        // 显示弹出窗口
        morePopWindow.showAtLocation(outermostRootView == null ? backLayout : outermostRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 停止加载并销毁webView
     */
    private void destroyWebView() {
        // Does nothing when the field is null. After destroy the WebView must not be used, and it
        // is not removed from webViewCache here; callers or onDestroy do that.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * 返回时优先在网页内回退，无法回退时关闭页面（显示导航栏时缓存WebView并添加到浮动菜单）。
     */
    @Override
    public void onBackPressed() {
        // 回退的时候优先返回h5，没有页面可以回就调用super关闭此页面
        webView.evaluateJavascript("(function(){ return document.fullscreenElement != null; })();", value -> {
            // The fullscreen check is asynchronous, so the history step below runs without waiting
            // for its result; when the page is fullscreen it is also switched back.
            if (Boolean.parseBoolean(value)) {
                webView.evaluateJavascript("document.getElementById('fullScreenBtn').click();", null);
            }
        });
        // 判断能否回退
        if (webView.canGoBack()) {
            // canGoBack guarantees an entry at currentIndex - 1. If that entry's original url
            // contains "wallet.html", the title is set to the wallet string, since the page title
            // is otherwise updated only when showNavigation is off.
            WebBackForwardList history = webView.copyBackForwardList();
            String previousUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getOriginalUrl();
            webView.goBack();
            if (previousUrl != null && previousUrl.contains("wallet.html")) {
                setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_my_wallet));
            }

        } else if (showNavigation) {
            // With the navigation bar, an empty history keeps the WebView in the cache and adds a
            // float entry; without it, the default back finishes the activity and onDestroy
            // destroys the WebView.
            closeAndAddToFloat();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * closing must be set before finish so that onDestroy leaves the cached WebView alive.
     */
    public void closeAndAddToFloat() {
        closing = true;
        cacheAndAddToFloatMenu(true);
        finish();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * H5的js调用原生方法
     */
    public static class H5ToNativeInterface {
        /**
         * The activity that created the interface, used to open chat and run the talk and bet
         * actions.
         */
        Context context;

        public H5ToNativeInterface(Context context) {
            this.context =context;
        }

        @JavascriptInterface
        public void nativeCall(int flag) {
        }

        /**
         * js调用原生应用的回调
         * @param msg
         */
        @JavascriptInterface
        public void callBack(String msg) {

        }

        /**
         * Reads a JSON object with "type" and "data"; optInt gives 0 and optString gives "" when a
         * key is missing, and malformed JSON is ignored. For example,
         * {"type":2,"data":"getWallet"} with uid 42 posts
         * Const.getCouponUrl()+"wallet.html?userId=42&pfont=40px&isWeb=0&t=<millis>".
         * onMessageEvent then loads it on the main thread, whereas bridge calls arrive on a
         * WebView background thread.
         */
        @JavascriptInterface
        public void openSelect(String logoutID) {
            if (!TextUtils.isEmpty(logoutID)) {
                try {
                    JSONObject jsonObject = new JSONObject(logoutID);
                    int type = jsonObject.optInt("type");
                    String from = jsonObject.optString("data");
                    if (type == 2 && "getWallet".equals(from)) {
                        RosterElementEntity tou = getCurrentUser();
                        if (tou != null) {
                            String couponUrl = Const.getCouponUrl() + "wallet.html?userId=" + tou.getUser_uid() + "&pfont=40px&isWeb=0&t=" + System.currentTimeMillis();
                            EventBus.getDefault().post(couponUrl);
                        }
                    }
                    else if (type == 4 && "getCustomer".equals(from.trim())) {
                        // Opens a chat with a fixed contact id through
                        // AlarmsFragment.openFriendChatting.
                        AlarmsFragment.openFriendChatting(context,"401462", "示例应用官方客服", "");
                    }
                    else if (type == 100) {
                        // Type 100 picks between the talk and bet actions by the trimmed data
                        // value; any other value does nothing.
                        if ("go-talk".equals(from.trim())) {
                            YYIMEventManager.getTalkAction().run(context);
                        } else if ("go-xiazhu".equals(from.trim())) {
                            YYIMEventManager.getBetAction().run(context);
                        }
                    }

                } catch (JSONException e) {

                }
            }
        }

        /**
         * 获取当前登录用户信息
         * @return 出错时返回null
         */
        public RosterElementEntity2 getCurrentUser() {
            // Any exception while reading the local user is logged, and null is returned, so
            // callers must check for null.
            try {
                return YYIMManager.getImClientManager().getLocalUserInfo();
            } catch (Exception e) {
                Logger.error(getLogTag(), e.getMessage());
            }
            return null;
        }

    }

    /**
     * Inner, non-static class, so it reads activity state such as showNavigation,
     * clearHistoryPending and webView directly.
     */
    public class mWebViewClient extends WebViewClient {

        /**
         * Matches any header key containing "Cookie", case-sensitively; shouldInterceptRequest
         * adds such a key whenever CookieManager holds a cookie for the url.
         */
        private boolean hasCookieHeader(Map<String, String> header) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                if (entry.getKey().contains("Cookie")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Resolves the host to an IPv4 address, first from the DNSResolver cache and otherwise by
         * a lookup, and requests the url with the host swapped for that IP. The original host goes
         * in the Host header, and 30 s connect and read timeouts apply. Redirects are followed by
         * hand through recursion with followUps + 1. Null is returned when no IP is found, when a
         * redirect carries cookies, when it has no Location, after 20 hops, or on any exception,
         * and shouldInterceptRequest then lets the WebView load normally.
         */
        private URLConnection openConnectionFollowRedirect(String path, Map<String, String> header, String reffer, int followUps) {
            try {
                URL url = new URL(path);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                String[] cachedIps = DNSResolver.getInstance().getIpv4ByHostFromCache(url.getHost(),true);
                String ipaddress;
                if (cachedIps != null && cachedIps.length > 0) {
                    ipaddress = cachedIps[0];
                } else {
                    ipaddress = DNSResolver.getInstance().getIPV4ByHost(url.getHost());
                }
                if (ipaddress != null) {
                    Logger.verbose("DoH recursiveRequest", "get IP: " + ipaddress + " for host: " + url.getHost() + " from pdns resolver success!");
                    String http = path.replaceFirst(url.getHost(), ipaddress);

                    final HttpURLConnection ipConnection = (HttpURLConnection) new URL(http).openConnection();
                    if (header != null) {
                        for (Map.Entry<String, String> entry : header.entrySet()) {
                            ipConnection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    ipConnection.setRequestProperty("Host", url.getHost());

                    ipConnection.setConnectTimeout(30000);
                    ipConnection.setReadTimeout(30000);
                    // Automatic redirects are off so that each hop is resolved through DNSResolver
                    // again and the hop count can be limited.
                    ipConnection.setInstanceFollowRedirects(false);
                    // The SNI socket factory and the Host-based hostname check are installed only
                    // when the host equals the host of NetUrlConfig.BASE_URL.
                    if (ipConnection instanceof HttpsURLConnection && url.getHost().equals(new URL(NetUrlConfig.BASE_URL).getHost())) {
                        final HttpsURLConnection httpsConnection = (HttpsURLConnection) ipConnection;
                        httpsConnection.setSSLSocketFactory(new TlsSniSocketFactory(httpsConnection));
                        httpsConnection.setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String s, SSLSession sslSession) {
                                // The certificate is checked against the Host header value, not
                                // the IP in the connection url, and falls back to the url host
                                // when no Host property is set.
                                String host = httpsConnection.getRequestProperty("Host");
                                Logger.verbose("setHostnameVerifier", "Host = " + host);
                                if (host == null) {
                                    host = httpsConnection.getURL().getHost();
                                }
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
                            }
                        });

                    }

                    // getResponseCode performs the request, so DNS, TLS and I/O failures surface
                    // here and are caught below.
                    int code = ipConnection.getResponseCode();

                    if (isRedirectCode(code)) {
                        // A redirect on a request that carries cookies is not followed here, so in
                        // practice any redirect with a stored cookie falls back to the WebView's
                        // own loading.
                        if (hasCookieHeader(header)) {
                            return null;
                        }
                        String location = ipConnection.getHeaderField("Location");
                        if (location == null) {
                            location = ipConnection.getHeaderField("location");
                        }
                        // no redirect url, or 20 hops followed already (as HttpURLConnection stops)
                        if (location == null || followUps >= 20) {
                            return null;
                        }

                        if (!(location.startsWith("http://") || location
                                .startsWith("https://"))) {
                            // 处理location为相对地址的情况
                            URL originUrl = new URL(path);
                            location = originUrl.getProtocol() + "://"
                                    + originUrl.getHost() + location;
                        }
                        Logger.debug(getLogTag(), "code:" + code + "; location:" + location + "; path" + path);

                        return openConnectionFollowRedirect(location, header, path, followUps + 1);
                    }
                    Logger.debug(getLogTag(), "redirect finish");
                    return ipConnection;
                }

            } catch (MalformedURLException e) {
                Logger.error(getLogTag(), "recursiveRequest MalformedURLException");
            } catch (IOException e) {
                Logger.error(getLogTag(), "IOException: " + e.getClass().getName() + " - " + e.getMessage());
            } catch (Exception e) {
                Logger.error(getLogTag(), "unknown exception");
            }
            return null;
        }

        /**
         * 页面加载完毕时
         */
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Clears firstIn, consumes clearHistoryPending once by clearing history, and refreshes
            // the nav button states for the finished page.
            super.onPageFinished(view, url);
            Logger.debug(getLogTag(), "WEB【onPageFinished】:" + url);

            firstIn = false;
            if (clearHistoryPending) {
                clearHistoryPending = false;
                webView.clearHistory();
            }
            updateNavButtons(view);
        }

        /**
         * 页面开始加载时
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            Logger.debug(getLogTag(), "WEB【onPageStarted】");
            // Hiding the error screen at each start lets a reload after a failure clear it.
            showErrorLayout(false);
            updateNavButtons(view);
        }

        /**
         * 接收到错误时1
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // This overload shows the error screen for every failure it receives, with no retry.
            Logger.debug(getLogTag(), "WEB【onReceivedError1】errorCode=" + errorCode + "， description=" + description);
            showErrorLayout(true);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * 接收到错误时2
         */
        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            Logger.debug(getLogTag(), "WEB【onReceivedError2】getErrorCode=" + error.getErrorCode() + ",errMsg:" + error.getDescription());
            // Only with the navigation bar, and only for main-frame failures other than
            // net::ERR_BLOCKED_BY_ORB, does this try checkToRefresh. The first failure reloads
            // once, and further failures show the error screen until a page reaches 100% progress.
            if (showNavigation && request.isForMainFrame() && !error.getDescription().equals("net::ERR_BLOCKED_BY_ORB")) {
                checkToRefresh();
            }
            super.onReceivedError(view, request, error);
        }

        /**
         * 网页内容收到HTTP错误时
         */
        @RequiresApi(api = 21)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
        {
            Logger.debug(getLogTag(), "WEB【onReceivedHttpError】getStatusCode=" + errorResponse.getStatusCode());
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * 网页收到ssl错误时：证书无效则取消加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // Any SSL error cancels the load, so pages with invalid certificates never display.
            handler.cancel();
        }

        /**
         * 在资源加载时回调
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
        {
            // Only main-frame http or https GET requests are fetched here; everything else, and
            // any failure along the way, falls back to the WebView's own loading. This callback
            // runs off the UI thread, which is why the blocking connection below can be opened
            // here.
            String scheme = request.getUrl().getScheme().trim();
            String method = request.getMethod();
            Map<String, String> header = request.getRequestHeaders();

            String before = request.getUrl().toString();
            Logger.debug(getLogTag(), "url:" + before);
            // 只拦截主frame的url
            boolean mainFrame = request.isForMainFrame();
            if (mainFrame) {
                if ((scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                        && method.equalsIgnoreCase("get")) {
                    try {
                        // The request headers are copied into a new map before the Cookie from
                        // CookieManager is added, since WebView request headers do not carry
                        // cookies.
                        Map<String, String> reqHeader = new HashMap<>(header);
                        String cookie = CookieManager.getInstance().getCookie(before);
                        if (cookie != null) {
                            reqHeader.put("Cookie", cookie);
                        }
                        URLConnection urlConnection = openConnectionFollowRedirect(before, reqHeader, null, 0);
                        if (urlConnection == null) {
                            Logger.debug(getLogTag(), "connection null");
                            return super.shouldInterceptRequest(view, request);
                        }
                        // For example, "text/html; charset=UTF-8" gives mime "text/html" and
                        // charset "UTF-8".
                        String cType = urlConnection.getContentType();

                        String mime = getMimeType(cType);
                        String charset = getCharset(cType);

                        // 从连接中获取更多信息
                        int code = ((HttpURLConnection) urlConnection).getResponseCode();
                        String msg = ((HttpURLConnection) urlConnection).getResponseMessage();
                        // WebResourceResponse rejects an empty reason phrase, so "Empty" is used
                        // when the server sends none.
                        if (msg == null || msg.isEmpty()) {
                            msg = "Empty";
                        }
                        Set<String> keys = ((HttpURLConnection) urlConnection).getHeaderFields().keySet();

                        Logger.debug(getLogTag(), "code:" + ((HttpURLConnection) urlConnection).getResponseCode());
                        Logger.debug(getLogTag(), "mime:" + mime + "; charset:" + charset);

                        if (TextUtils.isEmpty(mime)) {
                            Logger.debug(getLogTag(), "no MIME");
                            return super.shouldInterceptRequest(view, request);
                        }

                        // 文本类资源在charset missing情况下应赋予其一个默认的字符集
                        if (!isMediaMime(mime) && TextUtils.isEmpty(charset)) {
                            // Text resources without a charset get the platform default; on
                            // Android this is UTF-8.
                            charset = Charset.defaultCharset().displayName();
                        }

                        WebResourceResponse response = new WebResourceResponse(mime, charset, ((HttpURLConnection) urlConnection).getInputStream());
                        response.setStatusCodeAndReasonPhrase(code, msg);
                        Map<String, String> resHeader = new HashMap<>();
                        for (String key : keys) {
                            resHeader.put(key, ((HttpURLConnection) urlConnection).getHeaderField(key));
                            // Set-Cookie values from the intercepted response are stored in
                            // CookieManager for the request url, so later requests here and in
                            // loadUrl read them back.
                            if ("Set-Cookie".equalsIgnoreCase(key)) {
                                for (String value : ((HttpURLConnection) urlConnection).getHeaderFields().get(key)) {
                                    CookieManager.getInstance().setCookie(before, value);
                                }
                            }
                        }
                        response.setResponseHeaders(resHeader);
                        return response;
                    } catch (Exception e) {
                        // Any exception, including while building the response, falls back to the
                        // WebView's own loading of the request.
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * 从Content-type字段中获取MIME类型
         */
        private String getMimeType(String cType) {
            // Returns the text before the first ';' without trimming; for example, "image/png"
            // stays as "image/png".
            if (cType == null) {
                return null;
            }
            String[] arr = cType.split(";");
            return arr[0];
        }

        /**
         * 从Content-type字段中获取编码(可能没有编码)
         */
        private String getCharset(String cType) {
            // type like "text/html; charset=UTF-8"
            if (cType == null) {
                return null;
            }
            // A Content-Type with no ';' has no charset. Otherwise the text after '=' in the
            // second segment is returned; for example, "text/html; charset=UTF-8" gives "UTF-8".
            String[] arr = cType.split(";");
            if (arr.length <= 1) {
                return null; // no charset
            }

            if (arr[1].contains("=")) {
                return arr[1].substring(arr[1].indexOf("=") + 1);
            }
            return null;
        }

        /**
         * Media types skip the default charset in shouldInterceptRequest, since they are binary.
         */
        private boolean isMediaMime(String mime) {
            return mime.startsWith("image") || mime.startsWith("audio") || mime.startsWith("video");
        }

        /**
         * Any status from 300 to 399 inclusive counts as a redirect and is handed to the Location
         * handling.
         */
        private boolean isRedirectCode(int code) {
            return code >= 300 && code < 400;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // An empty url returns false, which leaves the navigation to the WebView.
            if (TextUtils.isEmpty(url))
            {
                return false;
            }

            // 非http协议，交给其它应用处理
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                openExternalApp(url);
                return true;
            }
            // http(s) navigations are loaded in the same WebView. This path calls view.loadUrl
            // directly, so the token-cookie step of the activity's loadUrl does not run.
            view.loadUrl(url);
            updateNavButtons(view);
            return true;
        }

        private boolean openExternalApp(String url) {
            try {
                Intent intent;
                if (url.startsWith("intent://")) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }

                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }
                Logger.error(getLogTag(), "没有可处理该链接的应用: " + url);
            } catch (Exception e) {
                Logger.error(getLogTag(), "唤起外部应用失败: " + url + ", " + e.getMessage());
            }
            return false;
        }
    }

    /**
     * Back and forward show full opacity when the WebView can move that way and 0.3 when it
     * cannot; with showNavigation off the buttons may be null, so nothing is touched.
     */
    private void updateNavButtons(WebView view) {
        if (!showNavigation) {
            return;
        }
        if (view.canGoBack()) {
            backButton.setAlpha(1.0f);
        } else {
            backButton.setAlpha(0.3f);
        }

        if (view.canGoForward()) {
            forwardButton.setAlpha(1.0f);
        } else {
            forwardButton.setAlpha(0.3f);
        }
    }

    private void checkToRefresh() {
        // Allows one automatic reload per load cycle. For example, a failure moves the counter
        // from 0 to 1 and reloads, and a second failure before progress reaches 100 shows the
        // error screen instead.
        if (refreshCount == 0) {
            // 自动刷新1次(刷新次数为0表示刚打开此页面还没有刷新过)
            refreshCount = refreshCount + 1;
            Logger.verbose(getLogTag(), "checkToRefresh:" + refreshCount);
            reloadPage();
        } else {
            // 显示一个错误提示界面，并提供“刷新”按钮给用户刷新用
            this.showErrorLayout(true);
        }
    }

    private void resetRefreshCount() {
        refreshCount = 0;
    }

    private void showErrorLayout(boolean showError)
    {
        // Visibility is set only when it changes; hiding is unconditional.
        if (showError)
        {
            if (errorLayout.getVisibility() != View.VISIBLE)
            {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        String fileName = getFileNameFromUrl(url);
        if (!fileName.endsWith(".apk")) {
            return;
        }

        Logger.verbose(getLogTag(), "提示下载");
        Logger.verbose(getLogTag(), url + ";" + userAgent + ";" + contentDisposition + ";" + mimeType + ";" + contentLength + ";" + fileName);
        new AlertDialog.Builder(this)
                .setTitle(R.string.sdk_general_prompt)
                .setMessage(R.string.sdk_t_0007)
                .setPositiveButton(R.string.sdk_general_yes, (dialog, which) -> {
                    onDownloadConfirmed(url, fileName, dialog, which);
                })
                .setNegativeButton(R.string.sdk_general_no, (dialog, which) -> {
                    onDownloadCancelled(dialog, which);
                })
                .show();
    }

    private void onDownloadConfirmed(String url, String fileName, DialogInterface dialog, int which) {
        // The toast is shown on the UI thread, and the blocking download then runs on a new plain
        // thread.
        WidgetUtils.showToast(self(), self().getString(R.string.sdk_t_0110), WidgetUtils.ToastType.INFO);
        new Thread(() -> downloadFile(url, fileName)).start();
    }


    /**
     * Runs on a worker thread. It writes the body into the default cache dir under fileName with a
     * 60 s read timeout, then asks OpenFileUtil to open the file. Any failure is logged and shown
     * as a toast on the UI thread.
     */
    private void downloadFile(String url, String fileName)
    {
        Logger.verbose(getLogTag(), "开始下载," + url);
        try
        {
            URL u = new URL(url);
            //打开链接
            URLConnection conn = u.openConnection();
            conn.setReadTimeout(60000);

            conn.connect();
            // 打开输入流
            try (InputStream inputStream = conn.getInputStream())
            {
                if (inputStream == null)
                {
                    throw new RuntimeException("stream is null");
                }
                File file = new File(com.renvovan.rainbowchat.utils.ToolKits.getDefaultCacheDir(), fileName);
                Logger.verbose(getLogTag(), com.renvovan.rainbowchat.utils.ToolKits.getDefaultCacheDir().getAbsolutePath());
                //存放下载的数据
                byte[] buffer = new byte[1024];
                // An existing file with the same name is kept here, and the FileOutputStream below
                // truncates it when opened.
                if (!file.exists())
                {
                    file.delete();
                    file.createNewFile();
                }
                //写入文件
                try (FileOutputStream fos = new FileOutputStream(file))
                {
                    //读取数据
                    int len = -1;
                    // read blocks until at least one byte arrives or returns -1 at end of stream,
                    // which ends the loop.
                    while ((len = inputStream.read(buffer)) > 0)
                    {
                        //写入文件
                        fos.write(buffer, 0, len);
                    }
                }
                Logger.verbose(getLogTag(), "下载完成");
                OpenFileUtil.openFile(self(), file.getAbsolutePath());

            }

        }
        catch (Exception e)
        {
            // Toasts must be shown from the main thread, hence runOnUiThread from this worker
            // thread.
            self().runOnUiThread(() -> showDownloadError(e));
            Logger.verbose(getLogTag(), "下载遇到错误，" + e.getMessage());
        }
    }

    private void showDownloadError(Exception e) {
        WidgetUtils.showToast(self(), self().getString(R.string.sdk_t_0111) + e.getMessage(), WidgetUtils.ToastType.ERROR);
    }

    private static void onDownloadCancelled(DialogInterface dialog, int which) {
        Logger.verbose(getLogTag(), "取消下载");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches onShowFileChooser. A cancelled pick or missing data delivers
        // null, which the WebView treats as no file, and only the single Uri from getDataString is
        // passed on.
        if (requestCode == 1) {
            if (filePathCallback == null) return;
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{ Uri.parse(dataString) };
                }
            }
            filePathCallback.onReceiveValue(results);
            // Cleared so that a second result cannot answer the same callback.
            filePathCallback = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // closing is true only after closeAndAddToFloat or closeWithoutFloat, and then the WebView
        // stays alive in the cache. Every other destruction, such as the back key without
        // navigation, the close menu item or a system-driven destroy, drops the entry and destroys
        // the WebView.
        if (!closing) {
            YYIMManager.webViewCache.remove(appletId);
            destroyWebView();
        }
        super.onDestroy();
    }

    // 收到EventBus发来的url时在主线程加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Receives every String posted on EventBus while the activity is started, on the main
        // thread, and loads only coupon-prefix urls through loadUrl, so the token cookie is set
        // first.
        if (!TextUtils.isEmpty(message) && message.startsWith(Const.getCouponUrl())) {
            loadUrl(message);
        }
    }

    private void onVideoPlayingResult(String value) {
        // parseBoolean yields true only for "true", so a null or non-boolean script result counts
        // as not playing.
        videoPlaying = Boolean.parseBoolean(value);
        onPlayStateChanged();
    }

    private void onPlayStateChanged() {

    }

    private void enterPipMode(RemoteAction playPauseAction, RemoteAction closeAction, String videoAspectStr) {
        // Expects a script result such as "\"720:1280\"". The quotes are stripped and the two
        // numbers compared, so a taller video (720:1280) gets 9:16 and any other gets 16:9. A
        // non-numeric part also falls back to 16:9, and "null" or a string without exactly one ':'
        // does nothing.
        if (videoAspectStr == null || videoAspectStr.equals("null")) return;

        String[] aspectArr = videoAspectStr.replace("\"","").split(":");
        if (aspectArr.length != 2) return;

        Rational aspect = null;
        try {

            int width =  Integer.parseInt(aspectArr[0]);
            int height =  Integer.parseInt(aspectArr[1]);

            if(height > width){
                aspect = new Rational(9, 16);

            }else {
                aspect = new Rational(16, 9);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            aspect = new Rational(16, 9);
        }
        // The single action shown is the play/pause action while the video plays and the close
        // action otherwise. When already in picture-in-picture, only the parameters are updated.
        PictureInPictureParams params = new PictureInPictureParams.Builder()
            .setActions(Collections.singletonList(videoPlaying ? playPauseAction : closeAction))
            .setAspectRatio(aspect)
            .build();
        if (isInPictureInPictureMode()) setPictureInPictureParams(params);
        else enterPictureInPictureMode(params);
    }

    private void initSdkTopRightActions() {
        // The layout must contain this view, since the listeners are set on it without a null
        // check; "more" opens the menu and "minimize" closes without a float entry.
        SdkTopRightActionsView view = findViewById(R.id.sdk_top_right_actions_view);
        view.setOnMoreClickListener(this::onPipMoreClick);
        view.setOnMinimizeClickListener(this::onPipMinimizeClick);
    }

    private Unit onPipMoreClick() {
        // When the layout has a seeMoreButton, its click handler runs; otherwise the more popup
        // opens directly.
        if (seeMoreButton != null) {
            seeMoreButton.performClick();
        } else {
            showMorePopWindow();
        }
        return null;
    }

    private Unit onPipMinimizeClick() {
        closeWithoutFloat();
        return null;
    }

    private void closeWithoutFloat() {
        // Like closeAndAddToFloat, it sets closing before finish so the WebView survives in the
        // cache, but it passes false so no float entry is created.
        closing = true;
        cacheAndAddToFloatMenu(false);
        finish();
    }

    /**
     * 获取小程序的实际地址，原地址不可用时改用备用地址加载
     */
    private void fetchAppletUrl() {
        // Applet "203" asks GetGameAppletUrlRequest for its address and reloads through
        // onAppletUrlReceived if the address differs. Every other applet runs resolveUrl in the
        // background, then onUrlResolved, queryBackupUrl, onBackupUrlResult and tryBackupUrls in
        // turn, and finally loads on the main thread.
        if ("203".equals(appletId)) {
            new GetGameAppletUrlRequest(context, this::onAppletUrlReceived).execute();
        } else {
            MBThreadPoolExecutor.runInBackground(this::resolveUrl);
        }

    }

    private boolean isWebViewAlive(WebView webView) {
        // isDestroyed is called by reflection; a true result, or any Throwable from the lookup,
        // the call or getSettings, counts as not alive.
        if (webView == null) return false;

        try {
            java.lang.reflect.Method method = WebView.class.getMethod("isDestroyed");
            Object result = method.invoke(webView);
            if (result instanceof Boolean && (Boolean) result) {
                return false;
            }
            webView.getSettings();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private boolean isMenuFloatExcluded() {
        // Applets "5" and "312" stay out of the float menu only when they have no image url.
        boolean isMenuFloatExcluded = ("5".equals(appletId) || "312".equals(appletId)) && imageUrl == null;
        return isMenuFloatExcluded;
    }

    private void cacheAndAddToFloatMenu(boolean addToFloatMenu) {
        // The WebView is always stored, replacing any earlier entry for appletId. The float entry
        // records the title, image, id and the url the WebView shows now, and is added only when
        // asked for and not excluded.
        YYIMManager.webViewCache.put(appletId, webView);

        if (addToFloatMenu && !isMenuFloatExcluded()) {
            AppletListBean appletListBean = new AppletListBean();
            appletListBean.appletName = title;
            appletListBean.appletImage = imageUrl;
            appletListBean.appletId = appletId;
            appletListBean.appletUrl = webView.getUrl();
            YYIMManager.cacheApplet(appletListBean);
            YYIMManager.webViewCount = 0;
        }
    }

    private void addAppletToFloatMenu() {
        // Removes the applet's float entry, and only when the navigation bar is shown.
        if (showNavigation) {
            YYIMManager.removeCachedApplet(appletId);
        }
    }

    public void checkVideoPlaying() {
        // The script returns false when the page has no videoPlayer element, so videoPlaying then
        // becomes false.
        webView.evaluateJavascript("(function() {var v = document.getElementById('videoPlayer');if(!v) return false;return !v.paused;})()",
                value -> onVideoPlayingResult(value));
    }

    private void onUrlResolved(String result) {
        queryBackupUrl(result);
    }

    private void queryBackupUrl(String result) {
        // The backup address is queried by appletId, and its answer goes to onBackupUrlResult.
        new QueryAppletBakUpUrlInfo(context, this::onBackupUrlResult).execute(appletId);
    }

    private void tryBackupUrls(String url) {
        // Runs on a background thread because it makes blocking network checks. When the backup
        // url reports an error status, each IP from GetAppletBakUrlIpListTask.ipList is tried in
        // list order with UtilsKt.hideIpAddresses, and the first available one is loaded. If none
        // is available, nothing is loaded.
        if (NetWorkUtils.getHttpErrorStatus(url) != null) {
            String resolvedUrl = null;
            for (String ip : GetAppletBakUrlIpListTask.ipList) {
                String mockedUrl = UtilsKt.hideIpAddresses(url, ip);
                boolean result = NetWorkUtils.isUrlAvailable(mockedUrl);
                if (result) {
                    resolvedUrl = mockedUrl;
                    break;
                }
            }
            String finalResolvedUrl = resolvedUrl;
            MBThreadPoolExecutor.runOnMainThread(() -> loadBackupUrl(finalResolvedUrl));
            return;
        }
        // A backup url with no error status is loaded as returned, on the main thread.
        MBThreadPoolExecutor.runOnMainThread(() -> loadOriginalUrl(url));
    }

    private void loadBackupUrl(String resolvedUrl) {
        // A null result means no candidate answered, and the current page stays. Otherwise history
        // is cleared after the load call so back does not return to the earlier address.
        if (resolvedUrl != null) {
            loadUrl(resolvedUrl);
            webView.clearHistory();
        }
    }

    private void loadOriginalUrl(String url) {
        loadUrl(url);
        webView.clearHistory();
    }

    private void onAppletUrlReceived(String result) {
        // The url field is updated and loaded only when the returned address differs; the same
        // address leaves the page already loaded by initDatas.
        if (!result.equals(this.url)) {
            this.url = result;
            loadUrl(result);
        }
    }

    private void onBackupUrlResult(String url) {
        // An empty backup address ends the lookup; otherwise the candidates are checked off the
        // main thread.
        if (!TextUtils.isEmpty(url)) {
            MBThreadPoolExecutor.runInBackground(() -> tryBackupUrls(url));
        }
    }

    // 检查当前url是否可用，不可用时查询备用地址
    public void resolveUrl() {
        // Runs on a background thread after initDatas has already started loading the url. A
        // non-null result from NetWorkUtils.getHttpErrorStatus starts the backup lookup on the
        // main thread, and null leaves the page as it is.
        String url1 = NetWorkUtils.getHttpErrorStatus(url);
        if(url1 != null) {
            MBThreadPoolExecutor.runOnMainThread(() -> onUrlResolved(url1));
        }
    }
}
