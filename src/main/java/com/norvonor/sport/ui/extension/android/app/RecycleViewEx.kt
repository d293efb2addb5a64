package com.norvonor.sport.ui.extension.android.app

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 檢查 FlexboxLayoutManager 有幾 row
 */
fun RecyclerView.countFlexRows(): Int {
    // Returns 0 when the layout manager is not a FlexboxLayoutManager, when there are no children,
    // or when the direction is a column.
    val flexboxLayoutManager = this.layoutManager as? FlexboxLayoutManager ?: return 0
    if (this.childCount == 0) return 0

    // 只處理 ROW 與 ROW_REVERSE 方向
    if (flexboxLayoutManager.flexDirection != FlexDirection.ROW &&
        flexboxLayoutManager.flexDirection != FlexDirection.ROW_REVERSE) {
        return 0
    }

    var rowCount = 1
    // Only attached children are counted, not every adapter item.
    var previousBottom = this.getChildAt(0).bottom

    for (i in 1 until this.childCount) {
        val child = this.getChildAt(i)

        // A child whose top is strictly below the previous child's bottom starts a new row. A top
        // equal to that bottom also starts a new row.
        val currentTop = child.top

        // 頂邊低於上一個項目的底邊，表示換到新的一行
        if (currentTop >= previousBottom) {
            rowCount++
        }
        logDebug("childCount: ${this.childCount}  rowCount: $rowCount  child.top: ${child.top}  previousBottom: $previousBottom")

        previousBottom = child.bottom
    }

    return rowCount
}
