/*
 * Stores the JWT from a BTI authorization response as the BTI authorization code in the app data
 * source, then returns a product model carrying the same token. The store happens before the
 * return, so the saved code is in place even if the caller ignores the returned model.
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
class FetchThirdPartyAuthorizationCodeSyncTransformer : ResponseTransformer<EmptyRequest, BTIAuthResponse, ProductUiModel> {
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
