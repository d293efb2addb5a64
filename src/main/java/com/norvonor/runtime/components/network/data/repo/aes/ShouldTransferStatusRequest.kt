/*
 * Requests the transfer-switch status through the repository's apiService and returns the raw
 * ApiResponse without inspecting it.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag

internal class ShouldTransferStatusRequest(
    private val repository: AESApiRepository,
) {

    /**
     * The URL is built from AppConfigManager.baseUrl on every call, so a changed base URL applies
     * to the next request; the request is tagged APP.
     */
    suspend operator fun invoke(): ApiResponse<AppHttpResult<String>> {
        // The second parameter keeps its default value.
        return repository.apiService.fetchUserAutoTransferStatus(
            AppConfigManager.baseUrl + "jxf/gameTransfer/getTransferSwitch",
            tag = RequestTag("APP")
        )
    }
}
