/*
 * Models a list of sports, each carrying live, pre-live and total event counts, and derives a sort
 * key, a display name and per-tab counts from that data. Each Sport maps its string id to a sort
 * position, and its nested EventCountsModel combines the three count groups into totals. Every
 * class down to the count models implements Serializable.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.common.SportId as CommonSportId
import java.io.Serializable

/**
 * 体育类型
 */
data class CategoryListResponse(val Sports: List<Sport>?) :
    Serializable {
    data class Sport(
        val EventCounts: EventCountsModel,
        val SportId: String,
        val SportName: String,
        val SportOrder: Int
    ) : Serializable {

        /**
         * SportId is parsed with toInt, which throws NumberFormatException if it is not numeric.
         * Listed ids are remapped, so 7 gives 12, and ids 21 and 43 both give 21. Any unlisted id,
         * such as 5, keeps its own value.
         */
        val sortId: Int
            get() = when (SportId.toInt()) {
                1 -> 1
                2 -> 2
                6 -> 4
                7 -> 12
                8 -> 15
                10 -> 19
                11 -> 14
                13 -> 9
                19 -> 6
                20 -> 22
                23 -> 20
                21, 43 -> 21
                3, 64 -> 3
                27 -> 37
                26 -> 10
                32 -> 16
                35 -> 29
                24 -> 36
                34 -> 5
                25 -> 13
                22->35
                31->41
                33->17
                220->200
                221->221
                222->222
                else -> SportId.toInt()
            }


        /**
         * Looks up the name through CommonSportId.BTI using the raw string id, not the SportName
         * sent in the response.
         */
        val sportName1:String get() = CommonSportId.BTI.getSportName(SportId)

        fun excludeSportIds(sportId:String):Boolean{
            return when (sportId) {

                else -> true
            }
        }




        /**
         * Holds three groups with the same six counts each; the derived totals below read only
         * fixture and outright counts.
         */
        data class EventCountsModel(
            val Live: LiveModel,
            val PreLive: PreLiveModel,
            val Total: TotalModel
        ) : Serializable {
            data class LiveModel(
                val EventsTotalCount: Int,
                val EventsInTimeRangeCount: Int,
                val FixturesTotalCount: Int,
                val FixturesInTimeRangeCount: Int,
                val OutrightsTotalCount: Int,
                val OutrightsInTimeRangeCount: Int
            ) : Serializable

            data class PreLiveModel(
                val EventsTotalCount: Int,
                val EventsInTimeRangeCount: Int,
                val FixturesTotalCount: Int,
                val FixturesInTimeRangeCount: Int,
                val OutrightsTotalCount: Int,
                val OutrightsInTimeRangeCount: Int
            ) : Serializable

            data class TotalModel(
                val EventsTotalCount: Int,
                val EventsInTimeRangeCount: Int,
                val FixturesTotalCount: Int,
                val FixturesInTimeRangeCount: Int,
                val OutrightsTotalCount: Int,
                val OutrightsInTimeRangeCount: Int
            ) : Serializable

            /**
             * 赛事数量
             */
            val liveEventsTotalCount: Int
                get() = Live.FixturesTotalCount

            /**
             * Adds pre-live fixtures inside the time range to every live fixture, so 5 plus 3
             * gives 8.
             */
            val todayEventsTotalCount: Int
                get() = PreLive.FixturesInTimeRangeCount + Live.FixturesTotalCount

            /**
             * Counts pre-live fixtures outside the time range, so 20 minus 5 gives 15.
             */
            val earlyEventsTotalCount: Int
                get() = PreLive.FixturesTotalCount - PreLive.FixturesInTimeRangeCount

            val championsLeagueEventsTotalCount: Int
                get() = Total.OutrightsTotalCount
            /**
             * Combo uses every fixture from Total, live and pre-live alike.
             */
            val comboEventsTotalCount: Int
                get() = Total.FixturesTotalCount
        }


    }
}
