package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYWebGameLaunchResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

/**
 * A null response leaves webGameLaunchUiModel null. The launch URL is the response's first URL
 * (empty without one), and launchMethod and platform fall back to empty strings.
 */
fun QYWebGameLaunchResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {

    return HomePageUiModel(fromNetwork = fromNetwork).apply {
        this.webGameLaunchUiModel = this@transform2HomePageUiModel?.run {
            HomePageUiModel.WebGameLaunchUiModel(
                launchMethod = launchMethod.orEmpty(),
                gameLaunchUrl = this.webGameUrl,
                platformName = this.platform.orEmpty()
            )
        }
    }
}
