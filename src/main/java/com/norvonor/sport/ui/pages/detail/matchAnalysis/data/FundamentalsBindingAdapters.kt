/*
 * Prepares fundamentals rows for a RecyclerView. The incoming list is saved on the view, trimmed
 * so that each sub-title group shows at most a set number of content rows, given fresh
 * win/loss/draw tallies on each sub-title from the rows left, and then submitted to the
 * BindingListAdapter. A group is everything from one SUB_TITLE_BAR row up to the next one. The
 * RecyclerView extensions reread the saved list, can filter it by the league or team pair of its
 * first content row, and then run the same limit-then-tally steps. Limiting always comes before
 * tallying, so counts describe only the rows still shown.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis
import kotlin.jvm.JvmStatic

/**
 * Keeps no state of its own: the saved original list and the display limit live as tags on the
 * RecyclerView. Every function here takes or returns plain lists, and the extensions below call
 * them through with(...).
 */
object FundamentalsBindingAdapters {

    /**
     * Data-binding entry for the submitList4Fundamentals attribute. It does nothing at all, not
     * even saving the list, when the view's adapter is not a BindingListAdapter. Each binding
     * works from the full incoming list, so any league or team filter applied earlier through the
     * extensions is replaced by the unfiltered, limited list.
     */
    @BindingAdapter("submitList4Fundamentals")
    @JvmStatic
    fun bindSubmitList(view: RecyclerView, itemList: List<Any?>?) {
        if (view.adapter is BindingListAdapter<*, *>) {
            val bindingAdapter = view.adapter as BindingListAdapter<Any?, *>

            // The raw list is saved before trimming so the filter and limit extensions can rebuild
            // from it later. A null list is saved as null, which makes those extensions return
            // early.
            view.setTag(R.id.adapter_original_data, itemList)
            // Without a stored limit, Int.MAX_VALUE keeps every content row, so nothing is trimmed
            // until updateDisplayLimit has stored a value.
            val displayLimit = (view.getTag(R.id.adapter_display_limit) as? Int)
                ?: Int.MAX_VALUE

            // Limiting runs first and tallies second, so sub-title counts describe only the rows
            // that remain. A null itemList submits null to the adapter.
            val finalList = itemList?.let {
                updateSubTitleBarStats(processDataWithLimit(it, displayLimit))
            }

            bindingAdapter.submitList(finalList)
        }
    }

