/*
 * Builds the home page model from a combined response by running each present sub-response through
 * its own transform2HomePageUiModel overload and keeping only the one part it needs from each
 * result. A null receiver or a null sub-response leaves that part null, so callers must handle a
 * partly filled model. fromNetwork is passed unchanged to every overload and to the final model.
 */
package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

fun QYHomePageMultipleResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {
    val basicInfo = this?.basicInfoResponse?.transform2HomePageUiModel(fromNetwork)
    val userInfo = this?.userInfoResponse?.transform2HomePageUiModel(fromNetwork)?.userInfoUiModel
    val webGameRecentPlayedAndFavoriteList =
        this?.webGameFavoritesResponse?.transform2HomePageUiModel(fromNetwork)?.webGameFavoritesUiModel
    val newUserBenefitsResponse =
        this?.newUserBenefitsResponse?.transform2HomePageUiModel(fromNetwork)?.userActivityBenefitsUiModel?.newUserBenefitsUiModel
    val newUserCouponResponse =
        this?.newUserCouponResponse?.transform2HomePageUiModel(fromNetwork)?.userActivityBenefitsUiModel?.newUserCouponUiModel
    val maintenanceUiModel =
        this?.nativeSportSwitchResponse?.transform2HomePageUiModel(fromNetwork)?.maintenanceUiModel

    // Arguments before the named ones are positional, so their order must match the constructor. A
    // null hasRedEnvelopeBonus becomes false. Without a balance response the main balance stays
    // null, while the center wallet falls back to "0". The benefits wrapper is always created,
    // even when both of its parts are null.
    return HomePageUiModel(
        basicInfo?.hasRedEnvelopeBonus == true,
        basicInfo?.updateAppVersionUiModel,
        basicInfo?.popUpAdsUiModel,
        basicInfo?.bannerUiModel,
        basicInfo?.webGamePlatformUiModel,
        webGameLaunchUiModel = null,
        webGameRecentPlayedAndFavoriteList,
        userActivityBenefitsUiModel = HomePageUiModel.UserActivityBenefitsUiModel(
            newUserBenefitsResponse,
            newUserCouponResponse
        ),
        userInfo,
        basicInfo?.textMarquee,
        this?.userBalanceResponse?.run { this.mainAccountBalance.toString() },
        this?.userBalanceResponse?.run { this.centerWallet.toString() } ?: "0",
        this?.messageDetailResponse,
        maintenanceUiModel,
        fromNetwork = fromNetwork
    )
}
