/*
 * Runs a suspending request and turns its outcome into a value on the collector. A successful
 * result emits its payload serialized to JSON by GsonUtils. A failed result is passed to
 * handleApiFailure with an "APP" tag and then emits null. A transport-level SdkException goes to
 * onError, or is rethrown when onError is null.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.component.sandwich.ApiResponse
import com.component.sandwich.suspendOperator
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.ProdResponseOperator
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取响应数据且转换为 Json 数据的 Flow
 */
internal suspend inline fun <T> FlowCollector<String?>.fetchDataToJsonFlow(
    noinline fetchFunction: suspend () -> ApiResponse<AppHttpResult<T>>,
    noinline onError: ((SdkException) -> Unit)?,
) {
    fetchFunction().suspendOperator(
        ProdResponseOperator<AppHttpResult<T>>(
            { appHttpResult: AppHttpResult<T> ->
                if (appHttpResult.isSuccess) {
                    // A success whose data is null also emits null, so collectors cannot tell it
                    // apart from a failed result.
                    val json = appHttpResult.data?.let { GsonUtils.toJson(it) }
                    emit(json)
                } else {
                    appHttpResult.handleApiFailure(
                        onError,
                        RequestTag("APP"),
                    )
                    // Emitting null after reporting still gives collectors a value.
                    emit(null)
                }
            },
            { exception: SdkException ->
                onError?.invoke(exception) ?: throw exception
            },
        )
    )
}
