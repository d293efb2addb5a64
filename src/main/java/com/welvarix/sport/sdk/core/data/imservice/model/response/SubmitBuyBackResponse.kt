/*
 * Carries the result of submitting a buy-back for a wager: the latest quoted buy-back price and
 * the pricingId that was generated, both mapped by Gson.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class SubmitBuyBackResponse(
    /**
     * 對此注單提交買回的最新報價
     */
    @SerializedName("BuyBackPricing") val buyBackPricing: Double,
    /**
     * 提交買回後生成的 pricingId
     */
    @SerializedName("PricingId") val pricingId: String
) : BaseIMResponse(),
    Serializable
