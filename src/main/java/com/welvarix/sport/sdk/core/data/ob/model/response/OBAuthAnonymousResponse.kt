/*
 * Maps an anonymous authentication reply with Gson, reading the JSON key "data" into token
 * alongside several domain strings; wssDomain, loginName and url are nullable.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OBAuthAnonymousResponse(
    @SerializedName("data") val token: String,
    val domain: String,
    val apiDomain: String,
    val wssDomain: String?,
    val imgDomain: String,
    val loginName: String?,
    val url: String?
) : Serializable
