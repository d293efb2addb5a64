/*
 * Converts balance-transfer data into display forms: take-back results into a styled message, and
 * platform groups into the flat list of titles and accounts that the account adapter shows.
 * transformGroups merges the incoming maps. It then emits, for each group, one title model
 * followed by that group's platforms from transformPlatforms, and stamps each model with the
 * group's position as groupIndex.
 */
package com.mt.jxf.ui.mine.accountbalance

import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel
import com.mt.jxf.ui.utils.UiUtils

/**
 * 余额转换
 */
object TransferMapper {
    /**
     * Produces the same result as PlatformMapper.buildMessageSpan: null for null or empty input,
     * the bare message for one result, and platform-prefixed lines joined by the newline string
     * for several.
     */
    fun buildMessageSpan(response: List<OneKeyTakeBackResponse>?): CharSequence? {
        if (response.isNullOrEmpty()) return null

        if (response.size == 1) {
            return SpanUtils()
                .append(response.first().message).setForegroundColor(-10066330).setFontSize(14, true)
                .create()
        }

        val colon = UiUtils.getStringById(R.string.colon)
        val newline = UiUtils.getStringById(R.string.new_line)

        val span = SpanUtils()
        response.forEachIndexed { i, it ->
            span
                .append("${it.platform}$colon").setForegroundColor(-11554902).setFontSize(14, true)
                .append(it.message).setForegroundColor(-10066330).setFontSize(14, true)
            if (i != response.lastIndex) span.append(newline)
        }

        return span.create()
    }

    fun transformPlatforms(
        platforms: List<TransferPlatInfo>?, groupIndex: Int,
        showSelectedBg: Boolean = false
    ): List<TransferAccountModel> {
        if (platforms.isNullOrEmpty()) return emptyList()
        val globalCache = GlobalCache.instance
        val key = globalCache.slotKey
        val platformHint = globalCache.slotPlatformHint
        val aginKey = globalCache.aginKey
        val aginPlatformHint = globalCache.aginPlatformHint
        // Each platform becomes one model with the given group index and the shared selected
        // background. Only a platform whose platValue equals the cached aginKey gets the hint
        // button and the cached aginPlatformHint text.
        return platforms.map {
            val model = TransferAccountModel(it.platKey, it.platValue)
            model.groupIndex = groupIndex
            model.showSelectedBg = showSelectedBg
            model.selectedBg = R.drawable.shape_common_bg
            if (it.platValue == aginKey) {
                model.showHint = true
                model.hintTxt = aginPlatformHint
            }
            return@map model
        }
    }

    fun transformGroups(
        response: List<Map<String, List<TransferPlatInfo>>>?, showSelectedBg: Boolean = false
    ): List<TransferAccountModel> {
        if (response.isNullOrEmpty()) return emptyList()
        val entries= mutableListOf<Map.Entry<String, List<TransferPlatInfo>>>()
        response.forEach { entries.addAll(it.entries) }
        val groupedData = mutableMapOf<String, List<TransferPlatInfo>>()
        // A later map overwrites an earlier one with the same key. A repeated group name therefore
        // keeps only its last platform list, but it stays at the position where it first appeared.
        entries.forEach { entry ->groupedData[entry.key] = entry.value }
        val items: MutableList<TransferAccountModel> = ArrayList()
        // For example, [{A:[p1,p2]},{B:[p3]}] gives title A, p1 and p2 with groupIndex 0, then
        // title B and p3 with groupIndex 1.
        groupedData.entries.forEachIndexed { index, (key, value) ->
            val group = mutableListOf<TransferAccountModel>()
            //首标题
            val transferAccountModel = TransferAccountModel(key).apply { groupIndex = index }
            group.add(transferAccountModel)
            //子账户
            group.addAll(transformPlatforms(value, index, showSelectedBg))
            items.addAll(group)
        }
        return items
    }
}
