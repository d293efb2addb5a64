/*
 * Application subclass whose onCreate sets up the sport SDK for the UED product, installs a toast
 * for the SDK's re-login callback and sets BRV's modelId, all between Sentry's app-start metric
 * calls.
 */
package com.norvonor.sport

import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.drake.brv.utils.BRV
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SportApp :  QYApp() {

    @Inject
    lateinit var qyApp:QYApp

    fun setupSportSDK() {
        App.setupSportSDK(this,
            ProductIdentifier.UED,
        )
    }

    override fun onCreate() {
        // onApplicationCreate runs before super.onCreate and onApplicationPostCreate runs last, so SDK setup and the re-login callback
        // fall between them.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        setupSportSDK()
        // Only msg reaches the user, shown in brackets after a fixed expired-login notice.
        App.get().reLoginCallback = { code, msg ->
            ToastAlertManager.showMessage("用户登录已过期，请重新登陆。\n [$msg]")
        }
        BRV.modelId = BR.m
        AppStartMetrics.onApplicationPostCreate(this)
    }

}
