/*
 * Shows a horizontally scrolling strip of sport category tabs, built by CategoryNavigatorAdapter.
 * updateData stores the platform and the raw list, and the adapter reads back the filtered list,
 * icons and platform from this view. Selection goes through selectPage, which records the index
 * and has the FragmentContainerHelper move the attached indicator. After new data arrives, the
 * current selection is kept unless its index is now past the end of the filtered list.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewQuickSportTypeBinding
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class QuickSportTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewQuickSportTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used when the helper moves the indicator to a new page: 300 ms with a mild overshoot.
     */
    private val containerHelper: FragmentContainerHelper = FragmentContainerHelper().apply {
        setDuration(300)
        setInterpolator(OvershootInterpolator(0.5f))
    }

    private var sportCategories: List<SportCategory.Item> = emptyList()

    /**
     * Stays FB until the first updateData, so icons built earlier use the FB mapping.
     */
    internal var platform: PlatformIdentifier = PlatformIdentifier.FB

    var categoryId: String = ""

    /**
     * An index into the filtered list, not into sportCategories.
     */
    private var selectedIndex: Int = 0

    /**
     * The arguments are categoryId, tab index, sportId and menuId, in that order.
     */
    var onItemClick: ((String, Int, Int, String) -> Unit)? = null

    /**
     * Lazy, so the navigator is first built in init; in the layout editor it is never created.
     */
    private val navigator: CommonNavigator by lazy {
        CommonNavigator(context).apply {
            isAdjustMode = false
            isSkimOver = true
            isEnablePivotScroll = true
            // With pivot scrolling on, the strip scrolls to keep the selected title about a
            // quarter of the way across.
            scrollPivotX = 0.25f
            adapter = CategoryNavigatorAdapter(this@QuickSportTypeView)
        }
    }

    init {
        // The layout editor preview skips the indicator wiring.
        if (!isInEditMode) {
            binding.indicatorSportType.navigator = navigator
            containerHelper.attachMagicIndicator(binding.indicatorSportType)
        }
    }
    fun getDisplaySportCategoryList(): List<SportCategory.Item> {
        // Returns a new list on every call, so callers that call it several times filter each
        // time.
        return sportCategories.filter { it.eventCount > 0 }
    }

    fun getSportIcon(sportId: Int, platform: PlatformIdentifier): Int {
        // The ids differ by platform: for example, basketball is 2 on OB but 3 on FB. Any id not
        // listed falls back to the football icon.
        return when (platform) {
            PlatformIdentifier.OB -> {
                when (sportId) {
                    1 -> R.mipmap.football  // 足球
                    2 -> R.mipmap.basketball  // 篮球
                    3 -> R.mipmap.baseball    // 棒球
                    5 -> R.mipmap.tennis      // 網球
                    else -> R.mipmap.football  // 默認圖示
                }
            }

            PlatformIdentifier.FB -> {
                when (sportId) {
                    1 -> R.mipmap.football  // 足球
                    3 -> R.mipmap.basketball  // 籃球
                    5 -> R.mipmap.tennis      // 網球
                    7 -> R.mipmap.baseball    // 棒球
                    else -> R.mipmap.football  // 默認圖標
                }
            }
            // 默認映射
            else -> {
                when (sportId) {
                    1 -> R.mipmap.football  // 足球
                    3 -> R.mipmap.basketball  // 籃球
                    5 -> R.mipmap.tennis      // 網球
                    7 -> R.mipmap.baseball    // 棒球
                    else -> R.mipmap.football  // 默認圖標
                }
            }
        }
    }

    fun selectPage(pos: Int) {
        selectedIndex = pos
        containerHelper.handlePageSelected(pos)
    }

    fun updateData(
        newData: List<SportCategory.Item>, platform: PlatformIdentifier
    ) {
        this.platform = platform
        // A copy is stored, so later changes to the caller's list do not change the tabs.
        sportCategories = newData.toList()
        // The titles are rebuilt before the selection is checked against the new list.
        navigator.notifyDataSetChanged()
        if (getDisplaySportCategoryList().isNotEmpty()) {
            val current = getDisplaySportCategoryList().getOrNull(selectedIndex)
            // Example: selectedIndex 4 with only 3 tabs left gives null, so the selection resets
            // to the first tab, index 0.
            if (current == null || current.eventCount <= 0) {
                val first =
                    getDisplaySportCategoryList().firstOrNull() ?: return
                val index = getDisplaySportCategoryList().indexOf(first)
                selectedIndex = index
                selectPage(index)
            }
        }
    }

}
