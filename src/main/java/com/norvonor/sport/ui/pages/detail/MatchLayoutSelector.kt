/*
 * Picks each event row's layout from the fragment's beginner mode: the novice layout when the mode
 * is on, the standard layout otherwise. The model and position are ignored.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

internal class MatchLayoutSelector(private val fragment: QuickSelectFragment) : (EventUiModel, Int) -> Int{

    override fun invoke(model: EventUiModel, position: Int): Int {
        return if (fragment.isBeginnerMode.not()) com.norvonor.sport.R.layout.quick_item_match_list_event
        else com.norvonor.sport.R.layout.quick_item_match_list_event_novice
    }

}
