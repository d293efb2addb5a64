/*
 * Holds the game list and the launch URL for one platform page, each exposed as read-only LiveData
 * backed by a private MutableLiveData. Both fetch methods pass a repository call to execute with
 * viewModelScope and write a value only in the onSuccess callback. The fragment observes these
 * values. stopAllShimmer works directly on a RecyclerView the caller passes in.
 */
package com.mt.jxf.ui.entertainment.chess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.entertainment.EntertainmentRepository
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.event.BaseUiEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 棋牌平台 Fragment ViewModel
 */
@HiltViewModel
class ChessPlatformViewModel @Inject constructor(
    private val repository: EntertainmentRepository
): BaseUiEventViewModel() {

    // 游戏列表LiveData
    private val _chessGameList = MutableLiveData<List<GameBean>>()
    val chessGameList: LiveData<List<GameBean>> = _chessGameList

    // 游戏打开地址LiveData
    private val _chessGameOpenUrl = MutableLiveData<String>()
    val chessGameOpenUrl: LiveData<String> = _chessGameOpenUrl

    /**
     * 获取游戏打开地址
     * @param gameCode 游戏代码
     * @param playMode 游戏模式
     * @param platCode 平台代码
     */
    fun getChessGameOpenUrl(
        gameCode: String?,
        playMode: String?,
        platCode: String?
    ) {
        // Each success sets the URL again, and LiveData notifies active observers even when the
        // string is unchanged.
        repository.getChessGameOpenUrl(gameCode, playMode, platCode).execute(
            viewModelScope,
            onSuccess = {
                _chessGameOpenUrl.value = it
            }
        )
    }

    fun getChessPlatformGames(gameCategory: String?) {
        // The response's dataList replaces the whole list rather than being appended to it.
        repository.getChessPlatformGames(gameCategory).execute(
            viewModelScope,
            onSuccess = {
                _chessGameList.value = it.dataList
            }
        )
    }

    /**
     * Only views currently attached as children are visited; recycled or detached item views keep
     * shimmering, and children without a shimmer view are skipped by the safe call.
     */
    fun stopAllShimmer(rv: RecyclerView) {
        for (i in 0 until rv.childCount) {
            val view = rv.getChildAt(i)
            view.findViewById<ShimmerFrameLayout>(R.id.shimmer)?.stopShimmer()
        }
    }
}