    /* 处理数据显示限制 - 每个子标题下最多保留 limit 条内容条目 */
    fun processDataWithLimit(itemList: List<Any?>, limit: Int): List<Any?> {
        // Every branch of the first loop adds the item, so result starts as a copy of itemList and
        // the loop only records where SUB_TITLE_BAR rows sit. The limit must be zero or more: when
        // sub-titles are present, a negative limit reaches drop, which rejects negative counts.
        val result = mutableListOf<Any?>()
        val subTitleIndices = mutableListOf<Int>()
        
        for(item in itemList) {
            when (item.getUIComponentIdentifier()) {
                UIComponentIdentifier.TITLE_BAR -> {
                    result.add(item)
                }
                UIComponentIdentifier.SUB_TITLE_BAR -> {
                    result.add(item)
                    // 记录子标题索引
                    subTitleIndices.add(result.size -1)
                }
                UIComponentIdentifier.CONTENT -> {
                    result.add(item)
                }
                UIComponentIdentifier.NO_MORE_DATA -> { result.add(item) }
                else -> { result.add(item) }
            }
        }
        
        // 如果有子标题，按每个子标题分别处理其下的内容条目
        if (subTitleIndices.isNotEmpty()) {
            // Sub-title positions were recorded against the untrimmed list, so removedCount, the
            // number of rows already deleted in earlier groups, shifts those positions back.
            // Example: with sub-titles at 0 and 5, content at 1 to 4 and limit 2, rows 3 and 4 are
            // removed, so the second sub-title is then found at 5 - 2 = 3.
            var removedCount = 0
            for ((index, subTitleIndex) in subTitleIndices.withIndex()) {
                val actualSubTitleIndex = subTitleIndex - removedCount
                // A group runs up to the next sub-title or to the end of the list. Rows before the
                // first sub-title belong to no group and are never trimmed.
                val nextSubTitleIndex = if (index + 1 < subTitleIndices.size) {
                    subTitleIndices[index + 1] - removedCount
                } else {
                    result.size
                }
                
                // 收集当前子标题后的内容条目索引
                val contentIndices = mutableListOf<Int>()
                for (i in (actualSubTitleIndex + 1) until nextSubTitleIndex) {
                    if (i < result.size) {
                        val currentItem = result[i]
                        // Only CONTENT rows count toward the limit. NO_MORE_DATA, DEFAULT and
                        // other rows in the group stay whatever the limit.
                        if (currentItem.getUIComponentIdentifier() == UIComponentIdentifier.CONTENT) {
                            contentIndices.add(i)
                        }
                    }
                }
                
                // 如果当前子标题下的内容条目超过限制，则移除多余的
                if (contentIndices.size > limit) {
                    // drop(limit) keeps the first limit content rows in list order and marks the
                    // rest for removal; a limit of 0 marks all of them.
                    val indicesToRemove = contentIndices.drop(limit)
                    val removedInThisGroup = indicesToRemove.size
                    
                    // 从后往前删除，避免索引变化
                    for (removeIndex in indicesToRemove.reversed()) {
                        if (removeIndex < result.size) {
                            result.removeAt(removeIndex)
                        }
                    }
                    
                    // This count comes from the marked indices, which all lie inside the current
                    // list, so later groups shift back by exactly the number removed.
                    removedCount += removedInThisGroup
                }
            }
        } else {
            // 没有子标题的情况，对全部内容条目统一限制数量
            val finalResult = mutableListOf<Any?>()
            // Here one limit covers the whole list. Every row that is not TITLE_BAR, SUB_TITLE_BAR
            // or NO_MORE_DATA counts, including DEFAULT rows from unknown types or nulls, and rows
            // past the limit are dropped. Example: limit 2 over [title, a, b, c] keeps [title, a,
            // b].
            var currentContentCount = 0
            
            for(item in result) {
                when (item.getUIComponentIdentifier()) {
                    UIComponentIdentifier.TITLE_BAR,
                    UIComponentIdentifier.SUB_TITLE_BAR,
                    UIComponentIdentifier.NO_MORE_DATA -> {
                        finalResult.add(item)
                    }
                    else -> {
                        if (currentContentCount < limit) {
                            finalResult.add(item)
                            currentContentCount++
                        }
                    }
                }
            }
            
            return finalResult
        }
        
        return result
    }
    
