/*
 * Turns a list of one-key take-back results into one styled message for display, or null when
 * there is nothing to show.
 */
package com.mt.jxf.ui.mine.accountbalance

import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.ui.utils.UiUtils

/**
 * 一键回收消息映射器
 * 负责将数据层响应转换为 UI 层可用的富文本
 */
object PlatformMapper {
    fun buildMessageSpan(response: List<OneKeyTakeBackResponse>?): CharSequence? {
        if (response.isNullOrEmpty()) return null

        // A single result shows only its message, with no platform prefix.
        if (response.size == 1) {
            return SpanUtils()
                .append(response[0].message)
                .setForegroundColor(-10066330)
                .setFontSize(14, true)
                .create()
        }

        val colon = UiUtils.getStringById(R.string.colon)
        val newline = UiUtils.getStringById(R.string.new_line)

        val span = SpanUtils()
        // With several results, each line has the platform name and the colon string in one
        // colour, then the message in the message colour. The newline string goes between records
        // but not after the last, so two records give two lines with no trailing break.
        response.forEachIndexed { index, record ->
            span
                .append("${record.platform}$colon")
                .setForegroundColor(-11554902)
                .setFontSize(14, true)
                .append(record.message)
                .setForegroundColor(-10066330)
                .setFontSize(14, true)

            if (index != response.lastIndex) {
                span.append(newline)
            }
        }

        return span.create()
    }
}
