package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import com.norvonor.runtime.components.network.data.request.HomePageApis
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomePageUiModel(
    val gamePlatformUiModel: GamePlatformUiModel,
) : Parcelable {

    @Parcelize
    data class GamePlatformUiModel(
            val isOBMaintained: Boolean,
            val isFBMaintained: Boolean,
            val gameCategories: List<GameCategory>
    ) : Parcelable {

        @Parcelize
        data class GameCategory(
            val type: Int,
            val gameInfoList: List<GameInfo>
        ) : Parcelable {

            /**
             * hasFavorited is the only var and is part of data-class equals and hashCode, so
             * toggling it changes equality.
             */
            @Parcelize
            data class GameInfo(
                val groupType: String,
                val id: String,
                val userAutoTransferCode: String,
                val spokesmanPicUrl: String,
                val platformIconUrl: String,
                val platformName: String,
                val platformEnglishName: String,
                val isUnderMaintenance: Boolean,
                val isRestrictUserPlayGame: Boolean,
                val showRecommendedMark: Boolean,
                val launchMethod: String? = null,
                val description: String? = null,
                var hasFavorited: Boolean,
                val slotAndChessGameRequestInfo: SlotAndChessGameRequestInfo? = null
            ) : Parcelable {
                /**
                 * Parcelize requires the wrapped request type to be parcelable too.
                 */
                @Parcelize
                data class SlotAndChessGameRequestInfo(
                    val request: HomePageApis.WebMiniGameLaunchRequest,
                ) : Parcelable


                /**
                 * Matches when platformName contains the fixed substring or groupType is exactly
                 * "chess". Both checks are case-sensitive, and one game can pass both isChess and
                 * isSlot.
                 */
                fun isChess() = platformName.contains("棋牌") || groupType == "chess"
                fun isSlot() = platformName.contains("老虎机") || groupType == "slot"
            }
        }

    }
}
