/*
 * Maps the FB user balance response into a balance UI model. It converts the bl field to a Double
 * and passes the fromNetwork flag through unchanged; the empty request is never read.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel

class FetchUserBalanceTransformer :
    ResponseTransformer<EmptyRequest, UserBalanceResponse, UserBalanceUiModel> {
    override fun transform(
        request: EmptyRequest, response: UserBalanceResponse, fromNetwork: Boolean
    ): UserBalanceUiModel = UserBalanceUiModel(
        balance = response.bl.toDouble(),
        platformIdentifier = PlatformIdentifier.FB,
        fromNetwork = fromNetwork
    )
}
