/*
 * Turns home-page and match-info responses into UI models. convertHomePageUiModel dispatches on
 * the response's runtime type. Most typed responses use their transform2HomePageUiModel extension,
 * and balances and message-center data are wrapped directly. A plain String is read according to
 * the request that produced it, and any unmatched type throws IllegalStateException.
 * convertMatchInfoUiModel folds per-platform match rows into a single model with separate FB and
 * OB lists.
 */
package com.norvonor.runtime.components.network.data.repo

import com.norvonor.runtime.components.network.data.IHomePageRequest
import com.norvonor.runtime.components.network.data.repo.transfer.transform2HomePageUiModel
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.MatchInfoByNamiResponse
import com.norvonor.runtime.components.network.data.response.QYBasicInfoResponse
import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse
import com.norvonor.runtime.components.network.data.response.QYPlatformMaintenanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserBalanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameFavoriteResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameLaunchResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

class UiModelDelegate {
    fun convertHomePageUiModel(
        request: IHomePageRequest,
        response: Any,
        fromNetwork: Boolean
    ): HomePageUiModel {
        return when (response) {
            is QYHomePageMultipleResponse ->
                response.transform2HomePageUiModel(fromNetwork)

            is QYUserBalanceResponse -> {
                // Balances become strings via toString; all other fields keep the constructor
                // defaults.
                HomePageUiModel(
                    mainAccountWallet = response.mainAccountBalance.toString(),
                    centerWallet = response.centerWallet.toString()
                )
            }
            is QYBasicInfoResponse -> {
                response.transform2HomePageUiModel(fromNetwork)
            }
            is QYUserInfoResponse -> {
                response.transform2HomePageUiModel(fromNetwork)
            }
            is QYWebGameLaunchResponse -> {
                response.transform2HomePageUiModel(fromNetwork)
            }
            is QYWebGameFavoriteResponse -> {
                response.transform2HomePageUiModel(fromNetwork)
            }
            is String -> {
                // A bare String has no type of its own, so the request decides its meaning: for a
                // launch request it is the game URL.
                when (request) {
                    is HomePageApis.WebMiniGameLaunchRequest -> {
                        // The launch method is left empty, and the platform name comes from the
                        // request's gameCategory.
                        HomePageUiModel(
                            webGameLaunchUiModel = HomePageUiModel.WebGameLaunchUiModel(
                                launchMethod = "", gameLaunchUrl = response, platformName = request.gameCategory
                            )
                        )
                    }
                    else -> {
                        // Any other request is treated as a favorite toggle, and the server
                        // message is matched exactly. The favorited text maps to 1, the
                        // unfavorited text to 2, and any other text to null.
                        HomePageUiModel(
                            webGameFavoritesUiModel = HomePageUiModel.WebGameFavoritesUiModel(
                                when (response) {
                                    "收藏成功" -> 1
                                    "已取消收藏" -> 2
                                    else -> null
                                }
                            )
                        )
                    }
                }
            }

            is QYPlatformMaintenanceResponse -> {
                response.transform2HomePageUiModel(fromNetwork)
            }

            is QYMessageCenterResponse -> {
                HomePageUiModel(messageCenter = response, fromNetwork = fromNetwork)
            }

            else -> error("convertHomePageUiModel")
        }
    }

    fun convertMatchInfoUiModel(nmMatchId: String, list: List<MatchInfoByNamiResponse>):
            MatchInfoUiModel {
        // Every row overwrites matchId and matchDate, so the last row wins. An empty list gives
        // (nmMatchId, "", [], []).
        var matchId = nmMatchId

        val fbList = arrayListOf<MatchInfoUiModel.SingleMatch>()
        val obList = arrayListOf<MatchInfoUiModel.SingleMatch>()
        var matchDate = ""
        list.forEach {
            matchId = it.nmMatchId
            matchDate = it.nmMatchDate
            // A row goes into the OB list only when obMatchId is non-empty, and into the FB list
            // only when fbMatchId is non-empty. A row with both lands in both lists, and a row
            // with neither is dropped.
            if (it.obMatchId.isNotEmpty())
                obList.add(
                    MatchInfoUiModel.SingleMatch(
                        PlatformIdentifier.OB,
                        it.obLeagueId,
                        it.obLeagueName,
                        it.obMatchId,
                        it.obMatchDate,
                        it.obHomeTeamId,
                        it.obHomeTeamName,
                        it.obAwayTeamId,
                        it.obAwayTeamName,
                        it.obSportId
                    )
                )
            if (it.fbMatchId.isNotEmpty())
                fbList.add(
                    MatchInfoUiModel.SingleMatch(
                        PlatformIdentifier.FB,
                        it.fbLeagueId,
                        it.fbLeagueName,
                        it.fbMatchId,
                        it.fbMatchDate,
                        it.fbHomeTeamId,
                        it.fbHomeTeamName,
                        it.fbAwayTeamId,
                        it.fbAwayTeamName,
                        it.obSportId // FB 比赛同样使用 obSportId
                    )
                )
        }

        // Constructor order is FB list, then OB list.
        return MatchInfoUiModel(matchId, matchDate, fbList, obList)
    }

}
