/*
 * Shows a scrollable list of league headers, match rows and shimmering skeleton placeholder rows,
 * built on a BRV BindingAdapter that init creates once. setupDependencies must run before match
 * rows bind or are clicked, because binding and click handling read the lateinit helpers, and it
 * also starts collecting the beginner-mode flow that switches match rows between the standard and
 * novice layouts. Taps on odds go through handleOddClick into showSingleBetDialog, whose dismiss
 * and add-to-combo callbacks restore window focus, update the combo pool and refresh the host.
 * League header taps go to toggleLeagueExpand, which tracks toggled leagues in a key set and
 * reports each change to an optional listener, while clearResources tears all of this down.
 */
package com.mt.jxf.ui.sport.widget

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.OddModel
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.matches.decoration.MatchListItemDecoration
import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.mt.jxf.R
import com.norvonor.sport.data.SkeletonItem
import com.mt.jxf.databinding.HomeItemMatchListEventBetTypeNoviceBinding
import com.mt.jxf.databinding.HomeItemMatchListEventBinding
import com.mt.jxf.databinding.ItemMatchListSkeletonBinding
import com.mt.jxf.databinding.ViewMatchListBinding
import com.mt.jxf.ui.sport.HomeContentFragment
import com.mt.jxf.ui.sport.HomeContentModel
import com.mt.jxf.ui.sport.RollingBallUiHelper
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 对阵列表视图组件
 *
 * 功能：
 * 1. 基于 BRV 框架显示对阵列表
 * 2. 支持数据分组和展开/折叠
 * 3. 处理列表项交互（点击、收藏等）
 * 4. 列表展开状态管理
 */
class MatchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 公开暴露 RecyclerView
     */
    val recycleView: RecyclerView get() = binding.matchRecycler

    /** ViewBinding 实例 */
    private val binding = ViewMatchListBinding.inflate(LayoutInflater.from(context), this)

    /** BRV Adapter - 公开为lateinit */
    lateinit var adapter: BindingAdapter

    /** 是否为新手模式 */
    private var beginnerMode = false

    /** 业务依赖 - 使用 setupDependencies() 注入 */
    lateinit var dataManager: DataManager
    /**
     * Reading these or dataManager before setupDependencies throws
     * UninitializedPropertyAccessException; bindItem reads uiHelper and model for every match row,
     * so dependencies must be set before event models reach the adapter.
     */
    lateinit var uiHelper: RollingBallUiHelper
    lateinit var model: HomeContentModel
    lateinit var lifecycleOwner: LifecycleOwner
    
    /** 宿主 Fragment（用于显示对话框等） */
    var hostFragment: androidx.fragment.app.Fragment? = null

    /** 协程任务（用于取消） */
    private var setupJob: Job? = null

    /** 已收起的联赛 Key 集合 */
    private val expandedLeagueKeys = mutableSetOf<String>()

    /** 联赛展开/收起状态变化回调 */
    private var leagueExpandListener: ((String, Boolean) -> Unit)? = null

    /** 当前区域名称 */
    private var areaName = "滚球"

    /** 投注弹窗实例缓存 */
    private var betDialog: SingleBetDialogFragment? = null

    /** 上次点击时间（防快速点击） */
    private var lastClickTime = 0L

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding and the
     * other fields above are already set when initRecyclerView runs; moving this block above them
     * would leave binding null.
     */
    init {
        initRecyclerView()
        initExtras()
    }

    //  公共 API 方法

    /**
     * 清理所有资源 - 取消协程任务、dismiss对话框、清理RecyclerView
     */
    fun clearResources() {
        // 1. 取消协程任务
        setupJob?.cancel()
        // Nulling the job lets a later setupDependencies start from a clean state; the collector
        // in that job is what keeps beginnerMode in sync.
        setupJob = null

        // 2. dismiss正在显示的对话框，清空引用
        betDialog?.dismissAllowingStateLoss()
        // dismissAllowingStateLoss lets the dialog be dismissed even after the host has saved its
        // instance state, where a plain dismiss would throw.
        betDialog = null

        // 3. 清空数据Set
        expandedLeagueKeys.clear()

        // 4. 清空RecyclerView
        try {
            // The adapter is detached from the RecyclerView here and initRecyclerView is not run
            // again, so after this teardown setData and showSkeleton only change the detached
            // adapter's models.
            if (::adapter.isInitialized) {
                binding.matchRecycler.adapter = null
                adapter.models = emptyList()
            }
            binding.matchRecycler.clearOnScrollListeners()
            binding.matchRecycler.recycledViewPool.clear()
        } catch (e: Exception) {
            Timber.w(e, "清理 MatchListView 资源时出错")
        }

        // 5. 清空回调
        leagueExpandListener = null
        hostFragment = null

        // 6. 重置状态
        areaName = "滚球"
        // The beginner-mode collector was cancelled above, so this value stays false until
        // setupDependencies starts a new collector; no rebind is requested here.
        beginnerMode = false
        lastClickTime = 0L
    }

    /**
     * 显示骨架屏 - 在数据加载时显示骨架屏效果
     * @param count 骨架屏项目数量
     */
    fun showSkeleton(count: Int = 5) {
        // 直接使用 SkeletonItem 来填冲 adapter
        val list = ArrayList<SkeletonItem>(count)
        // A count of 0 gives an empty list, which clears the adapter; a negative count makes the
        // ArrayList constructor above throw IllegalArgumentException before repeat runs.
        repeat(count) { index ->
            list.add(SkeletonItem(index))
        }
        // Skeleton rows use the item_match_list_skeleton layout; bindItem starts their shimmer,
        // onSkeletonDetached stops it, and setData stops any remaining shimmer before it replaces
        // these models.
        adapter.models = list
    }

    /**
     * 处理投注项点击
     */
    private fun handleOddClick(v: View, target: OddItemView, eventModel: EventUiModel) {
        // windowHasFocus is set to false in showSingleBetDialog and set back to true only in
        // onBetDialogDismissed, so odds taps are ignored while a bet dialog is open.
        if (!model.windowHasFocus.get()) return

        if (target.betItem == null) return

        // Throttle: with lastClickTime 1000, a tap at 1200 (gap 200 ≤ 250) only shows the warning
        // and does not move lastClickTime, and a tap at 1260 (gap 260) goes through and becomes
        // the new reference.
        val now = System.currentTimeMillis()
        if (now - lastClickTime <= 250) {
            ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
            return
        }
        lastClickTime = now

        // The null check above lets this !! pass; the same betItem is used both to build the
        // request and as the item passed to the dialog.
        val oddModel = target.betItem!!
        // The request is built with the event's HK odds flag, so the same odd yields a different
        // request for HK-odds events.
        val betInfoModel = uiHelper.createBetRequest(oddModel, eventModel.isHKOddsType)
        val betItem = target.betItem!!

        showSingleBetDialog(betItem, betInfoModel, eventModel)
    }

    // =========================================================================================
    // 依赖注入方法
    // =========================================================================================

    /**
     * 设置业务依赖
     * @param dataManager 数据管理器
     * @param uiHelper UI 辅助类
     * @param model 主界面ViewModel
     * @param lifecycleOwner 生命周期所有者
     * @param hostFragment 宿主 Fragment（用于显示对话框）
     */
    fun setupDependencies(
        dataManager: DataManager,
        uiHelper: RollingBallUiHelper,
        model: HomeContentModel,
        lifecycleOwner: LifecycleOwner,
        hostFragment: androidx.fragment.app.Fragment
    ) {
        this.dataManager = dataManager
        this.uiHelper = uiHelper
        this.model = model
        this.lifecycleOwner = lifecycleOwner
        this.hostFragment = hostFragment

        // 取消之前的协程
        setupJob?.cancel()

        // 监听新手模式变化
        setupJob = lifecycleOwner.lifecycleScope.launch {
            // The collector lives in the owner's lifecycleScope, so it also stops when that owner
            // is destroyed; setBeginnerMode ignores values equal to the current mode, so repeated
            // emissions cause no rebind.
            BeginnerSettings.beginnerState.collect { isBeginnerModeEnabled ->
                setBeginnerMode(isBeginnerModeEnabled)
            }
        }
    }

    /**
     * Adapter callbacks live here and take the view explicitly; as companion members they can
     * still reach MatchListView's private members such as beginnerMode and bindLeagueTitle.
     */
    companion object {

        // =========================================================================================
        // setupAdapter 拆分：每个 onClick 为独立方法
        // =========================================================================================

        private fun setupAdapter(view: MatchListView, setup: BindingAdapter, recyclerView: RecyclerView) {
            // 【设计说明】
            // 联赛标题 (LeagueUiModel) → item_match_list_league_title.xml
            // 对阵信息 (EventUiModel) → home_item_match_list_event.xml (标准模式，含赔率)
            // 对阵信息 (EventUiModel) → home_item_match_list_event_novice.xml (新手模式)
            // 骨架屏 (SkeletonItem) → item_match_list_skeleton.xml (加载时显示)

            // 禁用 RecyclerView 的展开/折叠默认动画
            setup.expandAnimationEnabled = false

            // Each registered type's layout id also serves as its view type: bindItem and
            // onSkeletonDetached compare itemViewType against these layout ids to decide how to
            // bind a row.
            setup.addType<com.norvonor.sport.data.SkeletonItem>(
                R.layout.item_match_list_skeleton
            )

            setup.addType<LeagueUiModel>(
                com.norvonor.sport.R.layout.item_match_list_league_title
            )

            // Event rows choose their layout per item from the view-level beginnerMode flag, so a
            // mode change only reaches rows that are rebound, which is why setBeginnerMode calls
            // notifyDataSetChanged.
            setup.addType<EventUiModel> {
                resolveEventLayout(view, this, it)
            }

            setup.onBind {
                bindItem(view, this)
            }

            // Stops the skeleton shimmer when a row leaves the window so offscreen rows do not
            // keep animating.
            setup.onViewDetachedFromWindow {
                onSkeletonDetached(this)
            }

            // Both ids go to onItemClick, which requires login before opening the match detail or
            // toggling the favourite.
            setup.onClick(R.id.container, R.id.action_favourite) {
                onItemClick(view, this, it)
            }

            // The expand/collapse id is routed through BRV's onFastClick rather than onClick; only
            // league title rows react, in onLeagueFastClick.
            setup.onFastClick(R.id.action_expandOrCollapse) {
                onLeagueFastClick(view, this, it)
            }
        }

        /**
         * The result depends only on beginnerMode, so at any time all event rows share one of the
         * two layouts.
         */
        private fun resolveEventLayout(view: MatchListView, eventModel: EventUiModel, position: Int): Int {
            return if (view.beginnerMode) {
                R.layout.home_item_match_list_event_novice
            } else {
                R.layout.home_item_match_list_event
            }
        }

        /**
         * Dispatches on the row's view type (its layout id); each branch reuses a cached
         * ViewBinding or creates one, then sets views the binding does not cover.
         */
        private fun bindItem(view: MatchListView, bindingHolder: BindingAdapter.BindingViewHolder) {
            val viewType = bindingHolder.itemViewType

            if (viewType == R.layout.item_match_list_skeleton) {
                // On first bind the generated binding class's static bind(View) is called by
                // reflection and the result is cached in viewBinding, so later binds of this
                // holder skip the reflection; an InvocationTargetException or a failed cast leaves
                // the binding null, and shimmer is then skipped.
                val binding = if (bindingHolder.viewBinding == null) {
                    try {
                        val method = ItemMatchListSkeletonBinding::class.java.getMethod("bind", android.view.View::class.java)
                        val newBinding = method.invoke(null, bindingHolder.itemView) as? ItemMatchListSkeletonBinding
                        bindingHolder.viewBinding = newBinding
                        newBinding
                    } catch (e: java.lang.reflect.InvocationTargetException) {
                        null
                    }
                } else {
                    // A cached binding of another class casts to null here, so shimmer is not
                    // started for that holder.
                    bindingHolder.viewBinding as? ItemMatchListSkeletonBinding
                }
                binding?.shimmerLayout?.startShimmer()
            } else if (viewType == com.norvonor.sport.R.layout.item_match_list_league_title) {
                view.bindLeagueTitle(bindingHolder)
            } else if (viewType == R.layout.home_item_match_list_event) {
                // 获取Binding
                val binding = if (bindingHolder.viewBinding == null) {
                    try {
                        val method = HomeItemMatchListEventBinding::class.java.getMethod("bind", android.view.View::class.java)
                        val newBinding = method.invoke(null, bindingHolder.itemView) as? HomeItemMatchListEventBinding
                        bindingHolder.viewBinding = newBinding
                        newBinding
                    } catch (e: java.lang.reflect.InvocationTargetException) {
                        null
                    }
                } else {
                    bindingHolder.viewBinding as? HomeItemMatchListEventBinding
                }

                // Sets the data-binding variable m to the row's model, and executePendingBindings
                // applies it now, within this bind pass, rather than on the next frame.
                binding?.setVariable(BR.m, bindingHolder.getModel<Any?>())
                binding?.executePendingBindings()

                // 根据是否有平局处理，将拆分比分层以上移
                val eventModel = bindingHolder.getModel<EventUiModel>()
                // findViewById with !! throws if the standard layout lacks any of these ids.
                val partScore = bindingHolder.itemView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.ll_part_scores)!!
                val space = bindingHolder.itemView.findViewById<android.view.View>(R.id.space)!!
                // displayTieUi picks three-row placement for the part-score block, otherwise
                // two-row; see layoutScoreRows.
                view.layoutScoreRows(eventModel.displayTieUi(), partScore, space)

                // Finds the nearest league header at or above this row: for models [L1, E1, E2,
                // L2, E3] and E2 at position 2, take(3) gives [L1, E1, E2] and the last league is
                // L1. The walk covers every model up to this row on each bind.
                val sameItem = bindingHolder.adapter.models?.take(bindingHolder.layoutPosition + 1)
                    ?.lastOrNull { it is LeagueUiModel } as? LeagueUiModel
                // Only the row that is identical (===) to the last entry of its league's
                // itemSublist gets shape_common_blf10_bg; all others get shape_common_0_bg.
                bindingHolder.itemView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)!!.setBackgroundResource(
                    if (sameItem?.itemSublist?.lastOrNull() === eventModel)  R.drawable.shape_common_blf10_bg
                    else  R.drawable.shape_common_0_bg)
                // The signal icon follows uiHelper.isFavorite rather than the model's isFavourite
                // field directly.
                bindingHolder.itemView.findViewById<android.widget.ImageView>(R.id.action_signal)!!.visibility =
                    if (view.uiHelper.isFavorite(eventModel)) View.VISIBLE else View.GONE

                // The odds view calls back with the tapped OddItemView; onOddClick vibrates and
                // forwards to handleOddClick with this row's event.
                val matchListEventBetType = bindingHolder.itemView.findViewById<HomeBetTypeItemView>(R.id.event_item_view)!!
                matchListEventBetType.bind(bindingHolder.getModel<EventUiModel>(), view.model) { v: View, target: OddItemView ->
                   onOddClick(view, bindingHolder, v, target)
                }
            } else if (viewType == R.layout.home_item_match_list_event_novice) {
                // The novice branch repeats the standard branch's binding lookup, background rule
                // and signal icon, but adds the login-dependent favourite button and skips the
                // score-row layout step.
                val binding = if (bindingHolder.viewBinding == null) {
                    try {
                        val method = HomeItemMatchListEventBetTypeNoviceBinding::class.java.getMethod("bind", android.view.View::class.java)
                        val newBinding = method.invoke(null, bindingHolder.itemView) as? HomeItemMatchListEventBetTypeNoviceBinding
                        bindingHolder.viewBinding = newBinding
                        newBinding
                    } catch (e: java.lang.reflect.InvocationTargetException) {
                        null
                    }
                } else {
                    bindingHolder.viewBinding as? HomeItemMatchListEventBetTypeNoviceBinding
                }

                binding?.setVariable(BR.m, bindingHolder.getModel<Any?>())
                binding?.executePendingBindings()

                val eventModel = bindingHolder.getModel<EventUiModel>()

                val sameItem = bindingHolder.adapter.models?.take(bindingHolder.layoutPosition + 1)
                    ?.lastOrNull { it is LeagueUiModel } as? LeagueUiModel
                bindingHolder.itemView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(com.norvonor.sport.R.id.container)!!.setBackgroundResource(
                    if (sameItem?.itemSublist?.lastOrNull() === eventModel)  R.drawable.shape_common_blf10_bg
                    else  R.drawable.shape_common_0_bg)

                //收藏按钮、信号
                val ivCollect = bindingHolder.itemView.findViewById<android.widget.ImageView>(R.id.action_favourite)!!
                // The favourite button is shown only to logged-in users; in the standard layout
                // its visibility is left to the layout and data binding.
                if (App.get().isLoggedIn) {
                    ivCollect.visible()
                } else {
                    ivCollect.gone()
                }
                bindingHolder.itemView.findViewById<android.widget.ImageView>(R.id.action_signal)!!.visibility =
                    if (view.uiHelper.isFavorite(eventModel)) View.VISIBLE else View.GONE

                // The novice layout hosts a HomeBetTypeItemViewVioce under event_item_view_novice,
                // and its taps go to onNoviceOddClick.
                val matchListEventBetType = bindingHolder.itemView.findViewById<HomeBetTypeItemViewVioce>(R.id.event_item_view_novice)!!
                matchListEventBetType.bind(bindingHolder.getModel<EventUiModel>(), view.model) { v: View, target: OddItemView ->
                    onNoviceOddClick(view, bindingHolder, v, target)
                }
            }
        }

        /**
         * If this holder never had its binding cached, the binding is created and cached here just
         * to stop the shimmer.
         */
        private fun onSkeletonDetached(bindingHolder: BindingAdapter.BindingViewHolder) {
            val viewType = bindingHolder.itemViewType
            if (viewType == R.layout.item_match_list_skeleton) {
                val binding = if (bindingHolder.viewBinding == null) {
                    try {
                        val method = ItemMatchListSkeletonBinding::class.java.getMethod("bind", android.view.View::class.java)
                        val newBinding = method.invoke(null, bindingHolder.itemView) as? ItemMatchListSkeletonBinding
                        bindingHolder.viewBinding = newBinding
                        newBinding
                    } catch (e: java.lang.reflect.InvocationTargetException) {
                        null
                    }
                } else {
                    bindingHolder.viewBinding as? ItemMatchListSkeletonBinding
                }
                // 当ViewHolder从窗口分离时，停止Shimmer动画
                binding?.shimmerLayout?.stopShimmer()
            }
        }

        /**
         * Vibrates on every odds tap, before handleOddClick applies its focus, null and throttle
         * checks.
         */
        private fun onOddClick(view: MatchListView, bindingHolder: BindingAdapter.BindingViewHolder, v: View, target: OddItemView) {
            VibrationManager.performClickVibration()
            // 调用统一的处理逻辑
            view.handleOddClick(v, target, bindingHolder.getModel<EventUiModel>())
        }

        /**
         * Behaves exactly like onOddClick; it is kept separate for the novice layout's callback.
         */
        private fun onNoviceOddClick(view: MatchListView, bindingHolder: BindingAdapter.BindingViewHolder, v: View, target: OddItemView) {
            VibrationManager.performClickVibration()
            // 调用统一的处理逻辑
            view.handleOddClick(v, target, bindingHolder.getModel<EventUiModel>())
        }

        /**
         * Both ids return early when the user is not logged in; checkLoggedIn has already opened
         * the login route in that case.
         */
        private fun onItemClick(view: MatchListView, bindingHolder: BindingAdapter.BindingViewHolder, id: Int) {

            when (id) {
                R.id.container -> {
                    if (!view.checkLoggedIn()){
                        return
                    }
                    // The container id can exist on non-event rows, so the model's type is checked
                    // before opening the detail page.
                    val model = bindingHolder.getModel<Any?>()
                    if (model is EventUiModel) {
                        view.openMatchDetail(model)
                    }
                }
                R.id.action_favourite -> {
                    if (!view.checkLoggedIn()){
                        return
                    }
                    view.toggleFavourite(bindingHolder.getModel<EventUiModel>())
                }
            }
        }

        /**
         * action_expandOrCollapse taps are ignored unless the row is a league title.
         */
        private fun onLeagueFastClick(view: MatchListView, bindingHolder: BindingAdapter.BindingViewHolder, id: Int) {
            if (bindingHolder.itemViewType == com.norvonor.sport.R.layout.item_match_list_league_title) {
                view.toggleLeagueExpand(bindingHolder.getModel<LeagueUiModel>())
            }
        }

        /**
         * Called from the click listener that bindLeagueTitle sets on the title view; it takes the
         * same path as the fast-click handler.
         */
        private fun onLeagueTitleClick(view: MatchListView, leagueModel: LeagueUiModel, itemView: View) {
            view.toggleLeagueExpand(leagueModel)
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // initRecyclerView is called only from init, so the decoration is added once; calling it
        // again would stack decorations.
        binding.matchRecycler.addItemDecoration(MatchListItemDecoration())
        
        // 设置 RecyclerView 缓存
        binding.matchRecycler.setItemViewCacheSize(10)

        // linear() sets a vertical LinearLayoutManager and setup creates and attaches the
        // BindingAdapter, which is stored for the public adapter field.
        adapter = binding.matchRecycler.linear().setup {
            setupAdapter(this@MatchListView, this, it)
        }

    }

    /**
     * 绑定联赛标题
     */
    private fun bindLeagueTitle(bindingHolder: BindingAdapter.BindingViewHolder) {
        // The hard cast throws ClassCastException if a non-league model is bound with the league
        // title layout.
        val leagueModel = bindingHolder.getModel<Any?>() as LeagueUiModel
        val titleView = bindingHolder.findView<View>(R.id.action_league_title)
        val leagueCount = bindingHolder.findView<ConstraintLayout>(R.id.leagueCount)
        val betTypeContainer = bindingHolder.findView<ConstraintLayout>(R.id.bet_type_container)

        // 新手模式隐藏盘口类型栏
        betTypeContainer.visibility = if (!beginnerMode) View.VISIBLE else View.GONE
        // itemExpand picks the header background, so expanded and collapsed headers look
        // different.
        titleView.setBackgroundResource(
            if (leagueModel.itemExpand) com.norvonor.sport.R.drawable.bg_league_title
            else com.norvonor.sport.R.drawable.shape_common_bg
        )

        // 仅当子项中有赛事时显示赛事数量
        val eventSize = leagueModel.itemSublist?.filterIsInstance<EventUiModel>()?.size ?: 0
        val eventCount = if (eventSize > 0) leagueModel.eventCount else 0
        leagueCount.visibility = if (!leagueModel.itemExpand && eventCount > 0) View.VISIBLE else View.GONE

        // The listener is replaced on every bind and captures this bind's leagueModel, so a
        // recycled header always toggles the league it currently shows.
        titleView.setOnClickListener {
            onLeagueTitleClick(this, leagueModel, it)
        }
    }

    /**
     * 切换收藏状态
     */
    private fun toggleFavourite(eventModel: EventUiModel) {
        // uiHelper.showEventDetail runs before the flag flips; notifyChange then tells the model's
        // observers that it changed.
        uiHelper.showEventDetail(eventModel)
        eventModel.isFavourite = !eventModel.isFavourite
        eventModel.notifyChange()
    }

    /**
     * 处理登录检查
     * @return 是否已登录
     */
    private fun checkLoggedIn(): Boolean {
        // Navigates to the login route through ARouter and returns false so callers stop handling
        // the tap.
        if (!App.get().isLoggedIn) {
            val loginUrl = "/loginRegister/loginRegister"
            ARouter.getInstance().build(loginUrl).navigation()
            return false
        }
        return true
    }
    /**
     * 打开赛事详情页
     */
    private fun openMatchDetail(eventModel: EventUiModel) {
        // Without a host fragment or attached activity the call does nothing.
        val activity = (hostFragment)?.activity ?: return
        // areaName is the one last given to setData and becomes part of the detail request.
        val requestParams = uiHelper.createEventArgs(eventModel, areaName)
        
        val intent = Intent(activity, MatchDetailActivity::class.java)
        intent.putExtra("markets_request", requestParams)
        // The model is cast to Parcelable for the extra; a non-Parcelable event would throw
        // ClassCastException here.
        intent.putExtra("param_league_ui_model", eventModel as Parcelable)
        
        // 清空当前缓存的OddModel
        dataManager.oddsStorage.clearPreviousOddCache()

        activity.startActivity(intent)
    }

    /**
     * 处理单注投注点击事件，显示单注投注弹窗
     */
    private fun showSingleBetDialog(
        betItem: BetItem,
        betInfoModel: IBetInfoRequest,
        eventModel: EventUiModel
    ) {
        // 标记窗口失去焦点
        model.windowHasFocus.set(false)
        
        // checkIfOddSelected turns the fresh OddModel into the one passed to the dialog, while the
        // add-to-combo callback below uses the unchecked oddModel.
        val oddModel = dataManager.oddsStorage.createOddModel(betItem)
        val oddModelChecked = dataManager.oddsStorage.checkIfOddSelected(oddModel)

        // 避免重复打开
        val existing = betDialog
        // A dialog that is still visible is kept and no second one is created.
        if (existing != null && existing.isVisible) {
            return
        }
        
        // Each new dialog replaces the cached reference, which clearResources dismisses and
        // clears.
        betDialog = SingleBetDialogFragment.createFragment(
                DataManager.parsePlatformIdentifier(model.platformName),
                oddModelChecked,
                betItem.openParlay,
                betInfoModel
            )

        // 设置生命周期回调
        betDialog?.dismissCallback = {
            onBetDialogDismissed(this@MatchListView)
        }

        // Adds the odd to the combo pool and redraws only this event's row.
        betDialog?.addToComboCallback = {
            onAddToCombo(this@MatchListView, oddModel, betInfoModel, eventModel)
        }

        // 使用 hostFragment 显示对话框
        hostFragment?.parentFragmentManager?.let { fm ->
            betDialog?.show(fm, SingleBetDialogFragment::class.java.name)
        }
    }

    /**
     * 初始化扩展功能，默认为空
     */
    protected fun initExtras() {
    }

    /**
     * 切换联赛展开/收起状态
     */
    private fun toggleLeagueExpand(leagueModel: LeagueUiModel) {
        // The set holds keys of leagues this view has collapsed: a key not in the set is added and
        // its group collapsed, and a key in the set is removed and its group expanded, so each
        // league starts out treated as expanded.
        val leagueKey = leagueModel.key

        val data = adapter.models ?: return
        // indexOf matches by equals, so the tapped model must be an element of the current models
        // list.
        val index = data.indexOf(leagueModel)

        // 暂时禁用展开动画
        val originalAnimationEnabled = adapter.expandAnimationEnabled
        // The setting is restored after the toggle; since setupAdapter sets it to false, it stays
        // false in practice.
        adapter.expandAnimationEnabled = false

        // 记录切换前 Key 是否在集合中
        val wasExpanded = expandedLeagueKeys.contains(leagueKey)

        if (expandedLeagueKeys.contains(leagueKey)) {
            expandedLeagueKeys.remove(leagueKey)
            adapter.expandGroup(index)
        } else {
            expandedLeagueKeys.add(leagueKey)
            adapter.collapseGroup(index)
        }

        // 恢复动画设置
        adapter.expandAnimationEnabled = originalAnimationEnabled

        // Key格式：areaName_leagueId_leagueName
        val customkey = "${areaName}_${leagueModel.leagueId}_${leagueModel.leagueName}"

        // wasExpanded is true when the key was already in the set, that is when this tap expanded
        // the group: the first tap on a league reports false and the second reports true.
        leagueExpandListener?.invoke(customkey, wasExpanded)
        val newStatus = if (wasExpanded) "展开" else "收起"
        Timber.d("联赛展开状态变化: ${leagueModel.leagueName}, Key: $customkey, 新状态: $newStatus")
    }

    /**
     * 投注弹窗消失时的回调
     *
     * 恢复窗口焦点；宿主为 HomeContentFragment 时恢复悬浮视图并刷新数据和余额
     */
    private fun onBetDialogDismissed(view: MatchListView) {
        // Restoring focus re-enables handleOddClick; the extra refreshes run only when the host is
        // a HomeContentFragment.
        view.model.windowHasFocus.set(true)
        val activity = view.hostFragment

        if (activity is HomeContentFragment) {
            // 恢复悬浮窗
            activity.comboFloatViewRefresh()
            // 恢复刷新
            activity.refreshAllSectionData()
            // 恢复刷新余额
            view.model.refreshBalance(true, false)
        }
    }

    /**
     * 添加至串关的回调
     *
     * 保存OddModel到ComboPool，显示悬浮窗，并刷新对应的EventUiModel
     */
    private fun onAddToCombo(view: MatchListView, oddModel: OddModel, betInfoModel: IBetInfoRequest, eventModel: EventUiModel) {
        // The odd goes into the combo pool only if checkBeforePut allows it; the float view is
        // shown either way.
        if (view.dataManager.oddsStorage.checkBeforePut(oddModel)){
            view.dataManager.oddsStorage.putInComboPool(oddModel, betInfoModel)
        }
        val activity = view.hostFragment
        if (activity is HomeContentFragment) {
            activity.showComboFloatViewWithAnimation()
        }
        // 只刷新对应的EventUiModel
        val index = view.adapter.models?.indexOf(eventModel) ?: 0
        view.adapter.notifyItemChanged(index)
    }

    /**
     * 设置数据
     */
    fun setData(eventsList: List<Any>, areaName: String = "") {
        // The default empty string replaces any earlier area name, which then feeds the detail
        // request and the expand listener key.
        this.areaName = areaName
        val homeContentFragment = hostFragment
        if (homeContentFragment is HomeContentFragment) {
            // Stops shimmer on skeleton rows still on screen before their models are replaced.
            homeContentFragment.stopAllShimmer(binding.matchRecycler)
        }
        adapter.models = eventsList
        // Switches the state layout to its content view, which the list is shown in.
        binding.stateLayout.showContent()
    }

    /**
     * Returns the same RecyclerView as the recycleView property.
     */
    fun getRecyclerView(): RecyclerView = binding.matchRecycler

    /**
     * 设置新手模式
     */
    fun setBeginnerMode(newBeginnerMode: Boolean) {
        if (beginnerMode == newBeginnerMode) {
            return // 避免重复设置相同值
        }
        // notifyDataSetChanged then rebinds every row: event rows resolve their layout again
        // through resolveEventLayout and league headers show or hide the bet-type bar.
        beginnerMode = newBeginnerMode
        // 刷新所有项
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置联赛展开/收起状态变化回调
     *
     */
    fun setOnLeagueExpandStateChangedListener(
        callback: (leagueKey: String, wasExpanded: Boolean) -> Unit
    ) {
        // Only one listener is kept; a new one replaces the old, and clearResources sets it to
        // null.
        this.leagueExpandListener = callback
    }


    /**
     * 根据是否有平局 layoutRows
     *
     */
    private fun layoutScoreRows(
        showThreeRows: Boolean,
        partScore: androidx.constraintlayout.widget.ConstraintLayout,
        spaceView: android.view.View
    ) {
        // 更新 ll_part_scores 的底部约束
        val lpScores = partScore.layoutParams
                as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

        // 更新 space 的顶部约束
        val lpSpace = spaceView.layoutParams
                as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

        // 需要先清除两个约束，再重新设置
        lpScores.bottomToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
        // Rows are recycled between tie and no-tie events, so a holder may still carry the other
        // mode's constraint; without clearing, ll_part_scores could end up anchored by both its
        // top and its bottom.
        lpScores.topToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
        lpSpace.topToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET

        if (showThreeRows) {
            // 【三行模式】有平局时，ll_part_scores 底部对齐 event_item_view，space 连接到 event_item_view
            lpScores.bottomToBottom = R.id.event_item_view
            // Three-row mode pins the score block's bottom 15dp above event_item_view's bottom;
            // two-row mode places it 10dp below event_item_view.
            lpScores.bottomMargin = SmartUtil.dp2px(15f)

            lpSpace.topToBottom = R.id.event_item_view
        } else {
            // 【两行模式】无平局时，ll_part_scores 在 event_item_view 下方，space 连接到 ll_part_scores
            lpScores.topToBottom = R.id.event_item_view
            lpScores.topMargin = SmartUtil.dp2px(10f)

            lpSpace.topToBottom = R.id.ll_part_scores
        }

        // Assigning the params back is what makes the views request a new layout with the changed
        // constraints.
        partScore.layoutParams = lpScores
        spaceView.layoutParams = lpSpace
    }
}
