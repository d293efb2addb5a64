/*
 * Fetches the first two pages of unsettled betting slips for a one-month window and emits them
 * merged into one response. collect copies the incoming request into a page 1 and a page 2 request
 * of 100 records each. It then calls fetchBothPages to fill two response holders inside
 * supervisorScope. Each response then goes through the local parse function, which adds its
 * records and amounts to shared accumulators or throws an SdkException. Response bodies are closed
 * through release whether parsing succeeds, throws or never starts, and only then does the
 * collector receive one merged response, or null.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 未结算交易明细：在最近一个月的时间区间内获取第一、二页记录并合并后发送
 */
internal class UnSettledBettingSlipFetcher(
    private val repository: FBApiRepository,
    private val request: BettingSlipRequest.BettingSlipRequest,
    private val tokenType: TokenType
) {


    /**
     * If parsing either page throws, the exception leaves collect and nothing is emitted.
     */
    suspend fun collect(collector: FlowCollector<BettingSlipResponse?>) {

        // Records keep arrival order, page 1 first and then page 2, because the pages are parsed
        // in that order.
        val datas: java.util.ArrayList<BettingSlipResponse.Record> = java.util.ArrayList()
        // Amounts are summed over pages that have records; for example, a tamt of 10.5 on page 1
        // and 4.5 on page 2 gives 15.0, and tsamt is summed the same way.
        var tamt = 0.0
        // Stays 0 when no page has records, but then datas is also empty and no response is built
        // from it.
        var total = 0
        var tsamt = 0.0

        // 释放网络连接并关闭 errorBody
        fun release(response: Response<FBHttpResult<BettingSlipResponse>>, errorBody: ResponseBody?) {
            // Exceptions from close are swallowed so that release, called from finally blocks,
            // cannot replace an exception already in flight.
            try {
                response.raw().body?.close()
            } catch (_: Exception) {
                // ignore
            }
            try {
                errorBody?.close()
            } catch (_: Exception) {
                // ignore
            }
        }

        fun parse(response: Response<FBHttpResult<BettingSlipResponse>>) {
            // Taken before anything is read so the finally block can close it even when an
            // exception is thrown.
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                if (response.isSuccessful) {
                    // A missing body or a nonzero code on an HTTP success is treated as an error.
                    if (result != null && result.code == 0) {
                        val data: BettingSlipResponse? = result.data
                        // Pages with null or empty records add nothing, so an empty page 2 leaves
                        // the page 1 totals unchanged.
                        if (data != null && !data.records.isNullOrEmpty()) {
                            tamt += data.tamt
                            // Each page carries the same overall total; it is later also used as the page size.
                            total = data.total
                            tsamt += data.tsamt
                            data.records?.let { records -> datas.addAll(records) }
                        }
                    } else {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                } else {
                    if (errorBody != null) {
                        var sdkException: SdkException? = null
                        // string() reads the whole error body; release closes it afterwards.
                        val string = errorBody.string()
                        if (!TextUtils.isEmpty(string)) {
                            // An error body that is not valid SdkException JSON falls back to the
                            // exception built from the response.
                            sdkException = try {
                                GsonUtils.fromJson(string, SdkException::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            throw sdkException ?: response.createSdkExceptionByFB(tokenType)
                        } else {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                }
            } finally {
                // Runs on success and on every throw path.
                release(response, errorBody)
            }

        }

        // 最近一个月的时间区间（GMT+4）
        val timePeriod = TimeZoneHelper.getTimePeriod(
            "一个月内",
            ZoneId.of("Etc/GMT+4"),
            null
        )

        val request1 = request.copy(
            current = 1,
            size = 100,
            startTime = timePeriod.first.toLong(),
            endTime = timePeriod.second.toLong()
        )
        // Uses the same window and page size as request1, so the two pages together cover at most
        // 200 records.
        val request2 = request.copy(
            current = 2,
            size = 100,
            startTime = timePeriod.first.toLong(),
            endTime = timePeriod.second.toLong()
        )
        // Holders let fetchBothPages set both responses. supervisorScope waits for its children, so
        // both are set or failed before parsing starts.
        val response1 = Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>?>()
        val response2 = Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>?>()
        var parsed1 = false
        var parsed2 = false

        try {
            supervisorScope {
                // 获取第一二页的响应
                fetchBothPages(repository, response1, response2, request1, request, tokenType, request2)
            }
            // 解析第一二页的响应
            response1.element?.let {
                val errorBody = it.errorBody()
                try {
                    // Set before parse so that, if parse throws, the outer finally skips this
                    // response, which the inner finally already released.
                    parsed1 = true
                    parse(it)
                } finally {
                    release(it, errorBody)
                }
            }
            // Skipped when page 1 threw; response2 is then released only by the outer finally.
            response2.element?.let {
                val errorBody = it.errorBody()
                try {
                    parsed2 = true
                    parse(it)
                } finally {
                    release(it, errorBody)
                }
            }
        } finally {
            // 未解析的响应在此释放
            if (!parsed1) {
                // Covers responses that parsing never reached, for example when fetchBothPages or
                // page 1 throws.
                response1.element?.let { release(it, it.errorBody()) }
            }
            if (!parsed2) {
                response2.element?.let { release(it, it.errorBody()) }
            }
        }

        // 交易明细
        var bettingSlipResponse: BettingSlipResponse? = null
        // For example, with total 150, page 1 returns 100 records and page 2 returns 50, so the
        // slip holds 150 records and has size 150.
        if (!datas.isEmpty()) {
            // One page holding every record: size equals total, so the slip shows no next page.
            bettingSlipResponse = BettingSlipResponse(
                current = 1,
                total = total,
                records = datas,
                tamt = tamt,
                size = total,
                totalType = 0,
                tsamt = tsamt
            )
        }
        // Null tells the collector that no unsettled records came back in the window.
        collector.emit(bettingSlipResponse)
        return
    }
}
