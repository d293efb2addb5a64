/*
 * Holds one inflated section layout: a title bar, a search entry, a beginner-mode switch, a
 * two-option platform selector, sport category tabs, a match list and a shimmer placeholder. The
 * public setters pass listeners and data straight to the bound child views. The match list gets
 * its collaborators through bindMatchList and its items through setMatchListData. showLoading and
 * hideLoading swap the shimmer with the title bar and tab container, and setSportTabs calls
 * hideLoading itself before it pushes the filtered tabs. The platform highlight works by index 0
 * or 1; clicks only report that index, and clearListeners drops every callback the setters
 * installed.
 */
package com.mt.jxf.ui.sport.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.mt.jxf.R
import com.mt.jxf.databinding.ViewSportSectionBinding
import com.mt.jxf.ui.sport.HomeContentModel
import com.mt.jxf.ui.sport.RollingBallUiHelper

/**
 * 体育联赛区块标题、平台切换、赛事列表 View
 */
class SportSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the layout's children directly to this ConstraintLayout during
     * construction, so every binding view exists before any setter is called.
     */
    private val binding: ViewSportSectionBinding = ViewSportSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // 平台选择器点击回调
    private var onPlatformSelected: ((Int) -> Unit)? = null

    /**
     * 设置标题栏点击监听器
     */
    fun setOnTitleClickListener(onClick: () -> Unit) {
        binding.titleBar.debounceClick { onClick() }
    }

    fun setSearchClickListener(onClick: () -> Unit) {
        binding.llSearchInput.setOnClickListener { onClick() }
    }

    /**
     * 设置新手模式状态
     */
    fun setBeginnerMode(beginner: Boolean) {
        // Changing isChecked in code fires an OnCheckedChangeListener that is already set, so
        // calling this after setBeginnerSwitchListener also reports the new state to onToggle.
        binding.switchBeginnerModel.isChecked = beginner
    }

    /**
     * 设置新手模式开关监听
     */
    fun setBeginnerSwitchListener(onToggle: (Boolean) -> Unit) {
        binding.switchBeginnerModel.setOnCheckedChangeListener { _, isChecked ->
            onToggle(isChecked)
        }
    }


    /**
     * 设置当前平台名称
     */
    fun setCurrentPlatformName(name: String) {
        // 根据平台名称更新切换器状态
        val index = if (name == "FB") 0 else 1
        // Only the exact string "FB" selects index 0; any other name selects index 1, so "OB"
        // gives 1.
        updatePlatformSelector(index)
    }

    /**
     * 设置平台选择器可见性
     */
    fun setPlatformSelectorVisible(visible: Boolean) {
        binding.platformSelector.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 这里的平台选择切换器点击事件
     */
    fun setOnPlatformSelectorClickListener(onClick: (Int) -> Unit) {
        // The callback is kept in a field and the click lambdas read it when a click happens, so
        // once clearListeners nulls it, a leftover click calls nothing.
        onPlatformSelected = onClick

        // Index 0 belongs to tvPlatformJixiang and 1 to tvPlatformPanda, as in
        // updatePlatformSelector; a click does not move the highlight, so the caller must call
        // updatePlatformSelector.
        binding.tvPlatformJixiang.debounceClick {
            onPlatformSelected?.invoke(0)
        }

        binding.tvPlatformPanda.debounceClick {
            onPlatformSelected?.invoke(1)
        }
    }

    /**
     * 更新平台选择器选中状态
     * @param selectedIndex 0 选中 tvPlatformJixiang，1 选中 tvPlatformPanda，其他值不处理
     */
    fun updatePlatformSelector(selectedIndex: Int) {
        // Each branch gives the chosen view the shared button background and white text, and
        // clears the other view's background and sets secondary text on it, so exactly one view
        // looks selected; any other index leaves both views unchanged.
        when (selectedIndex) {
            0 -> {
                binding.tvPlatformJixiang.setBackgroundResource(
                    R.drawable.shape_common_button_6_bg
                )
                binding.tvPlatformJixiang.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.tvPlatformPanda.background = null
                binding.tvPlatformPanda.setTextColor(context.getColor(R.color.color_text_secondary))

            }

            1 -> {
                binding.tvPlatformPanda.setBackgroundResource(
                    R.drawable.shape_common_button_6_bg
                )
                binding.tvPlatformPanda.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.tvPlatformJixiang.background = null
                binding.tvPlatformJixiang.setTextColor(context.getColor(R.color.color_text_secondary))

            }
        }
    }

    /**
     * 设置标题图标和文本
     */
    fun setSectionTitle(iconRes: Int, title: String) {
        binding.ivTitleIcon.setImageResource(iconRes)
        binding.tvTitleName.text = title
    }

    /**
     * 获取 MatchListView 实例
     */
    val matchListView: MatchListView
        get() = binding.list

    /**
     * 绑定数据管理器等
     */
    fun bindMatchList(
        dataManager: DataManager,
        uiHelper: RollingBallUiHelper,
        model: HomeContentModel,
        lifecycleOwner: LifecycleOwner,
        hostFragment: Fragment
    ) {
        binding.list.setupDependencies(
            dataManager,
            uiHelper,
            model,
            lifecycleOwner,
            hostFragment
        )
    }

    /**
     * 设置赛事数据列表
     */
    fun setMatchListData(eventsList: List<Any>, areaName: String = "") {
        // The items are typed Any and are handed to the list unchecked, together with the area
        // name.
        binding.list.setData(eventsList, areaName)
    }

    /**
     * 按平台支持的体育类型过滤分类，并去掉没有赛事的分类
     */
    private fun filterTabsForPlatform(
        tabs: List<SportCategory.Item>,
        platform: PlatformIdentifier
    ): List<SportCategory.Item> {
        // A tab survives only if its sportId is in the platform's set and its eventCount is above
        // 0; the set is used only for membership, so input order is kept. For example, tabs with
        // sportId 1 (10 events), 7 (4) and 3 (0) give [1] for OB and [1, 7] for any other
        // platform.
        val order = if (platform == PlatformIdentifier.OB) {
            listOf(1, 2, 5, 3)
        } else {
            listOf(1, 3, 5, 7)
        }
        return tabs
            .filter { order.contains(it.sportId) && it.eventCount > 0 }
    }

    /**
     * 设置体育分类 Tab
     * 未传入平台时取当前平台，无法识别则不处理
     * @param categoryType 分类类型标识
     */
    fun setSportTabs(
        tabs: List<SportCategory.Item>,
        categoryType: String,
        platform: PlatformIdentifier? = null,
        onTabSelected: (tabIndex: Int, categoryType: String, topTypeIndex: Int) -> Unit
    ) {
        // An explicit platform wins. Otherwise the current gameCode "FB" or "OB" is mapped, and
        // any other code or a null platform returns early, which leaves the loading state and the
        // tabs untouched.
        val targetPlatform = platform ?: when (PlatformStateManager.getCurrentPlatform()?.gameCode) {
            "FB" -> PlatformIdentifier.FB
            "OB" -> PlatformIdentifier.OB
            else -> return
        }
        val filtered = filterTabsForPlatform(tabs, targetPlatform)
        // hideLoading runs before updateData, so the shimmer stops and the tab container shows
        // even when filtered is empty.
        hideLoading()
        binding.sportCategory.updateData(filtered, targetPlatform)
        binding.sportCategory.apply {
            this.categoryId = categoryType
            // The arguments are reordered: the category view delivers (catType, tabIndex,
            // topTypeIndex), and onTabSelected receives (tabIndex, catType, topTypeIndex).
            onItemClick = { catType, tabIndex, topTypeIndex ->
                onTabSelected(tabIndex, catType, topTypeIndex)
            }
        }
    }


    /**
     * 清理列表资源
     */
    fun refreshMatchList() {
        // Only delegates to clearResources; no data is reloaded here.
        binding.list.clearResources()
    }

    /**
     * 显示骨架屏加载效果
     */
    fun setMatchListLoading(count: Int) {
        binding.list.showSkeleton(count)
    }

    /**
     * 设置联赛展开/收起状态改变监听
     */
    fun setOnLeagueExpandStateChangedListener(callback: (leagueKey: String, expanded: Boolean) -> Unit) {
        binding.list.setOnLeagueExpandStateChangedListener(callback)
    }

    /**
     * 清理回调
     */
    fun clearListeners() {
        // Undoes each setter so the host's lambdas are no longer held by this view; the setters
        // must be called again to restore the behavior.
        binding.titleBar.setOnClickListener(null)
        binding.llSearchInput.setOnClickListener(null)
        binding.switchBeginnerModel.setOnCheckedChangeListener(null)
        binding.sportCategory.onItemClick = null
        binding.tvPlatformJixiang.setOnClickListener(null)
        binding.tvPlatformPanda.setOnClickListener(null)
        onPlatformSelected = null
    }

    /**
     * 显示加载动画（Shimmer效果）
     * 同时隐藏主要内容
     */
    fun showLoading() {
        // 显示 Shimmer
        binding.shimmerLayout.startShimmer()
        // showLoading and hideLoading are exact inverses over shimmerLayout, titleBar and
        // tabContainer; neither touches the match list.
        binding.shimmerLayout.visible()
        // 隐藏主要内容
        binding.titleBar.gone()
        binding.tabContainer.gone()
    }

    /**
     * 隐藏加载动画
     * 同时显示主要内容
     */
    fun hideLoading() {
        // 隐藏 Shimmer
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.gone()
        // 显示主要内容
        binding.titleBar.visible()
        binding.tabContainer.visible()
    }

}
