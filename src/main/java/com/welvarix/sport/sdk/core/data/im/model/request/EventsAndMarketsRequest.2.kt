package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet

/**
 * 多玩法新请求实体类
 */
class EventsAndMarketsRequest private constructor() : Serializable {
    companion object {
        /**
         * 获取盘口赛事玩法请求实体类
         *
         * @param sportIds 球类id
         * @param isCombo  是否查询组合玩法
         * @param oddsType 赔率类型
         * @param sortType 排序类型
         * @param competitionIds 联赛id
         * @return 请求实体类
         */
        @JvmOverloads
        @JvmStatic
        fun createAllLiveRequest(
            vararg sportIds: Int = SportId.IM.allSportIdsFromAppServer,
            isCombo: Boolean = false,
            oddsType: Int = 3,
            sortType: Int = 2,
            delta: String? = null,
            competitionIds: Set<Int>? = null,
            isExpandedAll: Boolean = true
        ): Live {
            // A null or empty delta asks for the full live list, and any other value asks for
            // changes only. The delta is sent unchanged as the version.
            val isFull = delta.isNullOrEmpty()

            val liveEventsRequestGroupsModels: MutableList<Live.AllLiveEventsRequestGroupsModel>?
            val liveEventsDeltaRequestGroupsModels: MutableList<Live.AllLiveEventsDeltaRequestGroupsModel>?
            val sportIdsList: MutableList<Int>?

            if (isFull) {
                liveEventsRequestGroupsModels = ArrayList()
                liveEventsDeltaRequestGroupsModels = null
                sportIdsList = null
            } else {
                liveEventsRequestGroupsModels = null
                liveEventsDeltaRequestGroupsModels = ArrayList()
                sportIdsList = ArrayList()
            }

            sportIds.forEach {
                if (isFull) {
                    liveEventsRequestGroupsModels?.add(Live.AllLiveEventsRequestGroupsModel(
                        sportId = it
                    ))
                } else {
                    liveEventsDeltaRequestGroupsModels?.add(
                        Live.AllLiveEventsDeltaRequestGroupsModel(
                            sportId = it
                        )
                    )
                }
                // This adds nothing for a full request because the list is null. For a delta, ids
                // keep their order and duplicates. For example, ids 1 and 2 with a non-empty delta
                // give two delta groups, sportIds [1, 2] and null liveRequestGroups.
                sportIdsList?.add(it)
            }

            val liveRequestGroupEvents = if (isFull) null else liveEventsDeltaRequestGroupsModels

            val liveRequestGroups = if (isFull) liveEventsRequestGroupsModels else null

            // A null competitionIds is sent as an empty set, never as null.
            return Live(
                isCombo = isCombo,
                oddsType = oddsType,
                sortType = sortType,
                version = delta,
                liveRequestGroupEvents = liveRequestGroupEvents,
                sportIds = sportIdsList,
                isExpandedAll = isExpandedAll,
                competitionIds = competitionIds ?: emptySet(),
                liveRequestGroups = liveRequestGroups
            )
        }

        @JvmStatic
        fun createChampionsLeagueRequest(
            sportId: Int
        ): ChampionsLeague {
            // fetchLocalData stays false. It is transient, so Java serialization does not write
            // it.
            return ChampionsLeague(sportId = sportId)
        }

        /**
         * 早盘赛事请求实体类
         */
        @JvmOverloads
        @JvmStatic
        fun createEarlyRequest(
            sportId: Int,
            isCombo: Boolean = false,
            oddsType: Int = 3,
            sortType: Int = 2,
            startDate: String? = null,
            endDate: String? = null,
            competitionIds: HashMap<Int, TreeSet<Int>>? = null,
            delta: String? = null,
            pageSize: Int = 50,
            pageNumber: Int = 1,
            onlyShowSelectedCompetitionIds: Boolean = false,
            periodIds: List<Int>? = null,
            isExpandedAll: Boolean = true
        ): NotStarted {
            return TODO()
        }
    }

    /**
     * 冠军请求实体类
     *
     * @param sportId            球类
     * @param fetchLocalData     是否展示缓存
     */
    data class ChampionsLeague(
        var sportId: Int,
        @field:Transient
        override var fetchLocalData: Boolean = false
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }
}
