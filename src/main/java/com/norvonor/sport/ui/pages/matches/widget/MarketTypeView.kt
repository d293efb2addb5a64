/*
 * Shows a row of market-type tabs, each with a label and an event count, and reports the chosen
 * tab as a name, a sport id and a market code. populateTabs builds the tabs from defaultTabs.
 * bindSportCategories fills in counts and colours and stores each tab's first category item in its
 * container tag. Selecting a tab runs applySelectedTab and then resetTabStyles before
 * onMarketTypeTabClick fires. selectedTabName, sportId and marketCode are shared state that both
 * binding and selection overwrite.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvonor.runtime.app
import com.norvonor.runtime.components.adapter.OnTabSelectedListenerAdapter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.getScreenWidth
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewMarketTypeBinding
import com.google.android.material.tabs.TabLayout
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

class MarketTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {
    // 选中的tab名
    var selectedTabName: String = "滚球"

    // 赛事id
    var sportId: Int = 1

    // 玩法
    var marketCode: String? = null

    // 默认的tab
    private val defaultTabs by lazy {
        // The tab list is fixed on first access from the platform in DataManager: IM and
        // IM_CRAWLER get four tabs and every other platform gets six, and later platform changes
        // do not alter it.
        val platformId = DataManager.getOrCreate().platformIdentifier

        when (platformId) {
            // 不需要冠军和收藏
            PlatformIdentifier.IM, PlatformIdentifier.IM_CRAWLER -> {
                listOf("滚球", "今日", "早盘", "串关")
            }
            else -> {
                listOf("滚球", "今日", "早盘", "串关", "冠军", "收藏")
            }
        }
    }

    private val layoutParamsWidth by lazy {
        // Each tab gets an equal share of the screen width; for example, 1080 px over six tabs
        // gives 180 px, or 270 px over the four IM tabs.
        getScreenWidth(app) / defaultTabs.size
    }

    var onMarketTypeTabClick: ((marketName: String, sportId: Int, marketCode: String) -> Unit)? =
        null

    private lateinit var binding: ViewMarketTypeBinding

    init {
        // In the layout editor nothing is inflated, so binding stays uninitialised there.
        if (!isInEditMode) {
            binding = ViewMarketTypeBinding.inflate(LayoutInflater.from(context), this, true)
            binding.apply {

                tabs.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Styles are applied first so that selectedTabName, sportId and marketCode
                        // already hold the new tab's values when the callback reads them.
                        handleTabSelected(tab)
                        onMarketTypeTabClick?.invoke(selectedTabName, sportId, marketCode.orEmpty())
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        // Clears the selected background that applySelectedTab set on this tab's
                        // custom view.
                        tab.customView?.background = null
                    }
                })

                // TabLayout selects the first tab added to an empty layout, so this also runs the
                // selection listener for tab 0. onMarketTypeTabClick is still null at this point,
                // so only the styles and selection state are applied.
                populateTabs()

                // Clicks stay blocked until the first bindSportCategories call turns them back on.
                tabs.disableClicks = true  // 只能手动去触发选中事件，点击事件被禁止了
            }
        }
    }

    // 显示数量
    fun bindSportCategories(sportCategoryUiModel: SportCategoryUiModel) {
        // 更改背景
        if (sportCategoryUiModel.platformIdentifier == PlatformIdentifier.FB) {
            // The strip background follows the model's platform, whereas the text and divider
            // colours below follow the platform in DataManager.
            binding.tabs.setBackgroundResource(R.drawable.bg_market_type_tabs_fb)
        } else {
            binding.tabs.setBackgroundResource(R.drawable.bg_market_type_tabs)
        }
        if (binding.tabs.disableClicks) {
            // Data has arrived, so user clicks are allowed from here on.
            binding.tabs.disableClicks = false
        }

        defaultTabs.indices.forEach { i ->
            val item = sportCategoryUiModel.items?.find { it.marketTypeName == defaultTabs[i] }
            val marketTypeCount = item?.totalEventCount ?: 0
            var count = marketTypeCount

            // 未登录时收藏数量为0
            if (TextUtils.equals(item?.marketTypeName, "收藏") && !App.get().isLoggedIn) {
                // This only applies when a matching item exists; without one the count is already
                // 0.
                count = 0
            }

            val tab = binding.tabs.getTabAt(i)
            val customView = tab?.customView

            if (customView != null) {
                val container = customView.findViewById<ConstraintLayout>(R.id.container)!!
                val tvCount = customView.findViewById<TextView>(R.id.tv_count)!!
                tvCount.text = count.toString()
                // Zero counts are shown too; the count view is hidden only if totalEventCount is
                // negative.
                if (count >= 0) {
                    tvCount.visible()
                } else {
                    tvCount.gone()
                }

                val divide = customView.findViewById<View>(R.id.divide)!!
                val tvLabel = customView.findViewById<TextView>(R.id.tv_label)!!

                if (DataManager.getOrCreate().platformIdentifier == PlatformIdentifier.FB) {
                    val colorStateList = ContextCompat.getColorStateList(customView.context, R.color.text_ffffff_sel_4f8daf)
                    colorStateList?.let {
                        tvLabel.setTextColor(it)
                        tvCount.setTextColor(it)
                    }
                    divide.setBackgroundColor(customView.getColorFromRes(R.color.color_bfdfff80))
                } else {
                    val colorStateList = ContextCompat.getColorStateList(customView.context, R.color.text_ffffff_sel_4fafaa)
                    colorStateList?.let {
                        tvLabel.setTextColor(it)
                        tvCount.setTextColor(it)
                    }
                    divide.setBackgroundColor(customView.getColorFromRes(R.color.color_76e59c))
                }

                if (item != null) {
                    val firstItem = item.items.firstOrNull()
                    // The first sub-item is kept on the container so that applySelectedTab can
                    // later read its sportId and OB menu id.
                    container.tag = firstItem

                    // marketCode is rewritten for every matched tab, so after the loop it holds
                    // the code of the last matched tab in defaultTabs order, not necessarily the
                    // selected one.
                    marketCode = when (sportCategoryUiModel.platformIdentifier) {
                        PlatformIdentifier.OB -> {
                            firstItem?.platform?.ob?.menuId ?: ""
                        }

                        PlatformIdentifier.FB -> {
                            MarketType.FB.getMarketType(item.marketTypeName).toString()
                        }

                        PlatformIdentifier.BTI -> {
                            MarketType.BTI.getMarketType(item.marketTypeName).toString()
                        }

                        PlatformIdentifier.IM, PlatformIdentifier.IM_CRAWLER -> {
                            MarketType.IM.getMarketType(item.marketTypeName).toString()
                        }

                        else -> {
                            ""
                        }
                    }
                }
            }
        }
    }

    fun populateTabs() {
        // Existing tabs are removed first so that repeated calls do not append duplicates.
        binding.tabs.removeAllTabs()
        defaultTabs.indices.forEach { i ->
            val tab = binding.tabs.newTab().apply {
                // The custom view is set before addTab so that it already exists when the
                // automatic selection of the first tab reaches applySelectedTab.
                setCustomView(R.layout.item_market_type)
                this.view.background = null
                binding.tabs.addTab(this)
            }
            val customView = tab.customView

            if (customView != null) {
                if (i == defaultTabs.size - 1) {
                    // The last tab never shows a divider, and setDividerVisible keeps that rule
                    // later.
                    customView.findViewById<View>(R.id.divide)!!.gone()
                }
                val label = defaultTabs[i]
                customView.findViewById<TextView>(R.id.tv_label)!!.text = label

                // 设置tab的宽度
                (customView.layoutParams as LayoutParams)
                    .let {
                        // LayoutParams here resolves to LinearLayout.LayoutParams through this
                        // class's superclass.
                        it.width = layoutParamsWidth
                        customView.layoutParams = it
                    }
            }
        }
    }

    // tab 分割线
    fun setDividerVisible(tab: TabLayout.Tab, show: Boolean) {
        val customView = tab.customView
        if (customView != null) {
            val divide = customView.findViewById<View>(R.id.divide)
            if (divide != null) {
                val pos = tab.position
                // The last tab's divider stays hidden whatever the value of show.
                divide.visibility =
                    if (pos == defaultTabs.size - 1 || !show) View.GONE else View.VISIBLE
            }
        }
    }

    // tab标签选择
    fun applySelectedTab(tab: TabLayout.Tab) {
        val customView = tab.customView
        if (customView != null) {
            val pos = tab.position
            // The background depends on position: tab 0, the last tab and every tab in between
            // each use a different image.
            val bgRid = when {
                pos == 0 -> {
                    R.mipmap.bg_market_type_selected_r
                }

                pos == defaultTabs.size - 1 -> {
                    R.mipmap.bg_market_type_selected_l
                }

                else -> {
                    R.mipmap.bg_market_type_selected_lr
                }
            }
            customView.setBackgroundResource(bgRid)

            setDividerVisible(tab, false)
            // Guards defaultTabs[pos] against a tab position beyond the label list.
            if (pos < defaultTabs.size) {
                customView.findViewById<TextView>(R.id.tv_label)?.let {
                    it.paint.isFakeBoldText = true
                    selectedTabName = defaultTabs[pos]
                    it.text = selectedTabName
                }
                // Falls back to the current marketCode when the container has no tag, which is the
                // case before bindSportCategories has stored an item.
                var obMarketCode = marketCode

                // 获取选中tab的 数据item
                customView.findViewById<ConstraintLayout>(R.id.container)?.let { container ->
                    container.tag?.let { item ->
                        val sportCategoryItem = item as SportCategory.Item

                        // sportId only changes when a bound item exists; otherwise it keeps the
                        // previous value or the default of 1.
                        sportId = sportCategoryItem.sportId
                        obMarketCode =
                            sportCategoryItem.platform.ob?.menuId ?: ""
                    }
                }

                // Only OB uses the stored item's menu id; the FB, BTI and IM codes come from the
                // tab name alone. For example, selecting "早盘" on FB gives
                // MarketType.FB.getMarketType("早盘").toString().
                marketCode = when (DataManager.getOrCreate().platformIdentifier) {
                    PlatformIdentifier.OB -> {
                        obMarketCode
                    }

                    PlatformIdentifier.FB -> {
                        MarketType.FB.getMarketType(selectedTabName).toString()
                    }

                    PlatformIdentifier.BTI -> {
                        MarketType.BTI.getMarketType(selectedTabName).toString()
                    }

                    PlatformIdentifier.IM, PlatformIdentifier.IM_CRAWLER -> {
                        MarketType.IM.getMarketType(selectedTabName).toString()
                    }

                    else -> {
                        ""
                    }
                }
            }
        }
    }

    fun handleTabSelected(tab: TabLayout.Tab) {
        applySelectedTab(tab)
        // resetTabStyles restyles only the tabs other than the one at the layout's
        // selectedTabPosition, undoing bold text and adjusting dividers around the new selection.
        resetTabStyles()
    }

    /**
     * 取消非选中 tab 的样式
     */
    fun resetTabStyles() {
        binding.tabs.let { tabs ->
            // 取消相邻分割线
            for (i in 0 until tabs.tabCount) {
                // For example, with tab 2 of six selected, tab 1 loses its divider so that none
                // sits next to the selection, tabs 0, 3 and 4 show theirs, and tab 5 stays hidden
                // because it is last.
                if (i != tabs.selectedTabPosition) {
                    tabs.getTabAt(i)?.let { t ->
                        if (i != tabs.selectedTabPosition - 1) {
                            setDividerVisible(t, true)
                        } else {
                            setDividerVisible(t, false)
                        }

                        // 恢复非粗体
                        t.customView?.findViewById<TextView>(R.id.tv_label)?.let { tv ->
                            tv.paint.isFakeBoldText = false
                        }
                        // The count is reset here as well, although applySelectedTab only makes
                        // the label bold.
                        t.customView?.findViewById<TextView>(R.id.tv_count)?.let { tv ->
                            tv.paint.isFakeBoldText = false
                        }
                    }
                }
            }
        }
    }

    // 赛事tab
    val tabsView: TabLayout get() = binding.tabs
}
