/*
 * Fetches basic info through fetchHttpResult and writes the result onto the passed response, which
 * callers read once this suspend call returns.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.singleOrNull

internal suspend fun AESApiRepository.loadBasicInfo(
    response: QYHomePageMultipleResponse,
    onError: (SdkException) -> Unit,
    basicInfoUrl: String,
    platformIdentifier: String
) {
    // Only onError comes from the caller; the start and complete hooks are no-ops.
    val basicInfoFlow = fetchHttpResult(
        fetchFunction = {
            requestBasicInfo(
                basicInfoUrl = basicInfoUrl,
                platformIdentifier = platformIdentifier
            )
        },
        onStart = BasicInfoSuccessNoOp,
        onComplete = BasicInfoFailureNoOp,
        onError = onError
    )
    // singleOrNull waits for the flow and stores null when no single value arrives.
    response.basicInfoResponse = basicInfoFlow.singleOrNull()
}
