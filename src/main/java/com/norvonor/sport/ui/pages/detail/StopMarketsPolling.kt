/*
 * First has the activity's model check the polling_markets_api job, then stops the activity's
 * polling under the same key.
 */
package com.norvonor.sport.ui.pages.detail

import kotlin.jvm.functions.Function1

object StopMarketsPolling : Function1<MatchDetailActivity, Unit> {
    override fun invoke(activity: MatchDetailActivity) {
        activity.model.checkIfJobCancelled("polling_markets_api")
        activity.stopPolling("polling_markets_api")
    }
}
