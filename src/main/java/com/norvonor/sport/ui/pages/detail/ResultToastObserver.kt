package com.norvonor.sport.ui.pages.detail

import android.app.Activity
import com.norvonor.sport.ui.utils.ToastUtils

/**
 * Shows the message as a toast, then finishes the activity with RESULT_OK.
 */
internal class ResultToastObserver(
    private val activity: MatchDetailActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtils.showCustomToast(message, context = activity)
        // The toast is shown before the activity finishes.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
