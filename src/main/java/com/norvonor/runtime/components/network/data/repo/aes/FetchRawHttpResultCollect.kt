/*
 * Works like fetchHttpResultCollect, but on success it emits the whole AppHttpResult wrapper, not
 * only its data. On failure, handleApiFailure runs with an "APP" tag and null is emitted.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.fetchRawHttpResultCollect(
    result: AppHttpResult<*>,
    onError: ((SdkException) -> Unit)?,
) {
    if (result.isSuccess) {
        emit(result)
    } else {
        val appTag = RequestTag("APP")
        result.handleApiFailure(onError, appTag)
        emit(null)
    }
}
