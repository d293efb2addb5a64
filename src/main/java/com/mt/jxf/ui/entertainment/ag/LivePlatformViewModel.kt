/*
 * Loads live-platform game lists and third-party game open URLs through the repository and
 * publishes each result to LiveData that the UI observes. An error while fetching an open URL is
 * sent as a toast event. A helper also stops shimmer placeholders on the rows a RecyclerView
 * currently shows.
 */
package com.mt.jxf.ui.entertainment.ag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.entertainment.EntertainmentRepository
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LivePlatformViewModel @Inject constructor(

    private val repository: EntertainmentRepository

) : BaseUiEventViewModel() {

    /**
     * Writable backing fields; the UI sees them only through the read-only LiveData properties
     * below.
     */
    private val _liveGameList = MutableLiveData<List<GameBean>>()
    private val _liveGameOpenUrl = MutableLiveData<GameOtherLoginResponse>()


    /***=========================================================
     * 其他平台
     * ========================================================**/
    fun getGameOtherPlatformOpenUrl(gameCode: String?) {
        // On success the response replaces the open URL value; on error a toast shows the
        // exception message, or empty text when it has none.
        repository.getGameOtherPlatformOpenUrl(gameCode).execute(
            viewModelScope,
            onSuccess = {
                _liveGameOpenUrl.value = it
            },
            onError = {

                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    val liveGameList: LiveData<List<GameBean>> = _liveGameList

    /**
     * 真人
     */
    val liveGameOpenUrl: LiveData<GameOtherLoginResponse> = _liveGameOpenUrl

    /**
     * 获取游戏列表
     */
    fun getLivePlatformGames(gameCategory: String?) {
        repository.getLivePlatformGames(gameCategory).execute(
            viewModelScope,
            onSuccess = { response ->
                val dataList = response.dataList!!
                dataList.forEach {
                    // Order matters: gameCode must copy the server category before that property
                    // is overwritten.
                    it.apply {
                        // the server's category value is the game code; the category becomes the requested one
                        gameCode = this.gameCategory
                        // The parameter shadows the property, so the bare name is the requested
                        // category. For example, server "X" and request "Y" give gameCode "X" and
                        // gameCategory "Y".
                        this.gameCategory = gameCategory
                    }
                }
                _liveGameList.value = dataList
            }
        )
    }

    /**
     * Only child views currently laid out are visited, not every adapter item; rows without a
     * shimmer view are skipped.
     */
    fun stopAllShimmer(rv: RecyclerView) {
        val childCount = rv.childCount
        for (i in 0 until childCount) {
            val viewByPosition = rv.getChildAt(i)
            val shimmer: ShimmerFrameLayout? = viewByPosition.findViewById(R.id.shimmer)
            shimmer?.stopShimmer()
        }
    }
}
