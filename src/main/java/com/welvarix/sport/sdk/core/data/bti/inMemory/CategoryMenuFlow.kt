/*
 * A cold Flow of SportCategoryUiModel values built on a flow of wrapped category responses. Each
 * collect call starts a new upstream collection and wraps the caller's collector in a
 * CategoryMenuCollector, which does the casting and transforming. The transformer and request are
 * shared by every collection.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryMenuFlow(
    private val upstream: Flow<DataWrapper<CategoryListResponse?>>,
    private val transformer: ResponseTransformer<SportCategoryRequest.Request, CategoryListResponse, SportCategoryUiModel>,
    private val request: SportCategoryRequest.Request
) : Flow<SportCategoryUiModel?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<SportCategoryUiModel?>) {
        // Values are transformed one by one in the collecting coroutine, and a transformer
        // exception propagates out of collect.
        upstream.collect(CategoryMenuCollector(collector, transformer, request))
    }
}
