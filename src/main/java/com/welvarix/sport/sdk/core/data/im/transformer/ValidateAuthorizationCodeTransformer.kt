/*
 * Stores image URL settings from the IM config response and returns a ProductUiModel for the IM
 * crawler. An ImageUrl built from ciu and tiu, with the third field null, is saved first. The
 * stored base URL and authorization code are then read back and bundled with the raw config.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

internal class ValidateAuthorizationCodeTransformer :
    ResponseTransformer<EmptyRequest, IMConfigResponse, ProductUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: IMConfigResponse,
        fromNetwork: Boolean
    ): ProductUiModel {
        val imageUrl = ImageUrl(
            im = ImageUrl.IM(response.ciu, response.tiu, null)
        )
        val appDataSource = App.appDataSource
        val platformIdentifier = PlatformIdentifier.IM_CRAWLER
        // Saving is a side effect of this method: the image URLs are not carried in the returned
        // model and stay in appDataSource under IM_CRAWLER.
        appDataSource.saveImageUrl(platformIdentifier, imageUrl)
        return ProductUiModel(
            imCrawler = ProductUiModel.IMCrawler(
                url = App.appDataSource.getBaseUrl(platformIdentifier),
                authorization = App.appDataSource.getAuthorizationCode(platformIdentifier),
                config = response
            ),
            platformIdentifier = platformIdentifier
        )
    }
}
