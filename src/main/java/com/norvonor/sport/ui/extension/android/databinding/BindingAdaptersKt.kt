/*
 * Binds bet-slip and match data to views by turning status codes, time strings, amounts and bet
 * counts into text, colours, icons and progress values. Each adapter works alone and reads only
 * its bound value plus, for bet status, two child views found by id. Amounts go through the shared
 * formatAmountText extension. Highlighting is done with ForegroundColorSpan over computed
 * character ranges, not with separate views.
 */
@file:JvmName("BindingAdaptersKt")

package com.norvonor.sport.ui.extension.android.databinding

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.R
import com.norvonor.sport.ui.utils.formatAmountText
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@BindingAdapter("betStatus")
fun applyBetStatus(container: LinearLayout, status: String) {
    val context = container.context
    // The child lookups may return null when the layout lacks these ids, so the updates below use
    // safe calls and still set the container background.
    val iconView = container.findViewById<ImageView>(R.id.iv_status_icon)
    val textView = container.findViewById<TextView>(R.id.tv_status_text)

    // Only "0", "1" and "2" are handled; any other status leaves the container, icon and text as
    // they were.
    when (status) {
        "0" -> { // 投注成功
            container.setBackgroundResource(R.drawable.shape_49aa51_r18)
            iconView?.setImageResource(R.drawable.icon_bet_success)
            textView?.text = "投注成功"
        }

        "1" -> { // 投注失败
            container.setBackgroundResource(R.drawable.shape_common_button_18_bg)
            iconView?.setImageResource(R.drawable.icon_bet_fail)
            textView?.text = "投注失败"
        }

        "2" -> { // 投注确认中
            container.setBackgroundResource(R.drawable.shape_ffca44_r18)
            iconView?.setImageResource(R.drawable.icon_bet_confirm)
            textView?.text = "投注确认中"
        }
    }
}

@BindingAdapter("endTimeText")
fun updateEndTimeText(view: TextView, rawText: String?) {
    val fallbackText = "结束时间：--"
    // Null, empty or whitespace-only input shows the placeholder instead of trying to parse.
    if (rawText.isNullOrBlank()) {
        view.text = fallbackText
        return
    }

    // The "截止" marker is removed before parsing so that the remaining text can match one of the
    // patterns below.
    val timeText = rawText.replace("截止", "").trim()

    // The patterns are tried in order, and the first one that parses wins; patterns with seconds
    // come before the shorter ones without seconds.
    val formatters = listOf(
        "yyyy年MM月dd日 HH:mm:ss",
        "yyyy年MM月dd日 HH:mm",
        "yyyy/MM/dd HH:mm:ss",
        "yyyy/MM/dd HH:mm"
    )

    var parsed: LocalDateTime? = null
    for (fmt in formatters) {
        // A pattern that does not match throws inside runCatching and becomes null, so the loop
        // just moves on to the next pattern.
        parsed = runCatching { LocalDateTime.parse(timeText, DateTimeFormatter.ofPattern(fmt)) }.getOrNull()
        if (parsed != null) break
    }

    view.text = if (parsed != null) {
        // Every accepted input is rewritten into one dash-separated format with seconds; input
        // without seconds shows ":00".
        val result = "结束时间：" + parsed.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        result
    } else {
        fallbackText
    }
}

@BindingAdapter("convertToFormatAmount2")
fun TextView.formatAmountFromText(number: CharSequence?) {
    // Text that is not a number yields null and clears the TextView rather than keeping the old
    // value.
    text = number?.toString()?.toDoubleOrNull()?.formatAmountText()
}

@BindingAdapter("convertToFormatAmount")
fun TextView.formatAmount(number: Double?) {
    text = number?.formatAmountText()
}
@BindingAdapter("betCount")
fun setBetCount(view: TextView, betSelections: List<IBet.BetSelection>?) {
    // The count adds up noOfCombination over all selections, so one multi-combination selection
    // can count as several bets; a null list gives 0.
    val count = betSelections?.sumOf { it.noOfCombination } ?: 0
    val text = "共 $count 笔"

    val spannable = SpannableString(text)
    // Only the digits are coloured; for a count of 12 the text is "共 12 笔", start is 2 and end is
    // 4.
    val start = text.indexOf(count.toString())
    val end = start + count.toString().length
    val color = ContextCompat.getColor(view.context, R.color.color_text_primary)
    spannable.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    view.text = spannable
}

