package com.welvarix.sport.sdk.core.network.utils

/** Holds whether the SDK runs in debug mode (set once by App.setupSportSDK). */
object DebugModeUtils {
    @JvmStatic
    var isDebugMode: Boolean = false
        private set

    @JvmStatic
    fun init(debugMode: Boolean) {
        isDebugMode = debugMode
    }
}
