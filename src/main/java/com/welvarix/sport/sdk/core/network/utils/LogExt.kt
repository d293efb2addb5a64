package com.welvarix.sport.sdk.core.network.utils

import timber.log.Timber

// SDK log helpers: each writes through Timber under its own tag, so the host decides by the trees
// it plants whether and where they appear.

/** Monitor log (cache, memory, DataStore watchers). */
fun logMonitor(message: String, tag: String = "SdkMonitor") {
    Timber.tag(tag).i(message)
}

/** Monitor warning. */
fun logMonitorWarring(message: String, tag: String = "SdkMonitor") {
    Timber.tag(tag).w(message)
}

/** Monitor error, with the exception when there is one. */
fun logMonitorException(message: String, tag: String = "SdkMonitor", throwable: Throwable? = null) {
    Timber.tag(tag).e(throwable, message)
}

/** DataStore cache log. */
fun logDataStore(message: String, tag: String = "SdkDataStore") {
    Timber.tag(tag).d(message)
}

fun logDebug(message: String, tag: String = "SportSDK") {
    Timber.tag(tag).d(message)
}

fun logTest(message: String, tag: String = "SportSDK") {
    Timber.tag(tag).d(message)
}

fun logVerbose(message: String, tag: String = "SportSDK") {
    Timber.tag(tag).v(message)
}
