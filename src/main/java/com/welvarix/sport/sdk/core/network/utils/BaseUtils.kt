package com.welvarix.sport.sdk.core.network.utils

import java.util.UUID

object BaseUtils {
    /** A new request serial id: 32 lowercase hex digits. */
    @JvmStatic
    fun generateSid(): String = UUID.randomUUID().toString().replace("-", "")
}
