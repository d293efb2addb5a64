/*
 * Builds one combined home-page response by running the requested floating-window calls in
 * parallel, then emits it once to the collector. Each flag on the request decides whether its call
 * starts. All calls fill one shared response object, which is emitted only after every started
 * call has finished.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.singleOrNull

internal class FloatingWindowRequestsCollector(
    private val request: HomePageApis.FloatingWindowRequests,
    private val repository: AESApiRepository,
    private val onError: (SdkException) -> Unit,
) {
    suspend operator fun invoke(collector: FlowCollector<QYHomePageMultipleResponse>) {
        val baseUrl = AppConfigManager.baseUrl
        // Login state is read once before any call starts, so a change while the calls run does
        // not alter which calls were launched.
        val isLoggedIn = App.get().isLoggedIn
        val getMyRedCouponAmountUrl = baseUrl + "qy/v1/getNewUserRedCouponAmount"
        val fetchNewUserBenefitsUrl = baseUrl + "qy/v1/homePageRemind"
        val platformIdentifier = "APP"
        collector.emit(
            coroutineScope {
                val qyHomePageMultipleResponse = QYHomePageMultipleResponse()
                val allJobs = mutableListOf<Deferred<*>>()
                // The coupon call runs only when it is requested and the user is logged in; the
                // shared response object is passed in for it to fill.
                if (request.couponApi && isLoggedIn)
                    allJobs.add(async { repository.fetchHomePageNewUserCoupon(qyHomePageMultipleResponse, onError, getMyRedCouponAmountUrl, platformIdentifier) })
                if (request.newUserBenefitsApi)
                    allJobs.add(
                        async {
                            // singleOrNull leaves this field null when the result flow emits
                            // nothing or more than one value.
                            qyHomePageMultipleResponse.newUserBenefitsResponse =
                                repository.fetchHttpResult(
                                    { repository.apiService.fetchNewUserBenefits(fetchNewUserBenefitsUrl, tag = RequestTag(platformIdentifier)) },
                                    {},
                                    {},
                                    onError,
                                ).singleOrNull()
                        },
                    )

                // If any job throws, coroutineScope cancels the other jobs and rethrows, so
                // nothing is emitted; with no jobs, an empty response is emitted.
                if (allJobs.isNotEmpty()) allJobs.awaitAll()
                qyHomePageMultipleResponse
            },
        )
    }
}
