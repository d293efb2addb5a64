/*
 * Binding adapters that load an HTML string into a WebView, either with no base URL or with a
 * given one used to resolve relative links.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter

@StabilityInferred(parameters = 1)
object WebViewAdapter {

    @JvmStatic
    @BindingAdapter("render")
    fun bindRender(webView: WebView?, html: String) {
        // An empty string loads nothing and leaves the current page shown. A null WebView is
        // skipped.
        if (html.isNotEmpty()) {
            webView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    @JvmStatic
    @BindingAdapter("baseUrl", "data")
    fun bindBaseUrlAndData(webView: WebView?, baseUrl: String, data: String) {
        // Both values must be non-empty. If either is empty, the WebView keeps whatever it showed
        // before.
        if (baseUrl.isNotEmpty() && data.isNotEmpty()) {
            webView?.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null)
        }
    }
}
