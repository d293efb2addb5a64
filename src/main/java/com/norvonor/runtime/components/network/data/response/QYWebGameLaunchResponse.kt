/*
 * Holds a web game launch reply that Gson fills from JSON keys such as gameUrl and gameUrlList
 * into renamed properties, and is Parcelable so it can be passed between Android components.
 */
package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each property is nullable and defaults to null, so absent JSON keys leave it null;
 * isDomainCheckEnabled keeps the raw cycle value as a String.
 */
@Parcelize
data class QYWebGameLaunchResponse(
    var platform: String? = null,
    @SerializedName(value = "gameUrl")
    var primaryGameUrl: String? = null,
    @SerializedName(value = "openType")
    var launchMethod: String? = null,
    @SerializedName(value = "htmlLabel")
    var htmlTitle: String? = null,
    @SerializedName("gameUrlList")
    var gameLaunchUrls: List<String>? = null,
    @SerializedName(value = "cycle")
    var isDomainCheckEnabled: String? = null,
    @SerializedName("gameUrlListV2")
    var gameLaunchUrlDetails: List<GameLaunchUrlDetail>? = null
) : Parcelable {

    // First launch URL, or an empty string when there is none.
    val webGameUrl: String
        get() = gameLaunchUrls?.getOrNull(0) ?: ""

    /**
     * Pairs an openUrl with its apiUrl; either may be null.
     */
    @Parcelize
    data class GameLaunchUrlDetail(
        @SerializedName("openUrl")
        var openGameUrl: String? = null,
        @SerializedName("apiUrl")
        var domainVerificationUrl: String? = null
    ) : Parcelable
}
