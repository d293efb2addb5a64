/*
 * Hook letting callers adjust a WebView for a given URL.
 */
package com.calnevex.compose.ui.web

import android.webkit.WebView

interface WebViewCustomizer {
    fun customize(webView: WebView, url: String);
}
