/*
 * Probes lists of candidate base URLs in parallel and loads remote configuration, splash ad data,
 * a signed TXT DNS lookup and share and tip data, exposing some results as coroutine Flows and
 * others as RxJava Flowables. Both probe functions race their candidates the same way: each
 * candidate runs in its own IO coroutine and pushes successes into an unbounded channel. A watcher
 * coroutine closes that channel once every probe has finished, the first value received is
 * emitted, and the remaining probes are cancelled. The config probe also records the winning FTP
 * base through ApiUtils.setMainFtpUrl, so later callers of ApiUtils depend on it having run first.
 */
package com.mt.jxf.data.model.app

import android.annotation.SuppressLint
import android.text.TextUtils
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.ui.utils.ToastUtils
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.FtpTips
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.core.net.transformer.CommonResponseTransformer
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.data.model.app.entity.AliDns
import com.mt.jxf.data.model.app.entity.CheckUrlResponse
import com.mt.jxf.data.model.app.entity.CommonUrlResponse
import com.mt.jxf.data.model.app.entity.Config
import com.mt.jxf.data.model.app.entity.ShareAppResponse
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlRequest
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlResponse
import com.mt.jxf.utils.AppUtil
import com.mt.jxf.utils.GLogger
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

class AppRepository @Inject constructor(
) : BaseRepository(), AppDataSource {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AppRepository? = null

        @JvmStatic
        fun getInstance(): AppRepository {
            return instance ?: synchronized(this) {
                instance ?: AppRepository().also { instance = it }
            }
        }
    }

    /**
     * Emits at most one value, the first API base that answers, or fails the flow if none do. An
     * empty list throws before any coroutine starts.
     */
    fun checkApisFetchValid(apis: List<String>): Flow<String> = channelFlow {
        if (apis.isEmpty()) {
            throw IllegalArgumentException("API列表不能为空")
        }
        // 创建Channel用于线程安全地传输结果
        val resultChannel = Channel<String>(Channel.UNLIMITED)
        
        // 使用Job来管理所有子协程，确保能够正确取消所有未完成的协程
        val jobs = mutableListOf<Job>()
        
        // 为每个API创建独立的协程，确保任何一个成功就返回
        apis.map { it.trim().removeSuffix("/") + "/" }
            .distinct()
            .forEach { api ->
                val job = launch(Dispatchers.IO) {
                    val checkUrl = "${api}jxf/app/getHealthCheck"
                    try {
                        // A probe counts as successful as soon as this call returns without
                        // throwing; the response body is not inspected.
                        obtainDomainCheckService(AppService::class.java).checkDomain(
                            checkUrl,
                            NullData.getInstance()
                        )
                        Timber.tag("checkApisFetchValid").d("✅ 成功检测: $checkUrl")
                        // 发送成功结果到Channel
                        resultChannel.trySend(api)
                    } catch (e: Exception) {
                        // 检测失败的API直接忽略
                    }
                }
                jobs.add(job)
            }

        // 所有检测结束后关闭Channel，全部失败时不再无限等待
        launch {
            // Without this watcher, receiveCatching would suspend forever when every probe fails.
            // Once the channel is closed it yields null, which turns into the exception below.
            jobs.joinAll()
            resultChannel.close()
        }

        // 等待第一个成功的结果
        val result = resultChannel.receiveCatching().getOrNull()
            ?: throw Exception("❌ 所有API检测失败")

        // Cancelling the leftover probes after sending lets the channelFlow finish without waiting
        // for slower hosts. The later close on an already closed channel just returns false.
        send(result)
        
        // 取消所有未完成的协程
        jobs.forEach { it.cancel() }
        
        // 关闭Channel
        resultChannel.close()
    }

    /**
     * Emits the first config.json that loads successfully. Unlike the API probe, entries are not
     * trimmed or de-duplicated, so a repeated entry is fetched twice.
     */
    fun checkFtpFetchConfig(ftps: List<String>): Flow<Config> = channelFlow {
        if (ftps.isEmpty()) {
            throw IllegalArgumentException("FTP列表为空")
        }

        // 创建Channel用于线程安全地传输结果
        val resultChannel = Channel<Pair<String, Config>>(Channel.UNLIMITED)
        
        // 使用Job来管理所有子协程，确保能够正确取消所有未完成的协程
        val jobs = mutableListOf<Job>()

        // 为每个FTP创建独立的协程，确保任何一个成功就返回
        ftps.forEach { ftp ->
            val job = launch(Dispatchers.IO) {
                val targetUrl = "${ftp.trimEnd('/')}/APP/config/config.json"
                try {
                    val config = obtainApiService(AppService::class.java).getConfigData(targetUrl)
                    Timber.tag("checkFtpFetchConfig").d("✅ 成功获取配置 from $targetUrl")
                    // 发送成功结果到Channel
                    resultChannel.trySend(Pair(ftp, config))
                } catch (e: Exception) {
                    Timber.tag("checkFtpFetchConfig").e("⚠️ FTP失败: $targetUrl -> ${e.message}")
                }
            }
            jobs.add(job)
        }

        // 所有检测结束后关闭Channel，全部失败时不再无限等待
        launch {
            jobs.joinAll()
            resultChannel.close()
        }

        // 等待第一个成功的结果
        val result =
            resultChannel.receiveCatching().getOrNull() ?: throw Exception("❌ 所有FTP检测失败")
        // The raw list entry is kept alongside the config so that the untransformed FTP string,
        // not the derived config URL, is stored as the main FTP address.
        val (successFtp, config) = result

        // 设置主FTP地址
        ApiUtils.setMainFtpUrl(successFtp)

        send(config)
        
        // 取消所有未完成的协程
        jobs.forEach { it.cancel() }
        
        // 关闭Channel
        resultChannel.close()
    }

    /**
     * Passes the input response through only when the check returns code "10000". Any other code
     * gives an empty stream. On error it completes empty instead of failing, and it shows the
     * toast only when the response is marked as the last item.
     */
    override fun checkUrl(response: CommonUrlResponse): Flowable<CommonUrlResponse> {
        return obtainDomainCheckService(AppService::class.java)
            .checkUrl(response.apiUrl)
            .filter { bean: CheckUrlResponse ->
                GLogger.d("checkUrl", GsonUtils.toJson(bean))
                TextUtils.equals("10000", bean.code)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Publisher<CheckUrlResponse> { subscriber ->
                if (response.isLastItem) {
                    ToastUtils.showCustomToast(getString(R.string.domain_verify_error_toast))
                }
                subscriber.onComplete()
            })
            .map { response }
    }

    /**
     * Produces exactly one emission, and the network call runs on the IO dispatcher.
     */
    fun fetchSplashAdImgUrl(request: SplashAdImgUrlRequest): Flow<ResponseInfo<SplashAdImgUrlResponse>> =
        flow {
            emit(
                obtainApiService(AppService::class.java).getSplashUrl(request)
            )
        }.flowOn(Dispatchers.IO)

    fun getAliDnsDomain(): Flow<AliDns> =
        flow {
            val currentTime = System.currentTimeMillis()
            // The timestamp is in whole seconds, so 1700000000123 ms becomes "1700000000". The
            // same string is both hashed and sent as ts.
            val format = (currentTime / 1000).toString()
            val ali_domain = AESUtil.getInstance().decryptDefault("6xVvP66b1wPjQoEgoV4mLwJmqreZ4Ky8WRKzNbjpKAg=")
            val ali_appId = "YOUR_ALI_APP_ID"
            val ali_accountKey = "YOUR_ALI_ACCOUNT_KEY"
            val ali_appSecretKeyEnc = "HVmUrrPqef6F7+W4ac61BzYwmvcE13BM8m5tgM72VXBjC2VLX+mYYBCV5qUHOPl1"
            val ali_appSecretKey = AESUtil.getInstance().decryptDefault(ali_appSecretKeyEnc)
            // The hash input joins the app id, the secret, the timestamp, the domain and the
            // account key in this order. Reordering them changes the signature.
            val dnsKey = "${ali_appId}${ali_appSecretKey}${format}${ali_domain}$ali_accountKey"
            val sha256_hex = AppUtil.sha256Hex(dnsKey)
            // A null or empty hash aborts the flow before any request is made.
            if (sha256_hex.isNullOrEmpty()) {
                throw IllegalStateException("签名计算失败，请检查 Java 环境")
            }
            emit(
                obtainAliService(AppService::class.java).getAliDnsDomain(
                    name = ali_domain,
                    type = "TXT",
                    uid = ali_appId,
                    ak = ali_accountKey,
                    key = sha256_hex,
                    ts = format
                )
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Each emitted item is serialized to JSON and logged; the stream is otherwise unchanged.
     */
    override fun getFtpTips(url: String?): Flowable<FtpTips> {
        return obtainJsonService(AppService::class.java)
            .getFtpTips(url)
            .doOnNext { ftpTips ->
                GLogger.i(Gson().toJson(ftpTips))
            }
    }

    /**
     * The response is passed through CommonResponseTransformer before subscribers receive it.
     */
    override fun getShareAppData(): Flowable<ShareAppResponse> {
        return obtainApiService(AppService::class.java)
            .queryAgentDownLoadAddress(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }
}
