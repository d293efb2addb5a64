/*
 * Starts the unsettled betting slip check for one platform, runs it in the activity's lifecycle
 * scope, and sends the result to the toolbar red dot.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.lifecycle.lifecycleScope

import com.norvonor.sport.ui.utils.UnsettledBettingSlipChecker
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

internal fun MatchDetailActivity.checkUnsettledBettingSlip(platformIdentifier: PlatformIdentifier) {
    UnsettledBettingSlipChecker.checkHasUnsettledBettingSlip(
        platformIdentifier,
        lifecycleScope,
        RedDotVisibilityUpdater(this)
    )
}
