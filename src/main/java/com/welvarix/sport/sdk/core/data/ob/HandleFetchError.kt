/*
 * Holds two error paths. The first rethrows an SdkException unless a callback is given. The second
 * wraps any Throwable as an SdkException with code "0", passes it to the callback, and emits a
 * pair of nulls so the flow still yields a value.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import kotlinx.coroutines.flow.FlowCollector


internal suspend fun handleFetchError(
    e: SdkException,
    onError: ((SdkException) -> Unit)?,
) {
    // With no callback, the error goes to the flow's collector.
    if (onError == null) {
        throw e
    } else {
        onError.invoke(e)
    }
}

/**
 * 处理异常：统一处理数据获取过程中的异常。
 *
 * @param cause 异常对象。
 * @param onError 错误处理回调。
 */
internal suspend inline fun FlowCollector<Pair<MarketsResponse?, List<MatchResultResponse?>?>>.handleFetchError(
    cause: Throwable,
    onError: (SdkException) -> Unit
) {
    onError(
        SdkException(
            code = "0",
            message = cause.message
        )
    )
    this.emit(Pair(null, null))
}
