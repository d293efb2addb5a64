/*
 * Shows one betting platform's favorite matches as a refreshable list of league headers and
 * events, and lets the user pick odds either into a combo pool or through a single-bet dialog.
 * onViewCreated reads the platform name from the arguments, then picks the DataManager and a
 * FavoriteUiHelper for it, and only then wires listeners, observers, the adapter and the combo
 * float view. Polling tasks are held in a shared PollingHandler under tags made of a platform
 * prefix, "_" and a constant suffix. They are paused in onPause, resumed after refreshes or when
 * the window regains focus, and cancelled when the view or the fragment is destroyed. The view
 * model's windowHasFocus flag gates polling ticks and odds clicks. Its isScrolling flag lets the
 * scroll listener apply polled data that was held back during a drag once the list goes idle.
 */
package com.mt.jxf.ui.favorite

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.event.NotLoggedInEvent
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sharedui.vm.AppSharedViewModel
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.databinding.ItemMatchListEventBinding
import com.norvonor.sport.databinding.ItemMatchListLeagueTitleBinding
import com.norvonor.sport.ui.extension.android.app.animateFlyToFloatView
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.norvonor.sport.ui.pages.matches.decoration.MatchListItemDecoration
import com.norvonor.sport.ui.utils.ComboFloatViewClickHandler
import com.norvonor.sport.ui.utils.getDataStoreFileNameSafe
import com.skydoves.bundler.Bundler
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.animation.CustomItemAnimator
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.Status
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.isWithin10s
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import com.welvarix.sport.sdk.core.network.work.isFileExistsInInternalStorage
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentFavoriteListBinding
import com.mt.jxf.ui.sport.platform.JXFUiHelperFactory
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Hilt injection point; the binding property used throughout is supplied by the generated base
 * class, which receives the layout resource.
 */
@AndroidEntryPoint
class FavoriteListFragment : Hilt_FavoriteListFragment<FragmentFavoriteListBinding>(R.layout.fragment_favorite_list) {

    /**
     * Assigned in onViewCreated from the platform name, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataManager: DataManager
    /**
     * Built by JXFUiHelperFactory and cast to FavoriteUiHelper, so the factory must return that
     * type for this fragment or onViewCreated fails with ClassCastException; it is cleared in both
     * onDestroyView and onDestroy.
     */
    lateinit var uiHelper: FavoriteUiHelper

    /**
     * Read at bind time to choose between the standard and the novice event layouts and to hide
     * the league bet-type header, so a change only affects rows bound afterwards.
     */
    internal var isBeginnerMode: Boolean = false

    /**
     * Time of the last accepted odds click. Both event layouts share it, so the 250 ms throttle
     * applies across the whole list and not per row.
     */
    private var lastClickBetItemTime = 0L
    /**
     * Kept so a second odds click can be rejected while this dialog is visible; onStop dismisses
     * it.
     */
    internal var singleBetDialog: SingleBetDialogFragment? = null
    private var comboBetDialog: ComboBetDialogFragment? = null

    /**
     * Shared PollingHandler instance; every task below is registered with this fragment as owner
     * plus a string tag, and pause/resume/cancel must use the same tag.
     */
    internal val pollingHandler by lazy { PollingHandler.getInstance() }
    /**
     * Holds the coroutine that resumes event polling after a manual refresh or load-more; the
     * previous one is cancelled before a new one starts, and onDestroy cancels it.
     */
    private var apiEventsDelayJob: Job? = null
    /**
     * Cancelled in onDestroy together with apiEventsDelayJob.
     */
    internal var apiAllMenuDelayJob: Job? = null

    /**
     * Created once per fragment instance; initAdapter clears it before attaching it, so a
     * recreated view does not get holders built for the previous view.
     */
    private val recycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    /**
     * Set up in initAdapter; applyDataWithTimeFilter replaces its models wholesale instead of
     * diffing them.
     */
    lateinit var adapter: BindingAdapter

    /**
     * Any callbacks still queued on this handler are removed in onDestroy.
     */
    val handler by lazy { WeakHandler() }

    /**
     * Scoped to the activity, so the total-balance refresh after a bet reaches the same instance
     * other screens use.
     */
    internal val appSharedVM: AppSharedViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Fragment-scoped state: platform name, request objects, loading, scrolling and focus flags,
     * and the collapsed-league sets.
     */
    internal val model: MyFavoriteViewModel by viewModels()

    /** Opens the detail screen; its result comes back to [onActivityResult]. */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    companion object {
        const val JOB_EVENTS_FAVOURITE_API_FAVORITE = "job_events_favourite_api_favorite"

        /**
         * Polling tag suffixes; the full tag is the platform prefix, "_", then this suffix, and
         * start, pause and cancel calls only match when the whole string is identical.
         */
        const val POLLING_SPORT_CATEGORY_MENU_FAVORITE = "polling_sport_category_api_favorite"
        const val POLLING_EVENTS_AND_MARKETS_API_FAVORITE = "polling_events_and_markets_api_favorite"
        const val REQUEST_DATA_FOR_COMPETITION_IDS_FILTER = "request_data_for_competition_ids_filter"

        /**
         * 创建FavoriteListFragment实例
         */
        fun newInstance(platformIdentifier: PlatformIdentifier): FavoriteListFragment {
            // The fragment needs this argument: onViewCreated throws IllegalStateException when
            // "platformIdentifier" is missing.
            val fragment = FavoriteListFragment()
            val bundler = Bundler()
            // Stores the enum's name, not the enum, under "platformIdentifier"; onViewCreated
            // reads it back as a String into model.platformName.
            with(bundler) {
                +("platformIdentifier" to platformIdentifier.name)
            }
            // The extras collected by the Bundler become the fragment arguments.
            fragment.arguments = bundler.intent.extras
            return fragment
        }
    }

    /**
     * 将数据扁平化后应用到RecyclerView的适配器中
     *
     * @param originalData 原始数据列表
     */
    internal fun applyDataWithTimeFilter(originalData: List<Any>?) {
        // A null or empty input clears the list rather than leaving stale rows.
        if (originalData.isNullOrEmpty()) {
            adapter.models = emptyList()
            return
        }

        // 从嵌套结构中提取所有赛事和联赛
        val allEvents = flattenAndFilterExpandItems(originalData)

        // Setting models replaces the whole list; the order of the flattened result is the display
        // order.
        adapter.models = allEvents
    }

    /**
     * 扁平化处理和过滤EventsAndMarketsExpandItem
     */
    private fun flattenAndFilterExpandItems(originalData: List<Any>): List<Any> {
        // Keeps input order while unwrapping one level of expand items. For example,
        // [Expand(sublist = [League A, Event 1, Event 2]), Event 3] becomes [League A, Event 1,
        // Event 2, Event 3]. Types other than EventUiModel and LeagueUiModel are dropped,
        // including expand items nested inside a sublist, and a null sublist adds nothing.
        val result = mutableListOf<Any>()

        originalData.forEach { item ->
            when (item) {
                is EventsAndMarketsExpandItem -> {
                    // 这是一个展开项，包含赛事和联赛
                    item.itemSublist?.forEach { subItem ->
                        when (subItem) {
                            is EventUiModel -> result.add(subItem)

                            is LeagueUiModel -> result.add(subItem)
                        }
                    }
                }

                is EventUiModel -> result.add(item)

                is LeagueUiModel -> result.add(item)
            }
        }
        return result
    }

