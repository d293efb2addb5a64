/*
 * Holds a process-wide set of lowercase host names that DohWebViewClient leaves to the WebView,
 * filled directly or from a URL.
 */
package com.live.shuoqiudi.http

import android.net.Uri
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 记录在应用生命周期内不走 DoH 拦截的 host（以小写形式保存）。
 */
object DohBypassRegistry {

    /**
     * CopyOnWriteArraySet lets WebView threads read while others add.
     */
    private val bypassHosts = CopyOnWriteArraySet<String>()

    fun isBypassed(host: String?): Boolean {
        if (host == null) return false
        return bypassHosts.contains(host.lowercase(Locale.ROOT))
    }

    fun addBypassUrlHost(url: String?) {
        val host = url
            ?.let { runCatching { Uri.parse(it).host }.getOrNull() }
            ?.takeIf { it.isNotBlank() }
            ?: return
        addBypassHost(host)
    }

    fun addBypassHost(host: String?) {
        // Null or blank input is ignored; "Api.Example.com" is stored as "api.example.com", and
        // repeats collapse into one entry.
        val normalized = host?.takeIf { it.isNotBlank() }?.lowercase(Locale.ROOT) ?: return
        bypassHosts.add(normalized)
    }
}
