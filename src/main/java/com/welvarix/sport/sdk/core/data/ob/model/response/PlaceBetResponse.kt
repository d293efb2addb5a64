/*
 * Models the result of placing a bet as two Gson-mapped, Serializable shapes, Success and Failed,
 * both implementing IPlaceBetResponse. Success carries the accepted totals plus per-selection and
 * parlay details, while Failed carries a nullable list of per-item rejections. Money fields arrive
 * in minor units (the comments say 分), and the totalBetAmount/totalWinAmount getters divide by 100
 * through BigDecimalUtils.div on each read, leaving the stored values unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import java.io.Serializable

/**
 * Serves only as a namespace for the two response shapes and holds no fields of its own.
 */
class PlaceBetResponse : Serializable {

    /**
     * 下注成功
     */
    data class Success(
        val code: String,
        val data: Data,
        val msg: String,
        val ts: Long
    ) : Serializable, IPlaceBetResponse {
        /**
         * The converted getters turn stored minor units into display amounts: a betMoneyTotal of
         * 2550.0 reads as 25.5 through totalBetAmount. seriesOrderRespList is nullable while
         * orderDetailRespList is not, so only the parlay list needs a null check.
         */
        data class Data(
            /** 总投注金额 */
            val betMoneyTotal: Double,
            // 投注id
            val globalId: String,
            val lock: Int,
            // 总最高可赢
            val maxWinMoneyTotal: Double,
            // 订单详情
            val orderDetailRespList: List<OrderDetailResp>,
            // 串关订单详情
            val seriesOrderRespList: List<SeriesOrderResp>?
        ) : Serializable {

            /** 总投注金额 */
            val totalBetAmount: Double get() = BigDecimalUtils.div(betMoneyTotal, 100.0)

            /** 最高可赢 */
            val totalWinAmount: Double get() = BigDecimalUtils.div(maxWinMoneyTotal, 100.0)

            data class OrderDetailResp(
                val addition: String?,
                // 批次号
                val batchNum: String?,
                // 投注金额。最小单位：分
                val betMoney: String,
                // 盘口类型
                @SerializedName("marketType")
                val oddsType: String,
                // 下注投注项的盘口值
                val marketValues: String,
                val matchDay: String?,
                // 比赛进程类型
                val matchDetailType: Int?,
                // 赛事信息
                val matchInfo: String,
                // 赛事名称
                val matchName: String,
                // 投注项的状态
                val matchStatus: Int,
                // 赛事类型
                val matchType: Int,
                // 最高可赢。最小单位：分
                val maxWinMoney: String,
                // 赔率类型
                @SerializedName("oddsType")
                val oddsTypeForVS: String,
                // 投注项的赔率值
                val oddsValues: String,
                // 订单号
                val orderNo: String,
                // 订单状态
                val orderStatusCode: Int?,
                // 玩法名称
                val playName: String,
                // 投注项
                val playOptionName: String,
                // 投注项id
                val playOptionsId: String,
                // 开赛的比分
                val scoreBenchmark: String?,
                // 投注项关联的球队
                val teamName: String,
            ) : Serializable {
                /** 投注金额 */
                val totalBetAmount: Double get() = BigDecimalUtils.div(betMoney.toDouble(), 100.0)

                /** 最高可赢 */
                val totalWinAmount: Double get() = BigDecimalUtils.div(maxWinMoney.toDouble(), 100.0)
            }

            /**
             * totalBetAmount divides seriesBetAmount, the parlay total, rather than the single-bet
             * betAmount, so a seriesBetAmount of 3000.0 reads as 30.0. JvmName makes Java callers
             * see getBetAmount2 and getWinAmount2, while Kotlin callers still use totalBetAmount
             * and totalWinAmount. As in OrderDetailResp, the JSON key marketType fills oddsType.
             */
            data class SeriesOrderResp(
                // 单笔串关投注金额
                val betAmount: Double,
                // 盘口类型
                @SerializedName("marketType")
                val oddsType: String,
                val maxWinAmount: Double,
                val orderNo: String,
                val orderStatusCode: Int,
                // 串关投注总金额
                val seriesBetAmount: Double,
                val seriesSum: Int,
                val seriesValue: String
            ) : Serializable {

                /** 投注总金额 */
                @get:JvmName("getBetAmount2")
                val totalBetAmount: Double get() = BigDecimalUtils.div(seriesBetAmount, 100.0)

                /** 最高可赢 */
                @get:JvmName("getWinAmount2")
                val totalWinAmount: Double get() = BigDecimalUtils.div(maxWinAmount, 100.0)
            }

        }
    }

    /**
     * 下注失败
     */
    data class Failed(
        val code: String,
        val data: List<DataList>?,
        val msg: String,
        val ts: Long
    ) : Serializable, IPlaceBetResponse {

        /**
         * Each entry repeats the envelope fields code, msg and ts for one rejected item, next to
         * that item's Data.
         */
        data class DataList(
            val code: String,
            val data: Data,
            val msg: String,
            val ts: Long
        ) : Serializable {
            /**
             * Holds the rejected selection as the server sent it. Unlike the success models, it
             * has no converted getters, so betAmount and odds are exposed exactly as parsed. The
             * final values are kept as separate strings, oddFinally and marketTypeFinally, beside
             * odds and marketType.
             */
            data class Data(
                val betAmount: Double,
                // 数据源
                val dataSource: String,
                val liveDataSourse: String,
                // 盘口ID
                val marketId: String,
                // 盘口类型
                val marketType: String?,
                // 最终盘口类型
                val marketTypeFinally: String,
                // 盘口的值
                val marketValue: String?,
                // 批次号
                val matchDayBatchNo: String,
                //赛事ID
                val matchId: String,
                // 赛事信息
                val matchInfo: String,
                // 赛事名称
                val matchName: String,
                // 比赛进程ID
                val matchProcessId: String,
                // 赛事类型
                val matchType: Int,
                // 最终赔率
                val oddFinally: String,
                // 赔率
                val odds: Double,
                val oddsDataSourse: String,
                val placeNum: Int,
                // 玩法ID
                val playId: String,
                // 玩法名称
                val playName: String,
                // 投注项名称
                val playOptionName: String,
                // 投注项
                val playOptions: String,
                val playOptionsId: String,
                val preDataSourse: String,
                // 基准比分
                val scoreBenchmark: String,
                // 体育 id
                val sportId: Int,
                // 体育名称
                val sportName: String,
                // 球队名称
                val teamName: String,
                // 联赛Id
                val tournamentId: String,
                // 联赛等级
                val tournamentLevel: Int,
                // 交易类型
                val tradeType: Int
            ) : Serializable
        }
    }
}
