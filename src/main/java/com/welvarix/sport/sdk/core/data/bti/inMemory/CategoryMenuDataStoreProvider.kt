/*
 * Builds, on each call, a DataStoreManager for category-list responses under the given file name,
 * fetched from the shared DateStoreInjector container.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class CategoryMenuDataStoreProvider(
    private val fileName: String
) : () -> DataStoreManager<CategoryListResponse> {

    override fun invoke(): DataStoreManager<CategoryListResponse> =
        DateStoreInjector.container.getDataStoreInstance(fileName, CategoryListTypeToken().type!!)

}
