package com.live.shuoqiudi.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import okhttp3.internal.tls.OkHostnameVerifier;
import timber.log.Timber;

/**
 * TLS settings of the host's direct requests: the platform's trust store, and OkHttp's own
 * hostname check.
 */
public class SSLContextUtil {

    public static final HostnameVerifier hostnameVerifier = OkHostnameVerifier.INSTANCE;

    /** A TLS context with the platform's key and trust managers; null when TLS is not available. */
    public static SSLContext createSslContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            return context;
        } catch (Exception e) {
            Timber.e(e, "TLS context not available");
            return null;
        }
    }
}
