/*
 * Carries an error response's code, messages, decline reasons and session id, serializable for
 * passing between components.
 */
package com.welvarix.sport.sdk.core.data.bti.model

import java.io.Serializable

/**
 * Because ErrorMessages has a default, Java callers also get a three-argument constructor without
 * it.
 */
data class BTIErrorHttpResult @JvmOverloads constructor(
    val ErrorCode: Int?,
    val ErrorMessages: List<ErrorMessage>? = null,
    val Data: List<Reasons>?,
    val SessionId: String
) : Serializable {

    /**
     * Success means only a null ErrorCode; messages and reasons are ignored.
     */
    val isSuccessful: Boolean get() = ErrorCode == null

    override fun toString(): String {
        // A Reasons entry with null declineReasons adds an empty string, and null Data prints
        // "null".
        return "Result{ ErrorCode=$ErrorCode, data=$Data, ErrorMessages=${ErrorMessages?.joinToString()}, SessionId=$SessionId, Reason=${
            Data?.joinToString {
                it.declineReasons?.joinToString {
                    it.reason
                } ?: ""
            }}"
    }

    data class ErrorMessage(
        val Message: String
    ) : Serializable

    data class Reasons (
        val declineReasons: List<DeclineReason>?
    ) : Serializable {
        data class DeclineReason(
            val name: String,
            val reason: String
        ) : Serializable
    }
}