    /* 应用联赛过滤 - 子标题下没有内容条目时插入"没有更多数据了"条目 */
    fun filterByLeague(itemList: List<Any?>, leagueName: String): List<Any?> {
        // TITLE_BAR and SUB_TITLE_BAR rows always survive. CONTENT and every other row, including
        // existing NO_MORE_DATA rows, survive only when shouldIncludeByLeague matches, so rows of
        // types other than HistoricalBattles and RecentTeamResults are dropped. A second pass then
        // fills each emptied group with a placeholder row.
        val result = mutableListOf<Any?>()
        val subTitleIndices = mutableListOf<Int>()
        
        // 第一遍遍历：收集符合条件的条目，同时记录子标题位置
        for(item in itemList) {
            when (item.getUIComponentIdentifier()) {
                UIComponentIdentifier.TITLE_BAR -> {
                    result.add(item)
                }
                UIComponentIdentifier.SUB_TITLE_BAR -> {
                    result.add(item)
                    // 记录子标题的索引位置
                    subTitleIndices.add(result.size - 1)
                }
                UIComponentIdentifier.CONTENT -> {
                    // 只收集符合联赛过滤条件的内容条目
                    if (item.shouldIncludeByLeague(leagueName)) {
                        result.add(item)
                    }
                }
                else -> {
                    // 对于其他类型的组件，同样应用联赛过滤
                    if (item.shouldIncludeByLeague(leagueName)) {
                        result.add(item)
                    }
                }
            }
        }
        
        // 检查每个子标题下是否还有内容条目
        for ((index, subTitleIndex) in subTitleIndices.withIndex()) {
            // Positions in subTitleIndices refer to result and are kept current by the shift after
            // each insert, so no removedCount-style correction is needed here.
            val nextSubTitleIndex = if (index + 1 < subTitleIndices.size) {
                subTitleIndices[index + 1]
            } else {
                result.size
            }
            
            // 检查当前子标题后面是否有内容条目
            var hasContentAfterSubTitle = false
            for (i in (subTitleIndex + 1) until nextSubTitleIndex) {
                if (i < result.size && result[i].getUIComponentIdentifier() == UIComponentIdentifier.CONTENT) {
                    hasContentAfterSubTitle = true
                    break
                }
            }
                
            // 如果没有内容条目，添加"没有更多数据了"的bar
            if (!hasContentAfterSubTitle) {
                // The placeholder type follows the first item of the input list, not of the
                // filtered result. When that item is null or of another type, no placeholder is
                // added and the group stays empty.
                val fallbackNoMoreData = when (itemList.firstOrNull()) {
                    is DataAnalysis.Fundamentals.HistoricalBattles ->
                        DataAnalysis.Fundamentals.HistoricalBattles.createNoMoreDataBar()
                    is DataAnalysis.Fundamentals.RecentTeamResults ->
                        DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar()
                    else -> null
                }
                if (fallbackNoMoreData != null) {
                    // 在子标题后直接插入"没有更多数据了"条目
                    result.add(subTitleIndex + 1, fallbackNoMoreData)
                    // 更新后续所有子标题的索引位置（因为插入了一个元素）
                    for (i in (index + 1) until subTitleIndices.size) {
                        // Setting elements is not a structural change, so the withIndex iteration
                        // carries on and reads the shifted values. Example: result [title, S1, S2,
                        // c] with sub-titles [1, 2] gets a placeholder at 2, so S2 moves to 3 and
                        // its group, 4 until 5, finds c.
                        subTitleIndices[i] = subTitleIndices[i] + 1
                    }
                }
            }
        }
        
        return result
    }
    
    /* 应用球队过滤 - 子标题下没有内容条目时插入"没有更多数据了"条目 */
    fun filterByTeams(itemList: List<Any?>, homeTeam: String, awayTeam: String): List<Any?> {
        // Runs the same two passes as filterByLeague with shouldIncludeByTeams as the test, so the
        // same survival, placeholder and index-shifting rules apply.
        val result = mutableListOf<Any?>()
        val subTitleIndices = mutableListOf<Int>()
        
        // 第一遍遍历：收集符合条件的条目，同时记录子标题位置
        for(item in itemList) {
            when (item.getUIComponentIdentifier()) {
                UIComponentIdentifier.TITLE_BAR -> {
                    result.add(item)
                }
                UIComponentIdentifier.SUB_TITLE_BAR -> {
                    result.add(item)
                    // 记录子标题的索引位置
                    subTitleIndices.add(result.size - 1)
                }
                UIComponentIdentifier.CONTENT -> {
                    // 只收集符合球队过滤条件的内容条目
                    if (item.shouldIncludeByTeams(homeTeam, awayTeam)) {
                        result.add(item)
                    }
                }
                else -> {
                    // 对于其他类型的组件，同样应用球队过滤
                    if (item.shouldIncludeByTeams(homeTeam, awayTeam)) {
                        result.add(item)
                    }
                }
            }
        }
        
        // 检查每个子标题下是否还有内容条目
        for ((index, subTitleIndex) in subTitleIndices.withIndex()) {
            val nextSubTitleIndex = if (index + 1 < subTitleIndices.size) {
                subTitleIndices[index + 1]
            } else {
                result.size
            }
            
            // 检查当前子标题后面是否有内容条目
            var hasContentAfterSubTitle = false
            for (i in (subTitleIndex + 1) until nextSubTitleIndex) {
                if (i < result.size && result[i].getUIComponentIdentifier() == UIComponentIdentifier.CONTENT) {
                    hasContentAfterSubTitle = true
                    break
                }
            }
                
            // 如果没有内容条目，添加"没有更多数据了"的bar
            if (!hasContentAfterSubTitle) {
                // As in filterByLeague, the placeholder type comes from itemList's first element,
                // and a null choice leaves the group with no row at all.
                val fallbackNoMoreData = when (itemList.firstOrNull()) {
                    is DataAnalysis.Fundamentals.HistoricalBattles ->
                        DataAnalysis.Fundamentals.HistoricalBattles.createNoMoreDataBar()
                    is DataAnalysis.Fundamentals.RecentTeamResults ->
                        DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar()
                    else -> null
                }
                if (fallbackNoMoreData != null) {
                    // 在子标题后直接插入"没有更多数据了"条目
                    result.add(subTitleIndex + 1, fallbackNoMoreData)
                    // 更新后续所有子标题的索引位置（因为插入了一个元素）
                    for (i in (index + 1) until subTitleIndices.size) {
                        subTitleIndices[i] = subTitleIndices[i] + 1
                    }
                }
            }
        }
        
        return result
    }

