/*
 * Sets the spacing around each item in a game hall grid. It reads the GameHallItem model bound to
 * the BindingAdapter view holder. Full-width group kinds and ImSportPlatform get fixed margins.
 * Every other item shares horizontalSpace across the grid columns, using the GridLayoutManager
 * span lookup.
 */
package com.mt.jxf.ui.entertainment.more

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * 游戏大厅列表 ItemDecoration
 */
internal class GameHallItemDecoration(
    private val horizontalSpace: Int, // 左右间距（像素）
    private val verticalSpace: Int,   // 上下间距（像素）
    private val imSportTopSpace: Int = (horizontalSpace * 0.8f).toInt() // 体育外接商顶部间距，默认为左右间距的 0.8 倍
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items that are being removed or are not yet laid out have no adapter position, so their
        // offsets are left unchanged.
        if (position == RecyclerView.NO_POSITION) return

        // Layouts other than a grid get no offsets, because the span math below needs
        // GridLayoutManager.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val viewHolder = parent.findContainingViewHolder(view) as? BindingAdapter.BindingViewHolder
        // This is null when the holder is not a BindingViewHolder, and then only the span-based
        // branches apply.
        val gameHallItem = viewHolder?.getModelOrNull<GameHallItem>()

        // 1. 处理 全宽标题跨度
        if (gameHallItem is GameHallItem.CategoryHeader ||
            gameHallItem is GameHallItem.FishModuleGroup ||
            gameHallItem is GameHallItem.SportModuleGroup) {
            outRect.left = horizontalSpace
            outRect.right = horizontalSpace
            outRect.top = 0
            outRect.bottom = 0
            return
        }

        // 2. 处理 体育外接商模块 间距规范
        if (gameHallItem is GameHallItem.ImSportPlatform) {
            outRect.left = horizontalSpace
            outRect.right = horizontalSpace
            outRect.top = imSportTopSpace
            outRect.bottom = 0
            return
        }

        // 3. 处理 普通常规的均分间距
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        val spanCount = layoutManager.spanCount

        if (spanSize == spanCount) {
            // 全宽视图间距
            outRect.left = horizontalSpace
            outRect.right = horizontalSpace
        } else {
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

            // 按列均分左右间距
            outRect.left = horizontalSpace - (spanIndex * horizontalSpace / spanCount)
            outRect.right = ((spanIndex + 1) * horizontalSpace / spanCount)
        }
    }
}
