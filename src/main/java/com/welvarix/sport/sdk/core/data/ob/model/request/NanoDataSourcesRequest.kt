/*
 * Builds the request objects that carry a match's ids to the data-source layer, with one class per
 * kind of analysis. Each class is Serializable and implements INanoDataSourcesRequest. The
 * companion's factories set the type code where a class needs one. Team names and logos are marked
 * @Transient, so Java serialization leaves them out, while the ids, type and expansion flag are
 * written.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import java.io.Serializable

class NanoDataSourcesRequest : Serializable {
    companion object {
        /**
         * type 描述
         * 1 基本面分析
         * 2 盘口分析
         * 3 技术
         */
        @JvmStatic
        @JvmOverloads
        fun createDataAnalysisOfFundamentalsRequest(
            sportId: String,
            leagueId: String,
            eventId: String,
            leagueName: String,
            homeTeamName: String,
            awayTeamName: String,
            homeTeamLogo: String? = null,
            awayTeamLogo: String? = null,
            isExpanded: Boolean = false
        ): DataAnalysisRequest.Fundamentals {
            // The first three arguments are positional and fill sportId, leagueId and eventId. The
            // call then switches to named arguments and skips type, so type always takes its
            // default "1" here.
            return DataAnalysisRequest.Fundamentals(
                sportId,
                leagueId,
                eventId,
                leagueName = leagueName,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                homeTeamLogo = homeTeamLogo,
                awayTeamLogo = awayTeamLogo,
                isExpanded = isExpanded
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createDataAnalysisOfHandicapRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String,
            homeTeamLogo: String? = null,
            awayTeamLogo: String? = null
        ): DataAnalysisRequest.Handicap {
            // eventId goes into the matchId property, and type falls back to "2".
            return DataAnalysisRequest.Handicap(
                sportId,
                eventId,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                homeTeamLogo = homeTeamLogo,
                awayTeamLogo = awayTeamLogo
            )
        }

        /**
         * Unlike the handicap factory, missing logos become empty strings rather than null,
         * because Technical declares its logo properties non-null.
         */
        @JvmStatic
        @JvmOverloads
        fun createDataAnalysisOfTechnicalRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String,
            homeTeamLogo: String = "",
            awayTeamLogo: String = ""
        ): DataAnalysisRequest.Technical {
            // type falls back to "3".
            return DataAnalysisRequest.Technical(
                sportId,
                eventId,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                homeTeamLogo = homeTeamLogo,
                awayTeamLogo = awayTeamLogo
            )
        }

        /**
         * There are no defaults here, so Java callers must pass all four strings.
         */
        @JvmStatic
        fun createEventStatusAnalysisRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String
        ): EventStatusAnalysisRequest {
            return EventStatusAnalysisRequest(sportId, eventId, homeTeamName, awayTeamName)
        }

        @JvmStatic
        fun createLineupAnalysisRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String
        ): LineupAnalysisRequest {
            return LineupAnalysisRequest(sportId, eventId, homeTeamName, awayTeamName)
        }

        /**
         * If type is left out, the request carries an empty type string. Java gets a two-argument
         * overload for that case.
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchAnalysisCategoriesRequest(
            sportId: String,
            eventId: String,
            type: String = ""
        ): MatchAnalysisCategoriesRequest {
            return MatchAnalysisCategoriesRequest(sportId, eventId, type)
        }

        @JvmStatic
        fun createOddsAnalysisRequest(
            sportId: String,
            eventId: String
        ): OddsAnalysisRequest {
            return OddsAnalysisRequest(sportId, eventId)
        }
    }

    /**
     * Groups the three data analysis variants. The class holds no state of its own.
     */
    class DataAnalysisRequest : Serializable {

        /**
         * The only variant keyed by eventId and leagueId, and the only one whose isExpanded flag
         * is serialized. Data-class equals still compares the transient names and logos, so two
         * requests with the same ids but different names are not equal.
         */
        data class Fundamentals(
            var sportId: String,
            var leagueId: String,
            var eventId: String,
            var type: String = "1",
            @Transient var leagueName: String,
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var homeTeamLogo: String?,
            @Transient var awayTeamLogo: String?,
            var isExpanded: Boolean,
        ) : Serializable, INanoDataSourcesRequest

        /**
         * Logos default to null, so this class can be built directly without them.
         */
        data class Handicap(
            var sportId: String,
            var matchId: String,
            var type: String = "2",
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var homeTeamLogo: String? = null,
            @Transient var awayTeamLogo: String? = null
        ) : Serializable, INanoDataSourcesRequest

        /**
         * Every property except type must be supplied when constructing this class directly.
         */
        data class Technical(
            var sportId: String,
            var matchId: String,
            var type: String = "3",
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var homeTeamLogo: String,
            @Transient var awayTeamLogo: String
        ) : Serializable, INanoDataSourcesRequest
    }

    /**
     * Team names are transient, so only sportId and matchId are written by Java serialization.
     */
    data class EventStatusAnalysisRequest(
        var sportId: String,
        var matchId: String,
        @Transient var homeTeamName: String,
        @Transient var awayTeamName: String
    ) : Serializable, INanoDataSourcesRequest

    /**
     * Has the same fields as EventStatusAnalysisRequest, but it is a separate type, so an instance
     * of one never equals an instance of the other.
     */
    data class LineupAnalysisRequest(
        var sportId: String,
        var matchId: String,
        @Transient var homeTeamName: String,
        @Transient var awayTeamName: String,
    ) : Serializable, INanoDataSourcesRequest

    /**
     * type has no default in this class; the factory supplies the empty-string fallback.
     */
    data class MatchAnalysisCategoriesRequest(var sportId: String, var matchId: String,var type:String) :
        Serializable, INanoDataSourcesRequest

    /**
     * Both ids are written when this object is serialized.
     */
    data class OddsAnalysisRequest(var sportId: String, var matchId: String) : Serializable,
        INanoDataSourcesRequest

}
