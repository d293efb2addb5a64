/*
 * Data-binding adapters that rewrite constraints on the ConstraintLayout that directly holds the
 * bound view. Each one clones that parent's current constraints into a ConstraintSet, changes
 * them, and applies them back. If the parent is not a ConstraintLayout, or any step throws, the
 * exception is printed and the layout keeps its old constraints.
 */
package com.norvonor.sport.ui.extension.android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

object ConstraintLayoutExt {
    /**
     * 為 VideoPlayerView 動態調整寬高比 layout_constraintDimensionRatio
     *
     * OB 平台維持 16:10，其他平台為 16:9
     */
    @JvmStatic
    @BindingAdapter("layout_constraintDimensionRatio")
    fun setVideoPlayerRatio(view: View, platformIdentifier: Int) {
        try {
            val set = ConstraintSet()
            val layout = view.parent as ConstraintLayout

            set.clone(layout)
            // The ratio follows the current platform from DataManager. The "h" prefix makes the
            // height follow the width, so a 320-wide player is 200 tall at 16:10 and 180 tall at
            // 16:9.
            if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.OB) {
                set.setDimensionRatio(R.id.video_player_view, "h, 16:10")
            } else {
                set.setDimensionRatio(R.id.video_player_view, "h, 16:9")
            }
            set.applyTo(layout)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 依平台動態調整 tabs_market_type 以下各 view 的上下排列順序
     */
    @JvmStatic
    @BindingAdapter("layout_constraintTop_toBottomOf")
    fun setTopToBottomOfTabs(view: View, platformIdentifier: Int) {
        try {
            val set = ConstraintSet()
            val layout = view.parent as ConstraintLayout

            set.clone(layout)
            // The bound int is compared with enum ordinals, so it must carry a PlatformIdentifier
            // ordinal. For IM and IM_CRAWLER the date tabs sit under the market tabs and the sport
            // tabs sit below them; otherwise the sport tabs come first and the date tabs follow.
            // In both branches view_functions sits under the date tabs and page sits under
            // view_functions.
            if (
                platformIdentifier == PlatformIdentifier.IM.ordinal ||
                platformIdentifier == PlatformIdentifier.IM_CRAWLER.ordinal
            ) {
                set.connect(R.id.tabs_date_type, ConstraintSet.TOP, R.id.tabs_market_type, ConstraintSet.BOTTOM)
                set.connect(R.id.tabs_sport_type, ConstraintSet.TOP, R.id.tabs_date_type, ConstraintSet.BOTTOM)
                set.connect(R.id.view_functions, ConstraintSet.TOP, R.id.tabs_date_type, ConstraintSet.BOTTOM)
                set.connect(R.id.page, ConstraintSet.TOP, R.id.view_functions, ConstraintSet.BOTTOM)
            } else  {
                set.connect(R.id.tabs_sport_type, ConstraintSet.TOP, R.id.tabs_market_type, ConstraintSet.BOTTOM)
                set.connect(R.id.tabs_date_type, ConstraintSet.TOP, R.id.tabs_sport_type, ConstraintSet.BOTTOM)
                set.connect(R.id.view_functions, ConstraintSet.TOP, R.id.tabs_date_type, ConstraintSet.BOTTOM)
                set.connect(R.id.page, ConstraintSet.TOP, R.id.view_functions, ConstraintSet.BOTTOM)
            }
            set.applyTo(layout)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根據百分比動態設置 View 的 constraintPercentWidth
     * @param view 需要調整的 View
     * @param value 設置的百分比值，例如 0.5 作為 50%
     */
    @JvmStatic
    @BindingAdapter("layout_constraintWidth_percent")
    fun setWidthPercent(view: View, value: Float) {
        try {
            val set = ConstraintSet()
            val layout = view.parent as ConstraintLayout
            set.clone(layout)
            // The percent is set through the view's own id, so the view needs an id; a value of
            // 0.5 asks for half of the parent's width.
            set.constrainPercentWidth(view.id, value)
            set.applyTo(layout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
