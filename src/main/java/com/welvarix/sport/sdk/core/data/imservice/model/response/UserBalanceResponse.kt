package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * User balance amounts as Double, plus the shared BaseIMResponse fields.
 */
data class UserBalanceResponse(
    // 可用余额
    val AvailableBalance: Double,
    // 未结余额
    val OutstandingBalance: Double
) : BaseIMResponse(), Serializable {

}
