package com.live.shuoqiudi.http

import com.blankj.utilcode.util.SPUtils
import com.live.shuoqiudi.utils.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Reads the API's domain list from a TXT record through a DNS-over-HTTPS JSON API. The DoH
 * server is the stored setting [KEY_DOH_SERVER_URL] (a run or test points it at its own server),
 * the record name [txtRecordName]. The record's text holds the domains, separated by commas,
 * spaces or semicolons, in priority order.
 */
object AliDnsDohTxtClient {

    /** Stored setting (SPUtils' default store): the DoH endpoint, asked as ?name=&type=TXT. */
    const val KEY_DOH_SERVER_URL = "doh_server_url"
    private const val DEFAULT_DOH_SERVER_URL = "https://dns.alidns.example/resolve"

    @JvmStatic
    var txtRecordName = "_domains.news.backend.example"

    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    fun getDohServerUrl(): String =
        SPUtils.getInstance().getString(KEY_DOH_SERVER_URL, DEFAULT_DOH_SERVER_URL)

    @JvmStatic
    fun setDohServerUrl(url: String) {
        SPUtils.getInstance().put(KEY_DOH_SERVER_URL, url)
    }

    /** One look-up; an empty list when the record has no answer. */
    fun queryTxtRecord(): List<String> {
        val url = getDohServerUrl().toHttpUrl().newBuilder()
            .addQueryParameter("name", txtRecordName)
            .addQueryParameter("type", "TXT")
            .build()
        val request = Request.Builder().url(url).header("Accept", "application/dns-json").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("DoH HTTP ${response.code}")
            val answers = JSONObject(response.body!!.string()).optJSONArray("Answer") ?: return emptyList()
            val domains = ArrayList<String>()
            for (i in 0 until answers.length()) {
                answers.getJSONObject(i).optString("data").replace("\"", "")
                    .split(',', ' ', ';')
                    .map { it.trim() }
                    .filter { it.isNotEmpty() && !domains.contains(it) }
                    .forEach { domains.add(it) }
            }
            return domains
        }
    }

    /**
     * Up to [times] look-ups, one second apart, until one gives domains; the last error is thrown
     * when none did. Blocking: runs on an IO thread.
     */
    suspend fun queryTxtRecordWithRetry(times: Int = 3): List<String> =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            var last: Exception? = null
            for (attempt in 0 until times) {
                try {
                    val list = queryTxtRecord()
                    if (list.isNotEmpty()) return@withContext list
                } catch (e: Exception) {
                    last = e
                    Logger.logDebug("AliDnsDohTxtClient", "attempt ${attempt + 1} failed: ${e.message}")
                }
                if (attempt < times - 1) kotlinx.coroutines.delay(1000)
            }
            last?.let { throw it }
            emptyList()
        }
}
