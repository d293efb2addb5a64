/*
 * Routes an authorization-code fetch on ThirdPartyAuthHelper to one platform-specific routine
 * chosen by platform identifier; each routine gets the anonymous flag and the flow collector that
 * receives its output, and only FB also gets the token type.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ThirdPartyAuthHelper.fetchAuthorizationCode(
    platformIdentifier: PlatformIdentifier,
    isAnonymous: Boolean,
    tokenType: TokenType,
    collector: FlowCollector<Any?>,
) {
    return when (platformIdentifier) {
        PlatformIdentifier.IM -> {
            fetchIMAuthorizationCode(platformIdentifier, isAnonymous, collector)
        }

        PlatformIdentifier.OB -> {
            fetchOBAuthorizationCode(isAnonymous, collector)
        }

        PlatformIdentifier.BTI -> {
            fetchBTIAuthorizationCode(isAnonymous, collector)
        }

        PlatformIdentifier.FB -> {
            fetchFBAuthorizationCode(isAnonymous, tokenType, collector)
        }

        else -> {
            // Platforms other than IM, OB, BTI and FB fail with code -1 and emit nothing to the
            // collector.
            throw SdkException("-1", "不支持的平台类型")
        }
    }
}
