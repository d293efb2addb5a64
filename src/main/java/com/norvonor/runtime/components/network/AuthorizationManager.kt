/*
 * Keeps third-party authorization codes fetched and fresh through a singleton that makes its
 * decisions under a mutex and tracks a single current retry job in a supervisor scope on the IO
 * dispatcher. Each entry point first skips test environments, then, inside the lock, compares the
 * current login state with the one recorded at the last attempt, checks the cached code of every
 * requested platform and checks the 110-minute window since the last success. If all three hold it
 * stops; otherwise it either leaves a running job alone or cancels it and launches a new one. The
 * two overloads share all of this state, so a job started by one can be cancelled or awaited by
 * the other, and release ends the scope for both.
 */
package com.norvonor.runtime.components.network

import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.logDebug
import io.reactivex.exceptions.CompositeException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * 授权码获取请求管理器，防止已存储的授权码出现过期的情况
 * 此管理器通过管理coroutineScope中的request，使用它的isActive判断是否有运行中的协程
 *
 * 核心功能：
 * 1. 当请求[fetchThirdPartyAuthorizationCodes]之后，判断是否已经有了授权码，如果有了授权码，则不再请求。
 * 2. 如果没有授权码，则会进行授权码获取操作，失败时 1 秒后自动重试。
 * 3. 如果授权码获取达到指定次数（10 次）后仍未成功，则终止请求，
 *    之后若有调用者调用[fetchThirdPartyAuthorizationCodes]，则会重新获取授权码。
 * 4. 如果登录状态变化或 Token 时效性过期，则会取消当前正在进行的请求，然后立即发送请求，获取最新的授权码。
 *
 * 原理：
 * 1. 请求后首先判断登录状态是否与上次请求时一致，以及是否已有授权码、是否仍在时效内，若是，则不再请求。
 *    否则再判断当前有无正在进行中的请求。
 */
@StabilityInferred(parameters = 0)
object AuthorizationManager {
    /**
     * 6,600,000 ms is 110 minutes, measured from the last fully successful fetch; it is the only
     * expiry this class applies, independent of the cached codes themselves.
     */
    private const val TOKEN_VALIDITY_DURATION = 6600000L // 110 分钟

    /**
     * 锁
     */
    private val mutex = Mutex()

    /**
     * 授权码获取请求的作用域
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 上次请求时的登录状态，每次请求会记录最新的状态
     */
    @Volatile
    private var lastRequestState: Boolean = false

    /**
     * 当前请求的 Job
     */
    @Volatile
    private var currentRequestJob : Job? = null

    /**
     * 记录上次成功获取授权码的时间戳
     */
    @Volatile
    private var lastRequestTimestamp: Long = 0L

