/*
 * Holds three lazily created containers for market data: all markets, the main play types keyed by
 * BetItemKey, and champion markets. Code fills the mutable m-prefixed fields, and the open
 * properties return those same objects, so subclasses can override what readers see.
 */
package com.welvarix.sport.sdk.core.network.entities.constraints

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

/**
 * 获取足球三大玩法的数据源，以及冠军盘的数据源
 */
open class IMarkets : IKeepInProguard {

    //全部盘口列表
    val mAllMarketsList: MutableList<MarketUiModel> by lazy {
        arrayListOf()
    }

    //三大玩法盘口map
    val mMainMarketsMap: LinkedHashMap<BetItemKey, List<BetItem>> by lazy {
        linkedMapOf<BetItemKey, List<BetItem>>()
    }

    //冠军盘列表
    val mChampionsLeagueMarketsList: MutableList<ChampionsLeagueUiModel> by lazy {
        arrayListOf()
    }

    open val allMarketsList: List<MarketUiModel> get() = mAllMarketsList

    /**
     * Unlike the two list getters, this returns the mutable LinkedHashMap itself, so readers can
     * change it; entries keep insertion order.
     */
    open val mainMarketsMap: LinkedHashMap<BetItemKey, List<BetItem>> get() = mMainMarketsMap


    open val championsLeagueMarketsList: List<ChampionsLeagueUiModel> get() = mChampionsLeagueMarketsList
}
