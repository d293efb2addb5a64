/*
 * Turns a sport event's IM-platform odds into wager selection records for a bet request. Two
 * builders fill the same WagerSelectionInfo from the event's EventUiModel plus the selection's IM
 * identifiers: one on the instance takes a Market.Odd, and one on the companion takes a BetItem.
 * BetInfo wraps a list of these selections with a wager type and a nearest-handicap flag. Each
 * selection also carries display-only transient fields. Its accessor methods turn raw values into
 * display strings, catching any exception and falling back to an empty string, "0" or 0.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.request

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.utils.toLimitText
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

/**
 * Holds no state; callers create an instance only to reach the odd-based builder.
 */
class BetInfoRequest {
    /**
     * Requires odd.platform.im to be set, because the !! throws NullPointerException otherwise,
     * before any field is read. eventId and refid are converted with toLong, so those IM values
     * must be convertible.
     */
    fun createWagerSelectionInfo(uiModel: EventUiModel, odd: Market.Odd, oddType: Int): BetInfo.WagerSelectionInfo {
        val im: Market.Odd.Platform.IM = odd.platform.im!!
        return BetInfo.WagerSelectionInfo(
            sportId = uiModel.sportId,
            eventId = im.eid.toLong(),
            betTypeId = odd.betTypeId,
            periodId = im.pid,
            oddsType = oddType,
            marketlineId = im.mlid,
            refid = im.refid.toLong(),
            wagerSelectionId = im.wsid,
            betTypeSelectionId = im.btsid,
            odds = odd.odd.toDouble(),
            handicap = odd.handicap,
            specifiers = im.spf,
            matchday = im.md,
            sessionId = im.sid,
            outrightTeamId = im.ortid,
            marketType = uiModel.marketType,
            betOn = when (odd.betTypeId) {
                // Type 1 shows team and line joined by a space, e.g. betTeam "Home" and betOn
                // "-0.5" give "Home -0.5". Types 3 and 4 show only the team, and type 2 and every
                // other type show betOn alone.
                1 -> "${odd.betTeam} ${odd.betOn}"
                2 -> odd.betOn
                3, 4 -> odd.betTeam
                else -> odd.betOn
            },
            betTypeName = odd.betTypeName,
            betTeam = odd.betTeam,
            leagueName = uiModel.leagueName,
            homeTeamName = uiModel.homeTeamName,
            awayTeamName = uiModel.awayTeamName,
            key = odd.key,
            canComboSelection = odd.canComboSelection,
            subHandicap = im.isSubHandicap,
            oddsStatus = odd.oddsStatus
        )
    }

    companion object {
        /**
         * Tolerates a missing IM block: each IM-derived id then becomes 0 or 0L, and specifiers
         * becomes "0". eventId falls back to the event's own eventId when subEventOrEventId is
         * null, and missing odds become 0.0.
         */
        fun createWagerSelectionInfo(uiModel: EventUiModel, betItem: BetItem, oddType: Int): BetInfo.WagerSelectionInfo {
            // A bet item's selection text is its selectionName and its team is its eventName; the
            // raw handicap rides in subHandicap. BetItem carries no outright team id.
            return BetInfo.WagerSelectionInfo(
                sportId = uiModel.sportId,
                eventId = betItem.platform.im?.subEventOrEventId?.toLong() ?: uiModel.eventId.toLong(),
                betTypeId = betItem.betTypeId,
                periodId = betItem.platform.im?.periodId ?: 0,
                oddsType = oddType,
                marketlineId = betItem.platform.im?.marketLineId ?: 0L,
                refid = betItem.platform.im?.wagerId ?: 0L,
                wagerSelectionId = betItem.platform.im?.wagerSelectionId ?: 0L,
                betTypeSelectionId = betItem.platform.im?.betId ?: 0,
                odds = betItem.odds?.toDouble()?: 0.0,
                handicap = betItem.subHandicap,
                specifiers = betItem.platform.im?.extraPara ?: "0",
                matchday = betItem.platform.im?.eventDate ?: 0,
                sessionId = betItem.platform.im?.season ?: 0,
                outrightTeamId = 0,
                marketType = betItem.marketType,
                betOn = when (betItem.betTypeId) {
                    // Unlike the odd-based builder, type 1 here joins the team with the display
                    // `handicap`, while the request field takes the raw handicap.
                    1 -> "${betItem.eventName} ${betItem.handicap}"
                    2 -> betItem.selectionName
                    3, 4 -> betItem.eventName
                    else -> betItem.selectionName
                },
                betTypeName = betItem.betTypeName,
                betTeam = betItem.eventName,
                leagueName = uiModel.leagueName,
                homeTeamName = uiModel.homeTeamName,
                awayTeamName = uiModel.awayTeamName,
                key = betItem.key,
                canComboSelection = betItem.openParlay,
                subHandicap = betItem.subEventSelection,
                oddsStatus = betItem.oddsStatus
            )
        }
    }

