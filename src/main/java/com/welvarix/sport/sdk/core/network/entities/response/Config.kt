/*
 * Groups a base URL, a moment API path, a captcha id and several HTML, hint and key strings into
 * one immutable, Serializable configuration value.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class Config(
    val baseUrl: String,
    val momentApi: String,
    val captchaId: String,
    val vipDetailHtml: String,
    val slotPlatformHint: String,
    val aginKey: String,
    val aginPlatformHint: String
) : Serializable
