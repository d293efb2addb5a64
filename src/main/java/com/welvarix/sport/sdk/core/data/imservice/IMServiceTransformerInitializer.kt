/*
 * Registers the IM fetchBettingSlip transformer with TransformerRegistry at most once, using a
 * flag that is checked before the lock and again inside it. reset clears the flag and every IM
 * registration, so initialize can register again.
 */
package com.welvarix.sport.sdk.core.data.imservice

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.imservice.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * IMService 模块的一次性转换器注册初始化器
 * 负责将 IM 的 fetchBettingSlip 接口转换器注册到 TransformerRegistry
 * 只执行一次
 */
object IMServiceTransformerInitializer {

    /** 初始化标志，确保只执行一次 */
    private var isInitialized = false

    /** IM 下注单转换器 */
    private val fetchBettingSlipTransformer: FetchBettingSlipTransformer by lazy {
        FetchBettingSlipTransformer()
    }

    /**
     * 初始化并注册转换器
     */
    fun initialize() {
        if (isInitialized) return

        synchronized(this) {
            // Checked again under the lock so that two threads that both passed the first check
            // register only once.
            if (isInitialized) return

            // 注册 fetchBettingSlip 接口转换器
            TransformerRegistry.register(
                platformIdentifier = PlatformIdentifier.IM,
                apiName = "fetchBettingSlip",
                transformer = fetchBettingSlipTransformer
            )

            isInitialized = true
        }
    }

    /**
     * 获取已注册的映射数量
     */
    fun getRegisteredCount(): Int {
        // Returns 1 once initialize has finished, because it registers exactly one transformer;
        // the registry itself is not queried.
        return if (isInitialized) 1 else 0
    }

    /**
     * 重置初始化状态
     */
    internal fun reset() {
        isInitialized = false
        // 清理 IMService 模块的所有注册
        TransformerRegistry.clear(PlatformIdentifier.IM)
    }
}
