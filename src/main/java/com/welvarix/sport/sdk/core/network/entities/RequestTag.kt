/*
 * Tags a request with its platform identifier string and token type. error and info are var, so
 * they can be set after the tag is created. Serializable lets the tag be stored or passed along.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType

import java.io.Serializable

data class RequestTag(
    val platformIdentifier: String,
    val tokenType: TokenType = TokenType.DEFAULT,
    val name: String? = null,
    var error: String? = null,
    var info: String? = null
) : Serializable {
    // Maps the raw identifier string to its enum value
    fun getPlatformIdentifier(): PlatformIdentifier = when (platformIdentifier) {
        "FB" -> PlatformIdentifier.FB
        "IM" -> PlatformIdentifier.IM
        "OB" -> PlatformIdentifier.OB
        "APP" -> PlatformIdentifier.APP
        "BTI" -> PlatformIdentifier.BTI
        "IM_CRAWLER" -> PlatformIdentifier.IM_CRAWLER
        else -> PlatformIdentifier.NONE
    }
}
