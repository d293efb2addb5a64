/*
 * Hosts a web page or mini-program in a WebView, set up from intent extras (URL, title,
 * mini-program and red-packet flags, appId) and reused across instances through
 * YYIMManager.webViewCache keyed by appId. init expects initDataFromIntent and initViews to have
 * set url, appId and cachedWebView, and then either keeps a cached page, loads the URL directly,
 * asks for a game URL, or first checks reachability on a background thread and falls back to
 * backup addresses. Each load made through loadUrl writes session cookies first, and
 * mWebViewClient re-fetches page GET requests itself through a DNS-resolved IP, following
 * redirects by hand. On appId 312 video-detail pages, back and Home presses query the page's video
 * element over JavaScript and try picture-in-picture, with retries, a five-second fallback and a
 * play/pause broadcast receiver that onStart registers. Minimizing stores the WebView in the
 * cache, and onDestroy destroys it only when it was not kept there.
 */
package com.selsatec.android.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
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
import android.graphics.drawable.Icon;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.pdns.DNSResolver;
import com.selsatec.android.OpenFileUtil;
import com.selsatec.android.widget.alert.AlertDialog;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.NetUrlConfig;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.LiveUser;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.kt.UtilsKt;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.m.YYIMEventManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.TlsSniSocketFactory;
import com.renvovan.rainbowchat.network.http.async.GetAppletBakUrlIpListTask;
import com.renvovan.rainbowchat.network.http.async.GetGameAppletUrlRequest;
import com.renvovan.rainbowchat.network.http.async.QueryAppletBakUpUrlInfo;
import com.renvovan.rainbowchat.network.http.async.ReportAppletOpenErrorRequest;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NetWorkUtils;
import com.renvovan.rainbowchat.utils.SystemUtil;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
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

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的 webview 加载界面。
 */
public class CommonWebActivity2 extends ActivityRoot
{
	public static final String LOG_TAG = CommonWebActivity2.class.getSimpleName();

    /**
     * Query parameter name that appendSourceParam adds to red-store URLs when the URL does not
     * already carry it.
     */
    public static final String SOURCE_PARAM = "source";
    public static final String SOURCE_ANDROID = "android";
    /**
     * appId of the red store applet: used to look it up in AppletUtils, to report the open to the
     * server, and (with hideTitleBar) to decide whether the page gets the injectedObject bridge.
     */
    public static final String RED_STORE_APPLET_ID = "503";
    /**
     * Static weak reference set when this activity enters PiP and cleared when it leaves, so
     * closePipActivity can reach the playing page from static code without keeping a finished
     * activity alive.
     */
    public static WeakReference<CommonWebActivity2> pipActivity;

	public View errorLayout;
	public ProgressBar progressBar;
	public WebView webView;
	/**
	 * Taken from YYIMManager.webViewCache by appId in initViews; when non-null it already holds a
	 * loaded page, so init skips every loading path and the page keeps its state.
	 */
	public WebView cachedWebView; // 缓存的WebView

	public LinearLayout webViewParent, webViewButtonLayout;
	public ImageView backButton, backRightButton, refreshButton, moreButton;
	public Button rightButton;
	public View divideLine;
	public Context selfContext;

	/**
	 * Starts as the intent URL and may get user data appended in initDataFromIntent and init, or
	 * be replaced by setUrlAndInit with a game URL.
	 */
	public String url;
	public String title; 
	public boolean showMinimize;
	/**
	 * Keys the WebView cache and the applet cache, and picks special branches: 212 and 254 append
	 * user data, 196 appends the uid on red-packet entry, 203 fetches a game URL, 312 turns on the
	 * video and PiP handling, 5 and 312 can count as standalone.
	 */
	public String appId;
	public String appletImage;
	public boolean isRedPak;//是否是从红包跳转过来的
	public boolean hideTitleBar;

	public boolean needsUserSession; //是否需要用户登录态

	/**
	 * Built lazily on the first showMoreChoiceMenu call and reused afterwards, so its item
	 * listener captures this activity once.
	 */
	public MorenChoicePopWindow morePopWindow = null;
	
	/**
	 * Set true in initViews and cleared by the first onPageFinished; in this class it is only
	 * logged.
	 */
	public boolean isFirstIn = false;
	// 是否需要清除历史记录
	public boolean needClearHistory = false;
	
	@SuppressWarnings("unused")
	public boolean pendingState = false;

	/**
	 * Automatic-reload budget for main-frame errors in mini-program mode: 0 allows one reload,
	 * checkToRefresh raises it to 1, and a page reaching 100% progress resets it. The PiP retry
	 * methods take their own retryCount parameter, which shadows this field.
	 */
	public int retryCount = 0;

	// 视频播放状态标记
	public boolean isVideoPlaying = false;
	// 广播接收器注册标记，用于生命周期中的安全管理
	public boolean receiverRegistered = false;
	// PiP 进入中标记，防止重复调用
	public boolean isEnteringPip = false;

	// 全屏显示的视图及其回调
	public View customView;
	/**
	 * Supplied by WebView with the fullscreen view and used in onHideCustomView to tell the page
	 * that fullscreen ended.
	 */
	public WebChromeClient.CustomViewCallback customViewCallback;

	// 网页文件选择回调
	public ValueCallback<Uri[]> filePathCallback;
	/**
	 * Request code that ties onActivityResult to the chooser started in onShowFileChooser.
	 */
	private static final int REQUEST_SELECT_FILE = 1;

	/**
	 * Finishes URL setup for a few appIds and then picks the load path, but only when no cached
	 * WebView was found. For appId 254 with uid 42 and nickname "a b" the URL gains
	 * "?uid=42&nickname=a%20b"; Uri.encode keeps characters in the nickname from breaking the
	 * query.
	 */
	@Override
	public void init(Bundle paramBundle){
		super.init(paramBundle);
		
		// 拼接我的ID
		if("212".equals(this.appId))
		{
			// The uid is appended directly with no separator, so the configured URL for this appId
			// has to end where the id belongs.
			url += ToolKits.getCurrentUserUid();
		}
		// 大神预测榜单获取当前用户id
		else if("254".equals(this.appId)) {
			// A failure while reading the current roster is only logged, and the URL is then
			// loaded without user data.
			try {
				//获取当前登陆用户
				RosterElementEntity userC = ToolKits.getCurrentRoster();
				if(userC != null) {
					//拼接全路径
					url += ("?uid=" + userC.getUser_uid() + "&nickname=" + Uri.encode(userC.getNickname()));
				}
			}catch (Exception ex) {
				Logger.verbose("大神预测榜单",  ex.toString());
			}
		}

        // A cached WebView already shows its page, so reloading here would lose the user's place
        // in the mini-program.
        if (cachedWebView == null) {
            if (showMinimize) {
                if ("203".equals(appId)) {
                    // 获取游戏小程序地址
                    GetGameAppletUrlRequest task = new GetGameAppletUrlRequest(selfContext, (newUrl) -> {
                        setUrlAndInit(newUrl);
                    });
                    task.execute();
                } else {
                    // The reachability check does network I/O, so it runs off the main thread; its
                    // result comes back on the main thread in queryBackupUrls.
                    MBThreadPoolExecutor.runInBackground(this::fetchBackupUrlsAsync);
                }
            } else {
                // Non-mini-program pages load the URL as given, through loadUrl and its cookie
                // injection.
                initDatas();
            }
        }
	}

	@Override
	public void initDataFromIntent(){
		ArrayList<Object> fromIntent = IntentFactory.parseCommonWebExtras(getIntent());
		url = (String) fromIntent.get(0);
		title = (String) fromIntent.get(1);
		showMinimize = (boolean) fromIntent.get(3);
		appletImage = (String) fromIntent.get(4);
		appId =(String) fromIntent.get(5);
		isRedPak = (boolean) fromIntent.get(6);
		needsUserSession = (boolean) fromIntent.get(7);
		hideTitleBar = (boolean) fromIntent.get(8);
		
		// On red-packet entry with appId 196, the uid from the object returned by lu() is appended
		// to the URL when that object is non-null.
		if(isRedPak && "196".equals(appId) && lu() != null) {
			//红包跳转时url拼上uid
			url += lu().getUser_uid();
		}
	}