    /**
     * 取消所有轮询和Job
     */
    private fun cancelAllLooperAndJobs() {
        // Builds both tags from DataManager's current platform identifier, whereas the polling
        // starters build them from model.platformName; a cancel only takes effect when the two
        // strings match.
        val identifier = DataManager.getCurrentPlatformIdentifier()
        pollingHandler.cancel(this, identifier.toString() + "_" + POLLING_SPORT_CATEGORY_MENU_FAVORITE)
        pollingHandler.cancel(this, identifier.toString() + "_" + POLLING_EVENTS_AND_MARKETS_API_FAVORITE)
    }

    /**
     * 检查当前Fragment是否在ViewPager中显示
     */
    internal fun checkIfCurrentPageInViewPager(): Boolean {
        // Reads the parent's navItemsViewPager field by reflection. It returns true when there is
        // no parent, when the field is absent or not a ViewPager2, or when reflection throws, so
        // focus handling goes ahead in those cases.
        try {
            val parentFragment = parentFragment
            if (parentFragment != null) {
                val navItemsViewPagerField = parentFragment.javaClass.getDeclaredField("navItemsViewPager")
                navItemsViewPagerField.isAccessible = true
                val viewPager = navItemsViewPagerField.get(parentFragment) as? ViewPager2

                viewPager?.let {
                    val currentItem = it.currentItem
                    // FB expects tab 0 and OB expects tab 1. Any other platform maps to -1, which
                    // never equals a current item, so it yields false. For example, OB with
                    // currentItem 1 gives true and OB with currentItem 0 gives false.
                    val identifier = DataManager.parsePlatformIdentifier(model.platformName)

                    // 根据平台类型确定应该显示的tab索引
                    val expectedTabIndex = when (identifier) {
                        PlatformIdentifier.FB -> 0
                        PlatformIdentifier.OB -> 1
                        else -> -1
                    }

                    return currentItem == expectedTabIndex
                }
            }
        } catch (e: Exception) {
            // 反射失败时默认返回true，不影响正常流程
        }
        return true
    }

