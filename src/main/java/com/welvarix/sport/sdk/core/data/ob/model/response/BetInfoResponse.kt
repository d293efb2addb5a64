package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.common.BetType
import java.io.Serializable

/**
 * @description : 下注详细响应
 */
class BetInfoResponse : Serializable {

    data class CombinedResponse(
        var betInfo: List<BetInfo>?,
        var betSelection: List<BetSelection>?
    ) : Serializable

    data class BetSelection(
        val code: Int,
        val globalId: String,
        val minBet: String,
        val orderMaxPay: String,
        val playId: String,
        val seriesOdds: String,
        val type: String
    ) : Serializable {
        fun getComboSelection(): String = BetType.OB.getComboSelection(type)

        fun isDefaultItemShowing(): Boolean {
            // Only the exact codes 2001 to 9001 in steps of 1000 return true; any other string
            // returns false.
            return when(type){
                "2001" -> true
                "3001" -> true
                "4001" -> true
                "5001" -> true
                "6001" -> true
                "7001" -> true
                "8001" -> true
                "9001" -> true
                else -> false
            }
        }
    }

    data class BetInfo(
        val away: String,
        val currentMarket: Market?,
        val home: String,
        val marketList: List<Market>?,
        val matchHandicapStatus: Int,
        val matchStatus: Int,
        val matchInfoId: String,
        val matchOver: Int,
        val matchPeriodId: Int,
        val playId: Int,
        val playName: String,
        val id: String?,
        val marketOddsList: List<Market.MarketOdds>?,
        val marketType: Any,
        val marketValue: String?,
        val placeNum: Int?,
        val score: String?,
        val status: Int,
        val tournamentName: String?
    ) : Serializable {
        fun allMarketSuspended(): Boolean {
            return when (matchHandicapStatus) {
                // Codes 1 and 11 both count as suspended, the same set Market.suspended checks.
                1, 11 -> true
                else -> false
            }
        }

        fun allMarketsDeactivated(): Boolean {
            return when (matchHandicapStatus) {
                2 -> true
                else -> false
            }
        }

        /**
         * Needs both values: an empty id fails, and a tournamentName of only spaces also fails.
         */
        fun isChampionsLeague(): Boolean =
            !(id.isNullOrEmpty() || tournamentName.isNullOrBlank())

        fun matchNormal(): Boolean =
            when (matchStatus) {
                // Status 0 or 1 is normal only while the matchOver flag is 0.
                0, 1 -> matchOver == 0
                else -> false
            }

        /**
         * A matchOver flag of 1 wins whatever matchStatus says; otherwise only statuses 4, 5, 6
         * and 10 count as over.
         */
        fun matchOver(): Boolean =
            if (matchOver == 1) true else {
                when (matchStatus) {
                    4, 5, 6, 10 -> true
                    else -> false
                }
            }

        data class Market(
            val id: String,
            val marketOddsList: List<MarketOdds>?,
            val marketType: Int,
            val marketValue: String?,
            val placeNum: Int?,
            val score: String,
            val status: Int,
            val chpid: String?,
            val ctsp: String
        ) : Serializable {
            data class MarketOdds(
                val id: String,
                val oddsStatus: Int,
                val oddsType: String,
                val oddsValue: Long,
                val playOptions: String?,
                val name: String,
                val optionValue: String
            ) : Serializable{
                /**
                 * Equality uses only id and oddsType, so two odds that differ in oddsValue,
                 * oddsStatus or name count as equal, and a price change alone is not seen as a
                 * different item.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as MarketOdds

                    if (id != other.id) return false
                    if (oddsType != other.oddsType) return false

                    return true
                }

                /**
                 * Built from the same two fields as equals; keep them in sync so equal odds always
                 * hash alike.
                 */
                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + oddsType.hashCode()
                    return result
                }
            }

            fun deactivated(): Boolean =
                when (status) {
                    2 -> true
                    else -> false
                }

            fun suspended(): Boolean =
                when (status) {
                    1, 11 -> true
                    else -> false
                }
        }
    }
}
