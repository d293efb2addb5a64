/*
 * Builds fixed, ordered lists of market category entries, one list per platform. Each entry is
 * made of the passed platform identifier, a Chinese display label, a short code string and an
 * integer. The three builders share no state, and each call fills a new ArrayList and returns it
 * as a read-only List. Every list begins with an entry that has an empty code and the integer 0.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

/**
 * Codes here are a pipe followed by one character. The integers run without gaps from 0 to 17 in
 * insertion order, and only the last entry breaks that run.
 */
fun generateBTIMarketHandicapGroupCategoryList(platformIdentifier: PlatformIdentifier): List<MarketUiModel> {
    val list: MutableList<MarketUiModel> = ArrayList()
    list.add(MarketUiModel(platformIdentifier, "所有盘口", "", 0))
    list.add(MarketUiModel(platformIdentifier, "主要", "|z", 1))
    list.add(MarketUiModel(platformIdentifier, "进球", "|4", 2))
    list.add(MarketUiModel(platformIdentifier, "快速投注", "|6", 3))
    list.add(MarketUiModel(platformIdentifier, "时段", "|9", 4))
    list.add(MarketUiModel(platformIdentifier, "球员", "|1", 5))
    list.add(MarketUiModel(platformIdentifier, "角球", "|5", 6))
    list.add(MarketUiModel(platformIdentifier, "罚牌", "|8", 7))
    list.add(MarketUiModel(platformIdentifier, "半场", "|2", 8))
    list.add(MarketUiModel(platformIdentifier, "节", "|3", 9))
    list.add(MarketUiModel(platformIdentifier, "盘", "|p", 10))
    list.add(MarketUiModel(platformIdentifier, "局", "|j", 11))
    list.add(MarketUiModel(platformIdentifier, "首先获得", "|a", 12))
    list.add(MarketUiModel(platformIdentifier, "特殊投注", "|7", 13))

    list.add(MarketUiModel(platformIdentifier, "加时", "|b", 14))

    list.add(MarketUiModel(platformIdentifier, "点球", "|c", 15))
    list.add(MarketUiModel(platformIdentifier, "得分", "|f", 16))
    list.add(MarketUiModel(platformIdentifier, "联赛盘口", "|d", 17))

    // This final entry has a multi-character code and the integer 100, which leaves a gap after
    // 17. It must stay last to keep the list's order.
    list.add(MarketUiModel(platformIdentifier, "其他", "|others", 100))
    return list
}

/**
 * Unlike the other two builders, codes here carry no pipe prefix, and several are longer than one
 * character, such as "cs", "set" or "1st". The integers run without gaps from 0 to 18, and nothing
 * uses 100.
 */
fun generateFBMarketHandicapGroupCategoryList(platformIdentifier: PlatformIdentifier): List<MarketUiModel> {
    val list: MutableList<MarketUiModel> = ArrayList()
    list.add(MarketUiModel(platformIdentifier, "所有盘口", "", 0))
    list.add(MarketUiModel(platformIdentifier, "热门", "p", 1))
    list.add(MarketUiModel(platformIdentifier, "让球 & 大/小", "h", 2))
    list.add(MarketUiModel(platformIdentifier, "进球", "s", 3))
    list.add(MarketUiModel(platformIdentifier, "半场", "f", 4))
    list.add(MarketUiModel(platformIdentifier, "角球", "c", 5))
    list.add(MarketUiModel(platformIdentifier, "特殊投注", "i", 6))
    list.add(MarketUiModel(platformIdentifier, "波胆", "cs", 7))
    list.add(MarketUiModel(platformIdentifier, "罚牌", "b", 8))
    list.add(MarketUiModel(platformIdentifier, "其它", "o", 9))
    list.add(MarketUiModel(platformIdentifier, "节", "q", 10))
    list.add(MarketUiModel(platformIdentifier, "15分钟", "t", 11))
    list.add(MarketUiModel(platformIdentifier, "赛局", "j", 12))
    list.add(MarketUiModel(platformIdentifier, "赛盘", "set", 13))
    list.add(MarketUiModel(platformIdentifier, "准确前二", "z", 14))
    list.add(MarketUiModel(platformIdentifier, "点球大战", "ps", 15))
    list.add(MarketUiModel(platformIdentifier, "晋级球队", "pro", 16))
    list.add(MarketUiModel(platformIdentifier, "赢得冠军", "1st", 17))
    list.add(MarketUiModel(platformIdentifier, "赢得季军", "3rd", 18))
    return list
}

/**
 * Codes again start with a pipe. The integers run from 0 to 8 and then jump to 99 and 100 for the
 * last two entries, so the integer cannot serve as a list index.
 */
fun generateIMMarketHandicapGroupCategoryList(platformIdentifier: PlatformIdentifier): List<MarketUiModel> {
    val list: MutableList<MarketUiModel> = ArrayList()
    list.add(MarketUiModel(platformIdentifier, "所有盘口", "", 0))
    list.add(MarketUiModel(platformIdentifier, "让球&大/小", "|h", 1))
    list.add(MarketUiModel(platformIdentifier, "波胆", "|d", 2))
    list.add(MarketUiModel(platformIdentifier, "角球", "|c", 3))
    list.add(MarketUiModel(platformIdentifier, "进球", "|s", 4))
    list.add(MarketUiModel(platformIdentifier, "全场", "|1", 5))
    list.add(MarketUiModel(platformIdentifier, "半场", "|2", 6))
    list.add(MarketUiModel(platformIdentifier, "节", "|3", 7))
    list.add(MarketUiModel(platformIdentifier, "时段", "|m", 8))
    list.add(MarketUiModel(platformIdentifier, "特殊投注", "|l", 99))
    list.add(MarketUiModel(platformIdentifier, "其他", "|o", 100))
    return list
}