    /**
     * 处理窗口聚焦
     */
    internal fun handleWindowFocus() {
        // Runs on the view lifecycle scope, so the 500 ms delay below is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // Set before anything else so polling ticks and odds clicks are accepted again from
            // this point.
            model.windowHasFocus.set(true)
            // 如果已登录，刷新用户余额
            if (App.get().isLoggedIn) {
                model.fetchUserBalance()
            }
            // 检查是否需要重新拉取数据
            val lastRequestTime = model.lastRequestEventsApiTime.get()
            // A zero timestamp means no events request has been made yet. In that case it waits
            // 500 ms and then fetches. Otherwise it fetches only when the last request is not
            // within 10 s, so a focus change shortly after a load does not trigger a second
            // request.
            if (lastRequestTime == 0L || !lastRequestTime.isWithin10s()) {
                if (lastRequestTime == 0L) {
                    delay(500)
                }
                // Passes polling = true to the category request in the view model.
                fetchSportCategoryApi(true)
            }
        }
    }

    /**
     * 立即隐藏comboFloatView
     */
    private fun hideComboFloatViewImmediately() {
        // Only hides the view; a pool count above zero leaves its visibility unchanged.
        val oddsStorage = dataManager.oddsStorage
        if (oddsStorage.getComboPoolCount() <= 0) {
            binding.comboFloatView.gone()
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // Decoration, animator, refresh behaviour, caches and the scroll listener are configured
        // before setup builds the adapter.
        binding.apply {
            // 添加 ItemDecoration 控制间距
            list.addItemDecoration(MatchListItemDecoration())
            list.itemAnimator = CustomItemAnimator()
            // 配置 PageRefreshLayout
            page.apply {
                // Auto load-more and load-more on a short list are disabled, so loading the next
                // page only comes from the explicit gesture handled by onLoadMore.
                preloadIndex = -1
                setEnableAutoLoadMore(false)
                setEnableOverScrollDrag(true)
                setEnableLoadMoreWhenContentNotFull(false)
            }

            // 配置 RecyclerView 适配器
            // 设置 itemview 缓存数量
            list.setItemViewCacheSize(10)

            // 清理并设置复用池
            recycledViewPool.clear()
            // The pool was cleared just above, so holders start fresh for this view.
            list.setRecycledViewPool(recycledViewPool)

            // Drag start sets isScrolling. On SCROLL_STATE_IDLE, any polled result held in
            // latestEventsAndMarketsUiModelFromPolling is applied and then cleared, so the list is
            // not swapped under the user's finger. SETTLING is ignored, so a fling keeps
            // isScrolling true until the list stops.
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (model.isScrolling) {
                                model.isScrolling = false
                                model.latestEventsAndMarketsUiModelFromPolling?.let {
                                    applyDataWithTimeFilter(it.items)
                                }
                                model.latestEventsAndMarketsUiModelFromPolling = null
                            }
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (!model.isScrolling) {
                                model.isScrolling = true
                            }
                        }
                    }
                }
            })
            // Registers two row types, binds each by its layout id, and routes clicks on
            // container, favourite icon and league title.
            adapter = list.linear().setup {
                expandAnimationEnabled = false
                // League headers always use the same layout; event rows pick their layout below.
                addType<LeagueUiModel>(R.layout.item_match_list_league_title)
                // The event layout is chosen per bind from isBeginnerMode, and onBind dispatches
                // on whichever of the two layouts was used.
                addType<EventUiModel> {
                    if (!isBeginnerMode)
                        R.layout.favorite_item_match_list_event
                    else
                        R.layout.favorite_item_match_list_event_novice
                }
                onBind {
                    when (itemViewType) {
                        R.layout.item_match_list_league_title -> {
                            val binding = getBindingOrNull<ItemMatchListLeagueTitleBinding>()
                            binding?.run {
                                // This local model is the row's LeagueUiModel and shadows the
                                // fragment's view model inside this block.
                                val model = getModel<LeagueUiModel>()
                                val findView =
                                    findView<ConstraintLayout>(com.mt.jxf.R.id.bet_type_container)
                                // Beginner mode hides the header's bet-type columns, since novice
                                // event rows use a different item view.
                                if (isBeginnerMode) {
                                    findView.visibility = View.GONE
                                } else {
                                    findView.visibility = View.VISIBLE
                                }
                                val actionLeagueTitle =
                                    findView<View>(com.mt.jxf.R.id.action_league_title)
                                val leagueCount =
                                    findView<ConstraintLayout>(com.mt.jxf.R.id.leagueCount)
                                // An expanded league gets the title background, a collapsed one
                                // the common background. The event count shows only when collapsed
                                // and eventCount > 0, so an empty collapsed league shows no count.
                                actionLeagueTitle.setBackgroundResource(if (model.itemExpand) R.drawable.bg_league_title else R.drawable.shape_common_bg)
                                leagueCount.visibility =
                                    if (!model.itemExpand && model.eventCount > 0) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            }
                        }

                        // Standard event row: data binding first, then layout adjustments, the
                        // corner background, the favourite marker and the odds click handling.
                        R.layout.favorite_item_match_list_event -> {
                            // getBindingOrNull returns null if the row binding is not an
                            // ItemMatchListEventBinding, in which case the m variable is not set;
                            // executePendingBindings applies it at once so the views below read
                            // current values.
                            getBindingOrNull<ItemMatchListEventBinding>()?.run {
                                setVariable(BR.m, getModel<EventUiModel>())
                                executePendingBindings()
                            }
                            val eventModel = getModel<EventUiModel>()
                            // displayTieUi decides between the three-row (with a draw line) and
                            // two-row arrangement passed to updatePartScoresUI.
                            var showThreeRows = eventModel.displayTieUi()
                            val partScore = findView<ConstraintLayout>(com.mt.jxf.R.id.ll_part_scores)
                            val spaceView = findView<View>(com.mt.jxf.R.id.space)
                            updatePartScoresUI(showThreeRows, partScore, spaceView)
                            var containerView =
                                findView<ConstraintLayout>(com.mt.jxf.R.id.container)
                            // 当前位置之前最后一个联赛的最后一个赛事项
                            val lastLeague = adapter.models
                                ?.take(layoutPosition + 1)
                                ?.lastOrNull { it is LeagueUiModel } as? LeagueUiModel
                            // Finds the nearest league header at or before this position and
                            // checks by identity whether this event is the last entry of that
                            // league's itemSublist. For example, with models [L1, e1, e2] and
                            // L1.itemSublist = [e1, e2], binding e2 at position 2 takes three
                            // items, finds L1, and matches, so e2 gets the rounded-bottom
                            // background and e1 does not.
                            var isFirstItem = lastLeague?.itemSublist?.lastOrNull() === eventModel

                            // Only the league's last event gets the rounded background; every
                            // other row gets the square one, which also resets a recycled holder.
                            containerView?.setBackgroundResource(
                                if (isFirstItem) {
                                    R.drawable.shape_common_blf10_bg
                                } else {
                                    R.drawable.shape_common_0_bg
                                }
                            )
                            // The signal icon is shown only for events the helper reports as
                            // favorites.
                            val actionSignal = findView<ImageView>(com.mt.jxf.R.id.action_signal)
                            actionSignal.visibility =
                                if (uiHelper.isFavoriteEvent(eventModel)) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }

                            // The item view receives the row's EventUiModel and the fragment's
                            // view model, and calls back with the tapped view and target when an
                            // odds cell is pressed.
                            val itemView = findView<FavoriteBetTypeItemView>(com.mt.jxf.R.id.event_item_view)
                            itemView.bindItem(getModel(), this@FavoriteListFragment.model)
                            { rootView, target ->
                                VibrationManager.performClickVibration()
                                // Vibration fires before this check, so a click ignored while
                                // focus is false still vibrates; the novice row checks focus
                                // first.
                                if (!model.windowHasFocus.get()) {
                                    return@bindItem
                                }
                                if (target.betItem == null) {
                                    return@bindItem
                                }
                                // 250毫秒内重复点击赔率时提示
                                val currentTimeMillis = System.currentTimeMillis()
                                // Throttle example: an accepted click at t=1000 then another at
                                // t=1200 gives 200 ≤ 250, so a warning is shown and the click is
                                // dropped without moving lastClickBetItemTime. A click at t=1300
                                // gives 300 and is accepted.
                                if (currentTimeMillis - lastClickBetItemTime > 250) {
                                    lastClickBetItemTime = currentTimeMillis
                                } else {
                                    ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
                                    return@bindItem
                                }
                                // The bet info request is built once and used by both the combo
                                // path and the dialog path below.
                                val uiHelperprepareMarketInfoRequest = uiHelper.createBetInfoRequest(
                                    target.betItem!!, (getModel<EventUiModel>()).isHKOddsType
                                )

                                // 检查串关池中是否有赔率
                                if (uiHelper.hasFavorites()) {
                                    // When hasFavorites() is true, the odd goes straight into the
                                    // combo pool with the fly animation and the row is rebound to
                                    // show the selection; otherwise the single-bet dialog opens.
                                    updateComboViewCount(target.betItem!!, rootView, uiHelperprepareMarketInfoRequest)
                                    val currentItem = getModel<EventUiModel>()
                                    val indexOf = adapter.mutable.indexOf(currentItem)
                                    adapter.notifyItemChanged(indexOf)

                                } else {
                                    // Focus is cleared before the dialog opens so polling ticks
                                    // and further odds clicks pause; the dialog's dismissCallback
                                    // sets it back.
                                    model.windowHasFocus.set(false)
                                    val odd = dataManager.oddsStorage.createOddModel(target.betItem!!)
                                    // Tells the dialog whether this odd is already selected in
                                    // storage.
                                    val checkIfOddSelected = dataManager.oddsStorage.checkIfOddSelected(odd)
                                    // dialog显示的时候，拦截再次下注
                                    singleBetDialog?.let { if (it.isVisible) return@bindItem }
                                    // A new dialog is created for each accepted click; the
                                    // visibility check above keeps two from stacking.
                                    singleBetDialog = SingleBetDialogFragment.createFragment(
                                        DataManager.parsePlatformIdentifier(model.platformName), checkIfOddSelected,
                                        target.betItem?.openParlay,
                                        uiHelperprepareMarketInfoRequest
                                    )
                                    // On dismiss, focus is restored, the combo count is refreshed
                                    // without animation, events are refetched, and the shared view
                                    // model refreshes the balance with the argument 1500.
                                    singleBetDialog?.dismissCallback = {
                                        model.windowHasFocus.set(true)
                                        comboFloatViewRefresh()
                                        fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
                                        appSharedVM.fetchUserTotalBalance(1500)
                                    }
                                    // Adding from the dialog stores the odd only if checkBeforePut
                                    // allows it, but the count animation and row rebind run either
                                    // way.
                                    singleBetDialog?.addToComboCallback = {
                                        if (dataManager.oddsStorage.checkBeforePut(odd)) {
                                            dataManager.oddsStorage
                                                .putInComboPool(odd, uiHelperprepareMarketInfoRequest)
                                        }
                                        showComboFloatViewWithAnimation()
                                        val currentItem = getModel<EventUiModel>()
                                        val indexOf = adapter.mutable.indexOf(currentItem)
                                        adapter.notifyItemChanged(indexOf)
                                    }
                                    // Shown on the parent fragment manager, tagged with the
                                    // dialog's class name.
                                    singleBetDialog?.show(
                                        parentFragmentManager, SingleBetDialogFragment::class.java.name
                                    )
                                }
                            }
                        }

                        // Novice row: same corner and favourite-marker logic as the standard row,
                        // no part-score layout, plus a favourite toggle that is shown only when
                        // logged in.
                        R.layout.favorite_item_match_list_event_novice -> {
                            getBindingOrNull<ItemMatchListEventBinding>()?.run {
                                setVariable(BR.m, getModel<EventUiModel>())
                                executePendingBindings()

                            }
                            // This local model is the row's EventUiModel; it shadows the
                            // fragment's view model, which is why the click handler below uses
                            // fragmentModel.
                            val model = getModel<EventUiModel>()
                            // 当前位置之前最后一个联赛的最后一个赛事项
                            val lastLeague = adapter.models
                                ?.take(layoutPosition + 1)
                                ?.lastOrNull { it is LeagueUiModel } as? LeagueUiModel
                            var isFirstItem = lastLeague?.itemSublist?.lastOrNull() === model
                            var containerView =
                                findView<ConstraintLayout>(com.mt.jxf.R.id.container)

                            containerView?.setBackgroundResource(
                                if (isFirstItem) {
                                    R.drawable.shape_common_blf10_bg
                                } else {
                                    R.drawable.shape_common_0_bg
                                }
                            )

                            val actionFavourite = findView<ImageView>(com.mt.jxf.R.id.action_favourite)
                            // The favourite toggle is hidden for logged-out users; the click
                            // handler also checks login before acting.
                            if (App.get().isLoggedIn) {
                                actionFavourite.visible()
                            } else {
                                actionFavourite.gone()
                            }
                            val actionSignal = findView<ImageView>(com.mt.jxf.R.id.action_signal)
                            actionSignal.visibility =
                                if (uiHelper.isFavoriteEvent(model)) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }

                            // The novice item view takes the same arguments and callback shape as
                            // the standard one.
                            val itemView = findView<FavoriteBetTypeItemViewVioce>(com.mt.jxf.R.id.event_item_view_novice)
                            itemView.bindItem(getModel(), this@FavoriteListFragment.model)
                            { rootView, target ->
                                val fragmentModel = this@FavoriteListFragment.model
                                // Checks focus before vibrating, so clicks ignored while a dialog
                                // is open produce no feedback.
                                if (!fragmentModel.windowHasFocus.get()) {
                                    return@bindItem
                                }
                                VibrationManager.performClickVibration()
                                if (target.betItem == null) {
                                    return@bindItem
                                }
                                // 250毫秒内重复点击赔率时提示
                                val currentTimeMillis = System.currentTimeMillis()
                                // Uses the same lastClickBetItemTime as the standard row, so
                                // alternating between row types does not bypass the 250 ms limit.
                                if (currentTimeMillis - lastClickBetItemTime > 250) {
                                    lastClickBetItemTime = currentTimeMillis
                                } else {
                                    ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
                                    return@bindItem
                                }
                                val uiHelperprepareMarketInfoRequest = uiHelper.createBetInfoRequest(
                                    target.betItem!!, (getModel<EventUiModel>()).isHKOddsType
                                )

                                // 检查串关池中是否有赔率
                                if (uiHelper.hasFavorites()) {
                                    // Same combo path as the standard row: store the odd if
                                    // allowed, animate, and rebind this event.
                                    updateComboViewCount(target.betItem!!, rootView, uiHelperprepareMarketInfoRequest)
                                    val currentItem = getModel<EventUiModel>()
                                    val indexOf = adapter.mutable.indexOf(currentItem)
                                    adapter.notifyItemChanged(indexOf)

                                } else {
                                    // Focus is cleared before the dialog opens, as in the standard
                                    // row.
                                    fragmentModel.windowHasFocus.set(false)
                                    val odd = dataManager.oddsStorage.createOddModel(target.betItem!!)
                                    val checkIfOddSelected = dataManager.oddsStorage.checkIfOddSelected(odd)
                                    // dialog显示的时候，拦截再次下注
                                    singleBetDialog?.let { if (it.isVisible) return@bindItem }
                                    // Built with fragmentModel's platform name because model in
                                    // this block is the event.
                                    singleBetDialog = SingleBetDialogFragment.createFragment(
                                        DataManager.parsePlatformIdentifier(fragmentModel.platformName), checkIfOddSelected,
                                        target.betItem?.openParlay,
                                        uiHelperprepareMarketInfoRequest
                                    )
                                    // Same dismiss handling as the standard row.
                                    singleBetDialog?.dismissCallback = {
                                        fragmentModel.windowHasFocus.set(true)
                                        comboFloatViewRefresh()
                                        fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
                                        appSharedVM.fetchUserTotalBalance(1500)
                                    }
                                    // Same add-to-combo handling as the standard row.
                                    singleBetDialog?.addToComboCallback = {
                                        if (dataManager.oddsStorage.checkBeforePut(odd)) {
                                            dataManager.oddsStorage
                                                .putInComboPool(odd, uiHelperprepareMarketInfoRequest)
                                        }
                                        showComboFloatViewWithAnimation()
                                        val currentItem = getModel<EventUiModel>()
                                        val indexOf = adapter.mutable.indexOf(currentItem)
                                        adapter.notifyItemChanged(indexOf)
                                    }
                                    // Shown on the parent fragment manager under the dialog's
                                    // class name.
                                    singleBetDialog?.show(
                                        parentFragmentManager, SingleBetDialogFragment::class.java.name
                                    )
                                }
                            }
                        }
                    }
                }
                // Both the row container and the favourite icon require login; when logged out,
                // isLoggedIn posts a sticky NotLoggedInEvent and the click does nothing else.
                onClick(com.mt.jxf.R.id.container, com.mt.jxf.R.id.action_favourite) {
                    when (it) {
                        com.mt.jxf.R.id.container -> {
                            if (!isLoggedIn()) {
                                return@onClick
                            }
                            val currentModel = getModel<Any>()
                            // Only event rows open the detail screen; a container click on any
                            // other model type is ignored.
                            if (currentModel is EventUiModel) {
                                val eventDetailRequest = uiHelper.toSerializableEvent(currentModel)
                                startMatchDetailActivityForResult(eventDetailRequest, currentModel)
                            }
                        }

                        com.mt.jxf.R.id.action_favourite -> {
                            if (!isLoggedIn()) {
                                return@onClick
                            }
                            val eventModel = getModel<EventUiModel>()
                            // The helper is told about the event first; then the flag is flipped
                            // locally and notifyChange refreshes bound views before the list is
                            // refetched.
                            this@FavoriteListFragment.uiHelper.updateEvent(eventModel)

                            // update UI
                            eventModel.isFavourite = !eventModel.isFavourite
                            eventModel.notifyChange()

                            // Refetches favorites with both flags false, inside scopeLife.
                            scopeLife {
                                uiHelper.fetchFavoriteEvents(false, false)
                            }
                        }
                    }
                }
                // Handles header taps only when the row is a league title.
                onFastClick(com.mt.jxf.R.id.action_league_title) {
                    if (itemViewType == R.layout.item_match_list_league_title) {
                        val clickedLeague = getModel<LeagueUiModel>()

                        val leagues = adapter.models?.filterIsInstance<LeagueUiModel>() ?: emptyList()
                        // expanded is true only when every league in the list shares the clicked
                        // league's isLiveGroup. For example, with leagues [live A, live B,
                        // pre-match C], clicking A counts 1 differing league, so expanded is false
                        // and groupLeagues is [A, B].
                        val expanded = leagues.count { it.isLiveGroup != clickedLeague.isLiveGroup } == 0
                        val groupLeagues = leagues.filter { it.isLiveGroup == clickedLeague.isLiveGroup }
                        // Passes the clicked league, its group, the flag and false to the view
                        // model.
                        model.collapsedOneOfLeagueGroup(
                            getModel(),
                            groupLeagues, expanded, false
                        )
                        // expandOrCollapse changes the adapter's rows; the global arrow state is
                        // recomputed afterwards so it reflects the new collapsed sets.
                        expandOrCollapse()
                        updateGlobalExpandCollapseState()
                    }
                }
            }
        }
    }

    /**
     * 初始化下注组件
     */
    private fun initBettingComponents() {
        // Update comboFloatView endX/endY
        binding.comboFloatView.refreshEndXy()
        // 初始化时检查是否应该显示（使用当前状态的同步检查）
        val isFragmentVisible = isCurrentVisibleFragment()
        // The float view state is set up front only when this fragment is the one on screen for
        // the current platform.
        if (isFragmentVisible) {
            refreshComboFloatViewState()// 同步检查，直接更新状态
        }

        // 注册下注列表数量变化监听器
        dataManager.oddsStorage.observerComboSizeChangedWithTag("FavoriteListFragment_${model.platformName}") { size ->
            if (isCurrentVisibleFragment() && view != null && isAdded && !isDetached) {
                // The listener is registered under "FavoriteListFragment_<platform>", the same tag
                // onDestroyView removes. The guard skips updates while this fragment is not on
                // screen or has no view.
                binding.comboFloatView.refreshCountWithAnimation(size)
            }
        }

        // 设置悬浮按钮点击事件
        binding.comboFloatView.debounceClick {
            // The shared click handler opens the combo flow. Its callback refetches events and
            // refreshes the balance with the argument 1500, as after a single bet.
            ComboFloatViewClickHandler.handleComboFloatViewClick(
                this,
                dataManager,
                parentFragmentManager
            ) {
                fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
                appSharedVM.fetchUserTotalBalance(1500)
            }
        }
    }


    /**
     * 检查当前Fragment是否是首页中正在显示的Fragment
     */
    internal fun isCurrentVisibleFragment(): Boolean {
        // True only when the platform state manager's current gameCode equals this fragment's
        // platformName and the fragment is visible and not hidden; a null current platform gives
        // false.
        val currentPlatform = PlatformStateManager.getCurrentPlatform()
        val isPlatformMatch = currentPlatform?.gameCode == model.platformName
        return isPlatformMatch && isVisible && !isHidden
    }

    /**
     * 检查用户是否已登录
     */
    private fun isLoggedIn(): Boolean {
        // 判断用户是否登录
        if (!App.get().isLoggedIn) {
            // 跳转登录
            EventBus.getDefault().postSticky(NotLoggedInEvent())
            // Posts the event as sticky, so a subscriber that registers later still receives it.
            return false
        }
        return true
    }

    /**
     * 设置事件监听器
     */
    private fun listeners() {
        binding.apply {
            // The callback registered with page.onContent empties the adapter models.
            page.onContent {
                adapter.models = emptyList()
            }
            // Pull-to-refresh cancels the pending resume job, pauses event polling, and fetches
            // the first page with autoRefreshAnimation true. The result of canLoadMore(false) is
            // passed as isPullToRefresh.
            page.onRefresh {
                apiEventsDelayJob?.cancel()
                pauseAndDelayResumePolling(DataManager.getCurrentPlatformIdentifier().toString() + "_" + POLLING_EVENTS_AND_MARKETS_API_FAVORITE)
                val canLoadMore = uiHelper.canLoadMore(false)
                fetchEventsAndMarketApi(isPolling = false, isLoadMore = false, isPullToRefresh = canLoadMore, true)
            }
            // Load-more also pauses event polling; the result of canLoadMore(true) is not used,
            // and the fetch runs with isLoadMore true.
            page.onLoadMore {
                apiEventsDelayJob?.cancel()
                pauseAndDelayResumePolling(DataManager.getCurrentPlatformIdentifier().toString() + "_" + POLLING_EVENTS_AND_MARKETS_API_FAVORITE)

                uiHelper.canLoadMore(true)
                fetchEventsAndMarketApi(isPolling = false, isLoadMore = true)
            }
            // Tapping a tab that the helper reports as favorite ends any refresh or load in
            // progress and shows the loading state; other tabs trigger nothing here.
            tabsSportType.onItemClick = { _, gameCode, _ ->
                val isFavorite = uiHelper.isSportFavorite(gameCode)
                if (isFavorite) {
                    restoreUiState(page)
                    page.showLoading(null, true)
                }
            }
        }
    }


    /**
     * 设置观察者
     */
    @SuppressLint("SuspiciousIndentation")
    private fun observers() {
        // Each collector runs in its own coroutine and is restarted by repeatOnLifecycle. Display
        // and the empty block run from STARTED, beginner state and odds index from RESUMED, and
        // each is cancelled when the view lifecycle drops below its state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiForDisplay(this@FavoriteListFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeBeginnerState()
            }
        }
        // On a failed request, loading is ended and the empty layout is shown only when the list
        // has no rows, so existing rows stay visible after an error.
        model.exception.observe(
            viewLifecycleOwner,
        ) { e ->
            // 请求失败后结束加载状态，列表为空时显示空布局
            scopeLife {
                if (e is Exception) {
                    pageLoadingFinish()
                    if (adapter.mutable.isEmpty()) {
                        showEmpty()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeOddsIndex()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }

    }




    /**
     * 页面加载完成
     */
    internal fun pageLoadingFinish() {
        // finish() runs only while refreshing, but isLoading is reset in every case.
        if (binding.page.isRefreshing) {
            binding.page.finish()
        }
        model.isLoading = false
    }

    /**
     * 暂停并延迟恢复轮询
     */
    private fun pauseAndDelayResumePolling(pollingTag: String) {
        // The platform is captured at pause time, so polling is not resumed if the user switched
        // platform in the meantime.
        val platformIdentifier = DataManager.getCurrentPlatformIdentifier()
        pollingHandler.pause(this, pollingTag)
        // Launched on the fragment lifecycle. The block runs whenever the fragment reaches
        // RESUMED, which may be right away, and again on each later resume until the job is
        // cancelled. It resumes only while focus is held and the platform is unchanged.
        apiEventsDelayJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // 页面处于前台且平台未切换时恢复轮询
                val currentFragment = isResumed && ifOnForegroundState()
                if (currentFragment && DataManager.getCurrentPlatformIdentifier() == platformIdentifier) {
                    resumePolling(pollingTag)
                }
            }
        }
    }

    /**
     * 恢复下拉加载UI状态
     */
    private fun restoreUiState(page: PageRefreshLayout) {
        // 如果刷新或加载中，完成对应操作
        if (page.state == RefreshState.Refreshing) {
            // Both finish calls pass false, which ends the refresh or load animation as
            // unsuccessful.
            page.finishRefresh(false)
        } else if (page.state == RefreshState.Loading) {
            page.finishLoadMore(false)
        }
    }

    /**
     * 显示收藏列表为空的提示
     */
    internal fun showCollectEmpty(): Boolean {
        // 显示我的收藏为空的提示
        val stateView: View = binding.state
        // Does nothing if the state view has no tv_tip_empty child, and returns true either way.
        val tvTipEmpty = stateView.findViewById<TextView?>(R.id.tv_tip_empty)
        tvTipEmpty?.let {
            it.text = "暂无收藏赛事"
            it.visible()
        }
        return true
    }

    /**
     * 显示串关浮动按钮（带动画）
     */
    private fun showComboFloatViewWithAnimation(checkComboCountBeforeShow: Boolean = true) {
        // With the default true, the count from the combo pool drives refreshCountWithAnimation.
        // With false, the view slides in without reading the count.
        if (checkComboCountBeforeShow) {
            // 检查串关池计数再显示
            val oddsStorage = dataManager.oddsStorage
            val size = oddsStorage.getComboPoolCount()
            binding.comboFloatView.refreshCountWithAnimation(size)
        } else {
            // 直接显示，不检查串关池计数
            binding.comboFloatView.slideInFloatView()
        }
    }


    /**
     * 启动比赛详情Activity并处理结果
     */
    private fun startMatchDetailActivityForResult(eventDetailRequest: Serializable, eventUiModel: EventUiModel) {
        // Returns without launching when the fragment is not attached to an activity.
        val context = activity ?: return
        val launchIntent = Intent(context, MatchDetailActivity::class.java)
        launchIntent.putExtra("markets_request", eventDetailRequest)
        // The cast to Parcelable throws ClassCastException if the EventUiModel is not Parcelable;
        // the detail screen reads the two extras under these keys.
        launchIntent.putExtra("param_league_ui_model", eventUiModel as Parcelable)
        // Previous odd cache is cleared before launching, so the detail screen does not start from
        // odds cached earlier.
        dataManager.oddsStorage.clearPreviousOddCache()
        activityResultLauncher.launch(launchIntent)
    }

    fun onActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK are ignored. With result data, events are always refetched.
        // Without data, they are refetched only when the last events request is within 10 s.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
            } else {
                val lastRequestTime = model.lastRequestEventsApiTime.get()
                if (lastRequestTime.isWithin10s()) {
                    fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
                }
            }
        }
    }


    /**
     * Adds the odd to the combo pool and plays the fly animation only when checkBeforePut allows
     * it; otherwise nothing happens, not even the animation.
     */
    private fun updateComboViewCount(
        favorite: BetItem, rootView: View, uiHelperprepareMarketInfoRequest: IBetInfoRequest
    ) {

        val oddsStorage = dataManager.oddsStorage
        val odd = oddsStorage.createOddModel(favorite)
        if (oddsStorage.checkBeforePut(odd)) {
            oddsStorage.putInComboPool(odd, uiHelperprepareMarketInfoRequest)
            animateFlyToFloatView(rootView)
        }
    }

    /**
     * 更新全局展开/关闭状态
     */
    private fun updateGlobalExpandCollapseState() {
        // The collapsed sets are keyed by the helper's favorite count, so each count value keeps
        // its own collapsed leagues.
        val favoriteCount = uiHelper.getFavoriteCount()
        val adapter = adapter
        val models = adapter.models
        val leagues = models?.filterIsInstance<LeagueUiModel>() ?: emptyList()

        if (leagues.isEmpty()) return

        // A missing entry becomes an empty set, meaning no league is collapsed and the arrows read
        // 0f.
        val collapsedLiveHashSet = model.collapsedLiveSet[favoriteCount] ?: HashSet()
        val collapsedNotStartedHashSet =
            model.collapsedNotStartedSet[favoriteCount] ?: HashSet()

        val liveLeagues = leagues.filter { it.isLiveGroup }
        val notStartedLeagues = leagues.filter { !it.isLiveGroup }

        // 180f means every league in that group is collapsed and 0f means at least one is open; an
        // empty group is never counted as collapsed. Example: live keys [a, b] with collapsed set
        // {a} gives 0f, and {a, b} gives 180f.
        val isAllLiveCollapsed =
            liveLeagues.isNotEmpty() && liveLeagues.all { collapsedLiveHashSet.contains(it.key) }
        val isAllNotStartedCollapsed =
            notStartedLeagues.isNotEmpty() && notStartedLeagues.all { collapsedNotStartedHashSet.contains(it.key) }

        if (leagues.isNotEmpty() && liveLeagues.isNotEmpty() && notStartedLeagues.isEmpty()) {
            // 只有Live，更新Live的collapsed
            model.allLiveItemCollapsed.set(if (isAllLiveCollapsed) 180f else 0f)
        }
        if (liveLeagues.isNotEmpty()) {
            model.allLiveItemCollapsed.set(if (isAllLiveCollapsed) 180f else 0f)
        }
        if (notStartedLeagues.isNotEmpty()) {
            model.allNotStartedItemCollapsed.set(if (isAllNotStartedCollapsed) 180f else 0f)
        }

        // 只有1种情况，只更新那种的collapsed
        if (liveLeagues.isEmpty() && notStartedLeagues.isNotEmpty()) {
            // When only one group exists, its value is copied to the other flag, so both global
            // indicators agree.
            model.allLiveItemCollapsed.set(model.allNotStartedItemCollapsed.get())
        } else if (notStartedLeagues.isEmpty() && liveLeagues.isNotEmpty()) {
            model.allNotStartedItemCollapsed.set(model.allLiveItemCollapsed.get())
        }
    }


    private fun updatePartScoresUI(showThreeRows: Boolean, partScore: ConstraintLayout,
                                   spaceView: View) {
        // Both casts need the views to sit directly inside a ConstraintLayout, or they throw
        // ClassCastException.
        val partScoreLayoutParams = partScore.layoutParams as ConstraintLayout.LayoutParams
        val spaceLayoutParams = spaceView.layoutParams as ConstraintLayout.LayoutParams

        // 清除partScore和space的纵向约束
        partScoreLayoutParams.bottomToBottom = -1
        // -1 equals ConstraintLayout.LayoutParams.UNSET. Clearing every vertical anchor first
        // stops a recycled row from keeping the other arrangement's constraint alongside the new
        // one.
        partScoreLayoutParams.topToBottom = -1
        spaceLayoutParams.topToBottom = -1

        if (showThreeRows) {
            // 显示平局，需要三行显示，底部对齐event_item_view
            partScoreLayoutParams.bottomToBottom = com.mt.jxf.R.id.event_item_view
            // Three-row case: part scores are bottom-aligned to the item view 15 dp up, and the
            // space is anchored under the item view.
            partScoreLayoutParams.bottomMargin = SmartUtil.dp2px(15f)

            // 设置space的约束（只需要约束顶部）
            spaceLayoutParams.topToBottom = com.mt.jxf.R.id.event_item_view
        } else {
            // 不显示平局，只需要两行显示，紧贴event_item_view下方
            partScoreLayoutParams.topToBottom = com.mt.jxf.R.id.event_item_view
            // Two-row case: part scores sit 10 dp below the item view and the space follows the
            // part scores.
            partScoreLayoutParams.topMargin = SmartUtil.dp2px(10f)

            // 设置space的约束，跟随partScore
            spaceLayoutParams.topToBottom = com.mt.jxf.R.id.ll_part_scores
        }

        // 应用布局参数
        partScore.layoutParams = partScoreLayoutParams
        // Reassigning the layout params makes the views apply the new constraints.
        spaceView.layoutParams = spaceLayoutParams
    }

    /**
     * 获取事件和市场数据
     * @param pageSize  接口每页数量[50]
     */
    fun fetchEventsAndMarketApi(isPolling: Boolean, isLoadMore: Boolean, isPullToRefresh: Boolean = false, autoRefreshAnimation: Boolean = false, pageSize: Int = 50) {
        // 设置加载更多标志
        model.isLoadMore = isLoadMore

        // 使用ViewModel来获取数据
        model.fetchEventsAndMarkets(
            model.eventsAndMarketsRequest,
            isPolling,
            isLoadMore,
            isPullToRefresh,
            pageSize
        ) { iEventsAndMarketsRequest ->
            // 不读取本地缓存时才显示加载动画
            val fetchLocalData = !dataManager.isFavorite() &&
                iEventsAndMarketsRequest.fetchLocalData &&
                App.context.isFileExistsInInternalStorage(
                    iEventsAndMarketsRequest.getDataStoreFileNameSafe(),
                    "sport_sdk_apis"
                )

            // The callback receives the request before it runs. Loading is shown only when the
            // caller asked for it, no local cache will be read, and no load is already in
            // progress. A local read counts only when dataManager.isFavorite() is false, the
            // request has fetchLocalData set, and its data-store file exists under
            // "sport_sdk_apis".
            if (autoRefreshAnimation && !fetchLocalData && !model.isLoading) {
                // Clears the list before showing the loading layout, so old rows do not show
                // behind it.
                binding.list.models = null
                binding.page.showLoading(null, false)
                model.isLoading = true
            }
        }
    }

    /**
     * Load-more takes precedence: it scrolls to position 0 with offset 0 after 100 ms.
     * Pull-to-refresh scrolls to the top at once. When both are false, only a layout pass is
     * requested.
     */
    fun handleScrollToPosition(isPullToRefresh: Boolean, isLoadMore: Boolean) {
        val layoutManager =
            binding.list.layoutManager as? LinearLayoutManager
        binding.list.requestLayout()

        if (isLoadMore) {
            // 加载更多后，重新定位到第一个位置
            binding.list.postDelayed({
                layoutManager?.scrollToPositionWithOffset(
                    0, 0
                )
            }, 100)
        } else if (isPullToRefresh) {
            // 下拉刷新后，滚动到顶部
            binding.list.scrollToPosition(0)
        }
    }

    /**
     * 获取体育分类菜单数据
     */
    fun fetchSportCategoryApi(polling: Boolean = true) {
        // Delegates to the view model with the polling flag and the current category request.
        model.fetchSportCategory(
            polling, model.sportCategoryRequest
        )
    }

    /**
     * clear = true resets the tabs. Otherwise they are updated only when items is non-empty and
     * uiModel is non-null, and any other input leaves them unchanged.
     */
    fun notifyDataOrClearForSportTabs(clear: Boolean, items: List<SportCategory.Item>? = null, uiModel: SportCategoryUiModel? = null) {
        binding.run {
            if (clear) {
                tabsSportType.reset()
            } else {
                if (items?.isNotEmpty() == true && uiModel != null) {
                    tabsSportType?.updateItems(items, uiModel)
                }
            }
        }
    }

    /**
     * 刷新comboFloatView
     */
    private fun comboFloatViewRefresh() {
        // Sets the count directly without animation; used after the single-bet dialog closes.
        val oddsStorage = dataManager.oddsStorage
        val size = oddsStorage.getComboPoolCount()
        binding.comboFloatView.setComboCount(size)
    }

    /**
     * 刷新UI状态
     */
    internal fun refreshComboFloatViewState() {
        // Always checks the pool count, through the default argument.
        showComboFloatViewWithAnimation()
    }

    /**
     * With the tag paused, it resumes and returns, so new period values are ignored. With the tag
     * already registered, it returns without changes. Otherwise it starts a task whose tick
     * fetches favorites while resumed and focused, and pauses itself when not resumed. onResume
     * calls this with period 3 and the default 5-second initial delay.
     */
    fun pollingFavoriteEventsApi(period: Long = 10L, initialDelay: Long = 5L) {
        val currentPlatformIdentifier = model.platformName
        if (pollingHandler.isPaused(this, "${currentPlatformIdentifier}_$POLLING_EVENTS_AND_MARKETS_API_FAVORITE")) {
            resumePolling("${currentPlatformIdentifier}_$POLLING_EVENTS_AND_MARKETS_API_FAVORITE")
            return
        }
        if (pollingHandler.containsTag("${currentPlatformIdentifier}_$POLLING_EVENTS_AND_MARKETS_API_FAVORITE")) {
            return
        }

        // 启动轮询
        pollingHandler
            .newBuilder(this, "${currentPlatformIdentifier}_$POLLING_EVENTS_AND_MARKETS_API_FAVORITE")
            .accept {
                // 检查Fragment是否仍然活跃
                if (isResumed) {
                    if (ifOnForegroundState()) {
                        uiHelper.fetchFavoriteEvents(true, false)
                    }
                } else {
                    // Fragment未处于resumed状态，暂停轮询
                    pollingHandler.pause(this, "${currentPlatformIdentifier}_${POLLING_EVENTS_AND_MARKETS_API_FAVORITE}")
                }
            }
            .period(period, initialDelay, TimeUnit.SECONDS)
            .start()
    }

    /**
     * Same start, resume and pause rules as pollingFavoriteEventsApi, but each tick calls
     * fetchSportCategoryApi(true) under its own tag.
     */
    fun pollingSportCategoryApi(period: Long, initialDelay: Long) {
        val currentPlatformIdentifier = model.platformName
        if (pollingHandler.isPaused(this, "${currentPlatformIdentifier}_$POLLING_SPORT_CATEGORY_MENU_FAVORITE")) {
            resumePolling("${currentPlatformIdentifier}_$POLLING_SPORT_CATEGORY_MENU_FAVORITE")
            return
        }
        if (pollingHandler.containsTag("${currentPlatformIdentifier}_$POLLING_SPORT_CATEGORY_MENU_FAVORITE")) {
            return
        }
        // 启动轮询
        pollingHandler
            .newBuilder(this, "${currentPlatformIdentifier}_$POLLING_SPORT_CATEGORY_MENU_FAVORITE")
            .accept {
                // 检查Fragment是否仍然活跃
                if (isResumed) {
                    if (ifOnForegroundState()) {
                        fetchSportCategoryApi(true)
                    }
                } else {
                    // Fragment未处于resumed状态，暂停轮询
                    pollingHandler.pause(this, "${currentPlatformIdentifier}_${POLLING_SPORT_CATEGORY_MENU_FAVORITE}")
                }
            }
            .period(period, initialDelay, TimeUnit.SECONDS)
            .start()
    }

    /**
     * 检查Fragment是否在前台
     */
    internal fun ifOnForegroundState(): Boolean {
        // Foreground here means windowHasFocus, which is also cleared while the single-bet dialog
        // is open.
        return model.windowHasFocus.get()
    }

    /**
     * 暂停轮询
     */
    fun pausePolling(tag: String) {
        // Pauses only the task with this exact tag for this owner.
        pollingHandler.pause(this, tag)
    }

    /**
     * 设置是否允许加载更多
     */
    fun setEnableLoadMore(enable: Boolean) {
        // Forwards to the refresh layout.
        binding.page.setEnableLoadMore(enable)
    }

    /**
     * 显示内容
     */
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        // Also reveals the sport tabs, which stay as they were in the empty and loading states.
        binding.page.showContent(hasMore, tag)
        binding.tabsSportType.visible()
    }

    /**
     * 显示空状态
     */
    fun showEmpty() {
        // 当前页,显示空布局直接显示
        if (binding.state.status != Status.EMPTY) {
            // The empty layout is shown only if the state layout is not already EMPTY; isLoading
            // is reset in every case.
            binding.page.showEmpty()
        }
        model.isLoading = false
    }

    /**
     * 无更多数据
     */
    fun noMoreData() {
        // 显示空布局
        binding.page.showEmpty()
        // 结束刷新，提示已全部加载
        if (binding.page.isRefreshing) {
            // Shows the empty layout and, if a refresh is running, ends it with hasMore false.
            binding.page.finish(hasMore = false)
        }
    }

    /**
     * 显示加载中并标记加载状态
     */
    fun refresh() {
        // Shows the loading state and sets isLoading, which blocks the automatic loading animation
        // in fetchEventsAndMarketApi.
        binding.page.showLoading(null, true)
        model.isLoading = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base class produces the binding. Setting lifecycleOwner and viewModel lets layout
        // expressions observe the model while the view lives.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = model
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The platform name must be set first, because dataManager, uiHelper and every polling tag
        // derive from it. The observers are registered before initAdapter, but they only deliver
        // once the view reaches STARTED, by which point the adapter exists.
        model.platformName = requireArguments().getString("platformIdentifier") ?: throw IllegalStateException("Platform identifier must not be null")
        binding.page.showLoading()

        // 设置数据管理器
        dataManager = DataManager.getByName(model.platformName)

        // 初始化 UI Helper
        uiHelper = JXFUiHelperFactory.createUiHelper(
            dataManager.platformIdentifier, this
        ) as FavoriteUiHelper
        // The helper is bound to this fragment before listeners and adapter callbacks that call
        // into it are set up.
        uiHelper.bind(this)
        listeners()
        observers()
        initAdapter()
        initBettingComponents()
    }

    /**
     * lifecycleObserver is declared further down but initialised when the fragment is constructed,
     * so it is ready when onCreate registers it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册 Lifecycle 观察者
        lifecycle.addObserver(lifecycleObserver)
    }


    /**
     * Any refresh animation is ended and both dialogs are dismissed with state loss allowed, since
     * state may already be saved after stop.
     */
    override fun onStop() {
        super.onStop()
        if (binding.page.isRefreshing) {
            binding.page.finish()
        }
        // 关闭弹窗
        singleBetDialog?.dismissAllowingStateLoss()
        comboBetDialog?.dismissAllowingStateLoss()
    }


    /**
     * Removes the combo listener under the tag used when it was added, cancels polling and clears
     * the helper; onDestroy repeats the cancel and clear.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val tag = "FavoriteListFragment_${model.platformName}"
        dataManager.oddsStorage.removeComboSizeChangedListenerWithTag(tag)
        cancelAllLooperAndJobs()
        uiHelper.clear()
    }

    /**
     * Final cleanup cancels both tags built from model.platformName and both delay jobs. This
     * catches tasks or jobs the view-level cleanup did not match.
     */
    override fun onDestroy() {
        // 移除所有回调和消息
        handler.removeCallbacksAndMessages(null)
        // 移除 Lifecycle 观察者
        lifecycle.removeObserver(lifecycleObserver)
        uiHelper.clear()
        pollingHandler.cancel(this, "${model.platformName}_$POLLING_SPORT_CATEGORY_MENU_FAVORITE")
        pollingHandler.cancel(this, "${model.platformName}_$POLLING_EVENTS_AND_MARKETS_API_FAVORITE")
        apiAllMenuDelayJob?.cancel()
        apiEventsDelayJob?.cancel()
        super.onDestroy()
    }

    /**
     * Lifecycle 观察者
     *
     * 功能：
     * - 监听 Fragment 生命周期事件
     * - 处理通用的 Fragment 生命周期相关逻辑
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // After resume, the view model waits 500 ms and checks again. Polling restarts and data
        // refreshes only if the fragment is still resumed, its root has window focus, it is the
        // expected ViewPager page, and it is visible and not hidden.
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)

            // 触发500ms窗口检测
            model.checkWindowFocusAfterResume(500) {
                if (isResumed && binding.root.hasWindowFocus()) {
                    // 检查Fragment是否在ViewPager中显示
                    val pageInViewPager = checkIfCurrentPageInViewPager()
                    // 检查Fragment是否可见
                    val isFragmentVisible = isResumed && this@FavoriteListFragment.isVisible && !this@FavoriteListFragment.isHidden

                    // 只有同时满足以下条件才判定为焦点在该页面：
                    // 1. Fragment在ViewPager中正确位置
                    // 2. Fragment可见
                    // 3. Fragment生命周期为RESUMED
                    val shouldUpdateFocus = pageInViewPager && isFragmentVisible
                    if (shouldUpdateFocus) {
                        handleWindowFocus()
                        // Polls favorites every 3 seconds after the default 5-second initial
                        // delay, or resumes the task if it was paused.
                        pollingFavoriteEventsApi(3)
                    }
                }
            }
        }

        // Pauses every task this fragment owns, regardless of tag, whenever the fragment leaves
        // RESUMED.
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            pollingHandler.pause(this@FavoriteListFragment)
        }
    }

    /**
     * 恢复轮询
     */
    internal fun resumePolling(tag: String) {
        // Resumes only the task with this exact tag for this owner; the tag must match the one
        // used to start it.
        pollingHandler.resume(this, tag)
    }
}
