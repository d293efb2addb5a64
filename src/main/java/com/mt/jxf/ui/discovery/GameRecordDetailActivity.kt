/*
 * Shows a paged list of bet records for one game platform over a time range, using a summary
 * model, platform code and start/end times injected from the route. initView fills the header
 * totals from the summary, then sets up the list adapter and the refresh and load-more handlers,
 * which pass the same range to the view model. While the activity is resumed it collects the view
 * model's uiState and filterDays flows, replacing or appending list items and closing the matching
 * refresh or load-more. A popup lets the user pick a settlement filter, which is sent to
 * onFilterChanged.
 */
package com.mt.jxf.ui.discovery

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.request.RecordListBean
import com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean
import com.mt.jxf.databinding.ActivityGameRecordDetailBinding
import com.mt.jxf.databinding.PopupGameDetailRecordFilterBinding
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.ListItemDecoration
import com.scwang.smart.refresh.layout.util.SmartUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/gameRecord/detail")
class GameRecordDetailActivity :
    Hilt_GameRecordDetailActivity<ActivityGameRecordDetailBinding>(R.layout.activity_game_record_detail) {

    /**
     * These route arguments are read in initView and in the refresh handlers, so they must be
     * injected before then; an unset lateinit throws on first access.
     */
    @Autowired(name = "commonValue")
    lateinit var model: ListBean

    @Autowired(name = "platCode")
    lateinit var platformType: String

    @Autowired(name = "startTime")
    lateinit var startTime: String

    @Autowired(name = "endTime")
    lateinit var endTime: String

    /**
     * Scoped to this activity through viewModels(), so the same instance and its flows survive
     * configuration changes.
     */
    val gameRecordDetailViewModel: GameRecordDetailViewModel by viewModels()

    /**
     * Assigned in initAdapter; the uiState collector writes to it, so initAdapter must run before
     * any Success state is handled.
     */
    lateinit var adapter: BindingAdapter
    
    /**
     * 过滤弹窗实例
     */
    private var filterPopup: PopupWindow? = null

    /**
     * 最近一次已应用到列表的状态，重新订阅时回放的同一状态不再重复处理
     */
    private var lastAppliedState: RecordDetailUiState? = null

    /**
     * Configures paging so more rows load only on an explicit pull-up, never automatically or
     * while the list is shorter than the screen.
     */
    private fun initAdapter() = binding.apply {
        page.preloadIndex = -1
        page.setEnableAutoLoadMore(false)
        page.setEnableOverScrollDrag(true)
        page.setEnableRefresh(true)
        page.setEnableLoadMoreWhenContentNotFull(false)
        // Adds 10dp of spacing between rows, converted to pixels.
        rvRecord.addItemDecoration(ListItemDecoration(SmartUtil.dp2px(10f)))
        adapter = rvRecord.linear().setup {
            expandAnimationEnabled = false
            addType<RecordListBean> { R.layout.item_game_record_detail }
            onBind {

            }
            // Reads the tapped row's RecordListBean and copies its betOrder to the clipboard.
            onFastClick(R.id.item_copy_click_view) {
                val model = getModel<RecordListBean>()
                UiUtils.copyTextToClipboard(context, model.betOrder)
            }
        }
    }

    /**
     * Refresh and load-more both send the injected startTime, endTime and platformType, leaving
     * page tracking to the view model; showLoading is called right after the refresh handler is
     * registered.
     */
    private fun initRefresh() = binding.apply {
        page.onRefresh {
            gameRecordDetailViewModel.refresh(startTime, endTime, platformType)
        }.showLoading()
        page.onLoadMore {
            gameRecordDetailViewModel.loadMore(startTime, endTime, platformType)
        }

        // This runs when the error page is shown, so the texts and the support button are set on
        // the inflated error view each time; the nullable lookups skip any id the layout lacks.
        binding.state.onError {
            binding.state.findViewById<TextView?>(com.norvonor.sport.R.id.maintenance_msg)
                ?.text = "请求数据异常，请稍后再试！"
            binding.state.findViewById<TextView?>(com.norvonor.sport.R.id.tv_maintain_time)
                ?.text = getString(com.norvonor.sport.R.string.text_platform_maintance)

            binding.state.findViewById<Button?>(R.id.tv_contact_customer_service)?.debounceClick {
                ARouter.getInstance()
                    .build("/customerService/customerServiceCenter")
                    .navigation()
            }
        }
    }
    
    /**
     * 显示时间过滤弹窗
     */
    private fun showTimeFilterPopup() {
        // 如果弹窗已经显示，则不再重新创建和显示
        if (filterPopup?.isShowing == true) {
            return
        }
        
        // 创建弹窗视图
        val popupBinding = PopupGameDetailRecordFilterBinding.inflate(layoutInflater)
        val popupView = popupBinding.root
        
        // 设置阴影层点击事件
        popupBinding.shadowLayout.debounceClick {
            filterPopup?.dismiss()
        }
        
        // 根据当前过滤器设置设置初始选中状态
        popupBinding.timeGroup.check(
            when(gameRecordDetailViewModel.filterDays.value) {
                "all" -> com.mt.jxf.R.id.rb_all
                "Y" -> com.mt.jxf.R.id.rb_settled
                "N" -> com.mt.jxf.R.id.rb_unsettled
                else -> com.mt.jxf.R.id.rb_all
            }
        )
        
        // 设置RadioGroup的选择变化监听器
        popupBinding.timeGroup.setOnCheckedChangeListener { _, checkedId ->
            // 根据选中的单选按钮ID转换为对应的过滤参数值
            val settle = when(checkedId) {
                // Mirrors the mapping used for the initial check: "all", settled "Y", unsettled
                // "N", with unknown ids falling back to "all". Both mappings must change together.
                // check runs before this listener is attached, so restoring the current selection
                // does not call onFilterChanged.
                com.mt.jxf.R.id.rb_all -> "all"
                com.mt.jxf.R.id.rb_settled -> "Y"
                com.mt.jxf.R.id.rb_unsettled -> "N"
                else -> "all"
            }
            // 关闭弹窗
            filterPopup?.dismiss()
            // 通知ViewModel过滤器已更改
            gameRecordDetailViewModel.onFilterChanged(settle)
        }
        
        // 创建一个弹出窗口，宽度填满，高度包裹内容
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A background drawable is set so touches outside can dismiss the window.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
        popupWindow.isOutsideTouchable = true // 允许外部点击关闭
        popupWindow.isTouchable = true // 允许触摸
        
        // 计算弹出窗口的显示位置，在日期筛选文本下方
        val anchorView = binding.tvFilterDate
        // The popup drops 10dp below tvFilterDate, converted to pixels.
        val offsetY = getDp(10) // 垂直偏移量
        
        // 显示弹出窗口
        popupWindow.showAsDropDown(anchorView, 0, offsetY)
        
        // 保存弹出窗口引用
        filterPopup = popupWindow
    }

    /**
     * The back button finishes the activity and the filter label opens the settlement popup.
     */
    override fun initListeners() {
        super.initListeners()
        binding.apply {
            title.backButton.debounceClick {
                finish()
            }
            tvFilterDate.debounceClick {
                showTimeFilterPopup()
            }
        }
    }

    /**
     * repeatOnLifecycle cancels both collectors when the activity leaves RESUMED and restarts them
     * on return, and a state flow re-emits its current value on restart.
     */
    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // The label is rebuilt from getFilterTextRes on each emission rather than from
                    // the emitted value itself.
                    gameRecordDetailViewModel.filterDays.collect {
                        binding.tvFilterDate.setText(gameRecordDetailViewModel.getFilterTextRes())
                    }
                }
                launch {
                    // The identity check (===) skips a replayed instance but still applies a new,
                    // equal one. For example, after a Success for page 2, pause and resume replay
                    // that same object; without the check addModels would append page 2 a second
                    // time.
                    gameRecordDetailViewModel.uiState.collect { state ->
                        if (state === lastAppliedState) return@collect
                        lastAppliedState = state
                        when (state) {
                            is RecordDetailUiState.Loading -> {}

                            is RecordDetailUiState.Success -> {
                                // A refresh replaces all rows and closes the refresh header;
                                // otherwise the page is appended and the load-more footer is
                                // closed.
                                if (state.isRefresh) {
                                    adapter.models = state.list.toMutableList()
                                    binding.page.finishRefresh()
                                } else {
                                    adapter.addModels(state.list)
                                    binding.page.finishLoadMore()
                                }
                                binding.page.showContent()
                                // When hasMore is false, the footer switches to no-more-data, so
                                // further pull-ups do not call loadMore.
                                if (!state.hasMore) {
                                    binding.page.finishLoadMoreWithNoMoreData()
                                }

                                // showEmpty comes after showContent, so an empty first page ends
                                // on the empty view.
                                if (state.isRefresh && state.list.isEmpty()) {
                                    binding.page.showEmpty()
                                }
                            }

                            is RecordDetailUiState.NoMoreData -> {
                                binding.page.finishLoadMoreWithNoMoreData()
                            }

                            is RecordDetailUiState.Error -> {
                                // Only an active refresh is stopped before the error page is
                                // shown.
                                if (binding.page.isRefreshing) {
                                    binding.page.finishRefresh()
                                }
                                binding.page.showError(null, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The header reads model, so the route arguments must already be injected when this runs.
     */
    @SuppressLint("StringFormatMatches")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@GameRecordDetailActivity, 0, statusBar)
            ThemeManager.updateStatusBar(this@GameRecordDetailActivity)
            lifecycleOwner = this@GameRecordDetailActivity

            // The title is the platform name, tvTotal1 formats count and bet, and tvTotal2 formats
            // profit.
            title.titleText.text = model.platform
            tvTotal1.text = String.format(
                getString(R.string.bet_records_total_format, model.count, model.bet)
            )
            tvTotal2.text =
                String.format(getString(R.string.bet_records_win_lose_format), model.profit)

            // The adapter is set up before the refresh handlers so that rows loaded by the first
            // refresh have an adapter to land in.
            initAdapter()
            initRefresh()
        }
    }

    /**
     * The popup is dismissed before super.onDestroy so its window is not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        filterPopup?.dismiss()
        filterPopup = null
        super.onDestroy()
    }
}
