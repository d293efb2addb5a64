/*
 * Picks a working API server domain at startup. A TXT-record lookup supplies a domain list,
 * HTTPDNS is preloaded with it, and every domain is probed in parallel; the first reachable one,
 * in list order, becomes current. If the list is empty, the lookup throws, or no domain answers, a
 * fallback is used instead: the last persisted domain, or else the list's first non-blank entry.
 * The chosen domain is saved to preferences with the whole list and pushed into ApiLoader as https
 * and wss base URLs. The `domains` array and both flags are singleton state shared by every call.
 */
package com.live.shuoqiudi.http

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.alibaba.pdns.DNSResolver
import com.aliyun.emas.apm.crash.ApmCrashAnalysis
import com.blankj.utilcode.util.GsonUtils
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.utils.Logger
import com.live.shuoqiudi.utils.NetWorkUtils
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

object DomainResolver {

    private const val TAG = "DomainResolver"

    private const val CURRENT_DOMAIN_KEY = "CurrentDomain"
    private const val SPARE_URLS_KEY = "SpareUrls"

    /**
     * Replaced only when the TXT lookup returns entries, or set to the lone fallback while still
     * empty; it is serialized under SPARE_URLS_KEY on every setCurrentDomain.
     */
    var domains = arrayOf<String>()  // 全局域名列表，按优先级排序

    /**
     * Overwritten by every availability probe's callback, so the last probe to answer decides
     * whether the all-failed report is recorded.
     */
    private var alertEnabled = true // 告警开关

    /**
     * Set once and never cleared here, so the all-domains-unavailable exception is recorded at
     * most once per process.
     */
    private var allDomainsFailureReported = false

    @JvmStatic
    fun startDomainResolution(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        onSuccess: (String) -> Unit,
        onFailure: (() -> Unit)? = null
    ) {
        // Runs in the lifecycle scope, so resolution is cancelled along with its owner.
        lifecycleScope.launch {
            try {
                val txtDomains = AliDnsDohTxtClient.queryTxtRecordWithRetry()
                Logger.logVerbose(TAG, "TXT domains resolved: $txtDomains, size=${txtDomains.size}")

                if (txtDomains.isNotEmpty()) {
                    domains = txtDomains.toTypedArray()
                    preloadHttpDns(domains)
                    checkDomains(context, onSuccess, onFailure)
                } else {
                    ApmCrashAnalysis.getInstance().recordException(
                        RuntimeException(
                            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0051)
                        )
                    )
                    continueWithFallback(
                        context = context,
                        onSuccess = onSuccess,
                        onFailure = onFailure,
                        reason = "TXT returned empty domain list"
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not caught by the generic branch below and turned
                // into a fallback attempt.
                throw e
            } catch (e: Exception) {
                Logger.logDebug(TAG, "TXT domain resolution failed: ${e.message}")
                ApmCrashAnalysis.getInstance().recordException(
                    RuntimeException(
                        CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0052)
                    )
                )
                continueWithFallback(
                    context = context,
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                    reason = "TXT resolution exception: ${e.message}"
                )
            }
        }
    }

    private suspend fun checkDomains(
        context: Context,
        onSuccess: (String) -> Unit,
        onFailure: (() -> Unit)?
    ) {
        // The domain is persisted and ApiLoader updated before onSuccess runs, and the early
        // return skips the failure report.
        getAvailableDomain()?.let { server ->
            setCurrentDomain(context, server)
            onSuccess(server)
            return
        }
        if (alertEnabled && !allDomainsFailureReported) {
            allDomainsFailureReported = true
            // 异常上报：所有域名均不可用
            ApmCrashAnalysis.getInstance().recordException(
                RuntimeException("All domains unavailable:\n" + domains.joinToString("\n"))
            )
        }
        continueWithFallback(
            context = context,
            onSuccess = onSuccess,
            onFailure = onFailure,
            reason = "all TXT domains failed availability check"
        )
    }

    private suspend fun continueWithFallback(
        context: Context,
        onSuccess: (String) -> Unit,
        onFailure: (() -> Unit)?,
        reason: String
    ) {
        val fallbackDomain = getFallbackDomain(context)
        // With no cached domain and an empty list, onFailure is the only outcome; onSuccess is
        // never called.
        if (fallbackDomain.isNullOrBlank()) {
            Logger.logDebug(TAG, "No fallback domain available, reason=$reason")
            onFailure?.invoke()
            return
        }

        // Only fills an empty list, so the fallback is also what SPARE_URLS_KEY stores; a
        // TXT-supplied list is kept as is.
        if (domains.isEmpty()) {
            domains = arrayOf(fallbackDomain)
        }
        Logger.logVerbose(TAG, "Use fallback domain: $fallbackDomain, reason=$reason")
        setCurrentDomain(context, fallbackDomain)
        onSuccess(fallbackDomain)
    }

    /**
     * coroutineScope returns only after every probe finishes, and an exception in any probe
     * cancels the others and propagates.
     */
    private suspend fun getAvailableDomain(): String? = coroutineScope {
        val deferreds = domains.map { domain ->
            async(Dispatchers.IO){
                if (isDomainAvailable(domain)) domain else null
            }
        }
        awaitFirstSuccess(deferreds)
    }

    private fun getFallbackDomain(context: Context): String? {
        val cachedDomain = SharedPreferencesUtil.getString2(context, CURRENT_DOMAIN_KEY)!!
        // A non-blank cached domain wins over the list, so the last working domain is preferred to
        // domains[0].
        if (cachedDomain.isNotBlank()) {
            return cachedDomain
        }
        return domains.firstOrNull { it.isNotBlank() }
    }

    /**
     * Awaits in list order, not completion order: for probes over [a, b, c] yielding [null, b, c],
     * b is returned even if c finished first.
     */
    suspend fun <T> awaitFirstSuccess(deferreds: List<Deferred<T?>>): T? {
        val successes = mutableListOf<T>()
        for (deferred in deferreds) {
            deferred.await()?.let { successes += it }
        }
        return successes.firstOrNull()
    }

    /**
     * Bridges the callback API into a suspend call; suspendCoroutine throws if the callback
     * resumes more than once.
     */
    private suspend fun isDomainAvailable(domain: String): Boolean = suspendCoroutine { continuation ->
        NetWorkUtils.checkDomainAvailable(domain) { isAvailable, isAlertEnabled ->
            Logger.logVerbose(TAG, "Domain availability: $domain -> $isAvailable")
            alertEnabled = isAlertEnabled
            continuation.resume(isAvailable)
        }
    }

    private fun preloadHttpDns(domains: Array<String>) {
        if (domains.isEmpty()) return
        // Preload errors are only logged, so domain checking continues without HTTPDNS.
        try {
            DNSResolver.getInstance().preLoadDomains("1", domains)
            Logger.logVerbose(TAG, "HTTPDNS preload domains: ${domains.joinToString(",")}")
        } catch (e: Exception) {
            Logger.logDebug(TAG, "HTTPDNS preload failed: ${e.message}")
        }
    }

    suspend fun setCurrentDomain(context: Context, domain: String) {
        Logger.logVerbose(TAG, "Set current domain: $domain")
        Timber.d("Set current domain: $domain")
        SharedPreferencesUtil.putString(context, CURRENT_DOMAIN_KEY, domain)
        // Stores the whole current list alongside the chosen domain, not just the winner.
        SharedPreferencesUtil.putString(context, SPARE_URLS_KEY, GsonUtils.toJson(domains))

        ApiLoader.updateServerUrls(
            "https://$domain/prod-api/",
            "wss://$domain/prod-api/ws/"
        )
    }
}
