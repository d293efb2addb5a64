/*
 * Serializable holder for an st code and an oid string, with no logic.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class ConfirmationWagerStatusResponse(
    val st: Int,
    val oid: String
) : Serializable
