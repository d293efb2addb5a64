package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class VerificationBeforeLoginResponse(
    val flag: Boolean,
    @Transient val captchaId: String?,
) : Serializable
