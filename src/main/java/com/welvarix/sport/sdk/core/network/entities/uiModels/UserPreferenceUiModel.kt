/*
 * Wraps an optional preference response in nested Platform and FB holders, tagged with its
 * platform; every nested level is Serializable, so the whole model can be serialized.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse
import java.io.Serializable

data class UserPreferenceUiModel(
    val platform: Platform,
    override var platformIdentifier: PlatformIdentifier
) : Serializable, BaseUiModel {
    /**
     * fb defaults to null, so Platform() with no arguments carries no preference at all.
     */
    data class Platform(
        val fb: FB? = null
    ) : Serializable {
        data class FB(
            val userPreferenceResponse: UserPreferenceResponse? = null
        ) : Serializable
    }
}
