/*
 * Serializable balance reply carrying bl, currencyId and uid, plus a nullable list of Cb entries.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class UserBalanceResponse(
    val bl: String,
    val currencyId: Int,
    val uid: String,
    val cbs: List<Cb>?
) : Serializable {
    data class Cb(
        val bl: String,
        val cid: Int
    ) : Serializable
}
