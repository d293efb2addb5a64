package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * Result of submitting a buy-back, plus the shared BaseIMResponse fields.
 */
data class SubmitBuyBackResponse(
    /**
     * 對此注單提交買回的最新報價
     */
    val BuyBackPricing: Double,
    /**
     * 提交買回後生成的 PricingId
     */
    val PricingId: String
) : BaseIMResponse(),
    Serializable