@BindingAdapter("betStatusReason")
fun applyBetStatusReason(view: TextView, status: String) {
    val ctx: Context = view.context

    // Unlike applyBetStatus, unknown codes fall to a default style, so the view is always
    // restyled.
    when (status) {
        "0" -> {
            view.setBackgroundResource(R.drawable.shape_bet_success_bg)
            view.setTextColor(ctx.getColorFromRes(R.color.color_49AA51))
            view.text = "投注成功"
        }
        "1" -> {
            view.setBackgroundResource(R.drawable.shape_reject_order_bg)
            view.setTextColor(ctx.getColorFromRes(R.color.jxf_colorAccent))
            view.text = "商家拒单"
        }
        "2" -> {
            view.setBackgroundResource(R.drawable.shape_bet_pending)
            view.setTextColor(ctx.getColorFromRes(R.color.color_FFCA44))
            view.text = "待确认..."
        }
        else -> {
            // 默认样式
            view.setBackgroundResource(R.drawable.shape_49aa51_r18)
            view.setTextColor(ctx.getColorFromRes(R.color.jxf_colorAccent))
            view.text = "未知状态"
        }
    }
}

/**
 * 用法（单选项，默认 index=0、lastTwo=false）：
 *   app:betTitleTextList="@{titles}"
 * 用法（多选项并取末尾两位）：
 *   app:betTitleTextList="@{titles}"
 *   app:betTitleIndex="@{1}"
 *   app:betTitleTakeLastTwo="@{true}"
 */
@BindingAdapter(
    "betTitleTextList",
    "betTitleIndex",
    "betTitleTakeLastTwo",
    requireAll = false
)
fun setBetTitleText(
    view: TextView,
    titles: SparseArray<String>?,
    index: Int = 0,
    takeLastTwo: Boolean = false
) {
    // A missing key or a null titles array gives an empty string. With requireAll = false, data
    // binding passes 0 and false for absent attributes, which matches the Kotlin defaults.
    val raw = titles?.get(index) ?: ""
    // Titles shorter than two characters are shown whole even when takeLastTwo is set.
    view.text = if (takeLastTwo && raw.length >= 2) raw.takeLast(2) else raw
}

/**
 * 根据 expand 更新 ImageView 的图标（展开/收起）
 */
@BindingAdapter("expandIcon")
fun ImageView.setExpandIcon(expand: Boolean) {
    // When expand is true the collapsed drawable is shown, and when it is false the expand
    // drawable is shown.
    val resId = if (expand) R.drawable.ic_item_collapsed else R.drawable.ic_item_expand
    setImageResource(resId)
}
//-----------------------------------------------------------------
/**
 * 只是算一个简单的占比
 */
@BindingAdapter("matchTimeProgress")
fun setMatchTimeProgress(progressBar: ProgressBar, matchMinutes: String?) {
    // Only the part before the first colon is read, so "45:30" gives 45 minutes and a plain "45"
    // also works.
    val minutes = matchMinutes?.substringBefore(":")?.toIntOrNull()
    if (minutes != null && minutes > 0) {
        // Minutes are capped at 90 before scaling, so "45" gives 50 and "120" gives 100.
        val clampedMinutes = minutes.coerceAtMost(90)
        val progressPercentage = (clampedMinutes / 90f) * 100
        progressBar.progress = progressPercentage.toInt()
    } else {
        // Zero, negative or unparsable minutes reset the bar instead of leaving the old progress.
        progressBar.progress = 0
    }
}
//--------------------------------------------------------------
/**
 * 便利的颜色设置
 */
@BindingAdapter("textColorInt")
fun TextView.setTextColorInt(@ColorInt color: Int?) {
    // A null colour leaves the current text colour untouched.
    color?.let { setTextColor(it) }
}

/**
 * 用于设置 “可赢” 金额文字，并对数字部分高亮
 */
@BindingAdapter("winAmountText")
fun setWinAmountText(view: TextView, amount: CharSequence?) {
    if (amount.isNullOrEmpty()) {
        view.text = ""
        return
    }

    // For amount "15.00" the text is "可赢 15.00" and the span covers indices 3 to 9, so only the
    // amount is coloured.
    val fullText = "可赢 $amount"
    val spannable = SpannableString(fullText)
    val color = ContextCompat.getColor(view.context, R.color.color_text_primary)
    spannable.setSpan(
        ForegroundColorSpan(color),
        3, // “可赢 ”占3个字符
        fullText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    view.text = spannable
}
