/*
 * Pairs a url string with a token string; both are non-null and read-only.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class IMLogin(
    val url: String,
    val token: String
):Serializable
