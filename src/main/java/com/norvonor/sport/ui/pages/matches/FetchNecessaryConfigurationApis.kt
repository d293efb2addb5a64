/*
 * Sends the auto-accept-odds preference update through the service locator. The resulting flow is
 * fed into AutoAcceptOddsCollector, which clears the pending entry on success.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType

/**
 * 处理用户偏好设置相关的逻辑：自动接受赔率变化
 */
internal class FetchNecessaryConfigurationApis(
    private val platformIdentifier: PlatformIdentifier,
    private val viewModel: MatchListViewModel
) {
    /**
     * 更新自动接受赔率变化的用户偏好
     */
    suspend fun run() {
        // AutoAcceptOddsChangedApi.request must be set before run is called, or the !! throws. The
        // FB platform uses the NFB token type and every other platform uses DEFAULT.
        App.serviceLocator.updateUserPreference(
            platformIdentifier,
            1,
            NecessaryConfigurationApis.AutoAcceptOddsChangedApi.request!!,
            if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT,
        ).collect(AutoAcceptOddsCollector(viewModel))
    }
}
