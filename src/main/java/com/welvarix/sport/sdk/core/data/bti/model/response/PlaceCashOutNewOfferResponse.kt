/*
 * Holds a cash-out offer result with a success flag and an error message.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class PlaceCashOutNewOfferResponse(
    val IsSuccess: Boolean,
    val ErrorMessage: String
) : Serializable{
    /**
     * Declared outside the constructor, so it defaults to empty and equals, hashCode and copy
     * ignore it.
     */
    var purchaseId: String = ""
}
