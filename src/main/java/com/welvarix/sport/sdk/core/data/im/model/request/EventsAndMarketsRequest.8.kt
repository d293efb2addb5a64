package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet

class EventsAndMarketsRequest : Serializable {

    /**
     * fetchLocalData is transient, so Java serialization skips it and a deserialized Request has
     * it false.
     */
    data class Request(
        var marketType: Int,
        var sportIds: List<Int>,
        var isCombo: Boolean = false,
        var isChampionsLeague: Boolean = false,
        var DateFrom: String? = null,
        var DateTo: String? = null,
        var OddsType: Int = 3,
        var SortType: Int = 2,
        var CompetitionIds: HashMap<Int, TreeSet<Int>> = HashMap(),
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        var onlyShowSelectedCompetitionIds: Boolean = false,
        var pageSize: Int = 50,
        var pageNumber: Int = 1,
        var requestFavouriteEventCountApi: Boolean = false,
        var isExpandedAll: Boolean = true,
        var showProfessionalUi: Boolean = true,
        var field: Any? = null,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        /**
         * The result ignores requestParams, so every Request returns the same name.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        // Stores the selected competitions under key -1 and limits results to them
        fun setFilterCompetitionIds(competitionIds: TreeSet<Int>?) {
            onlyShowSelectedCompetitionIds = true
            // A null argument is stored as an empty set, replacing any earlier set under -1; the
            // flag above is set either way.
            CompetitionIds[-1] = competitionIds ?: TreeSet()
        }
    }
}
