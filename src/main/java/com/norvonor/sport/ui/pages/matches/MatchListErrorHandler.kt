package com.norvonor.sport.ui.pages.matches

import android.text.TextUtils
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * Ends page loading on an SDK error and shows its message unless it should stay silent.
 */
internal fun handleError(
    fragment: MatchListFragment,
    error: Any?
) {
    // Errors that are not SdkException are ignored, and loading is not finished for them.
    val sdkException = error as? SdkException
    if (sdkException != null) {
        // Loading ends even when no message is shown.
        fragment.pageLoadingFinish()
        val errorMessage = fragment.uiHelper.getErrorMessage(sdkException)
        // No toast for an empty message, the literal "null", "未知错误", "relogin", or while
        // maintenance is shown.
        if (TextUtils.isEmpty(errorMessage) || errorMessage == "null" || errorMessage == "未知错误" || fragment.showMaintain || errorMessage == "relogin") {
            return
        }
        ToastAlertManager.showMessage(errorMessage)
    }
}
