/*
 * Builds the request bodies for placing FB bets, either single or combo, and for asking about the
 * status of pending wagers. The companion factories take a request template already held on
 * betUiModel.platform.fb and write the user's stake, possible win and odds-change setting into it.
 * They then wrap the result in Single, Combo or ConfirmationPendingWagerStatus and set
 * languageType on the FBHttpRequest base. Fields marked @Transient are transient JVM fields, so
 * Java serialization leaves them out; they only carry display or control data alongside what is
 * sent.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import java.io.Serializable

/**
 * 投注请求
 */
class PlaceBetRequest {

    /**
     * 单关投注
     */
    data class Single(
        var singleBetList: List<BetSelectionItem>?,
        @Transient var confirmationWagerStatus: Boolean = false,
        var deviceId: String? = null,
        var currencyId: Int? = null
    ) :FBHttpRequest(), Serializable, IPlaceBetRequest {

        /**
         * 单注投注
         */
        data class BetSelectionItem(
            var unitStake: Number = 0.0,
            var oddsChange: Int = 1,
            var betOptionList: List<WagerItem>,
            @Transient var winAmount: String = "",
            var relatedId: String? = null,
            var thirdRemark: String? = null
        ) : Serializable
    }


    /**
     * 组合投注
     */
    data class Combo(
        var isSelectSeries: Boolean = true,
        var betMultipleData: List<BetSelectionItem>?,
        var betOptionList: List<WagerItem>?,
        @Transient var confirmationWagerStatus: Boolean = false,
        var currencyId: Int? = null,
        var relatedId: String? = null
    ) : FBHttpRequest(), Serializable, IPlaceBetRequest {

        /**
         * 单注组合投注
         */
        data class BetSelectionItem(
            var oddsChange: Int = 1,
            var seriesValue: Int,//注
            var unitStake: Number = 0.0,
            @Transient var winAmount: String = "",//最大可赢
            @Transient var comboSelection: String,//当前组合串
            @Transient var noOfCombination: Int,//注
            var thirdRemark: String? = null
        ) : Serializable
    }


    /**
     * 为确认订单状态增加请求数据
     */
    data class ConfirmationPendingWagerStatus(
        var orderIds: List<String>,
        @Transient var betUiModel: BetUiModel
    ) : FBHttpRequest(), Serializable, IPlaceBetRequest

    /**
     * 投注项
     */
    data class WagerItem(
        var marketId: Int,//玩法
        var optionType: Int,//投注项
        var odds: Number,//赔率
        var oddsFormat: Int,
        @Transient var matchInfo: MatchInfo//比赛信息
    ) : Serializable {

        /**
         * Display details of the match behind a selection; WagerItem holds it in a transient
         * field, so it travels with the item but is not serialized.
         */
        data class MatchInfo(
            var isLive: Boolean = false,
            var betTypeId: Int = 0,// 投注类型id
            var betTypeName: String = "",// 投注类型
            var oddsType: String = "",
            var leagueName: String = "",// 联赛名字
            var eventId: String = "",// 赛事id
            var homeTeamName: String = "",// 主队名字
            var awayTeamName: String = "",// 客队名字
            var betOn: String = "",
            var betTeam: String = "",// 投注方
            var handicap: String? = null,// 亚盘盘口值
            var homeTeamScore: String = "",// 主队比分
            var awayTeamScore: String = "",// 客队得分
            var marketTypeName: String = "",
            var canComboSelection: Boolean = false
        ) : Serializable
    }


