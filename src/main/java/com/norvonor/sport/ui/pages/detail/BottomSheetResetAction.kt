package com.norvonor.sport.ui.pages.detail

/**
 * Dismiss listener for the matches bottom sheet.
 * Cancels the events job, clears the sheet and resets the collapsed title icon rotation.
 */
internal class BottomSheetResetAction(
    private val activity: MatchDetailActivity
) : () -> Unit {
    override fun invoke() {
        // Cancels the tournament events job by its key, so the dismissed sheet gets no more
        // updates.
        activity.model.checkIfJobCancelled("job_events_by_tournament_id")
        activity.matchesBottomSheet = null
        // 180 degrees puts the collapsed title icon back in its closed orientation.
        activity.binding.layoutToolbar.ivCollapsedTitle.rotation = 180f
    }
}