    /**
     * Implements Serializable so the whole request can be passed as one object;
     * wagerSelectionInfos is the list the builders' results go into.
     */
    data class BetInfo(
        var wagerType: Int = 1, //默认 1 单式
        var wagerSelectionInfos: List<WagerSelectionInfo>, //投注信息
        var returnNearestHandicap: Boolean? = null //是否请求最新盘口
    ) : Serializable, IBetInfoRequest{
        data class WagerSelectionInfo(
            var sportId: Int, //sportId
            var eventId: Long, //eid
            var betTypeId: Int, //玩法
            var periodId: Int, //pid
            var oddsType: Int = 3, //赔率类型
            var marketlineId: Number, //盘口
            var refid: Long, //赔率ID
            var wagerSelectionId: Long, //wsId
            var betTypeSelectionId: Number, //btsid
            var odds: Double, //赔率
            var handicap: String? = "0", //盘口
            var specifiers: String? = "", //特定投注
            var matchday: Number? = 0, //md
            var outrightTeamId: Number, //ortid
            var sessionId: Number = 0,//sid

            @Transient var marketType: Int, //手动添加用到， 下单去掉此参数
            @Transient private var betTypeName: String? = "", //手动添加用到， 下单去掉此参数， 玩法名称
            @Transient var betOn: String? = "", //手动添加用到， 下单去掉此参数， 投注
            @Transient private var betTeam: String? = "", //手动添加用到， 下单去掉此参数， 投注队伍
            @Transient private var leagueName: String? = "", //手动添加用到， 下单去掉此参数， 联赛
            @Transient private var homeTeamName: String? = "", //手动添加用到， 下单去掉此参数， 主队
            @Transient private var awayTeamName: String? = "", //手动添加用到， 下单去掉此参数， 客队
            @Transient private var bhk: String? = null,
            @Transient val key: String? = null,
            @Transient var subHandicap: Boolean = false,// 判断当前盘口是否是副盘口的标识
            @Transient  val canComboSelection: Boolean,
            @Transient var oddsStatus: OddsChangeStatus = OddsChangeStatus.NORMAL
        ) : Serializable {
            // Each accessor here reads its property inside try/catch, prints the stack trace on
            // failure and returns a fixed fallback.
            fun eventId() = try {
                eventId.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // Uses wagerSelectionId as the odd id; refid is returned only if stringifying that
            // throws.
            fun oddId() = try {
                wagerSelectionId.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                refid.toString()
            }

            // Maps the integer market type code to a name through the IM entry of MarketType; a
            // code that makes that lookup throw yields "".
            fun marketType() = try {
                MarketType.IM.getMarketTypeName(marketType)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            fun betTypeId() = try {
                betTypeId
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            fun betTypeName(): String = try {
                betTypeName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // Returns "" for null or empty text, otherwise the trimmed text, shortened to
            // limitLength only for handicap and over/under labels.
            fun betOn(limitLength: Int = 13): String {
                if (betOn.isNullOrEmpty()) {
                    return ""
                }

                return try {
                    var bo = betOn!!.trim()
                    //让球、大/小：不含“总”和“&”时截断；总分、总局数的大/小也截断，其余保持原样
                    if (bo.contains("让") || bo.contains("大/小")) {
                        if (!bo.contains("总") && !bo.contains("&")) {
                            bo = toLimitText(bo, limitLength)
                        } else if (bo.contains("总分:大/小") || bo.contains("总分:滚球大/小") || bo.contains("总局数:大/小") || bo.contains("总局数:滚球大/小")) {
                            bo = toLimitText(bo, limitLength)
                        }
                    }
                    bo
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure the text is still limited, but with twice the limit, 26 for the
                    // default 13.
                    toLimitText(betOn!!.trim(), limitLength * 2)
                }
            }

            // betTypeSelectionId is a Number, so Int or Long input is narrowed with toInt; 0 is
            // returned if that throws.
            fun betTypeSelectionId() = try {
                betTypeSelectionId.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            fun betTeam(): String = try {
                betTeam ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            fun leagueName() = try {
                leagueName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            fun homeTeamName() = try {
                homeTeamName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            fun awayTeamName() = try {
                awayTeamName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // Treats null, empty and exactly "0.0" as "0"; other spellings such as "0.00" pass
            // through unchanged.
            fun handicap(): String = try {
                if (handicap.isNullOrEmpty() || handicap == "0.0" ){
                    "0"
                }else{
                    handicap!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }

            // Formats the Double odds with toStringWithTwoDigits, returning "" if that throws.
            fun odd(): String = try {
                (odds).toStringWithTwoDigits()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            fun oddsType() = oddsType

            // The odd-based builder sets this from im.isSubHandicap, and the bet-item builder sets
            // it from subEventSelection.
            fun isSubHandicap() = subHandicap

        }
    }
}
