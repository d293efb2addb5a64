/*
 * Fetches the settled betting statement for the IM crawler platform and emits it into a flow
 * collector. The request's timeScope picks a preset date window, the converter service posts it,
 * and the response becomes either a thrown SdkException or one emitted value. The raw body and
 * error body are closed in a finally block on every path.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import com.welvarix.sport.sdk.core.network.utils.whichDayDateForGMT8
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 获取交易记录
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal suspend inline fun IMCrawlerApiRepository.emitBettingSlipBySettled(
    bettingSlipRequest: BettingSlipRequest.Settled,
    collector: FlowCollector<BettingSlipResponse>
) {
    // timeScope values 0 to 3 each copy the request with new dateFrom and dateTo and keep the
    // other fields. Every preset starts at 12:00:00 and ends at 11:59:59. Any other value sends
    // the caller's own dates.
    val request = when (bettingSlipRequest.timeScope.toLong()) {
        0L -> bettingSlipRequest.copy(
            dateFrom = "${whichDayDate(0, "yyyy-MM-dd")} 12:00:00",
            dateTo = "${whichDayDate(1, "yyyy-MM-dd", hours = 6)} 11:59:59"
        )
        1L -> bettingSlipRequest.copy(
            dateFrom = "${whichDayDate(-1, "yyyy-MM-dd", hours = 60)} 12:00:00",
            dateTo = "${whichDayDate(0, "yyyy-MM-dd")} 11:59:59"
        )
        2L -> bettingSlipRequest.copy(
            dateFrom = "${whichDayDate(-1, "yyyy-MM-dd", hours = 204)} 12:00:00",
            dateTo = "${whichDayDate(0, "yyyy-MM-dd")} 11:59:59"
        )
        // Scope 3 is the only preset whose start comes from the GMT+8 helper, 31 days back. Its
        // end still uses whichDayDate.
        3L -> bettingSlipRequest.copy(
            dateFrom = "${whichDayDateForGMT8(-31, "yyyy-MM-dd")} 12:00:00",
            dateTo = "${whichDayDate(0, "yyyy-MM-dd")} 11:59:59"
        )
        else -> bettingSlipRequest
    }

    // A null response returns at once, so the collector gets no value and nothing is thrown.
    val response = apiGsonConverterService.fetchBettingSlipBySettled(
        url = baseUrl + "api/MyBet/GetBetStatement",
        request = request,
        RequestTag("IM_CRAWLER")
    ) ?: return
    val identifier = PlatformIdentifier.IM_CRAWLER
    val type = TokenType.DEFAULT
    // This is captured before the try so the finally block can close it even when the error path
    // throws.
    val errorBody: ResponseBody? = response.errorBody()
    try {
        val body = response.errorBody()
        if (!response.isSuccessful) {
            if (body == null) {
                throw response.createSdkExceptionByPlatformIdentifier(identifier, type)
            }
            val json = body.string()
            // A non-empty error JSON is parsed into the SdkException that is thrown. An empty body
            // falls back to an exception built from the response.
            throw if (!TextUtils.isEmpty(json)) {
                GsonUtils.fromJson(json, SdkException::class.java)!!
            } else {
                response.createSdkExceptionByPlatformIdentifier(identifier, type)
            }
        }
        // 成功但没有响应体时，集合类型用空集合代替，其余为 null
        val result: BettingSlipResponse? = response.body() ?: when {
            List::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyList<Any>() as BettingSlipResponse
            Set::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptySet<Any>() as BettingSlipResponse
            Map::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyMap<Any, Any>() as BettingSlipResponse
            Collection::class.java.isAssignableFrom(BettingSlipResponse::class.java) -> emptyList<Any>() as BettingSlipResponse
            else -> null
        }
        // The collector is typed non-null, so it is cast to accept the null emitted when a
        // successful response has no body.
        @Suppress("UNCHECKED_CAST")
        val nullableCollector = collector as FlowCollector<BettingSlipResponse?>
        nullableCollector.emit(result)
    } finally {
        // 无论成功与否都关闭原始响应体和错误响应体
        try {
            // Failures while closing are swallowed, so they never replace an exception already
            // thrown from the try block.
            response.raw().body!!.close()
        } catch (e: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (e: Exception) {
            }
        }
    }
}
