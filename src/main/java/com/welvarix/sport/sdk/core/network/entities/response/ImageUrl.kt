/*
 * Groups optional settings for three image sources; only IM builds full logo URLs, by plain string
 * joining.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class ImageUrl(
    var im: IM? = null,
    var ob: OB? = null,
    var bti: BTI? = null,
) : Serializable {
    data class OB(
        val domain: String?
    ): Serializable

    data class IM(
        val competitionImageUrl: String?,
        val teamImageUrl: String?,
        val imageFormat: String?
    ): Serializable {
        /**
         * Joins base, id and format with no separator, so "a/", "7" and ".png" give "a/7.png"; a
         * null part is printed as "null".
         */
        fun getCompetitionLogo(competitionId: String): String {
            return "$competitionImageUrl$competitionId$imageFormat"
        }

        fun getTeamLogo(eventId: String): String {
            return "$teamImageUrl$eventId$imageFormat"
        }
    }

    data class BTI(
        val domain: String
    ): Serializable
}
