/*
 * Backs the search-and-filter page: it launches league, hot-league, sport-tab and keyword-search
 * requests on the IO dispatcher and turns each result into a SearchAndFilterEvent posted to
 * uiForDisplay. Each request kind has its own Job field, so starting a request first cancels the
 * previous one of the same kind. SDK errors arrive through one shared exception handler and are
 * posted as error events. Keyword searches also keep a recent-search history and save it to user
 * storage. The filter and hot-league calls read requestByFilter and requestByHotLeagues, so those
 * must be assigned before the calls are made.
 */
package com.norvonor.sport.ui.pages.searchfilter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SearchAndFilterViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     *搜索输入框内容字段data binding
     */
    val searchContent = ObservableField("")
    /**
     * The hint text is resolved once, when the view model is created.
     */
    val searchHint = ObservableField(getString(R.string.text_input_league_or_team_name))

    val leagueIdsSelected = ObservableArrayList<String>()
    /**
     * Most recent search first, capped at 12 entries, and saved under the same storage key after
     * each new search.
     */
    var history: MutableList<String> = mutableListOf()

    //焦点改变，搜索框失去焦点
    val loseFocusWhenFocusChanged = ObservableBoolean(true)

    /**
     * Only this class writes to the backing field; observers see the read-only uiForDisplay.
     */
    private val _uiForDisplay = MutableLiveData<SearchAndFilterEvent>()
    val uiForDisplay: LiveData<SearchAndFilterEvent> get() = _uiForDisplay

    //输入框搜索时内容变化的搜索API
    private var searchJob: Job? = null

    //过滤后数据显示调用平台筛选联赛API
    private var filterLeaguesJob: Job? = null
    var filterLeaguesApiRequestTimes = 0

    //过滤后数据显示调用热门赛事List API
    private var hotLeaguesJob: Job? = null
    var hotLeaguesApiRequestTimes = 0

    //过滤后Leagues请求参数
    lateinit var requestByFilter: ILeaguesRequest

    //过滤后热门Leagues请求参数
    lateinit var requestByHotLeagues: ILeaguesRequest

    //调用全部tab API
    private var sportTabsJob: Job? = null
    var sportTabsApiRequestTimes = 0

    /**
     * Only an SdkException with a non-empty message reaches the UI as an error event; any other
     * exception, or one with a null or empty message, is dropped here without an event.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val errorMessage = throwable.message
        if (!errorMessage.isNullOrEmpty()) {
            when (throwable) {
                is SdkException -> {
                    emitUiState(showError = Event(throwable))
                }
            }
        }
    }
    var totalFilterLeaguesCount = 0

    /**
     * Runs every tag cancelJob knows, so no request coroutine outlives the view model.
     */
    private fun cancelAllJobs() {
        cancelJob("polling_hot_leagues_api")
        cancelJob("search_api")
        cancelJob("polling_filter_leagues_api")
        cancelJob("polling_all_sport_tab_api")
    }

    /**
     * Each event carries one payload and leaves the others at their defaults. postValue lets the
     * IO coroutines post, but LiveData may merge posts that come close together, so observers can
     * see only the latest one.
     */
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<out SdkException>? = null,
        showSuccess: Event<Success>? = null,
    ) {
        val event = SearchAndFilterEvent(showProgress, showError, showSuccess)
        _uiForDisplay.postValue(event)
    }

    /**
     * A job is cancelled and its field cleared only while it is active; a finished job stays
     * referenced until the next launch replaces it. An unknown tag does nothing.
     */
    internal fun cancelJob(tag: String) {
        when (tag) {
            "search_api" -> {
                searchJob?.also {
                    if (it.isActive) {
                        it.cancel()
                        searchJob = null
                    }
                }
            }
            "polling_hot_leagues_api" -> {
                hotLeaguesJob?.also {
                    if (it.isActive) {
                        it.cancel()
                        hotLeaguesJob = null
                    }
                }
            }
            "polling_all_sport_tab_api" -> {
                sportTabsJob?.also {
                    if (it.isActive) {
                        it.cancel()
                        sportTabsJob = null
                    }
                }
            }
            "polling_filter_leagues_api" -> {
                filterLeaguesJob?.also {
                    if (it.isActive) {
                        it.cancel()
                        filterLeaguesJob = null
                    }
                }
            }
        }
    }

    /**
     * 过滤后数据显示调用平台筛选联赛API
     */
    fun fetchFilterLeagues() {
        // Cancelling first means an older, slower response can't overwrite the newer filter
        // result.
        cancelJob("polling_filter_leagues_api")

        filterLeaguesJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // Throws if requestByFilter has not been assigned yet. The FB platform uses the NFB
            // token type and every other platform uses DEFAULT; the same rule is used in every
            // request method below.
            val result = App.serviceLocator.fetchLeagueList(
                DataManager.getCurrentPlatformIdentifier(),
                requestByFilter,
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
                    TokenType.NFB
                else TokenType.DEFAULT
            )
            result
                .collect {
                    // Each value collected from the result becomes its own success event, so the
                    // UI gets one event per emission.
                    emitUiState(showSuccess = Event(Success(filterLeagues = it)))
                }
        }
    }

    /**
     * 过滤后数据显示调用平台热门赛事List API
     */
    fun fetchHotLeagues() {
        // Same replace-the-previous-job pattern as the filter request, but it reads
        // requestByHotLeagues and fills the hotLeagues slot of Success.
        cancelJob("polling_hot_leagues_api")

        hotLeaguesJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            val result = App.serviceLocator.fetchLeagueList(
                DataManager.getCurrentPlatformIdentifier(),
                requestByHotLeagues,
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
                    TokenType.NFB
                else TokenType.DEFAULT
            )
            result
                .collect {
                    emitUiState(showSuccess = Event(Success(hotLeagues = it)))
                }
        }
    }

    /**
     * 调用搜索API
     */
    fun fetchSearchByKeyWords(request: IEventsBySearchRequest, searchKey: String, searchKeyChanged: Boolean) {
        // A new keystroke search replaces any search still running, so only the latest query's
        // results are posted.
        cancelJob("search_api")
        // The analytics event is sent before the request, so it is recorded even when the search
        // later fails.
        Umeng.onEventObject("search_key", searchKey)

        searchJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            val result = App.serviceLocator.fetchEventsBySearch(
                DataManager.getCurrentPlatformIdentifier(),
                request,
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
                    TokenType.NFB
                else TokenType.DEFAULT
            )
            result
                .collect {
                    // History changes only when the caller marks the key as new, so repeating the
                    // same search leaves the order as it is.
                    if (searchKeyChanged) {
                        history.add(0, searchKey)
                        // For example, history [a, b] and a search for b gives [b, a, b] after the
                        // insert and [b, a] after distinct, so the repeated key moves to the
                        // front.
                        history = history.distinct().toMutableList()
                        // The list keeps at most the 12 newest keys, and the oldest ones drop off.
                        if (history.size >= 12) {
                            history = history.subList(0, 12)
                        }
                        App.storageManager.userStorage()
                            .putEntity("history_local_history_key", history)
                    }

                    // The pair keeps the searched key with its results, so the UI can match
                    // results to the query that produced them.
                    emitUiState(showSuccess = Event(Success(search = Pair(searchKey, it))))
                }
        }
    }

    /**
     * 调用搜索API（OB）
     */
    fun fetchSearchByKeyWordsForOB(
        request: IEventsBySearchRequest,
        searchKey: String,
        searchKeyChanged: Boolean
    ) {
        // Same flow as fetchSearchByKeyWords, including cancellation, analytics and history; only
        // where the result is placed in Success differs.
        cancelJob("search_api")
        Umeng.onEventObject("search_key", searchKey)

        searchJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            val result = App.serviceLocator.fetchEventsBySearch(
                DataManager.getCurrentPlatformIdentifier(),
                request,
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
                    TokenType.NFB
                else TokenType.DEFAULT
            )
            result
                .collect {
                    if (searchKeyChanged) {
                        history.add(0, searchKey)
                        history = history.distinct().toMutableList()
                        if (history.size >= 12) {
                            history = history.subList(0, 12)
                        }
                        App.storageManager.userStorage()
                            .putEntity("history_local_history_key", history)
                    }

                    // OB 的搜索结果放在 Success 的第一个参数
                    emitUiState(showSuccess = Event(Success(Pair(searchKey, it))))
                }
        }
    }

    /**
     * 调用全部tab API
     */
    fun fetchSportTabs() {
        cancelJob("polling_all_sport_tab_api")

        sportTabsJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // The request is built inside the coroutine with createSportRequest(true), so this
            // call needs no caller-set request field.
            val result = App.serviceLocator.fetchLeagueList(
                DataManager.getCurrentPlatformIdentifier(),
                LeaguesRequest.createSportRequest(true),
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB)
                    TokenType.NFB
                else TokenType.DEFAULT
            )
            result
                .collect {
                    // Only the first element of each emission is read, and its itemSublist is
                    // posted as the list of all sports.
                    val sportInfo = it[0]
                    if (!sportInfo.itemSublist.isNullOrEmpty()) {
                        // The sublist is cast to List<Sport> without a check, so a wrong element
                        // type fails only when an element is read.
                        @Suppress("UNCHECKED_CAST")
                        emitUiState(showSuccess = Event(Success(allSports = sportInfo.itemSublist as List<Sport>)))
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // viewModelScope also cancels its children when the view model is cleared; calling this
        // here clears the job fields through the same path.
        cancelAllJobs()
    }
}
