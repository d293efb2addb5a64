/*
 * Builds a bet-info request from a list of chosen bets. Each BetInfo pairs a selection id with its
 * match details, and the factory splits these pairs into two parallel lists inside a Request and
 * picks the odds style from a flag.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import java.io.Serializable

class BetInfoRequest : Serializable {
    data class BetInfo(
        var Selection: Request.Selection,
        var MatchInfo: Request.MatchInfo
    ) : Serializable

    /**
     * MatchInfoList is marked transient, so Java serialization of a Request writes only
     * Selections, OddsStyle and Locale.
     */
    data class Request(
        var Selections: MutableList<Selection>,
        @Transient
        var MatchInfoList: MutableList<MatchInfo>,
        var OddsStyle: String,
        var Locale: String = "zh"
    ) : Serializable, IBetInfoRequest {

        data class MatchInfo(
            var odd: String,// 赔率
            var displayOdd: String,// 赔率显示
            var selectionId: String,// 唯一标识玩法选项
            var betTypeId: Int,// 玩法ID
            var betTypeName: String,// 选中玩法名称
            var leagueName: String,// 联赛名称
            var eventId: String,// 赛事唯一标识ID
            var homeTeamName: String,// 主队名称
            var awayTeamName: String,// 客队名称
            var betOn: String,// 投注方向
            var betTeam: String,// 投注队伍名称
            var homeTeamScore: String,// 主队比分
            var awayTeamScore: String,// 客队比分
            var marketTypeName: String,// 盘口名称
        ) : Serializable

        data class Selection(
            var Id: String
        ) : Serializable
    }

    companion object {
        @JvmStatic
        fun createBetInfoRequest(betInfoList: MutableList<BetInfo>, isHKOddsType: Boolean = false): Request {
            val selections: MutableList<Request.Selection> = mutableListOf<Request.Selection>()
            val matchInfoList: MutableList<Request.MatchInfo> = mutableListOf<Request.MatchInfo>()
            // Both lists are filled in one pass, so index i in each list refers to the same input
            // bet. An empty input gives two empty lists.
            betInfoList.forEach {
                selections.add(it.Selection)
                matchInfoList.add(it.MatchInfo)
            }

            // Locale keeps its default. With isHKOddsType true, OddsStyle is "hk"; when it is
            // false or omitted, OddsStyle is "decimal".
            return Request(
                selections,
                matchInfoList,
                if (isHKOddsType) {
                    "hk"
                } else {
                    "decimal"
                }
            )
        }
    }
}
