package com.welvarix.sport.sdk.core.data.ob.model.request

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

/**
 * 赛事列表相关请求数据类
 */
class EventsAndMarketsRequest : Serializable {
    companion object {
        /**
         * 创建滚球类型赛事请求
         *
         * @param menuId 菜单ID
         * @param isHKOddsType 默认是否显示港盘
         * @param pageNumber 页码
         * @param pageSize 页面大小（每页显示多少条数据，默认50）
         * @param sortType 排序类型（默认1）
         * @param sportId 体育ID（默认-1）
         * @param tid tid（可选，默认为null）
         * @param isExpandedAll 默认是否全展开
         * @param isLoadMore 是否是加载更多
         * @param isPullToRefresh 是否是下拉刷新
         * @param fetchLocalData 是否获取本地数据
         */
        @JvmStatic
        @JvmOverloads
        fun createLiveRequest(menuId: String, isHKOddsType: Boolean = false, pageNumber: Int, pageSize:  Int = 50, sortType:  Int = 1, sportId: Int = -1, tid: String? = null, isExpandedAll: Boolean = true, isLoadMore: Boolean = false, isPullToRefresh: Boolean = false, fetchLocalData: Boolean = false): Request {
            // cuid is read from user storage under "ob_cuid" each time a request is built, so a
            // request keeps the value present when it was created. @JvmOverloads drops defaulted
            // parameters from the end only, so the shortest Java overload is (menuId, pageNumber).
            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // Type 1 is one of the two types whose euid shapes the cache file name, so menuId must
            // be non-empty.
            return Request(type = 1,
                euid = menuId,
                sort = sortType,
                cuid = userCuid,
                tid = tid,
                md = null,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = null,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建 Collect 赛事请求
         *
         * @param isHKOddsType 默认是否显示港盘
         * @param sortType 排序类型（默认1）
         * @param isExpandedAll 默认是否全展开
         * @param fetchLocalData 是否获取本地数据
         */
        @JvmStatic
        @JvmOverloads
        fun createCollectRequest(isHKOddsType: Boolean = false, sortType:  Int = 1, isExpandedAll: Boolean = true, fetchLocalData: Boolean = false): Request {
            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // Collect requests are never paged. Page 1, size 50 and the load-more and refresh
            // flags are fixed. An empty euid is acceptable because type 6 never reaches the euid
            // trimming in getDataStoreFileName.
            return Request(type = 6,
                euid = "",
                sort = sortType,
                cuid = userCuid,
                tid = null,
                md = null,
                cpn = 1,
                cps = 50,
                selectionHour = null,
                sportId = -1,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = false,
                isPullToRefresh = false,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建还未开始赛事请求
         *
         * @param marketType    市场类型
         * @param menuId        菜单ID
         * @param isHKOddsType  默认是否显示港盘
         * @param pageNumber    页码
         * @param pageSize      每页大小（每页显示多少条数据，默认50）
         * @param sortType      排序类型（默认1）
         * @param tid           tid（可选，默认为null）
         * @param md            md（可选，默认为null）
         * @param sportId       体育ID（默认-1）
         * @param isExpandedAll 默认是否全展开
         * @param isLoadMore    是否是加载更多
         * @param isPullToRefresh 是否是下拉刷新
         * @param fetchLocalData 是否获取本地数据
         */
        @JvmStatic
        @JvmOverloads
        fun createNotStartedRequest(marketType: Int,
                                    menuId: String,
                                    isHKOddsType: Boolean = false, pageNumber: Int,
                                    pageSize:  Int = 50,
                                    sortType:  Int = 1, tid: String? = null,
                                    md: String? = null,
                                    sportId: Int = -1,
                                    isExpandedAll: Boolean = true,
                                    isLoadMore: Boolean = false,
                                    isPullToRefresh: Boolean = false,
                                    fetchLocalData: Boolean = false): Request {
            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // The type is supplied by the caller. If it is 1 or 3, menuId must be non-empty for
            // getDataStoreFileName.
            return Request(type = marketType,
                euid = menuId,
                sort = sortType,
                cuid = userCuid,
                tid = tid,
                md = md,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = null,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建早盘类型赛事请求
         *
         * @param menuId        菜单ID
         * @param isHKOddsType  默认是否显示港盘
         * @param pageNumber    页码
         * @param pageSize      每页大小（每页显示多少条数据，默认50）
         * @param sortType      排序类型（默认1）
         * @param tid           tid（可选，默认为null）
         * @param md            md
         * @param sportId       体育ID（默认-1）
         * @param isExpandedAll 默认是否全展开
         * @param isLoadMore    是否是加载更多
         * @param isPullToRefresh 是否是下拉刷新
         * @param fetchLocalData 是否获取本地数据
         */
        @JvmStatic
        @JvmOverloads
        fun createEarlyRequest(menuId: String,
                               isHKOddsType: Boolean = false, pageNumber: Int,
                               pageSize:  Int = 50,
                               sortType:  Int = 1,
                               tid: String? = null,
                               md: String,
                               sportId: Int = -1,
                               isExpandedAll: Boolean = true,
                               isLoadMore: Boolean = false,
                               isPullToRefresh: Boolean = false,
                               fetchLocalData: Boolean = false): Request {
            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // md is required and is part of the cache file name, so each md value gets its own
            // file.
            return Request(type = 4,
                euid = menuId,
                sort = sortType,
                cuid = userCuid,
                tid = tid,
                md = md,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = null,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建今日类型赛事请求
         *
         * @param menuId     菜单ID
         * @param isHKOddsType 默认是否显示港盘
         * @param pageNumber 当前页码
         * @param pageSize   每页显示的条数（默认50）
         * @param sortType   赛事排序（默认1）
         * @param sportId    体育ID，默认为-1
         * @param tid        tid（可选）
         * @param isExpandedAll 默认是否全展开
         * @param isLoadMore  是否是加载更多
         * @param isPullToRefresh 是否是下拉刷新
         * @param fetchLocalData 是否获取本地数据
         */
        @JvmStatic
        @JvmOverloads
        fun createTodayRequest(menuId: String,
                               isHKOddsType: Boolean = false, pageNumber: Int,
                               pageSize:  Int = 50,
                               sortType:  Int = 1,
                               sportId: Int = -1,
                               tid: String? = null,
                               isExpandedAll: Boolean = true,
                               isLoadMore: Boolean = false,
                               isPullToRefresh: Boolean = false,
                               fetchLocalData: Boolean = false): Request {
            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // Type 3 is one of the two types whose euid shapes the cache file name, so menuId must
            // be non-empty.
            return Request(type = 3,
                euid = menuId,
                sort = sortType,
                cuid = userCuid,
                tid = tid,
                md = null,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = null,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建串关类型赛事请求
         */
        @JvmStatic
        @JvmOverloads
        fun createComboRequest(menuId: String,
                               isHKOddsType: Boolean = false, pageNumber: Int,
                               pageSize:  Int = 50,
                               sortType:  Int = 1,
                               tid: String? = null,
                               md: String,
                               sportId: Int = -1,
                               isExpandedAll: Boolean = true,
                               isLoadMore: Boolean = false,
                               isPullToRefresh: Boolean = false,
                               fetchLocalData: Boolean = false): Request {
            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // md is required and is part of the cache file name. With type 11, menuId does not
            // affect the name.
            return Request(type = 11,
                euid = menuId,
                sort = sortType,
                cuid = userCuid,
                tid = tid,
                md = md,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = null,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建冠军类型赛事请求
         *
         * @param menuId 菜单ID
         * @param isHKOddsType 默认是否显示港盘
         * @param pageNumber 当前页码
         * @param pageSize 每页显示的条数（默认50）
         * @param sortType 赛事排序（默认1）
         * @param sportId 体育ID，默认为-1
         * @param tid tid（可选）
         * @param fetchLocalData 是否获取本地数据
         * @param isExpandedAll 默认是否全展开
         * @param hasItemSubList 是否有子列表
         */
        @JvmStatic
        @JvmOverloads
        fun createChampionsLeagueRequest(menuId: String,
                                         isHKOddsType: Boolean = false, pageNumber: Int,
                                         pageSize:  Int = 50,
                                         sortType:  Int = 1,
                                         sportId: Int = -1, tid: String? = null,
                                         fetchLocalData: Boolean = false,
                                         isExpandedAll: Boolean = true,
                                         hasItemSubList: Boolean = true
            ): Request {
            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // Unlike the other factories, fetchLocalData comes before isExpandedAll here, so
            // positional callers must follow this order. This is the only factory that sets
            // hasItemSubList. isLoadMore and isPullToRefresh keep their false defaults.
            return Request(type = 100, // 冠军
                euid = menuId,
                sort = sortType,
                cuid = userCuid,
                tid = tid,
                md = null,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = null,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                fetchLocalData = fetchLocalData,
                hasItemSubList = hasItemSubList
            )
        }

        /**
         * 根据时间和市场类型分页获取赛事列表
         *
         * @param hours 时间范围
         * @param marketType 市场类型
         * @param menuId 菜单ID
         * @param isHKOddsType 默认是否显示港盘
         * @param pageNumber 页码
         * @param pageSize 每页大小 (默认50)
         * @param sortType 排序类型 (默认1)
         * @param tid tid (可选，默认null)
         * @param md md (可选，默认null)
         * @param sportId 体育ID (默认-1)
         * @param isExpandedAll 默认是否全展开
         * @param isLoadMore 是否是加载更多
         * @param isPullToRefresh 是否是下拉刷新
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchesByHoursRequest(hours: Int, marketType: Int, menuId: String,
                               isHKOddsType: Boolean = false, pageNumber: Int,
                               pageSize:  Int = 50,
                               sortType:  Int = 1,
                               tid: String? = null,
                               md: String? = null,
                               sportId: Int = -1,
                               isExpandedAll: Boolean = true,
                               isLoadMore: Boolean = false,
                               isPullToRefresh: Boolean = false): Request {

            val userCuid = App.storageManager.userStorage().getString("ob_cuid")
            // This is the only factory that sets selectionHour. selectionHour is not in the cache
            // file name, so different hour ranges with otherwise equal fields share one file.
            // fetchLocalData cannot be set here and stays false.
            return Request(type = marketType, // 根据时间获取赛事
                euid = menuId,
                sort = sortType,
                cuid = userCuid,
                tid = tid,
                md = md,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = hours,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
            )
        }

        /**
         * 创建视频动画数据请求
         * @param sportId 体育ID
         * @param filterLiveMatches 是否过滤滚球赛事，默认 false
         * @param withHandicapData 是否包含让球数据，默认 false
         * @param fetchLocalData 是否获取本地数据
         */
        fun createVideoAnimationMatchesRequest(sportId: String, filterLiveMatches: Boolean = false, withHandicapData: Boolean = false, fetchLocalData: Boolean = false): VideoAnimationMatches {
            // This method has no @JvmStatic, so Java callers reach it through Companion.
            // withHandicapData only chooses device, "H5" or "PC", and lang is always "zh".
            return VideoAnimationMatches(
                csid = sportId,
                filterLiveMatches = filterLiveMatches,
                lang = "zh",
                device = if (withHandicapData) "H5" else "PC", // 根据参数值设置 device 是 H5 还是 PC
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建根据Ids集合获取赛事列表
         *
         * @param eventIds 集合
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchesByIdsRequest(eventIds: String,
                             sortType: Int = 1,
                             isHKOddsType: Boolean = false,
                             menuId: String? = null,
                             fetchLocalData: Boolean = false,
                                      isExpandedAll: Boolean = true): MatchesByIdsRequest {
            val cuid = App.storageManager.userStorage().getString("ob_cuid")
            // device and tabs are always null from this factory.
            return MatchesByIdsRequest(
                euid = menuId,
                sort = sortType,
                mids = eventIds,
                cuid = cuid,
                device = null,
                tabs = null,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 创建 Collect 赛事ID请求
         */
        @JvmStatic
        fun createCollectMatchesIdRequest(matchType: Int = 1,
                                 fetchLocalData: Boolean = false): Collect {
            // cuid is always empty here, so every call with the same matchType maps to one file,
            // such as "ob_events_CollectMatches__1_<day>.json". Without @JvmOverloads, Java
            // callers must pass both arguments.
            return Collect(
                matchType = matchType,
                cuid = "",
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * 根据联赛ID创建赛事请求
         *
         * @param leagueId 联赛Id
         * @param fetchLocalData 是否获取本地数据
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchesByTournamentIdRequest(leagueId: String, fetchLocalData: Boolean = false): MatchesByTournamentId {
            return MatchesByTournamentId(leagueId = leagueId, fetchLocalData = fetchLocalData)
        }

        /**
         * Arguments are passed to VRRequest by position. isHKOddsType and fetchLocalData are both
         * Boolean, so reordering those two constructor properties would swap them without a
         * compile error.
         */
        @JvmStatic
        @JvmOverloads
        fun createVRRequest(virtualMatches: VRRequest.VirtualMatches? = null,
                            virtualReplay: VRRequest.VirtualReplay? = null,
                            matchDetail: VRRequest.MatchDetail? = null,
                            matchResult: VRRequest.MatchResult? = null,
                            videoMaxTime: VRRequest.VideoMaxTime? = null,
                            teamRanking: VRRequest.TeamRanking? = null,
                            isHKOddsType: Boolean = false,
                            fetchLocalData: Boolean = false): VRRequest {
            return VRRequest(virtualMatches,virtualReplay,matchDetail,matchResult, videoMaxTime,teamRanking,isHKOddsType,fetchLocalData)
        }

        /**
         * 创建 直播间 banner 视频地址 请求参数
         * @param filterNotVsSport  是否过滤非对阵赛事
         * @param filterSportIds 过滤的体育ID列表
         * @param fetchLocalData 是否获取本地数据
         */
        @JvmStatic
        @JvmOverloads
        fun createLiveStreamingRequest(filterNotVsSport: Boolean = true, filterSportIds: List<Int> = listOf(1,2,100,101,102,103,104), fetchLocalData: Boolean = false): LiveStreaming {
            // The default list filters sport IDs 1, 2 and 100 to 104. The cache name ignores both
            // filter arguments.
            return LiveStreaming(filterNotVsSport = filterNotVsSport, filterSportIds = filterSportIds, fetchLocalData = fetchLocalData)
        }
    }

    /**
     * 数据类用于封装请求参数
     *
     * @property type 市场类型
     * @property euid 菜单ID
     * @property sort 排序方式
     * @property cuid 用户 cuid
     * @property tid tid
     * @property md md
     * @property cpn 页码
     * @property cps 每页大小 (默认50)
     * @property selectionHour 时间范围（可选，默认null）
     * @property device 设备类型 (默认"v2_h5_st")
     * @property sportId 体育ID（默认-1）
     * @property isHKOddsType 默认是否显示港盘
     * @property isExpandedAll 默认是否全展开
     * @property isLoadMore 是否是加载更多
     * @property isPullToRefresh 是否是下拉刷新
     * @property hasItemSubList 是否有子列表
     * @property fetchLocalData 是否获取本地数据
     */
    data class Request(
        var type: Int,
        var euid: String,
        var sort: Int,
        var cuid: String? = null,
        var tid: String? = null,
        var md: String? = null,
        var cpn: Int,
        var cps: Int= 50,
        var selectionHour: Int? = null,
        var device: String = "v2_h5_st",
        @Transient var sportId: Int = -1,
        var isHKOddsType: Boolean = false,
        @Transient var isExpandedAll: Boolean = true,
        @Transient var isLoadMore: Boolean = false,
        @Transient var isPullToRefresh: Boolean = false,
        @Transient override var fetchLocalData: Boolean = false,
        @Transient var hasItemSubList: Boolean = true
    ): Serializable, IEventsAndMarketsRequest {
        /**
         * This field is transient, so Java serialization and serializers that honour the transient
         * modifier skip it. It starts as null on every new or deserialized instance.
         */
        @Transient
        // 追踪上次的赛事ID
        internal var previousCompetitionIds: Set<Int>? = null

        /**
         * Builds the cache file name from cpn, type, the trimmed euid, sort, md, isHKOddsType and
         * the getToday("yyyy-MM-dd") value. For example, type 1, euid "10003", cpn 2, sort 1, md
         * null and isHKOddsType false give "ob_events_list_A_2_1_0003_1_0_false_<day>.json". Other
         * types keep the "ob_events_" prefix and leave an empty euid slot, such as
         * "ob_events_1_4__1_<md>_false_<day>.json". cps, tid, selectionHour, sportId and cuid are
         * not part of the name, so requests that differ only in those fields share one file.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            val cp = "ob_events_"
            var subCp = cp
            val euidSub =
                if (type == 1 || type == 3) {
                    // Types 1 and 3 come from createLiveRequest and createTodayRequest. For these,
                    // euid loses its first character, so euid must not be empty, or substring(1)
                    // throws. For example, euid "10003" gives "0003" and uses the list A prefix,
                    // while "10005" gives "0005" and uses list B.
                    val matchEuidSub = euid.substring(1)
                    subCp = when (matchEuidSub) {
                        "0003", "0004", "0203", "0204" -> "ob_events_list_A_"
                        else -> "ob_events_list_B_"
                    }
                    matchEuidSub
                } else {
                    ""
                }
            // A null md and an empty md both become 0, so they map to the same file name.
            val mdSub = if (TextUtils.isEmpty(md)) 0 else md
            return "$subCp$cpn" + "_$type" + "_$euidSub" + "_$sort" + "_$mdSub" + "_$isHKOddsType" + "_${getToday("yyyy-MM-dd")}.json"
        }

        /**
         * 更新 pageNumber
         * @param isLoadMore 是否是 loadMore 操作
         */
        fun updatePageNumber(isLoadMore: Boolean) {
            // Load more moves forward one page. Any other call steps back one page but never below
            // 1. For example, cpn 3 becomes 2, and cpn 1, 0 or a negative value becomes 1.
            if (isLoadMore) {
                cpn += 1
            } else {
                if (cpn > 1) {
                    cpn -= 1
                } else {
                    cpn = 1
                }
            }
        }
    }

    /**
     * 数据类用于封装视频动画赛事列表请求参数
     *
     * @property csid 体育ID
     * @property filterLiveMatches 是否过滤滚球赛事
     * @property lang 语言（默认为中文 "zh"）
     * @property device 设备类型（默认为 "H5"）
     * @property fetchLocalData 是否获取本地数据
     */
    data class VideoAnimationMatches(val csid: String, @Transient val filterLiveMatches: Boolean = false, val lang: String = "zh", val device: String = "H5", @Transient override var fetchLocalData: Boolean) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Only csid and the day go into the name. filterLiveMatches and device do not change
            // which file is used.
            return "ob_events_by_sport_id_${csid}_${getToday("yyyy-MM-dd")}.json"
        }
    }

    /**
     * 数据类用于封装根据Ids集合获取赛事列表请求
     *
     * @param euid 菜单ID (可选)
     * @param sort 排序类型 (可选)
     * @param mids 集合编号(多个以逗号分割)
     * @param cuid 用户 cuid (可选)
     * @param device 设备类型 (可选)
     * @param tabs tabs (可选)
     * @param isHKOddsType 默认是否显示港盘
     * @param isExpandedAll 默认是否全展开
     * @param fetchLocalData 是否获取本地数据
     */
    data class MatchesByIdsRequest(
        val euid: String? = null,
        val sort: Int? = null,
        val mids: String,
        val cuid: String? = null,
        val device: String? = null,
        val tabs: String? = null,
        @Transient var isHKOddsType: Boolean = false,
        @Transient var isExpandedAll: Boolean = true,
        override var fetchLocalData: Boolean = false
    ): Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Nullable values are written into the name as text, and mids is used verbatim. For
            // example, cuid "c1", euid null and mids "1,2" give
            // "ob_events_MatchesByIdsRequest_c1_null_1,2_<day>.json".
            return "ob_events_MatchesByIdsRequest_${cuid}_${euid}_${mids}_${getToday("yyyy-MM-dd")}.json"

        }
    }

    /**
     * Unlike the other request classes, fetchLocalData here is not transient.
     */
    data class Collect(
        var matchType: Int = 0,
        var cuid: String,
        override var fetchLocalData: Boolean = false
    ): Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // cuid and matchType are the only request fields in the name.
            return "ob_events_CollectMatches_${cuid}_${matchType}_${getToday("yyyy-MM-dd")}.json"
        }
    }

    /**
     * Only leagueId is a non-transient field.
     */
    data class MatchesByTournamentId(
        val leagueId: String,
        @Transient override var fetchLocalData: Boolean = false
    ): Serializable, IEventsAndMarketsRequest {
        /**
         * The name holds leagueId verbatim, so one file per league per day.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_by_tournament_id_${leagueId}_${getToday("yyyy-MM-dd")}.json"
        }
    }

    /**
     * 直播间 banner 视频地址 请求参数
     * @param filterNotVsSport  是否过滤非对阵赛事
     * @param filterSportIds 过滤的体育ID列表
     * @param fetchLocalData 是否获取本地数据
     */
    data class LiveStreaming(
        var filterNotVsSport: Boolean = true,
        var filterSportIds: List<Int> = listOf(1,2,100,101,102,103,104),
        @Transient
        override var fetchLocalData: Boolean = false
    ): Serializable, IEventsAndMarketsRequest {
        /**
         * No field goes into the name, so all LiveStreaming requests on the same day share one
         * file.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_banner_live_streaming_${getToday("yyyy-MM-dd")}.json"
        }
    }

    /**
     * VR实体类
     * @param virtualMatches  Virtual Matches 参数
     * @param virtualReplay 重放 参数
     * @param matchDetail 赛事详情
     * @param matchResult  赛事结果
     * @param videoMaxTime 视频最大时间参数
     * @param teamRanking 球队排名参数
     * @param isHKOddsType 是否港盘
     * @param fetchLocalData 是否获取本地数据
     */
    data class VRRequest(
        var virtualMatches: VirtualMatches? = null,
        var virtualReplay: VirtualReplay? = null,
        var matchDetail: MatchDetail? = null,
        var matchResult: MatchResult? = null,
        var videoMaxTime: VideoMaxTime? = null,
        var teamRanking: TeamRanking? = null,
        var isHKOddsType: Boolean = false,
        override var fetchLocalData: Boolean = false
    ): Serializable, IEventsAndMarketsRequest {
        /**
         * None of the nested sections or flags go into the name, so every VR request on the same
         * day shares one file.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_vr_${getToday("yyyy-MM-dd")}.json"
        }
        /**
         * @param csid 虚拟体育ID
         * @param tid 虚拟联赛节点ID
         * @param mid 虚拟赛事ID
         * @param device 设备（默认 "V1_H5"）
         * @param selectedOddsCategoryId 选择的赔率类别ID
         */
        data class VirtualMatches(
            var csid: String,
            var tid: String,
            @Transient var mid: String? = null,
            @Transient var selectedOddsCategoryId: String? = null,
            val device: String = "V1_H5",
        ): Serializable

        /**
         * @param csid 虚拟体育ID
         * @param tid 虚拟联赛节点ID
         * @param batchNo 赛事批次号
         * @param orderNo 场次
         */
        data class VirtualReplay(
            var csid: String,
            var tid: String,
            var batchNo: String,
            var orderNo: Any
        ): Serializable

        /**
         * @param csid 虚拟体育ID
         * @param mid 虚拟赛事ID
         */
        data class MatchDetail(
            val csid: String,
            val mid: String
        ): Serializable

        /**
         * @param csid 虚拟体育ID
         * @param mids 虚拟赛事ID(可多个)
         */
        data class MatchResult(
            @Transient var csid: String,
            var mids: List<String>
        ): Serializable

        /**
         * @param tid 联赛ID
         * @param batchNo 赛事批次号
         */
        data class VideoMaxTime(
            var tid: String,
            var batchNo: String
        ): Serializable

        /**
         * @param csid 虚拟体育ID
         * @param tid 联赛ID
         * @param mid 虚拟赛事ID
         * @param beginTime 赛事开始时间
         * @param batchNo 赛事批次号
         * @param lod lod
         * @param mmp mmp
         */
        data class TeamRanking(
            @Transient val csid: String,
            @Transient val mid: String,
            val tid: String,
            val beginTime: String? = null,
            val batchNo: String? = null,
            val lod: Any? = null,
            val mmp: Any? = null
        ): Serializable
    }
}
