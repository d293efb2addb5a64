/*
 * Wraps an OB balance value into a UserBalanceUiModel and passes the fromNetwork flag through
 * unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel

class FetchUserBalanceTransformer : ResponseTransformer<EmptyRequest, Double, UserBalanceUiModel> {
    /**
     * The empty request is ignored, and the response value becomes the balance as it is.
     */
    override fun transform(request: EmptyRequest, response: Double, fromNetwork: Boolean): UserBalanceUiModel =
        UserBalanceUiModel(
            balance = response,
            platformIdentifier = PlatformIdentifier.OB,
            fromNetwork = fromNetwork
        )
}
