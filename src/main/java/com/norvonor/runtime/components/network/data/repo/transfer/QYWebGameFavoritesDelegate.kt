/*
 * Builds a HomePageUiModel from a favorites response that may be null. Slot and chess games are
 * merged into one list of GameInfo entries, and platforms are appended after them. Each slot or
 * chess entry carries a launch request prebuilt by HomePageApis.createWebMiniGameLaunchRequest.
 * Platform entries carry no launch request.
 */
package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYWebGameFavoriteResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

/**
 * fromNetwork is only passed through to the model. A null receiver sets webGameFavoritesUiModel to
 * null.
 */
fun QYWebGameFavoriteResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {

    return HomePageUiModel(fromNetwork = fromNetwork).apply {
        // Null slot, chess or platform lists count as empty. A non-null response with all three
        // lists null therefore still gives a WebGameFavoritesUiModel, holding an empty list rather
        // than null.
        this.webGameFavoritesUiModel = this@transform2HomePageUiModel?.run {

            // Each favorite game is tagged with its game type ("slot" or "chess")
            val slotAndUiGameInfoList = listOf(
                slotList.orEmpty().map { it to "slot" },
                chessList.orEmpty().map { it to "chess" }
            )
                .flatten()
                .map { (favoritesGame, score) ->
                    HomePageUiModel.GamePlatformUiModel.GameCategory.GameInfo(
                        score,
                        favoritesGame.id.toString(),
                        favoritesGame.transferCode.orEmpty(),
                        favoritesGame.imageUrl.orEmpty(),
                        "",
                        favoritesGame.gameCName.orEmpty(),
                        favoritesGame.gameCategoryName.orEmpty(),
                        favoritesGame.gameStatus == "3",//是否维护,
                        false,
                        favoritesGame.recommendFlag == "Y",//是否热门
                        favoritesGame.openMode,
                        null,
                        hasFavorited = favoritesGame.collectFlag == "Y",
                        slotAndChessGameRequestInfo = HomePageUiModel.GamePlatformUiModel.GameCategory.GameInfo.SlotAndChessGameRequestInfo(
                            request = HomePageApis.createWebMiniGameLaunchRequest(
                                favoritesGame.id.toString(),
                                favoritesGame.gameId.orEmpty(),
                                favoritesGame.gameCode.orEmpty(),
                                favoritesGame.trdFlag.orEmpty(),
                                favoritesGame.gameLanguage.orEmpty(),
                                favoritesGame.openMode.orEmpty(),
                                favoritesGame.gameCategory.orEmpty()
                            )
                        )
                    )
                }

            // Every platform entry gets the literal "platform" where game entries get their type
            // tag, and gameCode where games use their id. The maintenance, restriction and
            // favorite flags are true only for an exact true, so a null reads as false.
            val basicGameInfoList = platformList.orEmpty().map { platform ->
                HomePageUiModel.GamePlatformUiModel.GameCategory.GameInfo(
                    "platform",
                    platform.gameCode.orEmpty(),
                    platform.transferCode.orEmpty(),
                    spokesmanPicUrl = platform.bgImg.orEmpty(),
                    platformIconUrl = platform.platformIconUrl.orEmpty(),
                    platformName = platform.title.orEmpty(),
                    platformEnglishName = platform.subTitle.orEmpty(),
                    isUnderMaintenance = platform.gameMaintainSwitch == true,
                    isRestrictUserPlayGame = platform.userGameSwitch == true,
                    false,
                    null,
                    null,
                    hasFavorited = platform.isCollect == true
                )
            }

            // The order is fixed as all slot games, then all chess games, then platforms. For
            // example, 2 slot, 1 chess and 3 platforms give 6 entries, with the platforms at
            // indexes 3 to 5.
            HomePageUiModel.WebGameFavoritesUiModel(
                webGameFavorites = slotAndUiGameInfoList + basicGameInfoList
            )
        }
    }
}
