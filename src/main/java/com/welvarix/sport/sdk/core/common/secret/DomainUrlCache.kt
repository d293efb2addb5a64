/*
 * Resolves the base URL for each BaseUrlType by looking in an in-memory map first, then in the
 * value persisted through App.appDataSource, and finally in the type's defaultUrl. Both store
 * overloads write the map and the persisted value together, so the two stay in step. The map is
 * keyed by urlType.key, while persistence is keyed by platformIdentifier. A single shared instance
 * comes from the lazy companion property.
 */
package com.welvarix.sport.sdk.core.common.secret

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class DomainUrlCache private constructor() {

    private val urlCache: MutableMap<String, HttpUrl> = ConcurrentHashMap()

    fun checkUrl(url: String?): String? {
        return url?.let {
            if (!it.endsWith("/")) {
                "$it/"
            } else {
                url
            }
        }
    }

    /**
     * A saved URL gets cached, but the defaultUrl fallback does not. While nothing is saved, every
     * call reads the data source and parses the default again.
     */
    fun getDomainHttpUrl(urlType: BaseUrlType): HttpUrl {
        var domainUrl = urlCache[urlType.key]
        if (domainUrl == null) {
            val savedUrl = App.appDataSource.getBaseUrl(urlType.platformIdentifier)

            domainUrl = savedUrl?.let {
                // The saved value is written back through storeDomainUrl, which caches it and also
                // saves it again in normalised form.
                toHttpUrl(it).also { url -> storeDomainUrl(urlType, url) }
            }
            if (domainUrl == null) {
                domainUrl = toHttpUrl(urlType.defaultUrl)
            }
        }

        return domainUrl
    }

    /**
     * Same lookup as getDomainHttpUrl, but it returns HttpUrl.toString() rather than the parsed
     * object.
     */
    fun getDomainUrl(urlType: BaseUrlType): String {
        var domainUrl = urlCache[urlType.key]
        if (domainUrl == null) {
            val savedUrl = App.appDataSource.getBaseUrl(urlType.platformIdentifier)

            domainUrl = savedUrl?.let {
                toHttpUrl(it).also { url -> storeDomainUrl(urlType, url) }
            }
            if (domainUrl == null) {
                domainUrl = toHttpUrl(urlType.defaultUrl)
            }
        }

        return domainUrl.toString()
    }

    fun storeDomainUrl(urlType: BaseUrlType, domainUrl: String) {
        // An empty string throws IllegalArgumentException. An unparseable one throws
        // RuntimeException from toHttpUrl before the map or the store is touched.
        if (domainUrl.isNotEmpty()) {
            val httpUrl = toHttpUrl(domainUrl)
            urlCache[urlType.key] = httpUrl
            App.appDataSource.saveBaseUrl(urlType.platformIdentifier, httpUrl.toString())
        } else {
            throw IllegalArgumentException("domainUrl cannot be null")
        }
    }

    fun storeDomainUrl(urlType: BaseUrlType, domainUrl: HttpUrl) {
        urlCache[urlType.key] = domainUrl
        App.appDataSource.saveBaseUrl(urlType.platformIdentifier, domainUrl.toString())
    }

    /**
     * Adds the trailing slash, then parses. A null or invalid input throws RuntimeException with
     * the raw input in the message.
     */
    fun toHttpUrl(urlString: String?): HttpUrl {
        checkUrl(urlString)?.toHttpUrlOrNull()?.let {
            return it
        }
        throw RuntimeException("Invalid URL: $urlString")
    }

    companion object {
        val instance: DomainUrlCache by lazy {
            DomainUrlCache()
        }
    }
}
