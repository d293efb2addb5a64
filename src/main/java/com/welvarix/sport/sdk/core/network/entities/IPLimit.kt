/*
 * Value type of ip, city, url and openType; url maps to the JSON key cs_url under both Moshi and
 * Gson.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IPLimit(
    val ip: String,
    val city: String,
    @Json (name = "cs_url")
    @SerializedName("cs_url")
    val url: String,
    val openType: String
) : Serializable
