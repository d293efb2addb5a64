/*
 * Turns values emitted from the category data store into SportCategoryUiModel values for a
 * downstream collector. CategoryMenuFlowCollector unwraps each DataWrapper and passes any
 * CategoryListResponse payload to the transformer, along with the token type and the wrapper's
 * fromNetwork flag, then forwards the result or null.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryMenuFlowCollector<T>(
    /**
     * The collector to which the transformed data will be emitted.
     */
    private val collector: FlowCollector<SportCategoryUiModel?>,
    /**
     * The transformer responsible for converting raw data into UI models.
     */
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,

    /**
     * The request associated with the data.
     */
    private val categoryRequest: SportCategoryRequest.Request,
    private val tokenType: TokenType
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        // The source must emit only DataWrapper instances, because a null or any other value makes
        // this cast throw and nothing is emitted.
        val wrapper = (value as DataWrapper<*>)
        // A null payload skips the transformer entirely, so the downstream collector receives null
        // rather than an empty model.
        val data: SportCategoryUiModel? = (wrapper.data as CategoryListResponse?)?.let {
            transformer.transform(
                categoryRequest,
                FBResponseWrapper(it, tokenType),
                wrapper.fromNetwork
            ) as SportCategoryUiModel
        }

        this.collector.emit(data)
    }

}
