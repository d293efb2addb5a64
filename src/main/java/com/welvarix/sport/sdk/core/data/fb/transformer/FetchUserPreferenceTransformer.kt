/*
 * Handles the FB user preference response in two steps. It first stores FB header data holding
 * only the response's sss value as the displayed sport ids, then returns a preference UI model
 * wrapping the whole response.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel

class FetchUserPreferenceTransformer :
    ResponseTransformer<EmptyRequest, UserPreferenceResponse, UserPreferenceUiModel> {

    override fun transform(
        request: EmptyRequest,
        response: UserPreferenceResponse,
        fromNetwork: Boolean
    ): UserPreferenceUiModel {
        // This write runs on every call, whatever fromNetwork says, and before the model is built.
        // fromNetwork is not carried into the returned model.
        App.appDataSource.saveHeaders(
            PlatformIdentifier.FB,
            ProductUiModel(
                platformIdentifier = PlatformIdentifier.FB,
                fb = ProductUiModel.FB(
                    displaySportIds = response.sss
                ),
            )
        )
        return UserPreferenceUiModel(
            platform = UserPreferenceUiModel.Platform(
                fb = UserPreferenceUiModel.Platform.FB(userPreferenceResponse = response),
            ),
            platformIdentifier = PlatformIdentifier.FB
        )
    }
}
