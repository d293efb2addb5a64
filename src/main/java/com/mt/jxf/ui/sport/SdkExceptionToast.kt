/*
 * Shows an SDK error as a toast through the content model. If the exception or its message is
 * null, a fixed string resource is shown instead.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * SDK 异常 Toast 处理
 */
class SdkExceptionToast(private val contentModel: HomeContentModel) {

    fun toastSdkError(e: SdkException?) {
        with(contentModel) {
            (e?.message ?: getString(R.string.sdk_login_expired_please_log_in_again2)).toast()
        }
    }

}
