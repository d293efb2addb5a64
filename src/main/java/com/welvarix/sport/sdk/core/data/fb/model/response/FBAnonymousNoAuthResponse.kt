/*
 * Serializable response envelope with a code, a message and a success flag, carrying typed entries
 * that each list domains with a remark and a weight.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class FBAnonymousNoAuthResponse(
    val code: Int,
    val data: List<DataX>,
    val message: String,
    val success: Boolean
): Serializable {
    data class DataX(
        val domainList: List<Domain>,
        val type: Int
    ): Serializable {
        data class Domain(
            val domain: String,
            val remark: String,
            val weight: Int
        ): Serializable
    }
}
