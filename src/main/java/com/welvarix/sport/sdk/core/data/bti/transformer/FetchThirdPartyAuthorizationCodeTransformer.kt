/*
 * Saves response.jwt for the BTI platform through App.appDataSource and wraps that same token in a
 * ProductUiModel tagged as BTI. The request carries no data and fromNetwork does not affect the
 * result. The saved code and the returned authorization both come from response.jwt.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

/**
 * 获取第三方授权码
 */
class FetchThirdPartyAuthorizationCodeTransformer : ResponseTransformer<EmptyRequest, BTIAuthResponse, ProductUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: BTIAuthResponse,
        fromNetwork: Boolean
    ): ProductUiModel {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.BTI, response.jwt)
        return ProductUiModel(
            bti = ProductUiModel.BTI(
                authorization = response.jwt
            ),
            platformIdentifier = PlatformIdentifier.BTI
        )
    }
}
