/*
 * Shares collect-state changes between screens: a caller posts a game id with its new collect flag
 * through notifyCollectStatusChanged, and observers of collectStatusChanged receive that pair.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 老虎机游戏页面共享 ViewModel
 */
@HiltViewModel
class SlotMachineSharedViewModel @Inject constructor() : ViewModel() {

    // 收藏状态变化事件
    // Pair<gameId, newCollectFlag>
    private val _collectStatusChanged = MutableLiveData<Pair<Int, String>>()
    val collectStatusChanged: LiveData<Pair<Int, String>> = _collectStatusChanged

    /**
     * 通知收藏状态变化
     */
    fun notifyCollectStatusChanged(gameId: Int, collectFlag: String) {
        // Setting value must happen on the main thread, and an inactive observer receives only the
        // latest pair.
        _collectStatusChanged.value = Pair(gameId, collectFlag)
    }
}
