package com.welvarix.sport.sdk.core.data.im.model.request

/** IM request settings: [isSafeRequest] sends the events body AES-encrypted (off unless switched on). */
object IMTool {
    @JvmStatic
    var isSafeRequest: Boolean = false
}
