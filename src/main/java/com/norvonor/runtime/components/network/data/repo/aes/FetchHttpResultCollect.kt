/*
 * Emits the data of a successful AppHttpResult. On failure, it passes the result to
 * handleApiFailure with an "APP" request tag and emits null instead.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.fetchHttpResultCollect(
    result: AppHttpResult<*>,
    onError: ((SdkException) -> Unit)?,
) {
    if (result.isSuccess) {
        emit(result.data)
    } else {
        val appTag = RequestTag("APP")
        result.handleApiFailure(onError, appTag)
        // Each call emits exactly one value, so downstream code gets null rather than nothing.
        emit(null)
    }
}
