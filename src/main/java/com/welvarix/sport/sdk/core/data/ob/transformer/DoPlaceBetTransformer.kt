/*
 * Maps an OB place-bet response to a BetUiModel. transform casts the request to PlaceBet, sends a
 * Success to transformSuccess and a Failed to transformFailed, and throws on any other response
 * type. On success the order results become bet selections and an overall status code, and each
 * order detail becomes a BetImpl that shares those selections. The status code then picks the
 * model's status and message. On failure no wagers are built, and the failed market ids are
 * written onto the request, which is carried in the model.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

class DoPlaceBetTransformer : ResponseTransformer<IPlaceBetRequest, IPlaceBetResponse, BetUiModel> {

    private fun transformSuccess(request: PlaceBetRequest.PlaceBet, response: PlaceBetResponse.Success): BetUiModel {
        var statusCode: Int

        // A non-empty series list marks a combo bet; a null or empty list means a single bet,
        // handled in the first branch.
        val multiple = !response.data.seriesOrderRespList.isNullOrEmpty()
        val isSerial = multiple.not()

        val betSelections = ArrayList<IBet.BetSelection>()
        val betInfoList = ArrayList<IBet>()

        if (isSerial) {
            // Only the first order detail is read for a single bet; an empty list throws here.
            val sValue = response.data.orderDetailRespList[0]
            statusCode = 1

            if (sValue.orderStatusCode != 1) {
                // A null status code passes the check above and leaves statusCode at 1.
                sValue.orderStatusCode?.let { statusCode = it }
            }

            betSelections.add(
                IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.OB,
                    wagerId = sValue.orderNo,
                    wagerConfirmationStatus = when (sValue.orderStatusCode) {
                        // Order status 1 maps to "0", 0 maps to "1", and anything else, null
                        // included, maps to "2".
                        1 -> "0"
                        0 -> "1"
                        else -> "2"
                    },
                    null,
                    betAmount = sValue.totalBetAmount,
                    winAmount = sValue.totalWinAmount,
                    comboSelectionId = "0",
                    comboSelection = "单注",
                    isLastItem = true,
                    defaultItemShowing = false
                )
            )
        } else {
            statusCode = 1
            // The code ends as that of the last order not equal to 1; e.g. codes 1, 0, 1 give 0,
            // and codes 0, 2 give 2.
            response.data.seriesOrderRespList.forEachIndexed { index, sValue ->
                if (sValue.orderStatusCode != 1) {
                    statusCode = sValue.orderStatusCode
                }

                // Each series order becomes one selection, and isLastItem is true only for the
                // final one.
                betSelections.add(

                    IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.OB,
                        wagerId = sValue.orderNo,
                        wagerConfirmationStatus = when (sValue.orderStatusCode) {
                            1 -> "0"
                            0 -> "1"
                            else -> "2"
                        },
                        null,
                        betAmount = sValue.totalBetAmount,
                        winAmount = sValue.totalWinAmount.toDouble(),
                        noOfCombination = sValue.seriesSum,
                        comboSelectionId = "-1",
                        comboSelection = sValue.seriesValue,
                        isLastItem = index == response.data.seriesOrderRespList.size - 1,
                        defaultItemShowing = false,
                    )
                )
            }
        }

        response.data.orderDetailRespList.forEach { item ->
            val matchInfo = item.matchInfo.trim()
            // Without a vs separator both teams keep the whole trimmed text and the goals stay
            // empty.
            var teamA = matchInfo
            var teamB = matchInfo
            var goalsA = ""
            var goalsB = ""
            // The separator needs whitespace on both sides and allows an optional dot, in any
            // letter case; the score must sit at the very end in brackets, with ":", "：" or "-"
            // between two integers.
            val vsRegex = Regex("\\s+vs\\.?\\s+", RegexOption.IGNORE_CASE)
            val scoreRegex = Regex("\\s*\\(\\s*(-?\\d+)\\s*[:：-]\\s*(-?\\d+)\\s*\\)\\s*$")

            // "Team A vs Team B (1:0)": split off the trailing score, then split the teams on "vs"
            if (vsRegex.containsMatchIn(matchInfo)) {
                val scoreMatch = scoreRegex.find(matchInfo)
                if (scoreMatch != null) {
                    goalsA = scoreMatch.groupValues[1]
                    goalsB = scoreMatch.groupValues[2]
                }
                val withoutScore = matchInfo.replace(scoreRegex, "").trim()
                val parts = withoutScore.split(vsRegex, limit = 2)
                teamA = parts.getOrNull(0)?.trim() ?: withoutScore
                // E.g. "A VS. B (2-1)" gives goalsA "2", goalsB "1", teamA "A" and teamB "B"; if
                // the split yields only one part, teamB repeats it.
                teamB = parts.getOrNull(1)?.trim() ?: parts.getOrNull(0)?.trim() ?: withoutScore
            }

            val oddsValues = item.oddsValues.toDouble()

            // Every BetImpl gets the same betSelections list, so each wager carries all of the
            // order selections.
            val bet = BetImpl(
                PlatformIdentifier.OB,
                IBet.Platform(),
                betSelections,
                oddsValues,
                oddsValues.toString(),
                item.playOptionsId,
                0,
                item.playName,
                item.oddsType,
                item.matchName,
                "",
                0,
                "",
                teamA,
                teamB,
                item.playOptionName,
                item.teamName,
                item.marketValues,
                goalsA,
                goalsB,
                MarketType.OB.getMarketTypeForBetInfoApi(item.matchType),
                false,
                false,
                true,
            )

            betInfoList.add(bet)
        }

        val safeBetInfoList: ArrayList<IBet> = betInfoList

        // Only codes 3 and 0 carry a message: the server msg, or a fixed failure text when msg is
        // null or empty; every other code gives "".
        val betResultMsg = when (statusCode) {
            3, 0 -> {
                if (response.msg.isNullOrEmpty()) "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。" else response.msg
            }
            else -> ""
        }

        return BetUiModel(
            platform = BetUiModel.Platform(),
            wagerItemList = safeBetInfoList,
            isWagerComboType = multiple,
            platformIdentifier = PlatformIdentifier.OB,
            status = when (statusCode) {
                // Code 1 gives "0", 2 gives "2", and any other code, 0 and 3 included, gives "1";
                // so code 3 is "2" on its selection but "1" here.
                1 -> "0"
                2 -> "2"
                else -> "1"
            },
            message = betResultMsg,
            false,
            "",
        ).apply {
            // Totals come from the response's data rather than a sum over the details, and both
            // pass through formatToTwoDecimalNoRounding.
            this.totalBetAmount = response.data.totalBetAmount.formatToTwoDecimalNoRounding()
            this.totalWinAmount = response.data.totalWinAmount.formatToTwoDecimalNoRounding()
        }
    }

    private fun transformFailed(request: PlaceBetRequest.PlaceBet, response: PlaceBetResponse.Failed): BetUiModel {
        // A set, so a market id reported twice is kept once; a null data list leaves it empty.
        val marketIds = hashSetOf<String>()
        response.data?.forEach {
            marketIds.add(it.data.marketId)
        }
        // Only an exact "投注失败" message is swapped for the longer failure text; other messages pass
        // through.
        val message = if (response.msg == "投注失败") "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。" else response.msg

        return BetUiModel(
            platform = BetUiModel.Platform(ob = BetUiModel.Platform.OB(request.apply {
                // failedMarketIds is set on the caller's request object itself, which is then
                // wrapped in the model.
                failedMarketIds = marketIds
            })),
            wagerItemList = arrayListOf(),
            isWagerComboType = request.seriesOrders.size > 1,
            platformIdentifier = PlatformIdentifier.OB,
            status = "1",
            message = when {
                // A null or empty msg also falls back to the failure text, and this check runs
                // before the exact-match rule.
                TextUtils.isEmpty(response.msg) -> "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"
                else -> message
            },
            response.msg == "盘口失效",
            "",
        )
    }

    override fun transform(request: IPlaceBetRequest, response: IPlaceBetResponse, fromNetwork: Boolean): BetUiModel {
        // A request that is not a PlaceBet fails this cast with a ClassCastException.
        val bet = request as PlaceBetRequest.PlaceBet
        return when (response) {
            is PlaceBetResponse.Success -> transformSuccess(bet, response)
            is PlaceBetResponse.Failed -> transformFailed(bet, response)
            else -> throw IllegalArgumentException("不支持的响应类型: ${response.javaClass.simpleName}")
        }
    }
}
