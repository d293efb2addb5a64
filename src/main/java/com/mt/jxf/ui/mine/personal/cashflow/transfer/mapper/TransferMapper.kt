/*
 * Turns transfer-platform data into a flat list of TransferAccountModel rows, and builds the
 * styled text shown for one-key take-back results. buildAccountModels merges the grouped responses
 * and adds one header row per group. Through appendPlatforms it then adds one row per platform,
 * tagged with that group's index. A platform row picks up a hint text from GlobalCache when its
 * value matches the cached aging key. buildTakeBackMessage stands apart and only formats the
 * response messages.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.mapper

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel
import com.mt.jxf.ui.utils.UiUtils

object TransferMapper {
    fun buildAccountModels(
        response: List<Map<String, List<TransferPlatInfo>>>?,
        showSelectedBg: Boolean
    ): ArrayList<TransferAccountModel>? {
        // Null or empty input yields null rather than an empty list, so callers must handle null.
        if (response.isNullOrEmpty()) return null
        val accountList = ArrayList<TransferAccountModel>()
        // Merging into a LinkedHashMap keeps groups in first-seen order; a key repeated in a later
        // map keeps its first position but takes the later map's platform list.
        val allPlatMap = LinkedHashMap<String, List<TransferPlatInfo>>()
        for (map in response) {
            allPlatMap.putAll(map)
        }
        var groupIndex = 0
        for (key in allPlatMap.keys) {
            val groupModel = TransferAccountModel(key)
            // Post-increment gives the first group 0, so [{A:[p1]},{B:[p2,p3]}] becomes A(0),
            // p1(0), B(1), p2(1), p3(1).
            groupModel.groupIndex = groupIndex++
            accountList.add(groupModel)
            allPlatMap[key]?.let {
                appendPlatforms(it, accountList, groupModel.groupIndex, showSelectedBg)
            }
        }
        return accountList
    }

    fun appendPlatforms(
        data: List<TransferPlatInfo>,
        list: ArrayList<TransferAccountModel>,
        groupIndex: Int,
        showSelectedBg: Boolean
    ) {
        val globalCache = GlobalCache.getInstance()
        val slotKey = globalCache.slotKey
        val slotHint = globalCache.slotPlatformHint
        val agingKey = globalCache.aginKey
        val agingHint = globalCache.aginPlatformHint
        for (info in data) {
            val plat = TransferAccountModel(info.platKey, info.platValue)
            list.add(plat)
            plat.groupIndex = groupIndex
            plat.setShowSelectedBg(showSelectedBg)
            // Only the aging key is compared; a matching platform gets the hint flag and the
            // cached aging hint text.
            if (TextUtils.equals(info.platValue, agingKey)) {
                plat.setShowHint(true)
                plat.hintTxt = agingHint
            }
        }

    }

    fun buildTakeBackMessage(responses: List<OneKeyTakeBackResponse>?): CharSequence? {
        if (responses.isNullOrEmpty()) return null
        // A single response shows just its message in gray, with no platform prefix.
        if (responses.size == 1) {
            val response = responses[0]
            return SpanUtils()
                .append(response.message)
                .setForegroundColor(Color.parseColor("#666666"))
                .setFontSize(14, true)
                .create()
        }

        val colon = UiUtils.getStringById(R.string.colon)
        val next = UiUtils.getStringById(R.string.new_line)
        val spanUtils = SpanUtils()
        for ((i, response) in responses.withIndex()) {
            spanUtils
                .append(response.platform + colon)
                .setForegroundColor(Color.parseColor("#525FFF"))
                .setFontSize(14, true)
                .append(response.message)
                .setForegroundColor(Color.parseColor("#666666"))
                .setFontSize(14, true)

            // The separator goes only between entries, so two responses give "P1: m1", a line
            // break, then "P2: m2", with no trailing break.
            if (i != responses.size - 1) {
                spanUtils.append(next)
            }
        }
        return spanUtils.create()
    }
}
