/*
 * Drives a home sports screen: each fetch launches a coroutine that asks a service locator for one
 * kind of data (sport menu, banners, leagues, in-play events, favourites, maintenance state) and
 * wraps each result in a Success inside an EventsAndMarketsEvent pushed through uiForDisplay. Each
 * request kind keeps its Job in its own field. checkIfJobCancelled finds that field by a string
 * tag, cancels the job if it is still running and clears the field; non-polling calls do this
 * before relaunching. platformName is lateinit and is read by the menu, banner, league, event and
 * favourite fetches, so it must be set first. Uncaught failures in launched jobs land in the
 * exception LiveData, and onCleared cancels the listed jobs and drops cached models.
 */
package com.mt.jxf.ui.sport

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.components.RefreshStateViewModel
import com.norvonor.sport.ui.pages.BasicParameterRequest
import com.norvonor.sport.ui.pages.matches.MaintenanceState
import com.norvonor.sport.ui.pages.matches.NecessaryConfigurationApis
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.welvarix.sport.sdk.core.utils.test.SdkApiMonitor
import com.mt.jxf.manager.BalanceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt builds it through the injected constructor. Network calls in the methods below go through
 * App.serviceLocator and QYApp.serviceLocator, and balance work is handed to balanceManager.
 */
@HiltViewModel
class HomeContentModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val serviceLocator: QYServiceLocator,
    private val balanceManager: BalanceManager
) : RefreshStateViewModel() {
    
    /**
     * 协程异常处理器
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        _exception.postValue(exception)
    }
    
    /**
     * Every launch passes this context. Because it carries its own SupervisorJob, that job becomes
     * the parent of the launched coroutines instead of viewModelScope's job. They run on IO, a
     * failing one does not cancel its siblings, and its uncaught exception reaches the handler
     * above. Clearing the scope does not stop them by itself, so stopping them relies on the
     * explicit cancel calls in checkIfJobCancelled and onCleared.
     */
    private val coroutineContext: CoroutineContext =
        Dispatchers.IO + coroutineExceptionHandler + SupervisorJob()

    @get:Bindable
    var isLoading by bindingProperty(true)
    @get:Bindable
    var bannerList by bindingProperty<HomePageUiModel.BannerUiModel?>(null)
    /**
     * Receives Throwables from the exception handler and from the maintenance flow's catch. It is
     * typed Any, so observers must check the type. Writers use postValue because they run on IO
     * threads.
     */
    internal val _exception = MutableLiveData<Any>()
    val exception: LiveData<Any>
        get() = _exception
    /**
     * Filled by the String?.toast extension, which drops null and empty text.
     */
    val toastEvent = MutableLiveData<Event<String>>()
    /**
     * Internal, so code in the same module can post to it, while observers get the read-only
     * maintenanceState.
     */
    internal val _maintenanceState = MutableLiveData<MaintenanceState>()
    val maintenanceState: LiveData<MaintenanceState> = _maintenanceState
    /**
     * One Job per request kind. Each launch overwrites its field, and checkIfJobCancelled is the
     * only place that cancels a job and nulls the field.
     */
    private var homeBannerJob: Job? = null
    private var homeFavouriteJob: Job? = null
    private var homeEventsAndMarketsJob: Job? = null
    private var homeSportCategoryJob: Job? = null
    private var homeRollingEventsJob: Job? = null
    private var homeNecessaryConfigurationJob: Job? = null
    private var homeLeagueCategoryJob: Job? = null
    private var homeBannerDetailsJob: Job? = null
    private var maintenanceStateJob: Job? = null
    private var transferMoneyJob: Job? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException. The value "FB"
     * switches the token type to TokenType.NFB in the platform calls, and the name also selects
     * the platform identifier and odds storage through DataManager.
     */
    lateinit var platformName: String
    /**
     * Queue of pending configuration calls, visited and then emptied by
     * fetchNecessaryConfigurationApis.
     */
    val necessaryConfigurationApis: MutableList<NecessaryConfigurationApis> = mutableListOf()
    @Volatile
    lateinit var eventsAndMarketsRequest: IEventsAndMarketsRequest
    @Volatile
    lateinit var rollingEventsRequest: IEventsAndMarketsRequest
    lateinit var leagueCategoryRequest: ILeaguesRequest
    lateinit var sportCategoryRequest: ISportCategoryRequest
    lateinit var bannerRequest: IEventsAndMarketsRequest
    /**
     * currentRollingEventsUiModel is passed to createRealRequest as the model for the next
     * rolling-events request. latestSportCategoryUiModel is set only by polling menu fetches, and
     * clearLocalCache resets currentEventsAndMarketsUiModel.
     */
    var currentEventsAndMarketsUiModel: EventsAndMarketsUiModel? = null
    var currentRollingEventsUiModel: EventsAndMarketsUiModel? = null
    var latestEventsAndMarketsUiModelFromPolling: EventsAndMarketsUiModel? = null
    var latestSportCategoryUiModel: SportCategoryUiModel? = null
    /**
     * Event id string last passed to fetchBannerDetailsByEventIds; clearLocalCache resets it to
     * null.
     */
    private var currentBannerEventIds: String? = null
    /**
     * Set to timestampMillis() at the start of every fetchRollingEvents call, even one that then
     * returns early. AtomicLong lets other threads read it without locking.
     */
    var lastRequestEventsApiTime: AtomicLong = AtomicLong(0L)
    val windowHasFocus = ObservableBoolean(true)

    /**
     * Only the tags listed here are cancelled on clear, so a new job kind needs its tag added here
     * as well as in checkIfJobCancelled.
     */
    private fun cancelAllJobs() {
        checkIfJobCancelled("polling_events_and_markets_api_home")
        checkIfJobCancelled("polling_banner_api_home")
        checkIfJobCancelled("job_sport_category_api_home")
        checkIfJobCancelled("polling_necessary_configuration_apis_home")
        checkIfJobCancelled("polling_league_category_api_home")
        checkIfJobCancelled("polling_rolling_events_api_home")
        checkIfJobCancelled("job_banner_details_api_home")
        checkIfJobCancelled("job_transfer_money_api_home")
        checkIfJobCancelled("job_maintenance_state_api_home")
    }

    /**
     * 检查并取消指定的Job
     * @param tag Job标识符
     */
    internal fun checkIfJobCancelled(tag: String) {
        // Tags are matched as exact strings, and an unknown tag does nothing. A job that has
        // already finished or been cancelled is not active, so its field is left untouched. Only a
        // running job is cancelled and its field set to null.
        when (tag) {

            "job_maintenance_state_api_home" -> {
                if (maintenanceStateJob?.isActive == true) {
                    maintenanceStateJob?.cancel()
                    maintenanceStateJob = null
                }
            }

            "job_banner_details_api_home" -> {
                if (homeBannerDetailsJob?.isActive == true) {
                    homeBannerDetailsJob?.cancel()
                    homeBannerDetailsJob = null
                }
            }

            "polling_league_category_api_home" -> {
                if (homeLeagueCategoryJob?.isActive == true) {
                    homeLeagueCategoryJob?.cancel()
                    homeLeagueCategoryJob = null
                }
            }

            "job_events_favourite_api_home" -> {
                if (homeFavouriteJob?.isActive == true) {
                    homeFavouriteJob?.cancel()
                    homeFavouriteJob = null
                }
            }

            "job_transfer_money_api_home" -> {
                if (transferMoneyJob?.isActive == true) {
                    transferMoneyJob?.cancel()
                    transferMoneyJob = null
                }
            }

            "polling_events_and_markets_api_home" -> {
                if (homeEventsAndMarketsJob?.isActive == true) {
                    homeEventsAndMarketsJob?.cancel()
                    homeEventsAndMarketsJob = null
                }
            }

            "polling_rolling_events_api_home" -> {
                if (homeRollingEventsJob?.isActive == true) {
                    homeRollingEventsJob?.cancel()
                    homeRollingEventsJob = null
                }
            }

            "polling_banner_api_home" -> {
                if (homeBannerJob?.isActive == true) {
                    homeBannerJob?.cancel()
                    homeBannerJob = null
                }
            }

            "job_sport_category_api_home" -> {
                if (homeSportCategoryJob?.isActive == true) {
                    homeSportCategoryJob?.cancel()
                    homeSportCategoryJob = null
                }
            }

            "polling_necessary_configuration_apis_home" -> {
                if (homeNecessaryConfigurationJob?.isActive == true) {
                    homeNecessaryConfigurationJob?.cancel()
                    homeNecessaryConfigurationJob = null
                }
            }

        }
    }

    /**
     * No Job is stored for this call, so checkIfJobCancelled and onCleared cannot stop it.
     */
    fun refreshBalance(
        forceRefresh: Boolean = false,
        showLoading: Boolean = true
    ) {
        balanceManager.fetchBalance(
            forceRefresh,
            showLoading
        )
    }

    /**
     * Always cancels a running favourite call first. The flow is collected only to drive the
     * add-or-remove request: emitted values are discarded, and failures go to the exception
     * handler.
     */
    fun fetchFavourite(request: IFavouriteRequest) {
        checkIfJobCancelled("job_events_favourite_api_home")
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        homeFavouriteJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.addOrRemoveFavoriteMatch(
                DataManager.parsePlatformIdentifier(platformName),
                request,
                if (platformName == "FB") TokenType.NFB else TokenType.DEFAULT
            ).collect { }
        }
        // launch returns as soon as the job is scheduled, so the snapshot pair and elapsed time
        // span the launch, not the network call. The same holds for the timing in the other fetch
        // methods.
        SdkApiMonitor.logApiTracking("加载 fetchFavourite 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    /**
     * A first load cancels the running menu job, but a polling call does not. An earlier poll may
     * therefore still be collecting when the new one starts, and only the field's reference is
     * replaced.
     */
    fun fetchMenu(request: ISportCategoryRequest, polling: Boolean) {
        if (!polling)
            checkIfJobCancelled("job_sport_category_api_home")
        Timber.tag("test_polling").i("HomeContentFragment_${platformName}_菜单列表")
        // Mutates the caller's request: local data is allowed only on non-polling loads.
        request.fetchLocalData = !polling
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        homeSportCategoryJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchSportCategoryMenu(
                DataManager.parsePlatformIdentifier(platformName),
                request,
                if (platformName == "FB") TokenType.NFB else TokenType.DEFAULT
            ).collect { sportCategory ->
                if (polling) {
                    // Only polling results are remembered here, but every result, polled or not,
                    // is emitted to uiForDisplay.
                    latestSportCategoryUiModel = sportCategory
                }
                emitUiState(showSuccess = Event(Success(sportCategory = sportCategory)))
            }
        }
        SdkApiMonitor.logApiTracking("加载 fetchMenu 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    fun fetchBanner(
        polling: Boolean = false,
        isUpdate: Boolean
    ) {
        // Polling keeps the previous banner job; only a first load cancels it.
        if (!polling)
            checkIfJobCancelled("polling_banner_api_home")
        // Asks for 50 items with period id 1 and no paging or pull-to-refresh. createRealRequest
        // may return null.
        val request = BasicParameterRequest.createRealRequest(
            platformIdentifier = DataManager.parsePlatformIdentifier(platformName),
            request = bannerRequest,
            isLoadMore = false,
            isPullToRefresh = false,
            pageSize = 50,
            polling = polling,
            periodIds = listOf(1)
        )
        // When no request can be built, the method stops here without launching. After a
        // non-polling call, the banner job has then been cancelled and nothing replaces it.
        val requestRef = request ?: return
        // Banners always skip local data, unlike the menu and banner-detail fetches, where this
        // depends on polling.
        requestRef.fetchLocalData = false
        Timber.tag("test_polling").i("HomeContentFragment_${platformName}_banner")
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        homeBannerJob = viewModelScope.launch(coroutineContext) {
            // Any Exception from building or collecting the flow becomes an empty banner list with
            // the same polling flag. The UI then still gets a banner event, and the exception
            // handler does not see the failure.
            try {
                val bannerSnapshot = FetchBannerMapFlow(App.serviceLocator.fetchEventsAndMarkets(
                    DataManager.parsePlatformIdentifier(platformName),
                    requestRef,
                    if (platformName == "FB") TokenType.NFB else TokenType.DEFAULT
                ).filterNotNull())
                // The pair's first value is the polling flag.
                bannerSnapshot.collect { events ->
                    emitUiState(showSuccess = Event(Success(banner = polling to events)))
                }
            } catch (e: Exception) {
                emitUiState(
                    showSuccess = Event(Success(banner = polling to emptyList()))
                )
            }
        }
        SdkApiMonitor.logApiTracking("加载 fetchBanner 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    /**
     * Reads the previous odd stored under key in the odds storage of the platform named by
     * platformName.
     */
    fun getBannerOddsPreviousValue(key: String, position: Int, viewPosition: Int): Double {
        return DataManager.getByName(platformName).oddsStorage.getPreviousOdd(key)
    }

    /**
     * Stores odds under key, so the next read for that key on the same platform returns it.
     */
    fun setBannerOddsPreviousValue(key: String, position: Int, viewPosition: Int, odds: Double) {
        DataManager.getByName(platformName).oddsStorage.putPreviousOdd(key, odds)
    }

    /**
     * Picks the key at index position in the map's iteration order. Example: keys [A, B, C] with
     * position 1 give B.betTypeTitle. Position 3 fails the size check and yields null, as do null
     * markets or a null map.
     */
    fun getTitleBetItem(uiModel: EventUiModel, position: Int): String? {
        uiModel.markets?.mainMarketsMap?.let { mainMarkets ->
            if (position < mainMarkets.size) {
                val key = mainMarkets.keys.filterIndexed { index, _ -> index == position }.firstOrNull()
                if (key != null) {
                    return key.betTypeTitle
                }
            }
        }
        return null
    }

    /**
     * Selects the key as getTitleBetItem does, then indexes that key's list by viewPosition.
     * Example: a two-item list gives the second item for viewPosition 1 and null for viewPosition
     * 2, since 2 <= 2. A missing list counts as size 0 and also gives null.
     */
    fun getBetItem(uiModel: EventUiModel, position: Int, viewPosition: Int): BetItem? {
        uiModel.markets?.mainMarketsMap?.let { mainMarkets ->
            if (position < mainMarkets.size) {
                val key = mainMarkets.keys.filterIndexed { index, _ -> index == position }.firstOrNull()
                if (key != null) {
                    val value = mainMarkets[key]
                    if ((value?.size ?: 0) <= viewPosition) {
                        return null
                    } else {
                        return value?.get(viewPosition)
                    }
                }
            }
        }
        return null
    }

    /**
     * Also called from onCleared, after the jobs are cancelled.
     */
    fun clearLocalCache() {
        currentEventsAndMarketsUiModel = null
        currentBannerEventIds = null
    }

    /**
     * Each queued entry is visited once, then the list is emptied, so entries added afterwards
     * wait for the next call.
     */
    fun fetchNecessaryConfigurationApis() {
        necessaryConfigurationApis.forEach {
            when (it) {
                is NecessaryConfigurationApis.AutoAcceptOddsChangedApi -> Unit
                NecessaryConfigurationApis.CollectMatchesApi -> Unit
            }
        }
        necessaryConfigurationApis.clear()
    }

    /**
     * This method has no polling mode, so it always cancels the running league job first.
     */
    fun fetchLeagueCategory(request: ILeaguesRequest) {
        checkIfJobCancelled("polling_league_category_api_home")
        Timber.tag("test_polling").i("HomeContentFragment_${platformName}_联赛分类")
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        homeLeagueCategoryJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchLeagueList(
                DataManager.parsePlatformIdentifier(platformName),
                request,
                if (platformName == "FB") TokenType.NFB else TokenType.DEFAULT
            ).collect { leagues ->
                emitUiState(showSuccess = Event(Success(leagueCategory = leagues)))
            }
        }
        SdkApiMonitor.logApiTracking("加载 fetchLeagueCategory 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    /**
     * The defaults request a first page of ten results, not polling and not a pull-to-refresh.
     */
    fun fetchRollingEvents(
        request: IEventsAndMarketsRequest,
        polling: Boolean = false,
        isLoadMore: Boolean = false,
        isPullToRefresh: Boolean = false,
        pageSize: Int = 10,
        callback: (IEventsAndMarketsRequest) -> Unit = {}
    ) {
        // Stamped before any check, so a call that returns at request ?: return still updates the
        // time.
        lastRequestEventsApiTime.set(timestampMillis())
        Timber.tag("test_polling").i("HomeContentFragment_${platformName}_滚球赛事")
        if (!polling)
            checkIfJobCancelled("polling_rolling_events_api_home")
        // This local val shadows the parameter and holds the built request or null. The current
        // rolling model is passed along, and isHomeRequest is set.
        val request = BasicParameterRequest.createRealRequest(
            platformIdentifier = DataManager.parsePlatformIdentifier(platformName),
            request = request,
            isLoadMore = isLoadMore,
            isPullToRefresh = isPullToRefresh,
            pageSize = pageSize,
            polling = polling,
            periodIds = listOf(1),
            model = currentRollingEventsUiModel,
            isHomeRequest = true
        )
        // Null means nothing is launched, though a non-polling call has already cancelled the old
        // job.
        request ?: return
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        homeRollingEventsJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchEventsAndMarkets(
                DataManager.parsePlatformIdentifier(platformName),
                request,
                if (platformName == "FB") TokenType.NFB else TokenType.DEFAULT
            ).collect { rollingEvents ->
                emitUiState(showSuccess = Event(Success(rollingEvents = rollingEvents)))
            }
        }
        SdkApiMonitor.logApiTracking("加载 fetchRollingEvents 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    /**
     * Stores eventIds before fetching. HK odds are requested unless the OB platform's sport
     * storage reports EU odds, whatever platformName is. The token is always DEFAULT here, unlike
     * the other fetches.
     */
    internal fun fetchBannerDetailsByEventIds(eventIds: String, polling: Boolean) {
        if (!polling) {
            checkIfJobCancelled("job_banner_details_api_home")
        }
        currentBannerEventIds = eventIds
        val request = EventsAndMarketsRequest.createMatchesByIdsRequest(
            eventIds,
            isHKOddsType = !DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.isEUOddsType()
        )
        // Only a non-polling load may use local data.
        request.fetchLocalData = !polling
        Timber.tag("test_polling").i("HomeContentFragment_${platformName}_赛事banner详情")
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        homeBannerDetailsJob = viewModelScope.launch(coroutineContext) {
            BannerDetailsMapFlow(App.serviceLocator.fetchEventsAndMarkets(
                    DataManager.parsePlatformIdentifier(platformName),
                    request,
                    TokenType.DEFAULT
            ).filterNotNull()).collect { events ->
                if (polling) {
                    // Polling results go out as bannerOddsUpdate. A first load replaces the banner
                    // as a pair flagged false.
                    emitUiState(showSuccess = Event(Success(bannerOddsUpdate = events)))
                } else {
                    emitUiState(showSuccess = Event(Success(banner = false to events)))
                }
            }
        }
        SdkApiMonitor.logApiTracking("加载 fetchBannerDetailsByEventIds 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    /**
     * Posts only a non-null, non-empty message. postValue works from IO threads, but when several
     * values are posted before the main thread runs, observers see only the last.
     */
    internal fun String?.toast() {
        this?.let { safeMessage ->
            safeMessage.takeIf(String::isNotEmpty)?.let { nonEmptyMessage ->
                toastEvent.postValue(Event(nonEmptyMessage))
            }
        }
    }

    /**
     * Errors reported through onError become toasts. Exceptions thrown by the flow are caught and
     * posted to _exception, so they do not reach the coroutine exception handler. Null values are
     * dropped before MaintenanceStateCollector receives them.
     */
    internal fun checkPlatformMaintenanceState() {
        checkIfJobCancelled("job_maintenance_state_api_home")
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        maintenanceStateJob = viewModelScope.launch(coroutineContext) {
            QYApp.serviceLocator.fetchHomePageApis(
                HomePageApis.PlatformMaintenanceStateRequest(),
                onError = { it.message.toast() },
            ).catch {
                _exception.postValue(it)
            }.filterNotNull().collect(MaintenanceStateCollector(this@HomeContentModel))
        }
        SdkApiMonitor.logApiTracking("加载 checkPlatformMaintenanceState 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    /**
     * Cancels any running transfer, then runs a new TransferMoneyToPlatformTask for name in the IO
     * context.
     */
    internal fun transferMoneyToPlatformByName(name: String) {
        checkIfJobCancelled("job_transfer_money_api_home")
        val startSecond = SdkApiMonitor.captureSnapshot()
        val startTime = System.currentTimeMillis()
        transferMoneyJob = viewModelScope.launch(coroutineContext) {
            TransferMoneyToPlatformTask(name).run()
        }
        SdkApiMonitor.logApiTracking("加载 transferMoneyToPlatformByName 数据", startSecond, SdkApiMonitor.captureSnapshot(), System.currentTimeMillis() - startTime)
    }

    /**
     * Cancellation is cooperative, so cancelled jobs stop at their next suspension point, possibly
     * after this returns.
     */
    override fun onCleared() {
        cancelAllJobs()
        clearLocalCache()
        super.onCleared()
    }

    /**
     * No replay and no buffer: emit suspends until every current collector has taken the event.
     * With no collector, the event is dropped, so collectors must subscribe before fetches start.
     */
    private val _uiForDisplay = MutableSharedFlow<EventsAndMarketsEvent>()
    val uiForDisplay: SharedFlow<EventsAndMarketsEvent>
        get() = _uiForDisplay

    /**
     * In the emitters above, each Success sets exactly one field. The banner pair's Boolean is the
     * polling flag, and it is false for a first load of banner details.
     */
    data class Success(
        val sportCategory: SportCategoryUiModel? = null,
        val marketType: SportCategoryUiModel? = null,
        val eventsAndMarkets: Pair<Boolean, EventsAndMarketsUiModel>? = null,
        val banner: Pair<Boolean, List<EventUiModel>>? = null,
        val bannerOddsUpdate: List<EventUiModel>? = null,
        val userBalance: Double? = null,
        val announcement: AnnouncementUiModel? = null,
        val leagueCategory: List<LeagueUiModel>? = null,
        val rollingEvents: EventsAndMarketsUiModel? = null
    )

    /**
     * In the calls above, only showSuccess is set, so showProgress stays false and showError null.
     */
    data class EventsAndMarketsEvent(
        val showProgress: Boolean = false,
        val showError: Event<SdkException>? = null,
        val showSuccess: Event<Success>? = null
    )
    
    /**
     * 发送UI状态
     */
    internal suspend fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null
    ) {
        /**
         * Wraps the three arguments in one event and adds nothing else.
         */
        val uiState = EventsAndMarketsEvent(
            showProgress = showProgress,
            showError = showError,
            showSuccess = showSuccess
        )
        /**
         * Suspends while collectors are slow, which holds up the calling job's collection of its
         * own flow.
         */
        _uiForDisplay.emit(uiState)
    }
}
