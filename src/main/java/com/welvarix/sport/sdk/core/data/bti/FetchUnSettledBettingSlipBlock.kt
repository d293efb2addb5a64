/*
 * Loads two pages of purchases from the betting-slip reporting endpoint concurrently, using the
 * filters from the request. Each response is written into a reference holder the caller supplies,
 * so callers read the holders after this function returns. Both requests run on the IO dispatcher
 * inside a supervisor scope, so one failed request does not cancel the other.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal suspend fun BTIApiRepository.fetchUnSettledBettingSlipBlock(
    page0to100Result: Ref.ObjectRef<Response<PurchasesResponse>?>,
    page100to200Result: Ref.ObjectRef<Response<PurchasesResponse>?>,
    request: BettingSlipRequest.BettingSlipRequest
) {

    withContext(dispatcherProvider.io) { supervisorScope {

        // Skip 0 with take 100 asks for records 0 to 99.
        val fetch0to100 = async {
            apiGsonConverterService.fetchBettingSlip(
                url = getBaseUrl() + "v1/betsreporting/purchases",
                status = request.status,
                cashOut = request.cashOut,
                take = 100,
                skip = 0,
                tag = RequestTag("BTI", name = "unSettled"),
            )
        }

        // Skip 100 asks for records 100 to 199.
        val fetch100To200 = async {
            apiGsonConverterService.fetchBettingSlip(
                url = getBaseUrl() + "v1/betsreporting/purchases",
                status = request.status,
                cashOut = request.cashOut,
                take = 100,
                skip = 100,
                tag = RequestTag("BTI", name = "unSettled"),
            )
        }

        // A page that fails to load leaves its result null.
        try {
            page0to100Result.element = fetch0to100.await()
        } catch (e: Exception) {
            page0to100Result.element = null
        }

        // This runs even if the first page failed, because that error was caught above.
        try {
            page100to200Result.element = fetch100To200.await()
        } catch (e: Exception) {
            page100to200Result.element = null
        }
    } }
}
