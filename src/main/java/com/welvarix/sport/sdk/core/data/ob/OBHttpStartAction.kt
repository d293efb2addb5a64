package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

/**
 * HTTP 请求开始动作
 *
 * ## 功能说明
 * 包装 Flow 的 onStart 回调，在 Flow 开始收集时执行。
 *
 * @suppress 内部实现类，请勿直接使用
 */
internal class OBHttpStartAction(
    private val onStart: () -> Unit
) {

    /**
     * 执行开始回调
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The collector is ignored, and nothing is emitted before the request.
        onStart()
    }
}
