/*
 * Shows the result of adding or removing a favourite. A non-null message is shown as a success
 * toast. Null shows a fixed failure string from resources as an error toast.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.app
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收藏/取消收藏赛事结果
 */
object FavouriteResultCollector : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        showFavouriteResult(value)
    }

    private fun showFavouriteResult(message: String?) {
        if (message != null) {
            ToastAlertManager.showSuccess(message)
        } else {
            ToastAlertManager.showError(app.getString(R.string.text_add_or_remove_favourite_failed))
        }
    }

}
