/*
 * Turns OB platform responses into the SDK's UI models, and tags every model it builds with
 * PlatformIdentifier.OB. Each public convert method takes a request and a response, often typed as
 * Any. It branches on the request's concrete subtype to decide how to cast the response and which
 * transform extension to hand it to. There are two deliberate outcomes for a request type that
 * does not match: most methods throw, while convertToLeaguesUiModel returns an empty list. State
 * is shared only through App.appDataSource. The Collect branch writes favourites with
 * saveFavouriteEvent, and convertToSportCategoryUiModel reads them back with getFavouriteEvent to
 * build the favourites category.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.AbsModel
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.HotLeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SearchMatchesByKeywordsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.toFavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.model.response.toUiModel
import com.welvarix.sport.sdk.core.data.ob.model.response.transform
import com.welvarix.sport.sdk.core.data.ob.transform.transform
import com.welvarix.sport.sdk.core.data.ob.transform.transformHotLeaguesOnlySoccer
import com.welvarix.sport.sdk.core.data.ob.transform.transformHotLeagues
import com.welvarix.sport.sdk.core.data.ob.transform.transformMarketsExt
import com.welvarix.sport.sdk.core.data.ob.transform.transformMatchTimingExt
import com.welvarix.sport.sdk.core.data.ob.transform.transformSportCategoryMenu
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.toUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

/**
 * Declares no fields of its own, so each call depends only on its arguments, apart from the
 * App.appDataSource reads and writes described in the methods.
 */
class OBUiModelDelegate : AbsModel() {


    /**
     * 安全地获取列表，避免类型转换错误
     */
    private fun getListSafely(dateMenuResponse: Any?, dateRange: String): List<SportCategoryResponse> =
        when {
            // A map response is keyed by date range. A missing key or a value that is not a List
            // falls back to an empty list. Because of type erasure, the cast checks only that the
            // value is a List, not the type of its elements, so a wrong element type surfaces
            // later when an element is read.
            dateMenuResponse is Map<*, *> -> (dateMenuResponse as? Map<String, Any>)?.let {
                it[dateRange] as? List<SportCategoryResponse>
            } ?: emptyList()

            // A bare list is accepted only for the "ALL" range. For example, a list with any other
            // range string yields an empty list rather than the list's contents.
            dateMenuResponse is List<*> && dateRange == "ALL" ->
                dateMenuResponse as? List<SportCategoryResponse> ?: emptyList()

            else -> emptyList()
        }

    /**
     * Both branches use hard casts. When marquee is set, the response must be a list. Otherwise it
     * must be an AnnouncementDetailListResponse, or a ClassCastException is thrown.
     */
    fun convertAnnouncementUiModel(
        request: AnnouncementRequest.Request, response: Any
    ): AnnouncementUiModel = if (request.marquee) {
        (response as List<AnnouncementListResponse>).transform()
    } else {
        (response as AnnouncementDetailListResponse).transform()
    }

    /**
     * Uses safe casts, so a response of the wrong type reaches the nullable toUiModel extensions
     * as null instead of throwing. Only one of the two model slots is filled per request type, and
     * an unknown request type gets both slots null.
     */
    fun convertExpertCommendationsUiModel(
        request: IExpertRecommendationsRequest, response: Any?
    ): ExpertRecommendationsUiModel =
        when (request) {
            is ExpertRecommendationsRequest.ExpertRecommendedBetsRequest ->
                ExpertRecommendationsUiModel((response as? BettingSlipResponse).toUiModel(), null, PlatformIdentifier.OB)

            is ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest ->
                ExpertRecommendationsUiModel(
                    null,
                    (response as? Pair<MarketsResponse?, List<MatchResultResponse?>?>)?.toUiModel(request),
                    PlatformIdentifier.OB
                )

            else -> ExpertRecommendationsUiModel(null, null, PlatformIdentifier.OB)
        }