    /**
     * Factories that need a BetUiModel whose platform.fb holds the templates; when fb is null, the
     * request they build carries null or empty lists.
     */
    companion object {

        /**
         * 创建单关投注
         *
         * @param betUiModel                  投注信息
         * @param languageType                语言类型
         * @param automaticallyAcceptHigherOdds 是否自动接受更高赔率
         * @param confirmationWagerStatus     是否是为了获取确认投注状态
         */
        @JvmOverloads
        @JvmStatic
        fun createSingleBet(
            betUiModel: BetUiModel,
            automaticallyAcceptHigherOdds: Int,
            confirmationWagerStatus: Boolean = false,
            languageType: String = "CMN",
            deviceId: String? = null,
            currencyId: Int? = null,
        ): Single {
            // For a single bet, only the first UI selection is read, and it is applied to the
            // first template entry below.
            val betSelection = betUiModel.betSelectionItems.firstOrNull()//单关只取第一个


            // The template is taken by reference, so the apply block changes the entry stored on
            // betUiModel itself.
            val betRequest = betUiModel.platform.fb?.placeBetSingleRequest
            betRequest?.singleBetList?.first()?.apply {
                // A typed amount wins over the stored one: an input of "50" gives a unitStake of
                // 50.0, while an empty input falls back to betAmount, or to 0.0 when there is no
                // selection.
                unitStake = if (betSelection?.inputBetAmount?.get()?.isNotEmpty() == true) {
                    betSelection.inputBetAmount.get()?.toDouble() ?: betSelection.betAmount
                } else {
                    betSelection?.betAmount ?: 0.0
                }
                // Kept as text for display; the field is transient.
                winAmount = betSelection?.winAmount.toString()
                // The caller's value is written into every request, replacing whatever oddsChange
                // the template had (its default is 1).
                oddsChange = automaticallyAcceptHigherOdds
            }

            // confirmationWagerStatus is passed through as a transient flag, so it marks the
            // request's purpose without being serialized.
            return Single(betRequest?.singleBetList, confirmationWagerStatus, deviceId, currencyId).also {
                it.languageType = languageType
            }
        }

        /**
         * 创建组合投注
         *
         * @param betUiModel                  投注信息
         * @param betSelectionList            投注的注单
         * @param languageType                语言类型
         * @param automaticallyAcceptHigherOdds 是否自动接受更高赔率
         * @param confirmationWagerStatus     是否是为了获取确认投注状态
         */
        @JvmOverloads
        @JvmStatic
        fun createComboBet(
            betUiModel: BetUiModel,
            betSelectionList: List<IBet.BetSelection>,
            automaticallyAcceptHigherOdds: Int,
            confirmationWagerStatus: Boolean = false,
            languageType: String = "CMN",
            currencyId: Int? = null,
        ): Combo {

            // The combo template holds one BetSelectionItem per combination string, together with
            // the shared betOptionList.
            val betRequest = betUiModel.platform.fb?.placeBetComboRequest

            // Each combination is matched to a UI selection by its comboSelection string; entries
            // with no match keep the stake the template already had.
            betRequest?.betMultipleData?.forEach { subBet ->

                val betSelection = betSelectionList.find { subBet.comboSelection == it.comboSelection }
                betSelection?.apply {
                    // Same rule as the single bet: non-empty typed input is parsed, and otherwise
                    // betAmount is used.
                    subBet.unitStake = if (inputBetAmount.get()?.isNotEmpty() == true) {
                        inputBetAmount.get()?.toDouble() ?: betAmount
                    } else {
                        betAmount
                    }
                    subBet.winAmount = this.winAmount.toString()
                    subBet.oddsChange = automaticallyAcceptHigherOdds
                }
            }


            // relatedId and isSelectSeries are not passed, so they take the constructor defaults.
            return Combo(
                betMultipleData = betRequest?.betMultipleData?.filter {
                    // Only combinations with a positive stake are sent; with stakes of 10, 0 and
                    // 5, two entries remain.
                    it.unitStake.toDouble() > 0.0
                },
                betOptionList = betRequest?.betOptionList,
                confirmationWagerStatus = confirmationWagerStatus,
                currencyId = currencyId
            ).also {
                it.languageType = languageType
            }
        }

        /**
         * 创建订单确认状态的投注请求
         */
        @JvmStatic
        fun createConfirmationPendingWagerStatus(betUiModel: BetUiModel, languageType: String = "CMN"): ConfirmationPendingWagerStatus {
            // The order ids come from the fb platform data, and an empty list is used when fb or
            // the list is null.
            val orderIds = betUiModel.platform.fb?.confirmationPendingWagerStatusRequest ?: emptyList()

            // betUiModel is stored in a transient field, so the request body carries only the
            // order ids.
            return ConfirmationPendingWagerStatus(orderIds, betUiModel).also {
                it.languageType = languageType
            }
        }

    }


}
