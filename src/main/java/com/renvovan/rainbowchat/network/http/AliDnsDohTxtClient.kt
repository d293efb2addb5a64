package com.renvovan.rainbowchat.network.http

import com.renvovan.rainbowchat.utils.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Reads the service's domain list from a TXT record through a DNS-over-HTTPS JSON API (the server
 * and record name come from [DohHelper]). The record's text holds the domains separated by commas
 * or spaces.
 */
object AliDnsDohTxtClient {
    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    /** One look-up; an empty list when the record has no answer. */
    fun queryTxtRecord(): List<String> {
        val url = DohHelper.dohServerUrl.toHttpUrl().newBuilder()
            .addQueryParameter("name", DohHelper.txtRecordName)
            .addQueryParameter("type", "TXT")
            .build()
        val request = Request.Builder().url(url).header("Accept", "application/dns-json").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("DoH HTTP ${response.code}")
            val answers = JSONObject(response.body!!.string()).optJSONArray("Answer") ?: return emptyList()
            val domains = ArrayList<String>()
            for (i in 0 until answers.length()) {
                val data = answers.getJSONObject(i).optString("data")
                data.replace("\"", "").split(',', ' ', ';')
                    .map { it.trim() }
                    .filter { it.isNotEmpty() && !domains.contains(it) }
                    .forEach { domains.add(it) }
            }
            return domains
        }
    }

    /** Up to [times] look-ups, one second apart, until one gives domains; the last error is thrown. */
    fun queryTxtRecordWithRetry(times: Int = 3): List<String> {
        var last: Exception? = null
        repeat(times) { attempt ->
            try {
                val list = queryTxtRecord()
                if (list.isNotEmpty()) return list
            } catch (e: Exception) {
                last = e
                Logger.debug("AliDnsDohTxtClient", "第${attempt + 1}次查询失败: ${e.message}")
            }
            if (attempt < times - 1) Thread.sleep(1000)
        }
        last?.let { throw it }
        return emptyList()
    }
}
