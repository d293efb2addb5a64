/*
 * Issues the basic info call on the repository's apiService, sending a new request body and a tag
 * built from the platform identifier.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYBasicInfoResponse
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag

internal suspend fun AESApiRepository.requestBasicInfo(
    basicInfoUrl: String,
    platformIdentifier: String
): ApiResponse<AppHttpResult<QYBasicInfoResponse>> {
    // A new request object is built on every call, and the tag carries platformIdentifier.
    return apiService.fetchBasicInfo(
        url = basicInfoUrl,
        request = HomePageApis.createBasicInfoRequest(),
        tag = RequestTag(platformIdentifier)
    )
}
