/*
 * Adapts a generic events-and-markets request to one of four platforms before it is sent.
 * createRealRequest casts the request to that platform's concrete request type and fills in sort
 * order, odds format, page size, paging flags and whether local data may be used. It reads these
 * settings from the platform's sportStorage, obtained through DataManager.getOrCreate. IM_CRAWLER
 * gets a newly built request carrying delta tokens and next-page competition ids, while FB, OB and
 * BTI mutate and return the object passed in. Any exception is printed and logged, and the method
 * then returns null.
 */
package com.norvonor.sport.ui.pages

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.Me
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.utils.logDebug
import java.io.Serializable
import kotlin.jvm.JvmField

data class BasicParameterRequest(
    val platformIdentifier: PlatformIdentifier,
    @JvmField var sportCategory: ISportCategoryRequest? = null,
    override var fetchLocalData: Boolean = false,
) : Serializable, IEventsAndMarketsRequest {

    /**
     * Ignores requestParams and gives the same empty name on every call.
     */
    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
        return ""
    }

    companion object {
        const val ARGS_PLATFORM_IDENTIFIER = "args_platform_identifier"
        const val ARGS_REQUEST = "args_request"
        const val ARGS_DATA = "args_data"
        const val ARGS_CAN_COMBO_SELECTION = "args_can_combo_selection"
        const val ARGS_PAGE_FROM = "args_page_from"

        fun createRealRequest(
            platformIdentifier: PlatformIdentifier,
            request: IEventsAndMarketsRequest,
            isLoadMore: Boolean,
            isPullToRefresh: Boolean,
            pageSize: Int,
            polling: Boolean,
            periodIds: List<Int>? = null,
            model: EventsAndMarketsUiModel? = null,
            fetchLocalData: Boolean = true,
            isHomeRequest: Boolean = false,
        ): IEventsAndMarketsRequest? {
            var requestTmp: IEventsAndMarketsRequest? = null
            try {
                when (platformIdentifier) {
                    PlatformIdentifier.IM_CRAWLER -> run {
                        // Null when no model is given, so both competition id lists below are
                        // passed as null.
                        val nextPageCompetitionIds = model?.getNextPageCompetitionIds()

                        // Unchecked cast: a request of another type throws ClassCastException,
                        // which the catch turns into a null result.
                        with(request as EventsAndMarketsRequest.Request) {
                            sortType =
                                DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getSortType(platformIdentifier).toInt()
                            oddsType =
                                DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getOddsType(platformIdentifier).toInt()

                            // sportStorage is cast to SportDataRepository to reach getDelta; any
                            // other storage type fails this cast and ends in the catch.
                            val prematchDelta =
                                (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage as SportDataRepository).getDelta(
                                    platformIdentifier,
                                    1
                                )
                            val liveDelta =
                                (DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage as SportDataRepository).getDelta(
                                    platformIdentifier,
                                    3
                                )

                            // A polling call with both deltas null or blank returns null at once,
                            // with no request built. A non-polling call goes on whatever the
                            // deltas hold.
                            if (polling && prematchDelta.isNullOrBlank() && liveDelta.isNullOrBlank()) return null

                            // The deltas are passed only when polling; otherwise both are null, so
                            // the request is built without them.
                            requestTmp = EventsAndMarketsRequest.createRealRequest(
                                request as EventsAndMarketsRequest.Request,
                                delta = if (polling) prematchDelta else null,
                                deltaForTodayLive = if (polling) liveDelta else null,
                                competitionIds = nextPageCompetitionIds?.get(Me.NotStarted),
                                competitionIdsOnlyForTodayLive = nextPageCompetitionIds?.get(Me.Live),
                                pageSize = pageSize,
                                isLoadMore = isLoadMore,
                                periodIds = periodIds
                            )
                        }
                    }

                    PlatformIdentifier.FB -> {
                        // The same request object is mutated and returned, not copied.
                        requestTmp = (request as com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest.Request).apply {

                            // Home requests keep the orderBy they already have. Other requests
                            // take the stored sort type, and toInt throws on a non-numeric value,
                            // which is caught as well.
                            if (!isHomeRequest) {
                                orderBy = DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.getSortType(platformIdentifier).toInt()
                            }

                            size = pageSize
                            // The negation of isEUOddsType, so any setting that is not EU counts
                            // as HK here.
                            isHKOddsType = !DataManager
                                .getOrCreate(PlatformIdentifier.FB)
                                .sportStorage
                                .isEUOddsType()

                            this.isLoadMore = isLoadMore
                            this.isPullToRefresh = isPullToRefresh
                            // Polling requests never use local data; non-polling ones are allowed
                            // to.
                            this.fetchLocalData = !polling
                        }
                    }

                    PlatformIdentifier.OB -> run {
                        (request as? com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest.Request)
                            ?.apply {
                                if (!isHomeRequest) {
                                    sort =
                                        DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.getSortType(platformIdentifier).toInt()
                                }
                                cps = pageSize
                                isHKOddsType = !DataManager
                                    .getOrCreate(PlatformIdentifier.OB)
                                    .sportStorage
                                    .isEUOddsType()

                                this.isLoadMore = isLoadMore
                                this.isPullToRefresh = isPullToRefresh
                                // Example: a non-polling request with type 6 gets false, a
                                // non-polling request with type 2 gets true, and any polling
                                // request gets false.
                                this.fetchLocalData = if (polling) {
                                    // Polling 轮训
                                    false
                                } else if (type != 6) {
                                    true
                                } else {
                                    false
                                }
                            }
                        requestTmp = request
                    }

                    PlatformIdentifier.BTI -> {
                        requestTmp = (request as com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest.Request).apply {
                            // Unlike FB and OB, the sort type string is used as it is, without
                            // toInt, and is applied even for home requests.
                            orderBy =
                                DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.getSortType(platformIdentifier)
                            take = pageSize
                            isHKOddsType = !DataManager
                                .getOrCreate(PlatformIdentifier.BTI)
                                .sportStorage
                                .isEUOddsType()

                            this.isLoadMore = isLoadMore
                            this.isPullToRefresh = isPullToRefresh
                            this.fetchLocalData = !polling
                        }
                    }

                    else -> throw IllegalArgumentException("Can't to match platform with [$platformIdentifier]")
                }
            } catch (e: Exception) {
                // Reached on failed casts, non-numeric sort types and unsupported platforms, all
                // of which leave requestTmp null.
                e.printStackTrace()
                logDebug("[Exception] createRealRequest: ${e.localizedMessage ?: e.message}")
            }

            // Holds a new object for IM_CRAWLER, the mutated input for the other platforms, or
            // null after an exception.
            return requestTmp
        }
    }
}
