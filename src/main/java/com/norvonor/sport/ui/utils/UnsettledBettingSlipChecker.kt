/*
 * Reports through a callback whether the logged-in user has unsettled betting slips on a given
 * platform, and how many. The login check runs at once; the rest runs in a coroutine on the given
 * scope. That coroutine builds a platform-specific request with createBettingSlipRequest, takes
 * the first paging result from the service locator, and counts entries across all records. An
 * unsupported platform, an empty or failed flow, or a thrown exception each report (false, 0), but
 * cancellation is rethrown.
 */
package com.norvonor.sport.ui.utils

import androidx.lifecycle.LifecycleCoroutineScope
import com.norvonor.runtime.extension.android.ifNonNull
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

object UnsettledBettingSlipChecker {

    /**
     * 通用的检查是否有未结算注单的函数
     * @param platformIdentifier 平台标识符
     * @param scope 协程作用域
     * @param onResult 回调函数，参数为是否有未结算注单和未结算注单数量
     */
    fun checkHasUnsettledBettingSlip(
        platformIdentifier: PlatformIdentifier,
        scope: LifecycleCoroutineScope,
        onResult: (hasUnsettled: Boolean, unsettledCount: Int) -> Unit
    ) {
        // 检查登录状态
        if (!App.get().isLoggedIn) {
            // When logged out, the result is delivered synchronously on the caller's thread,
            // before any coroutine starts.
            onResult(false, 0)
            return
        }

        scope.launch {
            try {
                // 创建请求
                val request = createBettingSlipRequest(platformIdentifier)
                // Platforms other than OB, FB and BTI get no request, so they report nothing
                // unsettled.
                if (request == null) {
                    onResult(false, 0)
                    return@launch
                }

                // FB fetches with the NFB token type; every other platform uses the default type.
                val type = if (platformIdentifier == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT

                // 请求未结算注单
                val pagingModel = App.serviceLocator
                    .fetchBettingSlip(platformIdentifier, request, false, type)
                    .catch { e -> e.printStackTrace() }
                    .firstOrNull()

                // The flow's errors are only printed by catch, which leaves the flow empty, so
                // firstOrNull gives null and the fallback branch below reports (false, 0).
                pagingModel?.ifNonNull {
                    // 统计所有注单记录中的条目总数
                    val result = items?.flatMap { it.itemList }?.size ?: 0

                    // For example, two records holding 2 and 3 entries give (true, 5), while null
                    // items give (false, 0).
                    onResult(result > 0, result)
                } ?: run {
                    onResult(false, 0)
                }

            } catch (e: CancellationException) {
                // Rethrown so that cancelling the lifecycle scope is not swallowed by the general
                // handler below and reported as a result.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(false, 0)
            }
        }
    }

    /**
     * Maps each supported platform to its own SDK's unsettled-slip request and gives null for any
     * other platform.
     */
    fun createBettingSlipRequest(platformIdentifier: PlatformIdentifier): IBettingSlipRequest? {
        return when (platformIdentifier) {
            PlatformIdentifier.OB -> BettingSlipRequest.createUnSettledBettingSlipRequest()
            PlatformIdentifier.FB -> com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest.createUnSettledBettingSlipRequest()
            PlatformIdentifier.BTI -> com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest.createUnSettledBettingSlipRequest()
            else -> null
        }
    }

}
