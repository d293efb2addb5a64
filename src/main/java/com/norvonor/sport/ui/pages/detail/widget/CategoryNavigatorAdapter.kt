/*
 * Supplies the tab titles for a MagicIndicator CommonNavigator, reading the filtered category
 * list, icons and platform back from the owning QuickSportTypeView. Each title inflates a layout
 * holding the sport name and icon, and switches a background and the text colour as the library
 * reports selection. A click tells the view to select that page and then passes the category id,
 * index, sport id and menu id to its onItemClick callback. Both the count and the titles read
 * getDisplaySportCategoryList, so an index always refers to the filtered list, never to the raw
 * data.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.SportCategoryViewBinding
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class CategoryNavigatorAdapter(private val quickSportTypeView: QuickSportTypeView) :
    CommonNavigatorAdapter() {
    /**
     * Re-filters on every call, so the count follows the latest data passed to updateData.
     */
    override fun getCount(): Int {
        return quickSportTypeView. getDisplaySportCategoryList ().size
    }

    /**
     * With no sliding indicator, selection is shown only by each title's own background view.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getTitleView(
        context: Context, index: Int
    ): IPagerTitleView {
        // The index is a position in the filtered list, so categories with no events never get a
        // title.
        val item = quickSportTypeView . getDisplaySportCategoryList ()[index]
        val commonPagerTitleView = CommonPagerTitleView(context)
        val binding =
            SportCategoryViewBinding.inflate(LayoutInflater.from(context), commonPagerTitleView, true)
        binding.tvSportName.text = item.sportName
        binding.ivSportIcon.setImageResource(
            quickSportTypeView.getSportIcon(
                item.sportId, quickSportTypeView.platform
            )
        )
        commonPagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // The empty enter and leave callbacks mean nothing fades while scrolling; the look
                // changes only on select and deselect.
                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean
                ) {
                }

                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean
                ) {
                }

                override fun onSelected(index: Int, totalCount: Int) {
                    // Selected shows the background with white text; deselected hides it with GONE
                    // and uses the secondary colour.
                    binding.viewIndicatorBg.isSelected = true
                    binding.viewIndicatorBg.visibility = View.VISIBLE
                    binding.tvSportName.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_FFFFFF
                        )
                    )
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    binding.viewIndicatorBg.isSelected = false
                    binding.viewIndicatorBg.visibility = View.GONE
                    binding.tvSportName.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_text_secondary
                        )
                    )
                }
            }
        commonPagerTitleView.setOnClickListener {
            // The lambda captures this title's index and item as they were when the title was
            // built.
            onTitleClick(quickSportTypeView, index, item, it)
        }

        return commonPagerTitleView
    }

    companion object {
        /**
         * Kept in the companion so it holds no adapter state; everything comes from the arguments.
         */
        private fun onTitleClick(
            quickSportTypeView: QuickSportTypeView,
            index: Int,
            item: SportCategory.Item,
            v: View
        ) {
            // The indicator switches to the tapped tab before the callback runs.
            quickSportTypeView.selectPage(index)
            // menuId comes from the item's ob entry only on the OB platform. Otherwise, or when ob
            // is null, an empty string is passed on.
            val menuId = when (DataManager.getCurrentPlatformIdentifier()) {
                PlatformIdentifier.OB -> {
                    item.platform.ob?.menuId
                }
                 else ->"" }
            // The callback is nullable, so a tap only moves the selection until onItemClick is
            // set.
            quickSportTypeView.onItemClick?.invoke(
                quickSportTypeView.categoryId,
                index,
                item.sportId,
                menuId ?: ""
            )
        }
    }
}
