/*
 * A sealed set of configuration API markers. The auto-accept singleton holds one shared, mutable
 * preference request, which starts as null.
 */
package com.mt.jxf.ui.favorite

import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest

sealed class NecessaryConfigurationApis {
    object AutoAcceptOddsChangedApi : NecessaryConfigurationApis() {
        var preferenceRequest: IUserPreferenceRequest? = null
    }

}
