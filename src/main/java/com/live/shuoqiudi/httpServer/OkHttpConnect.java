/*
 * Sends one-off asynchronous HTTP requests through OkHttp and reports each outcome to the single
 * FeatureCallback held on the instance. Every request method builds its URL, creates a fresh
 * client and enqueues the call. On a 200 response, the OkHttp callback stores the body in
 * responseBody and then calls onResult with 200 and that body. Other status codes and transport
 * failures pass a code plus a localized message instead. The match-detail and mission requests
 * resolve hosts through OkHttpDns and add Host and version headers. Because responseBody and
 * statusCode live on the instance, overlapping requests on one object overwrite each other's
 * stored values.
 */
package com.live.shuoqiudi.httpServer;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SSLContextUtil;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.xupdate.utils.UpdateUtils;

import java.io.IOException;

import javax.net.ssl.SSLContext;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

public class OkHttpConnect {
    /**
     * Receives each request's outcome: 200 with the raw body, the server's non-200 status with a
     * localized message, or 404 with a message when the call failed without any response.
     */
    public interface FeatureCallback {
        void onResult(int code, String result);
    }

    /**
     * Every OkHttp callback below calls this without a null check, so it must be set before any
     * enqueued request completes.
     */
    public FeatureCallback callback;
    public byte[] cachedData = null;
    /**
     * Written only on transport failure, where it becomes 404; both 200 and non-200 responses pass
     * their code straight to the callback without storing it here.
     */
    public int statusCode;
    /**
     * Holds the most recent 200 body read on this instance; it is set just before onResult, so it
     * keeps that body until the next successful response replaces it.
     */
    public String responseBody;