    /* 获取 UIComponentIdentifier */
    private fun Any?.getUIComponentIdentifier(): UIComponentIdentifier {
        // Maps the four known row types to their own identifier. Null and any other object map to
        // DEFAULT, so they are never matched as CONTENT or SUB_TITLE_BAR rows.
        return when (this) {
            is DataAnalysis.Fundamentals.HistoricalBattles -> uiComponentIdentifier
            is DataAnalysis.Fundamentals.RecentTeamResults -> uiComponentIdentifier
            is DataAnalysis.Fundamentals.LeaguePoints -> uiComponentIdentifier
            is DataAnalysis.Fundamentals.FutureSchedule -> uiComponentIdentifier
            else -> UIComponentIdentifier.DEFAULT
        }
    }

    /**
     * Uses an exact, case-sensitive string comparison. A RecentTeamResults row with no matchInfo
     * is compared as an empty league name, and every other type, including null, is excluded.
     */
    private fun Any?.shouldIncludeByLeague(leagueName: String): Boolean {
        return when (this) {
            is DataAnalysis.Fundamentals.HistoricalBattles -> {
                this.leagueName == leagueName
            }
            is DataAnalysis.Fundamentals.RecentTeamResults -> {
                (this.matchInfo?.leagueName ?: "") == leagueName
            }
            else -> false
        }
    }

    /**
     * Both names must match in the same home/away order, so a fixture with the sides swapped is
     * excluded. A RecentTeamResults row with null matchInfo never matches because its names read
     * as null.
     */
    private fun Any?.shouldIncludeByTeams(homeTeam: String, awayTeam: String): Boolean {
        return when (this) {
            is DataAnalysis.Fundamentals.HistoricalBattles -> {
                homeTeam == this.homeTeamName && awayTeam == this.awayTeamName
            }
            is DataAnalysis.Fundamentals.RecentTeamResults -> {
                homeTeam == this.matchInfo?.homeTeamName && awayTeam == this.matchInfo?.awayTeamName
            }
            else -> false
        }
    }

