/*
 * Shows a transparent WebView page where the signed-in user sets up a red packet, and passes the
 * page's result back to the calling screen. onCreate builds the page address from the local user's
 * id, avatar file name and the "numPeo" extra, stores the user's token as a cookie, then loads it.
 * GET requests over http or https are fetched natively by recursiveRequest: it resolves the host
 * to an IPv4 address, connects to that address with the original Host header, and follows
 * redirects itself. Page scripts answer through the "android" object, whose openSelect either just
 * closes the screen or returns a wallet id and amount.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.pdns.DNSResolver;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.TlsSniSocketFactory;
import com.renvovan.rainbowchat.utils.Logger;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SendRedPakActivity extends AppCompatActivity {

    /**
     * Page address built in onCreate; it stays null when no signed-in user is found.
     */
    private String url;
    /**
     * Count passed in by the caller; an absent or empty value becomes "0" before it is put in the
     * query string.
     */
    private String numPeo;
    private WebView webView;
    private static final String TAG = SendRedPakActivity.class.getSimpleName();
    /**
     * Shared resolver set in setupWebView and read by recursiveRequest to map host names to IPv4
     * addresses.
     */
    private DNSResolver dnsResolver;

    // 供 WebViewClient 匿名类访问私有方法的静态入口
    public static String charsetFrom(SendRedPakActivity fragment, String contentType) {
        return fragment.getCharset(contentType);
    }

    public static String mimeFrom(SendRedPakActivity fragment, String contentType) {
        return fragment.getMime(contentType);
    }

    public static boolean isBinaryFrom(SendRedPakActivity fragment, String mime) {
        return fragment.isBinaryRes(mime);
    }

    public static String getTag() {
        return TAG;
    }

    /** 是否包含cookie信息 */
    private boolean containCookie(Map<String, String> headers) {
        // Header names are matched case-sensitively by substring, so "Cookie" and "Set-Cookie"
        // both count but "cookie" does not.
        for(Map.Entry<String, String> e : headers.entrySet())
            if(e.getKey().contains("Cookie"))
                return true;
        return false;
    }

    /* 获取返回内容中的编码方式 */
    private String getCharset(String contentType) {
        if(contentType == null) return null;
        // Only the segment after the first ";" is examined: "text/html; charset=utf-8" gives "
        // charset=utf-8" and then "utf-8", while plain "text/html" gives null.
        String[] values = contentType.split(";");
        // charset需要通过额外的header Content-Type获取
        String charset = null;
        if (values.length <= 1)
            return null;
        String value = values[1];
        if (value.contains("="))
            charset = value.substring(value.indexOf("=") + 1);
        return charset;
    }

    /* 返回内容的mime值 */
    private String getMime(String contentType) {
        if(contentType == null) return null;
        // Returns the text before the first ";", or the whole value when there is none, e.g.
        // "image/png" from "image/png; q=1".
        return contentType.split(";")[0];
    }

    private void initViews(){
        // Tapping the empty area around the page closes the screen.
        findViewById(R.id.v_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** 是否加载资源是二进制形式的 */
    private boolean isBinaryRes(String mime) {
        // mime must not be null; the interceptor calls this only after checking that mime is not
        // empty.
        return (mime.startsWith("image")) || (mime.startsWith("audio")) || (mime.startsWith("video"));
    }

    private void loadUrl(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // The token cookie must be stored and flushed before loading, because the interceptor
        // reads it back from CookieManager and copies it into the Cookie header of the first
        // request.
        String cookie = "token=" + YYIMManager.getImClientManager().getLocalUserInfo().getToken() + ";path=/";
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();

        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /** 是否需要重定向 */
    private boolean needRedirect(int code) {
        // Every 3xx status counts, including 304, which also ends up in the redirect branch of
        // recursiveRequest.
        return (code >= 300 && code < 400);
    }

    private void setupWebView() {
        dnsResolver = DNSResolver.getInstance();

        webView = findViewById(R.id.webview);
        // Background colour 0 plus alpha 0 makes the WebView transparent, so the layout behind it
        // shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);

        // Page scripts reach H5ToNativeInterface as window.android.
        webView.addJavascriptInterface(new H5ToNativeInterface(SendRedPakActivity.this), "android");

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                String scheme = request.getUrl().getScheme().trim();
                String method = request.getMethod();
                // Headers go into a new map so the WebView's cookie for this URL can be added; the
                // same map is then sent on every redirect hop.
                Map<String, String> headers = new HashMap<String, String>(request.getRequestHeaders());
                String url = request.getUrl().toString();
                String sURL = url;
                String cookie = CookieManager.getInstance().getCookie(url);
                if (!TextUtils.isEmpty(cookie)) {
                    headers.put("Cookie", cookie);
                }
                Logger.debug(TAG, "url:" + url);
                // Only GET over http or https is handled natively. Other methods and schemes, a
                // null connection, a missing MIME type or an exception all fall through to the
                // default, and the WebView loads the resource itself.
                if ((scheme.equalsIgnoreCase("http")
                        || scheme.equalsIgnoreCase("https"))
                        && method.equalsIgnoreCase("get")) {
                    try {
                        URLConnection urlConnection = recursiveRequest(sURL, headers, null, 0);
                        if (urlConnection == null) {
                            Logger.debug(TAG, "connection null");
                            // Null means there was no resolved address, a redirect was given up,
                            // the hop limit was reached, or an error occurred.
                            return super.shouldInterceptRequest(view, request);
                        } else {
                            String contentType = urlConnection.getContentType();
                            String mime = mimeFrom(SendRedPakActivity.this, contentType);
                            String charset = charsetFrom(SendRedPakActivity.this, contentType);
                            HttpURLConnection conn = (HttpURLConnection) urlConnection;
                            int code = conn.getResponseCode();
                            String msg = conn.getResponseMessage();
                            Set<String> keys = conn.getHeaderFields().keySet();
                            Logger.debug(TAG, "code:" + conn.getResponseCode());
                            Logger.debug(TAG, "mime:" + mime + "; charset:" + charset);
                            if (TextUtils.isEmpty(mime)) {
                                Logger.debug(TAG, "no MIME");
                                conn.disconnect();
                                return super.shouldInterceptRequest(view, request);
                            } else {
                                // Text types without a charset get the platform default, e.g.
                                // "text/html" with no charset becomes the default charset name.
                                // Image, audio and video keep whatever was sent, even null.
                                charset = isBinaryFrom(SendRedPakActivity.this, mime) ? charset
                                        : TextUtils.isEmpty(charset) ? Charset.defaultCharset().displayName()
                                        : charset;
                                WebResourceResponse resourceResponse = new WebResourceResponse(mime, charset,
                                        conn.getInputStream());
                                // An empty reason phrase is replaced with "OK", because
                                // WebResourceResponse does not accept an empty one.
                                resourceResponse.setStatusCodeAndReasonPhrase(code, msg.isEmpty() ? "OK" : msg);
                                Map<String, String> headerMap = new HashMap<String, String>();
                                // Each header is reduced to the single value getHeaderField
                                // returns. Every Set-Cookie value is stored for this URL, so later
                                // intercepted requests pick it up when they read the cookie back.
                                for (String key :keys) {
                                    headerMap.put(key, conn.getHeaderField(key));
                                    if ("Set-Cookie".equalsIgnoreCase(key)) {
                                        for (String value : conn.getHeaderFields().get(key)) {
                                            CookieManager.getInstance().setCookie(url, value);
                                        }
                                    }
                                }
                                resourceResponse.setResponseHeaders(headerMap);
                                return resourceResponse;
                            }
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            // 在当前 WebView 内继续加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation reloads in this same WebView; returning true marks it as
                // handled.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                 // The string-based overload just defers to the default, so native fetching lives
                 // only in the request-based overload above.
                 return super.shouldInterceptRequest(view, url);
            }
        });
    }



    public RosterElementEntity2 getLoginEntity(){
        // Any exception while reading local user info yields null, and onCreate then loads
        // nothing.
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        }catch (Exception e){
            return null;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_red_pak);

        numPeo=getIntent().getStringExtra("numPeo");

        initViews();

        setupWebView();



        RosterElementEntity loginUserEntity =getLoginEntity();
        if (loginUserEntity!=null){
            if (TextUtils.isEmpty(numPeo)){
                numPeo="0";
            }
            String pfont="43px";
            // Parameters are appended without URL encoding, in the order userId, pfont, numPeo, h.
            url=Const.getCouponUrl()+"givRedEnv.html?userId="
                    +loginUserEntity.getUser_uid()
                    +"&pfont="
                    +pfont
                    +"&numPeo="
                    +numPeo
                    +"&h="
                    +loginUserEntity.getUserAvatarFileName();
            loadUrl(url);
        }


    }


    /**
     * Returns an open, unread connection for the first non-3xx response, or null. followUps counts
     * redirect hops already taken, starting from 0.
     */
    public URLConnection recursiveRequest(String path, Map<String, String> headers, String reffer, int followUps) {

        URL url = null;
        try {
            url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The first cached IPv4 entry is preferred; otherwise the resolver is asked directly.
            // When neither gives an address, no request is made and null comes back.
            String[] ipArray = dnsResolver.getIpv4ByHostFromCache(url.getHost(), true);
            String ipAddr;
            if (ipArray != null && ipArray.length > 0) {
                ipAddr = ipArray [0];
            }else {
                ipAddr =  dnsResolver.getIPV4ByHost(url.getHost());
            }
            if (null != ipAddr) {
                StringBuilder sb = new StringBuilder();
                sb.append("get IP: ");
                sb.append(ipAddr);
                sb.append(" for host: ");
                sb.append(url.getHost());
                sb.append("from pdns resolver success!");
                String realUrl = path.replaceFirst(url.getHost(), ipAddr);
                URL urlReal = new URL(realUrl);
                HttpURLConnection conn1 = (HttpURLConnection) urlReal.openConnection();
                if (headers != null) {
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        conn1.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
                // The original host name goes in the Host header so the server still sees the
                // name, and the hostname verifier below reads it back.
                conn1.setRequestProperty("Host", url.getHost());
                conn1.setConnectTimeout(30 * 1000);
                conn1.setReadTimeout(30 * 1000);
                // Redirects are handled manually so that every hop is resolved and connected again
                // through this method.
                conn1.setInstanceFollowRedirects(false);
                if (conn1 instanceof HttpsURLConnection) {
                    final HttpsURLConnection httpsURLConnection = (HttpsURLConnection) conn1;
                    // The socket factory is built per connection, and certificates are checked
                    // against the Host property rather than the IP address, falling back to the
                    // URL host when that property is unset.
                    SSLSocketFactory sslSocketFactory = new TlsSniSocketFactory((HttpsURLConnection) conn1);
                    httpsURLConnection.setSSLSocketFactory(sslSocketFactory);
                    httpsURLConnection.setHostnameVerifier(new HostnameVerifier(){
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            String host = httpsURLConnection.getRequestProperty("Host");
                            if(null == host) {
                                host = httpsURLConnection.getURL().getHost();
                            }
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                        }
                    });
                }
                // Reading the response code sends the request.
                int code = conn1.getResponseCode();
                if(needRedirect(code)) {
                    // When a cookie header is present, the redirect is abandoned and the WebView
                    // loads the resource itself. A request for the page URL carries the token
                    // cookie, so any redirect there returns null.
                    if(containCookie(headers)) {
                        conn1.disconnect();
                        return null;
                    }

                    // 兼容某些站点的响应location的Key是小写的问题
                    String location = conn1.getHeaderField("Location");
                    if(location == null)
                        location = conn1.getHeaderField("location");
                    // The redirect connection is closed before the next hop opens a new one.
                    conn1.disconnect();

                    // up to 20 hops, as HttpURLConnection follows them
                    if (location != null && followUps < 20) {
                        // fix location
                        if(!(location.startsWith("http://") || location.startsWith("https://"))){
                            URL oldUrl = new URL(path);
                            location = new URL(oldUrl, location).toString();
                        }
                        SentryLogcatAdapter.d(TAG, "code:" + code + "; location:" + location + "; path" + path);
                        // The same headers are resent on each hop; calls made with followUps 0 to
                        // 19 may still redirect, and the next one gives up with null.
                        return recursiveRequest(location, headers, path, followUps + 1);
                    }
                    else
                        return null;
                }
                else {
                    SentryLogcatAdapter.d(TAG, "redirect finish");
                    // The caller reads the status, headers and body stream from this connection.
                    return conn1;
                }

            }
        } catch (MalformedURLException e) {
            // Every failure is logged and falls through to the null return.
            SentryLogcatAdapter.e(TAG, "recursiveRequest MalformedURLException");
        } catch (IOException e) {
            SentryLogcatAdapter.e(TAG, "recursiveRequest IOException");
        }catch (Exception e){
            SentryLogcatAdapter.e(TAG, "unknow exception");
        }

        return null;
    }


    /**
     * WebView JS回调原生项目
     */
    public static class H5ToNativeInterface {
        /**
         * openSelect casts this to Activity, so it must be an Activity, as setupWebView supplies.
         */
        private Context context;
        public H5ToNativeInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void callBack(String dataDesc) {

        }

        @JavascriptInterface
        public  void openSelect(String data){
            // Expects JSON with "type", "data" and "dbAmountPool". Missing fields read as 0 and
            // "", so an absent type behaves like 0. Invalid JSON is ignored, and any type other
            // than 0 or 1 does nothing.
            if(!TextUtils.isEmpty(data)){
                try{
                    JSONObject obj=new JSONObject(data);
                    int type=obj.optInt("type");
                    String walletId=obj.optString("data");
                    String dbAmountPool=obj.optString("dbAmountPool");



                    // Type 1 closes without a result; type 0 returns RESULT_OK with the wallet id
                    // taken from "data" and the amount pool, then closes.
                    if(type==1){
                        ((Activity)context).finish();
                    }else if(type==0){

                        Intent intent=new Intent();
                        intent.putExtra("walletId",walletId);
                        intent.putExtra("dbAmountPool",dbAmountPool);
                        ((Activity)context).setResult(Activity.RESULT_OK,intent);
                        ((Activity)context).finish();

                    }

                }catch (JSONException e){

                }
            }
        }


        @JavascriptInterface
        public void nativeCall(int type){

        }

    }



}