	@Override
	public void initListeners(){
		// 非红包入口时，右侧按钮打开更多菜单
		if(!isRedPak){
			this.rightButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View paramView){
					showMoreChoiceMenu();
				}
			});
		}
		this.errorLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View paramView) {
				reloadPage();
			}
		});
	}

    @Override
	public void initViews(Bundle paramBundle){
		customeTitleBarResId = R.id.common_web_view_activity_titleBar;
		this.setContentView(R.layout.common_web_view_activity);
		
		this.setTitle(this.title);
		this.selfContext = this;

		this.getCustomeTitleBar().setShowMin(this.showMinimize);
		this.getCustomeTitleBar().setShowMinOnclick(this::onMinimizeClick);


		this.isFirstIn = true;
		Logger.verbose(LOG_TAG, "isFirstIn:" + isFirstIn);

		rightButton = this.getCustomeTitleBar().getRightGeneralButton();

        webViewButtonLayout = findViewById(R.id.bt_webview_layout);
        webViewParent = findViewById(R.id.webview_parent);
        divideLine = findViewById(R.id.bt_webview_divide_line);

		// The bottom back/forward/refresh/more bar appears only in mini-program or red-packet
		// mode; otherwise the title bar's right button becomes a "more" icon. backButton and
		// backRightButton stay null outside this branch, and updateNavButtonsAlpha reads them only
		// when showMinimize is set.
		if(this.showMinimize || this.isRedPak){
			backButton = findViewById(R.id.bt_webview_back);
			backRightButton = findViewById(R.id.bt_webview_back_right);
			refreshButton = findViewById(R.id.bt_webview_refresh);
			moreButton = findViewById(R.id.bt_webview_more);
			webViewButtonLayout.setVisibility(View.VISIBLE);
			divideLine.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(this::onBackClick);
			backRightButton.setOnClickListener(this::onForwardClick);
			refreshButton.setOnClickListener(this::onReloadClick);
			moreButton.setOnClickListener(this::onMoreClick);
		}else{
			webViewButtonLayout.setVisibility(View.GONE);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("");
			rightButton.setBackgroundResource(R.drawable.webview_more);
		}

		// Hiding the title bar also hides the bottom bar and divider, whichever of the branches
		// above ran.
		if(this.hideTitleBar) {
			this.getCustomeTitleBar().setVisibility(View.GONE);
            webViewButtonLayout.setVisibility(View.GONE);
            divideLine.setVisibility(View.GONE);
        }
        

		// Red-packet mode gives three title bar buttons their own actions; the right button's
		// listener here is the reason initListeners skips it.
		if(this.isRedPak) {
			this.getCustomeTitleBar().setIsRedPak(true);
			//兑换币商
			this.getCustomeTitleBar().getStoreGeneralButton().setOnClickListener(this::onStoreClick);
			//我的钱包
			this.getCustomeTitleBar().getLeftGeneralButton().setOnClickListener(this::onWalletClick);
			//红包记录
			this.getCustomeTitleBar().getRightGeneralButton().setOnClickListener(this::onRedPacketRecordClick);
		}
        // 通过ID从缓存中获取WebView
        this.cachedWebView = YYIMManager.webViewCache.get(appId);
        Logger.verbose("__a","cacheWebView="+(cachedWebView == null));



        // 如果有缓存的WebView，使用缓存的; 否则，使用默认的
        webView = findViewById(R.id.common_web_view2_webview);
        // A view can have only one parent, so the cached WebView is detached from the layout of
        // the instance that cached it before it replaces this layout's own WebView. The cast
        // assumes that old parent was a LinearLayout.
        if (cachedWebView != null) {
             // 如果已经存在，则移除
            if (cachedWebView.getParent() != null) {
                LinearLayout parent = (LinearLayout) cachedWebView.getParent();
                if (parent != null) {
                    parent.removeView(cachedWebView);
                }
            }
            webViewParent.removeView(webView);
            // 替换为缓存的WebView
            webView = cachedWebView;
            webViewParent.addView(webView);
            // 切换后立即刷新按钮透明度
            updateNavButtonsAlpha(webView);
            // The cached page is not reloaded, so only the cookies are refreshed for the current
            // URL; the rewritten URL that injectCookies returns is not used here.
            injectCookies(url);
        } else {
            webView = findViewById(R.id.common_web_view2_webview);
        }

		// Remote debugging of page content is on only when the app's manifest marks it debuggable.
		WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		progressBar = (ProgressBar)findViewById(R.id.common_web_view_activity_progressbar);
		errorLayout = findViewById(R.id.common_web_view_activity_errorLL);
		//设置WebView属性, 能够执行Javascript脚本 
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

		mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许https内加载http资源
		mWebSettings.setAllowUniversalAccessFromFileURLs(true);
		mWebSettings.setDomStorageEnabled(true);
        // 允许JS自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setSupportMultipleWindows(true);
		mWebSettings.setBlockNetworkImage(false);

		webView.setWebViewClient(new mWebViewClient());

        // Pages reach H5ToNativeInterface as window.android; only its @JavascriptInterface methods
        // can be called from script.
        webView.addJavascriptInterface(new H5ToNativeInterface(this),"android");
		// Only the red store page without a title bar gets window.injectedObject, through which
		// the page can trigger native back.
		if (isRedStoreInjectEnabled()) {
			webView.addJavascriptInterface(new RedStoreInjectedObject(), "injectedObject");
		}

		WebChromeClient wvcc = new WebChromeClient() {
			/* 新窗口请求改在当前页面加载 */
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				final WebView childView = new WebView(selfContext);
				childView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						Logger.verbose(getLogTag(), "WebView web2 shouldOverrideUrlLoading url:" + url);
						loadUrl(url);

						return true;
					}
				});
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(childView);
				resultMsg.sendToTarget();
				return true;
			}

			@SuppressWarnings("unchecked")
			@Override
			public boolean onShowFileChooser(WebView webView,
											 ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                CommonWebActivity2.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (Exception e) {
                    CommonWebActivity2.this.filePathCallback = null;
                    return false;
                }
				return true;
			}

			// 退出全屏显示
			@Override
			public void onHideCustomView()
			{
				((FrameLayout)getWindow().getDecorView()).removeView(customView);
				customView = null;
				customViewCallback.onCustomViewHidden();
				// Show the navigation bar
				getWindow().getDecorView().setSystemUiVisibility(0);
			}

			// 全屏显示
			@Override
			public void onShowCustomView(View view,final CustomViewCallback callback)
			{
				if (customView != null)
				{
					callback.onCustomViewHidden();
					return;
				}
				customView = view;
				customViewCallback = callback;
				((FrameLayout)getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				// Hide the navigation bar
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}


			/**
			 * 获取网页标题并更新加载进度
			 *
			 * @param view
			 * @param newProgress
			 */
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				String pageTitle = view.getTitle();
				if (!TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http") && !CommonWebActivity2.this.showMinimize) {
					CommonWebActivity2.this.setTitle(pageTitle);
				}
				// Progress 100 marks the load as done: the retry budget goes back to 0, so a later
				// failure can again trigger one automatic reload.
				if (newProgress == 100) {
					retryCount = 0;
					// 页面加载完成后更新按钮透明度
                    updateNavButtonsAlpha(view);
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		};
		webView.setWebChromeClient(wvcc);
		// Only downloads whose derived filename ends in ".apk" are offered; others are ignored.
		// For ".../app.apk?v=2", getFileNameFromUrl gives "app.apk", so the prompt appears.
		webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
			String filename = getFileNameFromUrl(url);
			if (!filename.endsWith(".apk")) {
				return;
			}
			Logger.verbose(LOG_TAG, "提示下载");
			Logger.verbose(LOG_TAG, url + ";" + userAgent + ";" + contentDisposition + ";" + mimetype + ";" + contentLength + ";" + filename);
			new AlertDialog.Builder(this).setTitle(R.string.sdk_general_prompt)
					.setMessage(R.string.sdk_t_0007)
					.setPositiveButton(R.string.sdk_general_yes, (dialog, which) -> confirmDownload(url,filename,dialog,which))
					.setNegativeButton(R.string.sdk_general_no, (dialog, which) -> onCancelDownload(dialog,which)).show();
		});

		this.getCustomeTitleBar().getLeftBackButton2().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	

	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
		Logger.verbose(LOG_TAG, "onPictureInPictureModeChanged: isInPipMode=" + isInPictureInPictureMode);
		
		if (isInPictureInPictureMode) {
			//保存 Activity 弱引用，用于按钮点击时强制关闭
			pipActivity = new WeakReference<>(this);
			//进入 PiP 成功，重置标记
			isEnteringPip = false;
			Logger.verbose(LOG_TAG, "onPictureInPictureModeChanged: 已进入 PiP 模式");
			//进入 PiP，改为仅隐藏相关组件
			getCustomeTitleBar().setVisibility(View.GONE);
			webViewButtonLayout.setVisibility(View.GONE);
			// The restore script below repeats this class list literally, so both lists must be
			// changed together for hidden elements to come back.
			String visibleElementNames = "['van-nav-bar','dplayer-controller','cover-list-wrap','dplayer-mobile-play','dplayer-notice-list']";
			webView.evaluateJavascript(
					"(function() {" +
							"  var classes = " + visibleElementNames + ";" +
							"  window._pipOriginalDisplay = {};" +
							"  classes.forEach(function(c){" +
							"     document.querySelectorAll('.'+c).forEach(function(el,i){" +
							"       window._pipOriginalDisplay[c+'_'+i] = el.style.display;" +
							"      el.style.display='none';" +
							"    });" +
							"  });" +
							"})();",
					null
			);
			//未全屏时点击全屏按钮
			webView.evaluateJavascript(
					"(function(){ return document.fullscreenElement != null; })();",
					(isFullscreenStr) -> {
						// evaluateJavascript returns the result serialized as JSON, so a true
						// result arrives as the string "true" and anything else parses to false.
						boolean isFullscreen = Boolean.parseBoolean(isFullscreenStr);
						Logger.verbose(LOG_TAG, "onPictureInPictureModeChanged: 进入 PiP 时全屏状态=" + isFullscreen);
						if (!isFullscreen) {
							webView.evaluateJavascript("document.getElementById('fullScreenBtn').click();", null);
						}
					}
			);
		} else {
			//清除 Activity 弱引用
			pipActivity = null;
			//退出 PiP，重置标记
			isEnteringPip = false;
			Logger.verbose(LOG_TAG, "onPictureInPictureModeChanged: 已退出 PiP 模式，重置所有状态");
			//退出 PiP，恢复按钮和隐藏的组件
			if (!hideTitleBar) getCustomeTitleBar().setVisibility(View.VISIBLE);
			if (!hideTitleBar && (showMinimize || isRedPak)) webViewButtonLayout.setVisibility(View.VISIBLE);
			webView.evaluateJavascript(
					"(function() {" +
							"  if(window._pipOriginalDisplay){" +
							"     var classes = ['van-nav-bar','dplayer-controller','cover-list-wrap','dplayer-mobile-play','dplayer-notice-list'];" +
							"    classes.forEach(function(c){" +
							"       document.querySelectorAll('.'+c).forEach(function(el,i){" +
							"         var key = c+'_'+i;" +
							"        if(window._pipOriginalDisplay[key]!==undefined){" +
							"           el.style.display = window._pipOriginalDisplay[key];" +
							"        }" +
							"      });" +
							"    });" +
							"  }" +
							"})();",
					null
			);
			//检查并退出全屏
			webView.evaluateJavascript(
					"(function(){ return document.fullscreenElement != null; })();",
					(isFullscreenStr) -> {
						boolean isFullscreen = Boolean.parseBoolean(isFullscreenStr);
						Logger.verbose(LOG_TAG, "onPictureInPictureModeChanged: 退出 PiP 时全屏状态=" + isFullscreen);
						if (isFullscreen) {
							webView.evaluateJavascript("document.getElementById('fullScreenBtn').click();", null);
						}
					}
			);
		}
	}

	/**
	 * Routes every navigation back into the same WebView, tracks load and error state for the
	 * title bar and error overlay, and re-fetches plain GET requests itself.
	 */
	public class mWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// 非小程序界面收到跳转，则显示关闭按钮
			if (!showMinimize) {
				getCustomeTitleBar().setCloseIsShow(true);
			}
			// 刷新按钮透明度
			updateNavButtonsAlpha(view);
			return true;
		}

		/**
		 * 加载页面完成时ready
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The title bar switches to its video-card mode only for appId 312 while the current
			// URL contains "/videodetail", in any letter case.
			getCustomeTitleBar().setVideoCard(("312".equals(appId) && (webView.getUrl().toLowerCase().contains("/videodetail"))));
			Logger.debug(getLogTag(), "WEB【onPageFinished】:" + url);
			isFirstIn = false;
			// One-shot flag: history is cleared after the next finished page, and the flag is
			// reset so later pages keep their history.
			if (needClearHistory) {
				needClearHistory = false;
				webView.clearHistory();
			}
			// 页面加载完成后更新按钮透明度
			updateNavButtonsAlpha(view);
		}

		/**
		 * 页面开始加载
		 *
		 * @param view
		 * @param url
		 * @param favicon
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Logger.debug(getLogTag(), "WEB【onPageStarted】");
			// A new load hides any error overlay left by a previous failure.
			errorLayout.setVisibility(View.GONE);
			// 刷新按钮透明度
			updateNavButtonsAlpha(view);
		}

		@Override
		@SuppressWarnings("deprecation")
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Logger.debug(getLogTag(), "WEB【onReceivedError1】errorCode=" + errorCode + "， description=" + description);
			//网络下载错误
			setErrorLayoutVisible(true);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@RequiresApi(api = Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			Logger.debug(getLogTag(), "WEB【onReceivedError2】getErrorCode=" + error.getErrorCode() +
					",errMsg:" + error.getDescription());

			// 小程序模式下，除 ORB 拦截外的错误尝试刷新
			if (CommonWebActivity2.this.showMinimize && request.isForMainFrame()) {
				if(!error.getDescription().equals("net::ERR_BLOCKED_BY_ORB")){
					checkToRefresh();
				}
			}
			super.onReceivedError(view, request, error);
		}

		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			Logger.debug(getLogTag(), "WEB【onReceivedHttpError】getStatusCode=" + errorResponse.getStatusCode());
			super.onReceivedHttpError(view, request, errorResponse);
		}

		@Override
		@SuppressLint("WebViewClientOnReceivedSslError")
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			Logger.debug(getLogTag(), "WEB【onReceivedSslError】primaryError=" + (error == null ? "null" : error.getPrimaryError()));
			super.onReceivedSslError(view, handler, error);
		}

		/**
		 * Keeps the part before the first ';': "text/html; charset=UTF-8" gives "text/html"; null
		 * gives null.
		 */
		public final String extractMimeType(String contentType){
			if(contentType == null){
				return null;
			}
			String[] contentTypeArr = contentType.split(";");
			return contentTypeArr[0];
		}

		/**
		 * Reads only the second ';' segment and takes what follows its first '=': "text/html;
		 * charset=UTF-8" gives "UTF-8", while "text/html" gives null.
		 */
		public final String extractCharset(String contentType){
			if(contentType == null){
				return null;
			}
			String[] contentTypeArr = contentType.split(";");
			if(contentTypeArr.length <= 1){
				return null;
			}
			String charsetPair = contentTypeArr[1];
			if(!charsetPair.contains("=")){
				return null;
			}
			return charsetPair.substring(charsetPair.indexOf("=") + 1);
		}

		/**
		 * Media types are passed on without a charset; shouldInterceptRequest only adds a default
		 * charset for other types.
		 */
		public final boolean isMediaMime(String mime){
			return mime.startsWith("image") || mime.startsWith("audio") || mime.startsWith("video");
		}

		public final boolean isRedirectCode(int code) {
			return code >= 300 && code < 400;
		}

		/**
		 * Case-sensitive substring match on header names, so both "Cookie" and "Set-Cookie" count
		 * and "cookie" does not.
		 */
		public final boolean hasCookieHeader(Map<String, String> headers) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				if (header.getKey().contains("Cookie")) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Opens the URL through an IPv4 address from the DNS resolver (cache first, then a
		 * lookup), keeping the original host in the Host header and following redirects by hand.
		 * It returns null when no IP is found, a redirect cannot be followed, or any exception
		 * occurs, and the caller then lets WebView load the request itself.
		 */
		public final URLConnection openConnectionFollowRedirects(
				String path,
				Map<String, String> headers,
				String referer,
				int followUps
		){
			final int CONNECT_TIME_OUT = 30000;
			final int READ_TIME_OUT = 30000;
			try {
				URL origin = new URL(path);
				HttpURLConnection test = (HttpURLConnection) origin.openConnection();
				// 通过 DNS 解析获取主机 IP
				String[] ips = DNSResolver.getInstance().getIpv4ByHostFromCache(origin.getHost(), true);
				String ip = null;
				if(ips != null && ips.length > 0){
					ip = ips[0];
				} else{
					ip = DNSResolver.getInstance().getIPV4ByHost(origin.getHost());
				}

				if(ip != null){
					Logger.verbose("DoH recursiveRequest", "get IP: " +
							ip + " for host: " + origin.getHost() + " from pdns resolver success!");
					String transformed = path.replaceFirst(origin.getHost(), ip);
					URL newUrl = new URL(transformed);
					HttpURLConnection connection = (HttpURLConnection) newUrl.openConnection();
					if(headers != null){
						for (Map.Entry<String, String> header : headers.entrySet()) {
							connection.setRequestProperty(header.getKey(), header.getValue());
						}
					}
					connection.setRequestProperty("Host", origin.getHost());
					connection.setConnectTimeout(CONNECT_TIME_OUT);
					connection.setReadTimeout(READ_TIME_OUT);
					connection.setInstanceFollowRedirects(false);

					// For HTTPS to the same host as NetUrlConfig.mainUrl, TLS goes through
					// TlsSniSocketFactory and the certificate is checked against the Host header
					// rather than the IP in the rewritten URL.
					if(connection instanceof HttpsURLConnection){
						if(origin.getHost().equals(new URL(NetUrlConfig.mainUrl).getHost())){
							HttpsURLConnection conn = (HttpsURLConnection) connection;
							conn.setSSLSocketFactory(new TlsSniSocketFactory(
									(HttpsURLConnection) connection));
							// 设置主机验证
							conn.setHostnameVerifier(new HostnameVerifier(){
								@Override
								public boolean verify(String hostname, SSLSession session){
									String requestHost = conn.getRequestProperty("Host");
									Logger.verbose("setHostnameVerifier", "Host = " + requestHost);
									if(requestHost == null) {
										requestHost = conn.getURL().getHost();
									}
									return HttpsURLConnection.getDefaultHostnameVerifier()
											.verify(requestHost, session);
								}
							});
						}
					}

					// getResponseCode sends the request; automatic redirects were turned off above
					// so each 3xx is seen here.
					int code = connection.getResponseCode();
					if(isRedirectCode(code)) {
						// Redirect urls would not be intercepted
						if(hasCookieHeader(headers)) {
							return null;
						}
						String location = connection.getHeaderField("Location");
						if(location == null) {
							location = connection.getHeaderField("location");
						}
						// followUps counts the hops taken; the call made with followUps 20 gives
						// up, matching the limit noted in the comment below.
						if(location == null || followUps >= 20) {
							// No redirect url, or 20 hops followed already (as HttpURLConnection stops)
							return null;
						}

						if(!location.startsWith("http://") &&
								!location.startsWith("https://")) {
							// Location Path Relative
							URL context = new URL(path);
							location = context.getProtocol() + "://" + context.getHost() + location;
						}
						Logger.debug(getLogTag(), "code:" + code +
								"; location:" + location + "; path" + path);
						// The same headers, cookies included, go with every hop, and each hop
						// resolves its own host again.
						return openConnectionFollowRedirects(location, headers, path, followUps + 1);
					} else {
						Logger.debug(getLogTag(), "redirect finish");
						return connection;
					}
				} else{
					return null;
				}
			} catch(MalformedURLException e){
				Logger.error(getLogTag(), "recursiveRequest MalformedURLException");
				return null;
			} catch(IOException e){
				Logger.error(getLogTag(), "IOException: " + e.getClass().getName() + " - " + e.getMessage());
				return null;
			} catch(Exception e){
				Logger.error(getLogTag(), "unknown exception");
				return null;
			}
		}

		@Nullable
		@Override
		public WebResourceResponse shouldInterceptRequest(
				WebView view,
				WebResourceRequest request
		){
			String protocol = request.getUrl().getScheme().trim();
			String method = request.getMethod();

			Map<String, String> headers = request.getRequestHeaders();
			String path = request.getUrl().toString();
			Logger.debug(getLogTag(), "url:" + path);
			if((protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https"))
					&& method.equalsIgnoreCase("get")){
				try{
					Map<String, String> reqHeaders = new HashMap<>(headers);
					String cookie = CookieManager.getInstance().getCookie(path);
					if (cookie != null) {
						reqHeaders.put("Cookie", cookie);
					}
					URLConnection conn = openConnectionFollowRedirects(path, reqHeaders, null, 0);

					if(conn == null) {
						Logger.debug(getLogTag(), "connection null");
						return super.shouldInterceptRequest(view, request);
					}
					String contentType = conn.getContentType();
					String mime = extractMimeType(contentType);
					String charset = extractCharset(contentType);
					HttpURLConnection httpURLConnection = (HttpURLConnection) conn;

					int code = httpURLConnection.getResponseCode();
					String message = httpURLConnection.getResponseMessage();
					// WebResourceResponse rejects an empty reason phrase, so a placeholder is used
					// when the server sends none.
					if(message == null || message.isEmpty()) message = "Empty";
					Set<String> headerKeys = httpURLConnection.getHeaderFields().keySet();

					Logger.debug(getLogTag(), "code:" + httpURLConnection.getResponseCode());
					Logger.debug(getLogTag(), "mime:" + mime + "; charset:" + charset);
					if(TextUtils.isEmpty(mime)) {
						// Cannot discover response mime type
						Logger.debug(getLogTag(), "no MIME");
						return super.shouldInterceptRequest(view, request);
					}

					// Text responses without a declared charset get the platform default charset's
					// name; media responses keep a null charset.
					if(!isMediaMime(mime) && TextUtils.isEmpty(charset)){
						charset = Charset.defaultCharset().displayName();
					}
					WebResourceResponse response = new WebResourceResponse(mime, charset,
							httpURLConnection.getInputStream());


					response.setStatusCodeAndReasonPhrase(code, message);
					Map<String, String> responseHeaders = new HashMap<>();
					// The response header map holds one value per name, from getHeaderField, while
					// every Set-Cookie value is stored in CookieManager separately so repeated
					// cookies are not lost.
					for(String key : headerKeys){
						responseHeaders.put(key, httpURLConnection.getHeaderField(key));
						if ("Set-Cookie".equalsIgnoreCase(key)) {
							for (String value : httpURLConnection.getHeaderFields().get(key)) {
								CookieManager.getInstance().setCookie(path, value);
							}
						}
					}
					response.setResponseHeaders(responseHeaders);
					return response;
				} catch(Exception e){
					e.printStackTrace();
				}
			}
			return super.shouldInterceptRequest(view, request);
		}
	};



	/**
	 * 首次出错时刷新页面，再次出错时显示错误布局
	 */
	public final void checkToRefresh() {
		if (retryCount == 0) {
			retryCount++;
			Logger.verbose(LOG_TAG, "checkToRefresh:" + retryCount);
			reloadPage();
		} else {
			setErrorLayoutVisible(true);
		}
	}

	/**
	 * 重置刷新重试次数
	 */
	public final void resetRetryCount() {
		retryCount = 0;
	}

	/**
	 * Hiding sets GONE unconditionally; showing changes visibility only when the overlay is not
	 * already visible.
	 */
	public final void setErrorLayoutVisible(boolean show) {
		if (show) {
			if (errorLayout.getVisibility() != View.VISIBLE) {
				errorLayout.setVisibility(View.VISIBLE);
			}
		} else {
			errorLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends this.url through loadUrl, so cookies and user placeholders are applied before the
	 * request.
	 */
	private void initDatas() {
		loadUrl(this.url);
	}
	
	/**
	 * 打开更多操作的菜单.
	 */
	public final void showMoreChoiceMenu() {
		if (morePopWindow == null) {
			// 实例化更多菜单弹窗
			View.OnClickListener mItemsOnClick = new View.OnClickListener() {

				// 为弹出窗口实现监听类
				@Override
				public void onClick(View v) {
					morePopWindow.dismiss();
					try
					{
						int id = v.getId();
						// 刷新页面
						if(id == R.id.common_web_activity_more_choice_dialog_btn_reload)
						{
							reloadPage();
						}
						// 复制网页链接url至剪贴板
						else if (id == R.id.common_web_activity_more_dialog_btn_pick_copy)
						{
							// Copies the URL of the page currently shown, which can differ from
							// the starting url after navigation.
							com.selsatec.android.ToolKits.copyText(CommonWebActivity2.this, webView.getUrl());
							WidgetUtils.showToast(CommonWebActivity2.this, $$(R.string.sdk_common_web_activity_more_choice_copy_ok_hint)
									, WidgetUtils.ToastType.OK);
						}
						// 用其它应用打开
						else if (id == R.id.common_web_activity_more_dialog_btn_pick_openwith)
						{
							com.selsatec.android.ToolKits.openUrlWithOtherApp(CommonWebActivity2.this, webView.getUrl());
						}
						// 关闭页面 Close the current Activity
						else if (id == R.id.common_web_activity_more_dialog_btn_close)
						{
							// Close drops the applet from the cache and destroys the WebView
							// before finishing, so the next open of this appId starts with a fresh
							// page.
							releaseCachedApplet();
							destroyWebViewInstance();
							finish();
						}
					}
					catch (Exception e)
					{
						Logger.error(getLogTag(), e.getMessage());
						WidgetUtils.showAlert(CommonWebActivity2.this, $$(R.string.sdk_general_prompt)
								, $$(R.string.sdk_general_error));
					}
				}

			};

			morePopWindow = new MorenChoicePopWindow(this, mItemsOnClick);
		}

		// 显示窗口
		morePopWindow.showAtLocation(rightButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
	}
	
	/**
	 * Reloads whatever page is current, not the starting url, and does not reapply cookies through
	 * injectCookies.
	 */
	public final void reloadPage()
	{
		Logger.verbose(getLogTag(), "reloadPage:" + webView.getUrl());
		webView.reload();
	}
	
	/**
	 * Navigation made by the activity goes through here so cookies exist before the request;
	 * injectCookies may fill in user placeholders, and the returned URL is the one loaded.
	 */
	private void loadUrl(String url) {
		// 在页面加载前注入cookie
        String finalUrl = injectCookies(url);
        if (webView != null) {
			webView.loadUrl(finalUrl);
		}
    }

	/**
	 * Popup of the "more" menu: cancel uses the base class's own listener, while reload, copy,
	 * open-with and close all go to the activity's listener, which tells them apart by view id.
	 */
	public static class MorenChoicePopWindow extends ChoiceItemPopWindow
    {
		public Button reloadButton;
		public Button copyButton;
		public Button openWithButton;
		public Button cancelButton;
		public Button closeButton;

        public MorenChoicePopWindow(Activity context, View.OnClickListener itemsOnClick) {
            super(context, itemsOnClick
            		, R.layout.common_web_activity_more_choice_dialog, R.id.common_web_activity_more_choice_dialog_pop_layout);

            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

		@Override
		public void initContentViewComponents(View contentView)
		{
			reloadButton = contentView.findViewById(R.id.common_web_activity_more_choice_dialog_btn_reload);
			copyButton = contentView.findViewById(R.id.common_web_activity_more_dialog_btn_pick_copy);
			openWithButton = contentView.findViewById(R.id.common_web_activity_more_dialog_btn_pick_openwith);
			cancelButton = contentView.findViewById(R.id.common_web_activity_more_dialog_btn_cancel);
			closeButton = contentView.findViewById(R.id.common_web_activity_more_dialog_btn_close);

			cancelButton.setOnClickListener(createCancelClickListener());
			reloadButton.setOnClickListener(mItemsOnClick);
			copyButton.setOnClickListener(mItemsOnClick);
			openWithButton.setOnClickListener(mItemsOnClick);
			closeButton.setOnClickListener(mItemsOnClick);
		}
    }
	
	public static class H5ToNativeInterface {
		
		public Context context;
		
		public H5ToNativeInterface(Context context) {
			this.context = context;
		}
		
		/**
		 * 获取本地RosterElementEntity2
		 */
		public RosterElementEntity2 getCurrentUser() {

			try {
				return YYIMManager.getImClientManager().getLocalUserInfo();
			}catch(Exception e) {
				Logger.error(getLogTag(), e.getMessage());
			}

			return null;
		}
		
		@JavascriptInterface
		public void callBack(String result) {
		}

		@JavascriptInterface
		public void nativeCall(int type) {
		}
		
		/**
		 * 选择事件
		 * @param cmdData
		 */
		@JavascriptInterface
		public void openSelect(String cmdData) {
			if(TextUtils.isEmpty(cmdData)) return ;
			
			int type = 0;
			String data = "";
			try {
				JSONObject jsonObject = new JSONObject(cmdData);
				type = jsonObject.optInt("type");
				data = jsonObject.optString("data");
			} catch (JSONException e) {
				return ;
			}
			
			if(type == 2 && "getWallet".equals(data)) {
				//获取钱包
				RosterElementEntity user = getCurrentUser();
				if(user != null) {
					// The URL is posted rather than loaded because this runs off the UI thread;
					// onMessageEvent receives it on the main thread and loads it when it starts
					// with the coupon URL. The t parameter holds the current time in milliseconds,
					// so each posted URL differs.
					String storeUrl = Const.getCouponUrl() + "wallet.html?userId=" + user.getUser_uid() + 
							"&pfont=40px" + "&isWeb=0" + "&t=" + System.currentTimeMillis();
					EventBus.getDefault().post(storeUrl);
				}
			}else if(type == 4 && "getCustomer".equals(data.trim())) {
				//联系在线客服
				AlarmsFragment.openFriendChatting(context, "401462", "示例应用官方客服", "");
			}else if(type == 100) {
				if("go-talk".equals(data.trim())){
					//前往聊天
					YYIMEventManager.getTalkAction().run(context);
				}else if("go-xiazhu".equals(data.trim())){
					//前往投注
					YYIMEventManager.getBetAction().run(context);
				}
			}
		}

	}

	/**
	 * Standalone applets (appId 5 or 312 opened without an applet image) are not cached on
	 * minimize, and onDestroy destroys their WebView even in mini-program mode.
	 */
	public final boolean isStandaloneApplet() {
        return ("5".equals(appId) || "312".equals(appId)) && (appletImage == null);
    }

    /**
     * In mini-program mode, back and forward buttons are at full opacity when history allows the
     * move and dimmed to 0.3 otherwise; in other modes nothing changes.
     */
    public final void updateNavButtonsAlpha(WebView webView) {
        if (showMinimize) {
            if (webView.canGoBack()) {
                backButton.setAlpha(1.0f);
            } else {
                backButton.setAlpha(0.3f);
            }

            if (webView.canGoForward()) {
                backRightButton.setAlpha(1.0f);
            } else {
                backRightButton.setAlpha(0.3f);
            }
        }
    }

    /**
     * Does nothing when the page needs no session, is not under the coupon URL and has no appId.
     * Otherwise it deletes the five session cookies, fills placeholders such as "im_user_id={}"
     * (uid 7 gives "im_user_id=7"), and writes the IM and live ids and tokens, empty when a user
     * is missing. originalUrl must be non-null.
     */
    public final String injectCookies(String originalUrl) {
        CookieManager cookieManager = CookieManager.getInstance();
        // 无需用户会话、非商城url且没有appId时，不注入cookie
        if (!needsUserSession && !originalUrl.startsWith(Const.getCouponUrl())
                && (appId == null || appId.isBlank())) {
            return originalUrl; // 直接返回原始URL
        }
        RosterElementEntity imClientManagerLoginInfo = YYIMManager.getImClientManager().getLocalUserInfo();
        LiveUser imClientStreamerLoginInfo = YYIMManager.getLiveUser();
        cookieManager.setAcceptCookie(true);
        clearCookies(cookieManager, originalUrl);
        String finalUrl = originalUrl;
        if (hasUserPlaceholders(originalUrl)) {
            finalUrl = applyUserPlaceholders(originalUrl, imClientManagerLoginInfo, imClientStreamerLoginInfo);
            // The filled URL is cleared as well before placeholder cookies are written for it.
            clearCookies(cookieManager, finalUrl);
            setCookiesWithPlaceholders(cookieManager, originalUrl, finalUrl, imClientManagerLoginInfo, imClientStreamerLoginInfo);
        }
        setCookieValue(cookieManager, finalUrl, "im_user_id", imClientManagerLoginInfo == null ? "" : imClientManagerLoginInfo.getUser_uid());
        setCookieValue(cookieManager, finalUrl, "im_user_token", imClientManagerLoginInfo == null ? "" : imClientManagerLoginInfo.getToken());
        setCookieValue(cookieManager, finalUrl, "live_user_id", imClientStreamerLoginInfo == null ? "" : imClientStreamerLoginInfo.getId());
        setCookieValue(cookieManager, finalUrl, "live_user_token", imClientStreamerLoginInfo == null ? "" : imClientStreamerLoginInfo.getToken());
        if (imClientManagerLoginInfo != null) {
            setCookieValue(cookieManager, finalUrl, "token", imClientManagerLoginInfo.getToken());
        }
        // flush writes the cookies to storage before the page request is made.
        cookieManager.flush();
        return finalUrl;
    }

    public final void clearCookies(CookieManager cookieManager, String url) {
        // A cookie is matched by name, domain and path, so the deletion uses path=/ like the
        // cookies written later; Max-Age=0 and a past Expires both remove it.
        String expiryClear = "; Max-Age=0; Expires=Thu, 01-Jan-1970 00:00:00 GMT; path=/";
        cookieManager.setCookie(url, "im_user_id=" + expiryClear);
        cookieManager.setCookie(url, "im_user_token=" + expiryClear);
        cookieManager.setCookie(url, "live_user_id=" + expiryClear);
        cookieManager.setCookie(url, "live_user_token=" + expiryClear);
        cookieManager.setCookie(url, "token=" + expiryClear);
    }

    /**
     * Matches the literal braces only, so a URL-encoded placeholder such as %7B%7D is not seen.
     */
    public final boolean hasUserPlaceholders(String url) {
        return url.contains("im_user_id={}") || url.contains("im_user_token={}")
                || url.contains("live_user_id={}") || url.contains("live_user_token={}");
    }

    private String applyUserPlaceholders(String originalUrl, RosterElementEntity imClientManagerLoginInfo, LiveUser imClientStreamerLoginInfo) {
        String finalUrl = originalUrl;
        if (imClientManagerLoginInfo != null) {
            finalUrl = finalUrl.replace("im_user_id={}", "im_user_id=" + imClientManagerLoginInfo.getUser_uid());
            finalUrl = finalUrl.replace("im_user_token={}", "im_user_token=" + imClientManagerLoginInfo.getToken());
        }
        if (imClientStreamerLoginInfo != null) {
            finalUrl = finalUrl.replace("live_user_id={}", "live_user_id=" + imClientStreamerLoginInfo.getId());
            finalUrl = finalUrl.replace("live_user_token={}", "live_user_token=" + imClientStreamerLoginInfo.getToken());
        }
        return finalUrl;
    }

    /**
     * Writes a cookie only for names whose placeholder appeared in the original URL and whose user
     * object exists.
     */
    private void setCookiesWithPlaceholders(CookieManager cookieManager, String originalUrl, String finalUrl, RosterElementEntity imClientManagerLoginInfo, LiveUser imClientStreamerLoginInfo) {
        if (imClientManagerLoginInfo != null) {
            if (originalUrl.contains("im_user_id={}")) {
                cookieManager.setCookie(finalUrl, "im_user_id=" + imClientManagerLoginInfo.getUser_uid() + ";path=/");
            }
            if (originalUrl.contains("im_user_token={}")) {
                cookieManager.setCookie(finalUrl, "im_user_token=" + imClientManagerLoginInfo.getToken() + ";path=/");
            }
        }
        if (imClientStreamerLoginInfo != null) {
            if (originalUrl.contains("live_user_id={}")) {
                cookieManager.setCookie(finalUrl, "live_user_id=" + imClientStreamerLoginInfo.getId() + ";path=/");
            }
            if (originalUrl.contains("live_user_token={}")) {
                cookieManager.setCookie(finalUrl, "live_user_token=" + imClientStreamerLoginInfo.getToken() + ";path=/");
            }
        }
    }

    public final void setCookieValue(CookieManager cookieManager, String url, String key, String value) {
        // A null value becomes empty, so "im_user_id" with null is written as
        // "im_user_id=;path=/".
        String cookieString = key + "=" + (value == null ? "" : value) + ";path=/";
        cookieManager.setCookie(url, cookieString);
    }

	/**
	 * Minimize keeps the page alive through the WebView cache instead of destroying it.
	 */
	public final void onMinimizeClick(View view) {
		finishWithCache();
	}

	public final void onBackClick(View view) {
	    if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	public final void onForwardClick(View view) {
	    if (webView.canGoForward()) {
			webView.goForward();
		}
    }

    public final void onReloadClick(View view) {
	    reloadPage();
	}

    public final void onMoreClick(View view) {
	    showMoreChoiceMenu();
	}

	public final void onStoreClick(View view) {
		openStore();
	}

	public final void onWalletClick(View view) {
		// Loads through loadUrl so session cookies are set; onBackPressed restores the wallet
		// title when history returns to a wallet.html page.
		String userId = lu() != null ? lu().getUser_uid() : null;
		loadUrl(Const.getCouponUrl() + "wallet.html?userId=" + userId + "&pfont=43px&isWeb=0&t=" + System.currentTimeMillis());
	}

	public final void onRedPacketRecordClick(View view) {
		String userId = lu() != null ? lu().getUser_uid() : null;
		loadUrl(Const.getCouponUrl() + "redPacketRecord.html?userId=" + userId + "&pfont=43px&isWeb=0&t=" + System.currentTimeMillis());
	}
 
	/**
	 * 获取Log日志TAG
	 * @return
	 */
	public static String getLogTag() {
		return LOG_TAG;
	}

	/*
	* 本地下载
	* */
	public final void confirmDownload(String url ,String filename,  DialogInterface dialog, int  which){
		WidgetUtils.showToast(self(),
				self().getString(R.string.sdk_t_0110)
				, WidgetUtils.ToastType.INFO);
		new Thread(() -> downloadApk(url, filename)).start();
	}

	/**
	 * Streams the URL into the default cache directory under the given name, overwriting any
	 * earlier file, then opens it with OpenFileUtil. Any failure shows an error toast on the UI
	 * thread, because this method runs on the download thread.
	 */
	public final void downloadApk(String url ,String filename) {
		Logger.verbose(LOG_TAG,"开始下载,"+url);
		try {
			URL linkurl = new URL(url);

			URLConnection ucon = linkurl.openConnection();
			ucon.setReadTimeout(60000);
			ucon.connect();
			try (InputStream instream = ucon.getInputStream()) {
				if (instream == null) throw new RuntimeException("stream is null");

				File file = new File(ToolKits.getDefaultCacheDir(), filename);
				Logger.verbose(LOG_TAG, ToolKits.getDefaultCacheDir().getAbsolutePath());
				if (!file.exists()) {
					file.delete();
					file.createNewFile();// create the file
				}
				try (FileOutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[1024];
					int byteRead;
					// read returns -1 at end of stream; the loop also stops on a 0-byte read.
					while ((byteRead = instream.read(buffer)) > 0) {
						out.write(buffer, 0, byteRead);
					}
				}

				Logger.verbose(LOG_TAG, "下载完成");
				OpenFileUtil.openFile(self(),file.getAbsolutePath() );
			}
		} catch (Exception e) {
			self().runOnUiThread(() -> WidgetUtils.showToast(self(), self().getString(R.string.sdk_t_0111) + e.getMessage(),
					WidgetUtils.ToastType.ERROR));
			Logger.verbose(LOG_TAG,"下载遇到错误，" + e.getMessage());
		}
	}

	/**
	 * 截取url中的文件名称
	 *
	 * @param str
	 */

	public static String getFileNameFromUrl(String str) {
		String filename = null;
		String extension = "";
		str = Uri.decode(str);
		if (str != null) {
			int end = str.indexOf('?') ;
			if(end > 0) {
				str = str.substring(0,end);
			}
			if (!str.endsWith("/")){
				end = str.lastIndexOf('/') + 1;
				if (end > 0) {
					filename = str.substring(end);
				}
			}
		}
		if (filename == null)  filename= "downloadfile";
		int end = filename.indexOf('.');
		if (end > 0) {
			extension = filename.substring(end);
			filename = filename.substring(0, end);
		}
		return filename + extension;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return super.onTouchEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_SELECT_FILE ){
			if (filePathCallback == null) {
				return;
			}
			Uri[] results = null;
			if (resultCode == Activity.RESULT_OK && data != null) {
				String dataString = data.getDataString();
				if (dataString != null) {
					results = new Uri[]{Uri.parse(dataString)};
				}
			}
			filePathCallback.onReceiveValue(results);
			filePathCallback = null;
		}
	}

	@Override
	public void onBackPressed() {
		//视频播放页处理
		if("312".equals(appId) && (webView.getUrl() != null) && webView.getUrl().toLowerCase().contains("/videodetail")) {
			Logger.verbose(LOG_TAG, "onBackPressed: 视频详情页，检查视频播放状态，当前 isEnteringPip=" + isEnteringPip + ", isInPipMode=" + isInPictureInPictureMode());
			checkVideoPlayingWithCallback(() -> {
				Logger.verbose(LOG_TAG, "onBackPressed: 视频未播放，执行原返回逻辑");
				// 复用统一的返回逻辑
				webView.evaluateJavascript(
						"(function(){ return document.fullscreenElement != null; })();",
						(isFullscreenStr) -> {
							boolean isFullscreen = Boolean.parseBoolean(isFullscreenStr);
							if (isFullscreen) {
								webView.evaluateJavascript("document.getElementById('fullScreenBtn').click();", null);
							}
							
							if (webView.canGoBack()) {
								WebBackForwardList history = webView.copyBackForwardList();
								// canGoBack guarantees an entry before the current one, so index
								// current-1 is valid.
								String previousUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getOriginalUrl();
								webView.goBack();
								if (previousUrl != null && previousUrl.contains("wallet.html")) {
									setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_my_wallet));
								}
							} else {
								if (CommonWebActivity2.this.showMinimize) {
									finishWithCache();
								} else {
									CommonWebActivity2.super.onBackPressed();
								}
							}
						}
				);
			});
			// The callback above carries out the back action, so the normal path must not run as
			// well.
			return;
		}
		// 普通页面处理：退出全屏
		webView.evaluateJavascript(
				"(function(){ return document.fullscreenElement != null; })();",
				(isFullscreenStr) -> {
					boolean isFullscreen = Boolean.parseBoolean(isFullscreenStr);
					if (isFullscreen) {
						webView.evaluateJavascript("document.getElementById('fullScreenBtn').click();", null);
					}
				}
		);
		if (webView.canGoBack()) {
			WebBackForwardList history = webView.copyBackForwardList();
			String previousUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getOriginalUrl();
			webView.goBack();
			if (previousUrl != null && previousUrl.contains("wallet.html")) {
				setTitle(YYIMManager.getAppContext().getString(R.string.sdk_text_my_wallet));
			}
		} else {
			if (this.showMinimize) {
				finishWithCache();
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * 检查视频播放状态后执行回调，并在 5 秒后检查进入 PiP 是否超时
	 * @param execBack 检查完成后执行的回调函数
	 */
	public final void checkVideoPlayingWithCallback(Runnable execBack) {
		Logger.verbose(LOG_TAG, "evaluateVideoPlayingWithCallback: 开始检查视频播放状态");
		//延迟超时检查
		webView.postDelayed(() -> {
			onPipTimeout(execBack);
		}, 5000);
		String js = "(function() {"
				+ "var v = document.getElementById('videoPlayer');"
				+ "if(!v) { return JSON.stringify({exists: false, playing: false}); }"
				+ "return JSON.stringify({exists: true, playing: !v.paused, paused: v.paused});"
				+ "})()";
		//使用结果回调来判断是否播放
		webView.evaluateJavascript(js, (result) -> {
			handleVideoStateResult(execBack, result);
		});
	}

	/**
	 * Runs the back action only when a PiP attempt is still marked as in progress and the activity
	 * is not in PiP; otherwise it does nothing.
	 */
	public final void onPipTimeout(Runnable execBack) {
		if (isEnteringPip) {
			boolean isInPipMode = isInPictureInPictureMode();
			//如果还没进入 PiP，执行原返回逻辑
			if (!isInPipMode) {
				Logger.error(LOG_TAG, "evaluateVideoPlayingWithCallback: 进入 PiP 超时（5秒），执行原返回逻辑，当前 isEnteringPip=" + isEnteringPip + ", isInPipMode=" + isInPipMode);
				isEnteringPip = false;
				if (execBack != null) {
					execBack.run();
				}
			} else {
				Logger.verbose(LOG_TAG, "evaluateVideoPlayingWithCallback: 超时检查时已进入 PiP，无需执行原返回逻辑");
			}
		}
	}

	/**
	 * Unwraps the double-encoded result: removing quotes and backslashes turns
	 * "{\"exists\":true,\"playing\":true,...}" into "{exists:true,playing:true,...}", which
	 * matches "playing:true". A playing video triggers a PiP attempt; otherwise, or on any
	 * exception, the back action runs at once.
	 */
	public final void handleVideoStateResult(Runnable execBack, String result) {
		try {
			boolean isPlaying = false;
			boolean isExists = false;
			
			if (result != null && !result.equals("null") && !result.equals("\"null\"")) {
				// 移除引号和转义字符
				String cleanResult = result.replace("\"", "").replace("\\", "");
				
				// 检查是否是JSON格式
				if (cleanResult.contains("playing")) {
					if (cleanResult.contains("\"playing\":true") || cleanResult.contains("playing:true")) {
						isPlaying = true;
					}
					
					if (cleanResult.contains("\"exists\":true") || cleanResult.contains("exists:true")) {
						isExists = true;
					}
				} else {
					// 简单的true/false字符串
					isPlaying = Boolean.parseBoolean(result);
					isExists = true;
				}
			}

			Logger.verbose(LOG_TAG, "evaluateVideoPlayingWithCallback: 视频存在=" + isExists + ", 播放中=" + isPlaying);
			
			//保存视频播放状态
			isVideoPlaying = isPlaying;
			//视频播放中则尝试进入画中画，超时由延迟检查执行原返回逻辑
			if (isPlaying) {
				enterPipIfVideo();
				return;
			}
			
			//执行回调
			Logger.verbose(LOG_TAG, "evaluateVideoPlayingWithCallback: 视频未播放，执行原返回逻辑");
			if (execBack != null) {
				execBack.run();
			}
		} catch (Exception e) {
			Logger.debug(LOG_TAG, "evaluateVideoPlayingWithCallback: 解析视频状态失败" + e);
			//解析失败，执行原返回逻辑
			if (execBack != null) {
				execBack.run();
			}
		}
	}

	/**
	 * 当用户按 Home 键离开应用时
	 * appId=312 时检查视频播放状态并尝试进入画中画
	 */
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();

		if ("312".equals(appId)) {
			//直接在 JavaScript 中检查视频播放状态
			checkVideoPlayingOnLeave();
		}
	}

	/**
	 * 广播接收器
	 * 接收画中画播放按钮的点击事件
	 * 注册时机由 onStart/onStop/onDestroy 统一管理
	 * 动态注册/注销防止重复注册或 Leak
	 */
	public BroadcastReceiver playPauseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("ACTION_TOGGLE_PLAY_PAUSE".equals(intent.getAction())) {
				//执行 JavaScript 来切换播放/暂停状态
				webView.evaluateJavascript(
						"(function() {" +
								"var v = document.getElementById('videoPlayer');" +
								"if(!v) return false;" +
								"if(v.paused){v.play();}else{v.pause();}" +
								"return !v.paused;" +
								"})()",
						raw -> onPlayStateResult(raw)
				);
			}
		}

		private void onPlayStateResult(String raw) {
			isVideoPlaying = "true".equals(raw);
			//尝试进入画中画
			enterPipIfVideo();
		}
	};
	
	/**
	 * 检查视频播放状态，并尝试进入画中画
	 */
	public void checkVideoPlayingOnLeave() {
		webView.evaluateJavascript(
				"(function() {" +
						"var v = document.getElementById('videoPlayer');" +
						"if(!v) return false;" +
						"return !v.paused;" +
						"})()",
				raw -> onVideoPlayingUpdate(raw)
		);
	}

	/**
	 * 画中画状态下关闭当前视频页面
	 */
	public static void closePipActivity() {
		WeakReference<CommonWebActivity2> reference = pipActivity;
		if (reference == null) {
			return;
		}
		CommonWebActivity2 activity = reference.get();
		if (activity != null && !activity.isFinishing()) {
			if (activity.isDestroyed()) {
				return;
			}
			if (activity.isInPictureInPictureMode()) {
				activity.releaseCachedApplet();
				activity.destroyWebViewInstance();
				activity.finishAndRemoveTask();
			}
		}
	}

	/**
	 * 尝试进入画中画
	 * 检查是否是视频页，如果是则进入 PiP 模式
	 */
	public final void enterPipIfVideo() {
		if ("312".equals(appId)
				&& webView.getUrl() != null
				&& webView.getUrl().toLowerCase().contains("/videodetail")) {

			//防止重复调用
			if (isEnteringPip) {
				Logger.verbose(LOG_TAG, "enterPip: 正在进入 PiP，忽略重复调用");
				return;
			}
			
			isEnteringPip = true;
			Logger.verbose(LOG_TAG, "enterPip: 开始进入 PiP 模式，当前 isEnteringPip=" + isEnteringPip);
			
			//创建播放和暂停的图标
			Icon playIcon = Icon.createWithResource(this, R.drawable.ic_play);
			Icon pauseIcon = Icon.createWithResource(this, R.drawable.ic_pause);

			//创建 PendingIntent 用于广播通知
			Intent intent = new Intent("ACTION_TOGGLE_PLAY_PAUSE");
			// Targeting the app's own package makes the broadcast explicit, so the receiver
			// registered as not exported in onStart still gets it.
			intent.setPackage(getPackageName());

			// Same request code and intent each time, so repeated calls reuse one PendingIntent.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(
					this,
					0,
					intent,
					PendingIntent.FLAG_IMMUTABLE
			);

			//创建 RemoteAction
			RemoteAction playAction = new RemoteAction(playIcon, "播放", "播放", pendingIntent);
			RemoteAction pauseAction = new RemoteAction(pauseIcon, "暂停", "暂停", pendingIntent);

			//检查视频元素是否存在
			webView.evaluateJavascript(
					"(function() {" +
							"  var video = document.getElementById('videoPlayer');" +
							"  return video != null;" +
							"})();",
					(videoExistsStr) -> {
						boolean videoExists = Boolean.parseBoolean(videoExistsStr);
						Logger.verbose(LOG_TAG, "enterPip: 视频元素存在=" + videoExists);
						
						if (!videoExists) {
							Logger.error(LOG_TAG, "enterPip: 视频元素不存在，无法进入 PiP");
							isEnteringPip = false;
							return;
						}
						
						//获取视频的宽高比
						webView.evaluateJavascript(
								"(function() {" +
										"  var video = document.getElementById('videoPlayer');" +
										"  if(!video) return null;" +
										"  var width = video.videoWidth || video.clientWidth || 16;" +
										"  var height = video.videoHeight || video.clientHeight || 9;" +
										"  return width + ':' + height;" +
										"})();",
								(ratioStr) -> {
									enterPipWithRatio(playAction, pauseAction, ratioStr);
								}
						);
					}
			);
		} else {
			Logger.verbose(LOG_TAG, "enterPip: 条件不满足，appId=" + appId + ", url=" + webView.getUrl() + ", SDK=" + Build.VERSION.SDK_INT);
			isEnteringPip = false;
		}
	}

	/**
	 * 使用获取的宽高比进入 PiP
	 */
	public final void enterPipWithRatio(RemoteAction playAction, RemoteAction pauseAction, String ratioStr) {
		Rational ratio;

		if (ratioStr != null && !ratioStr.equals("null") && !ratioStr.equals("\"null\"")) {
			try {
				//移除引号
				String cleanRatio = ratioStr.replace("\"", "");
				String[] parts = cleanRatio.split(":");
				if (parts.length == 2) {
					int width = Integer.parseInt(parts[0]);
					int height = Integer.parseInt(parts[1]);

					//验证宽高比是否合理
					if (width > 0 && height > 0) {
						//如果高>宽，使用 9:16 竖屏；否则使用 16:9 横屏
						if (height > width) {
							//竖屏视频
							ratio = new Rational(9, 16);
						} else {
							//横屏视频
							ratio = new Rational(16, 9);
						}
						Logger.verbose(LOG_TAG, "enterPip: 获取到视频宽高比=" + width + "x" + height);
					} else {
						ratio = new Rational(16, 9);
					}
				} else {
					ratio = new Rational(16, 9);
				}
			} catch (NumberFormatException e) {
				Logger.error(LOG_TAG, "enterPip: 解析宽高比失败，使用默认值" + e);
				ratio = new Rational(16, 9);
			}
		} else {
			Logger.error(LOG_TAG, "enterPip: 无法获取视频宽高比，使用默认值 16:9");
			ratio = new Rational(16, 9);
		}

		//创建 PictureInPictureParams
		//根据视频播放状态显示对应的图标：播放时显示暂停图标，暂停时显示播放图标
		RemoteAction currentAction = isVideoPlaying ? pauseAction : playAction;
		PictureInPictureParams params = new PictureInPictureParams.Builder()
				.setActions(Collections.singletonList(currentAction))
				.setAspectRatio(ratio)
				.build();

		//先检查是否已在 PiP 模式，避免重复调用
		if (isInPictureInPictureMode()) {
			Logger.verbose(LOG_TAG, "enterPip: 已在 PiP 模式，刷新参数");
			setPictureInPictureParams(params);
			isEnteringPip = false;
		} else {
			//尝试进入 PiP，带重试机制
			Logger.verbose(LOG_TAG, "enterPip: 准备进入 PiP 模式");
			Logger.verbose(LOG_TAG, "enterPip: 优先尝试直接进入 PiP（不依赖全屏）");
			enterPipWithRetry(params, 0);
			//同时检查全屏状态，未全屏时点击全屏按钮
			webView.evaluateJavascript(
					"(function(){ return document.fullscreenElement != null; })();",
					(isFullscreenStr) -> {
						boolean isFullscreen = Boolean.parseBoolean(isFullscreenStr);
						Logger.verbose(LOG_TAG, "enterPip: 当前全屏状态=" + isFullscreen);
						
						if (!isFullscreen) {
							//未全屏，点击全屏按钮作为辅助操作
							Logger.verbose(LOG_TAG, "enterPip: 未全屏，尝试点击全屏按钮（辅助操作）");
							String js = "document.getElementById('fullScreenBtn').click();";
							webView.evaluateJavascript(js, null);
						} else {
							Logger.verbose(LOG_TAG, "enterPip: 检测到已全屏，进入 PiP 应该更顺利");
						}
					}
			);
		}
	}

	/**
	 * 验证 PiP 是否真的进入了
	 */
	public final void verifyPipEntered(int retryCount, PictureInPictureParams params) {
		if (!isInPictureInPictureMode()) {
			Logger.error(LOG_TAG, "enterPipWithRetry: 进入 PiP 后验证失败，可能未成功");
			if (retryCount < 2) {
				Logger.verbose(LOG_TAG, "enterPipWithRetry: 准备重试");
				enterPipWithRetry(params, retryCount + 1);
			} else {
				isEnteringPip = false;
			}
		} else {
			Logger.verbose(LOG_TAG, "enterPipWithRetry: 进入 PiP 验证成功");
		}
	}

	/**
	 * 重试进入 PiP（状态异常，延迟后重试）
	 */
	public final void retryEnterPipDelayed(PictureInPictureParams params, int retryCount) {
		enterPipWithRetry(params, retryCount + 1);
	}

	/**
	 * 重试进入 PiP（异常后重试）
	 */
	public final void retryEnterPipAfterError(PictureInPictureParams params, int retryCount) {
		enterPipWithRetry(params, retryCount + 1);
	}

	/**
	 * 处理 JavaScript 返回的视频播放状态 → 更新状态并尝试进入画中画
	 */
	public final void onVideoPlayingUpdate(String raw) {
		isVideoPlaying = Boolean.parseBoolean(raw);
		enterPipIfVideo();
	}

	/**
	 * 处理 JavaScript 返回的全屏确认状态 → 全屏稳定则进入 PiP，否则继续重试
	 */
	public final void checkFullscreenAndEnterPip(PictureInPictureParams params, int retryCount, String fullscreenStr) {
		boolean isFullscreen = Boolean.parseBoolean(fullscreenStr);
		Logger.verbose(LOG_TAG, "checkFullscreenAndEnterPip: 确认全屏状态=" + isFullscreen);

		if (isFullscreen) {
			//全屏状态稳定，再等待一点时间后进入 PiP
			webView.postDelayed(() -> enterPipAfterFullscreenStable(params), 200);
		} else {
			Logger.error(LOG_TAG, "checkFullscreenAndEnterPip: 全屏状态不稳定，继续重试");
			checkFullscreenRetry(params, retryCount + 1);
		}
	}

	/**
	 * 延迟后再次检查全屏状态，达到最大次数后直接进入 PiP
	 */
	public final void checkFullscreenRetry(PictureInPictureParams params, int retryCount) {
		if (retryCount >= 6) {
			Logger.error(LOG_TAG, "checkFullscreenAndEnterPip: 达到最大重试次数，使用重试机制直接尝试进入 PiP");
			enterPipWithRetry(params, 0);
			return;
		}
		webView.postDelayed(() -> scheduleFullscreenCheck(retryCount, params), 500);
	}

	/**
	 * 计算下一次重试的延迟时间
	 * @param retryCount 当前重试次数
	 * @return 延迟时间（毫秒）
	 */
	private long getFullscreenRetryDelay(int retryCount) {
		if (retryCount == 0) {
			return 600;
		} else {
			return 400;
		}
	}

	/**
	 * 处理全屏状态稳定后的进入 PiP
	 */
	public final void enterPipAfterFullscreenStable(PictureInPictureParams params) {
		Logger.verbose(LOG_TAG, "checkFullscreenAndEnterPip: 全屏已确认，使用重试机制进入 PiP");
		//使用重试机制进入 PiP
		enterPipWithRetry(params, 0);
	}

	/**
	 * 带重试机制的进入 PiP 方法
	 * 最多尝试 3 次，异常时延迟 300ms 重试
	 * @param params PictureInPictureParams
	 * @param retryCount 当前重试次数
	 */
	public final void enterPipWithRetry(PictureInPictureParams params, int retryCount) {
		if (retryCount >= 3) {
			Logger.error(LOG_TAG, "enterPipWithRetry: 达到最大重试次数，放弃进入 PiP");
			isEnteringPip = false;
			return;
		}

		try {
			//检查 Activity 状态
			if (isFinishing()) {
				Logger.error(LOG_TAG, "enterPipWithRetry: Activity 正在结束，无法进入 PiP");
				isEnteringPip = false;
				return;
			}
			
			if (isDestroyed()) {
				Logger.error(LOG_TAG, "enterPipWithRetry: Activity 已销毁，无法进入 PiP");
				isEnteringPip = false;
				return;
			}
			
			//检查是否已在 PiP 模式
			if (isInPictureInPictureMode()) {
				Logger.verbose(LOG_TAG, "enterPipWithRetry: 已在 PiP 模式");
				isEnteringPip = false;
				return;
			}
			
		//尝试进入 PiP
		enterPictureInPictureMode(params);
		Logger.verbose(LOG_TAG, "enterPipWithRetry: 第" + (retryCount + 1) + "次尝试进入 PiP 成功");
		
		//验证是否真的进入了 PiP 模式
		//注意：不在这里重置 isEnteringPip，在 PiP 验证完成后统一处理
		webView.postDelayed(() -> {
			verifyPipEntered(retryCount, params);
		}, 500);
		} catch (IllegalStateException e) {
			Logger.debug(LOG_TAG, "enterPipWithRetry: 进入 PiP 失败，状态异常" + e);
			//状态异常，延迟后重试
			if (retryCount < 2) {
				Logger.verbose(LOG_TAG, "enterPipWithRetry: 状态异常，延迟后重试");
				webView.postDelayed(() -> retryEnterPipDelayed(params, retryCount), 300);
			} else {
				//重置标记，允许再次尝试
				isEnteringPip = false;
			}
		} catch (Exception e) {
			Logger.debug(LOG_TAG, "enterPipWithRetry: 进入 PiP 失败" + e);
			if (retryCount < 2) {
				Logger.verbose(LOG_TAG, "enterPipWithRetry: 异常，延迟后重试");
				webView.postDelayed(() -> retryEnterPipAfterError(params, retryCount), 300);
			} else {
				//重置标记，允许再次尝试
				isEnteringPip = false;
			}
		}
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onStart() {
		super.onStart();
		//注册事件总线
		EventBus.getDefault().register(this);

		//动态注册广播接收器，防止重复注册
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("ACTION_TOGGLE_PLAY_PAUSE");
			// From Android 14, receivers registered at runtime must state whether they are
			// exported; older versions use the plain call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				ContextCompat.registerReceiver(this, playPauseReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(playPauseReceiver, filter);
			}
			receiverRegistered = true;
		}
	}

	@Override
    public void onStop() {
        super.onStop();
        //取消注册事件总线
        EventBus.getDefault().unregister(this);
        //只有不在画中画模式时才清理资源
        if (!isInPictureInPictureMode()) {
            if (receiverRegistered) {
                unregisterReceiver(playPauseReceiver);
                receiverRegistered = false;
            }
        }
    }

	@Override
	public void onDestroy() {
		//如果广播接收器未在 onStop 中释放，在这里释放
		if (receiverRegistered) {
			unregisterReceiver(playPauseReceiver);
			receiverRegistered = false;
		}
		
		//非小程序模式或独立小程序时销毁 WebView
		if (!showMinimize || isStandaloneApplet()) {
			destroyWebViewInstance();
		}
		super.onDestroy();
	}

	/**
	 * EventBus delivers each posted String here on the main thread; only URLs under the coupon URL
	 * are loaded, the rest are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) // 声明订阅方法
    public void onMessageEvent(String eventData) {
		if (!TextUtils.isEmpty(eventData) && eventData.startsWith(Const.getCouponUrl())) {
			loadUrl(eventData);
		}
    }

	/**
	 * 缓存当前小程序及其 WebView 后关闭界面
	 */
	public void finishWithCache() {
		if (!isStandaloneApplet()) {
			AppletListBean appletListBean = new AppletListBean();
			appletListBean.appletName = title;
			appletListBean.appletImage = appletImage;
			appletListBean.appletId = appId;
			appletListBean.appletUrl = (webView.getUrl());
			YYIMManager.webViewCache.put(appId, webView);
			YYIMManager.cacheApplet(appletListBean);
            YYIMManager.webViewCount = 0;
		}
		finish();
	}

	/**
	 * 小程序模式下释放缓存的小程序
	 */
	public final void releaseCachedApplet() {
		if (showMinimize) {
			YYIMManager.removeCachedApplet(appId);
		}
	}

	// 通知服务端用户打开了红包商城
	public static void notifyAppletOpened(RosterElementEntity2 relative) {
		HttpRestHelper.submitAppletOpen(RED_STORE_APPLET_ID, relative.getUser_uid());
	}

	/**
	 * Reports the open only when lu() yields an object with a non-empty uid.
	 */
	public final void reportUserOpenAsync() {
		RosterElementEntity2 rosterInfo = lu();
		if (rosterInfo != null && !TextUtils.isEmpty(rosterInfo.getUser_uid())) {
			MBThreadPoolExecutor.runInBackground(() -> notifyAppletOpened(rosterInfo));
		}
	}

	/**
	 * download
	 */
	public static void onCancelDownload(DialogInterface dialog, int which) {
		Logger.verbose(LOG_TAG, "取消下载");
	}

	/**
	 * Runs on a background thread: refreshes the applet list, looks up the red store and returns
	 * the result to the main thread.
	 */
	public final void loadAppletAsync() {
		AppletUtils.fetchApplets();
		AppletListBean bean = AppletUtils.findApplet(RED_STORE_APPLET_ID);
		MBThreadPoolExecutor.runOnMainThread(() -> onAppletLoaded(bean));
	}

	/**
	 * Skips opening when the activity is already finishing by the time the lookup completes.
	 */
	public final void onAppletLoaded(AppletListBean bean) {
		if (isFinishing()) return;
		if (bean != null) {
			openApplet(bean);
		} else {
			showRedStoreUnavailable();
		}
	}

	/**
	 * A missing applet or one without a URL only shows the unavailable toast; otherwise the open
	 * is reported and the store opens in a new instance without title bar, with the source
	 * parameter added.
	 */
	public final void openApplet(AppletListBean bean) {
		if (bean == null || TextUtils.isEmpty(bean.appletUrl)) {
			showRedStoreUnavailable();
			return;
		}

		reportUserOpenAsync();
		String appletUrl = appendSourceParam(bean.appletUrl);
        Intent intent = IntentFactory.buildCommonWebIntentNoTitleBar(
                this, appletUrl, bean.appletName, bean.appletImage, bean.appletId);
        startActivity(intent);
	}

	/**
	 * Uses the applet list already loaded when it contains the store, and fetches the list in the
	 * background only when it does not.
	 */
	public final void openStore() {
		AppletListBean bean = AppletUtils.findApplet(RED_STORE_APPLET_ID);
		if (bean != null) {
			openApplet(bean);
			return;
		}
		MBThreadPoolExecutor.runInBackground(() -> loadAppletAsync());
	}

	public final void showRedStoreUnavailable() {
		WidgetUtils.showToast(this, "红包商城暂不可用", WidgetUtils.ToastType.INFO);
	}

	public final String appendSourceParam(String urlString) {
		if (TextUtils.isEmpty(urlString)) {
			return urlString;
		}

		try {
			Uri uri = Uri.parse(urlString);
			String source = uri.getQueryParameter(SOURCE_PARAM);
			if (!TextUtils.isEmpty(source)) {
				return urlString;
			}
			return uri.buildUpon()
					.appendQueryParameter(SOURCE_PARAM, SOURCE_ANDROID)
					.build()
					.toString();
		} catch (Exception e) {
			Logger.error(LOG_TAG, "Append red store source failed: " + e.getMessage());
			String separator = urlString.contains("?") ? "&" : "?";
			return urlString + separator + SOURCE_PARAM + "=" + SOURCE_ANDROID;
		}
	}

	/**
	 * 检查小程序地址的访问状态，再到主线程查询备用地址
	 */
	public final void fetchBackupUrlsAsync() {
		String httpErrorStatus = NetWorkUtils.getHttpErrorStatus(url);
		MBThreadPoolExecutor.runOnMainThread(() -> queryBackupUrls(httpErrorStatus));
	}

	/**
	 * 设置地址并加载
	 * @param url
	 */
	public final void setUrlAndInit(String url) {
		this.url = url;
		this.initDatas();
	}

	/**
	 * 未找到可用备用IP时上报错误，然后加载新地址并清空历史
	 * @param urlAvailable
	 * @param errCode
	 * @param backupUrl
	 * @param routeUrl
	 */
	public final void openAppletWithBackup(boolean urlAvailable, String errCode, String backupUrl, String routeUrl) {
		if (!urlAvailable) {
			new ReportAppletOpenErrorRequest(
					selfContext, appId, errCode, ToolKits.getCurrentUserUid()
					, SystemUtil.getDeviceSignature(), backupUrl).execute();
		}
		this.loadUrl(routeUrl);
		webView.clearHistory();
	}

	/**
	 * 加载地址并清空历史
	 * @param url
	 */
	public final void loadFallbackUrl(String url) {
		this.loadUrl(url);
		webView.clearHistory();
	}

	/**
	 * 备用地址不可访问时，逐个替换备用IP查找可用地址
	 * @param backupUrl
	 */
	public final void tryBackupUrls(String backupUrl) {
		String httpErrorStatus = NetWorkUtils.getHttpErrorStatus(backupUrl);
		if (httpErrorStatus != null) {
			String newUrl = null;
			boolean urlAvailable = false;
			for (String bakIp : GetAppletBakUrlIpListTask.ipList) {
				newUrl = UtilsKt.hideIpAddresses(backupUrl, bakIp);
				if (NetWorkUtils.isUrlAvailable(newUrl)) {
					urlAvailable = true;
					break;
				}
			}
			Logger.verbose("newUrl", newUrl);

			final boolean finalUrlAvailable = urlAvailable;
			final String finalNewUrl = newUrl;
			MBThreadPoolExecutor.runOnMainThread(() -> openAppletWithBackup(finalUrlAvailable, httpErrorStatus, backupUrl, finalNewUrl));
			return;
		}
		MBThreadPoolExecutor.runOnMainThread(() -> loadFallbackUrl(backupUrl));
	}

	/**
	 * 没有备用地址时上报错误并加载原地址，否则在后台尝试备用地址
	 * @param httpErrorStatus
	 * @param info
	 */
	public final void handleBackupUrlResult(String httpErrorStatus, String info) {
		if (TextUtils.isEmpty(info)) {
			new ReportAppletOpenErrorRequest(selfContext, appId, httpErrorStatus, ToolKits.getCurrentUserUid()
					, SystemUtil.getDeviceSignature(), url).execute();
			loadUrl(url);
		} else {
			MBThreadPoolExecutor.runInBackground(() -> tryBackupUrls(info));
		}
	}

	/**
	 * 地址可访问时直接加载，否则查询备用地址
	 * @param httpErrorStatus
	 */
	public final void queryBackupUrls(String httpErrorStatus) {
		if (httpErrorStatus == null) {
			this.initDatas();
			return;
		}

		new QueryAppletBakUpUrlInfo(selfContext,
				info -> this.handleBackupUrlResult(httpErrorStatus, info)

		).execute(appId);
	}

	/**
	 * The red store page opened without a title bar is the only case that gets the injectedObject
	 * bridge.
	 */
	public final boolean isRedStoreInjectEnabled() {
        return hideTitleBar && RED_STORE_APPLET_ID.equals(appId);
    }

    /**
     * Exposed as window.injectedObject. BackOnclick is called on WebView's script thread, so it
     * moves to the UI thread before running onBackPressed, and does nothing once the activity is
     * finishing.
     */
    public class RedStoreInjectedObject {
		@JavascriptInterface
		public void BackOnclick() {
            runOnUiThread(this::goBackIfNotFinishing);
        }

		public final void goBackIfNotFinishing() {
            if (!isFinishing()) {
                onBackPressed();
            }
        }
    }

	/**
	 * 确认全屏状态
	 */
	public final void confirmFullscreenState(PictureInPictureParams params, int attempt) {
		webView.evaluateJavascript(
				"(function(){ return document.fullscreenElement != null; })();",
				(confirmFullscreenStr) -> checkFullscreenAndEnterPip(params, attempt, confirmFullscreenStr)
		);
	}

	/**
	 * One polling step of the fullscreen wait; the result goes to handleFullscreenCheckResult with
	 * the same attempt number.
	 */
	public final void scheduleFullscreenCheck(int attempt, PictureInPictureParams params) {
		webView.evaluateJavascript(
				"(function(){ return document.fullscreenElement != null; })();",
				(postDelayFullscreenStr) -> handleFullscreenCheckResult(attempt, params, postDelayFullscreenStr)
		);
	}

	/**
	 * Routes the reading: fullscreen starts the delayed confirmation, otherwise the wait continues
	 * or gives up.
	 */
	public final void handleFullscreenCheckResult(int attempt, PictureInPictureParams params, String fullscreenStr) {
		boolean isFullscreen = Boolean.parseBoolean(fullscreenStr);
		Logger.verbose(LOG_TAG, "checkFullscreenAndEnterPip: 第" + (attempt + 1) + "次检查，全屏状态=" + isFullscreen);

		if (isFullscreen) {
			handleFullscreenDetected(attempt, params);
		} else {
			handleFullscreenNotDetected(attempt, params);
		}
	}

	/**
	 * Waits 600 ms on attempt 0 and 400 ms later, then checks again before entering PiP.
	 */
	private void handleFullscreenDetected(int attempt, PictureInPictureParams params) {
		long delay = getFullscreenRetryDelay(attempt);
		Logger.verbose(LOG_TAG, "checkFullscreenAndEnterPip: 检测到全屏，等待 " + delay + "ms 后确认");

		webView.postDelayed(() -> {
			confirmFullscreenState(params, attempt);
		}, delay);
	}

	/**
	 * From attempt 4 on it stops waiting and enters PiP directly; earlier attempts poll again with
	 * the next number, e.g. attempt 1 polls again as attempt 2 after 500 ms.
	 */
	private void handleFullscreenNotDetected(int attempt, PictureInPictureParams params) {
		Logger.verbose(LOG_TAG, "checkFullscreenAndEnterPip: 还未全屏，继续等待");

		if (attempt >= 4) {
			Logger.error(LOG_TAG, "checkFullscreenAndEnterPip: 全屏操作可能失败，尝试直接进入 PiP");
			enterPipWithRetry(params, 0);
		} else {
			checkFullscreenRetry(params, attempt + 1);
		}
	}

	/**
	 * Stops loading before destroying, so no callbacks reach a destroyed view; the field keeps
	 * pointing at the destroyed instance afterwards.
	 */
	public final void destroyWebViewInstance() {
		if (webView != null) {
			webView.stopLoading();
			webView.destroy();
		}
	}

}
