/*
 * Shows one platform's sports events and markets as a paged list, with sport, market-type, league
 * and date tabs, a combo-bet float button, an unsettled-slip badge and a maintenance screen.
 * onViewCreated reads the platform name from the arguments, resolves the DataManager and UI
 * helper, then wires listeners, ViewModel collectors and the BRV adapter; loaded items reach the
 * list through applyDataWithTimeFilter, which flattens group items. Background refresh runs as
 * PollingHandler tasks tagged "<platformName>_<constant>", and every tick fetches only while the
 * fragment is resumed and model.windowHasFocus is true. That focus flag is raised in
 * handleWindowFocus after each resume and cleared on pause; it also gates odds clicks.
 * Expand/collapse state is kept per tab position in sets on the model and per title in this
 * fragment's champions maps.
 */
package com.norvonor.sport.ui.pages.matches

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.event.AddOrRemoveCollectMatchEvent
import com.norvonor.runtime.event.NotLoggedInEvent
import com.norvonor.runtime.event.UnsettledBettingSlipUpdateEvent
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sharedui.vm.AppSharedViewModel
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchListBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.extension.android.app.animateFlyToFloatView
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.widget.ChampionsLeagueItemView
import com.norvonor.sport.ui.pages.matches.decoration.MatchListItemDecoration
import com.norvonor.sport.ui.pages.matches.widget.DateFilterAdapter
import com.norvonor.sport.ui.pages.matches.widget.SportTypeView
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.norvonor.sport.ui.utils.ComboFloatViewClickHandler
import com.norvonor.sport.ui.utils.UnsettledBettingSlipChecker
import com.norvonor.sport.ui.utils.getDataStoreFileNameSafe
import com.skydoves.bundler.Bundler
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.animation.CustomItemAnimator
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.Status
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.isWithin
import com.welvarix.sport.sdk.core.network.utils.isWithin10s
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import com.welvarix.sport.sdk.core.network.work.isFileExistsInInternalStorage
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/** 体育列表页 */
@AndroidEntryPoint
class MatchListFragment : Hilt_MatchListFragment<FragmentMatchListBinding>(R.layout.fragment_match_list) {

    /** 字体 - 常规 */
    private val regularFont: Typeface? by lazy {
        // Resolved on first use; if the fragment has no context at that moment the font stays
        // null, and setSortButtonState then assigns a null typeface, which TextView treats as the
        // default one.
        context?.let { ResourcesCompat.getFont(it, R.font.pingfang_regular) }
    }

    /** 字体 - 加粗 */
    private val boldFont: Typeface? by lazy {
        context?.let { ResourcesCompat.getFont(it, R.font.pingfang_medium) }
    }

    /** 管理 - 体育数据 */
    lateinit var dataManager: DataManager
    /**
     * Fragment-scoped, so each MatchListFragment instance keeps its own loading flags, requests,
     * focus flag and collapse sets.
     */
    internal val model: MatchListViewModel by viewModels()

    /** 全局共享的 ViewModel，作用域为宿主 Activity */
    internal val appSharedVM: AppSharedViewModel by viewModels(ownerProducer = { requireActivity() })

    /** ui - 交互辅助 */
    lateinit var uiHelper: MatchListUiHelper

    /** 管理 - 轮询保持 */
    private val pollingHandler: PollingHandler by lazy { PollingHandler.getInstance() }

    /** 管理 - 顶部时间菜单任务 */
    internal var apiAllMenuDelayJob: Job? = null

    /** 管理 - 盘口数据任务 */
    internal var apiEventsDelayJob: Job? = null

    /** 新手模式 */
    internal var isBeginnerMode = false

    /** 体育内容-适配器 */
    lateinit var adapter: BindingAdapter

    /** 锦标赛-适配器 */
    lateinit var championsAdapter: BindingAdapter

    /** 锦标赛 - 展开状态 */
    internal val championsExpandState = mutableMapOf<String, Boolean>()

    /** 锦标赛 - 展开状态的临时备份 */
    private var tempExpandState: Map<String, Boolean>? = null

    /** 锦标赛 - 标题折叠状态 */
    internal val championsTitleCollapsedState = mutableMapOf<String, Boolean>()

    /** 时间筛选状态（小时） */
    var selectedTimeFilterHours = 3

    /** 在时间过滤之前缓存原始数据 */
    internal var originalEventsData: List<Any>? = null

    /** 记录上次点击盘口时间 */
    internal var lastClickBetItemTime: Long = 0L

    /** 页面级 - 对象复用回收池 */
    internal val recycledViewPool: RecyclerView.RecycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /** Handler ： 异步回到主线程 */
    val handler: WeakHandler by lazy { MatchListHandlerFactory() }

    /** 单一投注 */
    internal var singleBetDialog: SingleBetDialogFragment? = null

    /** 串关 */
    private var comboBetDialog: ComboBetDialogFragment? = null

    /** 维护数据 */
    internal var showMaintain: Boolean = false
    /**
     * Copied from model.maintenanceState together with maintenanceTime each time the maintenance
     * observer fires; showMaintain also blocks event polling and opening match details.
     */
    internal var maintainMessage: String? = null
    internal var maintenanceTime: String? = null

    /**
     * Converted to pixels in onScrolled by multiplying by display density, e.g. density 3.0 gives
     * 600 px.
     */
    private val scrollThreshold = 200 // 滚动阈值（单位：dp）

    /** 累积的滚动距离（像素） */
    private var accumulatedScrollDistance = 0

    /** Opens the detail and search pages; their result comes back to [onActivityResult]. */
    internal val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    /** ARouter 注入的请求参数 */
    @Autowired(name = "marketsRequest")
    lateinit var request: Serializable

    /** 分页列表 手势滑动监听 */
    var onScrollListener: OnMatchListScrollListener? = null

    // 接口: 监听点击"返回"按钮, 由外层设置
    var onWebUrlBackListener: OnWebUrlBackListener? = null

    // 生命周期观察者 - 处理窗口焦点逻辑
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // Makes checkAndResumeFocus act at most once between a resume and the next pause, because
        // onPause is the only place that resets it.
        private var focusHandled = false

        override fun onResume(owner: LifecycleOwner) {
            // Deferred through the view's message queue; when the view is already gone there is
            // nothing to post and focus is not handled on this resume.
            view?.post {
                checkAndResumeFocus()
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            // With focus cleared, every polling tick skips its request and odds clicks on
            // champions items are ignored until handleWindowFocus sets it again.
            model.windowHasFocus.set(false)
            focusHandled = false
        }

        private fun checkAndResumeFocus() {
            // Hidden, detached or not-added fragments skip the check without marking it handled,
            // so a later resume can still handle focus.
            if (isAdded && !isDetached && !isHidden && !focusHandled) {
                focusHandled = true

                // 当前选中的平台是否就是本页面的平台
                val currentPlatform = PlatformStateManager.getCurrentPlatform()
                // Compares the globally selected platform's gameCode with this page's platform
                // name; a null current platform never matches.
                val isCurrentPlatform = currentPlatform?.gameCode == model.platformName

                // Both conditions must hold, so a fragment resumed behind another ViewPager2 page
                // does not restart its refresh or set focus.
                if (checkIfCurrentPageInViewPager() && isCurrentPlatform) {
                    handleWindowFocus()
                }
            }
        }
    }

    /** 日期筛选 - 适配器 */
    val dateTabsAdapter: DateFilterAdapter by lazy {
        // The action captures the platform name when the adapter is first built, so the first
        // access must come after onViewCreated has set model.platformName.
        val platformName = model.platformName
        DateFilterAdapter(DateTabSelectAction(this, platformName))
    }

    /** 锦标赛 - 点击赔率：打开单一投注 */
    val onChampionsLeagueOddItemClickCallback: ((View, ChampionsLeagueItemView) -> Unit)? =
        callback@{ _, target ->
            if (model.windowHasFocus.get()) {
                // Vibrates on every click that arrives with focus, even when the item has no bet
                // item and nothing else happens.
                VibrationManager.performClickVibration()
                if (target.betItem == null) {
                    return@callback
                }
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks closer than 250 ms apart are refused: a click at 1000 ms and another at
                // 1200 ms gives a difference of 200, so the second one only shows the warning
                // toast.
                if (currentTimeMillis - lastClickBetItemTime > 250L) {
                    // Focus is dropped before the dialog opens so further taps and polling ticks
                    // do nothing until windowHasFocus is set true again.
                    model.windowHasFocus.set(false)
                    lastClickBetItemTime = currentTimeMillis
                    // The second argument is true whenever the stored odds type is not the EU
                    // type.
                    val betInfoRequest = uiHelper.createBetInfoRequest(
                        target.betItem!!,
                        !dataManager.sportStorage.isEUOddsType(),
                    )
                    // A dialog that is still visible blocks creating a second one.
                    if (singleBetDialog != null) {
                        val dialog = singleBetDialog
                        if (dialog == null || dialog.isVisible) {
                            return@callback
                        }
                    }
                    singleBetDialog = SingleBetDialogFragment.newInstance(
                        dataManager.platformIdentifier,
                        false,
                        false,
                        betInfoRequest,
                    )
                    // The dismiss callback gets this fragment so it can act on the page when the
                    // bet dialog closes.
                    singleBetDialog?.dismissCallback = SingleBetDismissCallback(this)
                    singleBetDialog?.show(parentFragmentManager, SingleBetDialogFragment::class.java.name)
                } else {
                    // Reached only for clicks inside the 250 ms window.
                    ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
                }
            }
        }