    /**
     * Works on a copy and returns it, leaving filteredData's list untouched. Only
     * HistoricalBattles and RecentTeamResults sub-titles are found, so LeaguePoints and
     * FutureSchedule groups get no tallies, and their sub-title rows do not end a preceding group.
     */
    fun updateSubTitleBarStats(filteredData: List<Any?>): List<Any?> {
        val mutableList = filteredData.toMutableList()

        // 收集所有子标题位置
        val subTitleIndices = mutableListOf<Int>()
        for ((index, item) in mutableList.withIndex()) {
            when (item) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.SUB_TITLE_BAR) {
                        subTitleIndices.add(index)
                    }
                }
                is DataAnalysis.Fundamentals.RecentTeamResults -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.SUB_TITLE_BAR) {
                        subTitleIndices.add(index)
                    }
                }
            }
        }

        // 更新每个子标题的统计数据
        for ((subTitleArrayIndex, subTitleIndex) in subTitleIndices.withIndex()) {

            // 确定统计范围：从当前子标题到下一个子标题之间的所有条目
            val nextSubTitleIndex = if (subTitleArrayIndex + 1 < subTitleIndices.size) {
                subTitleIndices[subTitleArrayIndex + 1]
            } else {
                mutableList.size
            }

            // The sub-title is replaced by a copy() rather than changed in place, so the row
            // object in the input list keeps its old values.
            val currentSubTitle = mutableList[subTitleIndex]

            // 根据子标题类型进行统计
            when (currentSubTitle) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> {
                    // 统计历史交战
                    var losses = 0  // 负
                    var wins = 0    // 胜
                    var draws = 0   // 平

                    // Only HistoricalBattles CONTENT rows carrying one of the three result
                    // literals are counted; other values add nothing. Example: results win, win,
                    // draw give wins 2, losses 0, draws 1, written into the sub-title's result in
                    // the order wins, losses, draws.
                    for (i in (subTitleIndex + 1) until nextSubTitleIndex) {
                        val item = mutableList[i]
                        if (item is DataAnalysis.Fundamentals.HistoricalBattles) {
                            if (item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) {
                                when (item.result) {
                                    "胜" -> wins++
                                    "负" -> losses++
                                    "平" -> draws++
                                }
                            }
                        }
                    }

                    // 更新历史交战子标题的result字段
                    mutableList[subTitleIndex] = currentSubTitle.copy(
                        result = "${wins}胜${losses}负${draws}平"
                    )
                }

                is DataAnalysis.Fundamentals.RecentTeamResults -> {
                    // 统计最近战绩
                    val teamInfo = currentSubTitle.teamInfo
                    // A sub-title without teamInfo is left as it is, since there is nothing to
                    // copy the counts into.
                    if (teamInfo != null) {
                        // 统计当前子标题后面的所有条目
                        var total = 0
                        var wins = 0    // 胜
                        var losses = 0  // 负
                        var draws = 0   // 平

                        for (i in (subTitleIndex + 1) until nextSubTitleIndex) {
                            val item = mutableList[i]
                            if (item is DataAnalysis.Fundamentals.RecentTeamResults) {
                                if (item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) {
                                    val matchInfo = item.matchInfo
                                    if (matchInfo != null) {
                                        // total counts every content row that has matchInfo,
                                        // before its result is checked, so a result outside the
                                        // three literals raises total without raising wins, losses
                                        // or draws.
                                        total++ // 统计总场次
                                        when (matchInfo.result) {
                                            "胜" -> {
                                                wins++
                                            }
                                            "负" -> {
                                                losses++
                                            }
                                            "平" -> {
                                                draws++
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // All four counts are stored as strings on a copied teamInfo, so an empty
                        // group gives "0" rather than a blank.
                        mutableList[subTitleIndex] = currentSubTitle.copy(
                            teamInfo = teamInfo.copy(
                                total = total.toString(),
                                wins = wins.toString(),
                                losses = losses.toString(),
                                draws = draws.toString()
                            )
                        )
                    }
                }
            }
        }
        return mutableList
    }

    /**
     * Counts CONTENT rows of the four known types in the given list. Nulls, other objects and
     * non-CONTENT rows add nothing, and sub-title groups play no part.
     */
    fun calculateContentCount(originalData: List<*>): Int {
        var count = 0
        for (item in originalData) {
            when (item) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) {
                        count++
                    }
                }

                is DataAnalysis.Fundamentals.RecentTeamResults -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) {
                        count++
                    }
                }

                is DataAnalysis.Fundamentals.LeaguePoints -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) {
                        count++
                    }
                }

                is DataAnalysis.Fundamentals.FutureSchedule -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) {
                        count++
                    }
                }
            }
        }
        return count
    }
}

/**
 * 按联赛和统计数据过滤列表
 */
