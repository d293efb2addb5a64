package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

/**
 * HTTP 请求完成动作
 *
 * ## 功能说明
 * 包装 Flow 的 onComplete 回调，在 Flow 完成时执行。
 *
 * @suppress 内部实现类，请勿直接使用
 */
internal class OBHttpCompleteAction(
    private val onComplete: () -> Unit
) {

    /**
     * 执行完成回调
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable?) {
        // The throwable is ignored, so onComplete cannot tell normal completion from failure.
        onComplete()
    }
}
