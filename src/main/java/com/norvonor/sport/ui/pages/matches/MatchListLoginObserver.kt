/*
 * Applies the current login state to the match list page.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/**
 * Matcher 列表页登录状态观察者
 */
class MatchListLoginObserver(private val fragment: MatchListFragment) {

    fun observeLogin() {
        // A logged-in user gets a money transfer for the model's platform name and an unsettled
        // betting slip check.
        if (App.get().isLoggedIn) {
            fragment.handleMoneyTransfer(PlatformIdentifier.valueOf(fragment.model.platformName))
            fragment.checkUnsettledBettingSlip()
        } else {
            // A logged-out user gets the empty collection view, and the red number badge is
            // hidden.
            fragment.showCollectEmpty()
            fragment.binding.redNumberView.visibility = View.GONE
        }
    }
}
