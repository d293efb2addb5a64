package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable

import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomePageUiModel(
    val isRefreshing: Boolean = false,
    val updateAppVersion: UpdateAppVersionUiModel? = null,
    val popUpAds: PopUpAdsUiModel? = null,
    val banner: BannerUiModel? = null,
    val gamePlatform: GamePlatformUiModel? = null,
    val webGameLaunch: WebGameLaunchUiModel? = null,
    val webGameFavorites: WebGameFavoritesUiModel? = null,
    val userActivityBenefits: UserActivityBenefitsUiModel? = null,
    val userInfo: UserInfoUiModel? = null,
    val marqueeList: List<String>? = null,
    val customerServiceUrl: String? = null,
    val announcement: String? = null,
    val messageCenter: QYMessageCenterResponse? = null,
    val maintenance: MaintenanceUiModel? = null,
    val sportsPlatform: SportsPlatformUiModel? = null,
    val isLoggedIn: Boolean = false
) : Parcelable {

    /**
     * Both fields default to null, so an empty instance can be built.
     */
    @Parcelize
    data class WebGameFavoritesUiModel(
        val webGameFavoritesAction: Int? = null,
        val webGameFavorites: List<GamePlatformUiModel.GameCategory.GameInfo>? = null
    ) : Parcelable

    /**
     * All three values are required and non-null, unlike the other nested models.
     */
    @Parcelize
    data class WebGameLaunchUiModel(
        val launchMethod: String,
        val gameLaunchUrl: String,
        val platformName: String
    ) : Parcelable

}
