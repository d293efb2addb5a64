/*
 * An OkHttp interceptor that sets a fixed set of headers on every request passing through it. The
 * nested Builder fills the interceptor's header map and then hands back that same instance.
 * Numeric values are stored as their String.valueOf text.
 */
package com.live.shuoqiudi.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class HttpCommonInterceptor implements Interceptor {


    /**
     * Filled only through the Builder and then read by every call on this interceptor; the map is
     * empty unless the Builder added something.
     */
    private Map<String, String> headers = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Timber.d("add common params");
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // Keeps the original method and body, so only headers differ from the incoming request.
        requestBuilder.method(originalRequest.method(), originalRequest.body());
        if (headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any value of the same name already on the request rather than
                // adding a second one.
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    public static class Builder {
        HttpCommonInterceptor interceptor;

        public Builder() {
            interceptor = new HttpCommonInterceptor();
        }

        public Builder putDouble(String key, double value) {
            return putString(key, String.valueOf(value));
        }

        public Builder putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        public Builder putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        public Builder putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        public Builder putString(String key, String value) {
            interceptor.headers.put(key, value);
            return this;
        }

        /**
         * Returns the instance created in the constructor each time, so puts made after build()
         * still change an interceptor already handed out.
         */
        public HttpCommonInterceptor build() {
            return interceptor;
        }
    }
}
