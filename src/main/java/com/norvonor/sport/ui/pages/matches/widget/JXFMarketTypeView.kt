/*
 * Shows a horizontal strip of market-type tabs whose labels depend on the current platform, and
 * reports which market the user picked. populateTabs builds one custom tab view per label, so tab
 * position equals label index. updateTabCounts later matches incoming category items to labels by
 * name, stores each tab's first sub-item in its container tag and unblocks clicks. On selection,
 * handleTabSelected styles the chosen tab, reads that tag back into sportId and marketCode, and
 * restyles all other tabs. The onMarketTypeTabClick callback then receives these fields, so tags
 * must be filled by updateTabCounts before a selection can yield an item-based sportId.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.runtime.components.adapter.OnTabSelectedListenerAdapter
import com.norvonor.runtime.extension.android.getScreenWidth
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.getApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.JxfViewMarketTypeBinding
import com.google.android.material.tabs.TabLayout
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

@StabilityInferred(parameters = 0)
class JXFMarketTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val layoutParamsWidth: Int by lazy { getScreenWidth(getApp()) / defaultTabs.size }

    /**
     * Evaluated once per view. IM and IM_CRAWLER get four labels and every other platform gets
     * five. List order defines tab positions for all index lookups below.
     */
    private val defaultTabs by lazy {
        when (DataManager.getCurrentPlatformIdentifier()) {
            PlatformIdentifier.IM, PlatformIdentifier.IM_CRAWLER -> listOf("滚球", "今日", "早盘", "串关")
            else -> listOf("滚球", "今日", "早盘", "串关", "冠军")
        }
    }

    lateinit var binding: JxfViewMarketTypeBinding
    /**
     * Receives the selected label as stored in defaultTabs (not its displayed text), sportId and
     * marketCode, or an empty string when marketCode is null.
     */
    var onMarketTypeTabClick: ((String, Int, String) -> Unit)? = null
    var selectedTabName: String = "滚球"
    /**
     * Keeps this default until a selected tab carries an item tag.
     */
    var sportId: Int = 1
    private var marketCode: String? = null
    val tabsView: TabLayout get() = binding.tabs

    init {
        // In edit mode nothing is inflated and binding stays uninitialized, so any method here
        // would throw UninitializedPropertyAccessException.
        if (!isInEditMode) {
            binding = JxfViewMarketTypeBinding.inflate(LayoutInflater.from(context), this, true)

            binding.tabs.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    handleTabSelected(tab)

                    // Runs after handleTabSelected so the callback sees the fields it just
                    // updated.
                    onMarketTypeTabClick?.invoke(
                        selectedTabName,
                        sportId,
                        marketCode ?: "",
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.background = null
                }
            })
            // The listener is attached before tabs are added, so selection events raised while
            // building tabs also reach it.
            populateTabs()
            binding.tabs.getTabAt(0)?.select()
            // Stays true until the first updateTabCounts call clears it.
            binding.tabs.disableClicks = true
        }
    }

    fun updateTabCounts(sportCategoryUiModel: SportCategoryUiModel) {
        if (binding.tabs.disableClicks) {
            binding.tabs.disableClicks = false
        }
        // A label with no matching item gets count 0 and leaves its tag and marketCode untouched.
        defaultTabs.indices.forEach { index ->
            val item = sportCategoryUiModel.items?.firstOrNull { it.marketTypeName == defaultTabs[index] }
            var count = item?.totalEventCount ?: 0

            if (TextUtils.equals(item?.marketTypeName, "收藏") && !App.get().isLoggedIn) {
                count = 0
            }
            binding.tabs.getTabAt(index)?.customView?.run {
                val container = findViewById<ConstraintLayout>(R.id.container)!!
                val tvCount = findViewById<TextView>(R.id.tv_count)!!
                tvCount.text = count.toString()
                if (count >= 0) {
                    tvCount.gone()
                }
                else {
                    tvCount.gone()
                }
                val tvLabel = findViewById<TextView>(R.id.tv_label)

                item?.let {
                    // applyTabSelection reads this sub-item back to set sportId and marketCode.
                    container.tag = it.items.firstOrNull()
                     // marketCode is one shared field overwritten on each matching pass, so after
                     // the loop it holds the value from the last matched label. It is recomputed
                     // on selection.
                     marketCode = when(sportCategoryUiModel.platformIdentifier ){
                         PlatformIdentifier.OB -> it.items.firstOrNull()?.platform?.ob?.menuId?:""
                         PlatformIdentifier.FB -> MarketType.FB.getMarketType(it.marketTypeName).toString()
                         PlatformIdentifier.BTI -> MarketType.BTI.getMarketType(it.marketTypeName).toString()
                         PlatformIdentifier.IM,PlatformIdentifier.IM_CRAWLER ->  MarketType.IM.getMarketType(it.marketTypeName).toString()
                         else -> ""
                     }
                }
            }
        }
    }

    fun populateTabs() {
        // Clearing first lets repeated calls rebuild the strip without duplicating tabs.
        binding.tabs.removeAllTabs()
        defaultTabs.indices.forEach { index ->
            val tab = binding.tabs.newTab().setCustomView(R.layout.jxf_item_market_type)
            tab.view.background = null
            binding.tabs.addTab(tab)
            tab.customView?.run {
                val label = defaultTabs[index]
                // Only the displayed text changes for "今日"; selectedTabName still stores "今日".
                findViewById<TextView>(R.id.tv_label)!!.text = if (label == "今日") "即将" else label
            }
        }
    }

    fun adjustFavoriteCount(isAddOperation: Boolean) {
        // When "收藏" is not among the current labels, nothing changes.
        val index = defaultTabs.indexOf("收藏")
        if (index == -1) return

        binding.tabs.getTabAt(index)?.customView?.run {
            val tvCount = findViewById<TextView>(R.id.tv_count)!!
            // Empty or non-numeric text counts as 0. Removal is clamped at zero, so 0 stays 0 and
            // 3 becomes 2.
            val currentCount = tvCount.text.toString().toIntOrNull() ?: 0
            val newCount = if (isAddOperation) {
                currentCount + 1
            }
            else {
                maxOf(0, currentCount - 1)
            }
            tvCount.text = newCount.toString()
            tvCount.gone()
        }
    }

    fun applyTabSelection(tab: TabLayout.Tab) {
        tab.customView?.run {
            val position = tab.position
            // The selected background is applied even when the position check below returns early.
            setBackgroundResource(R.drawable.shape_common_button_bg)

            if (position >= defaultTabs.size) return

            val tvLabel = findViewById<TextView>(R.id.tv_label)
            tvLabel?.let {
                it.paint.isFakeBoldText = true
                selectedTabName = defaultTabs[position]
                it.text = if (selectedTabName == "今日") "即将" else selectedTabName
            }

            val container = findViewById<ConstraintLayout>(R.id.container)
            var item: SportCategory.Item? = null
            // The cast expects the SportCategory.Item that updateTabCounts stored. An untagged tab
            // keeps the previous sportId.
            if (container != null && container.tag != null) {
                item = (container.tag as SportCategory.Item)
                sportId = item.sportId
                marketCode = item.platform.ob?.menuId ?: ""
            }
            // The platform comes from DataManager here, not from the category model. For OB the
            // menuId taken from the tag, or the earlier value, is kept; the other platforms derive
            // the code from selectedTabName.
            marketCode = when(DataManager.getCurrentPlatformIdentifier()){
                PlatformIdentifier.OB -> {
                    marketCode
                }
                PlatformIdentifier.FB -> {
                    MarketType.FB.getMarketType(selectedTabName).toString()
                }
                PlatformIdentifier.BTI -> {
                    MarketType.BTI.getMarketType(selectedTabName).toString()
                }
                PlatformIdentifier.IM,PlatformIdentifier.IM_CRAWLER -> {
                    MarketType.IM.getMarketType(selectedTabName).toString()
                }
                else -> {""}
            }
        }
    }

    fun handleTabSelected(tab: TabLayout.Tab) {
        applyTabSelection(tab)
        resetUnselectedTabs()
    }

    fun resetUnselectedTabs() {
        // Compares against selectedTabPosition rather than the passed tab. Every other tab loses
        // bold label and count text and gets the unselected background.
        for (index in 0 until binding.tabs.tabCount) {
            if (index != binding.tabs.selectedTabPosition) {
                binding.tabs.getTabAt(index)?.let { tab ->
                    tab.customView?.run {
                        findViewById<TextView>(R.id.tv_label)?.let {
                            it.paint.isFakeBoldText = false
                        }

                        findViewById<TextView>(R.id.tv_count)?.let {
                            it.paint.isFakeBoldText = false
                        }
                        setBackgroundResource(R.drawable.shape_common_text2_bg)
                    }
                }
            }
        }
    }
}
