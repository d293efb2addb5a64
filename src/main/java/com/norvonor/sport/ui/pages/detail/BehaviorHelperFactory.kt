/*
 * Each call produces a new MatchDetailBehaviorHelper, so the object can be passed wherever a
 * no-argument producer is expected.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.pages.detail.behavior.MatchDetailBehaviorHelper

/**
 * Factory for BehaviorHelper.
 */
internal object BehaviorHelperFactory : () -> MatchDetailBehaviorHelper {
    override fun invoke(): MatchDetailBehaviorHelper = MatchDetailBehaviorHelper()
}
