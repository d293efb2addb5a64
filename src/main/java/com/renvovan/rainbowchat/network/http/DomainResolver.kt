/*
 * Resolves which server domain the app should use and points the app's network settings at it.
 * startDomainResolution reads a list of candidate domains from a DNS TXT record and stores it in
 * domains. checkDomains then checks every candidate at the same time and retries every 3 seconds
 * until one passes. Finally, setupDomain rewrites the NetUrlConfig URLs and reconnects the IM
 * client. requestResourceBaseUrl is a separate call that fetches and saves the static resource
 * base URL.
 */
package com.renvovan.rainbowchat.network.http

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.alibaba.pdns.DNSResolver
import com.aliyun.emas.apm.crash.ApmCrashAnalysis
import com.renvovan.rainbowchat.NetUrlConfig
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.network.http.async.GetResourceBaseUrlRequest
import com.renvovan.rainbowchat.utils.Logger
import com.renvovan.rainbowchat.utils.NetWorkUtils
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 使用【阿里云公共DNS】进行域名解析。
 */
object DomainResolver {
    /**
     * Candidate domains from the latest successful TXT lookup; setDomains replaces the array whole
     * and never merges lists.
     */
    private var domains = arrayOf<String>()
    /**
     * Each host check overwrites this value, so it holds the canRetry flag from whichever check
     * finished last.
     */
    var canRetryDomains = true

    /**
     * This flag is only ever set to true here, so the all-domains-failed report is recorded at
     * most once.
     */
    private var allDomainsFailedReported = false

    /**
     * A non-empty URL is saved to preferences before onSuccessful runs, but a null or empty URL is
     * still passed to the callback.
     */
    @JvmStatic fun requestResourceBaseUrl(context: Context, currentDomain: String, onSuccessful: (String?) -> Unit, onFailure: () -> Unit) {
        GetResourceBaseUrlRequest(context, object : GetResourceBaseUrlRequest.OnAfterRequest {
            override fun onSuccess(resUrl: String?) {
                Logger.verbose("GetResourceBaseUrlRequest", "resUrl = $resUrl")
                if (!resUrl.isNullOrEmpty()) PreferencesToolkits.setResourceBaseUrl(context, resUrl)
                onSuccessful.invoke(resUrl)
            }

            override fun onFailed() {
                var msg = RuntimeException("调用【接口1018-28-40】获取静态资源地址失败, 当前域名为${currentDomain}")
                ApmCrashAnalysis.getInstance().recordException(msg)
                Logger.verbose("GetResourceBaseUrlRequest", "onFailed")
                onFailure.invoke()
            }
        }).execute()
    }

    @JvmStatic fun startDomainResolution(
        context: Context, lifecycleScope: LifecycleCoroutineScope,
        onSuccess: (String) -> Unit, onFailure: (() -> Unit)? = null
    ) {
        lifecycleScope.launch {
            try {
                // Any exception from the lookup falls to the catches below, which leaves the
                // domains from earlier runs unchanged.
                val domainList = AliDnsDohTxtClient.queryTxtRecordWithRetry()
                val size = domainList.size
                Logger.verbose("DomainResolver", "解析成功: domainList = $domainList\nsize = $size")

                if (domainList.isNotEmpty()) {
                    setDomains(domainList.toTypedArray())
                    checkDomains(context, lifecycleScope, onSuccess, onFailure)
                    return@launch
                }
                var msg = RuntimeException("获取txt记录中的域名：domainList is empty")
                ApmCrashAnalysis.getInstance().recordException(msg)
                onFailure?.invoke()
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic catch, so a cancelled lifecycle
                // scope never reports a failure or calls onFailure.
                throw e
            } catch (e: Exception) {
                Logger.debug("DomainResolver", "解析失败: ${e.message}")
                var msg = RuntimeException("获取txt记录中的域名，解析失败！")
                ApmCrashAnalysis.getInstance().recordException(msg)
                onFailure?.invoke()
            }
        }
    }

    /**
     * Only returns through onSuccess; once the loop starts it never calls onFailure and keeps
     * retrying until the scope is cancelled.
     */
    private fun checkDomains(
        context: Context, lifecycleScope: LifecycleCoroutineScope,
        onSuccess: (String) -> Unit, onFailure: (() -> Unit)?
    ) {
        lifecycleScope.launch {
            //并发检查所有域名，取第一个可用的域名；没有可用域名则每3秒重试

            if (!isActive) return@launch

            var availableDomain = getAvailableDomain()
            while (availableDomain == null) {
                // The failure report is recorded only if the last check allowed retries.
                if (canRetryDomains && !allDomainsFailedReported) {
                    allDomainsFailedReported = true
                    ApmCrashAnalysis.getInstance().recordException(RuntimeException(
                        "所有域名都不可用！所有域名为：\n" +
                                getDomains().joinToString("\n")
                    ))
                }
                Logger.verbose("DomainResolver", "暂无可用域名，3秒后重试...")
                delay(3000) //3秒后重试
                if (!isActive) return@launch
                availableDomain = getAvailableDomain()
            }
            setupDomain(context, availableDomain)

            onSuccess(availableDomain)
        }
    }

    fun getDomains(): Array<String> {
        return domains
    }

    /**
     * Starts one IO coroutine per domain. An empty domain list yields null, which keeps the retry
     * loop going.
     */
    private suspend fun getAvailableDomain() = coroutineScope {
        getDomains().map { domain ->
            async(Dispatchers.IO) {
                if (isDomainAvailable(domain)) domain else null
            }
        }.awaitFirstSuccess()
    }

    /**
     * Awaits the checks in list order, so it returns the first available domain by list position,
     * not the fastest one, and waits for all checks to finish.
     */
    private suspend fun <T> List<Deferred<T?>>.awaitFirstSuccess(): T? {
        return map { it.await() }.filterNotNull().firstOrNull()
    }

    private fun setDomains(domains: Array<String>) {
        this.domains = domains
    }

    /**
     * Suspends until the callback's single resume delivers the availability result.
     */
    suspend fun isDomainAvailable(domain: String) = suspendCoroutine { continuation ->
        NetWorkUtils.checkHostAvailableAsync(domain, object : NetWorkUtils.NetworkCallback {
            override fun onResult(isAvailable: Boolean, canRetry: Boolean) {
                Logger.verbose("DomainResolver", "检查域名：$domain 是否可用：$isAvailable")

                canRetryDomains = canRetry

                continuation.resume(isAvailable)
            }
        })
    }

    private suspend fun setupDomain(context: Context, domain: String) {
        Logger.verbose("DomainResolver", "设置当前可用域名：$domain")

        NetUrlConfig.mainUrl = "https://$domain/"
        NetUrlConfig.uploadUrl = "im.$domain"
        NetUrlConfig.apiUrl = "im.$domain"
        NetUrlConfig.wsUrl = "https://$domain/coupon/"

        // Set before the IP lookup and the reconnect below.
        YYIMManager.loggingOut.set(true)
        // 将 IM 服务器域名解析为 IPv4 地址
        withContext(Dispatchers.IO) {
            // On a hit only uploadUrl becomes the IPv4 address, while apiUrl keeps the host name;
            // on null uploadUrl also stays "im.<domain>".
            val ip = DNSResolver.getInstance().getIPV4ByHost(NetUrlConfig.uploadUrl)
            if (ip != null) {
                NetUrlConfig.uploadUrl = ip
            }
        }

        with(YYIMManager.getImClientManager()) {
            reconnect()
        }
    }
}
