/*
 * Builds one TLS SSLContext from an optional array of certificate streams and an optional BKS key
 * store, then returns its socket factory together with the same X509 trust manager, since OkHttp
 * takes the two as a pair.
 */
package com.welvarix.sport.sdk.core.network.utils

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS socket factory and trust manager for an OkHttp client: trusts the given certificates, or
 * the system's when none are given; presents the BKS client key when one is given.
 */
object HttpsUtils {

    class SSLParams(
        @JvmField val sSLSocketFactory: SSLSocketFactory,
        @JvmField val trustManager: X509TrustManager,
    )

    @JvmStatic
    fun getSslSocketFactory(certificates: Array<InputStream>?, bksFile: InputStream?, password: String?): SSLParams {
        val trustStore = certificates?.let { certs ->
            KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // load(null) creates an empty store; setCertificateEntry fails on a store that was
                // never loaded.
                load(null)
                val factory = CertificateFactory.getInstance("X.509")
                // Aliases are the indexes "0", "1" and so on, and use closes each stream once its
                // certificate is read.
                certs.forEachIndexed { i, cert -> cert.use { setCertificateEntry(i.toString(), factory.generateCertificate(it)) } }
            }
        }
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trustStore) }.trustManagers.filterIsInstance<X509TrustManager>().first()
        val keyManagers = bksFile?.let { bks ->
            val keyStore = KeyStore.getInstance("BKS").apply { bks.use { load(it, password?.toCharArray()) } }
            // The same password opens the store and its keys.
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore, password?.toCharArray()) }.keyManagers
        }
        /**
         * A null keyManagers presents no client key, and a null random source takes the default.
         */
        val context = SSLContext.getInstance("TLS").apply { init(keyManagers, arrayOf(trustManager), null) }
        return SSLParams(context.socketFactory, trustManager)
    }
}
