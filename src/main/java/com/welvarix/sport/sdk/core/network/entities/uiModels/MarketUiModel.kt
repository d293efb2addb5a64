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
    // Text fields are empty except the preset limits and giveRate, which are "-1", and playId,
    // which repeats itemId as text. For example, itemId 7 gives playId "7".
    val odd = Market.Odd(
        platform = Market.Odd.Platform(),
        id = itemId,
        name = "",
        typeName = "",
        type = "",
        presetLimit = "-1",
        marketId = "",
        oddType = -1,
        odd = "",
        row = "",
        hdp = "",
        color = "",
        layout = "",
        isClose = "",
        limit = "",
        inplayLimit = "",
        isHalf = "",
        playId = itemId.toString(),
        yPresetLimit = "-1",
        cornerPresetLimit = "-1",
        yCornerPresetLimit = "-1",
        giveRate = "-1",
        typeNameChange = false,
        layoutId = layoutId,
        isChosen = false,
        position = 0
    )
    // The flag is set after construction and is what marks this odd as a placeholder.
    odd.placeHolder = true
    return odd
}