    /**
     * 发起授权码获取请求。
     *
     * 此方法会在协程池中异步处理授权码获取请求。
     * 如果获取过程中发生异常，则检查授权码状态，并在必要时进行重试。
     *
     * 重要提示：
     * 1. 方法内部判断了有效性，如果已经有授权码则不再请求。
     * 2. 方法中的上下文是可取消的，所以需要注意协程的生命周期和状态。
     * 3. 已有授权码失效、登录状态变更或超过时效的时候才会重新请求。
     *
     * @param platformList 各项平台授权码列表，默认包含 FB 和 OB 平台。
     * @see App.serviceLocator.fetchRequiredThirdPartyApis
     */
    @JvmStatic
    @JvmOverloads
    fun fetchThirdPartyAuthorizationCodes(
        platformList: List<PlatformIdentifier> = listOf(
            PlatformIdentifier.FB,
            PlatformIdentifier.OB
        )
    ) {
        // If the environment check throws, the default of true makes the call a silent no-op.
        val isTest = runCatching { AppConfigManager.isTestEnvironment() }.getOrDefault(true)
        if (isTest) {
            return
        }
        val platformNames = platformList.joinToString(",")
        log("✋✋🏻✋准备获取 [$platformNames] 平台授权码")

        // The caller returns at once; everything below runs later on the IO dispatcher.
        coroutineScope.launch {
            mutex.lock()
            try {
                // Returning here still passes through finally, so the lock is released when the
                // app is not ready.
                val isNowLogged = runCatching { App.get().isLoggedIn }.getOrNull() ?: run {
                    log("App not initialized yet, skip this fetch.")
                    return@launch
                }
                val currentTimeMillis = System.currentTimeMillis()
                val allCodesValid = platformList.all { hasValidToken(it) }
                val loginStateMatched = isNowLogged == lastRequestState
                // Example: success at 1,000,000 and now 7,700,000 gives 6,700,000 > 6,600,000, so
                // the window has expired and a new fetch is forced.
                val isInTimeValidity = lastRequestTimestamp == 0L || (currentTimeMillis - lastRequestTimestamp) <= TOKEN_VALIDITY_DURATION
                val isTokenAvailable = allCodesValid && loginStateMatched && isInTimeValidity

                // 第一个判：判断授权码是否有效
                // 第二个判：是否有运行中的请求
                if (isTokenAvailable) {
                    log("[$platformNames]平台授权码仍然有效，忽略本次请求。")
                    return@launch
                }

                // A running job with unchanged login state and a valid window is left alone even
                // though some codes are missing. A login change or expiry cancels it without
                // waiting for it to finish.
                if(currentRequestJob?.isActive == true) {
                    if (loginStateMatched && isInTimeValidity) {
                        log("授权码正在请求中，忽略新请求。")
                        return@launch
                    } else {
                        log("🌟登录状态变化或 Token时效性过期，取消正在进行中的请求，并发起新的请求。")
                        currentRequestJob?.cancel()
                    }
                }

                // launch returns immediately, so the lock is released long before this job
                // completes; up to ten attempts with one-second pauses bound its length.
                currentRequestJob = coroutineScope.launch {
                    var attempt = 0
                    val maxAttempts = 10

                    while(isActive && attempt < maxAttempts) {
                        try {
                            // Each retry that waits for the app to be ready consumes one of the
                            // ten attempts.
                            val app = runCatching { App.get() }.getOrNull()
                            if (app == null) {
                                log("App not initialized yet, skip this round and retry later.")
                                delay(1000) // 等待1秒后重试
                                attempt++
                                continue
                            }
                            lastRequestState = app.isLoggedIn
                            // A false result retries after one second rather than ending the job.
                            val success = App.serviceLocator.fetchRequiredThirdPartyApis(platformList)
                            if (success) {
                                lastRequestTimestamp = System.currentTimeMillis()
                                log("✅三方授权码全部获取成功，是否是试玩授权码: ${!lastRequestState}")
                                break
                            } else {
                                log("🔥尚未获取到全部授权码，1 秒后重试")
                                delay(1000)
                                attempt++
                            }
                        } catch (e: Exception) {
                            when(e) {
                                is CompositeException -> {
                                    val errorMessages = e.exceptions
                                        .filterIsInstance<SdkException>()
                                        .map { "${it.platformIdentifierDesc}[${it.code}]${it.message}" }
                                    log("❌[Exception]三方授权码获取失败: ${errorMessages.joinToString("\n")}")
                                }
                                is CancellationException -> {
                                    log("❌[Exception]三方授权码请求被取消，退出循环，观察日志是否有新的请求进入。")
                                    // Cancellation from delay or the service call arrives as this
                                    // exception; breaking ends the job instead of retrying.
                                    break
                                }
                                else -> {
                                    log("❌[Exception]三方授权码获取失败: ${e.message}")
                                    e.printStackTrace()
                                }
                            }
                            // 如果平台授权码是空的，就继续请求
                            if (!loginStateMatched || platformList.any { !hasValidToken(it) }) {
                                log("🔥尚未获取到全部授权码，1 秒后重试")
                                delay(1000)
                                attempt++
                            } else {
                                break // 如果所有授权码都有效，则退出重试
                            }

                        }
                    }
                }
            } finally {
                mutex.unlock()
            }
        }

    }


