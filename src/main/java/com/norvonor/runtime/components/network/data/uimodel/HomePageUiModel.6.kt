package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills this class by reflection, so blackLists and config can still be null at runtime when
 * their keys are missing, despite their non-null types. Only recommends is declared nullable.
 */
@Parcelize
class HomePageUiModel(

    @SerializedName("blacklists")
    val blackLists: List<BlackListUiModel>,

    @SerializedName("config")
    val config: ConfigUiModel,

    @SerializedName("recommends")
    val recommends: RecommendsUiModel?,

    ) : Parcelable {

    /**
     * 体育和平台数据
     */
    @Parcelize
    data class SportsPlatformUiModel(
        @SerializedName("sports_platform") val sportsPlatforms: List<SportsPlatform>,
    ) : Parcelable {

        /**
         * Only game_code is renamed. The other properties are read from JSON keys that match their
         * Kotlin names exactly. Every field is nullable, so callers must handle any of them being
         * absent.
         */
        @Parcelize
        data class SportsPlatform(
            val isShow: Boolean?,
            @SerializedName("game_code") val gameCode: String?,
            val platformName: String?,
            val platformCode: String?,
            val isMaintain: Boolean?,
            val iconData: Map<Int, IconData>?,
            val gamePlatformData: List<GamePlatformData>?
        ) : Parcelable {

            /**
             * 游戏平台数据
             * @param groupCode String?
             * @param groupName String?
             * @param app String?
             * @param bgImg String?
             * @param index String?
             * @param gameCode String?
             * @param isChessInline Boolean?
             * @param gameName String?
             * @param isSlotInline Boolean?
             * @param transferCode String?
             * @param isNativeSport Boolean 是否原生体育
             */
            @Parcelize
            data class GamePlatformData(
                val groupCode: String?,
                val groupName: String?,
                val app: String?,
                val bgImg: String?,
                val index: String?,
                val gameCode: String?,
                val isChessInline: Boolean?,
                val gameName: String?,
                val isSlotInline: Boolean?,
                val transferCode: String?,
                val isNativeSport: Boolean = false,
                val bgImgOne: String? = null,
                val bgImgTwo: String? = null
            ) : Parcelable

            /**
             * All four fields are nullable, so any icon URL or name can be missing.
             */
            @Parcelize
            data class IconData(
                val homeIcon: String?,
                val name: String?,
                val selectedIcon: String?,
                val unselectedIcon: String?
            ) : Parcelable
        }
    }

}
