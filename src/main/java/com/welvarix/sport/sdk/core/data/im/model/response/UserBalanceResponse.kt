/*
 * Models the user's balance response: the mc, cc, ab and ob fields, on top of BaseIMResponse.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class UserBalanceResponse(
    val mc: String,
    val cc: String,
    val ab: Double,
    val ob: Int
) : BaseIMResponse(), Serializable
