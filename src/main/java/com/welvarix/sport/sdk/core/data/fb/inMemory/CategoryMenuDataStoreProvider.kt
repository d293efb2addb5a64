package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

/**
 * CategoryMenuDataStoreProvider is a class responsible for providing access to a DataStoreManager
 * for the CategoryListResponse type.
 */
class CategoryMenuDataStoreProvider(private val fileName:String) : () -> DataStoreManager<CategoryListResponse> {

    /**
     * Each call looks up the store by fileName in the shared container again.
     */
    override fun invoke(): DataStoreManager<CategoryListResponse> {
        // The anonymous TypeToken subclass keeps CategoryListResponse's type at runtime for
        // reflection.
        val type = object : TypeToken<CategoryListResponse>() {}.type
        return DateStoreInjector.container.getDataStoreInstance(fileName, type!!)
    }
}
