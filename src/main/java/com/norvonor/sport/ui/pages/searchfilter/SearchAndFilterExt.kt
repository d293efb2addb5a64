/*
 * Helpers for the search and filter screens: styling a tab's custom view when it is selected,
 * showing and hiding the soft keyboard, and mapping leagues grouped by letter to adapter positions
 * for a letter sidebar. buildSideBarDistances lays out each letter as one header row followed by
 * its leagues, in map order, and records each letter's position range. notifyLetterForPosition
 * finds the range that contains a given position and reports that letter with its index in the
 * sidebar list. Both rely on the list being flattened in that same header-plus-items order.
 */
package com.norvonor.sport.ui.pages.searchfilter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.RestrictTo
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.searchfilter.filter.SideBarLetterDistance
import com.google.android.material.tabs.TabLayout
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * 设置 Tab 选中或未选中时的样式
 * @receiver TabLayout.Tab?
 * @param selected Boolean
 * @return Unit
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun TabLayout.Tab?.applyTabSelectionStyle(selected: Boolean) {
    // A null tab, a missing custom view or a missing view id leaves the tab unchanged. Sizes are
    // set in sp through setTextSize(float), and the count text keeps its colour in both states.
    this?.let { self ->
        if (selected) {
            self.customView?.findViewById<TextView>(R.id.tv_title)?.apply {
                paint.isFakeBoldText = true
                setTextSize(17f)
                setTextColor(getColorFromRes(context, R.color.color_text_primary))
            }
            self.customView?.findViewById<TextView>(R.id.tv_count)?.apply {
                paint.isFakeBoldText = true
                setTextSize(17f)
            }
        } else {
            self.customView?.findViewById<TextView>(R.id.tv_title)?.apply {
                paint.isFakeBoldText = false
                setTextSize(14f)
                setTextColor(getColorFromRes(context, R.color.color_text_third))
            }
            self.customView?.findViewById<TextView>(R.id.tv_count)?.apply {
                paint.isFakeBoldText = false
                setTextSize(14f)
            }
        }
    }
}

// 切换键盘：先请求显示软键盘，再从窗口隐藏
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun View.toggleKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

//创建索引映射表
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
inline fun Map<String,List<LeagueUiModel>>.buildSideBarDistances(): LinkedHashMap<String, SideBarLetterDistance> {
    // Each range runs from the letter's header row up to, but not including, the next letter's
    // header. Example: A with 3 leagues and B with 2 gives A = (0, 4) and B = (4, 7).
    val distanceMap = linkedMapOf<String, SideBarLetterDistance>()
    var start = 0
    this.forEach { (letter, items) ->
        val startPosition = start
        //加上抬头的
        start += items.size + 1
        distanceMap[letter] = SideBarLetterDistance(startPosition, start)
    }
    return distanceMap
}

/**
 * Checks the position against start inclusive and end exclusive. With the example ranges, position
 * 5 falls in B (4 ≤ 5 < 7), so a letter list of ["A", "B"] triggers the callback with ("B", 1).
 * Ranges built by buildSideBarDistances do not overlap, so at most one letter matches.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
inline fun notifyLetterForPosition(
    sideBarDistanceLimitedMaps: HashMap<String, SideBarLetterDistance>,
    sideBarLetterList: List<String>?,
    firItemPosition: Int,
    crossinline findLetterCallback: (letter: String, index: Int) -> Unit
) {
    sideBarDistanceLimitedMaps.asSequence().forEach { (sideBarLetter, sideBarDistance) ->
        if (firItemPosition < sideBarDistance.endPosition && firItemPosition >= sideBarDistance.startPosition) {
            // The callback runs once for each list entry equal to the letter. A null list means it
            // never runs.
            sideBarLetterList?.forEachIndexed { index, item ->
                if (item == sideBarLetter) findLetterCallback(sideBarLetter, index)
            }
        }
    }

}
