package com.norvonor.sport.ui.pages.detail

/**
 * Starts or stops playback in the live fragment, if there is one.
 */
internal class LivePlayToggle(
    private val activity: MatchDetailActivity
) : (Boolean) -> Unit? {
    /**
     * Returns null and does nothing when there is no live fragment.
     */
    override fun invoke(isPlaying: Boolean): Unit? =
        activity.liveFragment?.play(isPlaying)
}
