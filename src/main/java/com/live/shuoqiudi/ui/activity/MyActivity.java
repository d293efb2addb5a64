/*
 * Shows a page from the app's web server inside a WebView, after setting a user-info cookie taken
 * from saved preferences. start passes a relative URL in the "URL" extra, and onCreate stores it
 * in url before calling initViews. initViews binds the native buttons, builds the full page
 * address, checks that it stays on the base origin and then loads it. The cookie is written before
 * the first load and again whenever the page tries to navigate. Back presses walk the WebView
 * history first; other key presses post a user-info update event before the default key handling.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.blankj.utilcode.util.SPUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.event.EventUpdateUserInfo;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.DohWebViewClient;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.my.InviteActivity;
import com.live.shuoqiudi.ui.my.MyJavascriptInterface;
import com.live.shuoqiudi.ui.my.ShopActivity;
import com.live.shuoqiudi.ui.my.TaskCenterActivity;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * 我的
 */
@Deprecated(forRemoval = true)
@RestrictTo(RestrictTo.Scope.TESTS)
public class MyActivity extends ActivityBase implements View.OnClickListener {
    public Context          context;
    public FrameLayout      leftButton;//返回按钮
    public ImageView        avatarImage;//头像
    public TextView         nameText;//名称
    public TextView         numText;
    public TextView         exchangeButton;//兑换
    public ImageView        taskButton;//任务中心
    public ImageView        inviteButton;//邀请好友
    public FrameLayout      feedbackButton;//意见反馈
    public FrameLayout      cooperationButton;//商务合作
    public FrameLayout      qqButton;//联系QQ
    public FrameLayout      wechatButton;//联系微信
    public FrameLayout      friendButton;
    public WebView          webView;

    /**
     * Relative path read from the "URL" extra in onCreate. initViews appends it to the chosen base
     * address, so it must be set before initViews runs.
     */
    public String url;

    private void initViews() {
        leftButton = findViewById(R.id.btn_left);
        avatarImage = findViewById(R.id.image_avatar);
        nameText = findViewById(R.id.tv_name);
        numText = findViewById(R.id.tv_num);
        exchangeButton = findViewById(R.id.btn_exchange);
        taskButton = findViewById(R.id.btn_task);
        inviteButton = findViewById(R.id.btn_invite);
        feedbackButton = findViewById(R.id.btn_feedback);
        cooperationButton = findViewById(R.id.btn_cooperation);
        qqButton = findViewById(R.id.btn_qq);
        wechatButton = findViewById(R.id.btn_wechat);
        friendButton = findViewById(R.id.btn_friend);

        exchangeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        taskButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);


        webView = findViewById(R.id.web_view);

        //设置WebView长按事件，不能进行任何操作。
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.getSettings().setUserAgentString("sqd_android");
        // The base depends on whether FanYiUtils translation is enabled, and the same base is
        // later used as the reference origin. If url is null, Java string concatenation appends
        // the text "null".
        String base = FanYiUtils.isEnabled() ? ApiLoader.getHttpBaseUrl() : ApiLoader.getServerHttpUrl();
        String pageUrl = base + url;

        // replace removes every occurrence. For example, a base ending in "prod-api/" plus
        // "h5/page" becomes the base without that segment followed by "h5/page".
        if(pageUrl.contains("prod-api/")){
            pageUrl = pageUrl.replace("prod-api/","");
        }
        Timber.d("url=" + pageUrl);

        // Closes the activity without loading anything when the concatenated address resolves to a
        // different scheme, host or port than base.
        if (!isSameOrigin(base, pageUrl)) {
            finish();
            return;
        }


        CookieManager cookieManager = CookieManager.getInstance();
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Session cookies are cleared and flushed before the userinfo cookie is set. All of this
        // happens before loadUrl, so the first request already carries the cookie.
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
        webView.getSettings().setBlockNetworkImage(false);
        cookieManager.setAcceptCookie(true);
        // The cookie value is the raw "h5_login_user" preference string, scoped to path / of the
        // page URL.
        String userInfoCookie = "userinfo=" + SPUtils.getInstance().getString("h5_login_user") + ";path=/";
        cookieManager.setCookie(pageUrl, userInfoCookie);
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes MyJavascriptInterface to page scripts as the global object injectedObject.
        // JavaScript must be enabled, as it is above, for the page to call it.
        webView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        // Any loading indicator is dismissed here before the load starts, and again in
        // onPageFinished.
        XQ.dismissLoadingOnUiThread();
        webView.setWebViewClient(new DohWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                XQ.dismissLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String userInfoCookie = "userinfo=" + SPUtils.getInstance().getString("h5_login_user") + ";path=/";
                CookieManager cookieManager = CookieManager.getInstance();
                // 移除所有session cookies
                cookieManager.removeSessionCookies(null);
                cookieManager.flush();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(view.getUrl(), userInfoCookie);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });

        webView.loadUrl(pageUrl);

    }

    /**
     * Compares the scheme, host and port of the parsed URIs. getPort is -1 when a URI has no
     * explicit port, so an address with an explicit default port does not match one without it.
     */
    private static boolean isSameOrigin(String base, String target) {
        Uri baseUri = Uri.parse(base);
        Uri targetUri = Uri.parse(target);
        return TextUtils.equals(baseUri.getScheme(), targetUri.getScheme())
                && TextUtils.equals(baseUri.getHost(), targetUri.getHost())
                && baseUri.getPort() == targetUri.getPort();
    }

    /**
     * Puts url under the same "URL" key that onCreate reads.
     */
    public static void start(Activity context,String url) {
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("URL",url );
        context.startActivity(intent);
    }


    /**
     * 同步一下cookie
     */
    public final void syncCookies(String url, ArrayList<String> coolies) {
        // Each given cookie is registered for url; a null or empty list skips that loop. Two fixed
        // domain and path strings are then set as cookie entries and everything is flushed. It
        // uses context, which onCreate assigns.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (coolies != null && coolies.size() > 0) {
            for (String cookie : coolies) {
                cookieManager.setCookie(url, cookie);
            }
        }
        cookieManager.setCookie(url, "Domain=.zyb.com");
        cookieManager.setCookie(url, "Path=/");
        String newCookie = cookieManager.getCookie(url);
        cookieManager.flush();
    }

    @Override
    public void onClick(View v) {
        // Only the back, exchange, task and invite views get this listener in initViews, so other
        // ids never reach here.
        switch (v.getId()) {
            case R.id.btn_left: {
                finish();
                break;
            }
            case R.id.btn_exchange: {
                ShopActivity.start(this);
                break;
            }
            case R.id.btn_task: {
                TaskCenterActivity.start(this);
                break;
            }
            case R.id.btn_invite: {
                InviteActivity.start(this);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // context and url are set before initViews, because initViews builds the page address from
        // url.
        context = this;
        url=getIntent().getStringExtra("URL");
        initViews();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history while there is any. Otherwise, for back or any other
        // key, a user-info update event is posted before the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            RxBus.get().post(new EventUpdateUserInfo());
        }


        return super.onKeyDown(keyCode, event);
    }
}
