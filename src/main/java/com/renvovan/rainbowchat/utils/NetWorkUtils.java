/*
 * Provides network checks: a background DNS lookup with a 3-second wait, an asynchronous HTTPS
 * HEAD probe, blocking GET checks, and a query of the device's active network. The OkHttp checks
 * share one client with 3-second connect, read and write timeouts and a custom DNS resolver.
 * DNSParse and Connection are Runnables whose results are read through synchronized accessors
 * after their thread finishes or times out.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.OkHttpDns;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetWorkUtils {

    // OkHttpClient 实例
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .dns(OkHttpDns.getInstance())
            .build();

    /**
     * isAvailable is true only for a successful HTTP response; outerConnect is computed from local
     * connectivity only when the request fails.
     */
    public interface NetworkCallback {
        void onResult(boolean isAvailable, boolean outerConnect);
    }

    // =================================== DNS 解析检查 ====================================
    public static class DNSParse implements Runnable {
        public String hostname;
        public InetAddress address;

        public DNSParse(String hostname) {
            this.hostname = hostname;
        }

        /**
         * Synchronized so a value written by the resolver thread is visible to the thread reading
         * it after join.
         */
        synchronized public InetAddress getAddress() {
            return this.address;
        }

        synchronized public void setAddress(InetAddress address) {
            this.address = address;
        }

        @Override
        public void run() {
            try {
                // Any resolution failure leaves address null, which callers treat as unresolvable.
                setAddress(InetAddress.getByName(hostname));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在子线程中检查域名是否可解析（最多等待3秒）。
     *
     * @param hostName 待解析的主机名
     * @param callback 检测完成的回调
     */
    public static void checkDnsResolvable(String hostName, final Comparable<Boolean> callback) {
        // A Handler built without a Looper binds to the calling thread's Looper, so this method
        // must be called from a thread that has one; the callback then runs on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The result is delivered through Comparable.compareTo as a one-argument callback:
                // arg1 0 gives true, -1 gives false.
                if (callback != null) {
                    // 0：表示域名解析成功
                    callback.compareTo(msg.arg1 == 0 ? true : false);
                }
            }
        };

        final String hostname = hostName;
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                try {
                    DNSParse parse = new DNSParse(hostname);
                    Thread dns = new Thread(parse);
                    dns.start();
                    // Waits at most 3 seconds. If the lookup is slower, address is still null, so
                    // arg1 becomes -1 while the resolver thread keeps running.
                    dns.join(3 * 1000);
                    msg.arg1 = ((parse.getAddress() == null) ? -1 : 0);
                } catch (Exception e) {
                    msg.arg1 = -1;
                    e.printStackTrace();
                } finally {
                    // Sending in finally means the handler receives exactly one message, even
                    // after an exception.
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    // ===================================================================================

    // =================================== 外网连通性检查 ====================================

    public static class Connection implements Runnable {
        /**
         * Stays 0 until run completes; any exception sets it to -1.
         */
        public int responseCode;
        public String urlStr;

        public Connection(String urlStr) {
            this.urlStr = urlStr;
        }

        synchronized public int getResponseCode() {
            return this.responseCode;
        }

        synchronized public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        @Override
        public void run() {
            URL url;
            HttpURLConnection conn = null;
            try {
                url = new URL(urlStr);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();

                int responseCode = conn.getResponseCode();
                setResponseCode(responseCode);
            } catch (Exception e) {
                e.printStackTrace();
                // -1 marks any failure, such as a malformed URL or a connect error.
                setResponseCode(-1);
            } finally {
                if (conn != null) {
                    // Releases the connection on both the success and the error path.
                    conn.disconnect();
                }
            }

        }
    }

    public static void checkHostAvailableAsync(final String url, final NetworkCallback listener) {
        String fullUrl = "https://" + url;
        Request request = new Request.Builder()
                .url(fullUrl)
                .head()
                .build();

        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call,@NonNull IOException e) {
                Logger.debug("isNetWorkAvailableOfGet", "测试域名--->请求失败: "+url);

                // On failure, local connectivity is checked so that an unreachable host can be
                // told apart from a device with no network.
                boolean outerConnect = NetWorkUtils.isNetworkAvailable(YYIMManager.getAppContext());
                if (null != listener) {
                    listener.onResult(false, outerConnect);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (null != listener) {
                        // outerConnect is false whenever any response arrives; a non-2xx status
                        // gives isAvailable false.
                        listener.onResult(response.isSuccessful(), false);
                    }
                }  finally {
                    // Closing in finally frees the response even if the listener throws.
                    response.close();
                }
            }
        });
    }

    /**
     * Blocking GET, so it must not run on the main thread. Returns true only for 2xx; an
     * IOException returns false.
     */
    public static boolean isUrlAvailable(String url) {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = httpClient.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null on 2xx and the status as text otherwise (e.g. "404"). On an exception it
     * returns "exception:" plus the exception's simple class name and its message, cut to 200
     * chars.
     */
    public static String getHttpErrorStatus(String url) {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return null;
            }else {
                return String.valueOf(response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "exception:"+e.getClass().getSimpleName()+":"+truncateMessage(e.getMessage());
        }
    }

    /**
     * False when ctx is null or no network is active; otherwise it reflects the active network's
     * availability flag.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                return ni.isAvailable();
            }
        }

        return false;
    }

    /**
     * E.g. a 250-char message keeps its first 200 chars; a null message becomes the text "null".
     */
    public static String truncateMessage(String msg) {
        if (msg == null) {
            return "null";
        }
        int len = msg.length();
        return len > 200 ? msg.substring(0, 200) : msg;
    }
}
