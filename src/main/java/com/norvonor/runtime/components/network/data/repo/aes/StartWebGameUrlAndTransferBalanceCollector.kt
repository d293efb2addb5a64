/*
 * Runs a game launch that may first move the user's balance. It decides whether a transfer is
 * needed from a cached status, fetching and caching that status when it is absent. It then emits
 * the transfer result, or null when no transfer happens or an SdkException occurs.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * 检查后是否自动转账，如果需要转账则转账后再启动游戏
 */
internal class StartWebGameUrlAndTransferBalanceCollector(
    val onStart: () -> Unit,
    val repository: AESApiRepository,
    val onError: (e: SdkException) -> Unit,
    val onComplete: () -> Unit,
    val request: HomePageApis.StartWebGameUrlAndTransferBalanceRequest
) {
    /**
     * onStart fires once at entry and onComplete once in finally, even on the early return or a
     * non-SdkException; the inner fetches get separate start and complete handlers.
     */
    suspend fun collect(collector: FlowCollector<Unit?>) {
        onStart()
        try {
            val status = AppConfigManager.getUserTransferStatus()
            var shouldTransfer: String? = status
            if (status.isNullOrEmpty()) {
                //检测是否是后转账
                shouldTransfer = repository.fetchHttpResult(
                    fetchFunction = { ShouldTransferStatusRequest(repository)() },
                    onStart = ShouldTransferNoop2,
                    onComplete = ShouldTransferNoop3,
                    onError = onError
                ).firstOrNull()

                if (!shouldTransfer.isNullOrEmpty()) {
                    AppConfigManager.storeUserTransferStatus(shouldTransfer)
                }
            }
            //只有状态为1和等待转账时才进行转账，否者直接启动
            if (shouldTransfer != "1" && status != "1") {
                // When the cached status is non-empty, shouldTransfer equals it, so the test
                // reduces to status != "1"; for example, a cached "0" skips the fetch and emits
                // null.
                collector.emit(null)//不能进行转账
                return
            }

            val result = repository.fetchHttpResult(
                fetchFunction = { TransferWebGameRequest(repository, request)() },
                onStart = TransferWebGameNoop2,
                onComplete = TransferWebGameNoop3,
                onError = onError
            ).firstOrNull()
            collector.emit(result)
        } catch (e: SdkException) {
            onError.invoke(e)
            // Emitting null lets the flow finish with a value instead of rethrowing the failure.
            collector.emit(null)
        } finally {
            onComplete()
        }
    }

}
