/*
 * Declares the IM betting-slip data source, with one suspend call each for unsettled and settled
 * slips; each call returns a Flow of responses.
 */
package com.welvarix.sport.sdk.core.data.imservice

import com.welvarix.sport.sdk.core.data.imservice.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.imservice.model.response.BettingSlipResponse

import kotlinx.coroutines.flow.Flow

interface IMApiDataSource {
    suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.UnSettled): Flow<BettingSlipResponse>

    suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.Settled): Flow<BettingSlipResponse>
}
