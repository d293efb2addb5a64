package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet

data class EventsAndMarketsRequest(
    val Delta: String? = null,
) : Serializable {

    class NotStarted: Serializable, IEventsAndMarketsRequest {
        var SportId = SportId.SOCCER
        var DateFrom: String? = null
        var DateTo: String? = null
        var IsCombo: Boolean = false
        var Market: Int = 0
        val MarketSelectionTab: Int = 1
        var OddsType: Int = 3
        var BetTypeIds = mutableListOf(3, 1, 2, 4, 5)
        var PeriodIds = mutableListOf(1)
        var MarketLineLevels = mutableListOf(1)
        var CompetitionIds: TreeSet<Int>? = null
        var SortType: Int = 1
        var Season = 0
        var MatchDay = 0

        @Transient
        var CompetitionIdsByPage = HashMap<Int, TreeSet<Int>>()

        @Transient
        internal var previousCompetitionIds: HashMap<Int, TreeSet<Int>>? = null

        @Transient
        internal var previousCompetitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null

        @Transient
        var hasNextPage: Boolean = false
        /**
         * Never returns null: a page with no entry in CompetitionIdsByPage gives an empty set.
         */
        fun getCurrentRequestCompetitionIds(): TreeSet<Int> {
            return CompetitionIdsByPage[pageNumber] ?: TreeSet()
        }

        /**
         * Key -1 holds the user's chosen filter, apart from the numbered pages. A null argument
         * stores an empty set, and the flag stays true either way.
         */
        fun setFilterCompetitionIds(competitionIds: TreeSet<Int>?) {
            onlyShowSelectedCompetitionIds = true
            CompetitionIdsByPage[-1] = competitionIds ?: TreeSet()
        }

        @Transient
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null
        /**
         * Empty when the map is null or has no entry for the current page.
         */
        fun getCurrentRequestCompetitionIdsForTodayLive(): TreeSet<Int> {
            return CompetitionIdsOnlyForTodayLive?.get(pageNumber) ?: TreeSet()
        }

        @Transient
        var onlyShowSelectedCompetitionIds: Boolean = false

        var Delta: String? = null

        @Transient
        var DeltaForTodayLive: String? = null

        @Transient
        var pageSize: Int = 30
        /**
         * Any negative id gives null, so no delta is sent. Otherwise DeltaForTodayLive is used
         * only when it is set and at least one id is in this page's today-live set. Example: page
         * 1 live set {7}; ids {7, 9} give DeltaForTodayLive, ids {9} give Delta, ids {-1, 9} give
         * null.
         */
        fun getDeltaByCurrentPage(competitionIds: HashSet<Int>): String? {
            return if (competitionIds.any { it < 0 }) {
                null
            } else {
                if (DeltaForTodayLive != null && competitionIds.any { CompetitionIdsOnlyForTodayLive?.get(pageNumber)?.contains(it) == true }) DeltaForTodayLive
                else Delta
            }
        }

        @Transient
        var pageNumber: Int = 1
        /**
         * Moves forward only when the next page has an entry. Example: on page 1 with an entry for
         * page 2, CompetitionIds becomes that set and pageNumber becomes 2. Without an entry it
         * returns false and changes nothing.
         */
        fun getNexPage(): Boolean {
            val nextPageNumber = pageNumber + 1
            val nextPageCompetitionIds = CompetitionIdsByPage[nextPageNumber] ?: return false
            CompetitionIds = nextPageCompetitionIds
            pageNumber = nextPageNumber
            return true
        }

        /**
         * 重置到第一页
         * @see pageNumber
         */
        fun resetPageNumber(){
            // CompetitionIds is left as it was, so it may still hold a later page's set.
            pageNumber = 1
        }

        @Transient
        var isExpandedAll: Boolean = false

        @Transient
        override var fetchLocalData: Boolean = false

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /**
         * pageNumber, isExpandedAll, fetchLocalData, hasNextPage and the previous* maps play no
         * part in this comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotStarted) return false

            if (SportId != com.welvarix.sport.sdk.core.common.SportId) return false
            if (Market != other.Market) return false
            if (BetTypeIds != other.BetTypeIds) return false
            if (PeriodIds != other.PeriodIds) return false
            if (IsCombo != other.IsCombo) return false
            if (DateFrom != other.DateFrom) return false
            if (DateTo != other.DateTo) return false
            if (MarketLineLevels != other.MarketLineLevels) return false
            if (MarketSelectionTab != other.MarketSelectionTab) return false
            if (OddsType != other.OddsType) return false
            if (SortType != other.SortType) return false
            if (CompetitionIdsByPage != other.CompetitionIdsByPage) return false
            if (CompetitionIdsOnlyForTodayLive != other.CompetitionIdsOnlyForTodayLive) return false
            if (onlyShowSelectedCompetitionIds != other.onlyShowSelectedCompetitionIds) return false
            if (Delta != other.Delta) return false
            if (DeltaForTodayLive != other.DeltaForTodayLive) return false
            if (pageSize != other.pageSize) return false
            if (Season != other.Season) return false
            if (MatchDay != other.MatchDay) return false
            if (CompetitionIds != other.CompetitionIds) return false

            return true
        }

        /**
         * Each field is folded in with the factor 31, and a null field adds 0.
         */
        override fun hashCode(): Int {
            var result = SportId
            result = 31 * result + Market
            result = 31 * result + BetTypeIds.hashCode()
            result = 31 * result + PeriodIds.hashCode()
            result = 31 * result + IsCombo.hashCode()
            result = 31 * result + (DateFrom?.hashCode() ?: 0)
            result = 31 * result + (DateTo?.hashCode() ?: 0)
            result = 31 * result + MarketLineLevels.hashCode()
            result = 31 * result + MarketSelectionTab
            result = 31 * result + OddsType
            result = 31 * result + SortType
            result = 31 * result + CompetitionIdsByPage.hashCode()
            result = 31 * result + (CompetitionIdsOnlyForTodayLive?.hashCode() ?: 0)
            result = 31 * result + onlyShowSelectedCompetitionIds.hashCode()
            result = 31 * result + (Delta?.hashCode() ?: 0)
            result = 31 * result + (DeltaForTodayLive?.hashCode() ?: 0)
            result = 31 * result + pageSize
            result = 31 * result + pageNumber
            result = 31 * result + Season
            result = 31 * result + MatchDay
            result = 31 * result + (CompetitionIds?.hashCode() ?: 0)
            result = 31 * result + isExpandedAll.hashCode()
            result = 31 * result + fetchLocalData.hashCode()
            return result
        }

        override fun toString(): String {
            return "NotStarted(SportId=$SportId, Market=$Market, BetTypeIds=$BetTypeIds, PeriodIds=$PeriodIds, IsCombo=$IsCombo, DateFrom=$DateFrom, DateTo=$DateTo, MarketLineLevels=$MarketLineLevels, MarketSelectionTab=$MarketSelectionTab, OddsType=$OddsType, SortType=$SortType, CompetitionIdsByPage=$CompetitionIdsByPage, CompetitionIdsOnlyForTodayLive=$CompetitionIdsOnlyForTodayLive, onlyShowSelectedCompetitionIds=$onlyShowSelectedCompetitionIds, Delta=$Delta, DeltaForTodayLive=$DeltaForTodayLive, pageSize=$pageSize, pageNumber=$pageNumber, Season=$Season, MatchDay=$MatchDay, CompetitionIds=$CompetitionIds, isExpandedAll=$isExpandedAll, fetchLocalData=$fetchLocalData)"
        }

        class BeforeNotStartedRequest(
            var IsCombo: Boolean = false,
            var DateFrom: String? = null,
            var DateTo: String? = null,
            var CompetitionRequestGroups: List<CompetitionRequestGroup>? = null,
        ) : Serializable

        data class CompetitionRequestGroup(
            val SportId: Int,
            val Market: Int,
            val EventGroupTypeIds: List<Int>? = null,
        ) : Serializable
    }

    /**
     * The list defaults match those of NotStarted: bet types 3, 1, 2, 4, 5, period 1 and line
     * level 1.
     */
    data class Popular(
        var SportIds: List<Int>,
        var OddsType: Int = 3,
        var PeriodIds: List<Int> = listOf(1),
        var BetTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        var IsCombo: Boolean = false,
        var MarketLineLevels: List<Int> = listOf(1),
        var MarketSelectionTab: Int = 1,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }
}
