/*
 * Picks the host that the service API talks to, then passes each request through to the current
 * ServiceApi or DomainApi. initServiceApi reads movieJsonUrls in order until one returns a domain,
 * and records channelDomain along the way. It then probes the candidate hosts through
 * findWorkingDomain, putting the reported domain first, and falls back to the host of baseUrl.
 * serviceApi, channelDomain and initialized are shared state; getChannelFromIp reads the lateinit
 * channelDomain, so it throws if called before initServiceApi has set it.
 */
package com.live.qiusubasdk.remote.retrofit

import com.live.qiusubasdk.remote.api.DomainApi
import com.live.qiusubasdk.remote.api.ServiceApi
import com.live.qiusubasdk.remote.resp.MediaSearchResp
import okhttp3.ResponseBody
import retrofit2.Call
import timber.log.Timber

/*
各种请求的网络接口
 */
object Requests {
    //默认域名，不可用时通过 movieJsonUrls 来获取
    const val baseUrl = "http://api.media-main.example"

    var initialized = false
    lateinit var channelDomain: String
    var movieJsonUrls = listOf(
        "https://cfg-one.example/main/movie.json",
        "https://cfg-two.example/main/movie.json",
    )
    private val filmDomains = listOf(
        "mirror-one.example",
        "mirror-two.example",
        "mirror-three.example",
        "mirror-four.example",
        "mirror-five.example",
    )
    val domainApi: DomainApi =
        RetrofitConfigure.createService("https://example.com", DomainApi::class.java)

    private var serviceApi =
        RetrofitConfigure.createService("http://api.media-main.example", ServiceApi::class.java)

    suspend fun initServiceApi(): String? {
        var errMsg: String? = null
        var domain: String? = null
        // A fetch that throws is logged and the next URL is tried. The loop stops at the first
        // response with a non-null domain, and channelDomain keeps the value from the last
        // response read.
        for (movieJsonUrl in movieJsonUrls) {
            try {
                val resp = domainApi.getDomain(movieJsonUrl)

                domain = resp.domain
                channelDomain = resp.ipdomain
            } catch (e: Exception) {
                Timber.e("initServiceApi: %s", e.message)
            }
            if (domain != null) {
                break
            }
        }

        // 测试各个域名的连通性并选择使用
        domain = findWorkingDomain(domain)

        if (domain == null) {
            domain = baseUrl.removePrefix("http://") // 使用默认域名
            // A non-null return tells the caller that no host answered; null means a probed host
            // was chosen.
            errMsg = "网络异常"
        }

        // 确保 channelDomain 也被初始化
        if (!this::channelDomain.isInitialized) {
            channelDomain = "www.channel-fallback.example" // 提供一个默认的 fallback 值
        }

        // Every wrapper below reads this field on each call, so requests made after this point go
        // to the chosen host.
        serviceApi = RetrofitConfigure.createService("http://$domain", ServiceApi::class.java)
        initialized = true

        return errMsg
    }

    /**
     * 从域名列表中查找可用的域名
     *
     * @param preferredDomain 优先查找的域名
     * @return 可用的域名，如果都不可用则返回 null
     */
    private suspend fun findWorkingDomain(preferredDomain: String?): String? {
        // 创建域名列表副本
        val domainsToTry = filmDomains.toMutableList()

        // 如果有首选域名，将其放到列表开头
        preferredDomain?.let { domain ->
            domainsToTry.remove(domain)
            // A preferred "mirror-three.example" gives the order three, one, two, four, five; a
            // preferred domain not in the list is only added at the front, giving six entries.
            domainsToTry.add(0, domain)
        }

        // 依次尝试每个域名
        for (domain in domainsToTry) {
            // The first domain whose probe response reports isSuccess is returned, and the rest
            // are not tried.
            val testUrl = "http://$domain/moive-api/req-get.html?reqType=021"
            val response = domainApi.checkDomain(testUrl)
            if (response.isSuccess()) {
                // 找到可用域名
                return domain
            }
        }

        // 所有域名都尝试失败
        return null
    }

    fun getServiceApi(): ServiceApi {
        return serviceApi
    }

    fun download(url: String): Call<ResponseBody> {
        return serviceApi.download(url)
    }

    suspend fun getMediaDetail(id: String) = serviceApi.getMediaDetail(id)
    suspend fun getPoster() = serviceApi.getPoster()
    suspend fun getGuessYourLike(classId: Int) = serviceApi.getGuessYourLike(classId)
    suspend fun getHomePageMovies() = serviceApi.getHomePageMovies()

    suspend fun getCategoryPageMedia(category: String) = serviceApi.getCategoryPageMedia(category)

    suspend fun getCategoryLabels(type: String) = serviceApi.getCategoryLabels(type)

    /**
     * The optional filters default to null and are passed to ServiceApi in the same order as
     * declared.
     */
    suspend fun getCategoryMediaList(
        type: String,
        page: Int,
        classId: String? = null,
        s: String? = null,
        st: String? = null,
        cy: String? = null,
        y: String? = null
    ): MediaSearchResp {
        Timber.d("参数 type:$type, pg:$page, s1:$classId, s2:$s, s3:$st, s4:$cy, s5:$y")
        return serviceApi.getCategoryMediaList(type, page, classId, s, st, cy, y)
    }

    suspend fun search(text: String, page: Int) = serviceApi.search(text, page)
    suspend fun searchOther(page: Int) = serviceApi.searchOther(page)

    suspend fun getCheckUpdateResponse() = serviceApi.getCheckUpdateResponse()
    /**
     * The full URL is built on channelDomain rather than on the serviceApi host.
     */
    suspend fun getChannelFromIp(ip: String) =
        serviceApi.getAppChannelFromIp("http://$channelDomain/moive-api/req-get.html?reqType=024&ip=$ip")

    suspend fun getPublicIp() = domainApi.getPublicIpFromCsdn()
}
