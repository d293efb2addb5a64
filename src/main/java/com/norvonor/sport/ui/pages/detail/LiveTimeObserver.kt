package com.norvonor.sport.ui.pages.detail

/**
 * Observer for live time LiveData.
 * Passes the live time on to the UI helper.
 */
internal class LiveTimeObserver(
    private val activity: MatchDetailActivity
) : (String) -> Unit {
    override fun invoke(liveTime: String) {
        // Forwards the string unchanged, so any formatting belongs to the UI helper.
        activity.uiHelper.updateLiveTime(liveTime)
    }
}