    /**
     * Fills exactly one of the two output lists. Video requests produce videoList and leave
     * animationList empty. Every other request type produces animationList with at least one map
     * and leaves videoList empty.
     */
    fun convertLiveStreamingUrlsUiModel(
        request: LiveStreamingUrlsRequest, response: LiveStreamingUrlsResponse
    ): LiveStreamingUrlsUiModel {
        val animations = mutableListOf<HashMap<String, LiveStreamingUrlsUiModel.Info>>()
        val videos = mutableListOf<HashMap<String, LiveStreamingUrlsUiModel.Info>>()
        val animation = HashMap<String, LiveStreamingUrlsUiModel.Info>()
        // The comparison ignores case, so "video" and "VIDEO" both take the video path.
        val isVideo = request.type.equals("Video", true)
        if (isVideo) {
            // A null videoUrlVOList leaves videos empty, so the model's videoList is empty.
            response.videoUrlVOList?.forEach { item ->
                val video = HashMap<String, LiveStreamingUrlsUiModel.Info>()
                // The playable URL prefers muUrl and falls back to flvUrl. Both raw URLs are still
                // stored separately, and the item's sms and sts become playStatus and statusMsg.
                video.put(
                    item.sid, LiveStreamingUrlsUiModel.Info(
                        item.sid,
                        item.muUrl ?: item.flvUrl,
                        response.referUrl,
                        item.flvUrl,
                        item.muUrl,
                        playStatus = item.sms,
                        statusMsg = item.sts
                    )
                )
                // Each item gets its own map keyed by sid, so `videos` holds one map per item.
                videos.add(video)
            }
        } else if (response.animation3Url.isNullOrEmpty().not()) {
            // Reached only when animation3Url has at least one entry. Each entry's styleName and
            // path fill the first two Info fields, and playStatus is fixed at 1.
            response.animation3Url?.forEach {
                // Every item is stored under request.mid in its own map, so `animations` gets one
                // map per animation3Url entry.
                val animation = HashMap<String, LiveStreamingUrlsUiModel.Info>()
                animation.put(
                    request.mid, LiveStreamingUrlsUiModel.Info(
                        it.styleName,
                        it.path,
                        response.referUrl,
                        response.animationUrl ?: "",
                        playStatus = 1,
                        statusMsg = response.serverTime
                    )
                )
                animations.add(animation)
            }
        } else {
            // Used when there is no animation3Url list, giving a single map keyed by request.mid.
            // For example, a null animationUrl produces empty URLs and playStatus -1, while a
            // non-empty one produces playStatus 1.
            animation.put(
                request.mid, LiveStreamingUrlsUiModel.Info(
                    "",
                    response.animationUrl.orEmpty(),
                    response.referUrl,
                    response.animationUrl.orEmpty(),
                    playStatus = if (response.animationUrl.isNullOrEmpty()) -1 else 1,
                    statusMsg = response.serverTime
                )
            )
            animations.add(animation)
        }
        // isVideo picks which list is returned, so the list that was not built is always replaced
        // by an empty one.
        return LiveStreamingUrlsUiModel(
            videoList = if (isVideo) videos else emptyList(),
            animationList = if (isVideo) emptyList() else animations
        )
    }

