/*
 * Keeps app-wide settings in persistent storage. The API base URL is resolved from an in-memory
 * cache, then stable storage, then a built-in encrypted default. The environment name comes from
 * storage, falling back to manifest meta-data. The home-page ad flag and the user transfer status
 * go to the DataStore preferences; their writes run through AppScope.launchIO and their reads
 * suspend.
 */
package com.norvonor.runtime.components.network.data.repo

import android.content.pm.PackageManager
import com.norvonor.runtime.QYApp
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.util.concurrent.ConcurrentHashMap

object AppConfigManager {
    /**
     * Encrypted default domain, decrypted with AESUtil only when neither cache nor storage holds
     * one.
     */
    private const val ONLINE_API_CIPHER = "8X3sXTwx1r377ep6FTKrcIA3c2+5ZEPecGBDMtOeTFc="

    /**
     * Thread-safe map; only the prod-domain key is used.
     */
    private val urlCache: MutableMap<String, String> = ConcurrentHashMap()
    private const val KEY_ENVIRONMENT = "KEY_QY_ENVIRONMENT"
    /**
     * Keys must keep their exact text, or values stored earlier will no longer be found.
     */
    private const val KEY_PROD_DOMAIN = "kEY_QY_PROD_DOMAIN"
    private const val APP_JOB_ID = "QY_APP_JOB_ID"
    private const val KEY_HOME_PAGE_POP_ADS = "KEY_QY_HOME_PAGE_POP_ADS"
    private const val KEY_USER_TRANSFER_STATUS = "KEY_QY_USER_TRANSFER_STATUS"

    /**
     * A storage hit is returned without being put into urlCache, so storage is read on each access
     * until storeBaseUrl runs.
     */
    val baseUrl: String get() {
        var url = urlCache[KEY_PROD_DOMAIN]
        if (url == null) {
            url = App.storageManager.stableStorage().getString(KEY_PROD_DOMAIN)
        }
        if (url == null) {
            url = AESUtil.getInstance().decrypt(ONLINE_API_CIPHER)
        }

        return url
    }

    fun storeBaseUrl(url: String) {
        // An empty URL throws IllegalArgumentException before the cache or storage is touched.
        require(url.isNotEmpty()) { "baseUrl cannot be null" }
        urlCache[KEY_PROD_DOMAIN] = url
        App.storageManager.stableStorage().putString(KEY_PROD_DOMAIN, url)
    }

    fun storeEnvironment(current: String) {
        App.storageManager.stableStorage().putString(KEY_ENVIRONMENT, current)
    }

    /**
     * A stored non-empty value wins; otherwise the ENVIRONMENT_NAME meta-data entry is used. Any
     * exception, such as a missing package, yields null.
     */
    fun getEnvironment(): String? {
        return try {
            val environment = App.storageManager.stableStorage().getString(KEY_ENVIRONMENT)
            if (environment.isNullOrEmpty()) {
                val packageManager: PackageManager = QYApp.context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(
                    QYApp.context.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo.metaData
                return metaData?.getString("ENVIRONMENT_NAME")
            } else environment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isTestEnvironment(): Boolean {
        // Case-sensitive exact match; a null environment gives false.
        return getEnvironment() == "TEST"
    }

    fun markHomePageAdAsShown(isShown: Boolean) {
        // The write is handed to AppScope.launchIO under APP_JOB_ID, so callers need not be in a
        // coroutine.
        AppScope.launchIO(APP_JOB_ID) {
            App.dataStoreUserPreferences.putBoolean(KEY_HOME_PAGE_POP_ADS, isShown)
        }
    }

    /**
     * The nullable result lets callers tell an unset flag apart from false.
     */
    suspend fun hasHomePageAdBeenShown(): Boolean? {
        return App.dataStoreUserPreferences.getBoolean(KEY_HOME_PAGE_POP_ADS)
    }

    fun storeUserTransferStatus(status: String) {
        AppScope.launchIO(APP_JOB_ID) {
            App.dataStoreUserPreferences.putString(KEY_USER_TRANSFER_STATUS, status)
        }
    }

    suspend fun getUserTransferStatus(): String? {
        return App.dataStoreUserPreferences.getString(KEY_USER_TRANSFER_STATUS)
    }
}
