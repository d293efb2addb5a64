/*
 * Holds a user's available and outstanding balances from an IM response, with Gson mapping each
 * field from its capitalized JSON key.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class UserBalanceResponse(
    // 可用余额
    @SerializedName("AvailableBalance") val availableBalance: Double,
    // 未结余额
    @SerializedName("OutstandingBalance") val outstandingBalance: Double
) : BaseIMResponse(), Serializable {

}
