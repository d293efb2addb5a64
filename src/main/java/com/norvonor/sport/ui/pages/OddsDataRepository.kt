/*
 * Keeps the bet selections chosen for a combo bet, at most one per event, plus the last seen odds
 * per selection, and reports the selection count to listeners whenever it changes. Callers build
 * an OddModel from a BetItem or Market.Odd, call checkBeforePut, which deselects an odd already
 * chosen, and call putInComboPool only when it returned true. Size listeners sit in a list-page
 * slot, a detail-page slot and a tag-keyed map, and notifyComboSizeChanged calls all of them.
 */
package com.norvonor.sport.ui.pages

import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class OddsDataRepository : IOddsDataStorage {
    var comboSizeListenerOnList: ((Int) -> Unit)? = null
    var comboSizeListenerOnDetail: ((Int) -> Unit)? = null
    /**
     * Registering under an existing tag replaces the earlier listener.
     */
    private val tagComboSizeListeners: MutableMap<String, (Int) -> Unit> = mutableMapOf()

    //選項列表 , 選項 binder
    @JvmField
    var comboPool = linkedMapOf<String, Pair<OddModel, IBetInfoRequest>>()

    //上一次賠率紀錄
    private val previousOddCache by lazy { HashMap<String, Double>() }

    private fun hasEventInComboPool(oddModel: OddModel): Boolean {
        // The pool is keyed by eventId, so each event holds at most one selection.
        return comboPool[oddModel.eventId] != null
    }

    override fun getComboPool(): LinkedHashMap<String, Pair<OddModel, IBetInfoRequest>> = comboPool

    override fun getComboPoolCount(): Int = comboPool.size

    override fun createOddModel(betItem: BetItem): OddModel {
        return OddModel(
            betItem.eventId,
            betItem.oddId,
            betItem.key
        )
    }

    override fun createOddModel(odd: Market.Odd): OddModel {
        return OddModel(
            odd.eventId,
            odd.oddId,
            odd.key
        )
    }

    override fun checkIfOddSelected(oddModel: OddModel): Boolean {
        val matchCombo = comboPool[oddModel.eventId]
        // A different key within the same event counts as not selected.
        return matchCombo != null && oddModel.key == matchCombo.first.key
    }


    override fun checkBeforePut(oddModel: OddModel): Boolean {
        //已選過的選項再點一次即取消
        if (checkIfOddSelected(oddModel)) {
            // Tapping the chosen odd again deselects it, and false tells the caller not to add it
            // back.
            removeFromComboPool(oddModel.eventId)
            return false
        } else return true
    }

    override fun removeFromComboPool(eventId: String) {
        val iterator = comboPool.iterator()

        while (iterator.hasNext()) {
            // Listeners are notified only when an entry was actually removed, so an unknown
            // eventId changes nothing.
            if (iterator.next().key == eventId) {
                iterator.remove()
                notifyComboSizeChanged()
                break
            }
        }
    }

    override fun putInComboPool(betItem: OddModel, request: IBetInfoRequest): Boolean {
        var isEditing = false
        if (hasEventInComboPool(betItem)) {
            // Removing the old entry frees its slot first, so with 10 events chosen a swap within
            // one of them still passes the limit check below.
            comboPool.remove(betItem.eventId)
            isEditing = true
        }

        // A new 11th event is not added: the warning shows and true is returned.
        if (comboPool.size >= 10) {
            ToastAlertManager.showWarn("串关投注最多选择10个")
            return true
        }

        comboPool[betItem.eventId] = Pair(betItem, request)

        // A replacement leaves the count unchanged, so listeners hear only about additions.
        if (!isEditing) {
            notifyComboSizeChanged()
        }

        return isEditing
    }

    override fun observerComboSizeChanged(pageOnMatchDetail: Boolean, action: (Int) -> Unit) {
        if (pageOnMatchDetail) {
            comboSizeListenerOnDetail = action
        } else {
            comboSizeListenerOnList = action
        }
    }

    override fun observerComboSizeChangedWithTag(
        tag: String,
        action: (Int) -> Unit,
    ) {
        tagComboSizeListeners[tag] = action
    }

    fun notifyComboSizeChanged() {
        val size = getComboPoolCount()
        comboSizeListenerOnList?.invoke(size)
        comboSizeListenerOnDetail?.invoke(size)
        tagComboSizeListeners.values.forEach { it.invoke(size) }
    }

    override fun removeComboSizeChangedListener(pageOnMatchDetail: Boolean) {
        if (pageOnMatchDetail) {
            comboSizeListenerOnDetail = null
        } else {
            comboSizeListenerOnList = null
        }
    }

    override fun removeComboSizeChangedListenerWithTag(tag: String) {
        tagComboSizeListeners.remove(tag)
    }

    override fun getPreviousOdd(selectionId: String): Double {
        // 0.0 is returned when no odd has been recorded for this selection.
        return previousOddCache[selectionId] ?: 0.0
    }

    override fun putPreviousOdd(selectionId: String, odd: Double) {
        previousOddCache[selectionId] = odd
    }

    override fun clearPreviousOddCache() {
        previousOddCache.clear()
    }

    override fun clearComboPool() {
        comboPool.clear()
        // This notifies even when the pool was already empty, so listeners still receive 0.
        notifyComboSizeChanged()
    }

    override fun clearAll() {
        // Clearing the pool first lets the current listeners receive the 0 count before they are
        // dropped.
        clearComboPool()
        clearPreviousOddCache()
        comboSizeListenerOnList = null
        comboSizeListenerOnDetail = null
        tagComboSizeListeners.clear()
    }
}