    /**
     * NanoDataSourcesUiModel has five data slots, and each request type fills exactly one of them.
     * The order is match categories, event status, data analysis (shared by Fundamentals, Handicap
     * and Technical), lineup, then odds. Safe casts turn mismatched responses into null.
     */
    fun convertNanoDataSourcesUiModel(
        request: INanoDataSourcesRequest, response: Any?
    ): NanoDataSourcesUiModel =
        when (request) {
            is NanoDataSourcesRequest.MatchAnalysisCategoriesRequest ->
                NanoDataSourcesUiModel(
                    (response as? List<MatchAnalysisCategoryResponse>).toUiModel(), null, null, null, null, PlatformIdentifier.OB
                )

            is NanoDataSourcesRequest.EventStatusAnalysisRequest ->
                NanoDataSourcesUiModel(
                    null, when (request.sportId.toInt()) {
                        // sportId 1 reads the response as the soccer event-status type and 2 as
                        // the basketball type. Any other id leaves the event-status slot null.
                        1 -> (response as? EventStatusSoccerAnalysisResponse).toUiModel(
                            request
                        )

                        // The basketball case expects a single
                        // EventStatusBasketballAnalysisResponse, unlike the basketball lineup case
                        // below, which expects a list.
                        2 -> (response as? EventStatusBasketballAnalysisResponse).toUiModel(
                            request
                        )

                        else -> null
                    },
                    null,
                    null,
                    null,
                    PlatformIdentifier.OB
                )

            is NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals ->
                NanoDataSourcesUiModel(
                    null,
                    null,
                    (response as? FundamentalsResponse).toUiModel(request),
                    null,
                    null,
                    PlatformIdentifier.OB
                )

            is NanoDataSourcesRequest.DataAnalysisRequest.Handicap ->
                NanoDataSourcesUiModel(
                    null,
                    null,
                    (response as? List<HandicapResponse>).toUiModel(request),
                    null,
                    null,
                    PlatformIdentifier.OB
                )

            is NanoDataSourcesRequest.DataAnalysisRequest.Technical ->
                NanoDataSourcesUiModel(
                    null,
                    null,
                    (response as? List<TechnicalResponse>).toUiModel(request),
                    null,
                    null,
                    PlatformIdentifier.OB
                )

            is NanoDataSourcesRequest.LineupAnalysisRequest ->
                NanoDataSourcesUiModel(
                    null,
                    null,
                    null,
                    when (request.sportId.toInt()) {
                        // The same sport split as event status applies here. Soccer lineups arrive
                        // as one object and basketball lineups as a list, and any other sportId
                        // leaves the lineup slot null.
                        1 -> (response as? SoccerLineupAnalysisResponse).toUiModel(
                            request
                        )

                        // The response is cast to a list of basketball lineup entries before the
                        // request-aware toUiModel extension is called.
                        2 -> (response as? List<BasketballLineupAnalysisResponse>).toUiModel(request)

                        else -> null
                    },
                    null,
                    PlatformIdentifier.OB
                )

            is NanoDataSourcesRequest.OddsAnalysisRequest ->
                NanoDataSourcesUiModel(
                    null, null, null, null, (response as? List<OddsAnalysisResponse>).toUiModel(), PlatformIdentifier.OB
                )

            else -> NanoDataSourcesUiModel(null, null, null, null, null, PlatformIdentifier.OB)
        }

    /**
     * The combined response carries its own transform, which receives the request so the mapping
     * can use its parameters.
     */
    fun convertToBetInfoUiModel(
        request: BetInfoRequest.Request,
        response: BetInfoResponse.CombinedResponse
    ): BetUiModel = response.transform(request)

    /**
     * Unsettled and Settled share one transform and differ only in its settled flag.
     * SubmitCashOutRequest expects a model that was already built and passes it through unchanged.
     * The three cash-out branches each wrap their list in the OB slot of CashOutResponse. An
     * unmatched request type throws an IllegalArgumentException whose text is built from a string
     * resource.
     */
    fun convertToBettingSlipUiModel(
        request: IBettingSlipRequest, response: Any
    ): BettingSlipUiModel = when (request) {
        is BettingSlipRequest.UnSettled -> (response as BettingSlipResponse).transform(false)
        is BettingSlipRequest.Settled -> (response as BettingSlipResponse).transform(true)
        is BettingSlipRequest.SubmitCashOutRequest -> response as BettingSlipUiModel
        is BettingSlipRequest.CashOutDetailRequest -> {
            // Only the cash-out detail result is marked isSettled = true. The status-list and
            // updates results keep the constructor default.
            BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                cashOut = BettingSlipUiModel.CashOutResponse(
                    ob = BettingSlipUiModel.CashOutResponse.OB(
                        cashOutDetailResponse = (response as List<CashOutDetailResponse>).toMutableList()
                    )
                ),
                isSettled = true
            )
        }

