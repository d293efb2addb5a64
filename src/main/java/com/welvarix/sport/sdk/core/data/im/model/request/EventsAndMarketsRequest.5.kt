package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable

class EventsAndMarketsRequest : Serializable {

    /**
     * Live events request. The first call sends AllLiveEventsRequestGroups; Delta and
     * AllLiveEventsDeltaRequestGroups carry the delta request.
     */
    data class Live(
        var AllLiveEventsRequestGroups: MutableList<AllLiveEventsRequestGroupsModel>? = null,
        var BetTypes: List<Int> = listOf(1, 2, 3, 4, 5),
        var Periods: List<Int> = listOf(1, 2),
        var IsCombo: Boolean = false,
        var OddsType: Int = 3,
        var SortingType: Int = 2,
        var PanelType: Int = 2,
        @Transient
        var marketType: Int = 3,

        /** Delta token of the request. */
        var Delta: String? = null,

        var AllLiveEventsDeltaRequestGroups: MutableList<AllLiveEventsDeltaRequestGroupsModel>? = null,

        var SportIds: MutableList<Int>? = null,

        @Transient
        var isExpandedAll: Boolean = true,

        var competitionIds: Set<Int> = emptySet(),

        var MarketLineLevels: List<Int> = listOf(1),

        val MarketSelectionTab: Int = 1,

        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /** Sets the competition filter; null clears it. */
        fun setFilterCompetitionIds(competitionIds: Set<Int>?) {
            // A null argument is stored as an empty set, so competitionIds itself never holds
            // null.
            this.competitionIds = competitionIds ?: emptySet()
        }

        /**
         * Must stay Serializable because Live keeps a list of these and is itself serialized.
         */
        data class AllLiveEventsDeltaRequestGroupsModel(
            var SportId: Int,
            var EventGroupTypeIds: List<Int>? = null,
            var OddsTemplateBetType: Int = 1,
            var OddsTemplate: Int = 3,
        ) : Serializable
    }
}
