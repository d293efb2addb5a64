/*
 * Models the authentication reply: a status code, message and success flag wrap a Data block
 * carrying the token, theme colours and nested server addresses, and every level is Serializable.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * FB认证接口响应数据
 */
data class FBAuthResponse(
    val code: Int,
    val data: Data,
    val message: String,
    val success: Boolean
) : Serializable {
    data class Data(
        val serverInfo: ServerInfo,
        val themeBgColor: String,
        val themeFgColor: String,
        val token: String
    ) : Serializable {
        /**
         * Set of server addresses returned alongside the token.
         */
        data class ServerInfo(
            val apiServerAddress: String,
            val h5Address: String,
            val pcAddress: String,
            val pushServerAddress: String,
            val virtualAddress: String
        ) : Serializable
    }
}
