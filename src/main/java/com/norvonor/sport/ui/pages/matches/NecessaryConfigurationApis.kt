package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest

/**
 * 需要执行的配置类接口
 */
sealed class NecessaryConfigurationApis {

    object AutoAcceptOddsChangedApi : NecessaryConfigurationApis() {

        /**
         * This request is shared process-wide by the singleton. It must be set before
         * FetchNecessaryConfigurationApis.run, which asserts it is non-null.
         */
        private var request: IUserPreferenceRequest? = null

        fun getRequest(): IUserPreferenceRequest? = request

        fun setRequest(request: IUserPreferenceRequest?) {
            this.request = request
        }
    }

    object CollectMatchesApi : NecessaryConfigurationApis() {

        /**
         * Each setRequest replaces the one stored request for every caller.
         */
        private var request: IEventsAndMarketsRequest? = null

        fun getRequest(): IEventsAndMarketsRequest? = request

        fun setRequest(request: IEventsAndMarketsRequest?) {
            this.request = request
        }
    }
}
