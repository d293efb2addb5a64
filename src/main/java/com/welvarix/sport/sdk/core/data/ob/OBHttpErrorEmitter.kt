package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

/**
 * HTTP 错误发送器
 *
 * ## 功能说明
 * 处理 ApiOperator 的 doOnError 回调。
 * 有回调时交给 onError 处理并发送 null，否则抛出异常。
 *
 * ## 处理流程
 * ```
 * ApiOperator.doOnError
 *   |-> 有 onError 回调：onError(e)
 *   |       |-> collector.emit(null)
 *   |
 *   |-> 无 onError 回调：throw e
 * ```
 *
 * @suppress 内部实现类，请勿直接使用
 */
internal class OBHttpErrorEmitter(
    private val onError: ((SdkException) -> Unit)?,
    private val collector: FlowCollector<Any?>
) {

    /**
     * 处理错误
     */
    suspend operator fun invoke(e: SdkException) {
        // invoke returns Unit, so the throw happens only when onError is null. In that case
        // nothing is emitted.
        onError?.invoke(e) ?: throw e
        collector.emit(null)
    }
}
