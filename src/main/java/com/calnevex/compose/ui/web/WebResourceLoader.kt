package com.calnevex.compose.ui.web

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection

private const val ASSET_PREFIX = "/android_asset/"

/**
 * A file:///android_asset/... request, answered from the app's assets.
 */
fun isAssetRequest(request: WebResourceRequest): Boolean {
    val url = request.url
    return url.scheme == "file" && url.path?.startsWith(ASSET_PREFIX) == true
}

/**
 * Any other file:// request, answered from the app's own storage.
 */
fun isLocalRequest(request: WebResourceRequest): Boolean {
    return request.url.scheme == "file" && !isAssetRequest(request)
}

/**
 * Returns null when the asset is missing, so the WebView reports the error itself.
 */
fun loadAssetResponse(request: WebResourceRequest, context: Context): WebResourceResponse? {
    val path = request.url.path?.removePrefix(ASSET_PREFIX) ?: return null
    return try {
        WebResourceResponse(guessMimeType(path), "UTF-8", context.assets.open(path))
    } catch (e: IOException) {
        null
    }
}

fun loadLocalResponse(request: WebResourceRequest, context: Context): WebResourceResponse? {
    val file = File(request.url.path ?: return null)
    if (!file.isFile) {
        return null
    }
    return try {
        if (!file.canonicalFile.startsWith(context.filesDir.canonicalFile)) {
            return null
        }
        WebResourceResponse(guessMimeType(file.name), "UTF-8", FileInputStream(file))
    } catch (e: IOException) {
        null
    }
}

private fun guessMimeType(name: String): String =
    URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
