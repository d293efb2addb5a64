/*
 * Requests the new-user coupon from the given URL, tagged with the platform identifier. It writes
 * the parsed result into the passed home-page response, changing that object in place. The start
 * and complete hooks are empty, and errors go to onError.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.norvonor.runtime.components.network.data.response.QYNewUserCouponResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.singleOrNull

/**
 * 请求并解析首页新用户优惠数据
 */
internal suspend fun AESApiRepository.fetchHomePageNewUserCoupon(
    response: QYHomePageMultipleResponse,
    onError: (SdkException) -> Unit,
    newUrlCouponUrl: String,
    platformIdentifier: String,
) {
    // singleOrNull stores null when the flow emits nothing, emits more than one value, or emits a
    // single null.
    response.newUserCouponResponse =
        fetchHttpResult<QYNewUserCouponResponse>(
            fetchFunction = {
                apiService.fetchHomeNewUserCoupon(
                    url = newUrlCouponUrl,
                    tag = RequestTag(platformIdentifier)
                )
            },
            onStart = {},
            onComplete = {},
            onError = onError,
        ).singleOrNull()
}
