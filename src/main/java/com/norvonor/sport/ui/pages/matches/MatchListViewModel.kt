/*
 * Holds the state of a paged match list and runs its network loads. Most fetch methods parse
 * platformName into a platform identifier, call a service locator and pass the resulting flow to a
 * collector object that receives this view model. Most loads run on coroutineContext, which uses
 * the IO dispatcher; uncaught failures there are posted to exception. The stored Jobs are
 * cancelled by tag through checkIfJobCancelled, which non-polling reloads call before they
 * relaunch. Per-page sets of league keys remember collapsed and expanded leagues: the
 * check...BeforeSetData methods apply them to fresh models and set the allLiveItemCollapsed and
 * allNotStartedItemCollapsed indicators to 0f or 180f, while collapsedOneOfLeagueGroup updates
 * them on each toggle. clearLocalCache and onCleared reset all of this.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.event.AddOrRemoveCollectMatchEvent
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.components.RefreshStateViewModel
import com.norvonor.sport.ui.pages.BasicParameterRequest
import com.drake.brv.item.ItemExpand
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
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

@HiltViewModel
class MatchListViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val serviceLocator: QYServiceLocator,
) : RefreshStateViewModel() {
    /**
     * Passed to BasicParameterRequest.createRealRequest on every events fetch and reset to null by
     * clearLocalCache, so the next request after a clear is built without a previous model.
     */
    var currentEventsAndMarketsUiModel: EventsAndMarketsUiModel? = null
    var latestSportCategoryUiModel: SportCategoryUiModel? = null
    var latestEventsAndMarketsUiModelFromPolling: EventsAndMarketsUiModel? = null

    /**
     * Parsed by DataManager.parsePlatformIdentifier in most fetch methods; as a lateinit it must
     * be assigned before them, or those calls throw UninitializedPropertyAccessException.
     */
    lateinit var platformName: String
    internal lateinit var leagueCategoryRequest: ILeaguesRequest
    /**
     * Read by fetchBanner, which rewrites its fetchLocalData flag in place before each request.
     */
    lateinit var bannerRequest: IEventsAndMarketsRequest
    lateinit var sportCategoryRequest: ISportCategoryRequest
    lateinit var marketTypeRequest: ISportCategoryRequest

    @Volatile
    lateinit var eventsAndMarketsRequest: IEventsAndMarketsRequest

    @Volatile
    var collapsedLiveSet = HashMap<Int, HashSet<String>>()

    /**
     * Same scheme as collapsedLiveSet, for leagues in groups that are not live.
     */
    @Volatile
    var collapsedNotStartedSet = HashMap<Int, HashSet<String>>()

    /**
     * Page number to league keys that checkLeagueItemExpandedAllStatusBeforeSetData restores with
     * itemExpand = true. In collapsedOneOfLeagueGroup's champions-league branch, a key is added
     * when itemExpand is false and removed when it is true.
     */
    @Volatile
    var expandedChampionsLeagueSet = HashMap<Int, HashSet<String>>()

    var announcementRequest: IAnnouncementRequest? = null
    var addOrRemoveCollectMatchEvent: AddOrRemoveCollectMatchEvent? = null
    /**
     * One Job per tagged request; checkIfJobCancelled cancels and nulls them by tag, and each new
     * launch overwrites the reference.
     */
    private var eventsAndMarketsJob: Job? = null
    private var sportCategoryJob: Job? = null
    private var marketTypeJob: Job? = null
    private var announcementJob: Job? = null
    private var bannerJob: Job? = null
    private var favouriteJob: Job? = null
    var collectMatchesRequest: ISportCategoryRequest? = null
    private var automaticallyAcceptOddsChangedJob: Job? = null
    /**
     * Both hold timestampMillis() from the last request. lastRequestAllMarketTypeTime starts at 0,
     * so the first fetchMenu call always passes its throttle check.
     */
    var lastRequestEventsApiTime = AtomicLong(0L)
    var lastRequestAllMarketTypeTime = AtomicLong(0L)
    var canNotifyDataSetChanged = true
    /**
     * fetchNecessaryConfigurationApis walks this list in order and launches one request per
     * matching entry, so a duplicate entry launches twice.
     */
    val necessaryConfigurationApis = mutableListOf<NecessaryConfigurationApis>()

    @get:Bindable
    var isLoading: Boolean by bindingProperty(true)

    /**
     * The code here writes only 0f or 180f into allLiveItemCollapsed and
     * allNotStartedItemCollapsed.
     */
    val allLiveItemCollapsed = ObservableFloat(0f)
    val allNotStartedItemCollapsed = ObservableFloat(0f)
    val allExpandedRotationStatus = ObservableFloat(0f)
    val windowHasFocus = ObservableBoolean(true)
    /**
     * Resolved once, when the view model is constructed.
     */
    val globalExpandCollapseText = ObservableField(getString(R.string.text_collapsed))
    /**
     * Internal so other code in the module can post to it; observers get it read-only through
     * maintenanceState.
     */
    internal val _maintenanceState = MutableLiveData<MaintenanceState>()
    val maintenanceState: LiveData<MaintenanceState> = _maintenanceState
    internal val _exception: MutableLiveData<Any> = MutableLiveData()
    val exception: LiveData<Any>
        get() = _exception
    /**
     * Created with default settings (no replay, no buffer). emitUiState therefore suspends until
     * every current subscriber takes the event, and the event is lost when nothing is collecting.
     */
    private val _uiForDisplay = MutableSharedFlow<EventsAndMarketsEvent>()
    val uiForDisplay: SharedFlow<EventsAndMarketsEvent>
        get() = _uiForDisplay
    /**
     * Receives failures not handled inside coroutines launched with coroutineContext. It uses
     * postValue because those coroutines run on the IO dispatcher.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _exception.postValue(throwable)
    }

    /**
     * Because this context carries its own SupervisorJob, a child of viewModelScope's job, the
     * failure of one coroutine launched with it does not cancel the others, uncaught failures go
     * to the handler instead, and all of them are cancelled when the view model is cleared.
     */
    private val coroutineContext =
        Dispatchers.IO + coroutineExceptionHandler + SupervisorJob(viewModelScope.coroutineContext[Job])


    val toastEvent = MutableLiveData<Event<String>>()
    var isScrolling = false
    var isLoadMore = false

    /**
     * Stored jobs are cancelled one by one before the collapse sets and the current model are
     * cleared; every coroutine launched with coroutineContext also ends with viewModelScope.
     */
    public override fun onCleared() {
        cancelAllJobs()
        balanceJob?.cancel()
        clearLocalCache()
        super.onCleared()
    }

    /**
     * Cancels every tagged job. balanceJob has no tag, so onCleared cancels it separately.
     */
    private fun cancelAllJobs() {
        checkIfJobCancelled("job_events_favourite_api")
        checkIfJobCancelled("job_sport_category_api")
        checkIfJobCancelled("job_events_automatically_accept_odds_changed")
        checkIfJobCancelled("polling_announcement_api")
        checkIfJobCancelled("polling_market_type_api")
        checkIfJobCancelled("polling_necessary_configuration_apis")
        checkIfJobCancelled("polling_events_and_markets_api")
        checkIfJobCancelled("polling_banner_api")
    }

    /**
     * Returns true when no champions-league keys are stored at all, when this page has none, or
     * when the page holds exactly as many keys as filterIsInstanceLeagues has items. Only counts
     * are compared, not which keys. Example: 4 leagues and 4 keys give true, 3 keys give false,
     * and a null list with a non-empty set gives false.
     */
    private fun checkIfAllCollapsed(
        currentPageNumber: Int,
        filterIsInstanceLeagues: List<ItemExpand>?,
    ): Boolean {
        val pageNumberExpandedChampionsLeagueSet =
            expandedChampionsLeagueSet[currentPageNumber]
        return expandedChampionsLeagueSet.isEmpty() || pageNumberExpandedChampionsLeagueSet.isNullOrEmpty() || filterIsInstanceLeagues != null && pageNumberExpandedChampionsLeagueSet.size == filterIsInstanceLeagues.size
    }

    /**
     * Chooses the live or not-started map by isLiveGroup. It returns false only when this page's
     * set is non-empty, the list is non-null and both have the same size; every other case counts
     * as all expanded. Example: 3 leagues with 3 stored keys give false, with 2 keys give true.
     */
    private fun checkIfAllExpanded(
        currentPageNumber: Int,
        filterIsInstanceTitles: List<*>?,
        isLiveGroup: Boolean
    ): Boolean {
        if (isLiveGroup) {
            val pageNumberLiveSet = collapsedLiveSet[currentPageNumber]

            return collapsedLiveSet.isEmpty() || pageNumberLiveSet.isNullOrEmpty() || filterIsInstanceTitles == null || pageNumberLiveSet.size != filterIsInstanceTitles.size
        } else {
            val pageNumberNotStartedSet =collapsedNotStartedSet[currentPageNumber]

            return collapsedNotStartedSet.isEmpty() || pageNumberNotStartedSet.isNullOrEmpty() || filterIsInstanceTitles == null || pageNumberNotStartedSet.size != filterIsInstanceTitles.size
        }
    }

    /**
     * Packs the three optional flags into one EventsAndMarketsEvent, so a subscriber sees
     * progress, error and success together; they default to false and null.
     */
    internal suspend fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null
    ) {
        val event = EventsAndMarketsEvent(
            showProgress = showProgress,
            showError = showError,
            showSuccess = showSuccess
        )
        _uiForDisplay.emit(event)
    }

    /**
     * Null and empty messages are dropped; postValue allows calls from the IO coroutines.
     */
    internal fun toast(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let {
            toastEvent.postValue(
                Event(
                    it
                )
            )
        }
    }

    fun addOrRemoveFavoriteMatch(
        request: IFavouriteRequest,
        isAddOperation: Boolean
    ) {
        // Cancels a still-running favourite request first, so at most one stored favourite job is
        // active.
        checkIfJobCancelled("job_events_favourite_api")
        // Parsed before the launch, so an unassigned platformName throws here on the caller's
        // thread, not inside the coroutine.
        val platformIdentifier = DataManager.parsePlatformIdentifier(platformName)

        favouriteJob = viewModelScope.launch(coroutineContext) {
            addOrRemoveFavoriteMatchAndCollect(
                platformIdentifier,
                request
            )
        }
    }

    /**
     * Cancels and clears the job for tag only while it is still active. A finished job keeps its
     * reference until the next launch overwrites it, and a tag with no branch does nothing.
     */
    internal fun checkIfJobCancelled(tag: String) {
        when (tag) {
            "job_events_favourite_api" -> {
                if (favouriteJob != null && favouriteJob!!.isActive) {
                    favouriteJob!!.cancel()
                    favouriteJob = null
                }
            }
            "job_sport_category_api" -> {
                if (sportCategoryJob != null && sportCategoryJob!!.isActive) {
                    sportCategoryJob!!.cancel()
                    sportCategoryJob = null
                }
            }
            "job_events_automatically_accept_odds_changed" -> {
                if (automaticallyAcceptOddsChangedJob != null && automaticallyAcceptOddsChangedJob!!.isActive) {
                    automaticallyAcceptOddsChangedJob!!.cancel()
                    automaticallyAcceptOddsChangedJob = null
                }
            }
            "polling_announcement_api" -> {
                if (announcementJob != null && announcementJob!!.isActive) {
                    announcementJob!!.cancel()
                    announcementJob = null
                }
            }
            "polling_market_type_api" -> {
                if (marketTypeJob != null && marketTypeJob!!.isActive) {
                    marketTypeJob!!.cancel()
                    marketTypeJob = null
                }
            }
            "polling_necessary_configuration_apis" -> {}
            "polling_banner_api" -> {
                if (bannerJob != null && bannerJob!!.isActive) {
                    bannerJob!!.cancel()
                    bannerJob = null
                }
            }
            "polling_events_and_markets_api" -> {
                if (eventsAndMarketsJob != null && eventsAndMarketsJob!!.isActive) {
                    eventsAndMarketsJob!!.cancel()
                    eventsAndMarketsJob = null
                }
            }
        }
    }

    /**
     * Should run before the model is shown. For each league whose key is stored for this page, in
     * the map of its group's kind, it sets itemExpand = false and records whether any live or any
     * not-started league matched. A null items list changes nothing.
     */
    fun checkLeagueItemCollapsedStateBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel
    ) {
        uiModel.items?.let { items ->
            var isLiveHaveExpandAlphintLeagues = false
            var isNotStartedHaveExpandAlphintLeagues = false
            // With fewer than two groups the live and not-started indicators are written together;
            // a collapsed league in that one group sets both.
            val single = items.size < 2
            items.forEach { group ->
                group.leagues().forEach leagues@{ leagues ->
                    if (group.isLive()) {
                        val pageNumberLiveSet = collapsedLiveSet[currentPageNumber]
                        // No stored keys for this page: the league keeps the itemExpand value the
                        // model delivered.
                        if (pageNumberLiveSet.isNullOrEmpty()) return@leagues
                        if (pageNumberLiveSet.contains(leagues.key)) {
                            leagues.itemExpand = false
                            if (!isLiveHaveExpandAlphintLeagues) isLiveHaveExpandAlphintLeagues =
                                true
                        }
                    } else {
                        val pageNumberNotStartedSet = collapsedNotStartedSet[currentPageNumber]
                        if (pageNumberNotStartedSet.isNullOrEmpty()) return@leagues
                        if (pageNumberNotStartedSet.contains(leagues.key)) {
                            leagues.itemExpand = false
                            if (!isNotStartedHaveExpandAlphintLeagues) isNotStartedHaveExpandAlphintLeagues =
                                true
                        }
                    }
                }
            }

            // Example with two groups: a matching live league and no matching not-started league
            // give live 180f and not-started 0f.
            if (isLiveHaveExpandAlphintLeagues) {
                allLiveItemCollapsed.set(180f)
                if (single) allNotStartedItemCollapsed.set(180f)
            } else {
                allLiveItemCollapsed.set(0f)
                if (single) allNotStartedItemCollapsed.set(0f)
            }

            if (isNotStartedHaveExpandAlphintLeagues) {
                allNotStartedItemCollapsed.set(180f)
                if (single) allLiveItemCollapsed.set(180f)
            } else if (!single || !isLiveHaveExpandAlphintLeagues) {
                allNotStartedItemCollapsed.set(0f)
                if (single) allLiveItemCollapsed.set(0f)
            }
        }
    }

    /**
     * Restores itemExpand = true for every league, in any group, whose key is stored in
     * expandedChampionsLeagueSet for this page. It then sets only allNotStartedItemCollapsed: 0f
     * if at least one league matched, 180f if none did, including when the page has no stored
     * keys.
     */
    fun checkLeagueItemExpandedAllStatusBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel
    ) {
        uiModel.items?.let { items ->
            var isChampionsLeagueCollapsed = false
            items.forEach { group ->
                group.leagues().forEach leagues@{ leagues ->
                        val pageNumberExpandedChampionsLeagueSet =
                            expandedChampionsLeagueSet[currentPageNumber]
                        if (pageNumberExpandedChampionsLeagueSet.isNullOrEmpty()) return@leagues
                        if (pageNumberExpandedChampionsLeagueSet.contains(
                                leagues.key
                            )) {
                            leagues.itemExpand = true
                            if (!isChampionsLeagueCollapsed) isChampionsLeagueCollapsed = true
                        }
                    }
            }

            if (isChampionsLeagueCollapsed) allNotStartedItemCollapsed.set(0f)
            else allNotStartedItemCollapsed.set(180f)
        }
    }

    /**
     * Runs on viewModelScope directly, so it uses that scope's Main dispatcher and not
     * coroutineExceptionHandler. catch routes upstream errors to handleMaintenanceError, and null
     * values are dropped before MaintenanceStateCollector sees them.
     */
    internal fun checkPlatformMaintenanceState() {
        viewModelScope.launch {
            QYApp.serviceLocator.fetchHomePageApis(
                HomePageApis.PlatformMaintenanceStateRequest(),
                onError = MaintenanceErrorHandler(this@MatchListViewModel),
            )
                .catch {
                    handleMaintenanceError(it)
                }
                .filterNotNull()
                .collect(MaintenanceStateCollector(this@MatchListViewModel))
        }
    }

    /**
     * Splits all leagues into live and not-started lists by their group and derives each indicator
     * from checkIfAllExpanded, which compares only counts; itemExpand is not touched. With no live
     * leagues, the live indicator copies the not-started value. Example: nothing live and 5
     * not-started leagues with 5 stored keys set both indicators to 180f.
     */
    fun checkSportTitleItemCollapsedStateBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel
    ) {
        uiModel.items?.let { items ->
            val liveTitles = ArrayList<LeagueUiModel>()
            val notStartedTitles = ArrayList<LeagueUiModel>()

            items.forEach { title ->
                val leagues = title.leagues()
                if (title.isLive()) liveTitles.addAll(leagues)
                else notStartedTitles.addAll(leagues)
            }

            val isAllExpand = checkIfAllExpanded(currentPageNumber, notStartedTitles, false)
            allNotStartedItemCollapsed.set(if (isAllExpand) 0f else 180f)
            if (liveTitles.isEmpty()) allLiveItemCollapsed.set(allNotStartedItemCollapsed.get())
            else {
                allLiveItemCollapsed.set(
                    if (checkIfAllExpanded(
                            currentPageNumber,
                            liveTitles,
                            true
                        )
                    ) 0f else 180f
                )
            }

        }
    }

    /**
     * Collects leagues from every group, live or not. It sets allNotStartedItemCollapsed to 180f
     * when checkIfAllCollapsed is true (no stored champions-league keys for the page, or as many
     * keys as leagues) and to 0f otherwise.
     */
    fun checkSportTitleItemExpandedStateBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel
    ) {
        uiModel.items?.let { items ->
            val liveTitles = ArrayList<LeagueUiModel>()

            items.forEach { title ->
                val leagues = title.leagues()
                liveTitles.addAll(leagues)
            }

            val isAllExpand = checkIfAllCollapsed(currentPageNumber, liveTitles)
            allNotStartedItemCollapsed.set(if (isAllExpand) 180f else 0f)

        }
    }

    /**
     * Resets both indicators to 0f and empties the three maps in place rather than replacing them.
     * Dropping currentEventsAndMarketsUiModel makes the next events request start without a prior
     * model.
     */
    fun clearLocalCache() {
        allLiveItemCollapsed.set(0f)
        allNotStartedItemCollapsed.set(0f)
        collapsedLiveSet.clear()
        collapsedNotStartedSet.clear()
        expandedChampionsLeagueSet.clear()
        currentEventsAndMarketsUiModel = null
    }

    /**
     * Records one league toggle in the per-page sets, then recomputes its group's indicator from
     * filterIsInstanceLeagues. only1ExpandGroupItem makes the other group's indicator take the
     * same value. item.itemExpand is read as it stands when called.
     */
    internal fun collapsedOneOfLeagueGroup(
        item: LeagueUiModel,
        filterIsInstanceLeagues: List<ItemExpand>?,
        only1ExpandGroupItem: Boolean,
        isChampionsLeague: Boolean
    ) {
        val leagueKey = item.key
        // Champions-league path: the key is stored while itemExpand is false and dropped when it
        // is true. allNotStartedItemCollapsed then becomes 180f when checkIfAllCollapsed holds.
        if (isChampionsLeague) {
            var collapsedPageLeagueSet: HashSet<String>? = expandedChampionsLeagueSet[item.currentPageNumber]
            if (item.itemExpand.not()) {
                // A new set is created when none exists or the stored one is empty, then written
                // back to the map. The remove branch edits the stored set in place, so it needs no
                // write-back.
                if (collapsedPageLeagueSet.isNullOrEmpty()) collapsedPageLeagueSet = hashSetOf()
                collapsedPageLeagueSet.add(leagueKey)
                expandedChampionsLeagueSet[item.currentPageNumber] = collapsedPageLeagueSet
            } else {
                collapsedPageLeagueSet?.remove(leagueKey)
            }


            if (checkIfAllCollapsed(item.currentPageNumber, filterIsInstanceLeagues)) allNotStartedItemCollapsed.set(
                180f
            ) else allNotStartedItemCollapsed.set(0f)
        } else {
            // Other leagues: a key is stored while itemExpand is true and removed when it is
            // false, in the live or not-started map chosen by item.isLiveGroup.
            var collapsedPageLeagueSet: HashSet<String>? = collapsedLiveSet[item.currentPageNumber]
            var collapsedPageNotStartedLeagueSet: HashSet<String>? =
                collapsedNotStartedSet[item.currentPageNumber]
            if (item.itemExpand) {
                if (item.isLiveGroup) {
                    if (collapsedPageLeagueSet.isNullOrEmpty()) collapsedPageLeagueSet =
                        hashSetOf()
                    collapsedPageLeagueSet.add(leagueKey)
                    collapsedLiveSet[item.currentPageNumber] = collapsedPageLeagueSet
                } else {
                    if (collapsedPageNotStartedLeagueSet.isNullOrEmpty()) collapsedPageNotStartedLeagueSet =
                        hashSetOf()
                    collapsedPageNotStartedLeagueSet.add(leagueKey)
                    collapsedNotStartedSet[item.currentPageNumber] =
                        collapsedPageNotStartedLeagueSet
                }
            } else {
                if (item.isLiveGroup) {
                    collapsedPageLeagueSet?.remove(leagueKey)
                } else {
                    collapsedPageNotStartedLeagueSet?.remove(leagueKey)
                }
            }


            // Example: a live group has 3 leagues and the third is now stored. 3 keys equal 3
            // items, so checkIfAllExpanded is false and the live indicator becomes 180f; after one
            // key is removed it returns to 0f.
            if (checkIfAllExpanded(item.currentPageNumber, filterIsInstanceLeagues, item.isLiveGroup)) {
                if (item.isLiveGroup) {
                    allLiveItemCollapsed.set(0f)
                    if (only1ExpandGroupItem) allNotStartedItemCollapsed.set(0f)
                } else {
                    allNotStartedItemCollapsed.set(0f)
                    if (only1ExpandGroupItem) allLiveItemCollapsed.set(0f)
                }
            } else {
                if (item.isLiveGroup) {
                    allLiveItemCollapsed.set(180f)
                    if (only1ExpandGroupItem) allNotStartedItemCollapsed.set(180f)
                } else {
                    allNotStartedItemCollapsed.set(180f)
                    if (only1ExpandGroupItem) allLiveItemCollapsed.set(180f)
                }
            }

        }
    }

    /**
     * Replaces any running announcement request. As in fetchUserBalance, the token type comes from
     * DataManager.getCurrentPlatformIdentifier(), not from the parsed platformName.
     */
    fun fetchAnnouncement(request: IAnnouncementRequest) {
        checkIfJobCancelled("polling_announcement_api")

        announcementJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchAnnouncementList(
                DataManager.parsePlatformIdentifier(platformName),
                request,
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            )
                .collect(AnnouncementCollector(this@MatchListViewModel))
        }
    }

    /**
     * Cancels the previous banner job and sets fetchLocalData to the opposite of polling on
     * bannerRequest, the same object passed to the call, so a polling refresh sends fetchLocalData
     * = false. Null values are filtered out before BannerMapFlow receives the flow.
     */
    fun fetchBanner(polling: Boolean = false) {
        Timber.tag("test_polling").e("MatchListFragment_${platformName}_banner")
        checkIfJobCancelled("polling_banner_api")
        val request = bannerRequest
        request.fetchLocalData = polling.not()

        bannerJob = viewModelScope.launch(coroutineContext) {
            BannerMapFlow(
                App.serviceLocator.fetchEventsAndMarkets(
                    DataManager.parsePlatformIdentifier(platformName),
                    bannerRequest,
                    if (DataManager.parsePlatformIdentifier(platformName) == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
                ).filterNotNull()
            )
                .collect(BannerCollector(this@MatchListViewModel))
        }
    }

    /**
     * Builds the real request with BasicParameterRequest.createRealRequest. If the result is null,
     * it returns without calling callback or launching anything. Only non-polling calls cancel the
     * running events job first; a polling call overwrites eventsAndMarketsJob without cancelling
     * it.
     */
    fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest,
        polling: Boolean,
        isLoadMore: Boolean,
        isPullToRefresh: Boolean,
        pageSize: Int,
        callback: (request: IEventsAndMarketsRequest) -> Unit
    ) {
        // Stamped before the null check below, so the time advances even when no request is sent.
        lastRequestEventsApiTime.set(timestampMillis())

        Timber.tag("test_polling").e("MatchListFragment_${platformName}_\u8d5b\u4e8b")
        if (polling.not()) checkIfJobCancelled("polling_events_and_markets_api")
        val newRequest = BasicParameterRequest.createRealRequest(
            DataManager.parsePlatformIdentifier(platformName),
            request,
            isLoadMore,
            isPullToRefresh,
            pageSize,
            polling,
            listOf(1),
            currentEventsAndMarketsUiModel
        )
            ?: return
        // callback receives the built request before the coroutine starts.
        callback.invoke(newRequest)
        eventsAndMarketsJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchEventsAndMarkets(
                DataManager.parsePlatformIdentifier(platformName),
                newRequest,
                if (DataManager.parsePlatformIdentifier(platformName) == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            )
                .filterNotNull()
                .collect(EventsAndMarketsCollector(this@MatchListViewModel, polling))
        }
    }

    /**
     * No Job is kept, so no tag can cancel this; it ends when viewModelScope does.
     */
    fun fetchLeagueType(request: ILeaguesRequest) {
        viewModelScope.launch(coroutineContext) {
            collectLeagueTypes(request)
        }
    }

    /**
     * Polling calls are throttled: if the last call of either kind was no more than 5
     * timestampMillis() units ago, the call returns without fetching. Example: last at 1000 and
     * now 1004 gives diffTime 4, so a polling call is skipped. A non-polling call still proceeds
     * and cancels the running market-type job.
     */
    fun fetchMenu(
        request: ISportCategoryRequest,
        polling: Boolean,
        filterByDate: Boolean
    ) {
        val newTime = timestampMillis()
        val diffTime = newTime - lastRequestAllMarketTypeTime.get()
        Timber.tag("test_polling").e("MatchListFragment_${platformName}_\u6307\u5b9a\u83dc\u5355")
        // The timestamp is updated only after this check, so skipped calls do not extend the
        // window.
        if (diffTime <= 5 && polling) return
        lastRequestAllMarketTypeTime.set(newTime)
        if (polling.not()) checkIfJobCancelled("polling_market_type_api")
        // fetchLocalData is true for a non-polling load and false for a polling refresh; it is
        // written on the caller's request object.
        request.fetchLocalData = !polling

        marketTypeJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchSportCategoryMenu(
                DataManager.parsePlatformIdentifier(platformName),
                request,
                if (DataManager.parsePlatformIdentifier(platformName) == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            )
                .collect(MenuStateCollector(this@MatchListViewModel, polling, filterByDate))
        }
    }

    /**
     * Same flow as fetchMenu, but stored under job_sport_category_api and without the throttle, so
     * every polling call launches a request.
     */
    fun fetchMenuByType(
        request: ISportCategoryRequest,
        polling: Boolean,
        filterByDate: Boolean
    ) {
        if (polling.not()) checkIfJobCancelled("job_sport_category_api")
        Timber.tag("test_polling").e("MatchListFragment_${platformName}_\u83dc\u5355")
        request.fetchLocalData = polling.not()

        sportCategoryJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchSportCategoryMenu(
                DataManager.parsePlatformIdentifier(platformName),
                request,
                if (DataManager.parsePlatformIdentifier(platformName) == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            )
                .collect(MenuByTypeCollector(this@MatchListViewModel, polling, filterByDate))
        }
    }

    /**
     * For each listed entry, launches a request only if that entry's request is non-null. The
     * auto-accept entry runs FetchNecessaryConfigurationApis; the collect-matches entry fetches
     * only when the parsed platform is OB. These jobs are not stored, so cancelAllJobs does not
     * reach them.
     */
    fun fetchNecessaryConfigurationApis() {
        val platformIdentifier = DataManager.parsePlatformIdentifier(platformName)
        necessaryConfigurationApis.forEach { api ->
            when (api) {
                NecessaryConfigurationApis.AutoAcceptOddsChangedApi -> {
                    NecessaryConfigurationApis.AutoAcceptOddsChangedApi.request?.let {
                        viewModelScope.launch(coroutineContext) {
                            FetchNecessaryConfigurationApis(
                                platformIdentifier,
                                this@MatchListViewModel
                            ).run()
                        }
                    }
                }
                NecessaryConfigurationApis.CollectMatchesApi -> {
                    NecessaryConfigurationApis.CollectMatchesApi.request?.let {
                        when (platformIdentifier) {
                            PlatformIdentifier.OB -> {
                                viewModelScope.launch(coroutineContext) {
                                    App.serviceLocator.fetchEventsAndMarkets(
                                        PlatformIdentifier.OB,
                                        NecessaryConfigurationApis.CollectMatchesApi.request!!,
                                    )
                                        .filterNotNull()
                                        .collect(CollectMatchesCollector(this@MatchListViewModel))
                                }
                            }
                            else -> {}
                        }

                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Cancelled directly in onCleared because cancelAllJobs has no tag for it. fetchUserBalance
     * overwrites it on each call without cancelling the previous job.
     */
    private var balanceJob: Job? = null

    fun fetchUserBalance() {
        balanceJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchUserBalance(
                DataManager.parsePlatformIdentifier(platformName),
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            )
                .collect(UserBalanceCollector(this@MatchListViewModel))
        }
    }

    /**
     * Picks the key at index position in mainMarketsMap's key iteration order, then returns the
     * element at viewPosition in that key's list. It returns null when the markets, the key or the
     * element is missing. The first check rejects a position above the map size; a position equal
     * to the size passes but matches no index, so it also gives null. Example: keys [a, b, c] and
     * position 1 select b; if b holds two items, viewPosition 1 returns the second and 2 returns
     * null.
     */
    fun getBetItem(uiModel: EventUiModel, position: Int, viewPosition: Int): BetItem? {
        val mainMarketsMap = uiModel.markets?.mainMarketsMap
        if (position > (mainMarketsMap?.size ?: 0)) return null
        return mainMarketsMap?.keys?.mapIndexed { index, item ->
            if (index == position) item
            else null
        }?.filterNotNull()?.firstOrNull()?.let { mainMarketsMap?.get(it) }?.let {
            if (it.size > viewPosition) it[viewPosition]
            else null
        }
    }

    /**
     * Launched on viewModelScope without coroutineContext, so it runs on that scope's Main
     * dispatcher and its failures do not reach coroutineExceptionHandler.
     */
    internal fun transferMoneyToPlatformByName(name: String) {
        viewModelScope.launch {
            TransferMoneyToPlatformByName(name).run()
        }
    }


}
