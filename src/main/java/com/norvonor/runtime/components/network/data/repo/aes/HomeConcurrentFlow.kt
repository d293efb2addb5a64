/*
 * Loads several home-page APIs concurrently and delivers their combined results as a single
 * emitted value. `invoke` reads the base URL and login state once, then starts one `async` task
 * for each enabled flag in `request`. The favorites, user-info and balance calls run only when the
 * user is logged in. Every task writes into one shared `QYHomePageMultipleResponse`, and failures
 * are reported through `onError`. After all tasks finish inside `coroutineScope`, the filled
 * object is emitted exactly once.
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

class HomeConcurrentFlow(
    private val request: HomePageApis.ConcurrentRequests,
    private val repository: AESApiRepository,
    private val onError: (SdkException) -> Unit,
) {
    suspend operator fun invoke(
        collector: FlowCollector<QYHomePageMultipleResponse>
    ) {
        val baseUrl = AppConfigManager.baseUrl
        // The login state is read once here, so every gate below uses the same snapshot even if it
        // changes while the requests run.
        val isLogin = App.get().isLoggedIn

        // API URL
        val basicInfoUrl = baseUrl + "jxf/v7/getBasicInfo"
        val userInfoUrl = baseUrl + "jxf/v4/getUserInfo"
        val userBalanceUrl = baseUrl + "jxf/v1/getTotalBalance"
        val webGameFavoritesUrl = baseUrl + "qy/queryNewGameCollect"

        // The same platform value goes to every request.
        val platform = "APP"

        // This one mutable object is shared by all concurrent tasks; the user-info and balance
        // tasks each assign a different property of it.
        val result = QYHomePageMultipleResponse()

        // `coroutineScope` returns only after every child task has completed. If a child throws,
        // its siblings are cancelled and the exception propagates, so `emit` below is never
        // reached.
        coroutineScope {
            val tasks = mutableListOf<Deferred<Any?>>()

            // 1. Home BasicInfo Api
            if (request.basicInfoApi) {
                tasks += async {
                    repository.loadBasicInfo(
                        result,
                        onError,
                        basicInfoUrl,
                        platform
                    )

                }
            }

            // 2. WebGame Favorites Api
            if (request.webGameFavoritesApi && isLogin) {
                tasks += async {
                    repository.loadWebGameFavorites(
                        result,
                        onError,
                        webGameFavoritesUrl,
                        platform
                    )
                }
            }

            // 3. invoke user info api
            if (request.userInfoApi && isLogin) {
                tasks += async {
                    val response = repository.fetchHttpResult(
                        fetchFunction = { repository.requestUserInfo(userInfoUrl, platform) },
                        onStart = UserInfoSuccessNoOp,
                        onComplete = UserInfoFailureNoOp,
                        onError = onError
                    )
                    // `singleOrNull` leaves `userInfoResponse` null when the flow from
                    // `fetchHttpResult` emits no value.
                    result.userInfoResponse = response.singleOrNull()
                }
            }

            // 4. invoke user balance api
            if (request.userBalanceApi && isLogin) {
                tasks += async {
                    // This call hits the API service directly and passes empty start and complete
                    // callbacks instead of the named no-op objects used for user info.
                    val response = repository.fetchHttpResult(
                        fetchFunction = {
                            val requestTag =
                                RequestTag(platform)

                            repository.apiService.fetchUserBalance(
                                userBalanceUrl,
                                tag = requestTag
                            )
                        },
                        onStart = {},
                        onComplete = {},
                        onError = onError
                    )
                    result.userBalanceResponse = response.singleOrNull()
                }
            }

            if (tasks.isNotEmpty()) {
                tasks.awaitAll()
            }
        }

        // Emission happens after the scope has closed. If no flag is enabled, no task runs and the
        // untouched, freshly constructed response is emitted.
        collector.emit(result)
    }
}
