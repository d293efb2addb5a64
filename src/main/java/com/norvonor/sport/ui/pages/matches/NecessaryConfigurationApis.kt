/*
 * Names the configuration calls the match list still needs. Each object holds a mutable request
 * shared process-wide, and collectors remove an entry once its call succeeds.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest

/**
 * 需要执行的配置类接口
 */
sealed class NecessaryConfigurationApis {

    object AutoAcceptOddsChangedApi : NecessaryConfigurationApis() {

        var request: IUserPreferenceRequest? = null
    }

    object CollectMatchesApi : NecessaryConfigurationApis() {

        var request: IEventsAndMarketsRequest? = null
    }
}
