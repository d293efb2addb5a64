package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires every nested type, including IconData and GamePlatformData, to be parcelable.
 */
@Parcelize
class HomePageUiModel(
    val sportsPlatformInfo: SportsPlatformUiModel?
) : Parcelable{
    @Parcelize
    data class SportsPlatformUiModel(
        val sportsPlatforms:List<SportsPlatform>
    ) : Parcelable{
        /**
         * Gson reads the snake_case keys named below; natived, nativeSportImgs and objectData use
         * their property names as keys, and any missing key stays null.
         */
        @Parcelize
        data class SportsPlatform(
            val natived: Boolean?,
            @SerializedName("game_code")
            val gameCode: String?,
            @SerializedName("platform_code")
            val platformCode: String?,
            @SerializedName("tab_name")
            val tabName: String?,
            @SerializedName("data_group_sort")
            val dataGroupSort: Boolean?,
            val nativeSportImgs: Map<Int, IconData>?,
            val objectData: List<GamePlatformData>?
        ) : Parcelable
    }
}
