/*
 * Shows the not-logged-in message, then opens the login/register route through the app router with
 * action 0 and toHome true.
 */
package com.norvonor.runtime.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.R
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.widget.toastalert.ToastAlertManager

@StabilityInferred(parameters = 1)
object ArouterUtils {

    fun navigationLoginPage() {
        ToastAlertManager.showMessage(R.string.message_not_logged_in.getString())
        QYApp.appRouter
            .build("/loginRegister/loginRegister")
            .withInt("action", 0)
            .withBoolean("toHome", true)
            .navigation()
    }
}
