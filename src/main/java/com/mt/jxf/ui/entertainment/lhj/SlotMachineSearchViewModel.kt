/*
 * Backs the slot game search screen: it keeps a search history, runs searches by game name and
 * requests launch URLs. The history is stored under the key "historyList" in KeyValueUtils and
 * mirrored in LiveData. It is loaded once in init, and each change writes both the storage and the
 * LiveData so they stay aligned. Search results and URLs are published only from successful
 * repository calls.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.entertainment.EntertainmentRepository
import com.mt.jxf.data.model.entertainment.entity.GamesResponse
import com.mt.jxf.event.BaseUiEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SlotMachineSearchViewModel @Inject constructor(
    private val repository: EntertainmentRepository
) : BaseUiEventViewModel() {

    private val _slotMachineGameList = MutableLiveData<GamesResponse>()

    private val _slotMachineGameOpenUrl = MutableLiveData<String?>()
    /**
     * Starts as an empty list rather than null, so observers get a value before anything is
     * loaded.
     */
    private val _historyList: MutableLiveData<List<String>> = MutableLiveData(emptyList())


    init {
        getSearchHistory()
    }

    fun clearAllHistory() {
        _historyList.value = emptyList()
        KeyValueUtils.getCurrent().putList("historyList", emptyList<String>())
    }

    fun deleteHistoryItem(gameName: String) {
        // remove drops only the first equal entry. A name that is not in the list leaves it
        // unchanged, yet storage is still rewritten.
        val updatedList = _historyList.value?.toMutableList() ?: mutableListOf()
        updatedList.remove(gameName)  // 移除选定的历史记录项
        KeyValueUtils.getCurrent().putList("historyList", updatedList)  // 更新 KeyValueUtils 中的存储
        _historyList.value = updatedList  // 更新 LiveData
    }

    fun getGameOpenUrl(
        id: Int?,
        gameId: String?,
        code: String?,
        trdFlag: String?,
        playMode: String?,
        language: String?,
        platform: String
    ) {
        repository.getSlotGameOpenUrl(
            id,
            gameId,
            code,
            trdFlag,
            playMode,
            language,
            platform
        ).execute(
            viewModelScope,
            onSuccess = {
                _slotMachineGameOpenUrl.value = it
            }
        )
    }


    fun getSearchHistory() {
        val list = KeyValueUtils.getCurrent().getList("historyList", String::class.java)
        // A missing or empty stored list leaves the current value untouched, which after init is
        // still the empty list.
        if (!list.isNullOrEmpty()) {
            _historyList.value = list
        }
    }

    val historyList: LiveData<List<String>> = _historyList
    val slotMachineGameList: LiveData<GamesResponse> get() = _slotMachineGameList
    val slotMachineGameOpenUrl: LiveData<String?> = _slotMachineGameOpenUrl


    fun searchGames(gameName: String) {
        val currentList = _historyList.value?.toMutableList()
        if (currentList != null) {
            // New names go to the top, and a repeated name is not moved. For example, history [a,
            // b] becomes [c, a, b] after searching c, but stays [a, b] after searching a. No size
            // limit is applied here.
            if (!currentList.contains(gameName)) {
                // 将新搜索的游戏名称添加到历史列表的顶部
                currentList.add(0, gameName)
                KeyValueUtils.getCurrent().putList("historyList", currentList)
                _historyList.value = currentList
            }
        }

        // The request is sent whether or not the history changed, filtering only by the game name.
        repository.getSlotPlatformGames(gameCName = gameName).execute(
            viewModelScope,
            onSuccess = { gamesResponse ->
                _slotMachineGameList.value = gamesResponse
            }
        )
    }
}
