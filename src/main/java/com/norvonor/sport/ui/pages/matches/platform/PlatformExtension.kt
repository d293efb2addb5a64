/*
 * Prepares the match list page: buildLimitedList cuts a bet item list down to a short preview with
 * an expand or collapse label, and two MatchListFragment extensions fill, show and hide the date
 * filter tab strip. updateDateTabs uses DataManager's current market type and the given dates to
 * decide visibility. It then installs the fragment's shared dateTabsAdapter or refreshes the one
 * already attached.
 */
package com.norvonor.sport.ui.pages.matches.platform

import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.widget.DateFilterAdapter
import com.drake.brv.animation.CustomItemAnimator
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun buildLimitedList(
    fullList: List<BetItem>,
    key: String,
    expandState: Map<String, Boolean>,
): MutableList<Any> {
    // A key missing from expandState counts as collapsed.
    val isExpanded = expandState[key] ?: false

    val maxCount = 6
    val totalCount = fullList.size
    val displayCount = if (isExpanded) totalCount else minOf(maxCount, totalCount)

    val limitedList = mutableListOf<Any>()

    limitedList.addAll(fullList.take(displayCount))

    // The label is added only when there are more than six items. For example, 10 collapsed items
    // give 6 items plus the expand label (7 entries), and 10 expanded give 10 plus the collapse
    // label (11). Exactly 6 items give just those 6.
    if (fullList.size > maxCount) {
        val buttonText = if (isExpanded) "收起" else "更多"
        limitedList.add(buttonText)
    }
    return limitedList
}

fun MatchListFragment.setDateFilterTabs(dateList: List<SportCategory.FilterDate>?) {
    val filterDateList = dateList
    if (!filterDateList.isNullOrEmpty()) {
        // Only the first install happens here. If a DateFilterAdapter is already attached, the new
        // dates are not applied, and a null or empty list does nothing.
        var dateAdapter = getDateTabs().adapter as? DateFilterAdapter
        if (dateAdapter == null) {
            getDateTabs().itemAnimator = CustomItemAnimator()
            dateTabsAdapter.updateItems(filterDateList)
            getDateTabs().adapter = dateTabsAdapter
        }
    }
}

fun MatchListFragment.updateDateTabs(dateList: List<SportCategory.FilterDate>?, currentMarketName: String?) {
    if (!DataManager.hasCurrentPlatform()) return
    if (DataManager.getOrCreate().marketTypeName != "早盘"
        && DataManager.getOrCreate().marketTypeName != "串关"
    ) {
        // The tabs are removed from layout, but the button is only made invisible, so it keeps its
        // space.
        getDateTabs().gone()
        getDateTabsButton().invisible()
        return
    }
    if (dateList.isNullOrEmpty()) {
        getDateTabs().gone()
        getDateTabsButton().invisible()
        return
    }

    getDateTabs().visible()
    getDateTabsButton().visible()
    val dateAdapter = getDateTabs().adapter as? DateFilterAdapter
    getDateTabs().itemAnimator = CustomItemAnimator()
    // Any adapter that is not a DateFilterAdapter is replaced by the shared dateTabsAdapter, while
    // an existing one is updated in place.
    if (dateAdapter == null) {
        dateTabsAdapter.updateItems(dateList)
        getDateTabs().adapter = dateTabsAdapter
    } else {
        dateAdapter.updateItems(dateList)
    }
}
