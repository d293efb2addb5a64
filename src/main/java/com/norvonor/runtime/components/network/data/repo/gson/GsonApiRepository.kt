/*
 * Turns remote calls on GsonApiService into cold Flows that run on Dispatchers.IO. Each public
 * fetch passes a request lambda to a private helper. The helper invokes it inside flow{}, routes
 * the ApiResponse through ProdResponseOperator, and emits the payload or null. The caller's
 * onStart and onComplete hooks fire when collection begins and ends, and because they sit upstream
 * of flowOn they also run on the IO dispatcher.
 */
package com.norvonor.runtime.components.network.data.repo.gson

import com.norvonor.runtime.components.network.data.response.MatchInfoByNamiIdRequest
import com.norvonor.runtime.components.network.data.response.MatchInfoByNamiResponse
import com.component.sandwich.ApiResponse
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.ProdResponseOperator
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class GsonApiRepository(
    private val apiService: GsonApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : GsonDataSource,
    BaseRepository() {
    companion object {
        /** 按纳米 id 查比赛信息的地址（fetchMatchInfoWithNamiId 读取） */
        @JvmField
        var matchInfoUrl = "https://api.example/common/v1/getAllMatchsR"
    }

    // 使用泛型来统一处理不同类型的数据，包括 String
    private fun <T> fetchDataToJson(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null,
    ): Flow<String?> =
        flow {
            // Because the call sits inside flow{}, nothing is sent until collection, and each new
            // collection sends the request again.
            val apiResponse = fetchFunction.invoke()

            // A business failure goes through the success lambda with isSuccess false. A transport
            // failure reaches the error lambda, which rethrows when onError is null, ending the
            // flow with that exception.
            apiResponse.suspendOperator(
                    ProdResponseOperator(
                        success = { jsonData ->
                            if (jsonData.isSuccess) {
                                // A null data field emits null, and any other value is
                                // re-serialized to a JSON string by GsonUtils.
                                emit(jsonData.data?.let { GsonUtils.toJson(it) })
                            } else {
                                jsonData.handleApiFailure(onError, RequestTag("OB"))
                                // Emitting null after the failure handler gives the collector one
                                // value even on failure.
                                emit(null)
                            }
                        },
                        error = { exception ->
                            onError?.invoke(exception) ?: throw exception
                        },
                    ),
            )
        }.onStart { onStart.invoke() }
            .onCompletion { onComplete.invoke() }
            .flowOn(Dispatchers.IO)

    // 另一个函数：使用泛型处理 T 类型，并返回 Flow<T>
    private fun <T> fetchHttpResult(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit),
    ): Flow<T?> =
        flow {
            val apiResponse = fetchFunction.invoke()

            // This helper differs from fetchDataToJson in three ways: onError is required, the
            // payload is not serialized, and the error lambda never rethrows.
            apiResponse.suspendOperator(
                    ProdResponseOperator(
                        success = { jsonData ->
                            if (jsonData.isSuccess) {
                                emit(jsonData.data)
                            } else {
                                jsonData.handleApiFailure(onError, RequestTag("APP"))
                                // Whether the server reports failure or the transport fails, the
                                // collector receives null rather than an exception.
                                emit(null)
                            }
                        },
                        error = { exception ->
                            onError.invoke(exception)
                            emit(null)
                        },
                    ),
            )
        }.onStart { onStart.invoke() }
            .onCompletion { onComplete.invoke() }
            .flowOn(Dispatchers.IO)

    /**
     * The request object and matchInfoUrl are read only when the flow is collected. A null
     * emission means failure or a response with no data.
     */
    override fun fetchMatchInfoWithNamiId(
        matchId: String,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit),
    ): Flow<MutableList<MatchInfoByNamiResponse>?> =
        fetchHttpResult(
            fetchFunction = {
                val matchInfoRequest = MatchInfoByNamiIdRequest(matchId)
                apiService.fetchMatchInfoWithNamiId(
                    matchInfoUrl,
                    matchInfoRequest,
                )
            },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError,
        )
}
