package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import androidx.recyclerview.widget.RecyclerView

import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * 按联赛和统计数据过滤列表
 */
fun RecyclerView.filterByCurrentLeagueAndStats(limit: Int) {
    (adapter as? BindingListAdapter<Any?, *>)?.let { adapter ->
        val originalData = getTag(R.id.adapter_original_data) as? List<*> ?: return
        // 提取联赛名 从原始数据中获取联赛名称（从第一条内容数据中提取）
        val leagueName =
            originalData.firstOrNull {
                // Only CONTENT rows carry match data, so title and subtitle rows are skipped; the
                // first CONTENT row of either type decides the league for the whole list.
                when (it) {
                    is DataAnalysis.Fundamentals.HistoricalBattles -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                    is DataAnalysis.Fundamentals.RecentTeamResults -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                    else -> false
                }
            }
                .let {
                    // With no CONTENT row this receives null and yields no name.
                    when (it) {
                        is DataAnalysis.Fundamentals.HistoricalBattles -> it.leagueName
                        is DataAnalysis.Fundamentals.RecentTeamResults -> it.matchInfo?.leagueName
                        else -> null
                    }
                }
        // A missing or blank name leaves the list unchanged. Filtering comes before the limit so
        // the limit counts only rows of this league, and stats are rebuilt from the limited list.
        leagueName?.takeIf { it.isNotBlank() }?.let { name ->
            with(FundamentalsBindingAdapters) {
                // 按联赛过滤
                val filteredData = originalData.filterByLeague(name)
                // 应用显示数量限制
                val limitedData = filteredData.processDataWithLimit(limit)
                // 更新统计头部
                val statsUpdated = limitedData.updateSubTitleBarStats()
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
            when (it) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                is DataAnalysis.Fundamentals.RecentTeamResults -> it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                else -> false
            }
        }.let {
            // RecentTeamResults keeps the names in matchInfo, which may be null.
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
        // Both names are required; otherwise nothing is submitted and the current list stays.
        if (homeTeamName.isNullOrBlank() || awayTeamName.isNullOrBlank()) return

        with(FundamentalsBindingAdapters) {
            // 3. 按主客队过滤
            val filteredData = originalData.filterByTeams(homeTeamName, awayTeamName)

            // 4. 应用显示数量限制
            val limitedData = filteredData.processDataWithLimit(limit)

            // 5. 更新统计头部
            val statsUpdated = limitedData.updateSubTitleBarStats()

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

        // Starts from the unfiltered original list, so any league or team filter currently shown
        // is dropped.
        with(FundamentalsBindingAdapters) {
            // 3. 应用新的显示限制
            val limitedData = originalData.processDataWithLimit(limit)

            // 4. 更新统计头部信息
            val statsUpdated = limitedData.updateSubTitleBarStats()

            // 5. 提交到适配器
            adapter.submitList(statsUpdated)
        }
    }
}
