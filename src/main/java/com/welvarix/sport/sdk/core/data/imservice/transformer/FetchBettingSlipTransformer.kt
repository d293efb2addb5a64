/*
 * Builds a BettingSlipUiModel from a fetched betting slip response. The concrete request subtype
 * decides whether the slip is treated as settled or unsettled.
 */
package com.welvarix.sport.sdk.core.data.imservice.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.data.imservice.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.imservice.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.imservice.transform.transform
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

class FetchBettingSlipTransformer: ResponseTransformer<IBettingSlipRequest, BettingSlipResponse?, BettingSlipUiModel> {
    /**
     * The fromNetwork argument is not read, so cached and network responses are converted the same
     * way.
     */
    override fun transform(
        request: IBettingSlipRequest,
        response: BettingSlipResponse?,
        fromNetwork: Boolean
    ): BettingSlipUiModel {
        // UnSettled passes false and Settled passes true to the transform extension on the
        // nullable response. Any other IBettingSlipRequest throws IllegalArgumentException, with a
        // message built from a string resource, the "fetchBettingSlip" label and the request's
        // toString().
        return when (request) {
            is BettingSlipRequest.UnSettled -> response.transform(false)
            is BettingSlipRequest.Settled -> response.transform(true)
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched, "fetchBettingSlip",
                    request.toString()
                )
            )
        }
    }
}
