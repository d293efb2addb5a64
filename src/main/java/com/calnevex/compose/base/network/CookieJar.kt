/*
 * Backs OkHttp's cookie handling with the WebView CookieManager, so HTTP calls and WebViews share
 * cookies, reading them before each request and storing them after each response.
 */
package com.calnevex.compose.base.network

import android.webkit.CookieManager

import androidx.compose.runtime.internal.StabilityInferred

import okhttp3.Cookie
import okhttp3.HttpUrl

@StabilityInferred(parameters = 1)
internal class CookieJar : okhttp3.CookieJar {

    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        val cookies = mutableListOf<Cookie>()
        CookieManager.getInstance().getCookie(url.host)?.let {
            if (it.isNotEmpty()) {
                // The stored string looks like "a=1; b=2", so each piece is reparsed, and pieces
                // Cookie.parse rejects are dropped.
                it.split(";".toRegex()).forEach {
                    Cookie.parse(url, it)?.let {
                        cookies.add(it)
                    }
                }
            }
        }
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            cookies.forEach {
                setCookie(url.toString(), it.toString())
            }
            // flush writes the cookies to persistent storage immediately.
            flush()
        }
    }
}
