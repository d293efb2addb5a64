/*
 * Only SdkException ends page loading and may show a toast; other values, including null, are
 * ignored.
 */
package com.mt.jxf.ui.favorite

import android.text.TextUtils
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.welvarix.sport.sdk.core.network.exception.SdkException

internal fun FavoriteListFragment.handleRequestError(throwable: Any?) {
    if (throwable is SdkException) {
        pageLoadingFinish()
        val errorMsg = uiHelper.getErrorMessage(throwable)
        // Skips empty text, the literal "null" and the generic unknown-error text.
        if (!TextUtils.isEmpty(errorMsg) && errorMsg != "null" && errorMsg != "未知错误") {
            ToastAlertManager.showMessage(errorMsg)
        }
    }
}