    /**
     * Wraps str as a request body with media type text/plain.
     */
    public static RequestBody toTextRequestBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    /**
     * GETs baseUrl + "/prod-api/sys/getnew/apiurl" on a default client, using system DNS, default
     * TLS and no extra headers. baseUrl must not end with "/": for example, "X" gives
     * "X/prod-api/sys/getnew/apiurl".
     */
    public void fetchApiUrl(String baseUrl) {
        String requestUrl = baseUrl + "/prod-api/sys/getnew/apiurl";
        cachedData = null;
        OkHttpClient httpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder().build(); // 创建表单请求体

        Timber.d("url=" + requestUrl);
        // enqueue runs the call on OkHttp's dispatcher threads, so this method returns at once and
        // both callbacks run off the caller's thread.
        httpClient.newCall(new Request.Builder().url(requestUrl).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure has no HTTP status, so 404 is recorded and reported, with
                // the exception message appended to the app_i18n_0056 string.
                statusCode = 404;
                Timber.d("测试url===请求失败");
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0056) + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Timber.d("测试onResponse code=" + response.code());
                if (response.code() == 200) {
                    // body().string() reads the whole body into memory and can be consumed only
                    // once, so the text is stored first and the stored value is handed to the
                    // callback.
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    // Any status other than 200 is reported with no body, using the app_i18n_0056
                    // string followed by the numeric code.
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0056) + response.code());
                }
                // On the 200 path string() has already closed the body, so this close matters
                // mainly for the non-200 branch.
                response.close();
            }
        });

    }

    /**
     * Follows the same flow as fetchApiUrl, against baseUrl + "/get_new", with the same
     * app_i18n_0056 failure and non-200 messages.
     */
    public void fetchLatestUrl(String baseUrl) {
        String requestUrl = baseUrl + "/get_new";
        cachedData = null;
        OkHttpClient httpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder().build(); // 创建表单请求体

        Timber.d("url=" + requestUrl);
        httpClient.newCall(new Request.Builder().url(requestUrl).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                statusCode = 404;
                Timber.d("测试url===请求失败");
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0056) + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Timber.d("测试onResponse code=" + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0056) + response.code());
                }
                response.close();
            }
        });
    }


    /**
     * baseUrl is joined to the path without a separator, so it must end with "/": "X/" gives
     * "X/category/list?type=0&isoften=1&ishot=1". Unlike the two fetch methods, both failure and
     * non-200 report the app_i18n_0055 string alone, with no exception text or code.
     */
    public void loadSortList(String baseUrl) throws IllegalAccessException {
        String requestUrl = baseUrl + "category/list?type=0&isoften=1&ishot=1";
        cachedData = null;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If createSslContext returns null, the builder keeps OkHttp's default socket factory; the
        // hostname verifier and OkHttpDns are installed either way.
        SSLContext sslContext = SSLContextUtil.createSslContext();
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory());
        }
        // Hosts are resolved by OkHttpDns, so a host with no acceptable address makes lookup throw
        // UnknownHostException, which arrives here as onFailure.
        builder.dns(OkHttpDns.getInstance());
        builder.hostnameVerifier(SSLContextUtil.hostnameVerifier);


        Request request = new Request.Builder().url(requestUrl).get().build();
        Timber.d("getSortList url=" + requestUrl);
        builder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                statusCode = 404;
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                Timber.d("测试url===请求失败");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Timber.d("测试onResponse code=" + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                }
                response.close();
            }
        });

    }

    /**
     * 赛事指数变化请求
     *
     * @param type      赛事类型
     * @param mid       赛事id
     * @param companyId 公司id
     * @param marketId  指数类型（etype）
     */
    public void loadExponentChange(int type, int mid, String companyId, int marketId) {
        // The server base from ApiLoader is joined directly to the path, so it has to end with a
        // separator for the URL to be well formed.
        String requestUrl = ApiLoader.getServerHttpUrl() + "match/detail/exponent/change";
        // For example, type 1, mid 42, companyId "3" and marketId 2 give
        // "?mid=42&type=1&companyid=3&etype=2". companyId is inserted as-is, without URL encoding.
        String realUrl = requestUrl + "?mid=" + mid + "&type=" + type + "&companyid=" + companyId + "&etype=" + marketId;
        // When translation is enabled, the same query is rebuilt with "&langtype=" plus
        // FanYiUtils.getCurrentLanguage() on the end.
        if (FanYiUtils.isEnabled()) {
            realUrl = requestUrl + "?mid=" + mid + "&type=" + type + "&companyid=" + companyId + "&etype=" + marketId+ "&langtype=" + FanYiUtils.getCurrentLanguage();
        }

        Timber.e("地址  " + realUrl);
        cachedData = null;
        // Starts from a default client and changes only the DNS, so timeouts and TLS stay at
        // OkHttp defaults.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.dns(OkHttpDns.getInstance());

        OkHttpClient okHttpClient = builder.build();

        // The POST carries an empty form body; every parameter travels in the query string.
        RequestBody bodyRequest = new FormBody.Builder()
                .build();

        // OkHttp keeps a caller-supplied Host header, so the server sees the "CurrentDomain"
        // preference value rather than the host in realUrl. X-App-Version carries the app's
        // version name.
        Request request = new Request.Builder()
                .url(realUrl)
                .post(bodyRequest)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication()))
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure reports 404 with the app_i18n_0055 string only; the exception is not
                // passed on.
                statusCode = 404;
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                Timber.e("测试  url=== %s", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.e("onResponse code " + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                }
                response.close();
            }
        });
    }


    /**
     * 足球赛事详情 tabtype=3 数据
     *
     * @param mid    赛事id
     */
    public void loadFootballTabs(int mid) {

        // Uses the same request pattern as loadExponentChange, against match/detail/tabs with type
        // fixed at 1 and tabtype at 3. For example, mid 42 gives "?mid=42&type=1&tabtype=3".
        String requestUrl = ApiLoader.getServerHttpUrl() + "match/detail/tabs";
        String realUrl = requestUrl + "?mid=" + mid + "&type=1&tabtype=3";
        if (FanYiUtils.isEnabled()) {
            realUrl = requestUrl + "?mid=" + mid + "&type=1&tabtype=3"+ "&langtype=" + FanYiUtils.getCurrentLanguage();
        }

        Timber.e("地址  " + realUrl);
        cachedData = null;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.dns(OkHttpDns.getInstance());

        OkHttpClient okHttpClient = builder.build();

        RequestBody bodyRequest = new FormBody.Builder()
                .build();

        Request request = new Request.Builder()
                .url(realUrl)
                .post(bodyRequest)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication()))
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                statusCode = 404;
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                Timber.e("测试  url=== %s", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.e("onResponse code " + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                }
                response.close();
            }
        });
    }

    /**
     * 足球赛事详情 tabtype=6 数据
     * @param mid    赛事id
     */
    public void loadFootballTab6(int mid) {

        // Identical to loadFootballTabs except that tabtype is 6 and a 200 body is also logged
        // before the callback.
        String requestUrl = ApiLoader.getServerHttpUrl() + "match/detail/tabs";
        String realUrl = requestUrl + "?mid=" + mid + "&type=1&tabtype=6";
        if (FanYiUtils.isEnabled()) {
            realUrl = requestUrl + "?mid=" + mid + "&type=1&tabtype=6"+ "&langtype=" + FanYiUtils.getCurrentLanguage();
        }

        Timber.e("地址  " + realUrl);
        cachedData = null;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.dns(OkHttpDns.getInstance());

        OkHttpClient okHttpClient = builder.build();

        RequestBody bodyRequest = new FormBody.Builder()
                .build();

        Request request = new Request.Builder()
                .url(realUrl)
                .post(bodyRequest)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication()))
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                statusCode = 404;
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                Timber.e("测试  url=== %s", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.e("onResponse code " + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    // Logs the full stored body at debug level under the MatchDetailExponent tag;
                    // the callback still receives the same stored string.
                    Timber.tag("MatchDetailExponent").d("football tabtype=6 response: %s", getResponseBody(OkHttpConnect.this));
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                }
                response.close();
            }
        });
    }

    /**
     * 篮球赛事详情 tabtype=3 数据
     * @param mid 赛事id
     */
    public void loadBasketballTabs(int mid) {
        // The basketball variant uses type=2 and, unlike the football methods, never appends
        // langtype, even when translation is enabled.
        String requestUrl = ApiLoader.getServerHttpUrl() + "match/detail/tabs";
        String realUrl = requestUrl + "?mid=" + mid + "&type=2&tabtype=3";
        Timber.e("地址  " + realUrl);
        cachedData = null;

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.dns(OkHttpDns.getInstance());

        OkHttpClient okHttpClient = builder.build();

        RequestBody bodyRequest = new FormBody.Builder().build();

        Request request = new Request.Builder()
                .url(realUrl)
                .post(bodyRequest)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication()))
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                statusCode = 404;
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                Timber.e("请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.e("onResponse code " + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                }
                response.close();
            }
        });
    }

    /**
     * 篮球赛事详情 tabtype=6 数据
     * @param mid 赛事id
     */
    public void loadBasketballTab6(int mid) {
        // Same as loadBasketballTabs but with tabtype=6, plus the MatchDetailExponent debug log of
        // the body.
        String requestUrl = ApiLoader.getServerHttpUrl() + "match/detail/tabs";
        String realUrl = requestUrl + "?mid=" + mid + "&type=2&tabtype=6";
        Timber.e("地址  " + realUrl);
        cachedData = null;

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.dns(OkHttpDns.getInstance());

        OkHttpClient okHttpClient = builder.build();

        RequestBody bodyRequest = new FormBody.Builder().build();

        Request request = new Request.Builder()
                .url(realUrl)
                .post(bodyRequest)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication()))
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                statusCode = 404;
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                Timber.e("测试  url=== %s", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.e("onResponse code " + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    Timber.tag("MatchDetailExponent").d("basketball tabtype=6 response: %s", getResponseBody(OkHttpConnect.this));
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                }
                response.close();
            }
        });
    }

    public void reportMissionWatch(int missionWatch) {
        UserInfoEntry userInfoEntry = ServiceXQ.getInstance().getLoginUser();
        SPUtils.getInstance().getString("h5_login_user");
        // Returns before sending anything when no user is logged in or the token is empty. In that
        // case onResult is never called, so a caller waiting on it gets no reply.
        if(userInfoEntry==null || ExampleUtil.isEmpty(userInfoEntry.token)){
            return;
        }

        String requestUrl = ApiLoader.getServerHttpUrl() + "au/user/mission/watch";
        // The token, uid and watch time go into the query string; for example, missionWatch 30
        // ends the query with "&time=30". The token is inserted unencoded.
        String realUrl = requestUrl + "?token=" + userInfoEntry.token + "&uid=" + userInfoEntry.id + "&time=" +missionWatch;
        if (FanYiUtils.isEnabled()) {
            realUrl = requestUrl + "?token=" + userInfoEntry.token + "&uid=" + userInfoEntry.id + "&time=" +missionWatch+ "&langtype=" + FanYiUtils.getCurrentLanguage();
        }

        // 地址中含有 token，日志只记录接口路径
        Timber.d("测试地址 ="+requestUrl);

        // From here on the request matches the match-detail pattern: a default client with
        // OkHttpDns, an empty form POST, and the Host and version headers.
        cachedData = null;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.dns(OkHttpDns.getInstance());
        OkHttpClient okHttpClient = builder.build();

        RequestBody bodyRequest = new FormBody.Builder()
                .build();

        Request request = new Request.Builder()
                .url(realUrl)
                .post(bodyRequest)
                .addHeader("Host", SharedPreferencesUtil.getString2(XQ.getApplication(), "CurrentDomain"))
                .addHeader("X-App-Version", UpdateUtils.getVersionName(XQ.getApplication()))
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure reports 404 with the app_i18n_0055 string; non-200 responses below
                // report their own code with the same string.
                statusCode = 404;
                callback.onResult(statusCode, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                Timber.d("测试  url===请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.d("测试 onResponse code=" + response.code());
                if (response.code() == 200) {
                    setResponseBody(OkHttpConnect.this, response.body().string());
                    callback.onResult(200, getResponseBody(OkHttpConnect.this));
                } else {
                    callback.onResult(response.code(), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0055));
                }
                response.close();
            }
        });
    }

    /**
     * Replaces the single listener for every later completion on this instance, including calls
     * already enqueued that have not finished yet.
     */
    public void setCallback(FeatureCallback callback) {
        this.callback = callback;
    }

    /**
     * The static accessors read and write the instance field; the OkHttp callbacks reach them
     * through OkHttpConnect.this.
     */
    public static String getResponseBody(OkHttpConnect connect) {
        return connect.responseBody;
    }

    public static void setResponseBody(OkHttpConnect connect, String responseBody) {
        connect.responseBody = responseBody;
    }

    public FeatureCallback getCallback() {
        return callback;
    }

}
