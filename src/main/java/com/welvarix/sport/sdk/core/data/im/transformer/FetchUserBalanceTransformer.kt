/*
 * Maps the IM balance response into a UserBalanceUiModel, copying ab as the balance and tagging
 * the result with the IM_CRAWLER platform and the caller's fromNetwork flag; the request carries
 * nothing and is not read.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel

internal class FetchUserBalanceTransformer :
    ResponseTransformer<EmptyRequest, UserBalanceResponse, UserBalanceUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: UserBalanceResponse,
        fromNetwork: Boolean
    ): UserBalanceUiModel {
        return UserBalanceUiModel(
            balance = response.ab,
            platformIdentifier = PlatformIdentifier.IM_CRAWLER,
            fromNetwork = fromNetwork
        )
    }
}