    companion object {
        /** Intent extra - 筛选页返回的联赛 ID 列表 */
        const val REQUEST_DATA_FOR_COMPETITION_IDS_FILTER = "request_data_for_competition_ids_filter"

        /**
         * Stores the identifier's name string under "platformIdentifier"; onViewCreated reads that
         * key back and throws IllegalStateException if it is missing.
         */
        fun newInstance(platformIdentifier: PlatformIdentifier): MatchListFragment {
            val fragment = MatchListFragment()
            // The Bundler builds an Intent whose extras become the fragment arguments.
            val bundler = Bundler().apply {
                +("platformIdentifier" to platformIdentifier.name)
            }
            fragment.arguments = bundler.intent.extras
            return fragment
        }

        /** 体育 - 盘口类型轮询任务 */
        const val POLLING_MARKET_TYPE_API = "polling_market_type_api"

        /** 体育 - 赛事数据轮询任务 */
        const val POLLING_EVENTS_AND_MARKETS_API = "polling_events_and_markets_api"

        /** 体育 - 公告轮询任务 */
        const val POLLING_ANNOUNCEMENT_API = "polling_announcement_api"

        /** 体育 - Banner轮询任务 */
        const val POLLING_BANNER_API = "polling_banner_api"

        /** 系统 - 维护状态轮询任务 */
        const val POLLING_UNDER_MAINTENANCE_APIS = "polling_under_maintenance_apis"

        /** 系统 - 必要配置轮询任务 */
        const val POLLING_NECESSARY_CONFIGURATION_APIS = "polling_necessary_configuration_apis"

        /**
         * Tag names for single jobs, alongside the polling tags above; polling tags are always
         * prefixed with the platform name and an underscore.
         */
        const val JOB_EVENTS_FAVOURITE_API = "job_events_favourite_api"

        const val JOB_SPORT_CATEGORY_MENU = "job_sport_category_api"

        const val JOB_EVENTS_AUTOMATICALLY_ACCEPT_ODDS_CHANGED = "job_events_automatically_accept_odds_changed"
    }

    // ========== 公共方法 ==========

    /**
     * 获取 Tabs
     */
    fun getSportTabs(): SportTypeView {
        return binding.tabsSportType
    }

    /**
     * 时间Tab
     */
    fun getDateTabs(): RecyclerView {
        return binding.tabsDateType
    }

    /**
     * 日期筛选
     */
    fun getDateTabsButton(): ImageView {
        return binding.viewFunctions.actionDateFilter
    }

    /**
     * 数据更新后滚动列表：加载更多时延迟滚到顶部，下拉刷新时直接滚到顶部
     */
    fun handleScrollToPosition(isPullToRefresh: Boolean, isLoadMore: Boolean) {
        // Load more wins over pull-to-refresh: when both flags are true only the delayed scroll
        // runs.
        val recyclerView = binding.list
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // Asks for a new layout pass before scrolling so the scroll applies to the freshly set
        // items.
        recyclerView.requestLayout()
        if (isLoadMore) {
            // Delayed 100 ms so it runs after the appended items have been laid out; offset 0 pins
            // item 0 to the top edge.
            recyclerView.postDelayed({ layoutManager?.scrollToPositionWithOffset(0, 0) }, 100)
            return
        }
        if (isPullToRefresh) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * 应用过滤
     */
    internal fun applyDataWithTimeFilter(originalData: List<Any>?) {
        // Only a non-empty list is flattened; null or empty input is assigned unchanged, which
        // clears or empties the list.
        if (originalData != null && originalData.isNotEmpty()) {
            adapter.models = flattenAndHideExpandItems(originalData)
        } else {
            adapter.models = originalData
        }
    }

    /**
     * 是否正在加载，即是否正在加载中
     */
    fun isLoading(): Boolean {
        // Reads the state layout's status, not model.isLoading, so the two can differ while a
        // refresh animation is running.
        return binding.state.status == Status.LOADING
    }

    /**
     * 开始刷新
     */
    fun refresh() {
        // Starts the refresh layout's refresh, which fires the onRefresh block registered in
        // listeners(); model.isLoading marks the request as in flight.
        binding.page.refresh()
        model.isLoading = true
    }

    /**
     * 获取体育Tab
     */
    fun fetchSportCategoryApi(
        requestAll: ISportCategoryRequest? = null,
        polling: Boolean = false,
        filterByDate: Boolean = false,
    ) {
        // An explicit request goes to fetchMenu; without one the model's stored
        // sportCategoryRequest is sent through fetchMenuByType.
        if (requestAll != null) {
            model.fetchMenu(requestAll, polling, filterByDate)
        } else {
            model.fetchMenuByType(
                model.sportCategoryRequest,
                polling,
                filterByDate,
            )
        }
    }

    /**
     * 请求赛事与盘口数据
     */
    fun fetchEventsAndMarketApi(
        isPolling: Boolean,
        isLoadMore: Boolean,
        isPullToRefresh: Boolean = false,
        autoRefreshAnimation: Boolean = false,
        pageSize: Int = 50,
    ) {
        // Stored on the model before the call so code handling the response can tell an appended
        // page from a replacement.
        model.isLoadMore = isLoadMore
        // The trailing lambda receives the outgoing request before it is sent and decides whether
        // to show the loading state.
        model.fetchEventsAndMarkets(
            model.eventsAndMarketsRequest,
            isPolling,
            isLoadMore,
            isPullToRefresh,
            pageSize,
        ) { beforeFetchApi ->
            // 有本地缓存时不显示加载动画
            val hasLocalData = beforeFetchApi.fetchLocalData &&
                App.context.isFileExistsInInternalStorage(
                    beforeFetchApi.getDataStoreFileNameSafe(),
                    "sport_sdk_apis",
                )
            // The list is cleared and the loading view shown only when animation was requested, no
            // cache exists and no load is in flight; setting isLoading stops repeats until
            // pageLoadingFinish or showEmpty resets it.
            if (autoRefreshAnimation && !hasLocalData && !model.isLoading) {
                binding.list.models = null
                binding.page.showLoading(refresh = false)
                model.isLoading = true
            }
        }
    }

    /**
     * 开始进入加载中
     */
    fun showLoading(refresh: Boolean = false) {
        binding.page.showLoading(refresh = refresh)
    }

    /**
     * 设置 - 盘口类型 Tabs
     */
    fun feedMarketTabsUi(model: SportCategoryUiModel) {
        // Only the tab counts are updated from the category model; tab selection stays as it is.
        binding.tabsMarketType.updateTabCounts(model)
    }

    /**
     * 结束加载中
     */
    fun pageLoadingFinish() {
        // Finishes the refresh animation only when one is running, but always clears the model's
        // loading flag.
        val page = binding.page
        if (page.isRefreshing) {
            page.finish()
        }
        model.isLoading = false
    }

    /**
     *  页根据获取数据的情况进行切换唯一有效的布局
     *  param hasMore 是否有更多数据
     */
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        // Besides switching the page to content, makes the sport tabs and the menu row visible
        // again, since showCollectEmpty and maintenance can hide parts of the header.
        binding.page.showContent(hasMore, tag)
        binding.tabsSportType.visible()
        binding.llMenue.visible()
    }

    /** 加载空UI */
    fun showEmpty() {
        // Skips re-entering the empty state when it is already shown, which avoids restarting its
        // animation; the loading flag is reset either way.
        if (binding.state.status != Status.EMPTY) {
            binding.page.showEmpty()
        }
        model.isLoading = false
    }

    /**
     * 重置页面折叠状态
     */
    fun resetPageExpandCollapseState() {
        // The rotation values mean 180f for collapsed and 0f for expanded, and they drive the
        // global expand arrows.
        val model = model
        val tabPosition = uiHelper.getCurrentTabPosition()
        // The live-group collapsed set for the current tab is always emptied, so every live group
        // starts expanded in both branches.
        model.collapsedLiveSet[tabPosition] = HashSet<String>()
        if (uiHelper.hasNoResults()) {
            // 全折叠
            model.allLiveItemCollapsed.set(180f)
            model.allNotStartedItemCollapsed.set(180f)
            model.allExpandedRotationStatus.set(180f)
            model.globalExpandCollapseText.set(getString(R.string.text_expanded))
            model.expandedChampionsLeagueSet[tabPosition] = HashSet<String>()
            championsTitleCollapsedState.clear()
        } else {
            // 全展开
            model.allLiveItemCollapsed.set(0f)
            model.allNotStartedItemCollapsed.set(0f)
            model.allExpandedRotationStatus.set(0f)
            model.globalExpandCollapseText.set(getString(R.string.text_collapsed))
            model.collapsedNotStartedSet[tabPosition] = HashSet<String>()
        }
    }

