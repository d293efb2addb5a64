/*
 * Click handler that opens the customer service center through an ARouter path; the clicked view
 * is unused.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the customer service center.
 */
internal object MatchListCustomerServiceNavigator : (View) -> Unit {
    override fun invoke(sourceView: View) {
        ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
    }
}
