/*
 * Click handler that reads the platform name from the UnSettledFragment's view model and hands it
 * to the parent BettingSlipFragment's navigator.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.view.View

@JvmInline
internal value class PlatformNameClickAction(
    private val unSettledFragment: UnSettledFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        val platformName = unSettledFragment.viewModel.platformIdentifierName.get().toString()
        (unSettledFragment.parentFragment as? BettingSlipFragment)?.onRollingBallTabNavigator?.onPlatformSelected(
            platformName
        )
    }
}
