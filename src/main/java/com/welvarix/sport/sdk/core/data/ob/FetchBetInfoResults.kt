/*
 * Runs the bet and bet-selection queries concurrently in the caller's scope and writes each
 * response into a Ref holder that the caller reads afterwards. A query that fails with an ordinary
 * exception leaves null in its holder, while cancellation propagates.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import retrofit2.Response

internal suspend fun CoroutineScope.fetchBetInfoResults(
    repository: OBApiRepository,
    request: BetInfoRequest.Request,
    betResult: Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>?>,
    betSelectionResult: Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>?>
) {
    // Both async calls start before either await, so the two requests overlap instead of running
    // one after the other.
    val betDeferred = async { repository.fetchBetInfoBet(request) }
    val betSelectionDeferred = async { repository.fetchBetInfoBetSelection(request) }
    betResult.element = try {
        betDeferred.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    betSelectionResult.element = try {
        betSelectionDeferred.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
