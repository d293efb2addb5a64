/*
 * Turns each wrapped category-list value from an upstream flow into a SportCategoryUiModel and
 * passes it to a downstream collector. The data is cast to CategoryListResponse and handed to the
 * transformer together with the fixed request and the wrapper's fromNetwork flag.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

class CategoryMenuCollector<T>(
    private val downstream: FlowCollector<SportCategoryUiModel?>,
    private val transformer: ResponseTransformer<SportCategoryRequest.Request, CategoryListResponse, SportCategoryUiModel>,
    private val request: SportCategoryRequest.Request
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unchecked, so any value that is not a DataWrapper throws ClassCastException here
        // and ends the collection.
        val wrapper = value as DataWrapper<*>
        // Null data skips the transformer and emits null downstream rather than dropping the
        // value.
        downstream.emit((wrapper.data as CategoryListResponse?)?.let {
            transformer.transform(
                request,
                it,
                wrapper.fromNetwork
            )
        })
    }
}
