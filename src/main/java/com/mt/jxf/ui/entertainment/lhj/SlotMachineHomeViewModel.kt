/*
 * Backs the slot machine home screen: it loads games from several platforms at once, toggles
 * favorites and fetches a game's launch URL. Each result comes from the repository and is
 * published to observers through LiveData. Requests run in viewModelScope, so they end when the
 * ViewModel is cleared. Values are set only inside the success callbacks. The favorite toggle
 * reports the game id with "Y" or "N", so the UI can update that one item.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.mt.jxf.R
import com.mt.jxf.core.net.GlobalErrorInterceptor
import com.mt.jxf.core.net.error.ExceptionHandle
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.transformResponse
import com.mt.jxf.data.model.entertainment.EntertainmentRepository
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.event.BaseUiEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SlotMachineHomeViewModel @Inject constructor(
    private val repository: EntertainmentRepository
) : BaseUiEventViewModel() {

    private val _slotMachineGameList = MutableLiveData<List<GameBean>>()
    private val _slotMachineGameOpenUrl = MutableLiveData<String?>()
    private val _collectStatus = MutableLiveData<Pair<Int, String>>()

    val collectStatus: LiveData<Pair<Int, String>> = _collectStatus

    /**
     * isCollected is the current state: true removes the game and false adds it. collectStatus
     * then carries id to "N" or "Y"; for example, game 12 that is already favorited yields 12 to
     * "N".
     */
    fun changeGameCollectionStatus(id: Int, isCollected: Boolean) {
        if (isCollected) {
            repository.removeGameFromCollection(id).execute(
                viewModelScope,
                onSuccess = {
                    _collectStatus.value = id to "N"
                }
            )
        } else {
            repository.addGameToCollection(id).execute(
                viewModelScope,
                onSuccess = {
                    _collectStatus.value = id to "Y"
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


    val slotMachineGameOpenUrl: LiveData<String?> = _slotMachineGameOpenUrl

    val slotMachineGameList: LiveData<List<GameBean>> get() = _slotMachineGameList

    fun getSlotPlatformGames(platCodes: ArrayList<String>) {
        // One request flow per platform code. merge runs them concurrently, and toList waits for
        // all of them, so the combined list is published once rather than per platform. Items
        // follow arrival order, not platCodes order, and an empty platCodes publishes an empty
        // list.
        val flows = platCodes.map {
            repository.getSlotPlatformGames(it).transformResponse()
        }

        val flow = flows.merge()

        viewModelScope.launch {
            // If any request throws, catch reports it and ends the flow. toList then returns only
            // the items emitted before that point, and that partial list is still published.
            flow.catch {
                val error = ExceptionHandle.handleException(it)
                GlobalErrorInterceptor.handleError(error!!)
            }.toList().flatMap {
                it.getDataList()
            }.let { list ->
                _slotMachineGameList.value = list
            }
        }
    }

    fun stopAllShimmer(rv: RecyclerView) {
        // Only the child views currently attached to the RecyclerView are visited. Rows without a
        // view with the id shimmer are skipped by the safe call.
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            child.findViewById<ShimmerFrameLayout>(R.id.shimmer)?.stopShimmer()
        }
    }
}
