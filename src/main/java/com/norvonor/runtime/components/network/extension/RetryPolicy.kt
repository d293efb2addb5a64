package com.norvonor.runtime.components.network.extension

/**
 * Defaults give up to 3 retries spaced a fixed 1000 ms apart.
 */
data class RetryPolicy(
    val maxRetries: Int = 3,   // 默认最多重试 3 次
    val initialDelay: Long = 1000, // 默认初始延迟 1 秒
    val maxDelay: Long = 1000, // 默认最大延迟 1 秒
    val factor: Double = 1.0  // 默认增长因子 1.0
)
