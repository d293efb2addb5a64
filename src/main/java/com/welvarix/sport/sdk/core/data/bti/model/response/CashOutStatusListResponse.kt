/*
 * Pairs a non-null Double amount with a non-null String status.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class CashOutStatusListResponse(
    val Amount: Double,
    val Status: String
): Serializable
