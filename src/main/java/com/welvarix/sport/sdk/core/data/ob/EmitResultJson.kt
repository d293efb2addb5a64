/*
 * Sends an OB result down the flow as a JSON string, or as null when the request failed after
 * reporting that failure.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.emitResultJson(
    result: OBHttpResult<*>,
    onError: ((SdkException) -> Unit)?,
) {
    if (result.isSuccess()) {
        // A success whose data is null still emits null, not a JSON string.
        val gson = result.data?.let { GsonUtils.toJson(it) }
        emit(gson)
    } else {
        // The failure is reported under the "OB" tag first, and collectors still receive a value.
        result.handleApiFailure(onError, RequestTag("OB"))
        emit(null)
    }
}
