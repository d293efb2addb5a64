/*
 * Holds per-sport settings parsed from JSON: three header values under their wire names plus lists
 * of period and bet type ids, all Serializable.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMCrawlerHeaders(
    val sportId: Int,
    val sportName: String,
    val headers: Headers,
    val betTypePeriods: BetTypePeriods,
):Serializable {
    data class Headers(
        @SerializedName("x-oddstemp")
        val xOddsTemp: Int,
        @SerializedName("x-oddstempbettype")
        val xOddsTempBetType: Int,
        @SerializedName("x-platform")
        val xPlatform: Int
    ):Serializable

    data class BetTypePeriods(
        @SerializedName("Periods")
        val periods: List<Int>,
        @SerializedName("BetTypes")
        val betTypes: List<Int>
    ):Serializable

    // Identity is the sport alone; name, headers and periods are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IMCrawlerHeaders

        return sportId == other.sportId
    }

    /**
     * Returns the id itself, consistent with equals, so in a hash set two entries with the same
     * sportId but different headers count as one.
     */
    override fun hashCode(): Int {
        return sportId
    }
}
