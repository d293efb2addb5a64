package com.calnevex.compose.base.network

import android.annotation.SuppressLint
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpsHelper {

    /**
     * create a trust manager by a certificate file
     * @param certificates the certificate file inputStream
     */
    fun createTrustManager(certificates: Array<InputStream>?): X509TrustManager {
        if (certificates == null) {
            // no custom certificates: use the platform's default trust store
            val defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trust anchors.
            defaultFactory.init(null as KeyStore?)
            // first throws NoSuchElementException if no X509 manager is present.
            return defaultFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }
        // create a certificate factory object
        val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
        // create a key store containing trusted certificates
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // init key store
        keyStore.load(null)
        // load trusted certificates into the key store
        for ((index, certificate) in certificates.withIndex()) {
            // The alias is the array index, and each stream is closed once read. Only these
            // certificates are trusted, not the system CAs.
            keyStore.setCertificateEntry(index.toString(), certificateFactory.generateCertificate(certificate))
            certificate.close()
        }

        // create a trust manager based on a keystore
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        // Only the first manager is checked. An empty or non-X509 list ends in
        // IllegalStateException.
        return if (!trustManagers.isNullOrEmpty() && trustManagers[0] is X509TrustManager) {
            trustManagers[0] as X509TrustManager
        } else {
            throw IllegalStateException("No X509TrustManager available")
        }
    }

    /**
     * create key managers from a PKCS12 client certificate
     * @param bksFile : certificate inputStream
     * @param password : passWord
     */
    fun createKeyManagers(bksFile: InputStream?, password: String?): Array<KeyManager>? {
        // Both the stream and the password are required; if either is null the result is null.
        return if (bksFile == null || password == null) {
            null
        } else {
            val clientKeyStore = KeyStore.getInstance("PKCS12")
            // The same password unlocks the store and its keys. The stream is not closed here.
            clientKeyStore.load(bksFile, password.toCharArray())
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(clientKeyStore, password.toCharArray())
            kmf.keyManagers
        }
    }

    /**
     * unsafe trust manager
     */
    @SuppressLint("TrustAllX509TrustManager", "CustomX509TrustManager")
    class UnSafeTrustManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }


}