    /**
     * 停止所有轮询任务
     */
    private fun cancelAllLooperAndJobs() {
        // Cancels four of this platform's polling tasks; announcement and banner tags are not
        // touched here.
        val platformIdentifierName = model.platformName
        pollingHandler.cancel(this, platformIdentifierName + "_" + POLLING_MARKET_TYPE_API)
        pollingHandler.cancel(this, platformIdentifierName + "_" + POLLING_EVENTS_AND_MARKETS_API)
        pollingHandler.cancel(this, platformIdentifierName + "_" + POLLING_UNDER_MAINTENANCE_APIS)
        pollingHandler.cancel(this, platformIdentifierName + "_" + POLLING_NECESSARY_CONFIGURATION_APIS)
    }

    /**
     * 停止当前平台的赛事、盘口类型及必要配置轮询
     */
    private fun clearCurrentPollingTasks() {
        // Unlike cancelAllLooperAndJobs, leaves the maintenance polling task running.
        val platformIdentifierName = model.platformName
        pollingHandler.cancel(this, platformIdentifierName + "_" + POLLING_EVENTS_AND_MARKETS_API)
        pollingHandler.cancel(this, platformIdentifierName + "_" + POLLING_MARKET_TYPE_API)
        pollingHandler.cancel(this, platformIdentifierName + "_" + POLLING_NECESSARY_CONFIGURATION_APIS)
    }

    /** 显示收藏赛事为空的情况 */
    internal fun showCollectEmpty(): Boolean {
        // Reads the market type from the currently selected platform's DataManager, not from this
        // fragment's dataManager field.
        val platformMarket =
            DataManager.getOrCreate(DataManager.getCurrentPlatformIdentifier()).marketTypeName
        // "收藏" is the market name set in the market-type tab listener below; any other name leaves
        // the page untouched and returns false.
        if (TextUtils.equals(platformMarket, "收藏")) {
            showEmpty()
            // 空布局中找到"点击收藏"的 TextView
            binding.state.findViewById<TextView>(R.id.tv_tip_empty)!!.apply {
                text = "点击☆收藏赛事"
                visible()
                debounceClick {
                    // Tapping the hint selects the first market tab, which triggers that tab's
                    // click handling.
                    binding.tabsMarketType.tabsView.getTabAt(0)?.select()
                }
            }
            binding.leagueTypeLine.gone()
            binding.tabsLeagueType.gone()
            // True tells the caller the favourites empty state has been shown, with the league
            // tabs and their divider hidden.
            return true
        } else {
            return false
        }
    }

    /**
     * 检查 是否是登录的
     */
    internal fun isLoggedIn(): Boolean {
        if (!App.get().isLoggedIn) {
            // Posted as a sticky event so a subscriber that registers after this call still
            // receives it.
            EventBus.getDefault().postSticky(NotLoggedInEvent())
            return false
        }
        return true
    }

    /**
     * 存于combo池
     */
    internal fun updateComboViewCount(betItem: BetItem, anchor: View, request: IBetInfoRequest) {
        val storage = dataManager.oddsStorage
        val item = storage.createOddModel(betItem)
        // When checkBeforePut refuses the item nothing is added and no fly animation runs.
        if (storage.checkBeforePut(item)) {
            storage.putInComboPool(item, request)
            animateFlyToFloatView(anchor)
        }
    }

    /** 刷新串关悬浮按钮的数量 */
    internal fun comboFloatViewRefresh() {
        // The count comes from the shared combo pool of this platform's odds storage.
        binding.comboFloatView.refreshCount(dataManager.oddsStorage.getComboPoolCount())
    }

    /** 检查未结算注单并更新红点 */
    internal fun checkUnsettledBettingSlip() {
        val identifier = DataManager.getCurrentPlatformIdentifier()
        // No platform selected means no check at all, so the badge keeps whatever it showed
        // before.
        if (identifier == PlatformIdentifier.NONE) {
            return
        }
        // Bound to the view lifecycle scope, so the check is cancelled when the view is destroyed.
        UnsettledBettingSlipChecker.checkHasUnsettledBettingSlip(identifier, viewLifecycleOwner.lifecycleScope) { hasUnsettled, count ->
            if (isAdded && !isDetached && view != null) {
                // The badge shows the count only for a logged-in user with at least one unsettled
                // slip; every other case hides it.
                if (hasUnsettled && App.get().isLoggedIn && count > 0) {
                    binding.redNumberView.text = count.toString()
                    binding.redNumberView.visibility = View.VISIBLE
                } else {
                    binding.redNumberView.visibility = View.GONE
                }
            }
        }
    }

    /** 转账到对应平台 */
    internal fun handleMoneyTransfer(platformType: PlatformIdentifier) {
        // Only FB and OB trigger a transfer; every other identifier does nothing.
        when (platformType) {
            PlatformIdentifier.FB -> model.transferMoneyToPlatformByName("nfb")
            PlatformIdentifier.OB -> model.transferMoneyToPlatformByName("ob")
            else -> {}
        }
    }

    /** 备份锦标赛展开状态 */
    internal fun saveExpandState() {
        // toMap makes a copy, so later changes to championsExpandState do not alter the backup.
        tempExpandState = championsExpandState.toMap()
    }

    /** 恢复备份的锦标赛展开状态 */
    internal fun restoreExpandState() {
        // Restores only when a backup exists and then drops it, so a second call without a new
        // save does nothing.
        tempExpandState?.let {
            championsExpandState.clear()
            championsExpandState.putAll(it)
            tempExpandState = null
        }
    }

    /** 比分栏：三行显示时贴在赛事底部，否则排在赛事下方 */
    internal fun updatePartScoresUI(showThreeRows: Boolean, partScore: ConstraintLayout, spaceView: View) {
        // Both layout params are cast directly, so the views must sit inside a ConstraintLayout.
        val params = partScore.layoutParams as ConstraintLayout.LayoutParams
        val spaceParams = spaceView.layoutParams as ConstraintLayout.LayoutParams
        // All three constraints are unset first so only the branch's attachment remains.
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        spaceParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        if (showThreeRows) {
            // Three rows: the score bar is pinned to the event item's bottom with a 15 dp margin,
            // and the spacer goes under the event item.
            params.bottomToBottom = R.id.event_item_view
            params.bottomMargin = SmartUtil.dp2px(15f)
            spaceParams.topToBottom = R.id.event_item_view
        } else {
            // Otherwise the score bar sits below the event item with a 10 dp top margin, and the
            // spacer goes under the score bar.
            params.topToBottom = R.id.event_item_view
            params.topMargin = SmartUtil.dp2px(10f)
            spaceParams.topToBottom = R.id.ll_part_scores
        }
        // Reassigning the params makes the views pick up the changed constraints.
        partScore.layoutParams = params
        spaceView.layoutParams = spaceParams
    }

    /** 请求联赛分类 */
    fun fetchLeagueCategoryApi(request: ILeaguesRequest? = null) {
        // Without an argument the model's stored leagueCategoryRequest is sent.
        if (request != null) {
            model.fetchLeagueType(request)
        } else {
            model.fetchLeagueType(model.leagueCategoryRequest)
        }
    }

    /**
     * 串关池为空时立即隐藏悬浮按钮
     */
    fun hideComboFloatViewImmediately() {
        val count = dataManager.oddsStorage.getComboPoolCount()
        // Only hides; a positive count leaves the button as it is.
        if (count <= 0) {
            binding.comboFloatView.gone()
        }
    }

    /** Tabs 初始化中（半透明）时渐显 */
    fun checkIfTabsIniting() {
        // An alpha below 1 marks tabs that are still initialising; they jump to 0.7 and fade to 1
        // after 300 ms, and the date tabs fade to 1 after 500 ms.
        if (binding.tabsSportType.alpha < 1f) {
            binding.tabsSportType.alpha = 0.7f
            binding.tabsSportType.animate().alpha(1f).setStartDelay(300L)
                .setInterpolator(AccelerateInterpolator()).start()
            binding.tabsDateType.animate().alpha(1f).setStartDelay(500L)
                .setInterpolator(AccelerateInterpolator()).start()
        }
    }

    fun setEnableLoadMore(enable: Boolean) {
        // Controls whether the refresh layout accepts the load-more gesture;
        // flattenAndHideExpandItems turns it off for short live groups.
        binding.page.setEnableLoadMore(enable)
    }

    /** 排序按钮状态 */
    fun setupMatchesSortedBy(sortedByTime: Boolean) {
        // The top sort icon and the time action show the selected style when sorting by time; the
        // tournament action shows it in the opposite case.
        val viewFunctions = binding.viewFunctions
        viewFunctions.ivSortBy.setSortButtonState(sortedByTime)
        viewFunctions.actionSortByTime.setSortButtonState(sortedByTime)
        viewFunctions.actionSortByTournament.setSortButtonState(!sortedByTime)
    }

    /** 显示串关悬浮按钮 */
    fun showComboFloatViewWithAnimation(checkComboCountBeforeShow: Boolean = true) {
        // By default the float view shows the current combo pool count with animation; with false
        // it is shown without reading the count.
        if (checkComboCountBeforeShow) {
            val comboPoolCount = dataManager.oddsStorage.getComboPoolCount()
            binding.comboFloatView.refreshCountWithAnimation(comboPoolCount)
        } else {
            binding.comboFloatView.showFloatView()
        }
    }

    /** 更新收藏赛事总数 */
    fun updateCollectMatchesTotalCount(isAddOperation: Boolean) {
        binding.tabsMarketType.adjustFavoriteCount(isAddOperation)
    }

