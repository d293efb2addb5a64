/*
 * Reacts to each beginner-mode flag from the flow: it stores the flag on the fragment, redraws the
 * list and updates the mode button's label and color.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Matcher 列表页新手模式收集器
 */
class MatchListBeginnerModeCollector(private val fragment: MatchListFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.isBeginnerMode = value
        // Redraws only when an adapter exists and already holds rows, so an empty list is not
        // refreshed.
        if (fragment.adapter != null && fragment.adapter.itemCount > 0) {
            fragment.adapter.notifyDataSetChanged()
        }
        // 更新按钮上的文字
        val filterBinding = fragment.binding.viewFilterFunction
        // True shows the beginner label in the accent color. False shows the professional label in
        // the secondary text color.
        filterBinding.tvModel.text = if (value) "新手" else "专业"
        filterBinding.tvModel.setTextColor(
            fragment.getColorFromRes(
                if (value) R.color.jxf_colorAccent else R.color.color_text_secondary
            )
        )
    }
}
