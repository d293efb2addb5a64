package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard

open class BaseIMResponse :
    IKeepInProguard {
    /**
     * The capitalized names are kept as they stand, and the suppression silences the naming
     * inspection.
     */
    @Suppress("PropertyName")
    open val StatusCode: Int = 0

    @Suppress("PropertyName")
    open val StatusDesc: String = ""

    // Kotlin callers read these lower-case names. Their JVM getters are renamed so they do not
    // clash with those of StatusCode and StatusDesc.
    @get:JvmName("statusCodeValue")
    val statusCode: Int get() = StatusCode

    @get:JvmName("statusDescValue")
    val statusDesc: String get() = StatusDesc
}
