package com.welvarix.sport.sdk.core.data.im.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * token may be null; brandId falls back to "1" when omitted.
 */
data class IMConfigRequest (
    @SerializedName("Token") val token: String?,
    @SerializedName("BrandId") val brandId: String = "1"
) : Serializable
