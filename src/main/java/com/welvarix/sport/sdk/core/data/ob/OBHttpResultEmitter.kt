package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

/**
 * HTTP 结果发送器
 *
 * ## 功能说明
 * 处理 ApiOperator 的 doOnSuccessOrFailure 回调。
 * 向 Flow 发送成功数据；失败时处理失败后发送 null。
 *
 * ## 处理流程
 * ```
 * ApiOperator.doOnSuccessOrFailure
 *   |-> 成功：collector.emit(data)
 *
 *   |-> 失败：handleApiFailure() + collector.emit(null)
 * ```
 *
 * @suppress 内部实现类，请勿直接使用
 */
internal class OBHttpResultEmitter(
    private val collector: FlowCollector<Any?>,
    private val onError: ((SdkException) -> Unit)?
) {

    /**
     * 处理 HTTP 结果
     */
    suspend operator fun invoke(result: OBHttpResult<*>) {
        // Each call emits exactly one value. A failure emits null after handleApiFailure, so
        // collectors must treat null as failure.
        if (result.isSuccess()) {
            // 发送成功数据
            collector.emit(result.data)
        } else {
            // 处理失败
            result.handleApiFailure(onError, RequestTag("OB"))
            // 发送 null
            collector.emit(null)
        }
    }
}
