/*
 * Turns a validated OB user info response into an OB ProductUiModel, saving the user id to user
 * storage as a side effect.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

class ValidateAuthorizationCodeTransformer : ResponseTransformer<EmptyRequest, OBUserInfo, ProductUiModel> {
    override fun transform(request: EmptyRequest, response: OBUserInfo, fromNetwork: Boolean): ProductUiModel {
        // Runs on every transform call, so each call overwrites the stored "ob_cuid" value with
        // the latest userId before the model is built.
        App.storageManager.userStorage().putString(
            "ob_cuid",
            response.userId
        )
        // The URL, image domain and authorization code are read from App.appDataSource at call
        // time; imgUrl is null when getImageUrl or its ob part is null.
        return ProductUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            ob = ProductUiModel.OB(
                url = App.appDataSource.getBaseUrl(PlatformIdentifier.OB),
                imgUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain,
                authorization = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB),
                userInfo = response
            )
        )
    }
}
