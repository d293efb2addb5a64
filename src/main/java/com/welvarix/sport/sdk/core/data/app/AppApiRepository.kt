package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType

/**
 * Because this is a getter, it re-reads the product base URL on every access.
 */
internal val baseUrl: String
    get() = App.getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/"

/**
 * Keys are prefixed with the product name. FB gets a separate key for NFB tokens, and platforms
 * without a case share one default key.
 */
internal fun getFavouriteEventKey(
    platformIdentifier: PlatformIdentifier,
    tokenType: TokenType,
) = when (platformIdentifier) {
    PlatformIdentifier.FB -> {
        when (tokenType) {
            TokenType.NFB -> App.productIdentifier.name + "_nfb_collect_events_key"
            else -> App.productIdentifier.name + "_fb_collect_events_key"
        }
    }

    PlatformIdentifier.OB -> {
        App.productIdentifier.name + "_ob_collect_events_key"
    }

    PlatformIdentifier.BTI -> {
        App.productIdentifier.name + "_bti_collect_events_key"
    }

    else -> App.productIdentifier.name + "_favourite_events_default_key"
}
