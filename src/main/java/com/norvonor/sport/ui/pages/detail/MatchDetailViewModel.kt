/*
 * Drives the match detail screen: it loads one event's markets, the event list for more matches,
 * live stream URLs and the user's balance, and publishes results to the UI through LiveData and
 * observable fields. Network calls go through App.serviceLocator or QYApp.serviceLocator inside
 * viewModelScope coroutines, and most results are wrapped in an EventDetailStatusEvent posted to
 * uiForDisplay by emitUiState. A one-second RxJava timer advances or counts down the displayed
 * match clock from eventUiModel and posts it to countdownLiveData. The markets job, the event-list
 * job and the timer are each held in a field so that a new request can replace the old one and
 * onCleared can stop all three. collapsedSet keeps the bet type groups the user folded, and it is
 * applied again each time new market data arrives.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.event.AddOrRemoveCollectMatchEvent
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.SportDataRepository
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.rx.io2UI
import com.welvarix.sport.sdk.core.network.utils.rx.subscribeIgnoreError
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.getApp
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@HiltViewModel
class MatchDetailViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BindingViewModel() {

    /**
     * Each running piece of work is kept in one of these fields so that checkIfJobCancelled,
     * stopTimer and onCleared can stop it later.
     */
    private var marketsJob: Job? = null
    private var eventsAndMarketsJob: Job? = null
    private var timerDisposable: Disposable? = null

    /**
     * The initial value is true (set in init). Later it is set to an SdkException when
     * coroutineExceptionHandler catches one, which is why the type is Any.
     */
    val refresh: LiveData<Any> get() = _refresh
    val uiForDisplay: LiveData<EventDetailStatusEvent> get() = _uiForDisplay
    val countdownLiveData: LiveData<String> get() = _countdownLiveData
    /**
     * Receives the match-over message from matchIsOver, and from checkIfMatchOver when startTimer
     * finds the event finished.
     */
    val mathchOver: LiveData<String> get() = _mathchOver

    @get:Bindable
    var userHeaderUrl: String by bindingProperty("")
        private set

    @get:Bindable
    var isLoading: Boolean by bindingProperty(true)

    // 盘口列表界面的焦点状态
    val windowHasFocus = ObservableBoolean(true)

    // (快捷)盘口界面 的焦点状态
    val quickWindowHasFocus = ObservableBoolean(true)

    // 赛程详情全局数据源
    val eventUiModel = ObservableField<EventUiModel>()

    // 该赛事是否有视频 (控制播放器开关)
    val hasVideo = ObservableBoolean(false)

    // 该赛事是否有动画 (控制播放器开关)
    val hasAnim = ObservableBoolean(false)

    // 以分钟为单位, 用于混合比分/倒计时
    val time = ObservableField<String>()

    // 坑壁UI收缩变化
    val appBarBackground = ObservableInt()

    // 用于详情界面 ,MIN_LINES / MAX_LINES, 队名显示行数, 主要用于控制折叠/展开
    val teamNameMaxLines = ObservableInt(2)

    // 视频赛事信息字长 以控制显示 (队名/分钟/比分) 数值越大, 重叠可能性越大
    val teamNameAboutVideoMatchInfoLimitLength = ObservableInt(6)

    // 单个玩法组
    @Volatile
    var collapsedSet: MutableSet<String> = Collections.synchronizedSet(hashSetOf())

    // 所有玩法组
    val allItemExpandedRotate = ObservableFloat(0f)

    // 最新一场赛程的玩法组数据
    var latestBetTypeCategoryItems: List<MarketUiModel>? = null

    // 从赛程界面提前拿到的赛程(实时赛程)盘口数据
    var latestUiModelForLooperMayBeNull: EventUiModel? = null

    // 是否有本地缓存数据
    var hasLocalCachedData: Boolean = false

    // 发送 "轮询" 请求的参数模型
    lateinit var eventsAndMarketsRequest: IEventsAndMarketsRequest

    // 上次请求二级标签 (盘口API) 接口的时间戳
    internal var lastRequestMarketsApiTime: Long = 0L

    // 正在滑动中
    @Volatile
    var isScrolling: Boolean = false

    private val _refresh = MutableLiveData<Any>()
    private val _uiForDisplay = MutableLiveData<EventDetailStatusEvent>()
    private val _countdownLiveData = MutableLiveData<String>()
    private val _mathchOver = MutableLiveData<String>()

    /**
     * Every coroutine launched with this handler ends here if it throws. Only an SdkException with
     * a non-empty message reaches _refresh; any other failure is dropped, and the UI gets no error
     * state.
     */
    private val coroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                if (!exception.message.isNullOrEmpty() && exception is SdkException) {
                    _refresh.postValue(exception)
                }
            }
        }

    /**
     * value is set directly rather than posted, so the first observer of refresh already sees
     * true.
     */
    init {
        _refresh.value = true
    }

    fun matchIsOver() {
        _mathchOver.postValue(getString(R.string.msg_match_is_over))
    }

    /**
     * Stops both polling jobs and the clock timer so none of them keeps running after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()

        cancelAllJobs()
        checkIfDisposed()
    }

    fun stopTimer() {
        checkIfDisposed()
    }

    /**
     * Only one timer exists at a time, because the old one is disposed first. No timer starts when
     * there is no event model, when it is Paused, or when it is already over. Each tick posts
     * "timePart time", for example "<timePart> 45:31" after displayTime "45:30" with sportId 1.
     */
    fun startTimer(timePart: String) {
        // 清除当前定时器
        checkIfDisposed()

        // 开启新的定时器
        var eventUiModel = eventUiModel.get()
        if (eventUiModel != null) {
            if (eventUiModel.status == EventUiModel.Status.Paused) {
                return
            }
            if (!checkIfMatchOver(eventUiModel)) {
                // displayTime is read once and then held in this local variable, so each tick
                // feeds the previous tick's result back into tryFixingSeconds.
                var time = eventUiModel.displayTime
                val timer = Flowable.interval(1, TimeUnit.SECONDS)
                    .map {
                        // When timePart is exactly "半场", or contains "休息" or "结束", the clock part
                        // is blanked and only timePart plus a trailing space is posted.
                        if ("半场" != timePart) {
                            if (timePart.contains("休息") || timePart.contains("结束")) {
                                time = ""
                            } else {
                                // sportId 1 counts the clock up and every other sport counts it
                                // down. Once tryFixingSeconds returns "", every later tick also
                                // stays "", because a blank minute part makes it return "" again.
                                time = tryFixingSeconds(time, eventUiModel.sportId == 1)
                            }
                        } else {
                            time = ""
                        }
                        time
                    }
                timerDisposable = timer
                    .io2UI()
                    .subscribeIgnoreError { _countdownLiveData.postValue("$timePart $it") }
            }
        }
    }

    /**
     * Covers the two coroutine jobs; the clock timer is disposed separately through
     * checkIfDisposed.
     */
    private fun cancelAllJobs() {
        checkIfJobCancelled("polling_markets_api")
        checkIfJobCancelled("job_events_by_tournament_id")
    }

    /**
     * Disposes the timer and clears the field so the next startTimer begins from an empty slot.
     * Calling it with no timer does nothing.
     */
    private fun checkIfDisposed() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    /**
     * Returns the event's own over flag and, as a side effect, posts the match-over message when
     * that flag is true.
     */
    private fun checkIfMatchOver(
        eventUiModel: EventUiModel,
    ): Boolean {
        val isOver = eventUiModel.matchIsOver()
        if (isOver) {
            // set match over status
            _mathchOver.postValue(getString(R.string.msg_match_is_over))
        }
        return isOver
    }

    /**
     * Returns the event's allMarketsList, or null when the event or its markets are missing. The
     * items are changed in place: any group whose betTypeName is in collapsedSet gets itemExpand
     * set to false, and all other groups keep the itemExpand value they arrived with.
     */
    private fun createBetTypeItems(eventUiModel: EventUiModel?): List<MarketUiModel>? {
        val markets = eventUiModel?.markets ?: null
        val marketList = markets?.allMarketsList ?: null

        // 先还原数据之前,根据 [collapsedSet] 恢复展开/折叠
        if (collapsedSet.isNotEmpty() && marketList != null) {
            // Runs on the io dispatcher inside fetchMarkets while the UI may add to collapsedSet,
            // which is why that set is synchronized.
            for (m in marketList) {
                for (item in m.marketList) {
                    if (collapsedSet.contains(item.betTypeName)) {
                        item.itemExpand = false
                    }
                }
            }
        }

        return marketList
    }

    // 更新 DETAIL 页面 UI数据
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null,
    ) {
        // Only one of the three states is normally filled in; showProgress defaults to false, so a
        // success post also clears any progress indicator.
        val uiModel = EventDetailStatusEvent(
            showProgress = showProgress,
            showError = showError,
            showSuccess = showSuccess
        )
        // postValue lets this be called from the io and computation dispatchers. LiveData keeps
        // only the latest pending value, so two posts made before the main thread runs can
        // collapse into one.
        _uiForDisplay.postValue(uiModel)
    }

    /**
     * Null or empty messages are skipped, so the two error paths in fetchUserTotalBalance never
     * show a blank toast.
     */
    private fun toast(text: String?) {
        if (!text.isNullOrEmpty()) {
            toastEvent.postValue(Event(text))
        }
    }

    /**
     * Advances an "mm:ss" clock by one second: up when isSoccerMatch, otherwise down. Examples:
     * ("45:59", true) gives "46:00"; ("65", true) is read as 65:00 and gives "65:01"; ("10:00",
     * false) gives "09:59"; ("00:00", false) gives "". Any parse failure is logged, and the method
     * returns "".
     */
    private fun tryFixingSeconds(liveTime: String, isSoccerMatch: Boolean): String {
        try {
            if (!liveTime.split(":")[0].isNullOrBlank()) {
                var min: Int
                var seconds: Int

                var times = liveTime.split(":")
                // A value with no colon is treated as whole minutes with zero seconds.
                if (times.size == 1) {
                    times = listOf(times[0], "00") // [65, 00]
                }
                min = times[0].toInt()
                seconds = times[1].toInt()
                if (isSoccerMatch) {
                    if (seconds == 59) {
                        seconds = 0
                        ++min
                    } else ++seconds
                } else {
                    if (seconds == 0) {
                        seconds = 59
                        --min
                    } else --seconds
                }

                // Stops a countdown at zero instead of showing a negative minute.
                if (min < 0) return ""

                return StringBuilder().apply {
                    // Pads single-digit minutes and seconds to two digits; minutes of 100 or more
                    // are written as they are.
                    if (min < 10) append("0");append(min)
                    append(":")
                    if (seconds < 10) append("0");append(seconds)
                }.toString()
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    /**
     * userHeaderUrl is changed only when user info is present. The same model is returned so that
     * the call can sit inside a chain.
     */
    private fun updateUserInfo(model: HomePageUiModel): HomePageUiModel {
        run {
            if (model.userInfoUiModel != null) {
                //获取余额成功
                userHeaderUrl = model.userInfoUiModel?.headPicture!!
            }
        }
        return model
    }

    /**
     * Runs on io. The token type is NFB only when the current platform is FB, and the same rule is
     * repeated in every service call below.
     */
    fun addOrRemoveFavoriteMatch(request: IFavouriteRequest) {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.addOrRemoveFavoriteMatch(
                DataManager.getCurrentPlatformIdentifier(),
                request,
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT,
            ).collect {
                // A non-null result means success: other screens are told through EventBus, and
                // the result itself is shown as the success toast. A null result shows the generic
                // failure text.
                if (it != null) {
                    EventBus.getDefault()
                        .post(
                            AddOrRemoveCollectMatchEvent(
                                true,
                                DataManager.getOrCreate().platformIdentifier.name
                            )
                        )
                    ToastAlertManager.showSuccess(it)
                } else {
                    ToastAlertManager.showError(getApp().getString(R.string.text_add_or_remove_favourite_failed))
                }
            }
        }
    }


    /**
     * 取消任务
     * @param jobType 任务类型
     */
    internal fun checkIfJobCancelled(jobType: String) {
        // Any jobType other than these two strings is ignored. A job is cancelled, and its field
        // cleared, only while it is still active.
        when (jobType) {
            // 定时器 -> 轮询盘口请求
            "polling_markets_api" -> {
                marketsJob?.let { job ->
                    if (job.isActive) {
                        job.cancel()
                        marketsJob = null
                    }
                }
            }

            // 定时 器-> 轮询赛程请求
            "job_events_by_tournament_id" -> {
                eventsAndMarketsJob?.let { job ->
                    if (job.isActive) {
                        job.cancel()
                        eventsAndMarketsJob = null
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Adds the group's name when the group is expanded at the time of the call, and removes it
     * otherwise. Because it is a set, groups that share a betTypeName share one folded state.
     */
    internal fun collapsedBetTypeGroup(item: Market) {
        if (item.itemExpand) {
            collapsedSet.add(item.betTypeName)
        } else {
            collapsedSet.remove(item.betTypeName)
        }
    }

    /**
     * Reports setupVideoPlayer true at once when the repository already holds a URL for this event
     * and mode, and skips the network in that case.
     */
    fun fetchLiveBroadcast(eventId: String, isAnimation: Boolean) {
        val hasCache = (DataManager.getOrCreate().sportStorage as SportDataRepository).hasCacheVideoUrl(eventId, isAnimation)
        if (hasCache) {
            emitUiState(
                showSuccess = Event(
                    Success(
                        setupVideoPlayer = true
                    )
                )
            )
        } else {
            // Stream URLs are always requested from the OB platform, whatever the current platform
            // is; only the token type follows the current platform.
            viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
                App.serviceLocator.fetchLiveStreamingUrls(
                    PlatformIdentifier.OB,
                    LiveStreamingUrlsRequest.createLiveStreamingUrlsRequest(
                        eventId,
                        if (isAnimation) "Animation" else "Video"
                    ),
                    if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT,
                ).collect {
                    (DataManager.getOrCreate().sportStorage as SportDataRepository).cacheVideoAndAnimUrls(
                        it,
                        isAnimation
                    )
                    // The response is cached even when it is null, and the player is set up only
                    // when a URL came back.
                    emitUiState(
                        showSuccess = Event(
                            Success(
                                setupVideoPlayer = it != null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * polling tells the caller's periodic refresh apart from a one-off load. The flag is passed
     * through to the UI in the markets pair.
     */
    fun fetchMarkets(
        request: IMarketsRequest,
        polling: Boolean,
    ) {
        // Only the very first call in this ViewModel asks for local data, because
        // lastRequestMarketsApiTime is still 0 at that point; every later call sees a non-zero
        // timestamp.
        request.fetchLocalData = this.lastRequestMarketsApiTime == 0L
        this.lastRequestMarketsApiTime = timestampMillis()

        // A one-off load cancels an active markets job first. A polling call does not cancel it,
        // so the field keeps only the newest job.
        if (!polling) checkIfJobCancelled("polling_markets_api")
        this.marketsJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.fetchMarkets(
                DataManager.getCurrentPlatformIdentifier(),
                request,
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT,
            )
                .filterNotNull()
                .collect {
                    // Each emission that has an event rebuilds the market list with the user's
                    // folded groups applied, caches it, and replaces the shared eventUiModel.
                    val eventUiModel = it.firstEventModel

                    if (eventUiModel != null) {
                        // 创建 BetType 数据
                        val betTypeCategoryItems =
                            createBetTypeItems(eventUiModel)

                        // 缓存数据
                        this@MatchDetailViewModel.latestBetTypeCategoryItems =
                            betTypeCategoryItems

                        // 二级标签切换时, 需要使用实时赛程数据 (匹配主客队名称/分钟/比分/动画/视频显示开关)
                        this@MatchDetailViewModel.eventUiModel.set(eventUiModel)

                        // 如果是轮询, 更新实时赛程对象
                        if (polling) {
                            // Only polling results update this live copy; a one-off load leaves it
                            // as it was.
                            this@MatchDetailViewModel.latestUiModelForLooperMayBeNull =
                                eventUiModel
                        }
                    } else {
                        // 赛程失效, 把实时对象置空
                        this@MatchDetailViewModel.latestUiModelForLooperMayBeNull = null
                        // 此时 盘口总是没有数据的
                        this@MatchDetailViewModel.eventUiModel.set(null as EventUiModel?)
                    }
                    // Sent for every non-null emission, including one where the event has
                    // disappeared, in which case the pair's second value is null.
                    emitUiState(
                        showSuccess = Event(
                            Success(
                                markets = Pair(polling, this@MatchDetailViewModel.eventUiModel.get())
                            )
                        )
                    )
                }
        }
    }

    /**
     * eventsAndMarketsRequest must be assigned before this runs. Any previous event-list job still
     * active is cancelled, so only the latest request posts results.
     */
    fun fetchMatchesByTournamentId() {
        Umeng.onEventObject(
            eventId = "match_detail_fetch_more_matches",
            label = MatchDetailViewModel::class.java.simpleName
        )
        checkIfJobCancelled("job_events_by_tournament_id")
        this.eventsAndMarketsJob =
            viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
                // foldExpandStatus below is false only for non-null data that did not come from
                // the network (for example, local data). For network data or null it is true.
                App.serviceLocator.fetchEventsAndMarkets(
                    DataManager.getCurrentPlatformIdentifier(),
                    eventsAndMarketsRequest,
                    if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT,
                ).collect { data ->
                    val foldExpandStatus = !(data != null && !data.fromNetwork)

                    // 过滤
                    val filteredList = (DataManager.getOrCreate().sportStorage as SportDataRepository).flatenMatches(data)

                    // The first Success argument is null here; the second carries the fold flag
                    // together with the list flattened by the repository.
                    emitUiState(
                        showSuccess = Event(
                            Success(
                                null,
                                Pair(
                                    foldExpandStatus,
                                    filteredList
                                )
                            )
                        )
                    )
                }
            }
    }

    internal fun transferMoneyToPlatformByName(name: String) {
        viewModelScope.launch {
            QYApp.serviceLocator.fetchHomePageApis(
                com.norvonor.runtime.components.network.data.request.HomePageApis.createStartWebGameUrlAndTransferBalanceRequest(
                    "",
                    "",
                    name
                )
            ) {
            }
                .catch { }
                .filterNotNull()
                .collect {

                }
        }
    }

    /**
     * delay is in milliseconds. The login check runs before the wait, so a logged-out user gets no
     * request at all.
     */
    fun fetchUserTotalBalance(delay: Long = 0) {

        viewModelScope.launch {

            if (!App.get().isLoggedIn) {
                return@launch
            }

            delay(delay)

            // Both the service's error callback and the flow's catch report the failure through
            // toast. Null results are filtered out before updateUserInfo sees them.
            QYApp.serviceLocator.fetchHomePageApis(
                com.norvonor.runtime.components.network.data.request.HomePageApis.createUserInfoRequest()
            ) {
                toast(it?.message)
            }
                .catch { toast(it.message) }
                .filterNotNull()
                .collect {
                    updateUserInfo(it)
                }
        }
    }

    // 用于不重复Toast
    val toastEvent = MutableLiveData<Event<String>>()
}
