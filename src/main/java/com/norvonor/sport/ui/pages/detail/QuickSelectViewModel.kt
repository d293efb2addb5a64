/*
 * Backs a quick-select detail screen by launching coroutines that fetch the sport category menu
 * and the rolling events and markets, and that add or remove favourites. Each call collects a flow
 * from App.serviceLocator and pushes results into a shared flow as EventsAndMarketsEvent values,
 * or shows toasts. Every launch keeps its Job in a field, so a later non-polling call, or
 * onCleared, can cancel it through checkIfJobCancelled. All launches share one context with the IO
 * dispatcher, a supervisor job and a handler that posts SdkException failures to exception. The
 * class also records which league groups are collapsed on each page number, for live and
 * not-started leagues separately, and reapplies that state to fresh data.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.app
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.components.RefreshStateViewModel
import com.norvonor.sport.ui.pages.BasicParameterRequest
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuickSelectViewModel @Inject constructor(
  private val dispatcherProvider: CoroutinesDispatcherProvider,
  private val serviceLocator: QYServiceLocator,
) : RefreshStateViewModel() {

  /**
   * Each job field holds the latest launch of one request kind and is only cleared when it is
   * cancelled while still active.
   */
  private var sportCategoryJob: Job? = null
  private var rollingEventsJob: Job? = null
  /**
   * Replaced by every events result and passed back as model when the next events request is
   * built.
   */
  var currentRollingEventsUiModel: EventsAndMarketsUiModel? = null
  lateinit var sportCategoryRequest: ISportCategoryRequest
  @Volatile
  lateinit var rollingEventsRequest: IEventsAndMarketsRequest
  var latestSportCategoryUiModel: SportCategoryUiModel? = null
  private var favouriteJob: Job? = null
  var latestEventsAndMarketsUiModelFromPolling: EventsAndMarketsUiModel? = null

  /**
   * With default settings there is no replay or buffer, so emit waits for current collectors and a
   * value emitted with no collector is lost.
   */
  private val _uiForDisplay = MutableSharedFlow<EventsAndMarketsEvent>()
  private val _exception = MutableLiveData<Any>()
  val exception: LiveData<Any> get() = _exception

  val uiForDisplay: SharedFlow<EventsAndMarketsEvent> get() = _uiForDisplay

  var isLoadMore: Boolean = false
  var isScrolling = false
  /**
   * Stamped at the start of every fetchEventsAndMarkets call, including calls that stop because no
   * request could be built.
   */
  var lastRequestEventsApiTime = AtomicLong(0)
  /*是否loading提示的action*/
  @get:Bindable
  var isQuickLoading by bindingProperty(true)
  /*窗口获取焦点状态*/
  val windowHasFocus = ObservableBoolean(true)

  /**
   * Maps a page number to the keys of live leagues collapsed on that page; Volatile covers only
   * the map reference, not its contents.
   */
  @Volatile
  var collapsedLiveSet: HashMap<Int, HashSet<String>> = HashMap()

  @Volatile
  var collapsedNotStartedSet: HashMap<Int, HashSet<String>> = HashMap()

  /**
   * Wraps the three optional states in one event and suspends until the shared flow accepts it.
   */
  private suspend fun emitUiState(
    showProgress: Boolean = false,
    showError: Event<SdkException>? = null,
    showSuccess: Event<Success>? = null,
  ) {
    val uiModel = EventsAndMarketsEvent(
      showProgress = showProgress,
      showError = showError,
      showSuccess = showSuccess,
    )
    _uiForDisplay.emit(uiModel)
  }

  /**
   * Uses the same tags as checkIfJobCancelled, so only jobs that are still active get cancelled.
   */
  private fun cancelAllJobs() {
    checkIfJobCancelled("polling_sport_category_menu_api")
    checkIfJobCancelled("polling_rolling_event_api")
    checkIfJobCancelled("job_events_favourite_api_quick")
  }

  val toastEvent = MutableLiveData<Event<String>>()

  /**
   * Null or empty messages are dropped; postValue lets this run off the main thread.
   */
  private fun toast(message: String?) {
    message
      ?.takeIf {
        it.isNotEmpty()
      }
      ?.let {
        toastEvent.postValue(Event(content = it))
      }
  }

  /**
   * Unknown tags do nothing; a job that already finished keeps its reference because isActive is
   * false.
   */
  internal fun checkIfJobCancelled(tag: String) {
    when (tag) {
      "polling_sport_category_menu_api" -> {
        if (sportCategoryJob?.isActive == true) {
          sportCategoryJob?.cancel()
          sportCategoryJob = null
        }
      }

      "polling_rolling_event_api" -> {
        if (rollingEventsJob?.isActive == true) {
          rollingEventsJob?.cancel()
          rollingEventsJob = null
        }
      }

      "job_events_favourite_api_quick" -> {
        if (favouriteJob?.isActive == true) {
          favouriteJob?.cancel()
          favouriteJob = null
        }
      }

      else -> {}
    }
  }

  /**
   * A polling call neither cancels the previous menu job nor asks for local data; only a
   * non-polling call does both.
   */
  fun fetchMenu(request: ISportCategoryRequest, polling: Boolean) {
    if (!polling) {
      checkIfJobCancelled("polling_sport_category_menu_api")
    }
    request.fetchLocalData = !polling
    sportCategoryJob = viewModelScope.launch(coroutineContext) {
      App.serviceLocator.fetchSportCategoryMenu(
        DataManager.getCurrentPlatformIdentifier(),
        request,
        DataManager.run {
          // The token type depends on the platform: NFB for FB and DEFAULT for any other.
          if (getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
            TokenType.NFB
          else TokenType.DEFAULT
        }
      ).collect {
        // Null menu results are skipped, so latestSportCategoryUiModel keeps its last non-null
        // value.
        it?.let {
          latestSportCategoryUiModel = it
          it.isPolling = polling
          emitUiState(
            showProgress = false,
            showSuccess = Event(
              Success(sportCategory = it)
            )
          )
        }
      }
    }
  }

  /**
   * Marks the leagues that the user collapsed on this page as not expanded before the list is
   * shown.
   */
  fun checkLeagueItemCollapsedStateBeforeSetData(
    currentPageNumber: Int,
    uiModel: EventsAndMarketsUiModel,
  ) {
    // The leagues sit one level down, in each group's sublist.
    val nextItems = mutableListOf<LeagueUiModel>().apply {
      uiModel.items?.flatMap { it.itemSublist.orEmpty() }?.filterIsInstance<LeagueUiModel>()?.let {
        addAll(it)
      }
    }
    // Nothing to restore when no group holds a LeagueUiModel.
    if (nextItems.isEmpty()) return
    if (nextItems.count { it.isLiveGroup } == 0) {
    } else if (nextItems.isNotEmpty() && nextItems.count { !it.isLiveGroup } == 0) {
    }
    var hasLiveLeagueCollapsed = false
    var hasNotStartedLeagueCollapsed = false
    nextItems.forEach { nextItem ->
      val leagueKey = nextItem.key
      // The live flag picks the map, so the same key collapsed under not-started leaves a live
      // league expanded. Example: with collapsedLiveSet[2] = {"a"}, a live league "a" on page 2
      // gets itemExpand = false.
      if (nextItem.isLiveGroup) {
        collapsedLiveSet[currentPageNumber]?.let {
          if (it.isNotEmpty() && it.contains(leagueKey)) {
            nextItem.itemExpand = false
            if (!hasLiveLeagueCollapsed) {
              hasLiveLeagueCollapsed = true
            }
          }
        }
      } else {
        collapsedNotStartedSet[currentPageNumber]?.let {
          if (it.isNotEmpty() && it.contains(leagueKey)) {
            nextItem.itemExpand = false
            if (!hasNotStartedLeagueCollapsed) {
              hasNotStartedLeagueCollapsed = true
            }
          }
        }

      }
    }
  }

  /**
   * Drops all collapse state for every page, live and not-started alike.
   */
  fun clearLocalCache() {
    collapsedLiveSet.clear()
    collapsedNotStartedSet.clear()
  }


  /**
   * Toggles a league's recorded collapse state, keyed by its own currentPageNumber and split by
   * isLiveGroup. An expanded item has its key added, and a missing or empty set is replaced with a
   * new one first. An item that is already collapsed has its key removed, which can leave an empty
   * set that later checks skip.
   */
  fun collapsedOneOfLeagueGroup(
    item: LeagueUiModel,
  ) {
    val leagueKey = item.key
    var liveCollapsedLeagueKey = collapsedLiveSet[item.currentPageNumber]
    var notStartedCollapsedLeagueKey = collapsedNotStartedSet[item.currentPageNumber]
    if (item.itemExpand) {
      if (item.isLiveGroup) {
        if (liveCollapsedLeagueKey == null || liveCollapsedLeagueKey.isEmpty()) {
          liveCollapsedLeagueKey = hashSetOf()
        }
        liveCollapsedLeagueKey.add(leagueKey)
        collapsedLiveSet[item.currentPageNumber] = liveCollapsedLeagueKey
      } else {
        if (notStartedCollapsedLeagueKey == null || notStartedCollapsedLeagueKey.isEmpty()) {
          notStartedCollapsedLeagueKey = hashSetOf()
        }
        notStartedCollapsedLeagueKey.add(leagueKey)
        collapsedNotStartedSet[item.currentPageNumber] = notStartedCollapsedLeagueKey
      }
    } else {
      if (item.isLiveGroup) {
        liveCollapsedLeagueKey?.remove(leagueKey)
      } else {
        notStartedCollapsedLeagueKey?.remove(leagueKey)
      }
    }
  }

  /**
   * Builds the real request from the caller's one plus the previous result, hands it to callback,
   * then launches the fetch. If createRealRequest returns null, the method returns before the
   * callback or any launch.
   */
  fun fetchEventsAndMarkets(
    request: IEventsAndMarketsRequest,
    polling: Boolean,
    isLoadMore: Boolean,
    isPullToRefresh: Boolean,
    pageSize: Int,
    callback: (IEventsAndMarketsRequest) -> Unit,
  ) {
    lastRequestEventsApiTime.set(timestampMillis())
    if (!polling) {
      checkIfJobCancelled("polling_rolling_event_api")
    }
    val apiRequest = BasicParameterRequest.createRealRequest(
      platformIdentifier = DataManager.getCurrentPlatformIdentifier(),
      request = request,
      isLoadMore = isLoadMore,
      isPullToRefresh = isPullToRefresh,
      pageSize = pageSize,
      polling = polling,
      periodIds = listOf(1),
      model = currentRollingEventsUiModel,
    ) ?: kotlin.run {
      return
    }
    callback(apiRequest)
    rollingEventsJob = viewModelScope.launch(coroutineContext) {
      App.serviceLocator.fetchEventsAndMarkets(
        DataManager.getCurrentPlatformIdentifier(),
        apiRequest,
        DataManager.run {
          if (getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
            TokenType.NFB
          else TokenType.DEFAULT
        }
      ).collect {
        // Stored before emitting, so a request built while this event is handled already sees the
        // new model.
        currentRollingEventsUiModel = it
        emitUiState(
          showProgress = false,
          showSuccess = Event(
            Success(eventsAndMarkets = polling to it)
          )
        )
      }
    }
  }

  /**
   * Each call cancels the previous favourite job if it is still active. A null result shows the
   * failure string, and any other value is shown as the success text.
   */
  fun fetchFavourite(request: IFavouriteRequest) {
    checkIfJobCancelled("job_events_favourite_api_quick")
    favouriteJob = viewModelScope.launch(coroutineContext) {
      App.serviceLocator.addOrRemoveFavoriteMatch(
        DataManager.getCurrentPlatformIdentifier(),
        request,
        DataManager.run {
          if (getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
            TokenType.NFB
          else TokenType.DEFAULT
        }
      ).collect {
        if (it == null) {
          ToastAlertManager.showError(
            app.getString(R.string.text_add_or_remove_favourite_failed)
          )
        } else {
          ToastAlertManager.showSuccess(it)
        }
      }
    }
  }

  /**
   * Exceptions with a null or empty message are ignored, and only SdkException is posted; any
   * other failure is dropped here.
   */
  private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      if (exception.message.isNullOrEmpty()) {
        return
      }
      if (exception is SdkException) {
        _exception.postValue(exception)
      }
    }
  }


  /**
   * Must be declared after coroutineExceptionHandler, or the handler would still be null when this
   * initializer runs. The Job in this context becomes the parent of each launch in place of
   * viewModelScope's job, so clearing the scope does not reach these coroutines. That is why
   * onCleared cancels them itself. Under SupervisorJob, one failing child leaves the others
   * running.
   */
  private val coroutineContext =
    Dispatchers.IO + coroutineExceptionHandler + SupervisorJob()

  /**
   * Takes the key at position filterMarketsBetItemIndex in the map's iteration order, then the
   * entry at filterMarketsTypeIndex in that key's list. An index equal to the map size passes the
   * first guard but matches no key, so the result is null. Example: with three keys and index 1,
   * the second key's list is used; if that list has two items and the type index is 2, the result
   * is null.
   */
  fun getBetItem(
    uiModel: EventUiModel,
    filterMarketsBetItemIndex: Int,
    filterMarketsTypeIndex: Int,
  ): BetItem? {
    return uiModel.markets?.mainMarketsMap?.takeIf {
      filterMarketsBetItemIndex <= it.size
    }?.let { map ->
      val selectedKeys: MutableList<BetItemKey> = mutableListOf()
      var index = 0
      map.keys.forEach { key ->
        if (index == filterMarketsBetItemIndex) {
          selectedKeys += key
        }
        index += 1
      }
      selectedKeys.firstOrNull()?.let {
        map[it]
      }
    }?.takeIf {
      it.size > filterMarketsTypeIndex
    }?.get(
      filterMarketsTypeIndex
    )
  }

  /**
   * Active jobs are cancelled before the collapse maps are cleared, because these launches are not
   * children of viewModelScope.
   */
  override fun onCleared() {
    cancelAllJobs()
    clearLocalCache()
    super.onCleared()
  }

}
