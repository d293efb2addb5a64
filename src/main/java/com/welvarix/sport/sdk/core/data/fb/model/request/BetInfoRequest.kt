/*
 * Builds a bet order request by splitting each BetInfo into its match details and its market, then
 * wrapping both lists in a Request with the series, odds-format, currency and language settings.
 * Request holds the markets and flags, while its match details field is marked @Transient, so Java
 * serialization of a Request leaves it out.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import java.io.Serializable

class BetInfoRequest : Serializable {
    companion object {
        /**
         * 构建请求订单
         * @param isSelectSeries 是否为串关类型
         * @param betInfoList 投注列表
         * @param currencyId 币种id，可为null
         * @param languageType 语言类型
         * @param isHKOddsType 是否为香港赔率
         */
        @JvmStatic
        @JvmOverloads
        fun createBetInfoRequest(
            isSelectSeries: Boolean,
            betInfoList: MutableList<BetInfo>,
            isHKOddsType: Boolean,
            languageType: String = "CMN",
            currencyId: Int? = null
        ): Request {
            val infoList = mutableListOf<Request.MatchInfo>()
            val marketList = mutableListOf<Request.BetMatchMarket>()
            // Both lists are filled in one pass, so index i in each belongs to the same selection,
            // and an empty betInfoList yields a Request with two empty lists.
            betInfoList.forEach { betInfo ->
                infoList.add(betInfo.matchInfo)
                marketList.add(betInfo.marketInfo)
            }

            // The Request constructor has no language parameter, so languageType is set right
            // after construction; currencyId stays null unless a caller passes one.
            return Request(marketList, isSelectSeries, isHKOddsType, infoList, currencyId)
                .apply {
                    this.languageType = languageType
                }
        }
    }

    data class BetInfo(val matchInfo: Request.MatchInfo, val marketInfo: Request.BetMatchMarket) :
        Serializable

    data class Request(
        val betMatchMarketList: MutableList<BetMatchMarket>,
        var isSelectSeries: Boolean,
        var isHKOddsType: Boolean,
        @Transient val matchInfoList: MutableList<MatchInfo>,
        val currencyId: Int? = null
    ) :
        FBHttpRequest(), Serializable, IBetInfoRequest {

        data class BetMatchMarket(var marketId: Int, val matchId: Int, val type: Int) :
            Serializable

        data class MatchInfo(
            val eventId: String,
            val betTypeName: String,
            val leagueName: String,
            val homeTeamName: String,
            val awayTeamName: String,
            val marketTypeName: String,
            val betTeamName: String,
            val betOn: String,
            val odd: String,
            val displayOdd: String
        ) : Serializable
    }
}
