package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams

import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet

class EventsAndMarketsRequest : Serializable {

    class Live : Serializable, IEventsAndMarketsRequest {
        /**
         * Live requests never read from the local data store.
         */
        override val fetchLocalData: Boolean = false
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // A null params object or a null url yields an empty file name.
            return "${requestParams?.url.orEmpty()}"
        }

        /**
         * The odds template fields are transient, so only SportId and EventGroupTypeIds are
         * serialized.
         */
        data class AllLiveEventsRequestGroupsModel(
            var SportId: Int,
            var EventGroupTypeIds: List<Int>? = null,
            @Transient var OddsTemplateBetType: Int = 1,
            @Transient var OddsTemplate: Int = 3
        ) : Serializable
    }

    data class NotStarted(
        var SportId: Int,
        var Market: Int,
        var BetTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        var PeriodIds: List<Int> = listOf(1, 2),
        var IsCombo: Boolean = false,
        var DateFrom: String? = null,
        var DateTo: String? = null,
        var MarketLineLevels: List<Int> = listOf(1), // default level
        val MarketSelectionTab: Int = 1,
        var OddsType: Int = 3,
        var SortType: Int = 2,
        @Transient
        var CompetitionIdsByPage: HashMap<Int, TreeSet<Int>> = hashMapOf(),
        @Transient
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        //自行選擇賽事
        @Transient
        var onlyShowSelectedCompetitionIds: Boolean = false,
        var Delta: String? = null,
        @Transient
        var DeltaForTodayLive: String? = null,
        @Transient
        var pageSize: Int = 50,
        @Transient
        var pageNumber: Int = 1,
        var Season: Int = 0,
        var MatchDay: Int = 0,
        var CompetitionIds: TreeSet<Int>? = TreeSet<Int>(),
        @Transient
        var isExpandedAll: Boolean = true,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {

        //是否有下一页
        @Transient
        var hasNextPage: Boolean = false

        /**
         * Transient, so this snapshot never travels with the serialized request.
         */
        @Transient
        internal var previousCompetitionIds: HashMap<Int, TreeSet<Int>>? = null

        @Transient
        internal var previousCompetitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Always empty, whatever params are given.
            return ""
        }

        fun createBeforeNotStartedRequest(): BeforeNotStartedRequest {
            // The fallback branch clears DateFrom and DateTo on this request itself, not only on
            // the result, so the range stays null on later calls even if Market changes.
            val request = when (Market) {
                1 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            1
                        )
                    )
                }

                // Market 2 asks for today then outright groups, using the GroupType mapping
                // 1=early, 2=outright, 3=today.
                2 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            3
                        ),
                        CompetitionRequestGroup(
                            this.SportId,
                            2
                        )
                    )
                }

                3 -> {
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            3
                        )
                    )
                }

                else -> {
                    // all markets: no date range
                    this.DateFrom = null
                    this.DateTo = null
                    // Any other Market value, including 0, asks for today, outright and early
                    // groups, in that order.
                    listOf(
                        CompetitionRequestGroup(
                            this.SportId,
                            3
                        ),
                        CompetitionRequestGroup(
                            this.SportId,
                            2
                        ),
                        CompetitionRequestGroup(
                            this.SportId,
                            1
                        ),
                    )
                }
            }
            // Dates are read after the when, so the range cleared by the fallback branch is what
            // goes into the result.
            return BeforeNotStartedRequest(this.IsCombo, this.DateFrom, this.DateTo, request)
        }



        data class BeforeNotStartedRequest(
            var IsCombo: Boolean,
            var DateFrom: String? = null,
            var DateTo: String? = null,
            var CompetitionRequestGroups: List<CompetitionRequestGroup>
        ) : Serializable

        data class CompetitionRequestGroup(
            var SportId: Int,
            var GroupType: Int, //1=early, 2=outright, 3=today
            var CompetitionIds: List<Int>? = null,
            // 10 for Template_Default
            // 9 for Template_CompetitionBet
            @Transient var OddsTemplate: Int? = 4,
            @Transient var OddsType: Int? = null,
        ) : Serializable
    }
}
