/*
 * Serializable pair of a boolean flag and an optional captcha id.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class VerificationBeforeLoginResponse(
    val flag: Boolean,
    val captchaId: String?,
) : Serializable
