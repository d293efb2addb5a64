/*
 * Holds three required strings, jwt, url and img_address, as a Serializable data class.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class BTIAuthResponse(val jwt: String, val url: String, val img_address:String): Serializable {
    /**
     * HotLeague is a separate nested type, not a property of the enclosing response.
     */
    data class HotLeague(
        val category: String,
        val code: String,
        val description: String,
        val id: Int,
        val lockFlag: String,
        val productCode: String,
        val value: String
    ): Serializable
}