        is BettingSlipRequest.CashOutStatusListRequest -> {
            // The hard cast checks only that the response is a List, and toMutableList gives the
            // model its own list.
            BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                cashOut = BettingSlipUiModel.CashOutResponse(
                    ob = BettingSlipUiModel.CashOutResponse.OB(
                        cashOutStatusListResponse = (response as List<CashOutStatusListResponse>).toMutableList()
                    )
                )
            )
        }

        is BettingSlipRequest.CashOutUpdatesRequest -> {
            // Same wrapping as the status list, but the entries go into the cashOutUpdatesResponse
            // slot.
            BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                cashOut = BettingSlipUiModel.CashOutResponse(
                    ob = BettingSlipUiModel.CashOutResponse.OB(
                        cashOutUpdatesResponse = (response as List<CashOutUpdatesResponse>).toMutableList()
                    )
                )
            )
        }

        else -> throw IllegalArgumentException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "convertToBettingSlipUiModel",
                request.toString()
            )
        )
    }

    /**
     * Search results reuse the general events transform with fixed paging and sorting: sort 1,
     * empty euid, market type 0, page 1. fromNetwork is always true, and only the odds style,
     * keyword and sport id come from the request.
     */
    fun convertToEventsAndMarketsUiModel(
        request: EventsBySearchRequest.Search, response: EventsAndMarketsResponse
    ): EventsAndMarketsUiModel = response.transform(
        requestSort = 1,
        euid = "",
        requestMarketType = 0,
        isHKOddsType = request.isHKOddsType,
        currentPage = 1,
        fromNetwork = true,
        seachKeyword = request.keyword,
        requestSportId = request.sportId
    )

    /**
     * Maps request types to transform overloads. Collect is the only branch with a side effect,
     * and an unmatched type throws.
     */
    fun convertToEventsAndMarketsUiModel(
        request: IEventsAndMarketsRequest, response: EventsAndMarketsResponse, fromNetwork: Boolean
    ): EventsAndMarketsUiModel = when (request) {
        is EventsAndMarketsRequest.Request -> {
            // The arguments are positional, so their order must follow the transform's parameter
            // order: sort, euid, type, odds style, cpn, then the load and refresh flags.
            response.transform(
                request.sort,
                request.euid,
                request.type,
                request.isHKOddsType,
                request.cpn,
                fromNetwork,
                request.isLoadMore,
                request.isPullToRefresh,
                request.isExpandedAll,
                request.hasItemSubList,
                requestSportId = request.sportId
            )
        }

        is EventsAndMarketsRequest.MatchesByIdsRequest -> {
            // A null sort becomes 1 and a null euid becomes "". The market type is fixed at -2 and
            // the page at 1.
            response.transform(
                request.sort ?: 1, request.euid ?: "", -2, request.isHKOddsType, 1, fromNetwork, isExpandedAll = request.isExpandedAll
            )
        }

        is EventsAndMarketsRequest.Collect -> {
            // The ?. call passes null to saveFavouriteEvent when collectMatchesResponse is
            // missing. The stored favourites are what convertToSportCategoryUiModel later reads.
            response.collectMatchesResponse?.toFavouriteEventModel().also {
                App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, it)
            }
            // The returned model holds no events. The useful output of this branch is the saved
            // favourites.
            EventsAndMarketsUiModel(emptyList(), 6, PlatformIdentifier.OB, true, true)
        }

        is EventsAndMarketsRequest.VideoAnimationMatches -> {
            // Only the live-match filter flag is taken from the request.
            response.transform(
                fromNetwork, filterLiveMatches = request.filterLiveMatches
            )
        }

        is EventsAndMarketsRequest.LiveStreaming -> {
            // Passes the request's filterNotVsSport and filterSportIds positionally after
            // fromNetwork.
            response.transform(
                fromNetwork,
                request.filterNotVsSport,
                request.filterSportIds
            )
        }

        is EventsAndMarketsRequest.MatchesByTournamentId -> {
            // Uses no request fields, so only fromNetwork reaches the transform.
            response.transform(
                fromNetwork
            )
        }

        else -> throw IllegalArgumentException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "convertToEventsAndMarketsUiModel",
                request.toString()
            )
        )
    }

    /**
     * Parses the JSON with a TypeToken per request type, which keeps the generic element type at
     * runtime so Gson builds the right list elements. Unlike the other converters, an unmatched
     * request type returns an empty list instead of throwing.
     */
    fun convertToLeaguesUiModel(
        request: ILeaguesRequest, json: String
    ): List<LeagueUiModel> = when (request) {
        is LeaguesRequest.AllLeagues ->
            GsonUtils.fromJson<LeaguesResponse>(json, object : TypeToken<LeaguesResponse>() {}.type).transform()

        is LeaguesRequest.HotLeagueOnlySoccer ->
            GsonUtils.fromJson<List<HotLeaguesResponse>>(
                json, object : TypeToken<List<HotLeaguesResponse>>() {}.type
            ).transformHotLeaguesOnlySoccer()

        is LeaguesRequest.HotLeagues ->
            GsonUtils.fromJson<List<SportCategoryResponse>>(
                json, object : TypeToken<List<SportCategoryResponse>>() {}.type
            ).transformHotLeagues()

        is LeaguesRequest.Filter ->
            GsonUtils.fromJson<List<LeaguesFilterResponse>>(
                json, object : TypeToken<List<LeaguesFilterResponse>>() {}.type
            ).transform(request)

        is LeaguesRequest.Search ->
            GsonUtils.fromJson<SearchMatchesByKeywordsResponse>(
                json, object : TypeToken<SearchMatchesByKeywordsResponse>() {}.type
            ).transform(request.isHKOddsType)

        else -> emptyList()
    }

    /**
     * Passes the odds style and source flag straight to the markets extension. The result can be
     * null.
     */
    fun convertToMarketsUiModel(
        result: MarketsModel, isHKOddsType: Boolean, fromNetwork: Boolean
    ): LeagueUiModel? = result.transformMarketsExt(isHKOddsType, fromNetwork)

    /**
     * MatchTimingInfoRequest.Request is the only accepted type, and its response must be a
     * TimeInfoByMatchIdResponse. Any other request type throws IllegalArgumentException.
     */
    fun convertToMatchTimingInfoUiMode(
        request: IMatchTimingInfoRequest, response: Any
    ): MatchTimingInfoUiModel =
        when (request) {
            is MatchTimingInfoRequest.Request ->
                (response as TimeInfoByMatchIdResponse).transformMatchTimingExt()

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "convertToBettingSlipUiModel",
                    request.toString()
                )
            )
        }

    /**
     * A Success response builds selection tips plus one bet per order detail. A Failed response
     * records the failed market ids on the request and returns an empty bet list. Any other
     * response type yields null.
     */
    fun convertToPlaceBetUiModel(
        request: PlaceBetRequest.PlaceBet,
        response: IPlaceBetResponse,
    ): BetUiModel? {
        // Fallback user message, used whenever the server gives no specific message for a failed
        // outcome.
        val mayUnavailable = "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"
        return when (response) {
            is PlaceBetResponse.Success -> {
                // The bet is treated as a series bet only when seriesOrderRespList is non-empty.
                val series = !response.data.seriesOrderRespList.isNullOrEmpty()
                // Starts at 1 and is overwritten by every order code that is not 1, so the last
                // such code wins. For example, codes [1, 0, 2] leave status at 2.
                var status = 1
                val betList = mutableListOf<IBet>()
                val selectTips = mutableListOf<IBet.BetSelection>()

                //多注
                if (series) {
                    // Each element is cast to SeriesOrderResp, so any other element type throws
                    // ClassCastException here.
                    response.data.seriesOrderRespList.forEachIndexed { index, it ->
                        it as PlaceBetResponse.Success.Data.SeriesOrderResp
                        // Order codes that are not 1 replace status; a code of 1 leaves the
                        // previous value in place.
                        if (it.orderStatusCode != 1) {
                            status = it.orderStatusCode
                        }
                        // The order code maps to a confirmation string: 0 becomes "1", 1 becomes
                        // "0", and anything else becomes "2". isLastItem is true only for the
                        // final index; with three orders, only index 2 is marked.
                        selectTips.add(
                            IBet.BetSelection(
                                platformIdentifier = PlatformIdentifier.OB, wagerId = it.orderNo,
                                wagerConfirmationStatus = (if (it.orderStatusCode == 0) {
                                    "1"
                                } else if (it.orderStatusCode == 1) {
                                    "0"
                                } else {
                                    "2"
                                }),
                                wagerConfirmationStatusText = null,
                                betAmount = it.totalBetAmount,
                                winAmount = it.totalWinAmount,
                                maxBetAmount = 0.0, minBetAmount = 0.0, noOfCombination = it.seriesSum,
                                comboSelectionId = "-1", comboSelection = it.seriesValue,
                                potentialPayout = 0.00,
                                isLastItem = (index == response.data.seriesOrderRespList.size - 1), false
                            )
                        )


                    }
                } else {
                    // A single bet reads the first order detail, so an empty orderDetailRespList
                    // throws IndexOutOfBoundsException.
                    val orderDetail = response.data.orderDetailRespList[0]
                    if (orderDetail.orderStatusCode != 1) {
                        // A null code also reaches this branch, because null != 1, and leaves
                        // status as it is.
                        orderDetail.orderStatusCode?.let { status = it }
                    }
                    // Uses the same code-to-confirmation mapping as series orders. The combination
                    // count is 0 and the combo selection id is "0".
                    selectTips.add(
                        IBet.BetSelection(platformIdentifier = PlatformIdentifier.OB,
                            wagerId = orderDetail.orderNo,
                            wagerConfirmationStatus = (if (orderDetail.orderStatusCode == 0) {
                                "1"
                            } else if (orderDetail.orderStatusCode == 1) {
                                "0"
                            } else {
                                "2"
                            }),
                            wagerConfirmationStatusText = null,
                            betAmount = orderDetail.totalBetAmount,
                            winAmount = orderDetail.totalWinAmount,
                            maxBetAmount = 0.0, minBetAmount = 0.0, noOfCombination = 0,
                            comboSelectionId = "0", comboSelection = "单注",
                            potentialPayout = 0.0,
                            isLastItem = true,
                            false)
                    )
                }



                // Every BetImpl built in this loop receives the same selectTips list instance.
                response.data.orderDetailRespList.forEach {
                    // matchInfo is reassigned after any trailing score is stripped.
                    var matchInfo = it.matchInfo.trim()
                    var teamAScore = ""
                    var teamBScore = ""
                    // Matches "vs" or "vs." with whitespace on both sides, ignoring case.
                    val splitPattern =
                        Regex("\\s+vs\\.?\\s+", RegexOption.IGNORE_CASE)
                    // Anchored at the end of the text. It captures a parenthesised pair of
                    // integers, which may be negative, separated by an ASCII colon, a full-width
                    // colon or a hyphen.
                    val scorePattern = Regex("""\s*\(\s*(-?\d+)\s*[:：-]\s*(-?\d+)\s*\)\s*$""")

                    // Scores are extracted only when the text contains a vs separator; otherwise
                    // both scores stay empty.
                    val containsVs = splitPattern.containsMatchIn(matchInfo)

                    if (containsVs) {
                        // For example, "Team A vs Team B (2:1)" gives scores "2" and "1", and
                        // matchInfo becomes "Team A vs Team B".
                        val scoreResult = scorePattern.find(matchInfo)
                        if (scoreResult != null) {
                            teamAScore = scoreResult.groupValues[1]
                            teamBScore = scoreResult.groupValues[2]
                        }
                        matchInfo =
                            matchInfo.replace(scorePattern, "").trim()
                    }

                    // Limit 2 splits only at the first separator, so a second "vs" stays inside
                    // team B's name.
                    val parts = if (containsVs) {
                        splitPattern.split(matchInfo, limit = 2)
                            .map { it.trim() }
                            .let { list ->
                                val first = list.getOrElse(0) { matchInfo }
                                // When stripping the score also removes the text after the
                                // separator, for example "A vs (1:2)" becomes "A vs", the split
                                // yields one part and both teams get that part.
                                val second = list.getOrElse(1) {
                                    list.getOrElse(0) { matchInfo }
                                }
                                Pair(first, second)
                            }
                    } else {
                        // Without a separator, both team names are set to the whole match text.
                        Pair(matchInfo, matchInfo)
                    }


                    val teamA = parts.first
                    val teamB = parts.second


                    // The constructor is positional, so the argument order must match BetImpl's
                    // parameters. The odds are stored both as a Double and as that Double's string
                    // form. The market type is resolved from matchType through MarketType.OB.
                    betList.add(
                        BetImpl(
                            PlatformIdentifier.OB,
                            IBet.Platform(),
                            selectTips,
                            it.oddsValues.toDouble(),
                            it.oddsValues.toDouble().toString(),
                            it.playOptionsId,
                            0,
                            it.playName,
                            it.oddsType,
                            it.matchName,
                            "",
                            0,
                            "",
                            teamA,
                            teamB,
                            it.playOptionName,
                            it.teamName,
                            it.marketValues,
                            teamAScore,
                            teamBScore,
                            MarketType.OB.getMarketTypeForBetInfoApi(
                                it.matchType
                            ),
                            false,
                            false,
                            true
                        )
                    )


                }

                // The aggregated status maps 1 to "0", 2 to "2" and anything else to "1". A
                // message is shown only for status 0 or 3, using the server text or the fallback.
                // For example, status 0 with an empty msg gives status "1" with the fallback
                // message.
                BetUiModel(
                    BetUiModel.Platform(),
                    betList,
                    series,
                    PlatformIdentifier.OB,
                    status = when (status) {
                        1 -> "0"
                        2 -> "2"
                        else -> "1"
                    },
                    message = if (status != 3 && status != 0) {
                        ""
                    } else if (!TextUtils.isEmpty(response.msg)) {
                        response.msg
                    } else {
                        mayUnavailable
                    },
                    marketsClosed = false,
                    balance = ""
                ).apply {
                    // Set in apply after construction because the totals are mutable properties,
                    // not constructor parameters.
                    totalBetAmount = response.data.totalBetAmount.formatToTwoDecimalNoRounding()
                    totalWinAmount = response.data.totalWinAmount.formatToTwoDecimalNoRounding()
                }
            }

            is PlaceBetResponse.Failed -> {
                // A set is used, so several failed items on the same market collapse to one id. A
                // null data list leaves the set empty.
                val ids = HashSet<String>()
                response.data?.forEach {
                    ids.add(it.data.marketId)
                }
                // Mutates the caller's request. The same request object is then embedded in the
                // model's OB platform data.
                request.failedMarketIds = ids
                // A series bet is assumed when the request has more than one series order. An
                // empty message or the generic failure text is replaced by the fallback.
                // marketsClosed is true only when msg equals the closed-market text exactly.
                BetUiModel(
                    BetUiModel.Platform(
                        ob = BetUiModel.Platform.OB(
                            placeBetRequest = request
                        )
                    ),
                    mutableListOf<IBet>(),
                    request.seriesOrders.size > 1,
                    PlatformIdentifier.OB,
                    message = if (TextUtils.isEmpty(response.msg)) {
                        mayUnavailable
                    } else if ("投注失败" == response.msg) {
                        mayUnavailable
                    } else {
                        response.msg
                    },
                    status = "1",
                    balance = "",
                    marketsClosed = "盘口失效" == response.msg,
                )
            }

            else -> null
        }
    }


    /**
     * 将API响应数据转换为UI模型
     * @param selectedMarketName 当前选中的赛事名称
     */
    fun convertToSportCategoryUiModel(
        request: SportCategoryRequest.Request,
        response: Any?,
        sportCategoryUiModel: SportCategoryUiModel?,
        selectedMarketName: String?,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        // When a model is passed in, only its date filter list is rebuilt. That same instance is
        // mutated and returned, and the category list and favourites are left unchanged.
        if (sportCategoryUiModel != null) {
            // 转换API响应为UI模型
            val filterDateList = mutableListOf<SportCategory.FilterDate>()
            // A blank menu id becomes index -1 and any other id is parsed, so "3" gives 3 while a
            // non-numeric id throws NumberFormatException.
            getListSafely(response, "ALL").forEach {
                // 添加列表数据
                filterDateList += SportCategory.FilterDate(
                    index = if (TextUtils.isEmpty(it.menuIdAsString)) -1 else it.menuIdAsString.toInt(),
                    count = it.countAsInt,
                    dayOfWeek = it.dayOfWeekAsString,
                    date = it.menuNameAsString,
                    field1 = it.field1AsString
                )
            }
            // Replaces the previous filter list entirely rather than merging into it.
            sportCategoryUiModel.filterDateList = filterDateList
            return sportCategoryUiModel
        }

        // 转换API响应为UI模型
        val sportCategoryList =
            getListSafely(response, "ALL").asSequence()
                .filter { it.isLive || it.isChampion || it.isCombo || it.isToday || it.isEarly || it.isCompetition || it.isVR }
                .mapNotNull {
                    // Only entries with at least one category flag set are kept. Entries for which
                    // transformSportCategoryMenu returns null are dropped by mapNotNull.
                    it.transformSportCategoryMenu(
                        selectedMarketName
                    )
                }.toMutableList()

        //收藏
        if (request.isFavourite()) {
            // The favourites category is built from the stored favourites and appended after all
            // server categories.
            val favouriteList = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
            // A null favourites list or sport list leaves items empty and total 0, but the
            // favourites category is still added.
            var items: List<SportCategory.Item> = emptyList()
            var total = 0
            favouriteList?.sportList?.let {
                // One list is shared by every Item. Ids are appended in sorted order as each Item
                // is built, and every Item receives a reference to this same list.
                val list = mutableListOf<Int>()
                // The ids are sorted by numeric value: "2" comes before "10". A blank
                // id becomes 0, and a non-numeric id throws NumberFormatException.
                items = it.sortedBy { if (it.id.isBlank()) 0 else it.id.toInt() }.map { sportId ->
                    val sportIdInt =
                        if (sportId.id.isBlank()) 0 else sportId.id.toInt()
                    list.add(sportIdInt)

                    // Sums event ids across all favourite sports. For example, sports with 2 and 3
                    // events give a total of 5.
                    total += sportId.eventIdList.size
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(ob = SportCategory.Item.Platform.OB("", 6)),
                        sportId = sportIdInt,
                        sportName = SportId.OB.sportName(sportIdInt),
                        eventCount = sportId.eventIdList.size,
                        allSportIds = list
                    )

                }
            }
            val category = SportCategory(
                marketTypeName = "收藏",
                items = items,
                totalEventCount = total
            )
            // Selected only when selectedMarketName equals the favourites label exactly. A null
            // name leaves it unselected.
            category.isSelected = "收藏" == selectedMarketName
            sportCategoryList.add(category)
        }


        // Both request flags are copied onto the new model after construction, so callers can tell
        // favourites and all-market requests apart.
        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            items = sportCategoryList,
            fromNetwork = fromNetwork
        ).apply {
            requestCollectMatches = request.isFavourite()
            requestAllMarket = request.isAllMarket()
        }
    }
}
