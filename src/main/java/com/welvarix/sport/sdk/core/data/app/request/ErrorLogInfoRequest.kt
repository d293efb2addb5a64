/*
 * Holds an error-log report whose fields all default to null; Gson writes loginName under the
 * lowercase key "loginname".
 */
package com.welvarix.sport.sdk.core.data.app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorLogInfoRequest(
    @SerializedName("loginname")
    val loginName: String? = null,
    val ip: String? = null,
    val domain: String? = null,
    val interfaceName: String? = null,
    val accessPath: String? = null,
    val errorInfo: String? = null,
    val extra: String? = null,
) : Serializable
