package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parcelled, so state kept outside this list is lost when the
 * model is restored.
 */
@Parcelize
data class HomePageUiModel(
    var hasRedEnvelopeBonus: Boolean = false,
    var updateAppVersionUiModel: UpdateAppVersionUiModel? = null,
    var popUpAdsUiModel: PopUpAdsUiModel? = null,
    var bannerUiModel: BannerUiModel? = null,
    var webGamePlatformUiModel: GamePlatformUiModel? = null,
    var webGameLaunchUiModel: WebGameLaunchUiModel? = null,
    var webGameFavoritesUiModel: WebGameFavoritesUiModel? = null,
    var userActivityBenefitsUiModel: UserActivityBenefitsUiModel? = null,
    var userInfoUiModel: UserInfoUiModel? = null,
    var textMarquee: List<String>? = null,
    var mainAccountWallet: String? = null,
    var centerWallet: String? = null,
    var messageCenter: QYMessageCenterResponse? = null,
    var maintenanceUiModel: MaintenanceUiModel? = null,
    var platformUiModel: SportsPlatformUiModel? = null,
    var fromNetwork: Boolean = true,
) : Parcelable {

    /**
     * True only for network data carrying both the banner and the web game platform models. Every
     * other field may stay null, and a default instance is false because both models start null.
     */
    val isInitialDataLoadSuccessful: Boolean
        get() = fromNetwork && bannerUiModel != null && webGamePlatformUiModel != null
}
