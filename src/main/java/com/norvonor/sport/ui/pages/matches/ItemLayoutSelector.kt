/*
 * Chooses the event row layout only from the fragment's beginner mode flag. The event model and
 * position never affect the result.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/**
 * Item 布局选择器
 * 根据新手模式选择对应的 Item 布局
 */
internal class ItemLayoutSelector(
    private val fragment: MatchListFragment
) : (EventUiModel, Int) -> Int {

    override fun invoke(eventUiModel: EventUiModel, position: Int): Int {
        return if (fragment.isBeginnerMode.not()) {
            R.layout.item_match_list_event
        } else {
            R.layout.item_match_list_event_novice
        }
    }
}
