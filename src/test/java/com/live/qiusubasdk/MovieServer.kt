package com.live.qiusubasdk

import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.SharedMedia
import com.live.qiusubasdk.remote.retrofit.Requests
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The movie API on a MockWebServer: its movie.json names the server itself as the domain, so
 * Requests.initServiceApi discovers it through Requests.movieJsonUrls. Answers are set per
 * reqType in [answers] (a body, or null for a 404); every request is kept in [requests].
 */
class MovieServer {
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    val answers = mutableMapOf<String, String?>()
    /** How long each answer takes, as over a network; none by default. */
    var delayMs = 0L
    /** Asked first: an answer that depends on the whole url, or null to fall back to [answers]. */
    var route: (HttpUrl) -> String? = { null }
    val domain: String

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val url = request.requestUrl!!
                val body = route(url) ?: when {
                    url.encodedPath == "/main/movie.json" -> answers["movie.json"]
                    url.encodedPath == "/moive-api/req-get.html" -> answers[url.queryParameter("reqType")]
                    else -> null
                }
                return if (body == null) MockResponse().setResponseCode(404)
                else MockResponse().setHeader("Content-Type", "application/json").setBody(body)
                    .setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
            }
        }
        server.start()
        domain = "${server.hostName}:${server.port}"
        answers["movie.json"] = """{"domain":"$domain","ipdomain":"$domain"}"""
        answers["021"] = """{"code":0,"data":{"downLoadUrl":"","version":1}}"""
    }

    fun url(path: String) = "http://$domain$path"

    /** Points Requests at this server by its own domain discovery and clears the shared caches. */
    fun connect() {
        Requests.movieJsonUrls = listOf(url("/main/movie.json"))
        runBlocking { Requests.initServiceApi() }
        val fresh = SharedMedia()
        Global.sharedMedia.apply {
            poster = fresh.poster; dy = fresh.dy; dsj = fresh.dsj; zy = fresh.zy; dm = fresh.dm; ll = fresh.ll
            dyLabels = fresh.dyLabels; dsjLabels = fresh.dsjLabels; zyLabels = fresh.zyLabels
            dmLabels = fresh.dmLabels; llLabels = fresh.llLabels
            llMovies.clear(); llMovies.addAll(fresh.llMovies)
        }
        requests.clear()
    }

    /** Requests of one reqType, in order. */
    fun calls(reqType: String) = requests.filter { it.requestUrl?.queryParameter("reqType") == reqType }

    fun shutdown() = server.shutdown()

    /** One Media entry as the API sends it. */
    fun media(id: Int, title: String, playNum: String = "", score: String = "8.0", af5: String? = null) =
        """{"AF2":null,"AF3":null,"AF4":null,"AF5":${af5?.let { quote(it) } ?: "null"},"ArtSummary":"$title 简介",""" +
            """"CurrentPlayNum":"$playNum","ID":$id,"ImgUrl":"${url("/img/$id.jpg")}","Keyword":"","Score":"$score","Title":"$title"}"""

    fun quote(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
}
