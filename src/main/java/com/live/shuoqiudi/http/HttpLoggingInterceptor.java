/*
 * Before each request it may swap the host for a stored server address, then adds the language
 * parameter and headers. It sends the request and, on a non-200 response or an exception, moves to
 * the next host in a stored JSON list of spare hosts. The chosen spare host is written back to
 * preferences as the HTTP address, the WebSocket address and the current domain. Later requests
 * read those values: in intercept's first step when translation is off, and through the Host
 * header in rewriteRequest. spareUrlIndex is static, so every instance shares the rotation.
 */
package com.live.shuoqiudi.http;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.xupdate.utils.UpdateUtils;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import timber.log.Timber;

/**
 * Adds the language parameter and common headers to requests and switches to a spare
 * server address when a request fails.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY;

        /**
         * Returns a new {@link Level} array containing all levels defined by enum.
         */
        public static Level[] allLevels() {
            return new Level[]{
                    NONE,
                    BASIC,
                    HEADERS,
                    BODY
            };
        }
    }

    /**
     * Sink for the failure line that intercept writes when a request throws; the no-argument
     * constructor uses NOP, which drops it.
     */
    public interface Logger {
        void log(String message);

        /**
         * A {@link Logger} that discards all messages.
         */

        Logger NOP = new Logger() {
            @Override
            public void log(String message) {
            }
        };
    }

    /**
     * Static and shared by all instances; it starts at 1 and grows by one after each spare
     * attempt. It is taken modulo the list size, so with three spare hosts the values 1, 2, 3, 4
     * pick entries 1, 2, 0, 1.
     */
    public static int spareUrlIndex = 1;

    private final Logger logger;

    public HttpLoggingInterceptor() {
        this(Logger.NOP);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    private List<String> lines = new ArrayList<String>();

    /**
     * Volatile so a level set from another thread is seen by callers of getLevel.
     */
    private volatile Level level = Level.NONE;


    public static String getHost2(String url) {
        String host = "";
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return host;
        }
        try {
            Uri u = Uri.parse(url);
            host = u.getHost();
            if (TextUtils.isEmpty(host)) {
                host = "";
            }
        } catch (Exception e) {
        }

        return host;
    }

    /**
     * Change the level at which this interceptor logs.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }


    /**
     * Only the host is replaced; scheme, port, path and query stay those of the old request, so
     * the "/prod-api/" path of a spare URL is not used.
     */
    private Request replaceHost(Request oldRequest, String newHost) {
        Request.Builder requestBuilder = oldRequest.newBuilder();
        HttpUrl originalHttpUrl = oldRequest.url();
        HttpUrl.Builder ub = originalHttpUrl.newBuilder();
        ub.host(getHost2(newHost));
        HttpUrl newFullUrl = ub.build();
        Request request = requestBuilder.method(oldRequest.method(), oldRequest.body()).url(newFullUrl).build();
        // Masks password values before logging: "password=abc&x=1" is logged as
        // "password=***&x=1".
        Timber.d("\u5207\u6362\u540e\u5730\u5740\uff1a" + request.url().url().toString().replaceAll("(password=)[^&\\s]*", "$1***"));
        return request;
    }


    /**
     * Returns the response only for a 2xx code and null otherwise.
     */
    private Response proceedOrNull(Chain chain, Request request) {
        try {
            Response lastResponse = chain.proceed(request);
            if (lastResponse.isSuccessful()) {
                return lastResponse;
            }
            lastResponse.close();
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * A "No-Langtype: true" header lets a request opt out of the language parameter; the header is
     * always removed, so it is never sent on.
     */
    private Request rewriteRequest(Request originalRequest) {
        Request.Builder requestBuilder = originalRequest.newBuilder();

        HttpUrl originalHttpUrl = originalRequest.url();

        boolean noLangType = "true".equals(originalRequest.header("No-Langtype"));
        requestBuilder.removeHeader("No-Langtype");
        if (FanYiUtils.isEnabled() && !noLangType) {
            // addHeader appends, so a langtype header already on the request stays next to this
            // one.
            requestBuilder.addHeader("langtype", FanYiUtils.getCurrentLanguage());

            if (originalRequest.method().equals("POST")) {
                // POST bodies other than FormBody fall through and get only the header.
                if (originalRequest.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) originalRequest.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }

                    formBody = bodyBuilder.addEncoded("langtype", FanYiUtils.getCurrentLanguage()).build();
                    // This path returns here, so the Host and X-App-Version headers added at the
                    // end are not set on form POSTs.
                    return requestBuilder.post(formBody).build();
                }
            } else if (originalRequest.method().equals("GET")) {
                // 运营资源接口过滤一下
                if (!originalHttpUrl.url().toString().contains("fanyi/general/list")) {
                    // 处理URL
                    HttpUrl.Builder ub = originalHttpUrl.newBuilder();
                    // Removing first replaces an existing langtype: "?langtype=x&a=1" becomes
                    // "?a=1&langtype=<current>".
                    ub.removeAllQueryParameters("langtype");
                    originalHttpUrl = ub.addQueryParameter("langtype", FanYiUtils.getCurrentLanguage()).build();
                }
            }
        }

        // The Host value comes from the stored CurrentDomain, which switchToSpareUrl updates when
        // it changes hosts.
        return requestBuilder.method(originalRequest.method(), originalRequest.body())
                .url(originalHttpUrl)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication()))
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Only with translation off does the stored server address replace the host, so a spare
        // host chosen earlier is reused on later calls.
        if (!FanYiUtils.isEnabled()) {
            SPUtils spUtils = SPUtils.getInstance(4);
            String server_http_url = spUtils.getString("server_http_url", "");
            if (!ExampleUtil.isEmpty(server_http_url)) {
                Request request = replaceHost(originalRequest, server_http_url);
                originalRequest = request;
            }
        }
        Request request = rewriteRequest(originalRequest);
        Timber.d("\u5f53\u524d\u8bf7\u6c42\u7684\u5730\u5740\uff1a" + request.url().url().toString().replaceAll("(password=)[^&\\s]*", "$1***"));
        // The call's own response: concurrent calls share this interceptor
        Response lastResponse = null;
        try {
            lastResponse = chain.proceed(request);
            // Any code other than 200, including other 2xx codes, triggers a switch. With no spare
            // list the original response comes back unchanged; otherwise that response is closed
            // and the spare response or null is returned.
            if (lastResponse.code() != 200) {
                lastResponse = switchToSpareUrl(chain, request, lastResponse);
            }
        } catch (Exception e) {
            // The spare host is still tried and stored so that later requests use it. Its response
            // is closed, and the original exception reaches the caller even when the spare host
            // answered.
            this.logger.log("<-- HTTP FAILED: " + e);
            if (request.url().url().toString().contains("match/list/new")) {
                Timber.d("\u5f53\u524d\u8bf7\u6c42\u7ed3\u679c\uff1a\u5f02\u5e38" + e.getMessage());
            }
            // 切换到备用地址
            Response spareResponse = switchToSpareUrl(chain, request, null);
            if (spareResponse != null) {
                spareResponse.close();
            }
            throw e;
        }
        try {
            // Null here means the spare attempt failed, so the request is sent once more to the
            // host it already used. If that throws, the exception is passed on.
            if (null == lastResponse) {
                lastResponse = chain.proceed(request);
            }
        } catch (Exception e) {
            throw e;
        }
        return lastResponse;
    }

    /**
     * 切换到备用地址
     */
    private synchronized Response switchToSpareUrl(Chain chain, Request request, Response lastResponse) {
        String jsonSpareUrls = SharedPreferencesUtil.getString2(XQ.getApplication(), "SpareUrls");
        if (!ExampleUtil.isEmpty(jsonSpareUrls)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> arrays = GsonUtils.fromJson(jsonSpareUrls, type);
            // An empty list ("[]") skips the switch and returns the given response unchanged.
            if (arrays.size() > 0) {
                // List entries are bare host names; one entry yields both an https base and a wss
                // base for the socket.
                String spareUrl = "https://" + arrays.get(spareUrlIndex % arrays.size()) + "/prod-api/";
                String socketUrl = "wss://" + arrays.get(spareUrlIndex % arrays.size()) + "/prod-api/ws/";
                Timber.d("\u83b7\u53d6\u5907\u7528\u5730\u5740\uff0c\u81ea\u52a8\u5207\u6362\u5730\u5740\uff1a%s", spareUrl);
                // Preferences are written before the spare attempt, so a spare host that also
                // fails remains stored.
                SPUtils.getInstance(4).put("server_ws_url", socketUrl);
                SPUtils.getInstance(4).put("server_http_url", spareUrl);
                SharedPreferencesUtil.putString(XQ.getApplication(), "CurrentDomain", arrays.get(spareUrlIndex % arrays.size()));
                if (lastResponse != null) {
                    lastResponse.close();
                }
                Request newRequest = replaceHost(request, spareUrl);
                lastResponse = proceedOrNull(chain, newRequest);
                // Advanced whatever the outcome, so the next failure tries the next entry.
                spareUrlIndex++;
            }
        }
        return lastResponse;
    }


    /**
     * True for any Content-Encoding other than "identity", e.g. "gzip".
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Looks at no more than the first 16 code points within the first 64 bytes of a copy, so the
     * caller's buffer is not consumed. A control character that is not whitespace, or a UTF-8
     * sequence cut off at the copied limit, gives false.
     */
    static boolean isPlainText(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
