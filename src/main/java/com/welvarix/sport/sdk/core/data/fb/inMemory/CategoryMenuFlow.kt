package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps DataWrapper items from the source to nullable SportCategoryUiModel items, one for one.
 */
internal class CategoryMenuFlow(
    /**
     * The source [Flow] emitting raw data updates as DataWrapper.
     */
    private val source: Flow<Any?>,

    /**
     * The transformer responsible for converting raw data into UI models.
     */
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,

    /**
     * The request associated with the data.
     */
    private val categoryRequest: SportCategoryRequest.Request,
    private val tokenType: TokenType
) : Flow<SportCategoryUiModel?> {

    override suspend fun collect(collector: FlowCollector<SportCategoryUiModel?>) {
        // Transform errors from the collector propagate out of this collect call and stop the
        // source.
        source.collect(
            CategoryMenuFlowCollector<Any?>(
                collector,
                transformer,
                categoryRequest,
                tokenType
            )
        )

    }

}
