/*
 * Builds paged event-and-market query objects and gives each one a local cache file name and value
 * identity. Callers use the companion's factory methods, which fill a Request with a fixed type
 * code per query kind and derive isPC from the sport id. Dated queries also turn the period
 * strings from TimeZoneHelper into Long bounds. Request is mutable: paging code moves its page
 * with updatePageNumber, and getDataStoreFileName builds its cache key from the current field
 * values. Fields marked @Transient only steer client behaviour and are left out of Java
 * serialization, while equals and hashCode compare arrays by content.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable
import java.time.ZoneId

/**
 * Holds no state of its own; it only groups the factory methods and the Request type, and is
 * Serializable so it can travel with the nested Request.
 */
class EventsAndMarketsRequest : Serializable {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createLiveRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // Live requests always use type 1, and isPC depends only on sportId, so the caller
            // cannot override it.
            return Request(
                sportId = sportId,
                orderBy = sortType,
                type = 1,
                leagueIds = leagueIds,
                size = pageSize,
                current = pageNumber,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createTodayRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // Matches the live factory in every field except type, which is 6 here; both types
            // fall into the same A/B cache-name split in getDataStoreFileName.
            return Request(
                sportId = sportId,
                orderBy = sortType,
                type = 6,
                leagueIds = leagueIds,
                size = pageSize,
                current = pageNumber,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createEarlyRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            whichDayOfWeek: Int? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // With no day given, only the start of period 1 is kept and endTime is forced to null;
            // with a day, both ends of that day's period are used, and all periods are computed in
            // the fixed zone Etc/GMT+4.
            val (beginTime: String, endTime: String?) = if (whichDayOfWeek == null) {
                TimeZoneHelper.getSpecificDayPeriod(
                    1,
                    targetZoneId = ZoneId.of("Etc/GMT+4"),
                    outputPattern = null
                ).first to null
            } else {
                TimeZoneHelper.getSpecificDayPeriod(
                    whichDayOfWeek,
                    targetZoneId = ZoneId.of("Etc/GMT+4"),
                    outputPattern = null
                )
            }
            // toLong throws NumberFormatException if the helper's string is not a plain integer,
            // so the helper must keep returning digit-only text when outputPattern is null.
            val beginTimeLong = beginTime.toLong()
            // The is-check also serves as the null check, so a missing end bound stays null rather
            // than failing to parse.
            val endTimeLong = if (endTime is String) endTime.toLong() else null

            // Early requests use type 4 and carry the two parsed bounds, which then become part of
            // the cache file name.
            return Request(
                sportId = sportId,
                orderBy = sortType,
                type = 4,
                leagueIds = leagueIds,
                beginTime = beginTimeLong,
                endTime = endTimeLong,
                size = pageSize,
                current = pageNumber,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createComboRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            whichDayOfWeek: Int? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // Computes the same period as createEarlyRequest, with the same null-day rule; the
            // result differs only by its defaults, not its logic.
            val (beginTime: String, endTime: String?) = if (whichDayOfWeek == null) {
                TimeZoneHelper.getSpecificDayPeriod(
                    1,
                    targetZoneId = ZoneId.of("Etc/GMT+4"),
                    outputPattern = null
                ).first to null
            } else {
                TimeZoneHelper.getSpecificDayPeriod(
                    whichDayOfWeek,
                    targetZoneId = ZoneId.of("Etc/GMT+4"),
                    outputPattern = null
                )
            }
            val beginTimeLong = beginTime.toLong()
            val endTimeLong = if (endTime is String) endTime.toLong() else null

            // Also sends type 4, so a combo request and an early request built from equal
            // arguments are equal and share a cache file name.
            return Request(
                sportId = sportId,
                orderBy = sortType,
                type = 4,
                leagueIds = leagueIds,
                beginTime = beginTimeLong,
                endTime = endTimeLong,
                size = pageSize,
                current = pageNumber,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * Queries several sports at once through sportIds instead of sportId. With the default
         * non-empty list, getDataStoreFileName returns an empty name, so banner results get no
         * cache file.
         */
        @JvmStatic
        @JvmOverloads
        fun createBannerRequest(
            sportIds: IntArray = intArrayOf(1, 3, 47, 15, 5, 16, 13, 165, 164, 180),
            take: Int = 10,
            fetchLocalData: Boolean = false
        ): Request {
            // Unlike the other dated factories, this call passes two leading period arguments, and
            // both returned strings are non-null and parsed directly.
            val (beginTime: String, endTime: String) = TimeZoneHelper.getSpecificDayPeriod(
                0,
                2,
                ZoneId.of("Etc/GMT+4"),
                null
            )

            // take becomes the page size. current keeps its default of 1, marketTypes is fixed to
            // a single 0, and isPC is forced true whatever the sports are.
            return Request(
                sportIds = sportIds,
                marketTypes = intArrayOf(0),
                type = 4,
                beginTime = beginTime.toLong(),
                endTime = endTime.toLong(),
                size = take,
                isPC = true,
                fetchBanner = true,
                fetchLocalData = fetchLocalData
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createChampionsLeagueRequest(
            sportId: Int,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
            hasItemSubList: Boolean = true
        ): Request {
            // Type 7 with isPC forced true; paging fields keep their defaults of page 1 and size
            // 50.
            return Request(
                sportId = sportId,
                type = 7,
                isPC = true,
                isHKOddsType = isHKOddsType,
                hasItemSubList = hasItemSubList,
                fetchLocalData = fetchLocalData
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createMatchesByTournamentIdRequest(
            sportId: Int,
            marketType: Int,
            leagueId: Int,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false
        ): Request {
            // The marketType argument is stored in type, and the single league goes into
            // leagueIds, not leagueId. isPC stays false for every sport here.
            return Request(
                sportId = sportId,
                type = marketType,
                leagueIds = intArrayOf(leagueId),
                isHKOddsType = isHKOddsType,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * True only for sport ids 5, 6, 8 and 13; every factory except banner, champions league
         * and matches-by-tournament derives isPC through this check.
         */
        fun checkDataIfFromPCApi(sportId: Int): Boolean {
            return sportId == 5
                    || sportId == 6
                    || sportId == 8
                    || sportId == 13
        }
    }

    /**
     * Only type has no default, so every construction must supply it; all fields are var, so a
     * shared instance can change after it has been used as a cache key or map key.
     */
    data class Request(
        var sportId: Int? = null,
        var sportIds: IntArray? = null,
        var marketTypes: IntArray? = null,
        var orderBy: Int = 1,
        var type: Int,
        var leagueId: Int? = null,
        var leagueIds: IntArray? = null,
        var matchIds: IntArray? = null,
        var beginTime: Long? = null,
        var endTime: Long? = null,
        var size: Int = 50,
        var current: Int = 1,
        var isPC: Boolean = false,
        @Transient
        var fetchBanner: Boolean = false,
        // 盘口类型，欧盘、港盘
        var isHKOddsType: Boolean = false,
        // NO API
        @Transient
        var isExpandedAll: Boolean = true,
        // NO API
        @Transient
        var isLoadMore: Boolean = false,
        // NO API
        @Transient
        var isPullToRefresh: Boolean = false,
        @Transient
        var hasItemSubList: Boolean = true,
        @Transient
        override var fetchLocalData: Boolean = false
    ) :
        FBHttpRequest(), Serializable, IEventsAndMarketsRequest {
        /**
         * Not set by any factory here; it is compared in equals and hashCode but is missing from
         * toString and the cache name.
         */
        @Transient
        internal var previousCompetitionIds: MutableSet<Int>? = null

        /**
         * requestParams does not affect the name. orderBy, leagueId, matchIds and marketTypes are
         * also left out, so requests that differ only in those fields map to the same file.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Requests with a non-empty sportIds list get no cache file name
            val isEmptySports = sportIds?.isEmpty() ?: true
            if (!isEmptySports) return ""

            // Live and today requests are split into A/B cache groups by sport
            val perfix = when (type) {
                // Example: sportId 1 with type 1 gives the prefix fb_events_A_, sportId 5 gives
                // fb_events_B_, and any other type gives plain fb_events_.
                1, 6 -> {
                    "fb_events_${
                        if (sportId == 1 || sportId == 3) "A_" else "B_"
                    }"
                }
                else -> "fb_events_"
            }
            // Example: a live request for sportId 3, page 1, size 50, with no leagues or bounds,
            // yields fb_events_A_1_50_1_3_null_false_null_null_ followed by getToday's text for
            // yyyy-MM-dd and .json, so the name changes when that text changes.
            return perfix +
                    "${current}_${size}_${type}_${sportId}_${leagueIds?.contentToString()}_${isHKOddsType}_${beginTime}_${endTime}_${
                        getToday(
                            "yyyy-MM-dd"
                        )
                    }.json"
        }

        /**
         * Hand-written because the generated data-class equals would compare arrays by reference.
         * It ignores marketTypes, isPC, fetchBanner and hasItemSubList.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Request

            if (sportId != other.sportId) return false
            if (sportIds != null) {
                if (other.sportIds == null) return false
                // contentEquals compares element by element in order, so the same ids in a
                // different order are not equal.
                if (!sportIds.contentEquals(other.sportIds)) return false
            } else if (other.sportIds != null) return false
            if (orderBy != other.orderBy) return false
            if (type != other.type) return false
            if (leagueId != other.leagueId) return false
            if (leagueIds != null) {
                if (other.leagueIds == null) return false
                if (!leagueIds.contentEquals(other.leagueIds)) return false
            } else if (other.leagueIds != null) return false
            if (matchIds != null) {
                if (other.matchIds == null) return false
                if (!matchIds.contentEquals(other.matchIds)) return false
            } else if (other.matchIds != null) return false
            if (beginTime != other.beginTime) return false
            if (endTime != other.endTime) return false
            // languageType is not declared in this class, yet it takes part in both equality and
            // hashing.
            if (languageType != other.languageType) return false
            if (size != other.size) return false
            if (current != other.current) return false
            if (isHKOddsType != other.isHKOddsType) return false
            if (isExpandedAll != other.isExpandedAll) return false
            if (isLoadMore != other.isLoadMore) return false
            if (isPullToRefresh != other.isPullToRefresh) return false
            if (fetchLocalData != other.fetchLocalData) return false
            if (previousCompetitionIds != other.previousCompetitionIds) return false

            return true
        }

        /**
         * Must hash exactly the fields that equals compares; adding a field to one without the
         * other breaks hash-based collections. Arrays use contentHashCode, which matches the
         * contentEquals checks.
         */
        override fun hashCode(): Int {
            var result = sportId ?: 0
            result = 31 * result + (sportIds?.contentHashCode() ?: 0)
            result = 31 * result + orderBy
            result = 31 * result + type
            result = 31 * result + (leagueId ?: 0)
            result = 31 * result + (leagueIds?.contentHashCode() ?: 0)
            result = 31 * result + (matchIds?.contentHashCode() ?: 0)
            result = 31 * result + (beginTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            result = 31 * result + languageType.hashCode()
            result = 31 * result + size
            result = 31 * result + current
            result = 31 * result + isHKOddsType.hashCode()
            result = 31 * result + isExpandedAll.hashCode()
            result = 31 * result + isLoadMore.hashCode()
            result = 31 * result + isPullToRefresh.hashCode()
            result = 31 * result + fetchLocalData.hashCode()
            result = 31 * result + (previousCompetitionIds?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints array contents instead of array identities, but leaves out languageType and
         * previousCompetitionIds.
         */
        override fun toString(): String {
            return "Request(sportId=$sportId, sportIds=${sportIds?.contentToString()}, marketTypes=${marketTypes?.contentToString()}, orderBy=$orderBy, type=$type, leagueId=$leagueId, leagueIds=${leagueIds?.contentToString()}, matchIds=${matchIds?.contentToString()}, beginTime=$beginTime, endTime=$endTime, size=$size, current=$current, isPC=${isPC}, fetchBanner=${fetchBanner}, isHKOddsType=${isHKOddsType}, isExpandedAll=$isExpandedAll, isLoadMore=$isLoadMore, isPullToRefresh=$isPullToRefresh, hasItemSubList=$hasItemSubList, fetchLocalData=$fetchLocalData)"
        }

        /**
         * Example: with current 3, load-more gives 4 and any other call gives 2. From 1, or from 0
         * or a negative value, the non-load-more branch leaves current at 1.
         */
        fun updatePageNumber(isLoadMore: Boolean) {
            if (isLoadMore) current++
            else {
                // The else branch also lifts a zero or negative page back up to 1.
                if (current > 1) current--
                else current = 1
            }
        }
    }
}
