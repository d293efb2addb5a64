package com.welvarix.sport.sdk.core.data.ob.model.request

import android.os.Parcelable
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * This class declares no properties, so parcelling it writes no state. It serves as a holder for
 * the factories and nested request types.
 */
@Parcelize
@Suppress("unused")
class ExpertRecommendationsRequest : Serializable, Parcelable {

    companion object {

        /**
         * Paged request for expert recommended bets.
         * @param page Page number
         * @param size no. of items per page
         */
        @JvmStatic
        @JvmOverloads
        fun createExpertRecommendedBetsRequest(
            page: Int = 1,
            size: Int = 100
        ): ExpertRecommendedBetsRequest {
            // The defaults page = 1 and size = 100 repeat those of ExpertRecommendedBetsRequest.
            // Change both together, or Kotlin construction and this factory will disagree.
            // @JvmOverloads gives Java the overloads (), (page) and (page, size).
            return ExpertRecommendedBetsRequest(page, size)
        }

        /**
         * Expert recommended bet options request
         * @param hasBeenPurchasedPlan Whether the plan has been purchased
         * @param eventId Event id
         * @param homeTeamName Home team name
         * @param awayTeamName awayTeam name
         * @param homeTeamLogo Home team logo
         * @param awayTeamLogo Guest team logo
         * @param matchStartTimestamp Match start timestamp
         * @param sportName Sport name
         * @param competitionId Competition id
         * @param competitionName Competition name
         * @param competitionLogo Competition logo
         * @param handicaies Handicap
         */
        @JvmStatic
        fun createExpertRecommendedBetOptionsRequest(
            hasBeenPurchasedPlan: Boolean,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String,
            homeTeamLogo: String,
            awayTeamLogo: String,
            matchStartTimestamp: Long,
            sportId: Int,
            sportName: String,
            competitionId: String,
            competitionName: String,
            competitionLogo: String,
            handicaies: List<ExpertRecommendedBetOptionRequest.HandicapRequest>
        ): ExpertRecommendedBetOptionRequest {
            // Arguments are passed by position in constructor order. Most neighbours are Strings,
            // so reordering the constructor's parameters (for example home and away team names)
            // would still compile but silently swap values.
            return ExpertRecommendedBetOptionRequest(
                hasBeenPurchasedPlan,
                eventId,
                homeTeamName,
                awayTeamName,
                homeTeamLogo,
                awayTeamLogo,
                matchStartTimestamp,
                sportId,
                sportName,
                competitionId,
                competitionName,
                competitionLogo,
                handicaies
            )
        }
    }

    /**
     * Paged request for expert recommended bets.
     * @param page Page number
     * @param size no. of items per page
     */
    @Parcelize
    data class ExpertRecommendedBetsRequest(var page: Int = 1, var size: Int = 100) : Parcelable,
        IExpertRecommendationsRequest

    /**
     * Expert recommended bet options request
     * @param hasBeenPurchasedPlan Whether the plan has been purchased
     * @param eventId Event id
     * @param homeTeamName Home team name
     * @param awayTeamName awayTeam name
     * @param homeTeamLogo Home team logo
     * @param awayTeamLogo Guest team logo
     * @param matchStartTimestamp Match start timestamp
     * @param sportName Sport name
     * @param competitionId Competition id
     * @param competitionName Competition name
     * @param competitionLogo Competition logo
     * @param handicaies Handicap
     */
    @Parcelize
    data class ExpertRecommendedBetOptionRequest(
        /**
         * Whether the plan has been purchased
         */
        val hasBeenPurchasedPlan: Boolean,

        val eventId: String,

        val homeTeamName: String,

        val awayTeamName: String,

        val homeTeamLogo: String,

        val awayTeamLogo: String,

        val matchStartTimestamp: Long,

        val sportId: Int,

        val sportName: String,

        val competitionId: String,

        val competitionName: String,

        val competitionLogo: String,
        /**
         *  Handicap
         */
        val handicaies: List<HandicapRequest>,
    ) : Parcelable, IExpertRecommendationsRequest {

        @Parcelize
        data class Request(
            val mids: String,

            @get:JvmName("getDevice")
            val device: String = "v2_h5",
        ) : Parcelable

        /**
         *  Handicap
         */
        @Parcelize
        data class HandicapRequest(
            val marketId: String,

            val handicapId: String,

            val handicapTitle: String,

            val betOptions: List<BetOptionRequest>
        ) : Parcelable

        /**
         *  Bet option
         */
        @Parcelize
        data class BetOptionRequest(
            val betOptionId: String,

            val betOption: String,

            val betOdds: String,

            val isRecommendedOdds: Boolean,
        ) : Parcelable
    }
}
