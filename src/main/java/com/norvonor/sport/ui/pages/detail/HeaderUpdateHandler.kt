/*
 * Handles a header update payload for MatchDetailActivity. When the payload carries an event, it
 * updates the header, then either rebinds the content or refreshes the event, and finally defers
 * header behavior initialization onto the appbar.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/**
 * 处理头部更新的回调
 */
class HeaderUpdateHandler(private val activity: MatchDetailActivity) :
    (Pair<Boolean, EventUiModel?>) -> Boolean? {
    override fun invoke(payload: Pair<Boolean, EventUiModel?>): Boolean? {
        // Null when the payload has no event; otherwise the Boolean that appbar.post returns.
        return payload.second?.let { eventUiModel ->
            val isStart = payload.first
            activity.uiHelper.updateEvent(eventUiModel)
            if (isStart.not()) {
                activity.contentFragment.bindData(
                    eventUiModel,
                    activity.model.latestBetTypeCategoryItems
                )
            } else {
                activity.uiHelper.refreshEvent(eventUiModel)

            }
            // Posted so that initialization runs after the updates above.
            activity.binding.appbar.post {
                collapseHeader(activity)
            }
        }
    }
    private fun collapseHeader(activity: MatchDetailActivity) {
        activity.headerBehavior.scheduleInitialization()
    }

}
