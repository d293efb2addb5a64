package com.welvarix.sport.sdk.core.data.im.model.request

import java.io.Serializable

/**
 * Token may be null; BrandId falls back to "1" when omitted.
 */
data class IMConfigRequest (
    val Token: String?,
    val BrandId: String = "1"
) : Serializable
