/*
 * Shows a refreshable list of league headers and event rows and keeps it current with two tagged
 * polls, one for events and markets and one for the sport category menu. Fetches go through
 * QuickSelectViewModel, and results reach the list through applyDataWithTimeFilter, which flattens
 * expand groups into the adapter's models. While the user drags the list, a polled result the
 * model holds is applied only once scrolling stops. Each time the view reaches RESUMED both polls
 * are resumed or started, and each tick runs only while the window has focus and the network is
 * connected. A pull-to-refresh or load-more pauses the events poll and resumes it after a delay,
 * and the platform-specific MatchQuickUiHelper decides menu selection and paging.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.components.bindables.BindingFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.blankj.utilcode.util.NetworkUtils
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentQuickSelectBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.matches.decoration.MatchListItemDecoration
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.animation.CustomItemAnimator
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.statelayout.Status
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.utils.isWithin10s
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickSelectFragment : Hilt_QuickSelectFragment<FragmentQuickSelectBinding>(R.layout.fragment_quick_select) {


    /**
     * Assigned in initAdapter from onViewCreated; reading it earlier, for example through
     * applyDataWithTimeFilter, throws because a lateinit property is still unset.
     */
    lateinit var adapter: BindingAdapter
    internal val model: QuickSelectViewModel by viewModels()
    /**
     * Owned by the fragment and reused across view recreation; initAdapter clears it before
     * attaching it, so holders from an earlier view are not reused.
     */
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }
    /**
     * Lazily created once per fragment, so it outlives the view; this is why the polling functions
     * check for a paused or existing tag before building a new poll.
     */
    private val pollingHandler by lazy { PollingHandler() }
    val handler: WeakHandler by lazy { WeakHandler() }
    internal var singleBetDialog: SingleBetDialogFragment? = null
    /**
     * Chosen by the current platform identifier through UiHelperFactory and then cast, so the cast
     * throws if the factory returns a different helper type.
     */
    internal val uiHelper: MatchQuickUiHelper by lazy {
        UiHelperFactory.createHelper(DataManager.getCurrentPlatformIdentifier(), this) as MatchQuickUiHelper
    }
    var lastClickBetItemTime: Long = 0
    var isBeginnerMode: Boolean = false

    /**
     * Holds the latest delayed-resume job; refresh and load-more cancel it before creating a new
     * one, so only one pending resume exists at a time.
     */
    private var apiEventsDelayJob: Job? = null
    private var apiAllMenuDelayJob: Job? = null

    companion object {
        /** How long polling stays paused after an event row is clicked. */
        private const val POLLING_INTERVAL_AFTER_EVENT_CLICK_MILLES = 5_000L

        fun create(): QuickSelectFragment {
            return QuickSelectFragment()
        }
    }

    /**
     * Keeps model.windowHasFocus in step with the fragment: onPause clears it, and onResume posts
     * the check to the view's queue, doing nothing if there is no view yet. focusHandled makes the
     * handling run at most once per resume.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        private var focusHandled = false
        override fun onPause(owner: LifecycleOwner) {
            model.windowHasFocus.set(false)
            focusHandled = false
        }

        override fun onResume(owner: LifecycleOwner) {
            view?.post {
                tryHandleWindowFocus(this@QuickSelectFragment)
            }

        }

        // A fragment that is not added, is detached or is hidden does not trigger the fetches in
        // handleWindowFocus.
        private fun tryHandleWindowFocus(fragment: QuickSelectFragment) {
            if (fragment.isAdded && !fragment.isDetached && !fragment.isHidden && !focusHandled) {
                focusHandled = true
                fragment.handleWindowFocus()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes the fragment lifecycle, not the view's, so it survives view recreation; it is
        // removed again in onDestroy.
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Data-bound expressions in the layout observe LiveData with the view lifecycle, so their
        // updates stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is bound before listener and observer run, because their callbacks call
        // uiHelper.loadEvents and selectMenuItem and the polls start from observer.
        uiHelper.bind(this@QuickSelectFragment)
        initAdapter()
        listener()
        observer()
    }

    override fun onStop() {
        super.onStop()
        // Ends any refresh animation that is still running when the screen stops. The bet dialog
        // is dismissed allowing state loss because onStop can run after the state has been saved.
        if (binding.page.isRefreshing) {
            binding.page.finish()
        }
        singleBetDialog?.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both tagged polls with the view, because their tick bodies call into the model
        // and the binding-backed UI.
        cancelAllLooperAndJobs()

        uiHelper.clear()
    }

    override fun onDestroy() {
        // 清除Handler中的所有回调和消息，防止内存泄漏
        handler.removeCallbacksAndMessages(null)
        lifecycle.removeObserver(lifecycleObserver)

        uiHelper.clear()
        // Cancels whatever polls the handler still holds, then both delay jobs, before the
        // fragment itself is destroyed.
        pollingHandler.run {
            cancelAll()
        }
        apiAllMenuDelayJob?.cancel()
        apiEventsDelayJob?.cancel()

        super.onDestroy()
    }

    private fun cancelAllLooperAndJobs() {
        pollingHandler.cancel(this@QuickSelectFragment, "polling_rolling_event_api")
        pollingHandler.cancel(this@QuickSelectFragment, "polling_sport_category_menu_api")
    }

    /**
     * Null or empty input clears the rows; otherwise expand groups are flattened first. Example:
     * [League A, ExpandItem(sub=[Event 1, Event 2]), Event 3] becomes [League A, Event 1, Event 2,
     * Event 3].
     */
    internal fun applyDataWithTimeFilter(originalData: List<Any>?) {
        if (!originalData.isNullOrEmpty()) {
            val processedData = flattenAndFilterExpandItems(originalData)
            adapter.models = processedData
        } else {
            adapter.models = emptyList<Any>()
        }
    }

    /**
     * Runs block only when the receiver is a MatchDetailActivity; a null or different activity is
     * ignored.
     */
    internal fun FragmentActivity?.asMatchDetailActivity(block: (MatchDetailActivity) -> Unit) {
        (this as? MatchDetailActivity)?.let(block)
    }

    /**
     * Keeps only EventUiModel and LeagueUiModel rows, in input order. An
     * EventsAndMarketsExpandItem contributes its matching sub-items in its place, a null sublist
     * contributes nothing, and other types, including an expand item nested in a sublist, are
     * dropped.
     */
    private fun flattenAndFilterExpandItems(originalData: List<Any>): List<Any> {
        val result = mutableListOf<Any>()
        originalData.forEach { item ->
            if (item is EventsAndMarketsExpandItem) {
                // 展开包含的所有元素
                item.itemSublist?.forEach { sub ->
                    if (sub is EventUiModel
                        || sub is LeagueUiModel
                    ) result.add((sub))
                }
            } else if (item is EventUiModel
                || item is LeagueUiModel
            ) {
                // 非展开 item 直接过滤
                result.add((item))
            }
        }
        return result
    }

    /**
     * Stores isLoadMore on the model before the request, then sends the model's stored
     * rollingEventsRequest with a callback that carries autoRefreshAnimation and this fragment.
     * With the defaults it asks for 50 rows, without pull-to-refresh and without the refresh
     * animation.
     */
    fun fetchEventsAndMarketApi(
        isPolling: Boolean,
        isLoadMore: Boolean,
        isPullToRefresh: Boolean = false,
        autoRefreshAnimation: Boolean = false,
        pageSize: Int = 50
    ) {
        model.isLoadMore = isLoadMore
        model.fetchEventsAndMarkets(
            model.rollingEventsRequest,
            isPolling,
            isLoadMore,
            isPullToRefresh,
            pageSize,
            FetchEventsAndMarketApiCallback(autoRefreshAnimation, this)
        )
    }

    /**
     * Falls back to the model's stored sportCategoryRequest when no request is passed, which is
     * how each menu poll tick calls it.
     */
    fun fetchSportCategoryApi(requestAll: ISportCategoryRequest? = null, polling: Boolean = false) {
        model.fetchMenu(requestAll ?: model.sportCategoryRequest, polling)
    }

    /**
     * requestLayout runs in every case. Load-more jumps to the top row after a 100 ms post, giving
     * that layout time to run, pull-to-refresh scrolls at once, and a poll leaves the position
     * alone.
     */
    internal fun handleScrollToPosition(isPullToRefresh: Boolean, isLoadMore: Boolean) {
        val layoutManager = binding.list.layoutManager as? LinearLayoutManager
        binding.list.requestLayout()
        if (isLoadMore) {
            binding.list.postDelayed({
                layoutManager?.scrollToPositionWithOffset(0, 0)
            }, 100)
        } else if (isPullToRefresh) {
            binding.list.scrollToPosition(0)
        }
    }

    /**
     * 窗口获得焦点后，在10秒内不再触发事件和市场数据接口调用
     */
    private fun handleWindowFocus() {
        // Runs in the view lifecycle scope, so it is cancelled with the view. The focus flag is
        // set first, so poll ticks pass ifOnForegroundState from now on.
        viewLifecycleOwner.lifecycleScope.launch {
            model.windowHasFocus.set(true)

            // Skips both fetches when isWithin10s holds for the last events request time, so a
            // quick pause and resume does not repeat a fresh request.
            if (!model.lastRequestEventsApiTime.get().isWithin10s()) {
                fetchSportCategoryApi(model.sportCategoryRequest)
                refresh()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun ifOnForegroundState(): Boolean {
        return model.windowHasFocus.get() && NetworkUtils.isConnected()
    }

    private fun initAdapter() {
        binding.list.addItemDecoration(MatchListItemDecoration())
        binding.list.itemAnimator = CustomItemAnimator()
        // 禁用默认预加载
        binding.page.preloadIndex = -1
        // 禁用自动加载更多
        binding.page.setEnableAutoLoadMore(false)
        // 启用过度滚动
        binding.page.setEnableOverScrollDrag(true)
        // 设置内容不满时不触发加载更多
        binding.page.setEnableLoadMoreWhenContentNotFull(false)

        // Keeps up to 10 off-screen holders attached to the list before they pass to the pool.
        binding.list.setItemViewCacheSize(10)
        // 清空并设置复用池
        recycledViewPool.clear()
        binding.list.setRecycledViewPool(recycledViewPool)

        // While isScrolling is set, the model may hold the latest polled result instead of
        // replacing the rows. When the list returns to idle, that held result, if any, is applied
        // once and cleared. A drag sets the flag, and settling keeps it set until idle.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && model.isScrolling) {
                    // 从非 IDLE 变成 IDLE
                    model.isScrolling = false
                    model.latestEventsAndMarketsUiModelFromPolling?.run {
                        applyDataWithTimeFilter(items)
                    }
                    model.latestEventsAndMarketsUiModelFromPolling = null
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !model.isScrolling) {
                    // 开始拖动时，认为开始滚动
                    model.isScrolling = true
                }
            }
        })

        // League rows use a fixed layout, while event rows get their layout per item from
        // MatchLayoutSelector. Binding, normal clicks and debounced league-title clicks are
        // handled by classes that receive this fragment.
        adapter = binding.list.linear().setup {
            expandAnimationEnabled = false

            addType<LeagueUiModel>(R.layout.item_match_list_league_title)
            addType<EventUiModel>(MatchLayoutSelector(this@QuickSelectFragment))

            onBind(OnBindHandler(this@QuickSelectFragment))

            // 普通点击事件
            onClick(R.id.container, R.id.action_favourite, block = QuickSelectItemClick(this@QuickSelectFragment))

            // 防连击处理
            onFastClick(R.id.action_league_title, block = QuickSelectItemFastClick(this@QuickSelectFragment))
        }
    }


    private fun listener() {
        // Pull-to-refresh cancels any pending delayed resume, pauses the events poll and lets the
        // helper decide whether this counts as a pull. It then fetches the first page with the
        // refresh animation.
        binding.page.onRefresh {
            apiEventsDelayJob?.cancel()
            pauseAndDelayResumePolling("polling_rolling_event_api")

            val isPullToRefresh = uiHelper.loadEvents(false)
            fetchEventsAndMarketApi(
                isPolling = false,
                isLoadMore = false,
                isPullToRefresh = isPullToRefresh,
                autoRefreshAnimation = true
            )
        }

        // Load-more follows the same pause pattern; the helper's Boolean result is ignored here,
        // and the model is told this is a load-more fetch.
        binding.page.onLoadMore {
            apiEventsDelayJob?.cancel()
            pauseAndDelayResumePolling("polling_rolling_event_api")

            uiHelper.loadEvents(true)
            fetchEventsAndMarketApi(
                isPolling = false,
                isLoadMore = true,
            )
        }

        // Clears the rows whenever the page switches to its content state.
        binding.page.onContent {
            adapter.models = emptyList()
        }

        // Proceeds only when the helper accepts the selection. A running refresh or load-more is
        // then closed as failed, the live collapse set of the current tab is emptied, and the
        // model refreshes events through the page.
        binding.sportCategory.onItemClick = { id, pos, menuIndex, menuId ->
            if (uiHelper.selectMenuItem(menuIndex, menuId)) {
                this.restoreUiState(page = binding.page)
                // 重置折叠状态为默认值
                resetPageExpandCollapseState()
                model.refresh("events_api", binding.page)
            }
        }
    }

    /**
     * Ending a running refresh with hasMore false leaves no further page to load.
     */
    internal fun noMoreData() {
        binding.page.apply {
            showEmpty()
            if (isRefreshing) {
                finish(hasMore = false)
            }
        }
    }

    private fun observer() {
        // The tag includes the platform identifier, so each platform registers under its own tag.
        // Each combo size change is forwarded to the host activity's float view.
        DataManager.getOrCreate().oddsStorage.observerComboSizeChangedWithTag(
            "QuickSelectFragment_" + DataManager.getCurrentPlatformIdentifier()
        ) { size ->
            activity.asMatchDetailActivity { activity ->
                activity.comboFloatViewRefresh(size)
            }
        }

        // Each pass into RESUMED resumes or starts both polls. Polls are not stopped on leaving
        // RESUMED; their ticks are skipped instead, because onPause clears the focus flag.
        viewLifecycleOwner.lifecycleScope.launch {
            this@QuickSelectFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pollingEventsMarketsApi()
                pollingMarketsMenuApi()
            }
        }



        // Each collector has its own coroutine, so one suspending observe call cannot hold up the
        // others; all stop below STARTED and start again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            this@QuickSelectFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@QuickSelectFragment.observeUiForDisplay()
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            this@QuickSelectFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@QuickSelectFragment.observeOddsIndex()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@QuickSelectFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@QuickSelectFragment.observeBeginnerMode()
            }
        }
    }

    /**
     * Clears isQuickLoading, which refresh sets and showEmpty also clears.
     */
    internal fun pageLoadingFinish() {
        if (binding.page.isRefreshing) {
            binding.page.finish()
        }
        model.isQuickLoading = false
    }

    /**
     * The period and initial delay are in seconds, so by default the first tick comes 5 s after
     * start and then every 10 s. A paused tag is resumed, and an existing unpaused tag returns
     * early, so a repeated RESUMED pass does not build a second poll under the same tag.
     */
    private fun pollingEventsMarketsApi(period: Long = 10, initialDelay: Long = 5) {
        if (pollingHandler.isPaused(
                this@QuickSelectFragment, "polling_rolling_event_api"
            )
        ) {
            // 如果是暂停状态，恢复轮询
            resumePolling("polling_rolling_event_api")
        } else {
            // 如果不存在这个标签，创建新的轮询
            if (pollingHandler.containsTag("polling_rolling_event_api")) return

            pollingHandler.newBuilder(this@QuickSelectFragment, "polling_rolling_event_api")
                .accept {
                    if (ifOnForegroundState()) {
                        // Poll fetches are never load-more and keep the default page size of 50.
                        fetchEventsAndMarketApi(isPolling = true, isLoadMore = false)
                    }
                }.period(period, initialDelay, TimeUnit.SECONDS)
                .start()
        }
    }

    /**
     * Follows the events poll pattern with a 30 s period after a 5 s start; each tick fetches the
     * menu with the model's stored request.
     */
    private fun pollingMarketsMenuApi(period: Long = 30, initialDelay: Long = 5) {
        if (pollingHandler.isPaused(
                this@QuickSelectFragment, "polling_sport_category_menu_api"
            )
        ) {
            // 如果是暂停状态，恢复轮询
            resumePolling("polling_sport_category_menu_api")
        } else {
            // 如果不存在这个标签，创建新的轮询
            if (pollingHandler.containsTag("polling_sport_category_menu_api")) return

            pollingHandler.newBuilder(this@QuickSelectFragment, "polling_sport_category_menu_api")
                .accept {
                    if (ifOnForegroundState()) {
                        fetchSportCategoryApi()
                    }
                }.period(period, initialDelay, TimeUnit.SECONDS)
                .start()
        }
    }

    /**
     * 重置页面的展开折叠状态
     */
    private fun resetPageExpandCollapseState() {
        // The tab index comes from getSelectedCount; only that tab's live collapse set is reset,
        // and its not-started set is kept.
        val currentTabIndex = uiHelper.getSelectedCount()
        model.collapsedLiveSet[currentTabIndex] = hashSetOf()
    }

    /**
     * Closes a running refresh or load-more as unsuccessful so that a new request can start; any
     * other state is left as it is.
     */
    private fun restoreUiState(page: PageRefreshLayout) {
        // 恢复Loading状态
        if (page.state == RefreshState.Refreshing) {
            page.finishRefresh(false)
        } else if (page.state == RefreshState.Loading) {
            page.finishLoadMore(false)
        }
    }

    private fun resumePolling(tag: String) {
        pollingHandler.resume(this@QuickSelectFragment, tag)
    }

    internal fun setEnableLoadMore(enable: Boolean) {
        binding.page.setEnableLoadMore(enable)
    }

    /**
     * hasMore defaults to true, so load-more stays available unless a caller passes false.
     */
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        return binding.page.showContent(hasMore, tag)
    }

    /**
     * Reads the league rows now in the adapter and checks, for the current tab, whether every live
     * league key and every not-started league key is in its collapsed set, a missing set counting
     * as empty. It returns early when there are no models or no league rows.
     */
    internal fun updateGlobalExpandCollapseState() {
        val currentPageTabIndex = uiHelper.getSelectedCount()
        // 获取当前页面状态
        val items =
            adapter.models?.filterIsInstance<LeagueUiModel>()
                ?: return // 为 null 则直接退出（不刷新 UI）
        if (items.isEmpty()) return

        // 未开赛折叠状态
        val collapsedNotStartedSet = model.collapsedNotStartedSet[currentPageTabIndex] ?: hashSetOf()
        // 走地折叠状态
        val collapsedLiveSet = model.collapsedLiveSet[currentPageTabIndex] ?: hashSetOf()

        val liveleagues = items.filter { it.isLiveGroup }
        val notStartedleagues = items.filter { !it.isLiveGroup }

        val allCollapsedLive = if (liveleagues.isNotEmpty()) {
            liveleagues.all { it.key in collapsedLiveSet }
        } else {
        }
        val allCollapsedNotStarted = if (notStartedleagues.isNotEmpty()) {
            notStartedleagues.all { it.key in collapsedNotStartedSet }
        } else {
        }
    }

    /**
     * Re-anchors the part-score block and the spacer. Three rows pin the score to the item view's
     * bottom with a 15dp margin and put the spacer below the item view. Two rows put the score
     * below the item view with a 10dp top margin and the spacer below ll_part_scores.
     */
    internal fun updatePartScoresUI(showThreeRows: Boolean, partScore: ConstraintLayout, spaceView: View) {
        val params = partScore.layoutParams as ConstraintLayout.LayoutParams
        val spaceParams = spaceView.layoutParams as ConstraintLayout.LayoutParams

        // 清除 partScore 布局的垂直约束条件
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        // Both vertical anchors are unset first, so switching modes never leaves the previous
        // constraint in place.
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        spaceParams.topToBottom = ConstraintLayout.LayoutParams.UNSET

        if (showThreeRows) {
            params.bottomToBottom = R.id.event_item_view
            params.bottomMargin = SmartUtil.dp2px(15f)
            spaceParams.topToBottom = R.id.event_item_view // space 跟随在表头下方
        } else {
            // 两行
            params.topToBottom = R.id.event_item_view
            params.topMargin = SmartUtil.dp2px(10f)
            spaceParams.topToBottom = R.id.ll_part_scores  // space 跟随在比分（两行）下方
        }

        // Assigning layoutParams again makes each view re-layout with the changed constraints.
        partScore.layoutParams = params
        spaceView.layoutParams = spaceParams
    }

    /**
     * Pauses the tagged poll now and resumes it after the 5 s
     * POLLING_INTERVAL_AFTER_EVENT_CLICK_MILLES wait, counted only while the fragment is RESUMED.
     * Leaving RESUMED cancels the wait, and returning starts the full delay again. The job runs in
     * the fragment's lifecycleScope, not the view's.
     */
    fun pauseAndDelayResumePolling(tag: String) {
        pollingHandler.pause(this, tag)
        apiEventsDelayJob = lifecycleScope.launch {
            this@QuickSelectFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The platform (and its account) is captured before the delay. If it changed
                // during the wait, resuming is skipped, because the tag's polling belongs to the
                // previous one.
                val previousAccount = DataManager.getCurrentPlatformIdentifier()
                delay(POLLING_INTERVAL_AFTER_EVENT_CLICK_MILLES)
                /**
                 * 延迟后，检查用户帐号是否发生变化
                 * 若帐号已切换，说明之前的轮询任务已被清除，无需恢复
                 */
                if (DataManager.getCurrentPlatformIdentifier() != previousAccount) return@repeatOnLifecycle
                resumePolling(tag)
            }
        }
    }

    /**
     * Reloads the rows as a poll after a favourite change, so they show the favourites that the
     * server now holds.
     */
    internal fun syncFavourite() {
        fetchEventsAndMarketApi(isPolling = true, isLoadMore = false)
    }

    /**
     * page.refresh fires the onRefresh callback set in listener; the quick-loading flag stays set
     * until pageLoadingFinish or showEmpty clears it.
     */
    fun refresh() {
        binding.page.refresh()
        model.isQuickLoading = true
    }

    fun showEmpty() {
        // Switches to empty only when the state layout is not already empty; the loading flag is
        // cleared either way.
        if (binding.state.status != Status.EMPTY) binding.page.showEmpty()
        model.isQuickLoading = false
    }

    fun updateSportCategoryData(
        liveCategory: List<SportCategory.Item>, platformIdentifier: PlatformIdentifier
    ) {
        binding.sportCategory.updateData(liveCategory, platformIdentifier)
    }

}
