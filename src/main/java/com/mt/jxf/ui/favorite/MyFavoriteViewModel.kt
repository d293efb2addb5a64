/*
 * ViewModel for the favourites page. It loads sport categories, events with markets, and the user
 * balance through App.serviceLocator on an IO context, and publishes each result as an
 * EventsAndMarketsEvent on one shared flow. It also remembers, per page number, which live and
 * not-started league keys are collapsed, and turns that into two arrow angles. Non-polling fetches
 * cancel the running job of the same kind, and onCleared cancels all stored jobs and wipes the
 * cache. platformName must be assigned before any fetch or favourite call, because each reads it
 * to pick the platform and token type.
 */
package com.mt.jxf.ui.favorite

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.app
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.components.RefreshStateViewModel
import com.norvonor.sport.ui.pages.BasicParameterRequest
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.manager.DepositManager
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.main.SportTitleType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

//我的最愛頁面
@HiltViewModel
class MyFavoriteViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val serviceLocator: QYServiceLocator,
    private val balanceManager: BalanceManager,
    private val depositManager: DepositManager,
) : RefreshStateViewModel() {

    /**
     * asLiveData collects these flows only while the LiveData has active observers.
     */
    val isLoggedIn = LoginManager.loginStateFlow.asLiveData()
    val balanceState = balanceManager.balanceState.asLiveData()
    val depositNavigationEvent = depositManager.depositType

    // data-binding
    @get:Bindable
    var isLoading: Boolean by bindingProperty(true)

    // 判斷當前視窗是否具有焦點
    val windowHasFocus = ObservableBoolean(true)

    // 紀錄收合的聯賽資訊
    // 第一層 Int：紀錄當前頁數
    // 第二層 key：紀錄聯賽的 key，紀錄是要收合的
    @Volatile
    var collapsedLiveSet = HashMap<Int, HashSet<String>>()

    /**
     * Same shape as collapsedLiveSet (page number to collapsed league keys), but for not-started
     * leagues.
     */
    @Volatile
    var collapsedNotStartedSet = HashMap<Int, HashSet<String>>()

    /**
     * Arrow rotation for the "collapse all" toggle of each group: 0 means shown as expanded, 180
     * means every league of that group is collapsed.
     */
    val allLiveItemCollapsed = ObservableFloat(0F)
    val allNotStartedItemCollapsed = ObservableFloat(0F)

    /**
     * Set to the current time at the start of every fetchEventsAndMarkets call, including polling
     * calls and calls that end early.
     */
    var lastRequestEventsApiTime = AtomicLong(0)

    /**
     * The isLoadMore parameter of fetchEventsAndMarkets shadows this field, and that method does
     * not update it.
     */
    var isLoadMore = false  // 監聽是否可以加載下頁

    var isScrolling = false  // 監聽是否正在滾動

    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and
     * values emitted while nothing collects are lost.
     */
    private val _uiForDisplay = MutableSharedFlow<EventsAndMarketsEvent>()
    val uiForDisplay: SharedFlow<EventsAndMarketsEvent>
        get() = _uiForDisplay

    /**
     * Packs the three possible outcomes into one event so collectors read a single stream; the
     * fetch methods here only ever pass showSuccess.
     */
    private suspend fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null,
    ) {
        val uiForDisplay = EventsAndMarketsEvent(
            showProgress = showProgress,
            showError = showError,
            showSuccess = showSuccess
        )
        _uiForDisplay.emit(uiForDisplay)
    }

    /**
     * balanceJob is not covered here; onCleared cancels it separately.
     */
    private fun cancelAllJobs() {
        checkIfJobCancelled("polling_sport_category_api_favorite")
        checkIfJobCancelled("job_events_favourite_api_favorite")
        checkIfJobCancelled("polling_events_and_markets_api_favorite")
    }

    /**
     * True only when the list is non-empty, the page has a non-empty collapsed set for the chosen
     * group, and every league key in the list is in that set. Example: set {a, b} with leagues a
     * and b gives true; leagues a and c give false.
     */
    private fun checkIfAllCollapsed(
        currentPageNumber: Int,
        itemExpands: List<LeagueUiModel>?,
        isLiveGroup: Boolean
    ): Boolean {
        if (itemExpands.isNullOrEmpty()) {
            return false
        }

        val collapsedSet = if (isLiveGroup) {
            collapsedLiveSet[currentPageNumber]
        } else {
            collapsedNotStartedSet[currentPageNumber]
        }

        if (collapsedSet.isNullOrEmpty()) {
            return false
        } else {
            itemExpands.forEach {
                if (!collapsedSet.contains(it.key)) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * True for a null or empty list, or when the page has no collapsed keys for the group; false
     * as soon as any listed league key is in the set.
     */
    private fun checkIfAllExpanded(
        currentPageNumber: Int,
        itemExpands: List<LeagueUiModel>?,
        isLiveGroup: Boolean
    ): Boolean {
        if (itemExpands.isNullOrEmpty()) {
            return true
        }

        val collapsedSet = if (isLiveGroup) {
            collapsedLiveSet[currentPageNumber]
        } else {
            collapsedNotStartedSet[currentPageNumber]
        }

        if (!collapsedSet.isNullOrEmpty()) {
            itemExpands.forEach {
                if (collapsedSet.contains(it.key)) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Null or empty text is ignored; postValue lets this be called from a background thread.
     */
    private fun toast(text: String?) {
        text?.takeIf { it.isNotEmpty() }?.let {
            toastEvent.postValue(Event(it))
        }
    }

    // 收藏比賽
    fun addOrRemoveFavoriteMatch(request: IFavouriteRequest) {
        // Cancels a favourite request that is still running, so only the latest toggle reports its
        // result.
        checkIfJobCancelled("job_events_favourite_api_favorite")
        val platformIdentifier = DataManager.parsePlatformIdentifier(platformName)
        favouriteJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.run {
                addOrRemoveFavoriteMatch(
                    platformIdentifier = platformIdentifier,
                    request = request,
                    tokenType = if (platformName == "FB") {
                        TokenType.NFB
                    } else {
                        TokenType.DEFAULT
                    },
                ).collect { callback ->
                    callback?.let {
                        ToastAlertManager.showSuccess(callback)
                    } ?: kotlin.run {
                        // A null result from the service is treated as a failed add or remove.
                        ToastAlertManager.showError(app.getString(R.string.text_add_or_remove_favourite_failed))
                    }
                }
            }
        }
    }

    fun checkDepositTypeAndQueryUrl() {
        depositManager.checkDepositTypeAndQueryUrl()
    }

    /**
     * lateinit: reading it before assignment throws, so every fetch and favourite call needs it
     * set first.
     */
    lateinit var platformName: String

    var latestEventsAndMarketsUiModelFromPolling: EventsAndMarketsUiModel? = null

    // 分類資訊
    var latestSportCategoryUiModel: SportCategoryUiModel? = null
    private var sportCategoryJob: Job? = null

    // 賽事資訊
    var currentEventsAndMarketsUiModel: EventsAndMarketsUiModel? = null
    /**
     * Replaced on each fetch, and cancelled by non-polling fetches, by cancelAllJobs and by
     * onCleared.
     */
    private var eventsAndMarketsJob: Job? = null

    // 賽事單一最愛
    private var favouriteJob: Job? = null

    // 依據分類篩選賽事資訊
    lateinit var sportCategoryRequest: ISportCategoryRequest

    @Volatile
    lateinit var eventsAndMarketsRequest: IEventsAndMarketsRequest

    /**
     * Tags that match no case are ignored. A job is cancelled and its reference cleared only while
     * it is active; a finished job's reference stays in place.
     */
    internal fun checkIfJobCancelled(tag: String) {
        when (tag) {
            "polling_sport_category_api_favorite" -> {
                if (sportCategoryJob?.isActive == true) {
                    sportCategoryJob?.cancel()
                    sportCategoryJob = null
                }
            }

            "polling_events_and_markets_api_favorite" -> {
                if (eventsAndMarketsJob?.isActive == true) {
                    eventsAndMarketsJob?.cancel()
                    eventsAndMarketsJob = null
                }
            }

            "job_events_favourite_api_favorite" -> {
                if (favouriteJob?.isActive == true) {
                    favouriteJob?.cancel()
                    favouriteJob = null
                }
            }

            else -> {}
        }
    }

    // 依據已紀錄的收合狀態，在設定資料前更新聯賽項目與全部收合的箭頭角度
    fun checkLeagueItemCollapsedStateBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel
    ) {
        val filterIsInstanceLeagues = arrayListOf<LeagueUiModel>().apply {
            uiModel.items?.let { addAll(it.filterIsInstance<LeagueUiModel>()) }
        }

        // With no leagues the arrows keep their previous angles.
        if (filterIsInstanceLeagues.isEmpty()) return

        val isOnlyLiveExpand = filterIsInstanceLeagues.count { it.isLiveGroup } == 0
        val isOnlyNotStartedExpand = filterIsInstanceLeagues.count { !it.isLiveGroup } == 0
        // True when all leagues belong to one group. In that case the page shows one toggle, so
        // both arrow values are moved together.
        val only1ExpandGroupItem = isOnlyLiveExpand || isOnlyNotStartedExpand
        var flagLive = false
        var flagNotStart = false

        // Only sets itemExpand to false for recorded keys; leagues not in a set keep the
        // itemExpand value they arrived with.
        filterIsInstanceLeagues.forEach { logic ->
            if (logic.isLiveGroup) {
                val liveSet = collapsedLiveSet[currentPageNumber]
                if (!liveSet.isNullOrEmpty() && liveSet.contains(logic.key)) {
                    logic.itemExpand = false
                    flagLive = true
                }
            } else {
                val notStartedSet = collapsedNotStartedSet[currentPageNumber]
                if (!notStartedSet.isNullOrEmpty() && notStartedSet.contains(logic.key)) {
                    logic.itemExpand = false
                    flagNotStart = true
                }
            }
        }

        if (flagLive) {
            allLiveItemCollapsed.set(180F)
            if (only1ExpandGroupItem) {
                allNotStartedItemCollapsed.set(180F)
            }
        } else {
            allLiveItemCollapsed.set(0F)
            if (only1ExpandGroupItem) {
                allNotStartedItemCollapsed.set(0F)
            }
        }

        if (flagNotStart) {
            allNotStartedItemCollapsed.set(180F)
            if (only1ExpandGroupItem) {
                allLiveItemCollapsed.set(180F)
            }
        } else if (!only1ExpandGroupItem || !flagLive) {
            allNotStartedItemCollapsed.set(0F)
            if (only1ExpandGroupItem) {
                allLiveItemCollapsed.set(0F)
            }
        }
    }

    /**
     * Dropping currentEventsAndMarketsUiModel means the next fetchEventsAndMarkets builds its
     * request with a null model.
     */
    fun clearLocalCache() {
        allLiveItemCollapsed.set(0F)
        allNotStartedItemCollapsed.set(0F)
        collapsedLiveSet.clear()
        collapsedNotStartedSet.clear()
        currentEventsAndMarketsUiModel = null
    }

    /**
     * Records a tap on one league header. If the league is currently expanded its key is added to
     * the page's set; otherwise the key is removed. It does not flip item.itemExpand itself.
     * Afterwards the arrows are recomputed: 0 if nothing listed is collapsed, 180 if everything
     * listed is collapsed, unchanged when mixed.
     */
    fun collapsedOneOfLeagueGroup(
        item: LeagueUiModel,
        filterIsInstanceLeagues: List<LeagueUiModel>?,
        only1ExpandGroupItem: Boolean,
        isChampionsLeague: Boolean
    ) {
        val leagueKey = item.key
        val currentPageNumber = item.currentPageNumber
        var liveSet = collapsedLiveSet[currentPageNumber]
        var notStartedSet = collapsedNotStartedSet[currentPageNumber]

        if (item.itemExpand) {
            if (item.isLiveGroup) {
                // An empty but existing set is also replaced by a new set, which is then stored
                // back under the page number.
                if (liveSet.isNullOrEmpty()) {
                    liveSet = hashSetOf()
                }
                liveSet.add(leagueKey)
                collapsedLiveSet[currentPageNumber] = liveSet
            } else {
                if (notStartedSet.isNullOrEmpty()) {
                    notStartedSet = hashSetOf()
                }
                notStartedSet.add(leagueKey)
                collapsedNotStartedSet[currentPageNumber] = notStartedSet
            }
        } else {
            if (item.isLiveGroup) {
                // If no set exists for the page there is nothing to remove, and no set is created.
                liveSet?.remove(leagueKey)
            } else {
                notStartedSet?.remove(leagueKey)
            }
        }

        if (checkIfAllExpanded(
                item.currentPageNumber,
                filterIsInstanceLeagues,
                item.isLiveGroup
            )
        ) {
            if (item.isLiveGroup) {
                allLiveItemCollapsed.set(0F)
                if (only1ExpandGroupItem) {
                    allNotStartedItemCollapsed.set(0F)
                }
            } else {
                allNotStartedItemCollapsed.set(0F)
                if (only1ExpandGroupItem) {
                    allLiveItemCollapsed.set(0F)
                }
            }
        } else if (checkIfAllCollapsed(
                item.currentPageNumber,
                filterIsInstanceLeagues,
                item.isLiveGroup
            )
        ) {
            if (item.isLiveGroup) {
                allLiveItemCollapsed.set(180F)
                if (only1ExpandGroupItem) {
                    allNotStartedItemCollapsed.set(180F)
                }
            } else {
                allNotStartedItemCollapsed.set(180F)
                if (only1ExpandGroupItem) {
                    allLiveItemCollapsed.set(180F)
                }
            }
        }
    }

    // 獲取(賽事與盤口)
    fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest,
        polling: Boolean,
        isLoadMore: Boolean,
        isPullToRefresh: Boolean,
        pageSize: Int,
        callback: (IEventsAndMarketsRequest) -> Unit
    ) {
        // lastRequestEventsApiTime is set before the early return below, so even a request that is
        // never sent updates it.
        lastRequestEventsApiTime.set(timestampMillis())
        // A polling call does not cancel the previous job; a user-driven call does, so a stale
        // polling result cannot replace fresh data.
        if (!polling) checkIfJobCancelled("polling_events_and_markets_api_favorite")
        val props = BasicParameterRequest.createRealRequest(
            platformIdentifier = DataManager.parsePlatformIdentifier(platformName),
            request = request.apply { fetchLocalData = false },
            isLoadMore = isLoadMore,
            isPullToRefresh = isPullToRefresh,
            pageSize = pageSize,
            polling = polling,
            periodIds = listOf(1),
            model = currentEventsAndMarketsUiModel,
        ) ?: return

        // The caller gets the built request before the network call starts.
        callback.invoke(props)
        eventsAndMarketsJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchEventsAndMarkets(
                platformIdentifier = DataManager.parsePlatformIdentifier(platformName),
                request = props,
                tokenType = if (platformName == "FB") {
                    TokenType.NFB
                } else {
                    TokenType.DEFAULT
                }
            ).collect { eventsUiModel ->
                currentEventsAndMarketsUiModel = eventsUiModel
                // Each emission is stored first so later requests and load-more calls build on it;
                // the polling flag travels with the model so collectors can tell poll results from
                // user fetches.
                emitUiState(
                    showSuccess = Event(
                        Success(
                            eventsAndMarkets = Pair(polling, eventsUiModel)
                        )
                    )
                )
            }
        }
    }

    // 獲取(賽事分類)
    fun fetchSportCategory(
        polling: Boolean = false,
        request: ISportCategoryRequest
    ) {
        if (!polling) checkIfJobCancelled("polling_sport_category_api_favorite")
        // Local data is requested only for user-driven calls; polling always asks for fresh data.
        request.fetchLocalData = !polling
        sportCategoryJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchSportCategoryMenu(
                platformIdentifier = DataManager.parsePlatformIdentifier(platformName),
                request = request,
                tokenType = if (platformName == "FB") {
                    TokenType.NFB
                } else {
                    TokenType.DEFAULT
                }
            ).collect {
                // Null emissions skip the tagging but are still emitted as a success with a null
                // category.
                it?.apply {
                    this.isPolling = polling
                    this.requestAllMarket = true
                }

                emitUiState(
                    showSuccess = Event(
                        Success(
                            sportCategory = it
                        )
                    )
                )
            }
        }
    }

    /**
     * Must be declared before coroutineContext, which reads it during construction. Only
     * SdkExceptions with a non-empty message reach _exception; any other failure is dropped here.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            throwable.takeIf {
                !it.message.isNullOrEmpty()
            }?.let {
                if (it is SdkException) {
                    _exception.postValue(it)
                }
            }
        }

    internal val _exception = MutableLiveData<Any>()
    val exception: LiveData<Any>
        get() = _exception

    /**
     * This context carries its own SupervisorJob, so coroutines launched with it are children of
     * that job rather than viewModelScope's. They are therefore not cancelled with the scope and
     * are stopped through the stored Job references instead. A failure in one does not cancel the
     * others.
     */
    private val coroutineContext =
        Dispatchers.IO + coroutineExceptionHandler + SupervisorJob()

    /** Runs [block] on the main thread [delayMillis] after a resume, once the window focus has settled. */
    fun checkWindowFocusAfterResume(delayMillis: Long, block: () -> Unit) {
        // Uses viewModelScope's default dispatcher rather than the IO context, and is cancelled
        // when the ViewModel is cleared. It does not read windowHasFocus itself; block has to
        // check it.
        viewModelScope.launch {
            kotlinx.coroutines.delay(delayMillis)
            block()
        }
    }

    private var balanceJob: Job? = null

    // 獲取(使用者錢包)
    fun fetchUserBalance() {

        // Each call overwrites balanceJob; onCleared cancels only the job stored last.
        balanceJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchUserBalance(
                platformIdentifier = DataManager.parsePlatformIdentifier(platformName),
                tokenType = if (platformName == "FB") {
                    TokenType.NFB
                } else {
                    TokenType.DEFAULT
                }
            ).collect {
                emitUiState(
                    showSuccess = Event(
                        Success(
                            userBalance = it
                        )
                    )
                )
            }
        }
    }

    val toastEvent = MutableLiveData<Event<String>>()

    /**
     * Only ODDS has tab names; getItems returns an empty list for every other type.
     */
    private val menuMap: Map<SportTitleType, List<String>> = mapOf(
        SportTitleType.ODDS to getStringArray(com.mt.jxf.R.array.favorite_sport_tab_names).toList()
    )
    private val _selectedIndex = MutableLiveData<Map<SportTitleType, Int>>()
    val selectedIndex: LiveData<Map<SportTitleType, Int>> = _selectedIndex

    private val _popupTrigger = MutableLiveData<Pair<SportTitleType, View>>()
    val popupTrigger: LiveData<Pair<SportTitleType, View>> = _popupTrigger

    fun getItems(type: SportTitleType): List<String> {
        return menuMap[type] ?: emptyList()
    }

    fun selectItem(type: SportTitleType, index: Int) {
        // Copies the map so observers receive a new instance. The value setter must run on the
        // main thread. Clearing the popup trigger closes any open popup after a choice.
        _selectedIndex.value = _selectedIndex.value.orEmpty().toMutableMap()
            .apply { this[type] = index }
        _popupTrigger.value = null
    }

    /**
     * position picks a key by its place in the map's iteration order, and viewPosition picks an
     * item from that key's list.
     */
    fun getBetItem(uiModel: EventUiModel, position: Int, viewPosition: Int): BetItem? {
        return uiModel.markets?.mainMarketsMap?.let { map ->
            if (position <= map.size) {
                val key = map.keys.filterIndexed { index, _ -> index == position }.firstOrNull()
                key?.let { map[it] }?.takeIf { it.size > viewPosition }?.get(viewPosition)
            } else {
                null
            }
        }
    }

    /**
     * Cancels the jobs before clearing the cache so a job still running cannot write a model back
     * after the reset.
     */
    public override fun onCleared() {
        cancelAllJobs()
        balanceJob?.cancel()
        clearLocalCache()
        super.onCleared()
    }

    fun showPopup(type: SportTitleType, anchorView: View) {
        _popupTrigger.value = type to anchorView
        // 锚点视图离开窗口后清除，避免重建后的页面收到旧页面的视图
        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // The listener removes itself after one detach. The trigger is cleared only if it
            // still refers to this exact view, so a newer popup on another anchor is kept.
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (_popupTrigger.value?.second === v) _popupTrigger.value = null
            }
        })
    }
}
