package com.norvonor.sport.ui.pages.detail

import android.view.View

import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.sport.DataManager

/**
 * Click listener for betting slip toolbar item.
 * Routes to the betting slip page with current platform.
 */
object BettingSlipClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        // The analytics event is sent before navigating. This runs whether or not the user is
        // logged in.
        Umeng.onEventObject("click_event", "click_betting_slip")
        QYApp.appRouter.build("/matches_page/bettingSlip")
            .withString("platform_identifier", DataManager.getOrCreate().platformIdentifier.name)
            .navigation()
    }
}
