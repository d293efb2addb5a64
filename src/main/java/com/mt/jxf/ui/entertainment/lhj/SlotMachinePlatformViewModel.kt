/*
 * Backs a single slot platform screen: it fetches that platform's games for a category with an
 * optional filter, toggles favorites and requests a game's launch URL. Each repository call runs
 * in viewModelScope, and its result is written to LiveData only in the success callback. The
 * collection toggle emits the game id paired with "Y" or "N", so the list can update a single
 * entry.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.entertainment.EntertainmentRepository
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.data.model.entertainment.entity.GamesResponse
import com.mt.jxf.event.BaseUiEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SlotMachinePlatformViewModel @Inject constructor(
    private val repository: EntertainmentRepository
) : BaseUiEventViewModel() {

    private val _slotMachineGameList = MutableLiveData<GamesResponse>()
    private val _slotMachineGameOpenUrl = MutableLiveData<String>()
    private val _otherGameOpenUrl = MutableLiveData<GameOtherLoginResponse>()
    private val _collectStatus = MutableLiveData<Pair<Int, String>>()

    val collectStatus: LiveData<Pair<Int, String>> = _collectStatus

    /**
     * isCollected true means the game is already a favorite, so it is removed and id to "N" is
     * emitted. False adds it and emits id to "Y"; for example, game 7 not yet collected gives 7 to
     * "Y".
     */
    fun changeGameCollectionStatus(id: Int, isCollected: Boolean) {
        if (isCollected) {
            repository.removeGameFromCollection(id).execute(
                viewModelScope,
                onSuccess = {
                    _collectStatus.value = id to "N" // 取消收藏
                }
            )
        } else {

            repository.addGameToCollection(id).execute(
                viewModelScope,
                onSuccess = {
                    _collectStatus.value = id to "Y" // 收藏成功
                }
            )
        }
    }

    fun getGameOpenUrl(
        gameContentType: Int?,
        gameId: String?,
        code: String?,
        trdFlag: String?,
        playMode: String?,
        language: String?,
        platform: String
    ) {
        repository.getSlotGameOpenUrl(
            gameContentType,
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

    val otherGameOpenUrl : LiveData<GameOtherLoginResponse> get() = _otherGameOpenUrl

    val slotMachineGameOpenUrl: LiveData<String> = _slotMachineGameOpenUrl

    val slotMachineGameList: LiveData<GamesResponse> get() = _slotMachineGameList

    /**
     * filterCondition defaults to null, so callers can request a category without a filter. Each
     * successful response replaces the whole GamesResponse rather than appending to it, so the
     * latest completed request wins.
     */
    fun getSlotPlatformGames(gameCategory: String?, filterCondition: Pair<String, String>? = null) {
        repository.getSlotPlatformGames(gameCategory, filterCondition).execute(
            viewModelScope,
            onSuccess = { gamesResponse ->
                _slotMachineGameList.value = gamesResponse
            }
        )
    }



    fun stopAllShimmer(rv: RecyclerView) {
        // Walks only the attached child views, not every adapter item. Rows lacking a view with
        // the id shimmer are skipped by the safe call.
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            child.findViewById<ShimmerFrameLayout>(R.id.shimmer)?.stopShimmer()
        }
    }
}
