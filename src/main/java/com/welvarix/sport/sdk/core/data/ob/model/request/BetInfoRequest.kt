/*
 * Builds the parameters for a bet request. The companion factories take a ready Bet and
 * BetSelection, two lists of entries, or a single entry, and wrap them in a Request together with
 * the odds type. Bet holds one Info per selection, and BetSelection holds the OrderMaxBetMoney
 * entries. Fields marked @Transient are skipped by Java serialization.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import java.io.Serializable

/**
 * 下注参数模型类
 */
class BetInfoRequest : Serializable {

    companion object {
        /**
         * 创建下注参数
         */
        @JvmStatic
        fun createBetInfoRequest(
            betInfo: Bet,
            orderMaxBetMoney: BetSelection,
            oddsType: String
        ):Request {
            // Stores the given Bet and BetSelection by reference, so later changes to their
            // mutable properties also show in the returned Request.
            return Request(
                betInfo,
                orderMaxBetMoney,
                oddsType
            )
        }

        /**
         * 创建串关下注参数
         */
        @JvmStatic
        fun createComboBetInfoRequest(
            betInfo: List<Bet.Info>,
            orderMaxBetMoney: List<BetSelection.OrderMaxBetMoney>,
            oddsType: String
        ): Request {
            // The lists are wrapped without checks, so an empty or differently sized pair of lists
            // still produces a Request.
            return Request(
                Bet(betInfo),
                BetSelection(orderMaxBetMoney),
                oddsType
            )
        }

        /**
         * 创建单式下注参数
         */
        @JvmStatic
        fun createSingleBetInfoRequest(
            betInfo: Bet.Info,
            orderMaxBetMoney: BetSelection.OrderMaxBetMoney,
            oddsType: String
        ): Request {
            // Each argument becomes a one-element mutable list, so the resulting Bet.idList and
            // BetSelection.orderMaxBetMoney each have size 1.
            return Request(
                Bet(mutableListOf(betInfo)),
                BetSelection(mutableListOf(orderMaxBetMoney)),
                oddsType
            )
        }
    }

    /**
     * Request, Bet and BetSelection all implement IBetInfoRequest, so any of them can be passed
     * where that interface is expected.
     */
    data class Request(
        var bet: Bet,
        var betSelection: BetSelection,
        var oddsType: String,
    ):Serializable,IBetInfoRequest

    data class Bet(
        var idList: List<Info>,
    ):Serializable,IBetInfoRequest{

        /**
         * Because supportHKhandicap and canComboSelection are transient, Java deserialization
         * gives them the default value false rather than their earlier values.
         */
        data class Info(
            var sportId:String,  //球类id
            var matchInfoId:String,  //赛事id
            var marketId:String,  //盘口id
            var oddsId:String,  //赔率id
            var chpid:String?=null,
            var hasHandicapValue: Boolean = false,
            var oddsType:String?=null,  //赔率类型
            var playId:String,  //玩法Id
            var placeNum:Int?=null,
            var matchType:Int,
            @Transient var supportHKhandicap:Boolean,  //是否支持港盘口
            @Transient val canComboSelection:Boolean //是否可串关
        ):Serializable
    }

    data class BetSelection(
        var orderMaxBetMoney: List<OrderMaxBetMoney>,
    ):Serializable,IBetInfoRequest{

        /**
         * The transient fields, such as team names, handicap, scores and tourname, are left out
         * when serialized. deviceType is "3" unless a value is passed.
         */
        data class OrderMaxBetMoney(
            var dataSource: String,
            var marketId: String,
            var matchId: String,
            var matchProcessId: String,
            var matchType: Int,
            var oddsFinally: String,
            var oddsValue: Long,
            var playOptionId: String,
            @Transient var betOn: String,               //下注主体
            var playId: String,
            @Transient var betTypeName: String,
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var betTeam: String,
            @Transient var handicap: String,
            @Transient var fromMainBetItemList: Boolean= false,
            @Transient var homeTeamScore: String? = null,
            @Transient var awayTeamScore: String? = null,
            @Transient var championsLeagueYear: String? = null,
            var playOptions: String,                //下注盘口
            var scoreBenchmark: String? = null,
            var seriesType: String,
            var sportId: String,
            var tournamentId: String, //联赛id
            var tournamentLevel: Int,
            @Transient var tourname: String,
            var userId: String? = null,
            var tenantId: String? = null,
            var deviceType:String="3"  //默认是3
        ):Serializable{

            /**
             * The getter has no backing field and is computed on each access, for example
             * matchType 3 gives true and 1 gives false.
             */
            val isChampionLeague: Boolean
                get() = matchType == 3
        }
    }

}
