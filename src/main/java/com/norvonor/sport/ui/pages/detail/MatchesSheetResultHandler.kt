/*
 * Routes a loaded list of events to the matches bottom sheet. An empty load-more result ends with
 * a warning, and a showing sheet receives the new items. Otherwise a new sheet is built for the
 * current league and shown.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/**
 * 赛事列表结果处理器
 */
class MatchesSheetResultHandler(private val activity: MatchDetailActivity) :
    (Pair<Boolean, List<EventUiModel>>) -> Unit {
    override fun invoke(result: Pair<Boolean, List<EventUiModel>>) {
        val loadMore = result.first
        // Only an empty load-more result warns; an empty first load still reaches the sheet below.
        if (result.second.isNullOrEmpty() && loadMore) {
            activity.hideLoadingDialog()
            ToastAlertManager.showWarn(activity.getString(com.norvonor.sport.R.string.msg_no_more_data_provide))
        } else {
            // An existing, visible sheet is reused instead of being shown again.
            if (activity.matchesBottomSheet != null && (activity.matchesBottomSheet?.isVisible != false)) {
                activity.matchesBottomSheet?.updateItems(result.second)
            } else {
                activity.hideLoadingDialog()
                val eventUiModel = activity.model.eventUiModel.get()
                activity.matchesBottomSheet = MatchesBottomSheet(
                    activity.request,
                    eventUiModel?.leagueName,
                    result.second
                )
                activity.matchesBottomSheet?.show(activity.supportFragmentManager, "MatchesBottomSheet")
                activity.matchesBottomSheet?.dismissListener = BottomSheetResetAction(activity)
            }
        }
    }
}