fun RecyclerView.filterByCurrentLeagueAndStats(limit: Int) {
    (adapter as? BindingListAdapter<Any?, *>)?.let { adapter ->
        val originalData = getTag(R.id.adapter_original_data) as? List<*> ?: return
        // 提取联赛名 从原始数据中获取联赛名称（从第一条内容数据中提取）
        val leagueName =
            originalData.firstOrNull {
                // When no original list is saved, the extension returns before touching the
                // adapter. The league comes from the first HistoricalBattles or RecentTeamResults
                // CONTENT row of the saved unfiltered list; with no such row, or with a
                // RecentTeamResults row lacking matchInfo, the name is null.
                when (it) {
                    is DataAnalysis.Fundamentals.HistoricalBattles -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                    is DataAnalysis.Fundamentals.RecentTeamResults -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                    else -> false
                }
            }
                .let {
                    when (it) {
                        is DataAnalysis.Fundamentals.HistoricalBattles -> it.leagueName
                        is DataAnalysis.Fundamentals.RecentTeamResults -> it.matchInfo?.leagueName
                        else -> null
                    }
                }
        // A null or blank league leaves the currently shown list as it is. The limit argument is
        // applied here but not saved to the display-limit tag, so a later data-binding submission
        // goes back to the stored limit.
        leagueName?.takeIf { it.isNotBlank() }?.let { name ->
            with(FundamentalsBindingAdapters) {
                // 按联赛过滤
                val filteredData = filterByLeague(originalData, name)
                // 应用显示数量限制
                val limitedData = processDataWithLimit(filteredData, limit)
                // 更新统计头部
                val statsUpdated = updateSubTitleBarStats(limitedData)
                // 提交到adapter
                adapter.submitList(statsUpdated)
            }
        }
    }

}

/**
 * 按主客队过滤列表
 */
fun RecyclerView.filterByCurrentTeamsAndStats(limit: Int) {
    (adapter as? BindingListAdapter<Any?, *>)?.let { adapter ->
        // 1. 获取原始数据
        val originalData = getTag(R.id.adapter_original_data) as? List<*> ?: return
        // 2. 提取主客队名称（从原始数据中获取第一条内容数据的队名）
        val (homeTeamName, awayTeamName) = originalData.firstOrNull {
            // Team names come from the first HistoricalBattles or RecentTeamResults CONTENT row of
            // the saved list; any other outcome yields a pair of nulls.
            when (it) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                is DataAnalysis.Fundamentals.RecentTeamResults -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                else -> false
            }
        }.let {
            when (it) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> Pair(
                    it.homeTeamName,
                    it.awayTeamName
                )

                is DataAnalysis.Fundamentals.RecentTeamResults -> Pair(
                    it.matchInfo?.homeTeamName,
                    it.matchInfo?.awayTeamName
                )

                else -> Pair(null, null)
            }
        }
        // Returning here when either name is null or blank leaves the shown list unchanged, and
        // lets the calls below use both names as non-null strings.
        if (homeTeamName.isNullOrBlank() || awayTeamName.isNullOrBlank()) return

        // Filters, limits, then tallies, in the same order as the league variant, and as there,
        // the limit is not written to the tag.
        with(FundamentalsBindingAdapters) {
            // 3. 按主客队过滤
            val filteredData = filterByTeams(originalData, homeTeamName, awayTeamName)

            // 4. 应用显示数量限制
            val limitedData = processDataWithLimit(filteredData, limit)

            // 5. 更新统计头部
            val statsUpdated = updateSubTitleBarStats(limitedData)

            // 6. 提交到adapter
            adapter.submitList(statsUpdated)
        }
    }
}

/**
 * 更新显示数量限制
 * @param limit  数据显示最大值
 */
fun RecyclerView.updateDisplayLimit(limit: Int) {
    (adapter as? BindingListAdapter<Any?, *>)?.let { adapter ->
        // 1. 获取原始数据（未过滤的原始数据）
        val originalData = getTag(R.id.adapter_original_data) as? List<*> ?: return

        // 2. 保存新的显示限制值（存储到Tag中供其他方法使用）
        setTag(R.id.adapter_display_limit, limit)

        // The new limit is applied to the unfiltered original, so any league or team filter
        // currently shown is dropped. Later bindSubmitList calls pick up the saved limit.
        with(FundamentalsBindingAdapters) {
            // 3. 应用新的显示限制
            val limitedData = processDataWithLimit(originalData, limit)

            // 4. 更新统计头部信息
            val statsUpdated = updateSubTitleBarStats(limitedData)

            // 5. 提交到适配器
            adapter.submitList(statsUpdated)
        }
    }
}
