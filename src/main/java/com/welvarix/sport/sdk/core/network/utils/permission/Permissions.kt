package com.welvarix.sport.sdk.core.network.utils.permission

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.network.utils.UniqueIDUtils
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/** The request code of the permission request made by [requestNecessaryPermissionAndFetchConfig]. */
const val NECESSARY_PERMISSION_REQUEST_CODE = 0x5350

/**
 * Asks for READ_PHONE_STATE (the device ids the requests carry) when it is not granted yet, then
 * loads the product's app config in the background; a failure is only logged.
 */
fun requestNecessaryPermissionAndFetchConfig(activity: Activity) {
    if (!UniqueIDUtils.isPermissionsGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.READ_PHONE_STATE), NECESSARY_PERMISSION_REQUEST_CODE
        )
    }
    val helper = (App.appDataSource as? AppApiRepository)?.appConfigHelper ?: return
    AppScope.launchIO("fetchAppConfig") {
        helper.fetchConfig()
            .catch { Timber.w(it, "App config could not be fetched") }
            .collect { Timber.d("App config: %s", it) }
    }
}
