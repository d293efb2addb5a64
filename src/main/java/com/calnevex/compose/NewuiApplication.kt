/*
 * Sets up app-wide services at process start: ComposeUi, then the network base URL and OkHttp
 * client. The whole sequence is wrapped in Sentry app-start metric calls.
 */
package com.calnevex.compose

import android.app.Application
import com.calnevex.compose.base.ComposeUi
import com.calnevex.compose.base.network.OkHelper
import com.calnevex.compose.base.network.setBaseUrl
import com.calnevex.compose.base.network.setOkHttpClient
import io.sentry.android.core.performance.AppStartMetrics

class NewuiApplication : Application() {

    override fun onCreate() {
        /* [Start] App start */
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        ComposeUi.init(this)
        setBaseUrl("https://www.backend.example:6688/")
        setOkHttpClient(OkHelper.getOrCreateClient(applicationContext))
        AppStartMetrics.onApplicationPostCreate(this)
        /* [End] App start */
    }

}
