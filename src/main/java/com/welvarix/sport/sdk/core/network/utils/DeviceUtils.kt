package com.welvarix.sport.sdk.core.network.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.net.NetworkInterface

/** Device facts sent with every app-server request (see RequestBuilder). */
object DeviceUtils {
    @JvmStatic
    fun getModel(): String = Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""

    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getBuildVersionRelease(): String = Build.VERSION.RELEASE ?: ""

    /** The Wi-Fi MAC address, or "" when the system hides it. */
    @JvmStatic
    fun getMacAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            ?.hardwareAddress
            ?.joinToString(":") { "%02x".format(it) }
            ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The IMEI, or "" without READ_PHONE_STATE or on Android 10+. */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMEI(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The IMSI, or "" without READ_PHONE_STATE or on Android 10+. */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMSI(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.subscriberId ?: ""
    } catch (e: Exception) {
        ""
    }
}
