/*
 * Sends the StartWebGameUrlAndTransferBalanceRequest given at construction to the transferGame
 * endpoint through the repository's apiService and returns the raw ApiResponse.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag

internal class TransferWebGameRequest(
    private val repository: AESApiRepository,
    private val request: HomePageApis.StartWebGameUrlAndTransferBalanceRequest
) {

    /**
     * Each invoke resends the same request object and reads AppConfigManager.baseUrl afresh; the
     * request is tagged APP, and the result type is Unit.
     */
    suspend operator fun invoke(): ApiResponse<AppHttpResult<Unit>> {
        return repository.apiService.fetchTransferBalance2WebGame(
            AppConfigManager.baseUrl + "jxf/gameTransfer/transferGame",
            request,
            RequestTag("APP")
        )
    }
}
