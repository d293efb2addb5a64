/*
 * Keeps the app-wide list of sports platforms and which one is selected. buildPlatforms turns
 * server game-platform data into DynamicPlatform entries, and setPlatforms stores them.
 * selectPlatform, selectPlatformById and publishCurrentPlatform then post the chosen entry through
 * LiveData. Each of those paths also switches DataManager to FB or OB when a native entry has that
 * gameCode.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

object PlatformStateManager {


    /**
     * id is the key selectPlatformById matches on; entries from buildPlatforms always have null
     * iconData and gameLoginUrl.
     */
    data class DynamicPlatform(
        val id: String,
        val name: String,
        val isNative: Boolean,
        val gameCode: String? = null,
        val platformCode: String? = null,
        val tabName:String? = null,
        val iconData: Map<Int, IconData>? = null,
        val gameLoginUrl: String? = null,
        val gameTitle: String? = null,
        val bgImgOne: String? = null,
        val bgImgTwo: String? = null
    ) {
        data class IconData(
            val homeIcon: String?,
            val name: String?,
            val selectedIcon: String?,
            val unselectedIcon: String?
        )
    }

    private val selectedPlatformLiveData = MutableLiveData<DynamicPlatform>()
    val selectedPlatformData: LiveData<DynamicPlatform> = selectedPlatformLiveData

    /**
     * Set at the same moment as each post, so publishCurrentPlatform can re-send a selection
     * before postValue has delivered it.
     */
    private var currentPlatform: DynamicPlatform? = null
    private var platformList: List<DynamicPlatform> = emptyList()

    /**
     * Reads the LiveData value, which postValue updates only when the main thread runs the posted
     * task, so right after a selection this may still return the previous platform.
     */
    fun getCurrentPlatform(): DynamicPlatform? = selectedPlatformLiveData.value
    fun getPlatformList(): List<DynamicPlatform> = platformList

    /**
     * An out-of-range index is ignored silently; with three platforms, index 3 or -1 changes
     * nothing.
     */
    fun selectPlatform(index: Int) {
        when {
            index in 0 until platformList.size -> {
                val platform = platformList[index]
                selectedPlatformLiveData.postValue(platform)
                currentPlatform = platform

                // Non-native entries and other codes leave DataManager on whatever platform it had
                // before.
                if (platform.isNative && platform.gameCode != null) {
                    when (platform.gameCode) {
                        "FB" -> DataManager.setCurrentPlatform(PlatformIdentifier.FB)
                        "OB" -> DataManager.setCurrentPlatform(PlatformIdentifier.OB)
                        // 其他情况不改变平台
                    }
                }
            }
        }
    }

    /**
     * Unknown ids do nothing; with duplicate ids the first match wins, and indexOf uses data-class
     * equality, so it also finds the first equal entry.
     */
    fun selectPlatformById(platformId: String) {
        val platform = platformList.find { it.id == platformId }
        platform?.let {
            val index = platformList.indexOf(it)
            selectPlatform(index)
        }
    }

    /**
     * Replaces the list but keeps any existing selection, even one not in the new list; the first
     * entry is auto-selected only while nothing has been posted.
     */
    fun setPlatforms(platforms: List<DynamicPlatform>) {
        platformList = platforms
        if (platforms.isNotEmpty() && selectedPlatformLiveData.value == null) {
            val firstPlatform = platforms.first()
            selectedPlatformLiveData.postValue(firstPlatform)
            currentPlatform = firstPlatform

            // 同时设置 DataManager 的平台
            if (firstPlatform.isNative && firstPlatform.gameCode != null) {
                when (firstPlatform.gameCode) {
                    "FB" -> DataManager.setCurrentPlatform(PlatformIdentifier.FB)
                    "OB" -> DataManager.setCurrentPlatform(PlatformIdentifier.OB)
                }
            }
        }
    }

    // 重新发布当前平台
    fun publishCurrentPlatform() {
        // Does nothing until some platform has been selected.
        currentPlatform?.let { platform ->
            selectedPlatformLiveData.postValue(platform)

            // 同时设置 DataManager 的平台
            if (platform.isNative && platform.gameCode != null) {
                when (platform.gameCode) {
                    "FB" -> DataManager.setCurrentPlatform(PlatformIdentifier.FB)
                    "OB" -> DataManager.setCurrentPlatform(PlatformIdentifier.OB)
                }
            }
        }
    }

    /**
     * id falls back from gameCode to gameName to "unknown"; gameCode null and gameName "X" gives
     * id "X". Entries missing both share "unknown", so selectPlatformById reaches only the first
     * of them.
     */
    fun buildPlatforms(finalList: List<HomePageUiModel.SportsPlatformUiModel.SportsPlatform.GamePlatformData>): List<DynamicPlatform> {
        return finalList.map { gamePlatform ->
            DynamicPlatform(
                id = gamePlatform.gameCode ?: gamePlatform.gameName ?: "unknown",
                name = gamePlatform.gameName ?: "未知平台",
                isNative = gamePlatform.isNativeSport,
                gameCode = gamePlatform.gameCode,
                platformCode = gamePlatform.transferCode,
                tabName = gamePlatform.gameName,
                iconData = null,
                gameLoginUrl = null,
                gameTitle = gamePlatform.gameName,
                bgImgOne = gamePlatform.bgImgOne,
                bgImgTwo = gamePlatform.bgImgTwo
            )
        }
    }
}
