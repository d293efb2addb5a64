package com.mt.jxf.ui.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.welvarix.commonlibrary.utils.DensityUtil;
import com.welvarix.commonlibrary.utils.NetworkUtils;
import com.mt.jxf.R;
import com.mt.jxf.stastic.ErrorReporter;
import com.mt.jxf.ui.utils.JsTools;
import com.mt.jxf.ui.utils.UiUtils;

public class CommonWebView extends WebView {
    private ProgressBar progressBar;
    /**
     * Captured in init and used for dialogs, strings, connectivity checks and the JS bridge.
     */
    private Context context;
    /**
     * Always this view, so the anonymous clients can refer to it directly.
     */
    private WebView webView;

    /**
     * Receives file-chooser requests from the page; while null, the WebView's default chooser
     * handling is used.
     */
    private FileChooseCallBack fileChooseCallBack;

    public interface FileChooseCallBack {
        void callBack(ValueCallback<Uri[]> filePathCallback);
    }

    public CommonWebView(Context context) {
        super(context);
        init(context, null);
    }


    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Shared by all three constructors; attrs is null when the view is built in code, so the
     * background check is skipped and the dark default applies.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        webView = this;
        progressBar = new ProgressBar(
                context, null,
                android.R.attr.progressBarStyleHorizontal);
        // Full width and 3 dp tall, a thin strip along the top of the page.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(context, 3));
        progressBar.setLayoutParams(layoutParams); // 设置加载条布局参数
        Drawable progressDrawable = ContextCompat.getDrawable(context, R.drawable.common_webview_pb_bg);
        progressBar.setProgressDrawable(progressDrawable);

        // Added as a child of the WebView itself, which is why onScrollChanged has to move it with
        // the scroll offset.
        addView(progressBar);

        boolean isSetBg = false;
        if (attrs != null) {
            // Requests only android:background, so index 0 of the result refers to that single
            // attribute.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.background
            });
            try {
                if (typedArray.hasValue(0)) {
                    isSetBg = true;
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if hasValue throws.
                typedArray.recycle();
            }
        }
        if (!isSetBg) {
            setBackgroundColor(UiUtils.getColor2(R.color.color_1E1E1E));
        }
    }

    /**
     * Lighter setup: no client is installed, so there is no error handling, URL interception,
     * native dialogs or progress updates.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initAnimView(String startUrl) {
        JsTools jsTools = new JsTools(context, webView);
        webView.addJavascriptInterface(jsTools, "gsmc");
        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // The cache mode is chosen once at setup and not revisited. Offline, cached copies are
        // used even if stale, and the network is tried only when nothing is cached.
        if (NetworkUtils.isNetworkConnected(context)) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.loadUrl(startUrl);
    }

    /**
     * siteUrl is the home page; it is loaded last, and both the error handler and URL interception
     * compare against it.
     */
    public void initView(final String siteUrl) {
        JsTools jsTools = new JsTools(context, webView);
        // Exposes JsTools to page scripts as the global object "gsmc".
        webView.addJavascriptInterface(jsTools, "gsmc");
        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        if (NetworkUtils.isNetworkConnected(context)) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // The clients are installed before loadUrl, so the very first load already goes through
        // them.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //过滤 net::ERR_CONNECTION_TIMED_OUT等
                if (errorCode == -8 && !TextUtils.equals(failingUrl, siteUrl)) {
                    webView.loadUrl(siteUrl);
                } else {
                    webView.loadUrl("file:///android_asset/www/error.html");
                }
                //错误上传
                ErrorReporter reporter = new ErrorReporter("webUnKnownError");
                // Every error is reported, whichever page was loaded in response.
                reporter.reportError(new Throwable("errorCode=" + errorCode + " error msg is " + description + " failingUrl is " + failingUrl));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so a page with a certificate problem is not shown.
                handler.cancel();  // 证书错误时取消加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after view.loadUrl keeps navigation to the home page inside this
                // view.
                if (siteUrl != null && TextUtils.equals(siteUrl, url)) {//url到达首页则加载到WebView控件中
                    view.loadUrl(url);
                } else if (!TextUtils.isEmpty(url) && url.startsWith("uedwebapp://")) {//处理代理域名
                    // Every occurrence of the prefix is removed and the rest goes to
                    // UiUtils.handleAgentDomain; the WebView itself does not navigate.
                    UiUtils.handleAgentDomain(url.replaceAll("uedwebapp://", ""), null);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {
                    // The dialog cannot be cancelled, so the page's script waits until OK confirms
                    // the result.
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.warm_reminder))
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok,
                                    (dialog, which) -> result.confirm())
                            .setCancelable(false)
                            .create()
                            .show();
                } catch (Exception e) {
                    // If the dialog cannot be shown, the alert is confirmed at once so the waiting
                    // script resumes.
                    result.confirm();
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The builder uses the WebView's context, while the title and labels come from the
                // captured context.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(context.getString(R.string.warm_reminder2)).setMessage(message)
                        .setPositiveButton(context.getString(R.string.confirm), (dialog, which) -> result.confirm())
                        .setNeutralButton(context.getString(R.string.cancel), (dialog, which) -> result.cancel());
                // A dismissal that cancels the dialog is reported to the page as a cancel, so the
                // script is not left waiting.
                builder.setOnCancelListener(dialog -> result.cancel());
                // 屏蔽所有按键
                builder.setOnKeyListener((dialogInterface, i, keyEvent) -> true);
                builder.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100, and any lower value shows it again, so a new navigation
                // brings it back.
                if (newProgress == 100) {
                    // 网页加载完成
                    progressBar.setVisibility(GONE);
                } else {
                    // 加载中
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                    fileChooserParams) {
                // Read when the request arrives, so a callback registered after initView still
                // takes effect.
                FileChooseCallBack fileChooseCallBack = CommonWebView.this.fileChooseCallBack;
                if (fileChooseCallBack != null) {
                    fileChooseCallBack.callBack(filePathCallback);
                    // Returning true tells the WebView the registered callback now owns
                    // filePathCallback and will deliver the result.
                    return true;
                }

                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
        webView.loadUrl(siteUrl);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        //webView 的滚动回调
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();  //获取布局参数
        // 跟随滑动改变布局
        lp.x = l;
        // WebView places children by absolute x/y, so copying the scroll offsets into them keeps
        // the bar at the top-left of the visible area instead of scrolling away with the content.
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);

    }

    /**
     * Can be set before or after initView; null restores default file-chooser handling.
     */
    public void setFileChooseCallBack(FileChooseCallBack fileChooseCallBack) {
        this.fileChooseCallBack = fileChooseCallBack;
    }
}
