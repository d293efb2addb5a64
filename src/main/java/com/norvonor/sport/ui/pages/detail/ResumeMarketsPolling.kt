/*
 * Resumes the activity's polling under the polling_markets_api key; passable as a function of
 * MatchDetailActivity.
 */
package com.norvonor.sport.ui.pages.detail

import kotlin.jvm.functions.Function1

object ResumeMarketsPolling : Function1<MatchDetailActivity, Unit> {
    override fun invoke(activity: MatchDetailActivity) {
        activity.resumePolling("polling_markets_api")
    }
}
