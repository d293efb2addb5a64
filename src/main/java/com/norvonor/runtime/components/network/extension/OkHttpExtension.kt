package com.norvonor.runtime.components.network.extension

import com.welvarix.sport.sdk.core.network.utils.logDebug
import kotlinx.coroutines.delay
import kotlin.ranges.coerceAtMost

/**
 * 指数退避重试策略
 * @param maxRetries 最大重试次数（默认：Int.MAX_VALUE）
 * @param initialDelay 初始延迟时间（默认：1000ms）
 * @param maxDelay 最大延迟时间（默认：30000ms）
 * @param factor 延迟增长因子（默认：2.0）
 * @param shouldRetry 判断是否需要重试的条件
 * @param block 需要执行的代码块
 */
suspend fun <T> retryWithStrategy(
    maxRetries: Int = Int.MAX_VALUE,
    initialDelay: Long = 1000,
    maxDelay: Long = 30000,
    factor: Double = 2.0,
    shouldRetry: (Throwable) -> Boolean,
    block: suspend () -> T
): T {
    var attempts = 0
    var currentDelay = initialDelay

    while (true) {
        try {
            return block()
        } catch (e: Throwable) {
            // maxRetries counts retries, not calls, so block runs at most maxRetries + 1 times.
            if (attempts >= maxRetries || !shouldRetry(e)) {
                throw e
            }

            delay(currentDelay)
            // Growth is applied after sleeping, so the first wait is initialDelay. With defaults
            // the waits are 1000, 2000, 4000, 8000, 16000, then 30000 ms from then on.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            attempts++
        }
    }
}

/**
 * 支持 `RetryPolicy` 的指数退避重试策略
 * @param retryPolicy 返回 `RetryPolicy` 以定义重试行为
 * @param block 需要执行的代码块
*/
suspend fun <T> retryWithStrategy(
    retryPolicy: (Throwable) -> RetryPolicy?, // lambda 返回 `RetryPolicy`
    block: suspend () -> T
): T {
    var attempts = 0
    var currentDelay: Long = 0
    var lastPolicy: RetryPolicy? = null
    while (true) {
        try {
            return block()
        } catch (e: Throwable) {
            val policy = retryPolicy(e) ?: throw e // 获取 `RetryPolicy`，如果 `null` 直接抛出异常

            // Equality is by value, so an equal policy keeps the running count and delay. A
            // different policy restarts both.
            if (lastPolicy == null || policy != lastPolicy) {
                // 只有当 `RetryPolicy` 发生变化时才重置
                currentDelay = policy.initialDelay
                attempts = 0
                lastPolicy = policy
            }

            if (attempts >= policy.maxRetries) {
                throw e // 超过最大重试次数，抛出异常
            }

            logDebug("[retryWithStrategy] Attempt ${attempts + 1} failed: ${e.message}. Retrying in $currentDelay ms...")

            delay(currentDelay) // 延迟重试
            currentDelay = (currentDelay * policy.factor).toLong().coerceAtMost(policy.maxDelay)
            attempts++
        }
    }
}
