/*
 * A horizontal strip of sport tabs, built on a MagicIndicator whose CommonNavigator creates one
 * title view for each category that has events. Selection goes through a FragmentContainerHelper,
 * which animates the switch and calls each title's onSelected or onDeselected. updateData stores
 * the platform and the list, rebuilds the titles, then selects either the remembered index or the
 * first visible entry. A tap calls selectPage and then reports categoryId, the visible index and
 * the sport id through onItemClick. The adapter reads platform, sportCategories and selectedIndex
 * while it builds titles, so these must be set before notifyDataSetChanged.
 */
package com.mt.jxf.ui.sport.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.mt.jxf.R
import com.mt.jxf.databinding.SportCategoryViewBinding
import com.mt.jxf.databinding.ViewTopSportTypeBinding

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class SportCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this LinearLayout's child at
     * construction.
     */
    private val binding = ViewTopSportTypeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Runs a 300 ms overshoot animation whenever handlePageSelected changes the page. It only
     * reaches the strip once init has attached it to the indicator.
     */
    private val indicatorHelper = FragmentContainerHelper().apply {
        setDuration(300)
        setInterpolator(OvershootInterpolator(0.5f))
    }

    private var sportCategories: List<SportCategory.Item> = emptyList()
    private var platform: PlatformIdentifier = PlatformIdentifier.FB
    /**
     * Index into the filtered list from getDisplaySportCategoryList, not into sportCategories.
     * Title creation and updateData both read it.
     */
    private var selectedIndex = 0
    /**
     * Never read here except to pass it back unchanged as the first argument of onItemClick.
     */
    var categoryId = ""
    /**
     * Arguments are the categoryId, the index within the visible list, and the tapped item's
     * sportId.
     */
    var onItemClick: ((String, Int, Int) -> Unit)? = null

    /**
     * Lazy, so the navigator is only built on first access: in init outside edit mode, or in
     * updateData.
     */
    private val navigator by lazy { createNavigator(context, this) }

    private fun createNavigator(context: Context, self: SportCategoryView) = CommonNavigator(context).apply {
        isAdjustMode = false
        // With skim-over and pivot scrolling, a selected tab is scrolled to about a quarter of the
        // strip's width from the left.
        isSkimOver = true
        isEnablePivotScroll = true
        scrollPivotX = 0.25f
        adapter = object : CommonNavigatorAdapter() {

            // Filters the list again on every call, so the count always matches the current data.
            override fun getCount() = self.getDisplaySportCategoryList().size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val item = self.getDisplaySportCategoryList()[index]
                return CommonPagerTitleView(context).apply {
                    val view =
                        SportCategoryViewBinding.inflate(LayoutInflater.from(context), this, true)
                    view.sportName.text = item.sportName
                    view.sportIcon.setImageResource(self.getSportIconRes(item.sportId, self.platform))
                    // Sets the starting look from selectedIndex, because the listener below only
                    // fires on later selection changes.
                    if (index == self.selectedIndex) {
                        view.indicatorBg.isSelected = true
                        view.indicatorBg.visibility = VISIBLE
                        view.sportName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.jxf_colorAccent
                            )
                        )
                    } else {
                        view.indicatorBg.isSelected = false
                        view.indicatorBg.visibility = GONE
                        view.sportName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_text_secondary
                            )
                        )
                    }
                    // Repeats the selected and unselected styling above. onLeave and onEnter do
                    // nothing, so the style switches at once with no blend during a swipe.
                    onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            view.indicatorBg.isSelected = true
                            view.indicatorBg.visibility = VISIBLE
                            view.sportName.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.jxf_colorAccent
                                )
                            )
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            view.indicatorBg.isSelected = false
                            view.indicatorBg.visibility = GONE
                            view.sportName.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_text_secondary
                                )
                            )
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                    }
                    // The index is updated first, so anything reacting to onItemClick already sees
                    // the new selection.
                    setOnClickListener {
                        self.selectPage(index)
                        self.onItemClick?.invoke(self.categoryId, index, item.sportId)
                    }
                }
            }

            // No shared indicator is drawn. Each title's own indicatorBg shows the selection
            // instead.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }

    init {
        // Skipped in the layout editor preview, where the navigator is not built.
        if (!isInEditMode) {
            binding.indicatorSportType.navigator = navigator
            indicatorHelper.attachMagicIndicator(binding.indicatorSportType)
        }
    }

    private fun getDisplaySportCategoryList(): List<SportCategory.Item> {
        // Hides categories with an eventCount of zero or below. Positions in the strip refer to
        // this list.
        return sportCategories.filter { it.eventCount > 0 }
    }

    // Sport ids differ between platforms, so the icon lookup depends on both.
    fun getSportIconRes(sportId: Int, platform: PlatformIdentifier): Int {
        // Example: sportId 3 maps to baseball on OB but to basketball on FB. Platforms other than
        // OB use the FB mapping, and unknown ids fall back to football.
        return when (platform) {
            PlatformIdentifier.OB -> {
                when (sportId) {
                    2 -> R.mipmap.basketball
                    5 -> R.mipmap.tennis
                    3 -> R.mipmap.baseball
                    else -> R.mipmap.football
                }
            }

            PlatformIdentifier.FB -> {
                when (sportId) {
                    3 -> R.mipmap.basketball
                    5 -> R.mipmap.tennis
                    7 -> R.mipmap.baseball
                    else -> R.mipmap.football
                }
            }

            else -> {
                when (sportId) {
                    3 -> R.mipmap.basketball
                    5 -> R.mipmap.tennis
                    7 -> R.mipmap.baseball
                    else -> R.mipmap.football
                }
            }
        }
    }


    fun selectPage(index: Int) {
        // Stores the index before the helper fires the select and deselect callbacks, so titles
        // rebuilt later show the same selection.
        selectedIndex = index
        indicatorHelper.handlePageSelected(index)
    }

    fun updateData(newData: List<SportCategory.Item>, platform: PlatformIdentifier) {
        this.platform = platform
        // toList copies the input, so the caller's list can change later without affecting this
        // view's data.
        this.sportCategories = newData.toList()
        this.navigator.notifyDataSetChanged()
        // If no category has events, nothing is selected and selectedIndex is left as it was.
        if (getDisplaySportCategoryList().isNotEmpty()) {
            // Example: selectedIndex 4 with only three visible items gives null, so the first item
            // is selected instead. An index within range is simply reapplied.
            val item = getDisplaySportCategoryList().getOrNull(selectedIndex)
            if (item != null && item.eventCount > 0) {
                indicatorHelper.handlePageSelected(selectedIndex)
            } else {
                getDisplaySportCategoryList().firstOrNull()?.let {
                    // indexOf on the first element gives 0, so this resets the selection to the
                    // first tab.
                    selectedIndex = getDisplaySportCategoryList().indexOf(it)
                    selectPage(selectedIndex)
                }
            }
        }
    }

}
