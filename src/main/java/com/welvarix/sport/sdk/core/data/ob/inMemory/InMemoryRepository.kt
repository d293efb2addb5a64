/*
 * Turns OB request objects into flows of UI models. Each public method matches or casts the
 * request to a concrete subtype, picks the matching OBApiDataSource call, and fetches a
 * transformer from TransformerRegistry keyed by PlatformIdentifier.OB and a name string. It then
 * wraps the raw flow in a mapping flow, most of which are followed by filterNotNull. Several
 * event, market and menu calls first go through a CachedDataSource keyed by a file name that the
 * request supplies. Match favourites are changed on a deep copy, saved locally before the network
 * call, and restored by handleNetworkResult when the call does not return "1". The user id saved
 * under "ob_cuid" by validateAuthorizationCodeSync is what fetchBettingSlip later reads.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.OBApiDataSource
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.SingleResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource

import kotlinx.coroutines.flow.Flow
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import kotlinx.coroutines.flow.filterNotNull
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Each transformer lookup passes the method's own name as a string literal, so renaming a Kotlin
 * method leaves its registry key unchanged, and changing the literal changes which transformer is
 * found. obDataSource is internal rather than private, so it can be reached from outside the class
 * within the module.
 */
class InMemoryRepository(
    internal val obDataSource: OBApiDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseInMemoryRepository() {

    /**
     * 获取赛事与玩法信息
     */
    fun fetchEventsAndMarkets(request: IEventsAndMarketsRequest): Flow<EventsAndMarketsUiModel> {
        // The transformer is fetched before the request is matched, so a failed lookup fails this
        // call even for a request type that would later be rejected.
        val transformer = TransformerRegistry.get<IEventsAndMarketsRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel>(
            PlatformIdentifier.OB,
            "fetchEventsAndMarkets"
        )
        // Every branch follows the same recipe: a file name from the request, the request as JSON,
        // a data-source call wrapped in FlowResult, and a store class chosen for that response
        // type. Only the data-source method, the store class and the local-data flag differ
        // between branches. An unmatched subtype reaches the else branch and throws
        // IllegalArgumentException, with a message built from a string resource, before any flow
        // exists.
        val fetchFlow: Flow<Any?> = when (request) {
            is EventsAndMarketsRequest.Request -> {
                // A request whose type is 6 never asks for local data, whatever fetchLocalData
                // says. For example, fetchLocalData = true and type = 6 give false, while
                // fetchLocalData = true and type = 1 give true.
                val fetchLocal = request.fetchLocalData && request.type != 6
                val fileName = request.getDataStoreFileName()
                // requestBodyJson carries the serialized request to CachedDataSource alongside the
                // file name, so two requests with equal fields also produce equal JSON.
                val requestJsonStr = toJson(request)
                // apiCall is a lambda, so obDataSource.fetchEventsAndMarkets is invoked only when
                // CachedDataSource calls it, not at this point.
                val cachedDataSource = CachedDataSource(
                    apiCall = {
                        FlowResult(
                            obDataSource.fetchEventsAndMarkets(
                                request
                            )
                        )
                    },
                    dataStoreManagerProvider = EventsAndMarketsResponseDataStore(fileName),
                    fileName = fileName,
                    requestBodyJson = requestJsonStr
                )
                // The only difference from the other branches is the type-adjusted flag; all the
                // other branches pass request.fetchLocalData unchanged.
                cachedDataSource.fetchData(fetchLocal)
            }

            is EventsAndMarketsRequest.Collect -> {
                // Favourite-style collected matches go through fetchCollectMatches and are stored
                // with EventsAndMarketsResponseAltDataStore, which is a different store class from
                // the one used by the plain request branch.
                val fileName = request.getDataStoreFileName()
                val requestJsonStr = toJson(request)
                val cachedDataSource = CachedDataSource(
                    apiCall = {
                        FlowResult(
                            obDataSource.fetchCollectMatches(
                                request
                            )
                        )
                    },
                    dataStoreManagerProvider = EventsAndMarketsResponseAltDataStore(fileName),
                    fileName = fileName,
                    requestBodyJson = requestJsonStr
                )
                cachedDataSource.fetchData(request.fetchLocalData)
            }

            is EventsAndMarketsRequest.MatchesByIdsRequest -> {
                // Both this branch and the live-streaming branch store match lists, but each uses
                // its own store class: OBMatchListDataStore here and OBMatchListAltDataStore
                // there.
                val fileName = request.getDataStoreFileName()
                val requestJsonStr = toJson(request)
                val cachedDataSource = CachedDataSource(
                    apiCall = {
                        FlowResult(
                            obDataSource.fetchMatchesByIds(
                                request
                            )
                        )
                    },
                    dataStoreManagerProvider = OBMatchListDataStore(fileName),
                    fileName = fileName,
                    requestBodyJson = requestJsonStr
                )
                cachedDataSource.fetchData(request.fetchLocalData)
            }

            is EventsAndMarketsRequest.VRRequest -> {
                // VR events call fetchVREventsAndMarkets and are stored with
                // VREventsAndMarketsDataStore; the resulting wrappers go through the same
                // EventsAndMarketsFlowMap as every other branch.
                val fileName = request.getDataStoreFileName()
                val requestJsonStr = toJson(request)
                val cachedDataSource = CachedDataSource(
                    apiCall = {
                        FlowResult(
                            obDataSource.fetchVREventsAndMarkets(
                                request
                            )
                        )
                    },
                    dataStoreManagerProvider = VREventsAndMarketsDataStore(fileName),
                    fileName = fileName,
                    requestBodyJson = requestJsonStr
                )
                cachedDataSource.fetchData(request.fetchLocalData)
            }

            is EventsAndMarketsRequest.LiveStreaming -> {
                val fileName = request.getDataStoreFileName()
                val requestJsonStr = toJson(request)
                val cachedDataSource = CachedDataSource(
                    apiCall = {
                        FlowResult(
                            obDataSource.fetchLiveStreaming(
                                request
                            )
                        )
                    },
                    dataStoreManagerProvider = OBMatchListAltDataStore(fileName),
                    fileName = fileName,
                    requestBodyJson = requestJsonStr
                )
                cachedDataSource.fetchData(request.fetchLocalData)
            }

            is EventsAndMarketsRequest.VideoAnimationMatches -> {
                val fileName = request.getDataStoreFileName()
                val requestJsonStr = toJson(request)
                val cachedDataSource = CachedDataSource(
                    apiCall = {
                        FlowResult(
                            obDataSource.fetchVideoAnimationMatches(
                                request
                            )
                        )
                    },
                    dataStoreManagerProvider = VideoAnimationMatchesDataStoreSource(fileName),
                    fileName = fileName,
                    requestBodyJson = requestJsonStr
                )
                cachedDataSource.fetchData(request.fetchLocalData)
            }

            is EventsAndMarketsRequest.MatchesByTournamentId -> {
                // Tournament lookups use fetchMatchesByTournamentId with
                // MatchesByTournamentIdDataStoreSource; the wiring is otherwise identical to the
                // branches above.
                val fileName = request.getDataStoreFileName()
                val requestJsonStr = toJson(request)

                val cachedDataSource = CachedDataSource(
                    apiCall = {
                        FlowResult(
                            obDataSource.fetchMatchesByTournamentId(
                                request
                            )
                        )
                    },
                    dataStoreManagerProvider = MatchesByTournamentIdDataStoreSource(fileName),
                    fileName = fileName,
                    requestBodyJson = requestJsonStr
                )
                cachedDataSource.fetchData(request.fetchLocalData)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchEventsAndMarkets",
                    request.toString()
                )
            )
        }
        // Each cached or network DataWrapper is mapped to a UI model; a wrapper without data gives
        // no model. Errors raised by the data source pass through the flow unmapped.
        return EventsAndMarketsFlowMap(fetchFlow, transformer, request).filterNotNull()
    }

    /**
     * 获取赛事与玩法信息 搜索
     */
    suspend fun fetchEventsBySearch(request: IEventsBySearchRequest): Flow<EventsAndMarketsUiModel> {
        // Search results use the same response and UI types as fetchEventsAndMarkets but are
        // registered under their own name, "fetchEventsBySearch".
        val transformer = TransformerRegistry.get<IEventsBySearchRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel>(PlatformIdentifier.OB, "fetchEventsBySearch")
        // The cast assumes a Search subtype. Any other IEventsBySearchRequest throws
        // ClassCastException here, rather than the IllegalArgumentException used elsewhere. There
        // is no CachedDataSource on this path, so every call goes to the data source.
        val fetchFlow = obDataSource.fetchEventsBySearch(request as EventsBySearchRequest.Search)
        return EventsBySearchFlowMap(fetchFlow, transformer, request)
    }

    /**
     * 获取图文直播分析
     */
    fun fetchNanoDataSources(
        request: INanoDataSourcesRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<NanoDataSourcesUiModel> {
        // The raw input type is Any?, because the branches below return flows of different
        // response types and all of them feed a single transformer.
        val transformer = TransformerRegistry.get<INanoDataSourcesRequest, Any?, NanoDataSourcesUiModel>(
            PlatformIdentifier.OB,
            "fetchNanoDataSources"
        )
        // Every data-source call in this when receives the caller's onStart, onComplete and
        // onError callbacks unchanged. A failure in these calls is therefore reported through
        // onError, not through an exception from this method.
        val fetchFlow: Flow<Any?> = when (request) {
            is NanoDataSourcesRequest.MatchAnalysisCategoriesRequest -> {
                obDataSource.fetchMatchAnalysisCategories(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.EventStatusAnalysisRequest -> {
                // Only sportId 1 (the soccer call) and 2 (the basketball call) are routed; other
                // ids fall to the else branch. The value is passed through toInt() before the
                // match.
                when (request.sportId.toInt()) {
                    1 -> {
                        obDataSource.fetchEventStatusSoccerAnalysis(
                            request,
                            onStart,
                            onComplete,
                            onError
                        )
                    }

                    2 -> {
                        obDataSource.fetchEventStatusBasketballAnalysis(
                            request,
                            onStart,
                            onComplete,
                            onError
                        )
                    }

                    else -> {
                        // An unsupported sport is reported through onError with code "-1"; no
                        // exception is thrown from here.
                        onError(
                            SdkException(
                                code = "-1",
                                message = "该API目前仅提供足球、篮球数据。"
                            )
                        )
                        // The empty flow completes with no items, so a collector sees no model and
                        // no error from the flow itself, only the onError callback above.
                        emptyFlow()
                    }
                }
            }

            is NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals -> {
                obDataSource.fetchFundamentals(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.DataAnalysisRequest.Handicap -> {
                obDataSource.fetchHandicap(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.DataAnalysisRequest.Technical -> {
                obDataSource.fetchTechnical(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.LineupAnalysisRequest -> {
                // Lineup analysis uses the same sport split as event status analysis: 1 goes to
                // the soccer lineup call, 2 to basketball, and any other id goes to onError plus
                // an empty flow.
                when (request.sportId.toInt()) {
                    1 -> {
                        obDataSource.fetchSoccerLineupAnalysis(
                            request,
                            onStart,
                            onComplete,
                            onError
                        )
                    }

                    2 -> {
                        obDataSource.fetchBasketballLineupAnalysis(
                            request,
                            onStart,
                            onComplete,
                            onError
                        )
                    }

                    else -> {
                        onError(
                            SdkException(
                                code = "-1",
                                message = "该API目前仅提供足球、篮球数据。"
                            )
                        )
                        emptyFlow()
                    }
                }
            }

            is NanoDataSourcesRequest.OddsAnalysisRequest -> {
                obDataSource.fetOddsAnalysis(request, onStart, onComplete, onError)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchNanoDataSources",
                    request.toString()
                )
            )
        }
        // Unlike most methods here, this mapped flow is returned without filterNotNull.
        return NanoDataSourcesMapFlow(fetchFlow, transformer, request)
    }

    /**
     * 获取专家推荐
     */
    fun fetchExpertRecommendations(
        request: IExpertRecommendationsRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<ExpertRecommendationsUiModel> {
        // Like the nano data path, the raw input type is Any?, so both expert calls share one
        // transformer.
        val transformer = TransformerRegistry.get<IExpertRecommendationsRequest, Any?, ExpertRecommendationsUiModel>(
            PlatformIdentifier.OB,
            "fetchExpertRecommendations"
        )
        // Two subtypes are routed, each getting the caller's callbacks; any other subtype throws
        // IllegalArgumentException before a flow is created.
        val fetchFlow: Flow<Any?> = when (request) {
            is ExpertRecommendationsRequest.ExpertRecommendedBetsRequest -> {
                obDataSource.fetchExpertRecommendedBets(request, onStart, onComplete, onError)
            }

            is ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest -> {
                obDataSource.fetchExpertRecommendedBetOptions(request, onStart, onComplete, onError)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchExpertRecommendations",
                    request.toString()
                )
            )
        }
        return ExpertRecommendationsFlowMap(fetchFlow, transformer, request).filterNotNull()
    }

    /**
     * 获取直播流地址
     */
    suspend fun fetchLiveStreamingUrls(request: ILiveStreamingUrlsRequest): Flow<LiveStreamingUrlsUiModel> {
        // Live streaming URLs are fetched directly with no local cache, unlike the LiveStreaming
        // branch of fetchEventsAndMarkets.
        val transformer = TransformerRegistry.get<ILiveStreamingUrlsRequest, LiveStreamingUrlsResponse, LiveStreamingUrlsUiModel>(
            PlatformIdentifier.OB,
            "fetchLiveStreamingUrls"
        )
        // The cast requires a LiveStreamingUrlsRequest; any other implementation of the interface
        // throws ClassCastException.
        val fetchFlow = obDataSource.fetchLiveStreamingUrls(request as LiveStreamingUrlsRequest)
        return LiveStreamingUrlsMappedFlow(fetchFlow, transformer, request).filterNotNull()
    }

    /**
     * 获取联赛列表
     */
    suspend fun fetchLeagueList(request: ILeaguesRequest): Flow<List<LeagueUiModel>> {
        // The transformer is typed with a String input and a LeagueListUiModel output, while this
        // method returns a flow of List<LeagueUiModel>. The conversion between the two is left to
        // LeagueListMappedFlow.
        val transformer = TransformerRegistry.get<ILeaguesRequest, String, LeagueListUiModel>(PlatformIdentifier.OB, "fetchLeagueList")
        // Six subtypes are routed, each to its own data-source call; anything else throws
        // IllegalArgumentException with the method name in the message.
        val fetchFlow: Flow<Any?> = when (request) {
            is LeaguesRequest.AllLeagues -> {
                obDataSource.fetchLeagueList(request)
            }

            is LeaguesRequest.HotLeagues -> {
                obDataSource.fetchHotLeagueList(request)
            }

            is LeaguesRequest.HotLeagueOnlySoccer -> {
                obDataSource.fetchHotLeagueListBySoccer(request)
            }

            is LeaguesRequest.Filter -> {
                obDataSource.fetchLeagueListByFilter(request)
            }

            is LeaguesRequest.Search -> {
                obDataSource.fetchMatchListBySearchWithSportId(request)
            }

            is LeaguesRequest.Sport -> {
                // The Sport variant ignores the request's fields and calls fetchAllSports with no
                // arguments.
                obDataSource.fetchAllSports()
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchLeagueList",
                    request.toString()
                )
            )
        }
        // This flow is returned without filterNotNull, and its constructor takes the request
        // before the transformer, which is the reverse of the other mapped flows here.
        return LeagueListMappedFlow(fetchFlow, request, transformer)
    }

    /**
     * 获取玩法数据
     */
    fun fetchMarkets(request: IMarketsRequest): Flow<LeagueUiModel> {
        // The transformer's input is a Pair whose first part is the MarketsModel; the Boolean
        // travels with it into the transformer.
        val transformer = TransformerRegistry.get<IMarketsRequest, Pair<MarketsModel, Boolean>, LeagueUiModel>(PlatformIdentifier.OB, "fetchMarkets")
        // Only MarketsRequest.Request is accepted; any other IMarketsRequest throws
        // ClassCastException before the cache is set up.
        val mRequest = request as MarketsRequest.Request
        val fileName = mRequest.getDataStoreFileName()
        val requestJsonStr = toJson(mRequest)
        // apiCall wraps a single suspend result in SingleResult, where the event calls wrap a
        // returned flow in FlowResult. fetchMarkets therefore yields one value per network call.
        val cachedDataSource = CachedDataSource(
            apiCall = {
                SingleResult(obDataSource.fetchMarkets(mRequest))
            },
            dataStoreManagerProvider = MarketsDataSourceProvider(fileName),
            fileName = fileName,
            requestBodyJson = requestJsonStr
        )
        val localFlow = cachedDataSource.fetchData(mRequest.fetchLocalData)
        // Both the original interface and the cast request are handed to the mapped flow.
        return MarketsMappedFlow(localFlow, transformer, request, mRequest).filterNotNull()
    }

    /**
     * Match timing info goes straight to the data source with no cache; the cast requires
     * MatchTimingInfoRequest.Request.
     */
    fun fetchMatchTimingInfo(request: IMatchTimingInfoRequest): Flow<MatchTimingInfoUiModel> {
        val transformer = TransformerRegistry.get<IMatchTimingInfoRequest, TimeInfoByMatchIdResponse, MatchTimingInfoUiModel>(
            PlatformIdentifier.OB,
            "fetchMatchTimingInfo"
        )
        val fetchFlow =
            obDataSource.fetchMatchTimingInfoByMatchIds(request as MatchTimingInfoRequest.Request)
        return MatchTimingInfoMappedFlow(fetchFlow, transformer, request).filterNotNull()
    }

    /**
     * 获取体育分类菜单
     */
    fun fetchSportCategoryMenu(request: ISportCategoryRequest): Flow<SportCategoryUiModel> {
        // The transformer input pairs the raw menu with an optional SportCategoryUiModel, which
        // lets the same transformer refine a menu model that already exists.
        val transformer = TransformerRegistry.get<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel>(
            PlatformIdentifier.OB,
            "fetchSportCategoryMenu"
        )
        // Any request other than SportCategoryRequest.Request throws ClassCastException here.
        val categoryRequest = request as SportCategoryRequest.Request
        // Holds the menu model built from the regular menu, when the early or combo menu is
        // followed by its date menu. The date-menu emission then only adds the date filters to it.
        // It is local to this call, so separate calls never share it.
        val sportCategoryUiModel = Ref.ObjectRef<SportCategoryUiModel?>()
        val fileName = categoryRequest.getDataStoreFileName()
        val requestJsonStr = toJson(categoryRequest)
        // The menu call receives three empty lambdas, so start, completion and error callbacks are
        // ignored on this path; errors surface only through the flow.
        val cachedDataSource = CachedDataSource(
            apiCall = {
                FlowResult(obDataSource.fetchMenu(categoryRequest, {}, {}, {}))
            },
            dataStoreManagerProvider = SportCategoryStoreProvider(fileName),
            fileName = fileName,
            requestBodyJson = requestJsonStr
        )
        // Each cached or network menu becomes a (menu, fromNetwork) pair, or, for the early and
        // combo menus, the pair of its date menu.
        val menuFlow = cachedDataSource.fetchData(categoryRequest.fetchLocalData)
            .flatMapConcat { response ->
                FetchSportCategoryMenuTransform(categoryRequest, sportCategoryUiModel, transformer, request, this)(response)
            }
        // The same Ref holder is given to both the transform step and the mapping flow, so both
        // read and write one shared value for this call.
        return SportCategoryMapFlow(menuFlow, transformer, request, sportCategoryUiModel).filterNotNull()
    }

    /**
     * Betting slip requests are mapped to data-source calls without caching. Unsettled and settled
     * pages are rebuilt into a RealRequest that includes the stored user id.
     */
    suspend fun fetchBettingSlip(request: IBettingSlipRequest): Flow<BettingSlipUiModel> {
        val transformer = TransformerRegistry.get<IBettingSlipRequest, Any, BettingSlipUiModel>(PlatformIdentifier.OB, "fetchBettingSlip")
        // The id is read from the same user-storage key that validateAuthorizationCodeSync writes.
        // If authorization has not yet succeeded, this holds whatever the storage returns for a
        // missing key.
        val cuid = App.storageManager.userStorage().getString("ob_cuid")
        val fetchFlow: Flow<Any?> = when (request) {
            is BettingSlipRequest.UnSettled -> {
                // The unsettled and settled requests differ only in the fourth argument, "0"
                // versus "1", and in the settled request's timeType.
                val realRequest =
                    BettingSlipRequest.RealRequest(request.page, request.size, cuid, "0")
                obDataSource.fetchUnSettledBettingSlip(realRequest)
            }

            is BettingSlipRequest.Settled -> {
                val realRequest = BettingSlipRequest.RealRequest(
                    request.page,
                    request.size,
                    cuid,
                    "1",
                    timeType = request.timeType
                )
                obDataSource.fetchSettledBettingSlip(realRequest)
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                // The cash-out variants pass the original request through unchanged, so they do
                // not receive the stored user id.
                obDataSource.fetchCashOutUpdates(request)
            }

            is BettingSlipRequest.CashOutStatusListRequest -> {
                obDataSource.fetchCashOutStatusList(request)
            }

            is BettingSlipRequest.CashOutDetailRequest -> {
                obDataSource.fetchCashOutDetail(request)
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                obDataSource.submitCashOut(request)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchBettingSlip",
                    request.toString()
                )
            )
        }
        // This flow is returned without filterNotNull, and like the league flow it takes the
        // request before the transformer.
        return BettingSlipMappedFlow(fetchFlow, request, transformer)
    }

    /**
     * The transformer works on a combined bet-info response built entirely from the network, which
     * is why fromNetwork is always true here.
     */
    suspend fun fetchBetInfo(request: IBetInfoRequest): Flow<BetUiModel> {
        val transformer = TransformerRegistry.get<IBetInfoRequest, BetInfoResponse.CombinedResponse, BetUiModel>(PlatformIdentifier.OB, "fetchBetInfo")
        val bRequest = (request as BetInfoRequest.Request)
        // This suspends until the data source returns a value. Any exception from it is thrown out
        // of this method, not emitted by a flow.
        val remoteData = obDataSource.fetchBetInfo(bRequest)
        // transform runs at once, before the flow is collected, and the flow emits exactly one
        // model. A transform failure is therefore thrown from fetchBetInfo itself.
        return flowOf(
            transformer.transform(
                request, remoteData, fromNetwork = true
            )
        )
    }

    suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BetUiModel> {
        val transformer = TransformerRegistry.get<IPlaceBetRequest, IPlaceBetResponse, BetUiModel>(PlatformIdentifier.OB, "doPlaceBet")
        // Only PlaceBetRequest.PlaceBet is accepted; other IPlaceBetRequest types throw
        // ClassCastException.
        val fetchFlow = obDataSource.doPlaceBet(request as PlaceBetRequest.PlaceBet)
        return DoPlaceBetMappedFlow(fetchFlow, transformer, request).filterNotNull()
    }

    /**
     * One registry entry serves both announcement lists, so the transformer's input type is Any.
     */
    suspend fun fetchAnnouncementList(request: IAnnouncementRequest): Flow<AnnouncementUiModel> {
        val transformer = TransformerRegistry.get<IAnnouncementRequest, Any, AnnouncementUiModel>(PlatformIdentifier.OB, "fetchAnnouncementList")
        val fetchFlow: Flow<Any?> = obDataSource.run {
            // A marquee request fetches the announcement list, any other request fetches the
            // detail list; both calls take no arguments. The cast inside run throws
            // ClassCastException for other request types.
            if ((request as AnnouncementRequest.Request).marquee) {
                fetchAnnouncementList()
            } else {
                fetchAnnouncementDetailList()
            }
        }
        return AnnouncementListMappedFlow(fetchFlow, transformer, request).filterNotNull()
    }

    /**
     * The transformer produces UserBalanceUiModel, but the method exposes Flow<Double>;
     * FetchUserBalanceFlow sits between the two, and no filterNotNull is applied.
     */
    suspend fun fetchUserBalance(): Flow<Double> {
        val transformer = TransformerRegistry.get<EmptyRequest, Double, UserBalanceUiModel>(PlatformIdentifier.OB, "fetchUserBalance")
        val fetchFlow = obDataSource.fetchUserBalance()
        // There is no request object here, so the transformer receives EmptyRequest.
        return FetchUserBalanceFlow(fetchFlow, transformer)
    }

    /**
     * No transformer is used: the data source's Boolean flow is returned as it is, after a cast
     * that throws for other request types.
     */
    suspend fun updateUserPreference(request: IUserPreferenceRequest): Flow<Boolean> {
        return obDataSource.recordUserPreference(request as UserPreferenceRequest)
    }

    /**
     * 校验授权码
     */
    suspend fun validateAuthorizationCode(): Flow<ProductUiModel> {
        // Unlike the sync variant below, this path does not write "ob_cuid"; it only maps the user
        // info into a ProductUiModel.
        val transformer = TransformerRegistry.get<EmptyRequest, OBUserInfo, ProductUiModel>(PlatformIdentifier.OB, "validateAuthorizationCode")
        val fetchFlow = obDataSource.validateAuthorizationCode()
        // As with the balance, the transformer receives EmptyRequest.
        return ValidateAuthorizationCodeFlow(fetchFlow, transformer).filterNotNull()
    }

    /**
     * 同步调用
     */
    fun validateAuthorizationCodeSync(): ProductUiModel? {
        // Stays null unless every step below succeeds, so null is the single signal of failure to
        // the caller.
        var productUiModel: ProductUiModel? = null
        // execute() runs the Retrofit call synchronously on the calling thread, so this method
        // blocks until the response arrives; on the Android main thread a network call is rejected
        // by the platform.
        try {
            val fetchFlow =
                obDataSource.validateAuthorizationCodeSync()
                    .execute()
            // isSuccessful covers only the HTTP status. The body's own code is checked separately
            // below, so an HTTP success can still end in an SdkException.
            if (fetchFlow.isSuccessful) {
                val jsonData = fetchFlow.body()
                // A null body also throws here, because a null code never equals the literal; it
                // then gets "UNKNOWN" and "Unknown error" as its code and message.
                if ("0000000" != jsonData?.code) {
                    throw SdkException(
                        code = jsonData?.code ?: "UNKNOWN",
                        message = jsonData?.message ?: "Unknown error",
                        platformIdentifierDesc = PlatformIdentifier.OB.description,
                        requestUrl = fetchFlow.raw().request.url.toString(),
                    )
                }

                // Reaching this point means the body was present and carried the expected code.
                val data = jsonData.data
                // Saving the user id here is what fetchBettingSlip later reads back as its cuid,
                // so this call must succeed before betting-slip requests carry a valid id.
                App.storageManager.userStorage().putString("ob_cuid", data.userId)

                // The base URL, image domain and authorization code come from the app data source,
                // not from the response; imageUrl is null when no image settings or OB entry are
                // present.
                val baseUrl = App.appDataSource.getBaseUrl(PlatformIdentifier.OB)
                val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
                val authorizationCode = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB)
                val obProduct = ProductUiModel.OB(baseUrl, imageUrl, authorizationCode, data)
                productUiModel = ProductUiModel(ob = obProduct, platformIdentifier = PlatformIdentifier.OB)
            } else {
                throw SdkException(
                    code = fetchFlow.code().toString(),
                    message = fetchFlow.message(),
                    platformIdentifierDesc = PlatformIdentifier.OB.description,
                    requestUrl = fetchFlow.raw().request.url.toString(),
                )
            }
        } catch (e: Exception) {
            // Every exception, including the SdkException thrown above, ends here: it is printed
            // and not rethrown, so the method returns null instead of propagating.
            e.printStackTrace()
        }
        return productUiModel
    }

    /**
     * Match and tournament requests take different paths. Only the match path touches local
     * storage; the tournament path goes straight to the network.
     */
    suspend fun addOrRemoveFavoriteMatch(request: IFavouriteRequest): Flow<String> {
        when (request) {
            is FavouriteRequest.AddOrRemoveMatch -> {
                return handleMatchFavourite(request)
            }

            is FavouriteRequest.AddOrRemoveTournament -> {
                return handleTournamentFavourite(request)
            }

            else -> {
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "addOrRemoveFavoriteMatch",
                        request.toString()
                    )
                )
            }
        }
    }


    /**
     * No local copy or rollback is involved; the network flow and the request are handed to
     * HandleTournamentFavouriteFlow.
     */
    private suspend fun handleTournamentFavourite(request: FavouriteRequest.AddOrRemoveTournament): Flow<String> {
        return HandleTournamentFavouriteFlow(obDataSource.addOrRemoveFavouriteTournament(request), request)
    }

    /**
     * New lists are built for both the sport list and each event list, so adding or removing ids
     * on the copy leaves originalModel unchanged. This is what makes the rollback in
     * handleNetworkResult possible. The id strings themselves are shared, which is harmless
     * because strings are immutable.
     */
    private fun FavouriteEventModel.deepCopy(): FavouriteEventModel {
        return FavouriteEventModel(
            sportList = this.sportList.map { sport ->
                FavouriteEventModel.SportIdModel(
                    id = sport.id,
                    // 使用可变列表，便于后续修改
                    eventIdList = sport.eventIdList.toMutableList()
                )
            }.toMutableList()
        )
    }

    /**
     * Marked internal and taking the original model, so HandleMatchFavouriteFlow, which receives
     * this repository, can settle the optimistic change. For example, result "1" with
     * isAddOperation = true returns the add-success text and leaves storage alone.
     */
    internal fun handleNetworkResult(
        result: String,
        isAddOperation: Boolean,
        originalModel: FavouriteEventModel?
    ): String {
        // Only the exact string "1" counts as success. Any other value, including an empty string,
        // restores originalModel; a null originalModel clears the stored favourites.
        return when (result) {
            "1" -> {
                if (isAddOperation) "收藏成功" else "已取消收藏"
            }

            else -> {
                // 回滚到操作前的状态 (如果网络操作失败)
                App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, originalModel)
                "操作失败"
            }
        }
    }

    /**
     * originalModel must be read before saveLocalFavouriteData runs, otherwise a rollback would
     * restore the already-changed state. When nothing is stored yet, an empty model is created and
     * a rollback saves null.
     */
    private suspend fun handleMatchFavourite(request: FavouriteRequest.AddOrRemoveMatch): Flow<String> {
        // 1. 获取当前存储的状态 (用于操作和回滚)
        val originalModel = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
        // 2. 创建一个新的可变模型，准备进行乐观更新
        // 需要深拷贝，确保原始的 originalModel 对象不被修改
        val updatedModel = originalModel?.deepCopy() ?: FavouriteEventModel.createEmpty()
        // sportId goes through toInt() here, and the add and remove helpers turn it back into a
        // string to compare with SportIdModel.id.
        if (request.isAddOperation) {
            addMatchToFavourite(updatedModel, request.sportId.toInt(), request.mid)
        } else {
            removeMatchFromFavourite(
                updatedModel,
                request.sportId.toInt(),
                request.mid,
                originalModel
            )
        }

        // 4. 立即保存更新后的状态到本地存储
        saveLocalFavouriteData(updatedModel)

        // 5. 发起网络请求
        val networkFlow = obDataSource.addOrRemoveFavouriteMatch(request)

        // 6. 监听网络结果并处理
        return HandleMatchFavouriteFlow(networkFlow, this, request, originalModel)
    }

    /**
     * Mutates model in place. An event is kept under one sport id, by moving it when it is added
     * under a sport that does not exist yet.
     */
    private fun addMatchToFavourite(
        model: FavouriteEventModel,
        sportId: Int,
        eventId: String
    ) {
        // 查找指定运动类型的列表
        val sportModel = model.sportList.find { it.id == sportId.toString() }

        // Example: model {"1": [a]} and adding (2, a). Sport "2" is not found, so a is removed
        // from "1"; "1" is now empty and is dropped; addEventId then creates "2" with a. Only the
        // first sport that contains the id is checked.
        if (sportModel == null) {
            // 新建运动类型
            // 如果是同一 eventId 存在于其他 sportId，则移除
            val needToRemove =
                model.sportList.find { it.eventIdList.contains(eventId) }
            // When the sport already exists, this search for the id under other sports is not
            // made. A duplicate id under the same sport is skipped by the contains check.
            if (needToRemove != null) {
                needToRemove.eventIdList.remove(eventId)
                if (needToRemove.eventIdList.isEmpty()) {
                    model.sportList.remove(needToRemove)
                }
            }
            // 使用 FavouriteEventModel 中提供的添加逻辑
            model.addEventId(eventId, sportId.toString())
        } else if (!sportModel.eventIdList.contains(eventId)) {
            // 将赛事ID添加到已存在的运动类型列表中
            sportModel.eventIdList.add(eventId)
        }
    }

    /**
     * Mutates model in place. It first looks up the event under the given sport, then falls back
     * to any sport that contains it, and drops a sport once its list becomes empty.
     */
    private fun removeMatchFromFavourite(
        model: FavouriteEventModel,
        sportId: Int,
        eventId: String,
        originalModel: FavouriteEventModel?
    ) {
        // 边界情况：如果取消收藏的是当前唯一收藏的赛事，直接清空并返回
        if (originalModel != null && originalModel.sportList.size == 1) {
            // The check looks only at the shape of the stored model: with one sport holding one
            // event, the copy is cleared whatever eventId was passed.
            val sport = originalModel.sportList.firstOrNull()?.eventIdList
            if (sport != null && sport.size == 1) {
                model.sportList.clear()
                return
            }
        }

        // 查找指定运动类型的列表
        val sportModel = model.sportList.find { it.id == sportId.toString() }
        // Example: model {"1": [a, b]} and removing (1, a) leaves {"1": [b]}; removing b
        // afterwards empties the list, and sport "1" is dropped.
        sportModel?.let {
            it.eventIdList.remove(eventId)
            if (it.eventIdList.isEmpty()) {
                model.sportList.remove(it)
            }
        }

        // The fallback runs only when the sport id was absent, and it handles the first sport
        // containing the event.
        if (sportModel == null) {
            // 若未找到该运动类型，则查找包含该赛事的运动类型并移除
            val joinerOption = model.sportList.find { it.eventIdList.contains(eventId) }
            joinerOption?.let {
                it.eventIdList.remove(eventId)
                if (it.eventIdList.isEmpty()) {
                    model.sportList.remove(it) // 删除整个运动类型
                }
            }
        }
    }

    /**
     * Writes the optimistic result before the network call starts; a failure later overwrites it
     * through handleNetworkResult.
     */
    private fun saveLocalFavouriteData(model: FavouriteEventModel) {
        // An empty model is stored as null, not as an empty list.
        if (model.sportList.isEmpty()) {
            // 如果列表为空，不用存在，置null即可
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, null)
        } else {
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, model)
        }
    }
}
