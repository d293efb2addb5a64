/*
 * Builds and caches the common request envelope: device, app and auth fields are gathered once
 * into a shared RequestInfo, and each request then takes a copy holding its own business body. The
 * cache is built lazily on first use, and the encrypting helper serializes a bodiless envelope
 * with Gson before AES-encrypting it.
 */
package com.welvarix.sport.sdk.core.network.entities.request

import android.Manifest
import android.os.Build
import android.text.TextUtils

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.BaseUtils
import com.welvarix.sport.sdk.core.network.utils.DeviceUtils
import com.welvarix.sport.sdk.core.network.utils.UniqueIDUtils
import com.welvarix.sport.sdk.core.network.utils.logTest

object RequestBuilder {

    /**
     * One shared instance; every generateRequestInfo call returns a copy of it.
     */
    private var requestInfo: RequestInfo? = null

    @JvmStatic
    fun buildRequestNecessaryParams() {
        // The try sits inside apply, so if a step throws, requestInfo is still assigned with the
        // fields set before the failure, and it is not rebuilt later because it is no longer null.
        requestInfo = RequestInfo().apply {
            try {
                val context = App.context

                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                version = packageInfo.versionName
                plat = "android"
                // Any identifier not listed here gives an empty product code.
                product = when (App.productIdentifier) {
                    ProductIdentifier.QY -> "qy"
                    ProductIdentifier.AE -> "at"
                    ProductIdentifier.TQ -> "tq"
                    ProductIdentifier.UED -> "ued"
                    ProductIdentifier.L8 -> "yl"
                    ProductIdentifier.LH -> "lh"
                    ProductIdentifier.JXF -> "jxf"
                    ProductIdentifier.RB88 -> "rb"
                    else -> ""
                }
                mobileModel = DeviceUtils.getModel()//机型
                manufacturer = DeviceUtils.getManufacturer()//手机厂商
                platVersion = DeviceUtils.getBuildVersionRelease()//操作系统版本
                agcode = "official"
                token = App.appDataSource.getAuthorizationCode(PlatformIdentifier.APP)
                macAddress = DeviceUtils.getMacAddress()
                sid = BaseUtils.generateSid()

                val checkSelfPermission = UniqueIDUtils.isPermissionsGranted(context, Manifest.permission.READ_PHONE_STATE)
                // IMEI and IMSI are read only below Android 10 (Q) with READ_PHONE_STATE granted;
                // otherwise both are empty, and an empty or null result is also stored as empty.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkSelfPermission) {

                        val imei = DeviceUtils.getIMEI(context)
                        val imsi = DeviceUtils.getIMSI(context)
                        this.imei = if (TextUtils.isEmpty(imei)) {
                            ""
                        } else {
                            imei
                        }

                        this.imsi = if (TextUtils.isEmpty(imsi)) {
                            ""
                        } else {
                            imsi
                        }
                    } else {
                        this.imei = ""
                        this.imsi = ""
                    }


                // emulator holds the unique ID only when this check passes; otherwise it is empty.
                if (UniqueIDUtils.isReadAndWriteExternalSrorage(context)) {
                    val uid = UniqueIDUtils.getUniqueID(context)
                    emulator = uid
                } else emulator = ""

            } catch (e: Exception) {
                logTest(e.message.toString())
            }
        }
    }

    /**
     * @param body 业务数据
     * @param token token
     * 生成RequestInfo
     *
     */
    @Synchronized
    fun <T> generateRequestInfo(
        body: T,
        token: String? = App.appDataSource.getAuthorizationCode(PlatformIdentifier.APP)
    ): RequestInfo? {
        if (requestInfo == null) buildRequestNecessaryParams()
        if (!TextUtils.isEmpty(token)) {
            // The token is written into the shared instance, not only the copy, so it persists for
            // later calls; a null or empty token keeps the cached one.
            requestInfo?.token = token
        }
        // Each call gets its own copy carrying its own body.
        return requestInfo?.copy(data = body)
    }

    /**
     * 使用AES加密RequestInfo
     * @return reqInfo加密后的json串
     */
    fun generateEncryptRequestInfoWithoutData(): String {
        // A null body gives an envelope whose data is null, carrying only the common fields and
        // current token.
        return App.get().gson
            .toJson(generateRequestInfo(null))
            .let {
                AESUtil.getInstance().encrypt(it)
            }
    }
}
