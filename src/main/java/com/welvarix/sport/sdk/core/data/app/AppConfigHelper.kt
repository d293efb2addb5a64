/*
 * Fetches remote app configuration and related data as Flows that run on the IO dispatcher, and
 * uploads SSL error reports. fetchConfig picks a per-product config URL, calls the Gson-converting
 * service, emits the body or null, and closes the response bodies afterwards. The other fetch and
 * upload methods hand off to two-argument functions of the same name, passing this helper.
 * uploadStoredLogs tries a fixed list of log domains in turn, starting with the last one that
 * succeeded, and stores whichever domain accepts the report.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.app.request.ErrorLogInfoRequest
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.Config
import com.welvarix.sport.sdk.core.network.entities.response.IMCrawlerHeaders
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import timber.log.Timber

/**
 * The services and repository are internal so that code in the same module can reach them through
 * the helper instance passed to the delegating calls below.
 */
class AppConfigHelper(
    internal val apiAESConverterService: AppApiService,
    internal val appApiGsonConverterService: AppApiService,
    internal val repository: AppDataSource
) {
    /**
     * 获取通用前缀路径
     */
    internal val commonBaseUrl: String
        get() = App.getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/"

    /**
     * 获取动态配置 URL
     */
    private val configUrlForProduct: String
        get() {
            // The URL is chosen again on every read. Any product identifier other than the six
            // listed throws IllegalArgumentException with a localized message.
            val productIdentifier = App.productIdentifier
            return when (productIdentifier) {
                ProductIdentifier.TQ -> "https://config1.example:6060/APP/config/config.json"
                ProductIdentifier.QY -> "https://config2.example:12828/APP/config/config.json"
                ProductIdentifier.UED -> "https://config3.example:12828/APP/config/config.json"
                ProductIdentifier.AE -> "https://config4.example:12828/APP/config/config.json"
                ProductIdentifier.L8 -> "https://config5.example:12828/APP/config/config.json"
                ProductIdentifier.LH -> "https://config6.example:12828/APP/config/config.json"
                else -> throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched, "configUrl", App.productIdentifier.toString()
                    )
                )
            }
        }

    fun fetchConfig(): Flow<Config?> = flow {
        // The getter is read inside the flow block, so an unmatched product fails at collection
        // time. retry(1) runs the whole block a second time, then rethrows to the collector.
        val configUrl = configUrlForProduct

        val customHeaders = RequestTag("APP")

        val response = appApiGsonConverterService.fetchAppConfig(configUrl, customHeaders)

        // The error body is captured before the try so the finally block can close it.
        val errorBody = response.errorBody()
        try {
            // A failed HTTP status does not throw. The message is shown as a toast and null is
            // emitted, so the collector always receives exactly one value per completed attempt.
            if (response.isSuccessful) {
                emit(response.body())
            } else {
                response.message().toast()
                emit(null)
            }
        } finally {
            // Each close has its own try so that a failure closing one body does not skip the
            // other.
            try { response.raw().body!!.close() } catch (e: Exception) {}
            try { errorBody?.close() } catch (e: Exception) {}
        }
    }.retry(1).flowOn(Dispatchers.IO)

    fun fetchHeadersConfig(
        platformIdentifier: PlatformIdentifier
    ): Flow<List<IMCrawlerHeaders>?> = flow {
        // The call is made inside the flow builder, so it runs with the builder's collector as
        // receiver. retry(1) repeats it once on an exception.
        fetchHeadersConfig(platformIdentifier, this@AppConfigHelper)
    }.retry(1).flowOn(Dispatchers.IO)

    fun fetchLiveStreamingUrls(
        request: ILiveStreamingUrlsRequest
    ): Flow<LiveStreamingUrlsUiModel?> = flow {
        fetchLiveStreamingUrls(request, this@AppConfigHelper)
    }.flowOn(Dispatchers.IO)

    fun fetchUserBalance(platformIdentifier: PlatformIdentifier): Flow<Double> = flow {
        fetchUserBalance(platformIdentifier, this@AppConfigHelper)
    }.flowOn(Dispatchers.IO)

    /**
     * The upstream is typed AppHttpResult<Any>?, and the map turns null into Unit so the public
     * Flow<Any> never carries null.
     */
    fun uploadFile(file: File): Flow<Any> = flow<AppHttpResult<Any>?> {
        uploadFile(file, this@AppConfigHelper)
    }.map { it ?: Unit }.flowOn(Dispatchers.IO)

    /**
     * 发送错误日志到后台（仅 UED 产品）
     * 优先使用 LAST_SUCCESS_LOG_DOMAIN_KEY 指定的域名，失败则按列表顺序尝试后续域名
     *
     * @param sSLErrorLogger SSL 错误信息
     * @return 发送结果的流，发生异常时发出 false
     */
    fun uploadStoredLogs(sSLErrorLogger: SSLErrorLogger): Flow<Any> = flow<Boolean> {
        try {
            // For any product except UED the flow completes without emitting anything.
            if (App.productIdentifier != ProductIdentifier.UED) return@flow

            val defaultLogDomains = listOf(
                "https://log1.example/",
                "https://log2.example/",
                "https://log3.example/"
            )

            val lastSuccessDomain = App.dataStoreUserPreferences.getString(LAST_SUCCESS_LOG_DOMAIN_KEY)
            // For example, if log2 was stored the order is log2, log1, log3. An empty or unlisted
            // stored value keeps the default order.
            val orderedDomains = buildList {
                if (lastSuccessDomain.isNotEmpty() && lastSuccessDomain in defaultLogDomains) {
                    add(lastSuccessDomain)
                }
                defaultLogDomains.filter { it != lastSuccessDomain }.forEach { add(it) }
            }

            var uploadSuccess = false
            var successDomain: String? = null
            // A missing code becomes "", and auth is only used to report whether a code was
            // obtained.
            val auth = repository.getAuthorizationCode(PlatformIdentifier.OB) ?: ""

            val user = repository.loggedInUser

            for (domain in orderedDomains) {
                try {
                    val errorDetails = ErrorLogInfoRequest(
                        loginName = user?.loginName ?: "",
                        ip = sSLErrorLogger.connectionInfo?.ipAddress ?: "",
                        domain = "产品域名: ${App.getBaseUrl(BaseUrlType.PRODUCT)}，\n" + "appWeb上传日志域名: $domain",
                        interfaceName = sSLErrorLogger.requestUrl,
                        accessPath = StringBuilder().apply {
                            append("已登录:").append(App.get().isLoggedIn).append("，")
                            append("已获取OB授权码:").append(auth.isNotEmpty())
                        }.toString(),
                        errorInfo = "[${sSLErrorLogger.responseCode}]" + sSLErrorLogger.responseMessage + "(${sSLErrorLogger.exceptionMessage})",
                        extra = "用户角色: " + (user?.role ?: "") + ",\nSSLException详细日志:" + App.get().prettyPrintingGson.toJson(sSLErrorLogger)
                    )

                    // After 5000 ms withTimeout throws a cancellation exception, which the
                    // per-domain catch handles so the next domain is tried. A non-successful
                    // response throws nothing and also moves the loop on.
                    withTimeout(LOG_UPLOAD_TIMEOUT_MS) {
                        val response = appApiGsonConverterService.uploadErrorLog(domain, errorDetails, RequestTag("APP"))
                        if (response.isSuccessful) {
                            uploadSuccess = true
                            successDomain = domain
                            // At most one true is emitted, because the loop breaks right after a
                            // success.
                            emit(true)
                        }
                    }
                    if (uploadSuccess) {
                        break
                    }
                } catch (e: Exception) {
                    Timber.tag("===OKHTTP===").w("尝试域名 $domain 上传失败: ${e.message}")
                    continue
                }
            }

            // Storing the domain makes the next call try it first.
            if (uploadSuccess) {
                successDomain?.let {
                    App.dataStoreUserPreferences.putString(LAST_SUCCESS_LOG_DOMAIN_KEY, it)
                }
            } else {
                Timber.tag("===OKHTTP===").e("所有域名上传失败")
            }
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e(e, "上传错误日志时发生异常")
            emit(false)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The preference key holds the last domain that accepted a log, and the timeout bounds each
     * domain attempt.
     */
    companion object {
        /** 上次上传成功的日志域名缓存Key */
        private const val LAST_SUCCESS_LOG_DOMAIN_KEY = "last_success_log_domain"
        /** Log上传请求超时 (毫秒) */
        private const val LOG_UPLOAD_TIMEOUT_MS = 5000L
    }
}
