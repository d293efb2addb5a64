/*
 * Contract for a store of selected odds: a combo pool held in a LinkedHashMap of string keys to
 * pairs of OddModel and bet-info request, a cache of previous odd values by selection id, and
 * combo-size listeners registered either by a match-detail flag or by a tag.
 */
package com.norvonor.sport.ui.pages

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import kotlin.Pair

interface IOddsDataStorage {
    fun getComboPoolCount(): Int

    fun getComboPool(): LinkedHashMap<String, Pair<OddModel, IBetInfoRequest>>
    fun putInComboPool(betItem: OddModel, request: IBetInfoRequest): Boolean
    fun clearComboPool()
    fun clearAll()
    fun removeFromComboPool(eventId: String)
    fun checkIfOddSelected(oddModel: OddModel): Boolean
    fun checkBeforePut(oddModel: OddModel): Boolean

    fun putPreviousOdd(selectionId: String, odd: Double)
    fun getPreviousOdd(selectionId: String): Double
    fun clearPreviousOddCache()


    fun observerComboSizeChanged(pageOnMatchDetail: Boolean = false, action: (Int) -> Unit)
    fun observerComboSizeChangedWithTag(tag: String, action: (Int) -> Unit)
    /**
     * A call without arguments passes true here, while registering without arguments passes false.
     */
    fun removeComboSizeChangedListener(pageOnMatchDetail: Boolean = true)
    fun removeComboSizeChangedListenerWithTag(tag: String)

    fun createOddModel(betItem: BetItem): OddModel
    fun createOddModel(odd: Market.Odd): OddModel

}
