/*
 * Serializable holder for one validateSwitch string, with constants naming the two codes defined
 * for that switch.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class VerificationMethodResponse(
    val validateSwitch: String
) : Serializable {

    companion object {
        /**
         * 服务器方式
         */
        const val SERVER = "1"

        /**
         * 网易验证码方式
         */
        const val NETEASE_CAPTCHA = "2"
    }
}
