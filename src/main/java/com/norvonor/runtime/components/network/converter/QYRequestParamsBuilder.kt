/*
 * Collects common request metadata into one cached QYRequestInfo and hands out per-request copies
 * of it. The metadata covers app version, platform, device model, stored token, theme mode,
 * session id and phone identifiers. buildRequestNecessaryParams fills a fresh object and replaces
 * the cached one. generateRequestInfo builds the cache lazily on first use, writes a supplied
 * non-empty token into it, then copies it with the caller's body.
 * generateEncryptRequestInfoWithoutData serializes such a copy with no body through the app's Gson
 * and returns the AES-encrypted JSON.
 */
package com.norvonor.runtime.components.network.converter

import android.Manifest
import android.os.Build
import android.text.TextUtils
import com.norvonor.runtime.QYApp
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.BaseUtils
import com.welvarix.sport.sdk.core.network.utils.DeviceUtils
import com.welvarix.sport.sdk.core.network.utils.UniqueIDUtils
import com.welvarix.sport.sdk.core.network.utils.logTest

/**
 * Holds one shared request-info object; every call to generateRequestInfo returns a separate copy
 * of this instance.
 */
object QYRequestParamsBuilder {
    /**
     * Cached template: null until the first build, and its token is overwritten in place by
     * generateRequestInfo.
     */
    private var requestInfo: QYRequestInfo? = null

    /**
     * Exposed to Java as a static method; each call replaces the cached info wholesale rather than
     * merging into it.
     */
    @JvmStatic
    fun buildRequestNecessaryParams() {
        val requestInfo = QYRequestInfo()
        // An exception stops filling partway, and the partly filled object is still cached below,
        // so later fields keep their defaults.
        try {
            requestInfo.version =
                App.context.packageManager.getPackageInfo(App.context.packageName, 0).versionName
            requestInfo.plat = "android"
            requestInfo.product = "jxf"
            requestInfo.mobileModel = DeviceUtils.getModel()
            requestInfo.manufacturer = DeviceUtils.getManufacturer()
            requestInfo.platVersion = DeviceUtils.getBuildVersionRelease()
            requestInfo.agcode = "official"
            requestInfo.token = KeyValueUtils.getCurrent().getString("token", null)
            requestInfo.macAddress = DeviceUtils.getMacAddress()
            requestInfo.pageLayoutType = KeyValueUtils.getCurrent().getInt("theme_dark_mode", 0)
            requestInfo.sid = BaseUtils.generateSid()
            val permissionsGranted = UniqueIDUtils.isPermissionsGranted(
                App.context, Manifest.permission.READ_PHONE_STATE
            )
            // On API 29 (Q) and later, or without READ_PHONE_STATE, both identifiers are sent as
            // empty strings instead of being read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !permissionsGranted) {
                requestInfo.imei = ""
                requestInfo.imsi = ""
            } else {
                var imei = DeviceUtils.getIMEI(App.context)
                var imsi = DeviceUtils.getIMSI(App.context)
                // Null or empty values are normalized to empty strings.
                if (TextUtils.isEmpty(imei)) {
                    imei = ""
                }
                if (TextUtils.isEmpty(imsi)) {
                    imsi = ""
                }
                requestInfo.imei = imei
                requestInfo.imsi = imsi
            }
            // The unique ID is read only when the external-storage check passes; otherwise an
            // empty string is sent.
            requestInfo.emulator = if (UniqueIDUtils.isReadAndWriteExternalSrorage(App.context)) {
                UniqueIDUtils.getUniqueID(App.context)
            } else {
                ""
            }
        } catch (e: Exception) {
            logTest(e.message.toString())
        }
        // Runs even after a caught exception.
        QYRequestParamsBuilder.requestInfo = requestInfo
    }

    fun generateEncryptRequestInfoWithoutData(): String {
        // A null body makes the copy's data null.
        val requestInfo = generateRequestInfo<Any?>(null)
        val requestInfoGsonString = QYApp.get().gson.toJson(requestInfo)
        return AESUtil.getInstance().encrypt(requestInfoGsonString)
    }

    /**
     * Synchronized on the object, so concurrent lazy builds and token writes do not interleave;
     * the default token argument is re-read from the current key-value store on every call.
     */
    @Synchronized
    fun <T> generateRequestInfo(
        body: T, token: String? = KeyValueUtils.getCurrent().getString("token", null)
    ): QYRequestInfo? {
        if (requestInfo == null) buildRequestNecessaryParams()
        // A null or empty token leaves the cached token as it was.
        if (!TextUtils.isEmpty(token) && requestInfo != null) {
            requestInfo!!.token = token
        }
        // Each call gets its own copy carrying its own body.
        return requestInfo?.copy(data = body)
    }
}
