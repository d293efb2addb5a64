/*
 * Holds one wager selection as a parcelable, serializable record and turns its fields into display
 * text. The participant list is read by position: entries 0 and 1 are the side names, 2 and 3 the
 * live or settlement score, and 4 and 5 the score at bet time. Each score string method first
 * calls its matching show check, so list indexing happens only once both entries exist and are
 * non-empty. createFooter copies the record into a footer row for a group.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import java.io.Serializable
import kotlin.jvm.JvmOverloads
import kotlinx.parcelize.Parcelize

@Parcelize
data class WagerItem  (
    var wagerId: String,
    var eventId: String,
    var eventName: String,
    var leagueName: String,
    var leagueId: String?,
    var leagueLogo: String? = "",
    var wagerItemSettlementStatus: String = "",
    var orderStatus: String = "",
    var wagerItemCancelReason: String = "",
    var participant: List<String> = mutableListOf(),
    var liveTime: String,
    var isLive: Boolean,
    var timePart: String,
    var handicap: String,
    var betOn: String,
    var betType: String,
    var betTypeId: String,
    var odds: String,
    var eventDateTime: String,
    var sportId:String = "",
    var sportName:String = "",
    var marketType : String,
    var oddsType : String,
    var isComboSelection: Boolean, //是否為複式贏取彩金投注
    var isSettled : Boolean, // 是否結算
    var isFooter: Boolean = false,
    var groupPosition: Int,
    var itemPosition: Int,
    var totalWagerItemCount: Int
) : Serializable, Parcelable
{
    // Copies every field except three: isFooter is forced to true, itemPosition is fixed at 2, and
    // groupPosition and totalWagerItemCount come from the arguments. The participant list
    // reference is shared with the source item.
    fun createFooter(groupPosition: Int, totalWagerItemCount: Int): WagerItem {
        return WagerItem(
            wagerId = wagerId,
            eventId = eventId,
            eventName = eventName,
            leagueName = leagueName,
            leagueId = leagueId,
            leagueLogo = leagueLogo,
            wagerItemSettlementStatus = wagerItemSettlementStatus,
            orderStatus = orderStatus,
            wagerItemCancelReason = wagerItemCancelReason,
            participant = participant,
            liveTime = liveTime,
            isLive = isLive,
            timePart = timePart,
            handicap = handicap,
            betOn = betOn,
            betType = betType,
            betTypeId = betTypeId,
            odds = odds,
            eventDateTime = eventDateTime,
            sportId = sportId,
            sportName = sportName,
            marketType = marketType,
            oddsType = oddsType,
            isComboSelection = isComboSelection,
            isSettled = isSettled,
            isFooter = true,
            groupPosition = groupPosition,
            itemPosition = 2,
            totalWagerItemCount = totalWagerItemCount
        )
    }

    // These are declared in the class body, not the constructor. That leaves them out of equals,
    // hashCode and copy, and Parcelize does not write them. A restored item therefore starts again
    // with these initial values.
    val expandedStatus: ObservableField<String> = ObservableField("展开")
    val expandedRotationStatus = ObservableFloat(180F)

    @JvmOverloads
    fun getBetScoresString(prefixStr:String = "下注比分:" , separator: String = "-"): String{
        // For participant ["A","B","","","2","1"] with the defaults, this returns the prefix
        // followed by "2-1". When showBetScores is false it returns an empty string.
        return if(showBetScores()) { prefixStr + participant.get(4)+ separator + participant.get(5) } else {""}
    }

    @JvmOverloads
    fun getLiveScoresString(prefixStr:String = "当前比分:" , separator: String = "-"): String{
        return if(showLiveScores()) { prefixStr + participant.get(2)+ separator + participant.get(3) } else {""}
    }

    @JvmOverloads
    fun getSettleScoresString(prefixStr:String = "结算比分:" , separator: String = "-"): String{
        return if(showSettleScores()) { prefixStr + participant.get(2)+ separator + participant.get(3) } else {""}
    }

    fun getMatchInfo(): String{
        // For ["A","B","","","2","1"] this gives "A v B(2-1)". For ["A","B"] it gives "A v B", for
        // ["A"] just "A", and for an empty list "".
        return if(participant.size >= 6 && participant.get(4).length > 0 && participant.get(5).length > 0){ participant.get(0) + " v " +  participant.get(1) + "(" + participant.get(4)+"-"+ participant.get(5) + ")"
        } else if (participant.size >= 2) {
            participant.get(0) + " v " +  participant.get(1)
        } else if (participant.size >= 1) {
            participant.get(0)
        }else "" }

    fun isMatchOver(): Boolean{ return "比赛结束" == timePart }

    fun showBetScores(): Boolean{
        // getOrNull returns false for lists shorter than six entries instead of throwing.
        return if(participant.getOrNull(4)?.length?:0 > 0 && participant.getOrNull(5)?.length ?:0 > 0) true else false }

    fun showLiveScores(): Boolean{
        // Unlike showSettleScores, this also needs the item to be live and timePart to differ from
        // the match-over label.
        return if(isLive && !isMatchOver() && participant.getOrNull(2)?.length?:0 > 0 && participant.getOrNull(3)?.length ?:0 > 0) true else false }

    fun showSettleScores(): Boolean{
        return if(participant.getOrNull(2)?.length?:0 > 0 && participant.getOrNull(3)?.length ?:0 > 0) true else false }

}
