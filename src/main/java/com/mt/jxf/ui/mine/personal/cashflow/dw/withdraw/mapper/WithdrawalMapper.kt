/*
 * Builds one styled CharSequence for display from a list of one-key take-back responses. Null or
 * empty input gives null, and a single response gives just its message. Two or more responses give
 * one line per response, each a platform label and colon followed by the message.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.mapper

import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.ui.utils.UiUtils

object WithdrawalMapper {
    @JvmStatic
    fun formatResponses(responses: List<OneKeyTakeBackResponse>?): CharSequence? {

        if (responses.isNullOrEmpty()) return null

        // A lone response shows only its message, with no platform prefix or colon.
        if (responses.size == 1) {
            return SpanUtils()
                    .append(responses[0].message)
                    .setForegroundColor(-10066330)
                    .setFontSize(14, true)
                    .create()
        }

        val colon = UiUtils.getStringById(R.string.colon)
        val newLine = UiUtils.getStringById(R.string.new_line)
        return SpanUtils().run {
            responses.forEachIndexed { index, response ->
                append(response.platform + colon)
                        .setForegroundColor(-11378689)
                        .setFontSize(14, true)
                        .append(response.message)
                        .setForegroundColor(-10066330)
                        .setFontSize(14, true)
                    .run {
                        // The separator goes only between entries, so the last line has no
                        // trailing newline; for example, three responses get two newlines.
                        if (index != responses.size - 1) append(newLine) else this
                    }
            }
            create()
        }
    }
}
