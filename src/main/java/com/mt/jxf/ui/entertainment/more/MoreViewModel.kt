/*
 * Turns a flat list of game platforms into the ordered rows and tab data for a game hall screen,
 * and publishes them as one immutable UI state. Calling updateGameCategories rebuilds everything
 * from scratch, and collectors of uiState receive the new snapshot as a single value.
 */
package com.mt.jxf.ui.entertainment.more

import android.util.SparseIntArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mt.jxf.data.model.accountcenter.home.entity.HomeGamePlatformEntity
import com.mt.jxf.data.model.entertainment.EntertainmentRepository
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.event.BaseUiEventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val repository: EntertainmentRepository
) : BaseUiEventViewModel() {

    /**
     * Only updateGameCategories writes this; each call replaces the whole state, so the titles,
     * rows and positions stay consistent with each other.
     */
    private val _uiState = MutableStateFlow(GameHallUiState())
    val uiState: StateFlow<GameHallUiState> = _uiState.asStateFlow()

    /**
     * 按固定分类顺序把平台列表整理成展示项，
     * 并记录每个分类标题在列表中的位置
     */
    fun updateGameCategories(allPlatforms: List<HomeGamePlatformEntity>) {
        // Fixed display order. Platforms whose groupName matches none of these four are dropped.
        val categoryOrder = listOf("体育", "电竞", "捕鱼", "彩票")
        val items = mutableListOf<GameHallItem>()
        val categories = mutableListOf<String>()
        // Keys are indexes into categoryOrder, not tab indexes, so they can skip. For example,
        // with no 体育 platforms but some 电竞 ones, the key is 1, 电竞 is at tab 0, and its header sits
        // at row 0.
        val positions = SparseIntArray()

        categoryOrder.forEachIndexed { index, category ->
            val platforms = allPlatforms.filter { it.groupName == category }
            // Empty categories get neither a tab title nor a header row.
            if (platforms.isNotEmpty()) {
                categories.add(category)
                // Records the header's row index before adding it, so the value points at the
                // header itself.
                positions.put(index, items.size)

                // The header's groupCode comes from the first matching platform; null becomes an
                // empty string.
                items.add(
                    GameHallItem.CategoryHeader(
                        category,
                        platforms.first().groupCode ?: "",
                        index
                    )
                )

                // 捕鱼
                if (category == "捕鱼") {
                    // All fish platforms are packed into a single group row after the header,
                    // rather than one row each.
                    val fishGames = platforms.map {
                        GameHallItem.GamePlatform(
                            gameName = it.gameName ?: "",
                            gameCode = it.gameCode ?: "",
                            bgImgOne = it.bgImgOne,
                            transferCode = it.transferCode,
                            groupName = category,
                            groupCode = it.groupCode ?: "",
                            groupIndex = index
                        )
                    }

                    items.add(
                        GameHallItem.FishModuleGroup(
                            platforms = fishGames,
                            groupName = category,
                            groupCode = platforms.first().groupCode ?: "",
                            groupIndex = index
                        )
                    )
                } else if (category == "体育") {
                    val sportPlatforms = platforms.filter {
                        it.gameCode != "IM" && it.gameCode != "NEWIM"
                    }

                    val imPlatform = platforms.firstOrNull {
                        it.gameCode == "IM" || it.gameCode == "NEWIM"
                    }

                    if (platforms.isNotEmpty()) {
                        // Every sport platform gets a random onlineCount from 8000 to 12000
                        // inclusive. The number is drawn again on each call, so it changes
                        // whenever the list is rebuilt.
                        val sportGames = platforms.map {
                            GameHallItem.GamePlatform(
                                gameName = it.gameName ?: "",
                                gameCode = it.gameCode ?: "",
                                bgImgOne = it.bgImgOne,
                                transferCode = it.transferCode,
                                groupName = category,
                                groupCode = it.groupCode ?: "",
                                groupIndex = index,
                                onlineCount = (8000..12000).random()
                            )
                        }

                        // As with fish, the sport platforms form one group row following their
                        // header.
                        items.add(
                            GameHallItem.SportModuleGroup(
                                platforms = sportGames,
                                groupName = category,
                                groupCode = platforms.first().groupCode ?: "",
                                groupIndex = index
                            )
                        )
                    }

                } else {
                    // 其他分类
                    platforms.forEach {
                        // In the remaining categories each platform becomes its own row directly
                        // under the header, keeping the input order.
                        items.add(
                            GameHallItem.GamePlatform(
                                gameName = it.gameName ?: "",
                                gameCode = it.gameCode ?: "",
                                bgImgOne = it.bgImgOne,
                                transferCode = it.transferCode,
                                groupName = category,
                                groupCode = it.groupCode ?: "",
                                groupIndex = index
                            )
                        )
                    }
                }
            }
        }



        // The state is assigned once, after the loop, so observers never see a half-built list.
        _uiState.value = GameHallUiState(
            gameHallItems = items,
            tabTitles = categories,
            positionMap = positions
        )
    }

    private val _gameOpenUrl = MutableLiveData<GameOtherLoginResponse>()
    /**
     * Exposes the mutable holder read-only, so observers get whatever response is posted to
     * _gameOpenUrl.
     */
    val gameOpenUrl: LiveData<GameOtherLoginResponse> get() = _gameOpenUrl
}
