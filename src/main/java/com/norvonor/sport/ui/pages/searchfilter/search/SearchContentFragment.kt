/*
 * Shows the search page's idle state inside a parent SearchFragment: a search history of tags in a
 * flexbox list, plus two grids of hot football and basketball leagues. History is read from user
 * storage when the view is created, replaced later through submitHistory, and can be collapsed to
 * a stored item count or expanded through a toggle. Hot leagues load through a polling task that
 * asks the parent to refresh, and the results come back through submitHistory and submitHistory's
 * sibling submitHotLeagues. Every click writes the chosen text into the parent's view model and
 * switches the parent to its result page, so this fragment must be a child of SearchFragment.
 */
package com.norvonor.sport.ui.pages.searchfilter.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSearchContentBinding
import com.norvonor.sport.ui.extension.android.app.countFlexRows
import com.norvonor.sport.ui.utils.ShimmerUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.util.concurrent.TimeUnit

class SearchContentFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; public entry points check isBindingInitialized first, since the
     * parent may call them before the view exists.
     */
    lateinit var binding: FragmentSearchContentBinding
    /**
     * Holds the full history; the list view may show only a prefix of it when collapsed.
     */
    private val history = mutableListOf<String>()
    /**
     * Keeps the last non-empty league result, so a later empty response does not wipe what is
     * already shown.
     */
    val hotLeagues = mutableListOf<LeagueUiModel>()
    /**
     * Used as an item count for subList, not a measured row count; it is persisted under
     * TAG_ROW_KEY, and 0 means not yet decided.
     */
    private var historyRowCount = 0
    /**
     * Read by refreshHistoryRows and flipped by the expand toggle, so a delayed refresh respects
     * the user's current choice.
     */
    private var expanded = false

    /**
     * 检查视图绑定是否已初始化
     * 用于防止在视图未创建时访问UI组件导致的异常
     */
    fun isBindingInitialized(): Boolean = this::binding.isInitialized

    /**
     * 显示热门联赛内容
     * 从骨架屏切换到实际内容视图
     */
    private fun showHotLeaguesContent() {
        binding.layoutSkeleton.root.gone()
        binding.stateHotLeagues.visible()
        ShimmerUtils.stopShimmers(binding.layoutSkeleton.root)
    }

    /**
     * 显示骨架屏加载状态
     * 在数据加载时显示占位动画效果
     */
    private fun showSkeleton() {
        binding.layoutSkeleton.root.visible()
        binding.stateHotLeagues.gone()
        ShimmerUtils.startShimmers(binding.layoutSkeleton.root)
    }

    /**
     * 初始化RecyclerView适配器和布局管理器
     * 配置历史记录、热门足球联赛和篮球联赛的列表显示
     */
    private fun initAdapter() {
        /**
         * 配置搜索历史RecyclerView
         * 使用FlexboxLayoutManager支持标签式布局
         */
        binding.rvSearchHistory.layoutManager = FlexboxLayoutManager(activity)
        // Every click handler here casts parentFragment to SearchFragment, which throws if the
        // fragment is hosted anywhere else.
        binding.rvSearchHistory.setup {
            addType<String>(R.layout.item_history)
            onClick(R.id.tv_label) {
                // 点击历史记录项时，显示结果页面并设置搜索内容
                (parentFragment as SearchFragment).apply {
                    showResultFragment()
                    // Showing the result page comes first, then the chosen tag text becomes the
                    // parent's search content.
                    viewModel.searchContent.set(getModel<String>())
                }
            }
        }.models = history

        /**
         * 配置热门足球联赛RecyclerView
         * 使用两列网格布局
         */
        binding.rvSearchHotLeagueFootball.grid(2).dividerSpace(10, DividerOrientation.GRID).setup {
            // Both league grids use the same item layout, and a click searches by the league's
            // name.
            addType<LeagueUiModel>(R.layout.item_hot_leagues)
            onClick(R.id.container) {
                val data = getModel<LeagueUiModel>()
                // 点击联赛项时，显示结果页面并设置搜索内容
                (parentFragment as SearchFragment).apply {
                    showResultFragment()
                    viewModel.searchContent.set(data.leagueName)
                }
            }
        }

        /**
         * 配置热门篮球联赛RecyclerView
         * 使用两列网格布局
         */
        binding.rvSearchHotLeagueBasketball.grid(2).dividerSpace(10, DividerOrientation.GRID)
            .setup {
                addType<LeagueUiModel>(R.layout.item_hot_leagues)
                onClick(R.id.container) {
                    val data = getModel<LeagueUiModel>()
                    // 点击联赛项时，显示结果页面并设置搜索内容
                    (parentFragment as SearchFragment).apply {
                        showResultFragment()
                        viewModel.searchContent.set(data.leagueName)
                    }
                }
            }
    }

    /**
     * 初始化数据加载
     * 显示骨架屏并启动轮询获取热门联赛
     */
    private fun initData() {
        showSkeleton()
        startPolling()
    }

    /**
     * 设置UI组件的点击监听器
     * 包括清除历史记录和展开/收起历史记录功能
     */
    private fun listeners() {
        // 清除搜索历史按钮点击事件
        binding.ivSearchHistoryClear.debounceClick {
            history.clear()
            (parentFragment as SearchFragment).viewModel.history.clear()
            // Assigning models again makes the list redraw after the clear.
            binding.rvSearchHistory.models = history
            binding.clSearchHistory.gone()
            // 清除本地存储的历史记录
            App.storageManager.apply {
                // Persisting an empty list and a row count of 0 means the next refreshHistoryRows
                // computes a fresh collapsed size.
                userStorage().putEntity(LOCAL_HISTORY_KEY, history)
                userStorage().putInt(TAG_ROW_KEY, 0)
            }
        }
        // 展开/收起历史记录按钮点击事件
        binding.tvSearchExport.debounceClick {
            if (expanded) {
                // 收起历史记录
                expanded = false
                // Collapsing shows only the first historyRowCount items.
                binding.rvSearchHistory.models = history.subList(0, historyRowCount)
                binding.tvSearchExport.text = getString(R.string.text_expanded)
                binding.tvSearchExport.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_fold_down,
                    0,
                    0,
                    0
                )
            } else {
                // 展开历史记录
                expanded = true
                binding.rvSearchHistory.models = history
                binding.tvSearchExport.text = getString(R.string.text_collapsed)
                binding.tvSearchExport.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_fold_up,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * 提交搜索历史记录到UI显示
     * @param history 历史记录字符串列表
     */
    fun submitHistory(history: List<String>) {
        // Returns quietly if the view has not been created yet, so the update is simply dropped.
        if (!isBindingInitialized()) return
        // 更新本地历史记录列表
        this.history.clear()
        this.history.addAll(history)
        // 根据历史记录是否存在显示或隐藏历史记录区域
        if (history.isNotEmpty()) binding.clSearchHistory.visible() else binding.clSearchHistory.gone()
        // 更新RecyclerView数据并根据行数决定是否显示展开按钮
        binding.rvSearchHistory.models = history
        // The delay gives the flexbox time to lay out the new tags before countFlexRows measures
        // how many rows they fill.
        binding.rvSearchHistory.postDelayed({
            refreshHistoryRows(history)
        }, 500L)
    }

    /**
     * 刷新历史记录行数显示
     * 根据历史记录行数决定是否显示展开按钮
     * @param history 历史记录列表
     */
    private fun refreshHistoryRows(history: List<String>) {
        // 从本地存储获取已保存的历史记录行数
        historyRowCount = App.storageManager.userStorage().getInt(TAG_ROW_KEY, 0)
        // For example, 10 tags filling 4 rows with nothing stored yet set historyRowCount to 8 and
        // save it. The list then shows the first 8 tags unless it is expanded.
        if (history.isNotEmpty() && binding.rvSearchHistory.countFlexRows() > 3) {
            // 如果历史记录超过3行，显示展开/收起按钮
            binding.tvSearchExport.visibility = View.VISIBLE
            // 如果首次记录，设置默认显示行数并保存
            if (historyRowCount == 0 && history.size > 2) {
                historyRowCount = history.size - 2
                App.storageManager.userStorage().putInt(TAG_ROW_KEY, historyRowCount)
            }
            // 根据展开状态设置RecyclerView显示的数据
            binding.rvSearchHistory.apply {
                // Falls back to the full list when expanded, when the stored count does not cut
                // anything off, or when no count is set.
                if (expanded || history.size <= historyRowCount || historyRowCount <= 0) {
                    // 显示全部内容
                    models = history
                } else {
                    // 显示部分内容
                    models = history.subList(0, historyRowCount)
                }
            }
        } else if (binding.rvSearchHistory.countFlexRows() != 3 || historyRowCount <= 0 || history.size <= historyRowCount) {
            binding.tvSearchExport.visibility = View.GONE
        } else {
            binding.tvSearchExport.visibility = View.VISIBLE
            // When expanded, the full list already shown is left as it is.
            if (!expanded) {
                binding.rvSearchHistory.models =
                    if (historyRowCount > 0) history.subList(0, historyRowCount) else history
            }
        }
    }

    /**
     * 提交热门联赛数据到UI显示
     * 区分足球和篮球联赛并分别显示
     * @param hotLeagues 热门联赛数据列表
     */
    fun submitHotLeagues(hotLeagues: List<LeagueUiModel>) {
        if (!isBindingInitialized()) return
        // An empty response shows the empty state only if nothing was loaded before. Otherwise the
        // earlier leagues stay on screen.
        if (hotLeagues.isEmpty()) {
            // 如果没有热门联赛数据且当前没有数据，显示空状态
            if (this.hotLeagues.isEmpty()) {
                binding.stateHotLeagues.showEmpty()
                showHotLeaguesContent()
            }
        } else {
            // 更新本地热门联赛数据
            this.hotLeagues.clear()
            this.hotLeagues.addAll(hotLeagues)
            // 显示实际内容
            showHotLeaguesContent()
            binding.stateHotLeagues.showContent()
            // 分别更新足球(sportId 1)和篮球(sportId 2)联赛列表
            binding.rvSearchHotLeagueFootball.models =
                this.hotLeagues.filter { it.sportId == 1 }
            binding.rvSearchHotLeagueBasketball.models =
                this.hotLeagues.filter { it.sportId == 2 }
        }
    }

    /**
     * 启动热门联赛数据的轮询请求
     * 定期请求最新的热门联赛信息
     */
    fun startPolling() {
        // The request counter lives on the parent's view model, not on this fragment, and both
        // branches below increment it.
        val viewModel = (parentFragment as SearchFragment).viewModel
        PollingHandler.getInstance().newBuilder(this, "polling_hot_leagues_api").accept {
            // The else branch makes the first two requests. Later ticks retry while both lists
            // stay empty, up to five requests in all, and otherwise stop.
            if (viewModel.hotLeaguesApiRequestTimes >= 2) {
                // 两个列表都为空且请求未满5次时继续轮询，否则停止轮询
                if ((binding.rvSearchHotLeagueFootball.models.isNullOrEmpty() && binding.rvSearchHotLeagueBasketball.models.isNullOrEmpty()) && viewModel.hotLeaguesApiRequestTimes < 5) {
                    viewModel.hotLeaguesApiRequestTimes++
                    (parentFragment as SearchFragment).refreshHotLeagues()
                    return@accept
                }
                // Stopping takes two calls: one cancels the view model's job under the same key,
                // and the other cancels this polling task.
                viewModel.cancelJob("polling_hot_leagues_api")
                PollingHandler.getInstance().cancel(this@SearchContentFragment, "polling_hot_leagues_api")
            } else {
                // 继续请求热门联赛数据
                viewModel.hotLeaguesApiRequestTimes++
                (parentFragment as SearchFragment).refreshHotLeagues()
            }
        }.period(5 * 1000L, 500L, TimeUnit.MILLISECONDS).start()
    }

    /**
     * 恢复本地存储的历史记录
     * 从本地存储中读取保存的历史记录和行数信息
     */
    fun restoreHistory() {
        // 从本地存储获取历史记录数据
        val localHistory = App.storageManager.userStorage()
            .getEntity(LOCAL_HISTORY_KEY, TypeToken.getParameterized(List::class.java, String::class.java).type) as List<String>?
        historyRowCount = App.storageManager.userStorage().getInt(TAG_ROW_KEY, 0)

        // With nothing stored, the history section stays hidden and the toggle is left untouched.
        if (localHistory.isNullOrEmpty()) {
            binding.clSearchHistory.gone()
        } else {
            // 更新ViewModel中的历史记录数据
            (parentFragment as SearchFragment).viewModel.history.addAll(localHistory)
            this.history.addAll(localHistory)
            // A stored count above 3 starts the history collapsed to that many items. Otherwise
            // all items show without a toggle.
            if (historyRowCount > 3) {
                // 如果保存的行数记录大于3，只显示部分内容并显示展开按钮
                binding.rvSearchHistory.apply {
                    models = this@SearchContentFragment.history.subList(0, historyRowCount)
                }
                binding.tvSearchExport.visibility = View.VISIBLE
            } else {
                // 否则显示全部内容并隐藏展开按钮
                binding.rvSearchHistory.models = this.history
                binding.tvSearchExport.visibility = View.GONE
            }
            // 显示历史记录区域
            binding.clSearchHistory.visible()
        }
    }

    /**
     * 创建Fragment视图
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 保存的实例状态
     * @return 创建的根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, so the fragment system adds the root to the container
        // itself.
        binding = FragmentSearchContentBinding.inflate(inflater, container, false)
        // Lets bound layout expressions observe data only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Fragment视图销毁时取消轮询
     */
    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no later tick touches this view's binding.
        PollingHandler.getInstance().cancel(this, "polling_hot_leagues_api")
        super.onDestroyView()
    }

    /**
     * Fragment停止时清理资源
     * 停止骨架屏动画和清空RecyclerView的Handler回调
     */
    override fun onStop() {
        ShimmerUtils.stopShimmers(binding.layoutSkeleton.root)
        // Views in one window share the same attach handler. Clearing it with a null token also
        // drops pending posts such as the delayed history refresh.
        binding.rvSearchHotLeagueFootball.handler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Fragment视图创建完成后的初始化
     * @param view 创建的视图
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must exist before restoreHistory and the submit methods assign models.
        initAdapter()
        restoreHistory()
        listeners()
        // The skeleton starts before polling, so it stays visible until submitHotLeagues swaps in
        // the content.
        initData()
    }

    /**
     * 伴生对象，包含本地存储使用的键
     */
    companion object {
        /**
         * Both keys address the per-user storage: one for the saved history list, one for the
         * collapsed item count.
         */
        const val LOCAL_HISTORY_KEY = "history_local_history_key"
        const val TAG_ROW_KEY = "history_tag_row_key"
    }
}
