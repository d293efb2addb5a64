/*
 * Turns the FB authorization code response into a product model. The raw response string becomes
 * the authorization value, paired with the FB base URL read from the app data source. Neither the
 * empty request nor the fromNetwork flag plays any part in the result.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

class FetchThirdPartyAuthorizationCodeTransformer: ResponseTransformer<EmptyRequest, String, ProductUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: String,
        fromNetwork: Boolean
    ): ProductUiModel {
        return ProductUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            fb = ProductUiModel.FB(authorization = response, url = App.appDataSource.getBaseUrl(PlatformIdentifier.FB))
        )
    }

}
