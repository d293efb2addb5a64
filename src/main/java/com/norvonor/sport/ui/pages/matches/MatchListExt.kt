/*
 * Helpers for a match list: one toggles whether an app bar's first child scrolls away, one turns
 * keypad-style taps into a bet amount string, and two gather events from an events-and-markets
 * model. applyBettingInput only builds a new string from the old text and one key, but it also
 * shows warning toasts when it clamps an amount or hits the length cap. Both event helpers walk
 * items, then leagues, then events.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.app
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.R
import com.google.android.material.appbar.AppBarLayout
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

fun AppBarLayout.appBarScroll(
    isScroll: Boolean,
    isScrolling: ((Boolean) -> Unit)? = null
) {
    // Needs at least one child whose layout params are AppBarLayout.LayoutParams, or this and the
    // cast below fail.
    val child = getChildAt(0)
    val params = child.layoutParams as AppBarLayout.LayoutParams
    if (isScroll) {
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        isScrolling?.invoke(true)
    } else {
        // Zero clears every scroll flag, so the child no longer scrolls with content.
        params.scrollFlags = 0
        isScrolling?.invoke(false)
    }
    // Setting the params again makes the view request a layout with the new flags.
    child.layoutParams = params
}

fun applyBettingInput(oldText: String?, newString: String, max: Int, min: Int): String {
    val sBuilder = StringBuilder(oldText ?: "")
    // Normalizes key labels, so "+500" becomes "500" and 最大 becomes the max digits.
    val replace = newString.replace("+", "")
        .replace("最大", max.toString())
    val strings = listOf("100", "500")
    when {
        newString.isEmpty() -> {  // 删除
            return ""
        }
        // A 100 or 500 quick pick replaces the whole text instead of appending; with max 300,
        // "+500" returns "300" and warns.
        strings.contains(replace) -> {
            // 选择了 100 或 500  判断有没有大于最大限额，大于则取最大限额
            val toInt = replace.toInt()
            return if (toInt > max) {
                ToastAlertManager.showWarn(
                    app.getString(R.string.msg_over_maximum_betting_limited_s, max.toString())
                )
                max.toString()
            } else {
                toInt.toString()
            }
        }
        else -> {
            try {
                when (replace) {
                    "x" -> { // 删除
                        if (sBuilder.length > 0) {
                            sBuilder.deleteCharAt(sBuilder.length - 1)
                        }
                    }
                    "." -> {  // 修改为输入的是小数点 .
                        if (sBuilder.length > 0 && !sBuilder.contains(".")) {
                            sBuilder.append(".")
                        }
                    }
                    "最小" -> {
                        sBuilder.clear()
                        sBuilder.append(min.toString())  // 输入最小值
                    }
                    else -> {
                        // 限制 最大 限额位
                        if (replace.length == 1 && sBuilder.length + replace.length > 9) {
                            ToastAlertManager.showWarn(getString(R.string.text_input_limited))
                            return sBuilder.toString()
                        } else if (sBuilder.length == 0) {
                            return replace
                        } else if (!sBuilder.contains(".") && sBuilder.toString().toInt() == 0) {
                            return replace
                        } else if (newString.contains("最大")) {
                            return max.toString()
                        } else if (sBuilder.contains(".") && replace.length == 1) {
                            val split = sBuilder.split(".")
                            if (split.size > 1 && split[1].length >= 2) {
                                return sBuilder.toString()
                            }
                        }
                        sBuilder.append(replace)
                        // Clamps after appending: with max 1000 and text "999", typing "9" gives
                        // 9999, which becomes "1000" with a warning; unparseable text counts as
                        // zero.
                        if (sBuilder.isNotEmpty() && (sBuilder.toString().toDoubleOrNull()
                                ?: 0.0) > max
                        ) {
                            ToastAlertManager.showWarn(
                                app.getString(R.string.msg_over_maximum_betting_limited_s, max.toString())
                            )
                            sBuilder.clear()
                            sBuilder.append(max.toString())
                        }
                    }
                }
                return sBuilder.toString()
            } catch (e: Exception) {
                // On any exception the builder's content at that point is returned.
                e.printStackTrace()
            }
            return sBuilder.toString()
        }
    }
}

// 获取联赛界面示例数据，只取前几个联赛的前几个赛事
fun getSampleEvents(uiModel: EventsAndMarketsUiModel?): List<EventUiModel> {
    // totalEvents takes the first two events of each league with at least two; sampleEvents keeps
    // every event seen as a fallback pool.
    val totalEvents = mutableListOf<EventUiModel>()
    val sampleEvents = mutableListOf<EventUiModel>()
    for (item in uiModel?.items.orEmpty()) {
        item.leagues().forEach { league ->
            sampleEvents.addAll(league.events())
            if (league.events().size >= 2) {
                totalEvents.addAll(league.events().take(2))
            }
        }
        // Checked only after a whole item, so totalEvents can pass eight before take(8) trims it.
        if (totalEvents.size >= 8) {
            break // 终止外层循环
        }
    }
    // Below eight means no early break happened, so the result is up to eight random picks from
    // every event.
    return if (totalEvents.size < 8) sampleEvents.shuffled().take(8) else totalEvents.take(8)
}

// 获取所有赛事
fun getAllEvents(uiModel: EventsAndMarketsUiModel?): List<EventUiModel> {
    // A null model or null items gives an empty list; order follows items, then leagues, then
    // events.
    return uiModel?.items.orEmpty().map { item ->
        mutableListOf<EventUiModel>().apply {
            item.leagues().forEach { league ->
                addAll(league.events())
            }
        }
    }.flatten().toMutableList()
}
