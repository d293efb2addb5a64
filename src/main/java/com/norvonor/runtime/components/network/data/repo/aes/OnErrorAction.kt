/*
 * Wraps any throwable in an SdkException with code "0" and the throwable's message, and reports it
 * through onError. It then emits an empty response, so the collector still receives a value.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

internal class OnErrorAction(
    private val onError: (SdkException) -> Unit,
) {
    suspend operator fun invoke(
        collector: FlowCollector<QYHomePageMultipleResponse>,
        e: Throwable,
    ) {
        onError(SdkException("0", e.message))
        collector.emit(QYHomePageMultipleResponse())
    }
}
