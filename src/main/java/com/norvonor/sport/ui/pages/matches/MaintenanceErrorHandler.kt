/*
 * Turns an SDK exception into a toast on the match list view model. It shows the exception's
 * message, or the login-expired string when the exception or its message is null.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.exception.SdkException

class MaintenanceErrorHandler(private val viewModel: MatchListViewModel) : (SdkException?) -> Unit {
    override fun invoke(exception: SdkException?) {
        exception?.message?.let {
            viewModel.toast(it)
        } ?: run {
            viewModel.toast(
                getString(R.string.sdk_login_expired_please_log_in_again2)
            )
        }
    }
}
