package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 最新回购信息
 * @param Delta 折扣
 * @param deltaChanges 变更
 * @param tradeModel 交易模型
 * @param betTradeBuyBackAmount 回购额
 * @param betTradeStatus 交易状态
 * @param canSell 是否可售出
 * @param pricingId 定价ID
 * @param wagerId 赌注ID
 * @param buyBackPricing 回购定价
 * @param eventId 事件ID
 * @param balue 交易价值
 * @param eventTypeId 事件类型
 * @param SportId 体育ID
 */
data class LatestBuyBackInfoResponse(
    @SerializedName("Delta") val delta: Double,
    @SerializedName("DeltaChanges") val deltaChanges: List<DeltaItem>? = emptyList()
) : BaseIMResponse(), Serializable {

    /**
     * 折扣变动项
     */
    data class DeltaItem(
        @SerializedName("TradeModel") val tradeModel: BetTradeModel,
        @SerializedName("EventId") val eventId: Int,
        @SerializedName("Balue") val balue: Int,
        @SerializedName("EventTypeId") val eventTypeId: Int,
        @SerializedName("SportId") val sportId: Int,
        @SerializedName("Action") val action: Int,
    ) : Serializable {

        /**
         * 注单买入模型
         */
        data class BetTradeModel(
            @SerializedName("BuyBackPricing") val buyBackPricing: Double?,
            @SerializedName("BetTradeBuyBackAmount") val betTradeBuyBackAmount: Double?,
            @SerializedName("BetTradeStatus") val betTradeStatus: Int,
            @SerializedName("CanSell") val canSell: Boolean,
            @SerializedName("PricingId") val pricingId: String?,
            @SerializedName("WagerId") val wagerId: Long
        ) : Serializable
    }
}
