package com.live.shuoqiudi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.CoreApplicationLike;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network checks of the host: whether an API domain answers, whether the device has a network.
 */
public class NetWorkUtils {

    public interface DomainCallback {
        /**
         * @param isAvailable    the domain answered with a 2xx status
         * @param isAlertEnabled a failure is worth reporting: the device has a network, so the
         *                       domain itself failed
         */
        void onResult(boolean isAvailable, boolean isAlertEnabled);
    }

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    /** Asks https://&lt;domain&gt;/ with a HEAD request; the callback runs once, off the main thread. */
    public static void checkDomainAvailable(final String domain, final DomainCallback callback) {
        Request request = new Request.Builder().url("https://" + domain + "/").head().build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onResult(false, isNetworkAvailable(CoreApplicationLike.getApplicationLike()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    callback.onResult(response.isSuccessful(), !response.isSuccessful());
                } finally {
                    response.close();
                }
            }
        });
    }

    /** False when ctx is null or there is no active network. */
    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isAvailable();
    }
}
