package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 最新回购信息
 * @param Delta 折扣
 * @param DeltaChanges 变更
 * @param TradeModel 交易模型
 * @param BetTradeBuyBackAmount 回购额
 * @param BetTradeStatus 交易状态
 * @param CanSell 是否可售出
 * @param PricingId 定价ID
 * @param WagerId 赌注ID
 * @param BuyBackPricing 回购定价
 * @param EventId 事件ID
 * @param Balue 交易价值
 * @param EventTypeId 事件类型
 * @param SportId 体育ID
 */
data class LatestBuyBackInfoResponse(
    val Delta: Double,
    val DeltaChanges: List<DeltaItem>? = emptyList()
) : BaseIMResponse(), Serializable {

    /**
     * 折扣变动项
     */
    data class DeltaItem(
        val TradeModel: BetTradeModel,
        val EventId: Int,
        val Balue: Int,
        val EventTypeId: Int,
        val SportId: Int,
        val Action: Int,
    ) : Serializable {

        /**
         * 注单买入模型
         */
        data class BetTradeModel(
            val BuyBackPricing: Double?,
            val BetTradeBuyBackAmount: Double?,
            val BetTradeStatus: Int,
            val CanSell: Boolean,
            val PricingId: String?,
            val WagerId: Long
        ) : Serializable
    }
}
