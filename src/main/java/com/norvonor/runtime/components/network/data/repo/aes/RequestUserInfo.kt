/*
 * Issues the user info call on apiService with only the URL and a platform tag, and returns the
 * ApiResponse as it comes back.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag

internal suspend fun AESApiRepository.requestUserInfo(
    userInfoUrl: String,
    platformIdentifier: String
): ApiResponse<AppHttpResult<QYUserInfoResponse>> {
    // Unlike requestBasicInfo, this call sends no request body.
    return apiService.fetchUserInfo(
        url = userInfoUrl,
        tag = RequestTag(platformIdentifier)
    )
}
