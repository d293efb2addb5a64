@file:JvmName("MarketUiModelKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import java.io.Serializable

/**
 *  盘口model
 *
 * @param platformIdentifier 更新来源
 * @param title 盘口名称
 * @param type 盘口id
 * @param sortId 盘口类型
 * @param marketList 盘口数据
 */
data class MarketUiModel(
    override var platformIdentifier: PlatformIdentifier,
    var title: String,
    var type: String,
    val sortId: Int,
    var marketList: MutableList<Market> = mutableListOf()
) : Serializable, BaseUiModel

/**
 * 生成占位用的赔率项
 */
fun placeHolderOdd(layoutId: RecyclerViewLayoutStyle, itemId: Int): Market.Odd {
    // Text fields are empty except titleId, odd, displayOdd, leagueId and eventId, which are "-1"
    // (so the odd reads as locked), and oddId, which repeats itemId as text. For example, itemId 7
    // gives oddId "7".
    val odd = Market.Odd(
        platform = Market.Odd.Platform(),
        recyclerViewItemId = itemId.toLong(),
        key = "",
        handicapId = "",
        level = "",
        titleId = "-1",
        betTypeName = "",
        betTypeId = -1,
        betOn = "",
        betOnFilterTeamName = "",
        betTeam = "",
        homeTeamScore = "",
        awayTeamScore = "",
        homeTeamName = "",
        awayTeamName = "",
        handicap = "",
        handicapValue = "",
        oddId = itemId.toString(),
        odd = "-1",
        displayOdd = "-1",
        leagueId = "-1",
        eventId = "-1",
        canComboSelection = false,
        recyclerViewLayoutStyle = layoutId,
        fromNetwork = false,
        itemPosition = 0
    )
    // The flag is set after construction and is what marks this odd as a placeholder.
    odd.placeHolder = true
    return odd
}
