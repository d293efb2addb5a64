/*
 * Reports a failed home page fetch and still emits an empty response.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<QYHomePageMultipleResponse>.fetchHomeConcurrentApisCatch(
    e: Throwable,
    onError: (SdkException) -> Unit,
) {
    // The error code is always "0"; the throwable's message, which may be null, is passed through.
    onError(SdkException("0", e.message))
    // Emitting the default response after onError gives collectors a value despite the failure.
    emit(QYHomePageMultipleResponse())
}
