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

    // Kotlin callers read these lower-case names; on the JVM their getters take other names, since
    // getStatusCode/getStatusDesc belong to the fields above.
    val statusCode: Int
        @JvmName("statusCodeOf") get() = StatusCode

    val statusDesc: String
        @JvmName("statusDescOf") get() = StatusDesc
}