    /**
     * 获取三方授权码，传递具体的TokenType
     * 异步执行，会判断登录状态是否变化、是否已有授权码以及是否仍在时效内，如果都满足，就不请求了，具体来说是判断了内部各自的授权码是否存在本地缓存
     *
     * @param tokenTypeMap [PlatformIdentifier]标识第三方的平台列表，[List<TokenType>]用于决定传递的token类型。
     * @param onResult 回调结果，是否成功获取授权码（true标识成功）。
     */
    @JvmStatic
    fun fetchThirdPartyAuthorizationCodes(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>, onResult : ((Boolean) -> Unit)? = null) {
        // Unlike the other overload, the callback is told false here, synchronously on the
        // caller's thread.
        val isTest = runCatching { AppConfigManager.isTestEnvironment() }.getOrDefault(true)
        if (isTest) {
            onResult?.invoke(false)
            return
        }
        val platformList = tokenTypeMap.keys.toList()
        val platformNames = platformList.joinToString(",")
        // Used only for logging, one "platform=[types]" entry per map key.
        val tokenTypeDesc = tokenTypeMap.entries.joinToString(", ") { (platform, types) ->
            "${platform.name}=[${types.joinToString { it.name }}]"
        }
        log("✋✋🏻✋准备获取平台授权码: $tokenTypeDesc")
        coroutineScope.launch {
            mutex.lock()
            try {
                // Failure to read the login state reports false to the callback and releases the
                // lock via finally.
                val isNowLogged = runCatching { App.get().isLoggedIn }.getOrNull() ?: run {
                    log("App not initialized yet, skip this fetch.")
                    onResult?.invoke(false)
                    return@launch
                }
                val currentTimeMillis = System.currentTimeMillis()
                val allCodesValid = platformList.all { hasValidToken(it) }
                val loginStateMatched = isNowLogged == lastRequestState
                val isInTimeValidity = lastRequestTimestamp == 0L || (currentTimeMillis - lastRequestTimestamp) <= TOKEN_VALIDITY_DURATION
                val isTokenAvailable = allCodesValid && loginStateMatched && isInTimeValidity

                // 第一个判：判断授权码是否有效
                // 第二个判：是否有运行中的请求
                if (isTokenAvailable) {
                    log("[$platformNames]平台授权码仍然有效，忽略本次请求。")
                    // Reported on the IO dispatcher, not on the caller's thread.
                    onResult?.invoke(true)
                    return@launch
                }

                if(currentRequestJob?.isActive == true) {
                    if (loginStateMatched && isInTimeValidity) {
                        // No new request is started. onResult is invoked once the running job ends.
                        log("授权码正在请求中，忽略新请求。")
                        // Copied to a local so that a later reassignment of currentRequestJob does
                        // not change which job is awaited.
                        val runningJob = currentRequestJob
                        coroutineScope.launch {
                            runningJob?.join()
                            // The result reflects the cache after the job ends, not that job's own
                            // success flag, so it can be true even if the job failed for other
                            // platforms.
                            onResult?.invoke(platformList.all { hasValidToken(it) })
                        }
                        return@launch
                    } else {
                        log("🌟登录状态变化或 Token时效性过期，取消正在进行中的请求，并发起新的请求。")
                        currentRequestJob?.cancel()
                    }
                }

                currentRequestJob = coroutineScope.launch {
                    var attempt = 0
                    val maxAttempts = 10
                    // Stays false when attempts run out or the loop breaks on cancellation.
                    var success : Boolean = false

                    while(isActive && attempt < maxAttempts) {
                        try {
                            val app = runCatching { App.get() }.getOrNull()
                            if (app == null) {
                                log("App not initialized yet, skip this round and retry later.")
                                delay(1000) // 等待1秒后重试
                                attempt++
                                continue
                            }
                            lastRequestState = app.isLoggedIn
                            // Passes the full map so the service locator can choose token types
                            // per platform.
                            val reqSuccess = App.serviceLocator.fetchRequiredThirdPartyApis(tokenTypeMap)
                            if (reqSuccess) {
                                lastRequestTimestamp = System.currentTimeMillis()
                                log("✅三方授权码全部获取成功，TokenType映射: $tokenTypeDesc，是否是试玩授权码: ${!lastRequestState}")
                                success = true
                                break
                            } else {
                                log("🔥尚未获取到全部授权码，1 秒后重试")
                                delay(1000)
                                attempt++
                            }
                        } catch (e: Exception) {
                            when(e) {
                                is CompositeException -> {
                                    val errorMessages = e.exceptions
                                        .filterIsInstance<SdkException>()
                                        .map { "${it.platformIdentifierDesc}[${it.code}]${it.message}" }
                                    log("❌[Exception]三方授权码获取失败: ${errorMessages.joinToString("\n")}")
                                }
                                is CancellationException -> {
                                    log("❌[Exception]三方授权码请求被取消，退出循环，观察日志是否有新的请求进入。")
                                    break
                                }
                                else -> {
                                    log("❌[Exception]三方授权码获取失败: ${e.message}")
                                    e.printStackTrace()
                                }
                            }
                            // 如果平台授权码是空的，就继续请求
                            if (!loginStateMatched || platformList.any { !hasValidToken(it) }) {
                                log("🔥尚未获取到全部授权码，1 秒后重试")
                                delay(1000)
                                attempt++
                            } else {
                                // After an exception, unchanged login state and all cached codes
                                // present count as success.
                                success = true
                                break // 如果所有授权码都有效，则退出重试
                            }

                        }
                    }
                    // Runs after the loop ends for any reason, including a caught cancellation, so
                    // it reports false in that case.
                    onResult?.invoke(success)
                }
            } finally {
                mutex.unlock()
            }
        }
    }


    /**
     * 检查平台是否有有效的授权码
     *
     * @param platformIdentifier 平台标识符[PlatformIdentifier]。
     * @return 如果授权码存在且不为空返回 `true`，否则返回 `false`。
     */
    private fun hasValidToken(platformIdentifier: PlatformIdentifier): Boolean {
        // Any exception while reading the cache counts as no code, as does an empty string.
        return !runCatching { App.appDataSource.getAuthorizationCode(platformIdentifier) }.getOrNull().isNullOrEmpty()
    }

    /**
     * Prefixes every message so the output of this class can be filtered.
     */
    private fun log(message: String) {
        logDebug("[AuthorizationManager] $message")
    }

    /**
     * 释放资源
     * 手动释放资源，取消所有正在进行中的请求
     */
    fun release() {
        log("正在释放 AuthorizationManager 资源")
        // Clearing the field means later checks see no running job.
        currentRequestJob?.cancel()
        currentRequestJob = null
        // Cancelling the scope is terminal for this singleton: later launches from either overload
        // start already cancelled, so their bodies and callbacks never run.
        coroutineScope.cancel()
    }




}