    /** 联赛分类 UI */
    fun updateLeagueCategoryUi(items: List<LeagueUiModel>) {
        val tabsLeagueType = binding.tabsLeagueType
        // An empty list hides and resets the league tabs and their divider and gives the filter
        // bar the plain background.
        if (items.isEmpty()) {
            tabsLeagueType.gone()
            tabsLeagueType.reset()
            binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
            binding.leagueTypeLine.gone()
            return
        }
        tabsLeagueType.visible()
        tabsLeagueType.updateLeagues(items)
        // Posted so leagueList is read after updateLeagues has taken effect; the divider and
        // background follow the resulting list, not the items passed in.
        tabsLeagueType.post {
            val empty = tabsLeagueType.leagueList.isEmpty()
            binding.leagueTypeLine.visibility = if (!empty) View.VISIBLE else View.GONE
            if (!empty) {
                binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_blf10_bg)
            } else {
                binding.viewFilterFunction.filterLayout.setBackgroundResource(R.drawable.shape_common_bg)
            }
        }
    }

    // ========== 重写方法 ==========

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class creates the binding; giving it the view lifecycle owner and the model
        // lets the layout follow observable fields on the model.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = model
        }
        return binding.root
    }

    /**
     * Resets every platform's DataManager, not just this one.
     */
    override fun onDestroy() {
        DataManager.resetAll()

        // 清理Handler资源，防止窗口泄漏
        handler.removeCallbacksAndMessages(null)

        // 移除生命周期观察者
        try {
            // Wrapped because onDestroyView may already have removed the observer.
            lifecycle.removeObserver(lifecycleObserver)
        } catch (e: Exception) {
            // 可能已经移除过了，忽略异常
        }

        // Polling tasks and delayed jobs are stopped and the job fields nulled so no delayed work
        // touches the destroyed fragment.
        uiHelper.clear()
        cancelAllLooperAndJobs()
        apiAllMenuDelayJob?.cancel()
        apiEventsDelayJob?.cancel()
        apiEventsDelayJob = null
        apiAllMenuDelayJob = null
        super.onDestroy()
        // 移除注册的EventBus事件监听器
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The observer is removed here and re-added in onViewCreated when the view is recreated.
     */
    override fun onDestroyView() {
        // 1. 移除生命周期观察者
        lifecycle.removeObserver(lifecycleObserver)

        // 2. 清理 ComboFloatView 的监听器
        dataManager.oddsStorage.removeComboSizeChangedListenerWithTag(
            "MatchListFragment_${model.platformName}"
        )

        // 3. 释放所有 Adapter 引用
        try {
            // Checked because the adapter is lateinit and may not be set if the view never reached
            // initAdapter.
            if (::adapter.isInitialized) binding.list.adapter = null
            binding.tabsDateType.adapter = null
        } catch (e: Exception) {
            // 忽略并继续清理其他资源
        }

        // 4. 移除滚动监听器
        try {
            // Clears the scroll listener from initAdapter and the fling listener from
            // setMaxFlingVelocity.
            binding.list.clearOnScrollListeners()
            binding.list.onFlingListener = null
        } catch (e: Exception) {
            // 忽略并继续
        }

        // 5. 清理所有轮询任务
        cancelAllLooperAndJobs()

        // 6. 清理 UI Helper
        uiHelper.clear()

        // 7. 清理 RecycledViewPool - 防止内存泄漏
        recycledViewPool.clear()

        // 8. 清理 Adapter - 断开与 RecyclerView 的连接
        binding.list.adapter = null

        // super runs last so the binding is still usable by every step above.
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // AutoSize recomputes density with 812 as the design size; false selects the height-based
        // mode.
        AutoSize.autoConvertDensity(activity, 812f, false)
        binding.comboFloatView.post {
            // Posted so the float view has been laid out before its count animation starts.
            showComboFloatViewWithAnimation()
        }
    }

    /**
     * Returns true for "can handle focus" unless the parent's ViewPager2 shows another platform's
     * page.
     */
    private fun checkIfCurrentPageInViewPager(): Boolean {
        return try {
            // 通过反射获取父Fragment中的 ViewPager2
            val parentFragment = parentFragment
            if (parentFragment != null) {
                // Reads the parent fragment's private navItemsViewPager field by reflection; a
                // parent without that field throws and ends in the catch branch.
                val field = parentFragment.javaClass.getDeclaredField("navItemsViewPager")
                field.isAccessible = true
                val viewPager = field.get(parentFragment) as? ViewPager2
                if (viewPager != null) {
                    val currentItem: Int = viewPager.currentItem
                    val platformMatch = when (DataManager.parsePlatformIdentifier(model.platformName)) {
                        // FB owns page 0 and OB page 1; for example OB with currentItem 0 yields
                        // false, and any other platform always yields false.
                        PlatformIdentifier.FB -> currentItem == 0
                        PlatformIdentifier.OB -> currentItem == 1
                        else                 -> false
                    }
                    return platformMatch
                }
            }
            // No parent fragment, or a field that is not a ViewPager2, means the check passes.
            true // 如果不在 ViewPager 中，默认返回 true
        } catch (e: Exception) {
            Timber.tag("MatchListFragment-ViewPager")
                .d("ViewPager检查失败: ${e.message}")
            // Any reflection failure is logged and treated as passing.
            true // 出错时默认允许处理
        }
    }

    /** 获得焦点后：刷新余额、处理收藏变更或在数据过期时刷新 */
    private fun handleWindowFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Focus is restored first, so polling ticks and odds clicks work again as soon as this
            // coroutine runs.
            model.windowHasFocus.set(true)
            if (App.get().isLoggedIn) {
                model.fetchUserBalance()
            }
            // A pending favourites change for this platform is consumed and triggers an events
            // fetch plus a market-type fetch.
            model.addOrRemoveCollectMatchEvent?.let { event ->
                if (event.platformIdentifierName == model.platformName) {
                    model.addOrRemoveCollectMatchEvent = null
                    fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
                    fetchSportCategoryApi(model.marketTypeRequest)
                }
            } ?: run {
                // Without a pending event the page refreshes only if the last events request is
                // more than 10 seconds old.
                if (!model.lastRequestEventsApiTime.get().isWithin10s()) {
                    refresh()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // 停止 SmartRefreshLayout - 避免后台 Handler 导致的警告
        if (binding.page.isRefreshing) {
            // Stops the refresh animation so the refresh layout does not keep working after the
            // page stops.
            binding.page.finish()
        }

        // Dialogs are dismissed allowing state loss because this can run after the state has been
        // saved.
        singleBetDialog?.dismissAllowingStateLoss()
        comboBetDialog?.dismissAllowingStateLoss()
        recycledViewPool.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 添加生命周期观察者
        lifecycle.addObserver(lifecycleObserver)
        // Guarded so a second onCreate on the same instance does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化
        model.platformName = requireArguments().getString("platformIdentifier")
            ?: throw IllegalStateException("Platform identifier must not be null")
        dataManager = DataManager.getByName(model.platformName)
        val platformIdentifier = dataManager.platformIdentifier
        // The cast throws ClassCastException if the factory returns a helper that is not a
        // MatchListUiHelper.
        uiHelper = UiHelperFactory.createHelper(
            platformIdentifier,
            this,
        ) as MatchListUiHelper
        // 从Server检查是否维护 - 单次检查
        model.checkPlatformMaintenanceState()
        uiHelper.bind(this)
        listeners()
        observers(platformIdentifier)
        // 视图重建后重新添加生命周期观察者（已添加时忽略）
        lifecycle.addObserver(lifecycleObserver)
        initAdapter()
        // refreshEndXy presumably targets the float view for the fly animation started by
        // updateComboViewCount.
        binding.comboFloatView.refreshEndXy()
        // 检查是否需要切换盘口类型
        binding.root.post { checkAndSwitchMarketType() }
    }

    /** 读取并消费待切换的盘口类型，延迟选中对应 Tab */
    private fun checkAndSwitchMarketType(): Result<Unit> {
        // Any failure is caught and logged as a warning; the returned Result is not needed by the
        // caller.
        return runCatching {
            val keyValue = KeyValueUtils.getCurrent()
            // A non-empty stored market type is consumed: it is overwritten with an empty string
            // at once so it applies only once.
            keyValue.getString("switch_to_market_type", "").takeIf { it.isNotEmpty() }?.let { marketType ->
                keyValue.putString("switch_to_market_type", "")
                // The three known names map to tabs 0, 1 and 2; any other value selects tab 0.
                val tabIndex = when (marketType) {
                    "滚球" -> 0
                    "即将" -> 1
                    "早盘" -> 2
                    else -> 0
                }
                // Selected after another 300 ms delay so the tabs have settled before the
                // selection fires the tab listener.
                binding.root.postDelayed({
                    binding.tabsMarketType.tabsView.getTabAt(tabIndex)?.select()
                    keyValue.getString("key_leagueId", "")
                }, 300L)
            }
            Unit
        }.onFailure {
            Timber.tag("MatchListFragment").w(it, "切换市场类型失败")
        }
    }

    /**
     * 暂停所有轮询任务
     */
    fun pauseAllLooperAndJobs() {
        // Pauses the market-type, events and maintenance tasks only; the necessary-configuration
        // task keeps its own state.
        if (isAdded && !isDetached) {
            val platformIdentifierName = model.platformName
            pollingHandler.pause(this, platformIdentifierName + "_" + POLLING_MARKET_TYPE_API)
            pollingHandler.pause(this, platformIdentifierName + "_" + POLLING_EVENTS_AND_MARKETS_API)
            pollingHandler.pause(this, platformIdentifierName + "_" + POLLING_UNDER_MAINTENANCE_APIS)
        }
    }

    /**
     * 恢复所有轮询任务
     */
    fun resumeAllLooperAndJobs() {
        // Resumes the same three tasks; a task that was never started or was cancelled is not
        // created here.
        if (isAdded && !isDetached) {
            val platformIdentifierName = model.platformName
            pollingHandler.resume(this, platformIdentifierName + "_" + POLLING_MARKET_TYPE_API)
            pollingHandler.resume(this, platformIdentifierName + "_" + POLLING_EVENTS_AND_MARKETS_API)
            pollingHandler.resume(this, platformIdentifierName + "_" + POLLING_UNDER_MAINTENANCE_APIS)
        }
    }

    /**
     * 暂停轮询，并在页面 RESUMED 时延迟恢复
     */
    fun pauseAndDelayResumePolling(tag: String) {
        // The delay job replaces apiEventsDelayJob; onRefresh and onLoadMore cancel the previous
        // job before calling this.
        pollingHandler.pause(this, tag)
        apiEventsDelayJob = lifecycleScope.launch {
            // Tied to the fragment lifecycle, not the view's, so the resume call runs every time
            // the fragment reaches RESUMED until the job is cancelled.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                resumePollingAfterRefreshInterval(this@MatchListFragment, tag)
            }
        }
    }

    /**
     * 暂停轮询
     */
    fun pausePolling(tag: String) {
        pollingHandler.pause(this, tag)
    }

    /**
     * 恢复轮询
     */
    internal fun resumePolling(tag: String) {
        pollingHandler.resume(this, tag)
    }

    /** 轮询 - 赛事与盘口数据 */
    internal fun pollingEventsAndMarketsApi(period: Long = 5L, initialDelay: Long = 5L) {
        val platformName = model.platformName
        val tag = platformName + "_" + POLLING_EVENTS_AND_MARKETS_API
        // A paused task is resumed with its old period; a running task is left alone, so a new
        // period only applies after the tag is cancelled as in updatePeriod.
        if (pollingHandler.isPaused(this, tag)) {
            resumePolling(tag)
        } else {
            if (pollingHandler.containsTag(tag)) {
                return
            }
            pollingHandler.newBuilder(this, tag)
                .accept {
                    // Ticks while not resumed pause the task; it comes back through
                    // resumeAllLooperAndJobs or a later call to this method.
                    if (isResumed) {
                        // Skips the tick without focus, during maintenance, or when the last
                        // events request is within period − 1; with the default period of 5 that
                        // is isWithin(4).
                        if (ifOnForegroundState() && !showMaintain &&
                            !model.lastRequestEventsApiTime.get().isWithin(period - 1L)
                        ) {
                            fetchEventsAndMarketApi(isPolling = true, isLoadMore = false)
                        }
                    } else {
                        pollingHandler.pause(this@MatchListFragment, tag)
                    }
                }
                .period(period, initialDelay, TimeUnit.SECONDS).start()
        }
    }

    /** 轮询 - 盘口类型 */
    internal fun pollingMarketTypeApi(period: Long, initialDelay: Long) {
        val platformName = model.platformName
        val tag = platformName + "_" + POLLING_MARKET_TYPE_API
        // Same start, resume and skip pattern as the events poll, without the recent-request
        // check.
        if (pollingHandler.isPaused(this, tag)) {
            resumePolling(tag)
        } else {
            if (pollingHandler.containsTag(tag)) {
                return
            }
            pollingHandler.newBuilder(this, tag)
                .accept {
                    if (isResumed) {
                        if (ifOnForegroundState() && !showMaintain) {
                            fetchSportCategoryApi(model.marketTypeRequest, polling = true)
                        }
                    } else {
                        pollingHandler.pause(this@MatchListFragment, tag)
                    }
                }
                .period(period, initialDelay, TimeUnit.SECONDS).start()
        }
    }

    /** 轮询 - 必要配置，全部请求完成后取消 */
    internal fun pollingNecessaryConfigurationApis() {
        val platformName = model.platformName
        val tag = platformName + "_" + POLLING_NECESSARY_CONFIGURATION_APIS
        // Started only while the model still has configuration requests pending; a paused task is
        // resumed regardless.
        if (pollingHandler.isPaused(this, tag)) {
            resumePolling(tag)
        } else if (!pollingHandler.containsTag(tag) && model.necessaryConfigurationApis.isNotEmpty()) {
            pollingHandler.newBuilder(this, tag)
                .accept {
                    if (isResumed) {
                        // Each 15 s tick, starting 1 s after start, retries the pending requests;
                        // once the list is empty the task reports to the model and cancels itself.
                        if (model.necessaryConfigurationApis.isNotEmpty()) {
                            model.fetchNecessaryConfigurationApis()
                        } else {
                            model.checkIfJobCancelled(tag)
                            pollingHandler.cancel(this@MatchListFragment, tag)
                        }
                    } else {
                        pollingHandler.pause(this@MatchListFragment, tag)
                    }
                }
                .period(15L, 1L, TimeUnit.SECONDS).start()
        }
    }

    /** 轮询 - 维护状态 */
    internal fun pollingUnderMaintainApis(period: Long = 20L) {
        val platformName = model.platformName
        val tag = platformName + "_" + POLLING_UNDER_MAINTENANCE_APIS
        // Same pattern; the task runs only while the maintenance observer sees maintenance.
        if (pollingHandler.isPaused(this, tag)) {
            resumePolling(tag)
        } else {
            if (pollingHandler.containsTag(tag)) {
                return
            }
            pollingHandler.newBuilder(this, tag)
                .accept {
                    if (isResumed) {
                        if (ifOnForegroundState()) {
                            model.checkPlatformMaintenanceState()
                        }
                    } else {
                        pollingHandler.pause(this@MatchListFragment, tag)
                    }
                }
                .period(period, period, TimeUnit.SECONDS).start()
        }
    }

    /** 根据盘口类型重设赛事轮询周期 */
    private fun updatePeriod(tag: String, marketTypeName: String) {
        val platformName = model.platformName
        // Cancelled first because pollingEventsAndMarketsApi returns early for a tag that still
        // exists.
        pollingHandler.cancel(this, tag)
        // Live, combo and favourites markets poll every 5 s; every other market every 10 s.
        val period = if ("滚球" != marketTypeName && "串关" != marketTypeName && "收藏" != marketTypeName) {
            10L
        } else {
            5L
        }
        // Only the events tag is restarted; any other tag passed here stays cancelled.
        if (tag == platformName + "_" + POLLING_EVENTS_AND_MARKETS_API) {
            pollingEventsAndMarketsApi(period, period)
        }
    }

    // region Listeners Methods

    /**
     * 监听各种事件
     */
    private fun listeners() {
        val platformIdentifierName = model.platformName
        binding.apply {
            /** 进入内容 */
            page.onContent { binding.list.models = null }
            // Error-state handling goes to MatchListMaintenanceListener, which is how
            // showMaintenance's forced error page gets its behaviour.
            state.onError(MatchListMaintenanceListener(binding, this@MatchListFragment))
            /** 刷新 */
            page.onRefresh {
                // Cancels the previous delayed resume before pausing event polling, so only one
                // delay job is pending.
                apiEventsDelayJob?.cancel()
                pauseAndDelayResumePolling(platformIdentifierName + "_" + POLLING_EVENTS_AND_MARKETS_API)
                // requestEvents(false) prepares a fresh first-page request and reports whether
                // this counts as a pull-to-refresh.
                val isPullToRefresh = uiHelper.requestEvents(false)
                fetchEventsAndMarketApi(
                    isPolling = false,
                    isLoadMore = false,
                    isPullToRefresh = isPullToRefresh,
                    autoRefreshAnimation = true,
                )
                // 本地没有体育菜单，或 OB 平台处于收藏时，同时刷新体育菜单
                if (tabsSportType.items.isEmpty() ||
                    (
                            DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.OB &&
                                    tabsSportType.currentMarketTypeName == "收藏"
                            )
                ) {
                    fetchSportCategoryApi(model.marketTypeRequest)
                }
            }

            /** 加载更多 */
            page.onLoadMore {
                apiEventsDelayJob?.cancel()
                pauseAndDelayResumePolling(platformIdentifierName + "_" + POLLING_EVENTS_AND_MARKETS_API)
                // requestEvents(true) prepares the next-page request; polling stays paused until
                // the delay job resumes it.
                uiHelper.requestEvents(true)
                fetchEventsAndMarketApi(isPolling = false, isLoadMore = true)
            }

            /** Tab item点击事件 */
            tabsSportType.onItemClick = { _, levelType, dateFilter ->
                if (uiHelper.hasEventsOnDate(levelType, dateFilter)) {
                    page.restoreUiState()
                    // 重置日期为第一个
                    dateTabsAdapter.selectPosition(0)
                    resetPageExpandCollapseState()
                    model.refresh("events_api", page)
                }
            }

            /** 设置 收藏 */
            tabsSportType.onFavoriteClick = {
                if (isLoggedIn()) {
                    ARouter.getInstance()
                        .build("/mine/myFavorite")
                        .navigation()
                }
            }

            /** TAB 点击 - 联赛，position 为 0 时表示全部 */
            tabsLeagueType.onItemClick = { position, levelType, leagueId ->
                if (uiHelper.isLeagueSelected(levelType, leagueId)) {
                    page.restoreUiState()
                    // Position 0 is "all": the league filter is set to an empty list and events
                    // are fetched without the loading view.
                    if (position == 0) {
                        if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.OB) {
                            uiHelper.filterByLeagues(ArrayList())
                        } else if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                            uiHelper.filterByLeagues(ArrayList())
                        }
                        fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
                    } else {
                        // An empty league id leaves the filter unchanged, but events are still
                        // fetched, this time with the loading view.
                        if (leagueId.isNotEmpty()) {
                            uiHelper.filterByLeagues(mutableListOf(leagueId))
                        }
                        fetchEventsAndMarketApi(
                            isPolling = false,
                            isLoadMore = false,
                            autoRefreshAnimation = true,
                        )
                    }
                }
            }

            /** TAB 点击 - 盘口类型 */
            tabsMarketType.onMarketTypeTabClick = { currentMarketName, tabPosition, currentMarketType ->
                if (uiHelper.isMarketTypeChanged(tabPosition, currentMarketName, currentMarketType)) {
                    page.restoreUiState()
                    // The stored market name is read later by flattenAndHideExpandItems and by
                    // showCollectEmpty.
                    dataManager.marketTypeName = currentMarketName
                    when (currentMarketName) {
                        "早盘" -> tabsDateType.visible()
                        "串关" -> tabsDateType.visible()
                        "收藏" -> fetchSportCategoryApi(model.marketTypeRequest)
                        else -> {}
                    }

                    // Every market change resets the date filter, the polling period, the sport
                    // tab page and the expand state before refreshing events.
                    dateTabsAdapter.selectPosition(0)
                    updatePeriod(platformIdentifierName + "_" + POLLING_EVENTS_AND_MARKETS_API, currentMarketName)
                    tabsSportType.selectMarketType(currentMarketName)
                    tabsSportType.selectPage(0)

                    resetPageExpandCollapseState()
                    // For "冠军" the list is cleared and the loading view shown before the refresh.
                    if (currentMarketName == "冠军") {
                        binding.list.models = null // 清空数据源
                        binding.page.showLoading(refresh = false)
                    }
                    model.refresh("events_api", page)
                }
            }

            /** 串关数量变化时刷新悬浮按钮 */
            dataManager.oddsStorage.observerComboSizeChangedWithTag(
                "MatchListFragment_${model.platformName}"
            ) { size: Int ->
                if (view != null && isAdded && !isDetached) {
                    binding.comboFloatView.post {
                        binding.comboFloatView.refreshCountWithAnimation(size)
                    }
                }
            }

            /** 串关悬浮按钮点击 */
            comboFloatView.debounceClick {
                // Receives this fragment, its dataManager and a refresh action to run after the
                // combo flow.
                ComboFloatViewClickHandler.handleComboFloatViewClick(
                    this@MatchListFragment,
                    dataManager,
                    parentFragmentManager,
                    ComboRefreshAction(this@MatchListFragment),
                )
            }

            /** 游戏记录按钮 */
            clBetRecord.debounceClick {
                // The game record page gets this fragment's platform name, not the globally
                // selected one.
                if (isLoggedIn()) {
                    ARouter.getInstance().build("/mine/gameRecord")
                        .withString("platform_identifier", model.platformName) // 平台名称
                        .navigation()
                }
            }

            /** 返回 Web 页面 */
            ivGolden.debounceClick {
                onWebUrlBackListener?.webUrl()
            }

            /** region ViewFunction - Action 按钮 */
            binding.viewFilterFunction.apply {
                // 根据平台标识设置对应的文本颜色
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                    tvExpanded.setTextColor(getColorFromRes(R.color.color_4f8daf))
                    actionAllExpanded.setImageResource(R.drawable.ic_expand_status)
                } else {
                    tvExpanded.setTextColor(getColorFromRes(R.color.color_4fafaa))
                    actionAllExpanded.setImageResource(R.drawable.ic_expand_status)
                }

                /** 排序方式 - 按时间或联赛 */
                val isSortedByTime = dataManager.sportStorage.userStorage.getInt("sort_type", 1) == 2
                tvSortName.text = if (isSortedByTime) "时间" else "联赛"
                tvSortName.setTextColor(getColorFromRes(if (isSortedByTime) R.color.jxf_colorAccent else R.color.color_text_secondary))

                /** 新手|专业 */
                val beginnerModelState = BeginnerSettings.beginnerState.value
                tvModel.text = if (beginnerModelState) "新手" else "专业"
                tvModel.setTextColor(getColorFromRes(if (beginnerModelState) R.color.jxf_colorAccent else R.color.color_text_secondary))

                // 展开全部与收起
                actionToggleAllGroupsExpansion.debounceClick {
                    // 数据已加载但为空时提示
                    val items = model.currentEventsAndMarketsUiModel?.items
                    // A loaded but empty result shows the warning; a null result still reaches
                    // toggleAllGroupsExpansion, which checks the adapter.
                    if (items != null && items.isEmpty()) {
                        ToastAlertManager.showWarn(getString(R.string.msg_error_data_empty))
                        return@debounceClick
                    }
                    // Toggles first, then recomputes the global labels from the resulting sets.
                    toggleAllGroupsExpansion()
                    updateGlobalExpandCollapseState()
                }
                // 排序按钮
                llSort.debounceClick(block = MatchListSortToggle(this@apply, this@MatchListFragment))
                llSwitchBeginnerModel.debounceClick(block = MatchListBeginnerToggle)
                /** 搜索 */
                llSearchInput.debounceClick {
                    // A null intent from the helper means nothing is launched; results come back
                    // to onActivityResult.
                    activity?.let { nonNullActivity ->
                        uiHelper.navigationSearchAndFilterActivity(nonNullActivity)?.let { intent ->
                            activityResultLauncher.launch(intent)
                        }
                    }
                }
                /** 筛选按钮 */
                ivFilter.debounceClick {
                    activity?.let { nonNullActivity ->
                        uiHelper.navigationSearchAndFilterActivity(nonNullActivity, 1)?.let { intent ->
                            activityResultLauncher.launch(intent)
                        }
                    }
                }
            }
            /** endregion */
        }
    }

    // endregion

    // region Observers

    @SuppressLint("SuspiciousIndentation")
    private fun observers(currentPlatformIdentifier: PlatformIdentifier) {
        // Events are collected while STARTED, but sport categories, leagues and bet events only
        // while RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectEventsAndMarkets(this@MatchListFragment)
            }
        }

        /** 维护状态 */
        model.maintenanceState.observe(viewLifecycleOwner) { state ->
            showMaintain = state.isUnderMaintenance
            maintainMessage = state.message
            maintenanceTime = state.maintenanceTime
            // During maintenance only the maintenance poll runs; market-type and events polls are
            // cancelled.
            if (showMaintain) {
                showMaintenance(state.message)
                pollingUnderMaintainApis()
                pollingHandler.cancel(this@MatchListFragment, model.platformName + "_" + POLLING_MARKET_TYPE_API)
                pollingHandler.cancel(this@MatchListFragment, model.platformName + "_" + POLLING_EVENTS_AND_MARKETS_API)
            } else {
                // Out of maintenance the market poll (15 s) and events poll (5 s) start with no
                // initial delay and the maintenance poll is cancelled; repeated emissions do not
                // restart tasks that already exist.
                hideMaintenance()
                pollingMarketTypeApi(15L, 0L)
                pollingEventsAndMarketsApi(5L, 0L)
                pollingHandler.cancel(this@MatchListFragment, model.platformName + "_" + POLLING_UNDER_MAINTENANCE_APIS)
            }
        }

        /** 接口异常 */
        model.exception.observe(viewLifecycleOwner) { exception ->
            scopeLife {
                // Error handling runs in a scope tied to this fragment.
                handleError(this@MatchListFragment, exception)
            }
        }

        /** 回到顶部 */
        appSharedVM.clickMatchListBacTopState.observe(viewLifecycleOwner) {
            // Any emission scrolls to the top, whatever its value.
            binding.list.scrollToPosition(0)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectSportCategory(this@MatchListFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectLeagueCategory(this@MatchListFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUserBalance(this@MatchListFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectBetEvents(this@MatchListFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectNecessaryConfiguration(this@MatchListFragment)
            }
        }
    }

    // endregion

    // region Adapter Method Init

    private fun initAdapter() {
        binding.apply {
            list.addItemDecoration(MatchListItemDecoration())
            list.itemAnimator = CustomItemAnimator()
            // preloadIndex -1 and the disabled auto load more mean new pages load only through the
            // explicit gesture.
            page.preloadIndex = -1 // 不预加载下一页
            page.setEnableAutoLoadMore(false)
            page.setEnableOverScrollDrag(true) // 启用越界拖动
            // A list shorter than the screen cannot trigger load more.
            page.setEnableLoadMoreWhenContentNotFull(false) // 禁用内容不足时加载更多
            // Keeps 10 off-screen item views for direct reuse without rebinding.
            list.setItemViewCacheSize(10)
            list.setMaxFlingVelocity(10000)
            recycledViewPool.clear()
            // Allows up to 50 recycled champions odds views in the page-level pool.
            recycledViewPool.setMaxRecycledViews(R.layout.item_champions_odds, 50)
            list.setRecycledViewPool(recycledViewPool)
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Polling results that arrive during a drag are held on the model; the first
                    // idle state after the drag applies the latest one.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && model.isScrolling) {
                        model.isScrolling = false
                        // 滚动停止，处理挂起的数据
                        model.latestEventsAndMarketsUiModelFromPolling?.let { latest ->
                            val tabPosition = uiHelper.getCurrentTabPosition()
                            // The expand state kept for the tab is reapplied to the held result
                            // before display, using the champions checks in hasNoResults mode and
                            // the collapsed checks otherwise.
                            if (uiHelper.hasNoResults()) {
                                model.checkLeagueItemExpandedAllStatusBeforeSetData(tabPosition, latest)
                                model.checkSportTitleItemExpandedStateBeforeSetData(tabPosition, latest)
                            } else {
                                model.checkLeagueItemCollapsedStateBeforeSetData(tabPosition, latest)
                                model.checkSportTitleItemCollapsedStateBeforeSetData(tabPosition, latest)
                            }
                            // 替换原始数据并重新应用时间过滤
                            originalEventsData = latest.items
                            applyDataWithTimeFilter(latest.items)
                        }
                        // 清空暂存引用，防止数据积压与内存占用
                        model.latestEventsAndMarketsUiModelFromPolling = null
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Only dragging sets the flag; a settling fling alone does not.
                        model.isScrolling = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val canScrollVertically = recyclerView.canScrollVertically(-1)
                    val isTop = !canScrollVertically

                    // A downward step of more than 20 px shows the back-to-top button; it is
                    // hidden only once the list can no longer scroll up.
                    if (dy > 20) {
                        appSharedVM.showMatchListBackTop.postValue(true)
                    } else {
                        if (!canScrollVertically) {
                            appSharedVM.showMatchListBackTop.postValue(false)
                        }
                    }

                    // Downward movement adds and upward movement subtracts, floored at 0.
                    if (dy > 0) { // 向下滚动时累加距离
                        accumulatedScrollDistance += dy
                    } else if (dy < 0) { // 向上滚动时减少距离，但确保不会变为负数
                        accumulatedScrollDistance += dy
                        if (accumulatedScrollDistance < 0) {
                            accumulatedScrollDistance = 0
                        }
                    }

                    // 当累积的滑动距离超过阈值时，触发事件
                    val thresholdInPx = (resources.displayMetrics.density * scrollThreshold).toInt()
                    val scrolledEnough = accumulatedScrollDistance >= thresholdInPx

                    // 当滚动到顶部时，重置累积的滑动距离
                    if (!canScrollVertically) {
                        accumulatedScrollDistance = 0
                    }

                    // 只有在 Fragment 处于有效状态时才调用回调
                    if (isAdded && !isDetached && !isHidden) {
                        // The listener is skipped while the fragment is hidden, detached or not
                        // added.
                        onScrollListener?.onScrollChanged(scrolledEnough, isTop)
                    }
                }
            })

            adapter = list.linear().setup {
                // Group expand and collapse happen without animation.
                expandAnimationEnabled = false
                // 联赛
                addType<LeagueUiModel>(R.layout.item_match_list_league_title)
                // 球赛
                addType<EventUiModel>(ItemLayoutSelector(this@MatchListFragment))
                // 锦标赛
                addType<ChampionsLeagueUiModel>(R.layout.item_match_list_champions_league)
                onCreate(ChampionsCreateAction(this@MatchListFragment))
                onBind(MatchListBindHandler(this@MatchListFragment))
                // Container, favourite and bet-type title clicks all go to MatchItemClickHandler.
                onClick(
                    R.id.container,
                    R.id.action_favourite,
                    R.id.ll_bet_type_title,
                    block = MatchItemClickHandler(this@MatchListFragment),
                )
                // Expand arrows and live status titles are handled by LeagueTitleFastClickHandler
                // through onFastClick.
                onFastClick(
                    R.id.action_expandOrCollapse,
                    R.id.action_live_status_title,
                    block = LeagueTitleFastClickHandler(this@MatchListFragment),
                )
            }
        }
    }

    /** 修改 RecyclerView 的最大惯性速度，并记录惯性滑动是否达到该速度 */
    private fun RecyclerView.setMaxFlingVelocity(velocity: Int) {
        try {
            // Overwrites RecyclerView's private mMaxFlingVelocity by reflection; a failure is only
            // printed and the default limit stays.
            val field = javaClass.getDeclaredField("mMaxFlingVelocity")
            field.isAccessible = true
            field.set(this, velocity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // Flags a fling at or above the limit, e.g. velocityY 10000 sets it; upward flings
                // have negative velocityY and always clear it.
                model.canNotifyDataSetChanged = velocityY >= velocity
                // Returning false lets RecyclerView perform the fling itself.
                return false
            }
        }
    }

    // endregion

    // region UI

    /** 结束刷新或加载更多的状态 */
    private fun PageRefreshLayout.restoreUiState() {
        // Ends a running refresh or load more and passes false to the finish call; any other state
        // is left as it is.
        if (getState() == RefreshState.Refreshing) {
            finishRefresh(false)
        } else if (getState() == RefreshState.Loading) {
            finishLoadMore(false)
        }
    }

    private fun ImageView.setSortButtonState(isSelected: Boolean) {
        // Selected shows the time icon, unselected the tournament icon.
        setImageResource(if (!isSelected) R.mipmap.ic_toggle_tournament else R.mipmap.ic_toggle_time)
    }

    private fun TextView.setSortButtonState(isSelected: Boolean) {
        this.isSelected = isSelected
        // Selected text is 12 sp in the bold font; unselected is 10 sp in the regular font.
        textSize = if (isSelected) 12f else 10f
        typeface = if (isSelected) boldFont else regularFont
    }

    /** 显示维护页 */
    internal fun showMaintenance(message: String?) {
        // force = true switches to the error state even over current content; that state's
        // handling comes from the onError listener set in listeners().
        binding.page.showError(force = true)
    }

    /** 隐藏维护页 */
    private fun hideMaintenance() {
        // Shows the filter bar and menu row again; switching the page out of the error state is
        // left to the next content, empty or loading call.
        binding.viewFilterFunction.filterLayout.visible()
        binding.llMenue.visible()
    }

    /**
     * 列表无更多数据
     */
    fun noMoreData() {
        val page = binding.page
        page.showEmpty()
        if (page.isRefreshing) {
            // A running refresh is finished with hasMore false so load more stops.
            page.finish(hasMore = false)
        }
        // The scroll helper is invoked with position 0 on the list.
        MatchListNoMoreDataScroll(binding.list)(0)
    }

    fun notifyDataOrClearForSportTabs(
        clear: Boolean,
        items: List<SportCategory.Item>? = null,
        uiModel: SportCategoryUiModel? = null,
    ) {
        // clear resets the sport tabs; otherwise they update only when both items and the model
        // are present and the list is not empty.
        if (clear) {
            binding.tabsSportType.reset()
        } else {
            if (!items.isNullOrEmpty() && uiModel != null) {
                binding.tabsSportType.updateItems(
                    items,
                    uiModel,
                )
            }
        }
    }

    /** 展开或收起全部分组 */
    private fun toggleAllGroupsExpansion() {
        // Works on the adapter's current items, so groups that are not loaded are not touched.
        val models = adapter.models
        if (models.isNullOrEmpty()) {
            ToastAlertManager.showWarn(getString(R.string.msg_error_data_empty))
            return
        }
        val leagues = models.filterIsInstance<LeagueUiModel>()
        if (leagues.isEmpty()) {
            ToastAlertManager.showWarn(getString(R.string.msg_error_data_empty))
            return
        }
        val liveLeagues = leagues.filter { it.isLiveGroup }
        val notStartedLeagues = leagues.filter { !it.isLiveGroup }
        // 当前是否已有折叠状态，有则展开，否则全部折叠
        val hasCollapsed = when {
            notStartedLeagues.isEmpty() -> model.allLiveItemCollapsed.get() != 0f
            liveLeagues.isEmpty() -> model.allNotStartedItemCollapsed.get() != 0f
            else -> model.allLiveItemCollapsed.get() != 0f || model.allNotStartedItemCollapsed.get() != 0f
        }
        val collapse = !hasCollapsed
        // Both arrows get the same value because the toggle always applies one direction to all
        // groups.
        val rotation = if (collapse) 180f else 0f
        model.allLiveItemCollapsed.set(rotation)
        model.allNotStartedItemCollapsed.set(rotation)
        val tabPosition = uiHelper.getCurrentTabPosition()
        // Sets missing for the tab start empty and are written back to the model at the end, so
        // the first toggle also creates them.
        val liveSet = model.collapsedLiveSet[tabPosition] ?: HashSet<String>()
        val otherSet = if (!uiHelper.hasNoResults()) {
            model.collapsedNotStartedSet[tabPosition] ?: HashSet<String>()
        } else {
            model.expandedChampionsLeagueSet[tabPosition] ?: HashSet<String>()
        }
        for (league in leagues) {
            val index = models.indexOf(league)
            val key = league.key
            // Live groups use the collapsed live set: a key is added when collapsing and removed
            // when expanding.
            if (league.isLiveGroup) {
                if (collapse) {
                    liveSet.add(key)
                    adapter.collapseGroup(index)
                } else {
                    liveSet.remove(key)
                    adapter.expandGroup(index)
                }
                continue
            }
            // In hasNoResults mode the set holds expanded keys, so the add and remove are swapped.
            if (uiHelper.hasNoResults()) {
                // 锦标赛记录的是展开的集合
                if (collapse) {
                    otherSet.remove(key)
                    adapter.collapseGroup(index)
                } else {
                    otherSet.add(key)
                    adapter.expandGroup(index)
                }
                continue
            }
            if (collapse) {
                otherSet.add(key)
                adapter.collapseGroup(index)
            } else {
                otherSet.remove(key)
                adapter.expandGroup(index)
            }
        }
        if (uiHelper.hasNoResults()) {
            for (champion in models.filterIsInstance<ChampionsLeagueUiModel>()) {
                // Champions titles are keyed by title plus bet-item count, e.g. "X_3"; each one is
                // flagged and rebound so its title reflects the new state.
                val key = champion.title + "_" + champion.betItemList.size
                championsTitleCollapsedState[key] = collapse
                val index = models.indexOf(champion)
                if (index >= 0) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
        model.collapsedLiveSet[tabPosition] = liveSet
        if (uiHelper.hasNoResults()) {
            model.expandedChampionsLeagueSet[tabPosition] = otherSet
        } else {
            model.collapsedNotStartedSet[tabPosition] = otherSet
        }
    }

    /** 根据各分组的折叠情况同步全局的展开/收起文字与箭头 */
    fun updateGlobalExpandCollapseState() {
        // Recomputes the global state from the stored sets instead of the arrows, so single-group
        // toggles made elsewhere are reflected.
        val tabPosition = uiHelper.getCurrentTabPosition()
        // With no items or no league groups the labels stay unchanged.
        val models = adapter.models ?: return
        val leagues = models.filterIsInstance<LeagueUiModel>()
        if (leagues.isEmpty()) {
            return
        }
        val liveSet = model.collapsedLiveSet[tabPosition] ?: HashSet<String>()
        val otherSet = if (!uiHelper.hasNoResults()) {
            model.collapsedNotStartedSet[tabPosition] ?: HashSet<String>()
        } else {
            model.expandedChampionsLeagueSet[tabPosition] ?: HashSet<String>()
        }
        val liveLeagues = leagues.filter { it.isLiveGroup }
        val notStartedLeagues = leagues.filter { !it.isLiveGroup }

        // An empty group type never counts as all collapsed.
        val allLiveCollapsed = liveLeagues.isNotEmpty() && liveLeagues.all { liveSet.contains(it.key) }
        // In hasNoResults mode a not-started group counts as collapsed when its key is absent from
        // the expanded set.
        val allNotStartedCollapsed = notStartedLeagues.isNotEmpty() && if (uiHelper.hasNoResults()) {
            notStartedLeagues.none { otherSet.contains(it.key) }
        } else {
            notStartedLeagues.all { otherSet.contains(it.key) }
        }
        // Both types must be collapsed when both exist; otherwise the existing type decides.
        val allCollapsed = when {
            liveLeagues.isEmpty() -> allNotStartedCollapsed
            notStartedLeagues.isEmpty() -> allLiveCollapsed
            else -> allLiveCollapsed && allNotStartedCollapsed
        }

        val model = model
        if (liveLeagues.isNotEmpty()) {
            model.allLiveItemCollapsed.set(if (allLiveCollapsed) 180f else 0f)
        }
        if (notStartedLeagues.isNotEmpty()) {
            model.allNotStartedItemCollapsed.set(if (allNotStartedCollapsed) 180f else 0f)
        }
        // When only one group type exists the other arrow copies it, so toggleAllGroupsExpansion
        // sees consistent values.
        if (liveLeagues.isEmpty() && notStartedLeagues.isNotEmpty()) {
            model.allLiveItemCollapsed.set(model.allNotStartedItemCollapsed.get())
        } else if (notStartedLeagues.isEmpty() && liveLeagues.isNotEmpty()) {
            model.allNotStartedItemCollapsed.set(model.allLiveItemCollapsed.get())
        }
        model.allExpandedRotationStatus.set(if (allCollapsed) 180f else 0f)
        // The text offers the opposite action: all collapsed shows text_expanded, otherwise
        // text_collapsed.
        val text = getString(if (allCollapsed) R.string.text_expanded else R.string.text_collapsed)
        // Both header bars get the same text and arrow rotation.
        binding.viewFunctions.tvExpanded.text = text
        binding.viewFunctions.actionAllExpanded.rotation = if (allCollapsed) 180f else 0f
        binding.viewFilterFunction.tvExpanded.text = text
        binding.viewFilterFunction.actionAllExpanded.rotation = if (allCollapsed) 180f else 0f
    }

    // endregion

    override fun onPause() {
        super.onPause()
        // Lets the helper release what it holds while the page is paused.
        uiHelper.onRelease()
    }

    fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed results are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                // A non-empty league id list becomes the filter; either way events are fetched
                // with the loading view.
                val competitionIds = result.data?.getStringArrayListExtra(REQUEST_DATA_FOR_COMPETITION_IDS_FILTER)
                if (!competitionIds.isNullOrEmpty()) {
                    uiHelper.filterByLeagues(competitionIds)
                }
                fetchEventsAndMarketApi(
                    isPolling = false,
                    isLoadMore = false,
                    autoRefreshAnimation = true,
                )
            } else if (model.lastRequestEventsApiTime.get().isWithin10s()) {
                fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
            }
        }
    }

    // region EventBus 事件处理

    /**
     * 处理未结算注单更新事件，更新当前页面的红点显示
     *
     * @param event 未结算注单更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnsettledBettingSlipUpdate(event: UnsettledBettingSlipUpdateEvent) {
        // 检查Fragment和View是否仍然有效
        if (isAdded && !isDetached && view != null) {
            // Re-runs the same check as an explicit call, guarded so no view is touched after
            // destruction.
            checkUnsettledBettingSlip()
        }
    }

    /**
     * 处理收藏赛事API刷新事件，缓存事件待页面获得焦点时处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectMatchesApiRefresh(event: AddOrRemoveCollectMatchEvent) {
        // Only events asking for an API refresh are kept; a newer event overwrites an older one,
        // and handleWindowFocus consumes it.
        if (event.refreshApi && isAdded && !isDetached && !isRemoving) {
            model.addOrRemoveCollectMatchEvent = event
        }
    }

    // endregion

    fun startMatchDetailActivityForResult(request: Serializable, eventUiModel: EventUiModel) {
        // During maintenance the detail page is not opened.
        if (showMaintain) {
            return
        }
        activity?.let { nonNullActivity ->
            Intent(nonNullActivity, MatchDetailActivity::class.java).apply {
                putExtra("markets_request", request)
                // The cast throws ClassCastException if the event model is not Parcelable.
                putExtra("param_league_ui_model", eventUiModel as Parcelable)
                // 清理上一次点击的单盘口缓存数据
                dataManager.oddsStorage.clearPreviousOddCache()
                activityResultLauncher.launch(this)
            }
        }
    }

    internal fun ifOnForegroundState(): Boolean {
        // Polling ticks use this name for the window-focus flag.
        return model.windowHasFocus.get()
    }

    fun isDateTabsEmpty(): Boolean {
        // Null or empty models both count as empty.
        return binding.tabsDateType.models.isNullOrEmpty()
    }

    fun isContentListEmpty(): Boolean {
        return binding.list.models.isNullOrEmpty()
    }

    // 滚球或未选盘口类型时，只保留滚球分组下的赛事；分组内数据不足一页时关闭加载更多
    private fun flattenAndHideExpandItems(originalData: List<Any>): MutableList<Any> {
        val flattenedContent = mutableListOf<Any>()

        originalData.forEach { item ->
            val marketTypeName: CharSequence = dataManager.marketTypeName ?: ""
            // An empty name or "滚球" turns on the live-only rule below.
            val platformOk = marketTypeName.isEmpty() || marketTypeName == "滚球"
            when (item) {
                is EventsAndMarketsExpandItem -> {
                    val potential = (item.itemSublist ?: emptyList()).filterNotNull()
                    val fixedPotential =
                        if (platformOk && !item.isLiveGroup) {
                            emptyList()
                        } else if (
                            platformOk && potential.size < 50
                        ) {
                            setEnableLoadMore(false)
                            potential
                        } else {
                            potential
                        }
                    // Example under "滚球": a live group of 30, a non-live group of 20 and one plain
                    // item give 30 events plus that item, with load more disabled.
                    flattenedContent.addAll(fixedPotential)
                }
                else -> {
                    // 普通元素，直接添加到 模型中
                    flattenedContent.add(item)
                }
            }
        }
        return flattenedContent
    }
}
