/*
 * Shows the outcome of a favourite toggle as a toast: a non-null string counts as success and is
 * shown as is, and null counts as failure and shows a fixed localised error message.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.getApp
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.R
import kotlinx.coroutines.flow.FlowCollector

object FavoriteResultCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        showResult(value)
    }

    private fun showResult(description: String?) {
        if (description != null) {
            ToastAlertManager.showSuccess(description)
        } else {
            ToastAlertManager.showError(
                getApp().getString(R.string.text_add_or_remove_favourite_failed)
            )
        }
    }
}
