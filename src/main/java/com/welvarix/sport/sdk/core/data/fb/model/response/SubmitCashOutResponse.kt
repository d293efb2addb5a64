/*
 * Serializable reply to a cash-out submission.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class SubmitCashOutResponse(
    val id: String,
    val st: Int
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy leave it out.
     */
    var purchaseId: String? = null
}
